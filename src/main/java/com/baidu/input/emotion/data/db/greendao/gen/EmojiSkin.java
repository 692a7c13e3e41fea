package com.baidu.input.emotion.data.db.greendao.gen;

/**
 * The skin tone of an emoji. getValue() is the index stored with the user's choice (0..5);
 * UNSPECIFIED (-1) means the emoji has no skin tone. getModifier() gives the Unicode skin tone
 * modifier appended to the emoji (empty for the plain yellow emoji and for UNSPECIFIED).
 */
public enum EmojiSkin {
    /** The default yellow emoji, without a modifier. */
    YELLOW(0, ""),
    /** U+1F3FB, light skin tone. */
    WHITE(1, "\uD83C\uDFFB"),
    /** U+1F3FC, medium-light skin tone. */
    LIGHT(2, "\uD83C\uDFFC"),
    /** U+1F3FD, medium skin tone. */
    DARK(3, "\uD83C\uDFFD"),
    /** U+1F3FE, medium-dark skin tone. */
    BROWN(4, "\uD83C\uDFFE"),
    /** U+1F3FF, dark skin tone. */
    BLACK(5, "\uD83C\uDFFF"),
    /** No skin tone. */
    UNSPECIFIED(-1, "");

    private final int value;
    private final String modifier;

    EmojiSkin(int value, String modifier) {
        this.value = value;
        this.modifier = modifier;
    }

    /** The stored index of this skin tone, -1 for UNSPECIFIED. */
    public int getValue() {
        return value;
    }

    /** The UTF-16 chars of the skin tone modifier; empty when there is none. */
    public char[] getModifier() {
        return modifier.toCharArray();
    }

    /** The key of this skin tone in cache keys ("_" and its index; "" for the plain emoji). */
    public String getKey() {
        return value <= 0 ? "" : "_" + value;
    }
}
