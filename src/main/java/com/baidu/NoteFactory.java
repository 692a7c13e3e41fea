/*
 * Builds new notes marked as inserted and not deleted. Each has the given text as its source, no
 * content or md5, and equal creation and update times.
 */
package com.baidu;

import com.baidu.input.ime.front.note.Note;

/**
 * 笔记工厂
 */
public class NoteFactory {

    /**
     * 获取空笔记
     */
    public static Note createEmptyNote() {
        // The empty note gets "" as its source rather than null.
        return createNote("");
    }

    /**
     * 获取笔记
     */
    public static Note createNote(String data) {
        Note note = new Note();
        note.setContent(null);
        note.setSource(data);
        note.setMd5(null);
        note.setCreatedTime(System.currentTimeMillis());
        note.setUpdatedTime(note.getCreatedTime());
        note.setOptType(Note.OptType.OPT_INSERTED);
        note.setDeleted(false);
        return note;
    }
}
