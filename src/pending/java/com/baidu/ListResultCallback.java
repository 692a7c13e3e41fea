package com.baidu;

import java.util.List;

public interface ListResultCallback {
    /**
     * Delivers a list of ClipItem results along with a boolean flag.
     */
    void onResult(List<ClipItem> list, boolean z);
}
