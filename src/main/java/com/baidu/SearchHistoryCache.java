/*
 * Keeps search history rows in a SQLite table named history, each with a name, a tab type, an
 * update time and an uploaded count, and tells registered observers when rows change. Each public
 * synchronized method opens the database from dbHelper for its one operation and closes it in
 * finally. The tab-type filter is built by buildTabTypeClause and appended to queries and deletes.
 * The helpers that take a SQLiteDatabase argument work on an already open database and leave
 * closing it to their caller.
 */
package com.baidu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObservable;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.search.db.HistoryDBHelper;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryCache extends DataSetObservable {
    public HistoryDBHelper dbHelper;

    /**
     * A name with its upload count, as read by queryUploaded.
     */
    public static class UploadedHistoryBean {
        public final int count;
        public final String name;

        public UploadedHistoryBean(String str, int i) {
            this.count = i;
            this.name = str;
        }

        public int getCount() {
            return this.count;
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(142175);
            String str = "UploadedHistoryBean [name=" + this.name + ", count=" + this.count + "]";
            AppMethodBeat.o(142175);
            return str;
        }
    }

    public SearchHistoryCache(Context context) {
        AppMethodBeat.i(151778);
        this.dbHelper = new HistoryDBHelper(context);
        AppMethodBeat.o(151778);
    }

    /**
     * Set once by getInstance; volatile so that double-checked locking publishes a fully built
     * object to other threads.
     */
    public static volatile SearchHistoryCache instance;

    /**
     * Only the first caller's context builds the helper; contexts passed on later calls are
     * ignored.
     */
    public static SearchHistoryCache getInstance(Context context) {
        AppMethodBeat.i(151779);
        if (instance == null) {
            synchronized (SearchHistoryCache.class) {
                if (instance == null) {
                    instance = new SearchHistoryCache(context);
                }
            }
        }
        SearchHistoryCache SearchHistoryCache = instance;
        AppMethodBeat.o(151779);
        return SearchHistoryCache;
    }

    /**
     * Lists names of tab type i2, newest first, with no name filter; i is the row limit, as in
     * queryNames.
     */
    public List<String> getNames(int i, int i2) {
        AppMethodBeat.i(151781);
        List<String> queryNames = queryNames(null, i, i2);
        AppMethodBeat.o(151781);
        return queryNames;
    }

    /**
     * Returns up to i names of tab type i2 that contain str anywhere when str is non-empty, newest
     * update_time first. Example: str "ab" and i2 1 give the selection tab_type = 1 and name like
     * '%ab%'. The pattern is escaped as a SQL literal, so quotes in str cannot close the string.
     */
    public synchronized List<String> queryNames(String str, int i, int i2) {
        AppMethodBeat.i(151782);
        List<String> arrayList = new ArrayList<>();
        String[] strArr = new String[]{"name"};
        Cursor cursor = null;
        // a non-positive count means no limit
        String valueOf = i > 0 ? String.valueOf(i) : null;
        String selection;
        if (!TextUtils.isEmpty(str)) {
            selection = buildTabTypeClause(i2) + " and name like " + DatabaseUtils.sqlEscapeString("%" + str + "%");
        } else {
            selection = buildTabTypeClause(i2);
        }
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = this.dbHelper.getReadableDatabase();
            cursor = sQLiteDatabase.query("history", strArr, selection, null, null, null, "update_time desc", valueOf);
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } catch (Exception e) {
            // on failure the names read so far are returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            AppMethodBeat.o(151782);
        }
        return arrayList;
    }

    /**
     * Returns the top i rows by uploaded count across all tab types; if the database cannot be
     * opened, the result is an empty list.
     */
    public synchronized List<UploadedHistoryBean> getUploadedHistory(int i) {
        AppMethodBeat.i(151790);
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = this.dbHelper.getReadableDatabase();
            // The return value is computed before finally runs, so queryUploaded has finished
            // reading before the database is closed.
            return queryUploaded(i, sQLiteDatabase);
        } catch (Exception e) {
            return new ArrayList<>();
        } finally {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            AppMethodBeat.o(151790);
        }
    }

    /**
     * Deletes every row of the tab type and returns how many went, or 0 on failure. Observers get
     * notifyInvalidated, not notifyChanged, and only when at least one row was removed.
     */
    public synchronized int deleteByTabType(int i) {
        AppMethodBeat.i(151784);
        String buildTabTypeClause = buildTabTypeClause(i);
        SQLiteDatabase sQLiteDatabase = null;
        int i2;
        try {
            sQLiteDatabase = this.dbHelper.getWritableDatabase();
            i2 = sQLiteDatabase.delete("history", buildTabTypeClause, null);
            if (i2 > 0) {
                notifyInvalidated();
            }
        } catch (Exception e) {
            return 0;
        } finally {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            AppMethodBeat.o(151784);
        }
        return i2;
    }

    /**
     * Deletes rows that match both the exact name, bound as an argument, and the tab type.
     * Observers are notified only when a row was removed.
     */
    public synchronized int deleteByName(String str, int i) {
        AppMethodBeat.i(151787);
        SQLiteDatabase sQLiteDatabase = null;
        int i2;
        try {
            sQLiteDatabase = this.dbHelper.getWritableDatabase();
            String[] strArr = new String[]{str};
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("name = ? ");
            stringBuilder.append(" and ").append(buildTabTypeClause(i));
            i2 = sQLiteDatabase.delete("history", stringBuilder.toString(), strArr);
            if (i2 > 0) {
                notifyChanged();
            }
        } catch (Exception e) {
            return 0;
        } finally {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            AppMethodBeat.o(151787);
        }
        return i2;
    }

    /**
     * Zeroes uploaded_count for every row whose name appears in the list, whatever its tab type;
     * errors are swallowed, and observers are told by resetUploadedCounts.
     */
    public synchronized void clearUploadedCounts(List<UploadedHistoryBean> list) {
        AppMethodBeat.i(151792);
        if (CollectionUtils2.isEmpty(list)) {
            AppMethodBeat.o(151792);
            return;
        }
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = this.dbHelper.getWritableDatabase();
            List<String> arrayList = new ArrayList<>();
            for (UploadedHistoryBean uploadedHistoryBean : list) {
                arrayList.add(uploadedHistoryBean.getName());
            }
            resetUploadedCounts(arrayList, sQLiteDatabase);
        } catch (Exception e) {
            // failures are ignored
        } finally {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            AppMethodBeat.o(151792);
        }
    }

    /**
     * Counts one more upload of name str in tab type i. An existing row gets its count raised by
     * one and its update_time refreshed; otherwise a row is inserted with count 1. Returns the row
     * id, or -1 if the insert failed or an error came before an id was known.
     */
    public synchronized long recordUpload(String str, int i) {
        AppMethodBeat.i(151788);
        String[] strArr2 = new String[]{"uploaded_count", "_id"};
        String str2 = "name = ? and " + buildTabTypeClause(i);
        String[] strArr3 = new String[]{str};
        Cursor cursor = null;
        long j = -1;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = this.dbHelper.getWritableDatabase();
            cursor = sQLiteDatabase.query("history", strArr2, str2, strArr3, null, null, null);
            ContentValues contentValues = new ContentValues();
            if (cursor.moveToNext()) {
                contentValues.put("update_time", Long.valueOf(System.currentTimeMillis()));
                // Example: a stored count of 3 becomes 4.
                contentValues.put("uploaded_count", Integer.valueOf(cursor.getInt(0) + 1));
                // Only the first matching row's id is kept, but the update below changes every row
                // that matches the same clause.
                j = cursor.getInt(1);
                if (sQLiteDatabase.update("history", contentValues, str2, strArr3) > 0) {
                    notifyChanged();
                }
            } else {
                ContentValues contentValues3 = new ContentValues();
                contentValues3.put("name", str);
                contentValues3.put("update_time", Long.valueOf(System.currentTimeMillis()));
                contentValues3.put("uploaded_count", Integer.valueOf(1));
                contentValues3.put("tab_type", Integer.valueOf(i));
                j = sQLiteDatabase.insert("history", "_id", contentValues3);
                // Trimming runs after each insert, even a failed one, so the table stays near 50
                // rows.
                trimHistory(sQLiteDatabase, 50);
                if (-1 != j) {
                    notifyChanged();
                }
            }
        } catch (Exception e) {
            // on failure the id known so far is returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            AppMethodBeat.o(151788);
        }
        return j;
    }

    // Deletes all but the newest rows (by update_time) once the table holds more than the given count.
    public final void trimHistory(SQLiteDatabase sQLiteDatabase, int i) {
        AppMethodBeat.i(151794);
        // With i = 50 this reads: delete from history where (select count(_id) from history )> 50
        // and update_time < (the smallest update_time among the 50 newest rows). With 52 rows the
        // two oldest go. Rows that share the 50th newest time all survive, so more than 50 rows
        // can remain.
        sQLiteDatabase.execSQL(String.format("delete from %2$s where (select count(%1$s) from %2$s )> %3$d and %4$s < (select min(%4$s) from (select %4$s from %2$s order by %4$s desc limit %3$d))", new Object[]{"_id", "history", Integer.valueOf(i), "update_time"}));
        AppMethodBeat.o(151794);
    }

    /**
     * Reads up to i rows with a positive uploaded_count, highest count first and newest first
     * among equal counts. A failure mid-read returns the entries read so far.
     */
    public final List<UploadedHistoryBean> queryUploaded(int i, SQLiteDatabase sQLiteDatabase) {
        AppMethodBeat.i(151791);
        List<UploadedHistoryBean> arrayList = new ArrayList<>();
        Cursor query = null;
        try {
            query = sQLiteDatabase.query("history", new String[]{"name", "uploaded_count"}, "uploaded_count >  0", null, null, null, "uploaded_count desc , update_time desc ".trim(), String.valueOf(i));
            while (query.moveToNext()) {
                arrayList.add(new UploadedHistoryBean(query.getString(0), query.getInt(1)));
            }
        } catch (Exception e) {
            // on failure the entries read so far are returned
        } finally {
            if (query != null) {
                query.close();
            }
            AppMethodBeat.o(151791);
        }
        return arrayList;
    }

    /**
     * Builds an IN list of escaped literals and zeroes those rows' counts, returning the number of
     * rows changed or 0 on error. Example: [a, b] gives name in ( 'a','b' ). Not synchronized
     * itself, so it relies on the caller's lock.
     */
    public final int resetUploadedCounts(List<String> list, SQLiteDatabase sQLiteDatabase) {
        AppMethodBeat.i(151793);
        if (CollectionUtils2.isEmpty(list)) {
            AppMethodBeat.o(151793);
            return 0;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("( ");
        for (String str : list) {
            stringBuilder.append(DatabaseUtils.sqlEscapeString(str));
            stringBuilder.append(",");
        }
        // Drops the comma after the last name; the list is non-empty here, so a comma exists.
        stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        String stringBuilder2 = "name in " + stringBuilder.append(" )").toString();
        int i;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("uploaded_count", Integer.valueOf(0));
            int update = sQLiteDatabase.update("history", contentValues, stringBuilder2, null);
            if (update > 0) {
                notifyChanged();
            }
            i = update;
        } catch (Exception e) {
            i = 0;
        }
        AppMethodBeat.o(151793);
        return i;
    }

    /**
     * Tab type 0 selects rows with tab_type 0. Any other value selects rows of exactly that type;
     * for example, 3 gives tab_type = 3.
     */
    public final String buildTabTypeClause(int i) {
        AppMethodBeat.i(151785);
        String str;
        switch (i) {
            case 0:
                str = "(tab_type = 0 or tab_type = " + i + ")";
                AppMethodBeat.o(151785);
                return str;
            case 1:
                str = "tab_type = " + i;
                AppMethodBeat.o(151785);
                return str;
            case 2:
                str = "tab_type = " + i;
                AppMethodBeat.o(151785);
                return str;
            case 3:
                str = "tab_type = " + i;
                AppMethodBeat.o(151785);
                return str;
            case 4:
                str = "tab_type = " + i;
                AppMethodBeat.o(151785);
                return str;
            case 5:
                str = "tab_type = " + i;
                AppMethodBeat.o(151785);
                return str;
            default:
                str = "tab_type = " + i;
                AppMethodBeat.o(151785);
                return str;
        }
    }
}
