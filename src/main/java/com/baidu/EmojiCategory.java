package com.baidu;

/**
 * One emoji category tab: its position in the tab row, its code (the key of its emojis) and its
 * name. The server list of categories uses the same fields.
 */
public class EmojiCategory {
    public int position;
    public int code;
    public String name;
    public int iconResId;

    public EmojiCategory() {
    }

    public EmojiCategory(int position, int code, String name) {
        this.position = position;
        this.code = code;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** The tab's place in the row, as stats report it (1-based). */
    public int getLocationValue() {
        return position + 1;
    }
}
