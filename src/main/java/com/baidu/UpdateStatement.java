/*
 * Binds a table operation to an SQLiteDatabase. The constructor passes the table and values to
 * TableOperation and keeps the database. update checks its table and values, then forwards the
 * call to SQLiteDatabase.update and returns the number of rows affected.
 */
package com.baidu;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Pair;

public final class UpdateStatement extends TableOperation {
    public final SQLiteDatabase database;

    public UpdateStatement(SQLiteDatabase db, String table, Pair<String, ? extends Object>[] values) {
        super(table, values);
        // Java requires super to run first, so TableOperation receives table and values before
        // these checks run.
        Preconditions.checkNotNull(db, "db");
        Preconditions.checkNotNull(table, "table");
        Preconditions.checkNotNull(values, "values");
        AppMethodBeat.i(71897);
        this.database = db;
        AppMethodBeat.o(71897);
    }

    @Override // com.baidu.TableOperation
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        AppMethodBeat.i(71890);
        Preconditions.checkNotNull(table, "table");
        Preconditions.checkNotNull(values, "values");
        // whereClause and whereArgs are passed on unchecked. SQLiteDatabase treats a null
        // whereClause as matching every row.
        int it = this.database.update(table, values, whereClause, whereArgs);
        AppMethodBeat.o(71890);
        return it;
    }
}
