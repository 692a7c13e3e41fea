/*
 * Provides static, independent helpers for a Room database. One runs a query and can copy its
 * cursor into memory. One drops Room's FTS sync triggers. One reads a version field straight from
 * the database file.
 */
package com.baidu;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class RoomCursorHelper {

     /**
      * Copies only when maybeCopy is set and the cursor is windowed, and then only below API 23 or
      * when the window holds fewer rows than the full count. For example, 500 rows with a 200-row
      * window get copied, while a cursor with no window yet counts as complete.
      */
     public static Cursor queryCursor(RoomDatabase db, SupportSQLiteQuery sql, boolean maybeCopy, CancellationSignal signal) {
         Cursor wrapped = db.query(sql, signal);
         if (maybeCopy && (wrapped instanceof AbstractWindowedCursor)) {
             AbstractWindowedCursor windowedCursor = (AbstractWindowedCursor) wrapped;
             int count = windowedCursor.getCount();
             int rowsNum = windowedCursor.hasWindow() ? windowedCursor.getWindow().getNumRows() : count;
             if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || rowsNum < count) {
                 wrapped = CursorUtil.copyAndClose(windowedCursor);
             }
         }
         return wrapped;
     }

    public static void dropFtsTriggers(DatabaseWrapper supportDBWrapper) {
        List<String> toDropTriggers = new ArrayList<>();
        Cursor cursor = supportDBWrapper.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        // All trigger names are gathered and the cursor closed before any DROP runs.
        try {
            while (cursor.moveToNext()) {
                toDropTriggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }

        for (String trigger : toDropTriggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                supportDBWrapper.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    // reads the 4-byte value at offset 60 of the database file header
    public static int readDatabaseVersion(File file) throws IOException {
        FileChannel channel = null;
        try {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            channel = new FileInputStream(file).getChannel();
            // In the SQLite file format, offset 60 holds the user version, stored big-endian,
            // which matches ByteBuffer's default order.
            channel.tryLock(60L, 4L, true);
            channel.position(60L);
            // A short read, such as a file under 64 bytes, raises IOException instead of returning
            // a partial int.
            if (channel.read(buffer) != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            ((Buffer) buffer).rewind();
            return buffer.getInt();
        } finally {
            if (channel != null) {
                channel.close();
            }
        }
    }
}
