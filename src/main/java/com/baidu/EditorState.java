package com.baidu;

import android.view.inputmethod.EditorInfo;

/**
 * The editor that the keyboard serves at present, as last reported at an input start. Updated on
 * the main thread and read from any thread.
 */
public final class EditorState {

    private static volatile EditorInfo current;

    private EditorState() {
    }

    /** Records the editor of a new input start; null means no editor. */
    public static void update(EditorInfo editorInfo) {
        current = editorInfo;
    }

    /** The {@link EditorInfo#inputType} of the editor last recorded, 0 when there is none. */
    public static int getInputType() {
        EditorInfo info = current;
        return info == null ? 0 : info.inputType;
    }
}
