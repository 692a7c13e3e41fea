package com.baidu;

/**
 * Emoji settings that the server sends: the version of the emoji set and whether the cloud emoji
 * and the emoji search are on.
 */
public class EmojiConfig {
    public int version;
    public boolean cloudEnabled;
    public boolean searchEnabled;
}
