package com.baidu;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades a greenDAO schema without losing rows: the tables of the given DAOs are copied to
 * temporary tables, every table is dropped and created anew through the callback, and the rows
 * are copied back for the columns that the old and the new table share.
 */
public final class DaoMigrationHelper {
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    /** Drops and creates every table of the schema (the DaoMaster's static helpers). */
    public interface TableCallback {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private DaoMigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, TableCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            saveToTemp(db, config);
        }
        callback.onDropAllTables(db, true);
        callback.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            restoreFromTemp(db, config);
        }
    }

    private static void saveToTemp(Database db, DaoConfig config) {
        String table = config.tablename;
        if (!tableExists(db, table)) {
            return;
        }
        String temp = table + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
    }

    private static void restoreFromTemp(Database db, DaoConfig config) {
        String table = config.tablename;
        String temp = table + TEMP_SUFFIX;
        if (!tableExists(db, temp)) {
            return;
        }
        List<String> oldColumns = columnsOf(db, temp);
        List<String> shared = new ArrayList<>();
        for (Property property : config.properties) {
            if (oldColumns.contains(property.columnName)) {
                shared.add("\"" + property.columnName + "\"");
            }
        }
        if (!shared.isEmpty()) {
            String columns = TextUtils.join(",", shared);
            db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_temp_master WHERE type = 'table' AND name = ?", new String[]{table});
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
            return cursor == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
