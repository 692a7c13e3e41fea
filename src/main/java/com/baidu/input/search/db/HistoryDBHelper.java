/*
 * Opens and versions the SQLite file history.db, which holds two tables, history and
 * search_record. A new database runs onCreate to build both tables. An older file is stepped
 * forward one version at a time by onUpgrade: step 5 adds tab_type to history and step 6 adds
 * search_record. A newer file is wiped and rebuilt by onDowngrade. All three paths share the
 * table-creation helpers, so their column lists define the schema.
 */
package com.baidu.input.search.db;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.baidu.Logger;
import com.baidu.StatLogger;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HistoryDBHelper extends SQLiteOpenHelper {

    public HistoryDBHelper(Context context) {
        // SQLiteOpenHelper compares version 7 with the stored version on first open to choose
        // between onCreate, onUpgrade and onDowngrade.
        super(resolveContext(context), "history.db", null, 7);
        AppMethodBeat.i(142883);
        AppMethodBeat.o(142883);
    }

    /**
     * Resolve context object.
     *
     * @param context any context object
     * @return application context, or the given context if it has none
     */
    public static Context resolveContext(Context context) {
        AppMethodBeat.i(142884);
        // The context must not be null, since getApplicationContext is called on it. Keeping the
        // application context means the helper does not hold a shorter-lived context.
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;

        AppMethodBeat.o(142884);
        return appContext;
    }

    public final void createHistoryTable(SQLiteDatabase db) {
        AppMethodBeat.i(142887);
        // IF NOT EXISTS makes repeat calls harmless. tab_type is the fifth column and defaults to
        // 0, and upgradeV5ToV6 relies on that when it appends a literal 0 to the old four columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + String.format(" %1$s(%2$s integer primary key autoincrement, %3$s text, %4$s integer, %5$s integer, %6$s integer default 0);",
                "history",
                "_id",
                "name",
                "uploaded_count",
                "update_time",
                "tab_type"));
        AppMethodBeat.o(142887);
    }

    public final void createSearchRecordTable(SQLiteDatabase db) {
        AppMethodBeat.i(142888);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + String.format(" %1$s(%2$s integer primary key autoincrement, %3$s text, %4$s integer, %5$s integer default 0);",
                "search_record",
                "id",
                "record",
                "update_time",
                "type"));
        AppMethodBeat.o(142888);
    }

    public final void dropAllTables(SQLiteDatabase db) {
        AppMethodBeat.i(142891);
        db.execSQL("DROP TABLE IF EXISTS " + "history");
        db.execSQL("DROP TABLE IF EXISTS " + "search_record");
        AppMethodBeat.o(142891);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppMethodBeat.i(142886);
        createHistoryTable(db);
        createSearchRecordTable(db);
        AppMethodBeat.o(142886);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppMethodBeat.i(142889);
        // Target versions of 4 or below get no migration at all.
        if (newVersion <= 4) {
            AppMethodBeat.o(142889);
            return;
        }
        // Each pass applies the step that leaves version i. For example, 5 to 7 runs upgradeV5ToV6
        // and then upgradeV6ToV7, while versions below 5 fall through to the no-op default.
        for (int i = oldVersion; i < newVersion; ++i) {
            switch (i) {
                case 5:
                    upgradeV5ToV6(db);
                    break;
                case 6:
                    upgradeV6ToV7(db);
                    break;
                case 7:
                default:
                    break;
            }
        }
        AppMethodBeat.o(142889);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppMethodBeat.i(142890);
        // Both tables are dropped and recreated empty. The default SQLiteOpenHelper.onDowngrade
        // throws, and catching that lets the downgrade finish.
        dropAllTables(db);
        onCreate(db);
        try {
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(142890);
    }

    public final void upgradeV5ToV6(SQLiteDatabase db) {
        AppMethodBeat.i(142892);
        try {
            db.beginTransaction();
            db.execSQL("alter table history rename to temp_history;");
            db.execSQL("drop table if exists history;");
            createHistoryTable(db);
            // select *, 0 copies the old columns in order and fills tab_type with 0, so
            // temp_history must have exactly the four earlier columns in that order.
            db.execSQL("insert into history select *, 0 from temp_history;");
            db.execSQL("drop table if exists temp_history;");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The error is logged under id 1538 and not rethrown, so onUpgrade carries on; the
            // transaction ends without being marked successful.
            StatLogger.log(1538, "Translate: upgrade db version 5 to 6 " + e.toString());
        } finally {
            db.endTransaction();
            AppMethodBeat.o(142892);
        }
    }

    public final void upgradeV6ToV7(SQLiteDatabase db) {
        AppMethodBeat.i(142893);
        try {
            db.beginTransaction();
            createSearchRecordTable(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            StatLogger.log(1538, "StoreSearch: upgrade db version 6 to 7 " + e.toString());
        } finally {
            db.endTransaction();
            AppMethodBeat.o(142893);
        }
    }

}
