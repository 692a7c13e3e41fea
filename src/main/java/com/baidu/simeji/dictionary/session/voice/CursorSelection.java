package com.baidu.simeji.dictionary.session.voice;

/**
 * A cursor position or selection in the editor that a voice input session asks the keyboard view
 * to apply (InputViewHost.applyCursorSelection): start and end are equal for a plain cursor.
 */
public class CursorSelection {

    public int start;
    public int end;
}
