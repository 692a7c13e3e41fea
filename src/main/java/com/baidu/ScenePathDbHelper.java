package com.baidu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the scene path database ("scene_path.db"). Its table "path" holds one row per stored
 * scene file: an id, the file path ("pathkey"), the owning skin's token ("skintoken"), the last
 * use time in milliseconds as decimal text ("time") and the file type ("type").
 */
public class ScenePathDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "scene_path.db";
    public static final int DB_VERSION = 1;

    public ScenePathDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS path ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "pathkey TEXT UNIQUE, "
                + "skintoken TEXT, "
                + "time TEXT, "
                + "type INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS path");
        onCreate(db);
    }
}
