package com.baidu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database of the user's AR emoji: one table, ar_emoji, a row per emoji (its name, file
 * and icon urls, search key, whether it is a "fight" picture, submit text, time, size and effect
 * type). EmojiDao reads and writes it.
 */
public class EmojiDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "ar_emoji.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE = "ar_emoji";

    public EmojiDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE + " ("
                + "id integer primary key autoincrement, "
                + "name text, url text, icon_url text, share_icon_url text, key text, "
                + "fight integer default 0, submit text, time_stamp integer default 0, "
                + "width integer default 0, height integer default 0, type integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
