package com.baidu;

/**
 * Filters the text that an EditorInputConnection commits or composes, such as to drop characters
 * that a search box takes no part in; its result is what reaches the editor.
 */
public interface TextFilter {

    /**
     * The text to put in the editor in place of text; composing is the current composing text, or
     * null when nothing is composing.
     */
    CharSequence filter(String text, String composing);

    /** The text cut to at most maxLength characters, or null for null. */
    static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, Math.max(0, maxLength));
    }
}
