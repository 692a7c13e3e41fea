package com.baidu;

/**
 * Source of the texts of a popup bubble: its content and title (each a text with a flag) and the
 * content as plain text. {@link IntentTextProvider} reads them from an Intent's extras.
 */
public interface TextProvider3 {
    /** The bubble's content, or null when there is none. */
    NamedToggle getContent();

    /** The content as plain text ("" when there is none). */
    String getContentText();

    /** The bubble's title, or null when there is none. */
    NamedToggle getTitle();
}
