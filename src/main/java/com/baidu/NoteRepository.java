package com.baidu;

import java.util.List;

/**
 * Where the notes are kept: add one (or refresh the stored note with the same md5), edit one,
 * delete some or all, keep only the newest few, and read the newest, all of them or one by md5.
 */
public interface NoteRepository<T> {
    /**
     * Stores the note, or refreshes the stored one with the same md5; returns the stored note, or
     * null when nothing was stored.
     */
    T insertNote(T note);

    /**
     * Writes the note over its row; returns it, or null when no row was changed.
     */
    T editNote(T note);

    int deleteNotes(T[] notes);

    void limitRecords(int maxCount);

    int cleanRecords();

    /**
     * The notes not marked deleted, the latest updated first.
     */
    List<T> getAllNotes();

    int count();

    /**
     * The average length of the sources of the notes updated in the last seven days.
     */
    int getAverageSourceLength();

    T getLatestNote();

    T get(String md5);
}
