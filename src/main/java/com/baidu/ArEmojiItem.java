package com.baidu;

/**
 * A liked AR emoji in an AR row.
 */
public class ArEmojiItem extends ValueHolder7<AREmojiInfo> {
    public ArEmojiItem(AREmojiInfo value) {
        super(6, value);
    }
}
