package com.baidu;

import android.content.ContentValues;

import kotlin.Pair;

/**
 * An update of one table with column/value pairs; the database behind it carries out the update.
 */
public abstract class TableOperation {
    public final String tableName;
    public final Pair<String, ? extends Object>[] values;

    public TableOperation(String tableName, Pair<String, ? extends Object>[] values) {
        this.tableName = tableName;
        this.values = values;
    }

    /** Updates the rows of table that match whereClause and returns how many changed. */
    public abstract int update(String table, ContentValues values, String whereClause, String[] whereArgs);
}
