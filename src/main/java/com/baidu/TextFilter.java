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

    /**
     * The text made fit to be a search query: line breaks, tabs and other control characters
     * become spaces and the ends are trimmed; null for null or when nothing is left.
     */
    static String filter(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(Character.isISOControl(c) ? ' ' : c);
        }
        String result = sb.toString().trim();
        return result.isEmpty() ? null : result;
    }
}
