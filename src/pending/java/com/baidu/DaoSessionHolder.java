/*
 * Lazily creates one process-wide database session on the first getDaoSession call, using
 * double-checked locking on a volatile field. The database is opened by name through
 * EmojiDaoMaster's helper, whose upgrade hook migrates tables through DaoGenerator with
 * FontInfoDao in the class list. The session comes from a new EmojiDaoMaster built over the
 * writable database.
 */
package com.baidu;

import com.baidu.EmojiDaoMaster;

import android.database.sqlite.SQLiteDatabase;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.db.FontInfoDao;

public class DaoSessionHolder {
    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built session under
     * double-checked locking.
     */
    public static volatile AppDaoSession daoSession;

    public DaoSessionHolder() {
    }

    public static AppDaoSession getDaoSession() {
        AppMethodBeat.i(140406);
        if (daoSession == null) {
            try {
                synchronized (DaoSessionHolder.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each opening the database.
                    if (daoSession == null) {
                        EmojiDaoMaster.DatabaseOpenHelper helper = new EmojiDaoMaster.DatabaseOpenHelper(AppConfig3.getApplication(), "bdinput.db") {
                            @Override
                            public void onUpgrade(final SqlDatabase db, final int oldVersion, final int newVersion) {
                                AppMethodBeat.i(124427);
                                // Migration runs only when the version rises; an equal or lower
                                // version does nothing here.
                                if (oldVersion < newVersion) {
                                    Logger2.log("DaoSession", "onUpgrade db , oldVersion " + oldVersion + ", newVersion " + newVersion);
                                    // The callbacks let the migration create and drop every
                                    // EmojiDaoMaster table, and FontInfoDao is passed as the class
                                    // list.
                                    DaoGenerator.migrate(db, new DaoGenerator.DaoListener() {
                                        @Override
                                        public void onCreateAllTables(SqlDatabase database, boolean ifNotExists) {
                                            AppMethodBeat.i(123315);
                                            EmojiDaoMaster.createAllTables(database, ifNotExists);
                                            AppMethodBeat.o(123315);
                                        }

                                        @Override
                                        public void onDropAllTables(SqlDatabase database, boolean ifExists) {
                                            AppMethodBeat.i(123317);
                                            EmojiDaoMaster.dropAllTables(database, ifExists);
                                            AppMethodBeat.o(123317);
                                        }
                                    }, new Class[]{FontInfoDao.class});
                                }

                                AppMethodBeat.o(124427);
                            }
                        };
                        // Opening the writable database can call onUpgrade before it returns. It
                        // throws if the database cannot be opened.
                        SQLiteDatabase database = helper.getWritableDatabase();
                        daoSession = (new EmojiDaoMaster(database)).newSession();
                    }
                }
            } catch (Throwable e) {
                // The trace pair is closed before the failure is rethrown. daoSession stays null,
                // so the next call tries again.
                AppMethodBeat.o(140406);
                throw e;
            }
        }

        // The field is read once into a local, so the value traced and returned is a single
        // consistent read.
        AppDaoSession session = daoSession;
        AppMethodBeat.o(140406);
        return session;
    }
}
