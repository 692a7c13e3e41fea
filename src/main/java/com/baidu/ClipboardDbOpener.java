package com.baidu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the clipboard database ("clipboard.db"), whose table "clipboard" holds the clipboard
 * records (see {@link ClipboardRecordMapping} for its columns). One helper serves the whole
 * process.
 */
public class ClipboardDbOpener extends SQLiteOpenHelper {
    public static final String DB_NAME = "clipboard.db";
    public static final int DB_VERSION = 1;

    private static volatile ClipboardDbOpener helper;

    private ClipboardDbOpener(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The process's helper, made on first use from the application context.
     */
    public static SQLiteOpenHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (ClipboardDbOpener.class) {
                if (helper == null) {
                    helper = new ClipboardDbOpener(context.getApplicationContext());
                }
            }
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ClipboardRecordMapping.TABLE + " ("
                + ClipboardRecordMapping.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ClipboardRecordMapping.COLUMN_CONTENT + " TEXT, "
                + ClipboardRecordMapping.COLUMN_MD5 + " TEXT, "
                + ClipboardRecordMapping.COLUMN_CLOUD_KEY + " TEXT, "
                + ClipboardRecordMapping.COLUMN_CREATED_TIME + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.COLUMN_UPDATED_TIME + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.COLUMN_OPT_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.COLUMN_SYSTEM_CLIPBOARD + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.COLUMN_FROM_CLIPBOARD + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.COLUMN_DELETED + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
