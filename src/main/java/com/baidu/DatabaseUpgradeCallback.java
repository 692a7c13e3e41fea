/*
 * Implements the DatabaseMigrator create, downgrade and upgrade callbacks as empty methods, so a
 * subclass of this abstract class overrides only the callbacks it needs and keeps no-ops for the
 * rest.
 */
package com.baidu;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseUpgradeCallback implements DatabaseMigrator {
    @Override // com.baidu.DatabaseMigrator
    public void onCreate(SQLiteDatabase database) {
    }

    @Override // com.baidu.DatabaseMigrator
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override // com.baidu.DatabaseMigrator
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
