package com.baidu;

/**
 * Emoji panel metrics whose category bar shows fixed-size icons that carry their own selected
 * state, instead of tinted ones.
 */
public interface IconEmojiSelectionManager extends EmojiSelectionManager {
}
