package com.baidu;

/**
 * One emoji or emoticon of a collection: the text that is committed when it is picked.
 */
public class EmojiItem {
    /** Text of the item, committed as it is. */
    public String content;
}
