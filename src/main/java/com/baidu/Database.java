/*
 * Wraps a SQL database behind transaction calls, raw queries, compiled statements and SQL
 * execution, and getDatabase exposes the underlying object untyped.
 */
package com.baidu;

import android.database.Cursor;
import android.database.SQLException;

public interface Database {
    void beginTransaction();

    KeyValueStore2 compileStatement(String sql);

    void endTransaction();

    Object getDatabase();

    boolean isOpen();

    Cursor rawQuery(String sql, String[] selectionArgs);

    void setTransactionSuccessful();

    void executeSql(String sql) throws SQLException;

    void executeSqlWithArgs(String sql, Object[] bindArgs) throws SQLException;
}
