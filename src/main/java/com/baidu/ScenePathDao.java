/*
 * Keeps scene file records in a SQLite table named path, keyed by pathkey and carrying skintoken,
 * time and type. A single instance, built lazily through SingletonHolder, owns one
 * ScenePathDbHelper. Each method opens a database from the helper and closes what it opened
 * (cursor, statement, and for writes the database) on every exit path. Exceptions are absorbed
 * into a default result of 0, null, false or nothing, while other Throwables are rethrown after
 * cleanup.
 */
package com.baidu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.scene.SceneFileInfo;

public class ScenePathDao {
    /**
     * Read by the constructor, so it must be assigned before SingletonHolder first loads;
     * getInstance assigns it just before touching the holder.
     */
    public static Context appContext = null;
    public final ScenePathDbHelper database;

    /**
     * Holder idiom: the JVM runs this static block once, on first use of SingletonHolder, and
     * class initialisation keeps concurrent callers from building a second instance.
     */
    public static class SingletonHolder {
        public static final ScenePathDao INSTANCE;

        static {
            AppMethodBeat.i(125509);
            INSTANCE = new ScenePathDao();
            AppMethodBeat.o(125509);
        }

        public static ScenePathDao getInstance() {
            return INSTANCE;
        }
    }

    public static final ScenePathDao getInstance() {
        AppMethodBeat.i(116264);
        // Assigned on every call, but only the value present at the first call reaches the helper.
        appContext = AppConfig3.getApplication();
        ScenePathDao scenePathDao = SingletonHolder.getInstance();
        AppMethodBeat.o(116264);
        return scenePathDao;
    }

    public long countPaths() {
        AppMethodBeat.i(116271);
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteDatabase readableDatabase = this.database.getReadableDatabase();
            if (readableDatabase == null) {
                closeCursor(null);
                AppMethodBeat.o(116271);
                return 0L;
            }
            // count(*) always yields one row; the int read here is widened to long on return, and
            // a failed query leaves the result at 0.
            cursor = readableDatabase.rawQuery("select count(*) as count from path", null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
        } catch (Exception ignored) {
        } catch (Throwable th) {
            closeCursor(cursor);
            AppMethodBeat.o(116271);
            throw th;
        }
        closeCursor(cursor);
        AppMethodBeat.o(116271);
        return count;
    }

