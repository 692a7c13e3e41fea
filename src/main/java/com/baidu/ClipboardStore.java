package com.baidu;

import java.util.List;

/**
 * Where clipboard records are kept: insert or refresh one, update one, read the newest or all of
 * them, delete some or all, keep only the newest few and count them.
 */
public interface ClipboardStore<T> {
    /**
     * Stores the record, or refreshes the stored one with the same content; returns the stored
     * record, or null when nothing was stored.
     */
    T upsert(T record);

    /**
     * Writes the record over its row; returns it, or null when no row was changed.
     */
    T updateRecord(T record);

    T queryLatest();

    List<T> queryAll();

    int deleteRecords(T[] records);

    void trim(int maxCount);

    int deleteAll();

    int count();
}
