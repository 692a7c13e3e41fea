/*
 * Callback receiving a single EmojiBean through onResult.
 */
package com.baidu;

public interface ResultListener2 {
    void onResult(EmojiBean emojiBean);
}
