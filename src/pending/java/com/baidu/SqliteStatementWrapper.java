/*
 * Adapts an Android SQLiteStatement to SqlProgram. It hands the statement to the base class as
 * well and forwards executeInsert and executeUpdateDelete to it unchanged.
 */
package com.baidu;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatementWrapper extends SqliteStatementBase implements SqlProgram {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
