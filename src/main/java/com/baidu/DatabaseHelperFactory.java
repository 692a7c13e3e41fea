package com.baidu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the settings search database (the one that ImeConfig removes on a new version, so that it
 * is built again): search_index, filled from the settings screens by {@link TextChecks} when the
 * database is made, and search_history, the words searched for.
 */
public final class DatabaseHelperFactory {
    public static final String NAME = "settings_search_20170927.db";

    private DatabaseHelperFactory() {
    }

    public static SQLiteOpenHelper create(Context context) {
        return new SQLiteOpenHelper(context.getApplicationContext(), NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE search_index (level INTEGER, xmlResId INTEGER, settingType INTEGER,"
                        + " type TEXT, key TEXT, title TEXT, summary TEXT, summaryOn TEXT, summaryOff TEXT,"
                        + " defaultValue TEXT, dependency TEXT, entries TEXT, entryValues TEXT, rank INTEGER,"
                        + " parentKey TEXT, keyPath TEXT, action TEXT, className TEXT, packageName TEXT,"
                        + " data TEXT, mimeType TEXT, searchValue TEXT, UNIQUE (settingType, key, title))");
                db.execSQL("CREATE TABLE search_history (date TEXT, timestamp INTEGER)");
                new TextChecks().buildSearchIndex(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
