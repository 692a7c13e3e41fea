/*
 * Lazily created, process-wide holder of an SQLiteDatabase and a single-thread executor.
 * getInstance builds the instance once with double-checked locking. closeInBackground queues a
 * close on the executor, where closeInstance calls the synchronized closeDatabase, so background
 * closes run one after another off the caller's thread.
 */
package com.baidu;

import android.database.sqlite.SQLiteDatabase;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseManager {

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed object.
     */
    public static volatile DatabaseManager instance;
    public ExecutorService executor;
    public SQLiteDatabase database;

    public DatabaseManager() {
        AppMethodBeat.i(133633);
        this.executor = Executors.newSingleThreadExecutor();
        AppMethodBeat.o(133633);
    }

    public static void closeInstance(DatabaseManager manager) {
        AppMethodBeat.i(133650);
        manager.closeDatabase();
        AppMethodBeat.o(133650);
    }

    public static DatabaseManager getInstance() {
        AppMethodBeat.i(133632);
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                try {
                    // Rechecked under the lock so that two racing callers cannot both construct an
                    // instance.
                    if (instance == null) {
                        instance = new DatabaseManager();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(133632);
                    throw e;
                }
            }
        }
        DatabaseManager instance2 = instance;
        AppMethodBeat.o(133632);
        return instance2;
    }

    public final synchronized void closeDatabase() {
        AppMethodBeat.i(133635);
        if (this.database != null && this.database.isOpen()) {
            this.database.close();
        }
        // Cleared even when the database was already closed or never opened, so repeated calls do
        // nothing.
        this.database = null;
        AppMethodBeat.o(133635);
    }

    public void closeInBackground() {
        AppMethodBeat.i(133645);
        this.executor.execute(new Runnable() {
            public void run() {
                AppMethodBeat.i(132715);
                DatabaseManager.closeInstance(DatabaseManager.this);
                AppMethodBeat.o(132715);
            }
        });
        AppMethodBeat.o(133645);
    }
}