    public SceneFileInfo findOldestPath() {
        AppMethodBeat.i(116286);
        SceneFileInfo sceneFileInfo = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = this.database.getReadableDatabase();
            if (readableDatabase == null) {
                closeCursor(null);
                AppMethodBeat.o(116286);
                return null;
            }
            // Ascending time with limit 1 picks the single row with the smallest time; an empty
            // table leaves the result null.
            cursor = readableDatabase.rawQuery("select * from path order by time asc limit 1", null);
            if (cursor.moveToNext()) {
                sceneFileInfo = new SceneFileInfo();
                // a failure while reading columns keeps the partly filled info
                try {
                    sceneFileInfo.setPathKey(cursor.getString(cursor.getColumnIndex("pathkey")));
                    sceneFileInfo.setSkinToken(cursor.getString(cursor.getColumnIndex("skintoken")));
                    // A time string that is not a number becomes 0 instead of aborting the read.
                    sceneFileInfo.setTime(parseLongOrDefault(cursor.getString(cursor.getColumnIndex("time")), 0L));
                    sceneFileInfo.setType(NumberParser.parseInt(cursor.getString(cursor.getColumnIndex("type"))));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        } catch (Throwable th) {
            closeCursor(cursor);
            AppMethodBeat.o(116286);
            throw th;
        }
        closeCursor(cursor);
        AppMethodBeat.o(116286);
        return sceneFileInfo;
    }

    public ScenePathDao() {
        AppMethodBeat.i(116260);
        this.database = new ScenePathDbHelper(appContext);
        AppMethodBeat.o(116260);
    }

    /**
     * Deletes rows for token str: with i > 0 only the i oldest by time, otherwise all of them.
     * Example: i = 3 removes up to three rows with the smallest time for that token. i is an int,
     * so only digits enter the SQL text, while str is bound as a parameter.
     */
    public boolean deleteOldPaths(String str, int i) {
        AppMethodBeat.i(116306);
        String sql = "delete from path where skintoken = ? ";
        if (i > 0) {
            sql = "delete from path where id in(select id from path where skintoken = ? order by time asc limit " + i + ")";
        }
        SQLiteDatabase db = null;
        try {
            db = this.database.getWritableDatabase();
            if (db == null) {
                closeDatabase(null);
                AppMethodBeat.o(116306);
                return false;
            }
            // Returns true once execSQL completes without an exception; the number of rows removed
            // is not reported.
            db.execSQL(sql, new String[]{str});
            closeDatabase(db);
            AppMethodBeat.o(116306);
            return true;
        } catch (Exception ignored) {
            closeDatabase(db);
            AppMethodBeat.o(116306);
            return false;
        } catch (Throwable th) {
            closeDatabase(db);
            AppMethodBeat.o(116306);
            throw th;
        }
    }

    public void updatePathTime(String str, long time) {
        AppMethodBeat.i(116344);
        SQLiteStatement statement = null;
        SQLiteDatabase db = null;
        try {
            db = this.database.getWritableDatabase();
            if (db == null) {
                closeDatabase(null);
                AppMethodBeat.o(116344);
                return;
            }
            // Time is stored as its decimal string, matching what savePath writes and what
            // findOldestPath parses back.
            statement = db.compileStatement("update path set time = ? where pathkey = ?");
            statement.bindString(1, String.valueOf(time));
            statement.bindString(2, str);
            statement.executeInsert();
        } catch (Exception ignored) {
        } catch (Throwable th) {
            if (statement != null) {
                statement.close();
            }
            closeDatabase(db);
            AppMethodBeat.o(116344);
            throw th;
        }
        if (statement != null) {
            statement.close();
        }
        closeDatabase(db);
        AppMethodBeat.o(116344);
    }

    /**
     * Upsert by pathkey: the lookup decides between update and insert, and both write the same
     * four columns.
     */
    public boolean savePath(SceneFileInfo sceneFileInfo) {
        AppMethodBeat.i(116331);
        String[] selectionArgs = {sceneFileInfo.getPathKey()};
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.database.getWritableDatabase();
            if (db == null) {
                closeCursor(null);
                closeDatabase(null);
                AppMethodBeat.o(116331);
                return false;
            }
            cursor = db.rawQuery("select * from path where pathkey = ?", selectionArgs);
            ContentValues contentValues = new ContentValues();
            if (cursor.moveToNext()) {
                contentValues.put("pathkey", sceneFileInfo.getPathKey());
                contentValues.put("skintoken", sceneFileInfo.getSkinToken());
                contentValues.put("time", String.valueOf(sceneFileInfo.getTime()));
                contentValues.put("type", Integer.valueOf(sceneFileInfo.getType()));
                db.update("path", contentValues, "pathkey = ?", selectionArgs);
            } else {
                contentValues.put("pathkey", sceneFileInfo.getPathKey());
                contentValues.put("skintoken", sceneFileInfo.getSkinToken());
                contentValues.put("time", String.valueOf(sceneFileInfo.getTime()));
                contentValues.put("type", Integer.valueOf(sceneFileInfo.getType()));
                db.insert("path", null, contentValues);
            }
            closeCursor(cursor);
            closeDatabase(db);
            AppMethodBeat.o(116331);
            // True means no exception reached this method; insert and update report their own
            // outcome through return values that are not read here.
            return true;
        } catch (Exception ignored) {
            closeCursor(cursor);
            closeDatabase(db);
            AppMethodBeat.o(116331);
            return false;
        } catch (Throwable th) {
            closeCursor(cursor);
            closeDatabase(db);
            AppMethodBeat.o(116331);
            throw th;
        }
    }

    /**
     * Accepts null so error paths can call it before anything was opened.
     */
    public final void closeDatabase(SQLiteDatabase db) {
        AppMethodBeat.i(116347);
        if (db != null) {
            db.close();
        }
        AppMethodBeat.o(116347);
    }

    /**
     * Accepts null for the same reason as closeDatabase, since a query may fail before a cursor
     * exists.
     */
    public final void closeCursor(Cursor cursor) {
        AppMethodBeat.i(116350);
        if (cursor != null) {
            cursor.close();
        }
        AppMethodBeat.o(116350);
    }

    /**
     * Only NumberFormatException falls back to the default; Long.parseLong throws it for null,
     * empty or non-numeric text, so "abc" gives defaultValue while "42" gives 42.
     */
    public final long parseLongOrDefault(String str, long defaultValue) {
        AppMethodBeat.i(116355);
        try {
            long parseLong = Long.parseLong(str);
            AppMethodBeat.o(116355);
            return parseLong;
        } catch (NumberFormatException ignored) {
            AppMethodBeat.o(116355);
            return defaultValue;
        }
    }
}
