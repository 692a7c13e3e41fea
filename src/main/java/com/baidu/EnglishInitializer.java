package com.baidu;

/**
 * The scene recorder of the keyboard ({@code ImeGlobal.sceneHolder}): with the scene option on, it
 * is told the characters typed and the texts sent, with the keyboard or scene they belong to, and
 * is cleared when the app starts over.
 */
public interface EnglishInitializer {

    /** A text was sent (committed) in the given scene. */
    void onTextSent(String text, String sceneKey);

    /** A character was typed on the given keyboard. */
    void onTextInput(String text, int keyboardId);

    /** Drops what was recorded. */
    void clear();

    /** Starts or stops recording. */
    void setEnabled(boolean enabled);

    /** A candidate was picked by its index on the given keyboard. */
    void onIndexInput(int index, int keyboardId);
}
