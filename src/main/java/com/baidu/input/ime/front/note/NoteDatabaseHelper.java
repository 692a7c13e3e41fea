/*
 * Keeps the notes table in a local SQLite file, creating it when the database is first opened and
 * rebuilding it empty when the version on disk is higher than the code's. onUpgrade has an empty
 * body, so raising the version leaves an existing table and its rows as they are. On a downgrade,
 * onDowngrade drops the table through dropTables and then runs onCreate, and only after that
 * rebuild does it call the base method.
 */
package com.baidu.input.ime.front.note;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.baidu.ClipboardRecordMapping;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 笔记记录操作
 */
public class NoteDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "notes.db";

    /**
     * If this drops below the version on disk, onDowngrade runs and the stored notes are lost.
     */
    private static final int DATABASE_VERSION = 5;

    public static final String TABLE_NOTE = "notes";

    static {
        AppMethodBeat.i(129788);
        AppMethodBeat.o(129788);
    }

    public NoteDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The time and flag columns are NOT NULL with a default of 0, so an insert that leaves
        // them out stores 0; ID is assigned by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NOTE + " ("
                + ClipboardRecordMapping.NoteColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ClipboardRecordMapping.NoteColumns.CONTENT + " TEXT, "
                + ClipboardRecordMapping.NoteColumns.SOURCE + " TEXT, "
                + ClipboardRecordMapping.NoteColumns.MD5 + " TEXT, "
                + ClipboardRecordMapping.NoteColumns.CREATED_TIME + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.NoteColumns.UPDATED_TIME + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.NoteColumns.OPT_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                + ClipboardRecordMapping.NoteColumns.DELETED + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public final void dropTables(SQLiteDatabase db) {
        AppMethodBeat.i(129787);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTE);
        AppMethodBeat.o(129787);
    }

    /**
     * Drops the notes table and makes it again empty, then calls the base onDowngrade. Its exception
     * is swallowed, so a downgrade goes on with the notes discarded.
     */
    @Override
    @TargetApi(11)
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppMethodBeat.i(129786);
        // The drop has to come before onCreate: with the table still present, CREATE TABLE IF NOT
        // EXISTS would do nothing and the old rows would survive.
        dropTables(db);
        onCreate(db);
        // The platform's base onDowngrade throws SQLiteException, so it runs only after the table
        // has already been rebuilt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                super.onDowngrade(db, oldVersion, newVersion);
            } catch (Exception e) {
                // 降级失败时忽略
            }
        }
        AppMethodBeat.o(129786);
    }
}
