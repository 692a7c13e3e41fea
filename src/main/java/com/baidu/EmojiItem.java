package com.baidu;

/**
 * One emoji or emoticon of a collection: the text that is committed when it is picked.
 */
public class EmojiItem {
    /** Text of the item, committed as it is. */
    public String content;

    /** Id of the item in its pack, or null. */
    public String id;
    /** Whether the user has collected the item. */
    public boolean collected;

    public EmojiItem() {
    }

    public EmojiItem(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
