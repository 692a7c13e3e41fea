package com.baidu;

import java.util.List;

public interface ListResultCallback {
    /**
     * Delivers one page of AR emoticon cells; the flag is true when the page is the last of its tab.
     */
    void onResult(List<ARCellItem> list, boolean z);
}
