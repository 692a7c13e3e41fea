/*
 * Single-method callback interface; implementers receive one int value, newIndex.
 */
package com.baidu;

public interface EmojiIndexListener {

    void onIndexChanged(int newIndex);
}
