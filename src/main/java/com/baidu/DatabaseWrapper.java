/*
 * Declares a closeable handle over an SQLite database covering transactions, compiled statements,
 * queries that return cursors, raw SQL execution, write-ahead logging and the schema version.
 */
package com.baidu;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public interface DatabaseWrapper extends Closeable {
    void beginTransaction();

    SupportSQLiteStatement compileStatement(String str);

    void endTransaction();

    void enableWriteAheadLogging();

    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    Cursor query(SupportSQLiteQuery sQLiteQuery);

    /**
     * Same query, with a CancellationSignal the caller can trigger to abort it while it runs.
     */
    Cursor query(SupportSQLiteQuery sQLiteQuery, CancellationSignal cancellationSignal);

    Cursor rawQuery(String str);

    void execSQL(String str) throws SQLException;

    boolean isOpen();

    boolean isReadOnly();

    boolean isWriteAheadLoggingEnabled();

    void setTransactionSuccessful();

    void setVersion(int i);
}
