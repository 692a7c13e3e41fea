package com.baidu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the search history database: one table, history, a row per searched word (its name, the
 * search tab it was typed in, when it was last used and how often it was sent). SearchHistoryCache
 * reads and writes it.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "search_history.db";
    public static final int DB_VERSION = 1;

    public HistoryDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists history ("
                + "_id integer primary key autoincrement, name text, tab_type integer default 0, "
                + "update_time integer default 0, uploaded_count integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
