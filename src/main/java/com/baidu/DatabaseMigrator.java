/*
 * Callback set for the lifecycle of an SQLite database: creation, each open, and a move to a
 * higher or lower schema version.
 */
package com.baidu;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigrator {

    void onCreate(SQLiteDatabase sqLiteDatabase);

    void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

    void onOpen(SQLiteDatabase sqLiteDatabase);

    void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

}
