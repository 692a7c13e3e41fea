/*
 * Runs table queries on a given SQLiteDatabase under the TableQueryBase contract. It checks
 * arguments with NullChecks and requires the query result to be non-null.
 */
package com.baidu;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SqliteTableAdapter extends TableQueryBase {
    public final SQLiteDatabase database;

    public SqliteTableAdapter(SQLiteDatabase db, String tableName) {
        // In a Java constructor super must come first, so the base class receives tableName before
        // it is checked here.
        super(tableName);
        NullChecks.requireParameter(db, "db");
        NullChecks.requireParameter(tableName, "tableName");
        AppMethodBeat.i(73025);
        this.database = db;
        AppMethodBeat.o(73025);
    }

    @Override
    public Cursor query(boolean distinct, String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        AppMethodBeat.i(73021);
        NullChecks.requireParameter(tableName, "tableName");
        NullChecks.requireParameter(columns, "columns");
        // Only tableName, columns, groupBy and orderBy are checked; selection, selectionArgs,
        // having and limit may be null.
        NullChecks.requireParameter(groupBy, "groupBy");
        NullChecks.requireParameter(orderBy, "orderBy");
        Cursor query = this.database.query(distinct, tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        NullChecks.requireResult(query, "db.query(distinct, table…, having, orderBy, limit)");
        AppMethodBeat.o(73021);
        return query;
    }
}
