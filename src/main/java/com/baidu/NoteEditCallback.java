/*
 * Callback with two methods: an int for note edit database errors and a pair of strings for
 * voice-print name updates.
 */
package com.baidu;

public interface NoteEditCallback {
    void onEditNoteDBError(int i);

    void onUpdateVoicePrintName(String str, String str2);
}
