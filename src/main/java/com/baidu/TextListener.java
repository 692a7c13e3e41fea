/*
 * Callback that receives either a selected app or a selected word as a string.
 */
package com.baidu;

public interface TextListener {
    void onAppSelected(String str);

    void onWordSelected(String str);
}
