package com.baidu.input.emotion.data.manager;

/**
 * The built-in tabs of the emotion panel, which are always there and cannot be sorted or removed:
 * the recent emoji, the recent, collected and hot symbols, and the recent, recommended and
 * collected stickers (tietu). Each has a numeric id, which is also its key and uid in the stored
 * tab orders (a tab order is a list of such numbers as text), and a code, the line of its
 * category in the emoji group file. The symbol tabs' ids start at SYM_RECENT, the stickers' at
 * TIETU_RECENT, so that the built-in ids of a group are its lowest.
 */
public enum DefaultEmotion {
    EMOJI_RECENT(0, 0),
    SYM_RECENT(100, 0),
    SYM_CHAR_COLLECTION(101, 1),
    SYM_CHAR_HOT(102, 2),
    TIETU_RECENT(200, 0),
    TIETU_RECOMMEND(201, 1),
    TIETU_COLLECTION(202, 2);

    private final int id;
    private final int code;

    DefaultEmotion(int id, int code) {
        this.id = id;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    /** The line of the tab's category in its group file. */
    public int getCode() {
        return code;
    }

    /** The tab's key in stored tab orders: its id as text. */
    public String getKey() {
        return String.valueOf(id);
    }

    /** The tab's uid as remembered for the last opened tab: its id as text. */
    public String getUid() {
        return String.valueOf(id);
    }

    /** Whether a key names one of the built-in tabs. */
    public static boolean isDefault(String key) {
        if (key == null) {
            return false;
        }
        for (DefaultEmotion emotion : values()) {
            if (emotion.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a stored tab name is a built-in tab (by key or by enum name). */
    public static boolean isBuiltIn(String name) {
        if (isDefault(name)) {
            return true;
        }
        for (DefaultEmotion emotion : values()) {
            if (emotion.name().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
}
