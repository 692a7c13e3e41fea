/*
 * Receives a result code, a list of EmojiBean entries and a boolean flag.
 */
package com.baidu;

import java.util.List;

public interface DataCallback {
    void onData(int code, List<EmojiBean> data, boolean isLocled);
}
