package com.baidu;

/**
 * Tells emoji characters from text: surrogate halves (the supplementary planes, where most emoji
 * are), the symbol and dingbat blocks, variation selectors and the joiner.
 */
public final class EmojiUtils2 {
    private EmojiUtils2() {
    }

    public static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)   // miscellaneous symbols, dingbats
                || (c >= 0x2B00 && c <= 0x2BFF)   // arrows and shapes used as emoji
                || (c >= 0x2190 && c <= 0x21FF)   // arrows
                || c == 0x200D                    // zero width joiner
                || (c >= 0xFE00 && c <= 0xFE0F)   // variation selectors
                || c == 0x00A9 || c == 0x00AE || c == 0x203C || c == 0x2049 || c == 0x2122;
    }

    /** Whether the text is not empty and every character belongs to an emoji. */
    public static boolean isEmojiText(char[] text) {
        if (text == null || text.length == 0) {
            return false;
        }
        for (char c : text) {
            if (!isEmojiChar(c)) {
                return false;
            }
        }
        return true;
    }
}
