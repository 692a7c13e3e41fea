/*
 * Thin static wrappers over SQLiteDatabase and SQLiteOpenHelper calls: deleting a database file,
 * running a raw query, and reading or setting write-ahead logging.
 */
package com.baidu;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import java.io.File;

public final class SqliteUtils {
  public static boolean deleteDatabase(File urlDb) {
    return SQLiteDatabase.deleteDatabase(urlDb);
  }

  public static Cursor rawQuery(
      SQLiteDatabase db,
      String sql,
      String[] selectionArgs,
      String editTable,
      CancellationSignal cancellationSignal,
      SQLiteDatabase.CursorFactory cursorFactory) {
    // rawQueryWithFactory takes the factory first, so the arguments are reordered here; a null
    // factory selects the default cursor.
    return db
        .rawQueryWithFactory(
            cursorFactory, sql, selectionArgs, editTable, cancellationSignal);
  }

  public static boolean isWriteAheadLoggingEnabled(SQLiteDatabase db) {
    return db.isWriteAheadLoggingEnabled();
  }

  public static void setWriteAheadLoggingEnabled(SQLiteOpenHelper db, boolean enabled) {
    db.setWriteAheadLoggingEnabled(enabled);
  }
}
