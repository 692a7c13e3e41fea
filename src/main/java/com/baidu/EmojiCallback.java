package com.baidu;

/**
 * Told about the emoji detail that {@link CharClassifier#showEmojiDetail} shows; callers that need
 * no answer pass null.
 */
public interface EmojiCallback {
}
