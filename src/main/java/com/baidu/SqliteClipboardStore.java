/*
 * Stores clipboard records in the SQLite table "clipboard" through a helper from
 * ClipboardDbOpener, and each method opens its own readable or writable database and closes it in
 * a finally block. upsert looks up a row by md5 and, when one exists, passes it to updateRecord;
 * otherwise it inserts a new row. Both write paths stamp the updated time and operation type on
 * the record, and when it is marked as system clipboard they clear that flag on every other row.
 * Exceptions are reported to StatLogger and turned into null or 0 instead of being thrown.
 */
package com.baidu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.clipboard.Record;

import java.util.List;

/**
 * 该类实现剪贴板的底层存储
 */
public class SqliteClipboardStore implements ClipboardStore<Record> {

    /**
     * database helper
     */
    public final SQLiteOpenHelper dbHelper;

    /**
     * 构造函数
     * @param context 上下文
     */
    public SqliteClipboardStore(Context context) {
        AppMethodBeat.i(61525);
        // The helper comes from ClipboardDbOpener rather than being built here, and every method
        // below gets and closes its database through it.
        this.dbHelper = ClipboardDbOpener.getHelper(context);
        AppMethodBeat.o(61525);
    }


    /**
     * Rewrites an existing row by _id in two phases: first removes other rows with the same md5
     * via deleteRecords, then writes the record with a fresh updated time and OPT_UPDATED. It
     * returns the same record on success, or null for null or empty content, when no row has that
     * _id, or when the write phase throws; an exception in the cleanup phase is only reported.
     */
    @Override
    public Record updateRecord(Record record) {
        AppMethodBeat.i(61594);
        try {
            if (record == null || TextUtils.isEmpty(record.getContent())) {
                return null;
            }

            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                // This readable database serves only the duplicate query; deleteRecords opens its
                // own writable database for the deletion.
                db = dbHelper.getReadableDatabase();
                // 删除与当前记录内容相同的其他记录
                String where = "md5 = ? and _id != " + record.getId();
                cursor = db.query("clipboard", ClipboardRecordMapping.mapper.projection(), where,
                        new String[]{String.valueOf(record.getMd5())}, null, null, null);
                List<Record> ret = ClipboardRecordMapping.parser.parse(cursor);
                if (ret != null && ret.size() > 0) {
                    // The matches become an array because deleteRecords takes Record[].
                    Record[] records = new Record[ret.size()];
                    ret.toArray(records);
                    deleteRecords(records);
                }
            } catch (Exception e) {
              StatLogger.report(4098, "Clipboard:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }

            SQLiteDatabase database = null;

            try {
                database = dbHelper.getWritableDatabase();

                // The record object itself is changed, so the caller sees the new time and OptType
                // even if the update below then fails.
                record.setUpdatedTime(System.currentTimeMillis());
                record.setOptType(Record.OptType.OPT_UPDATED);
                ContentValues cv = ClipboardRecordMapping.mapper.toContentValues(record);

                String where = "_id=" + record.getId();

                // update returns the number of changed rows; zero means no row has this _id, which
                // is treated as failure.
                if (database.update(
                        "clipboard",
                        cv,
                        where,
                        null) <= 0) {
                    return null;
                }

                // 只保留一条系统剪贴板记录
                if (record.isSystemClipboard()) {
                    where = "system_clipboard=1 and _id!=" + record.getId();
                    // Clearing the flag on the other rows after the main update leaves the
                    // just-written row as the only one with system_clipboard=1.
                    ContentValues cv1 = new ContentValues();
                    cv1.put("system_clipboard", "0");
                    database.update("clipboard", cv1, where, null);
                }

            } catch (Exception e) {
              StatLogger.report(4098, "Clipboard:" + e.toString());
                return null;
            } finally {
                if (database != null) {
                    database.close();
                }
            }

            return record;
        } finally {
            AppMethodBeat.o(61594);
        }
    }

    /**
     * Query the latest record
     * @return Record or null if no records found
     */
    @Override
    public Record queryLatest() {
        AppMethodBeat.i(61685);
        SQLiteDatabase database = null;
        Cursor mCursor = null;
        try {
            database = dbHelper.getReadableDatabase();

            // Rows with deleted=1 are excluded, and ordering by updated_time descending with limit
            // "1" returns the most recently written row.
            mCursor = database.query("clipboard",
                                    ClipboardRecordMapping.mapper.projection(),
                                    "deleted != 1",
                                    null,
                                    null,
                                    null,
                    "updated_time desc",
                                    "1");

            List<Record> ret = ClipboardRecordMapping.parser.parse(mCursor);
            if (ret != null && ret.size() > 0) {
                return ret.get(0);
            }
        } catch (Exception e) {
          StatLogger.report(4105, "Clipboard:" + e.toString());
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(61685);
        }

        // Reached when the table has no rows that are not marked deleted, or when the query threw.
        return null;
    }

    /**
     * Inserts the record unless a row with the same md5 already exists, in which case that row
     * takes the new content and system-clipboard flag and goes through updateRecord. It returns
     * the stored record with its id, or null for null or empty content or a failed insert.
     */
    @Override
    public Record upsert(Record record) {
        AppMethodBeat.i(61564);
        try {
            if (record == null || TextUtils.isEmpty(record.getContent())) {
                return null;
            }

            SQLiteDatabase database = null;
            Cursor mCursor = null;
            try {
                database = dbHelper.getReadableDatabase();

                // The lookup matches on md5 alone and applies no deleted filter, so rows marked
                // deleted are found and reused too.
                String where = "md5 = ?";

                mCursor = database.query("clipboard",
                                        ClipboardRecordMapping.mapper.projection(),
                                        where,
                                        new String[]{String.valueOf(record.getMd5())},
                                        null,
                                        null,
                                        null);

                // 已存在相同内容的记录时更新该记录
                List<Record> ret = ClipboardRecordMapping.parser.parse(mCursor);
                if (ret != null && ret.size() > 0) {
                    // Only the first match is reused; updateRecord then deletes any other rows
                    // sharing that md5.
                    Record oldRecord = ret.get(0);
                    oldRecord.setSystemClipboard(record.isSystemClipboard());
                    oldRecord.setContent(record.getContent());
                    // The finally below still runs after updateRecord returns, closing this cursor
                    // and database after updateRecord has opened and closed its own.
                    return updateRecord(oldRecord);
                }
            } catch (Exception e) {
              StatLogger.report(4097, "Clipboard:" + e.toString());
            } finally {
                if (mCursor != null) {
                    mCursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }

            // Reached when no row matched or the lookup threw; database is reassigned because the
            // finally above already closed the previous one.
            try {
                database = dbHelper.getWritableDatabase();

                record.setUpdatedTime(System.currentTimeMillis());
                // Created and updated times are set equal from a single clock reading.
                record.setCreatedTime(record.getUpdatedTime());
                record.setOptType(Record.OptType.OPT_INSERTED);
                ContentValues cv = ClipboardRecordMapping.mapper.toContentValues(record);

                // "_id" is passed as the null-column hack, and insert returns -1 on failure.
                long rowId = database.insert("clipboard", "_id", cv);
                if (rowId == -1) {
                    return null;
                }

                // 只保留一条系统剪贴板记录
                if (record.isSystemClipboard()) {
                    // Uses rowId because the record's own id is only set after this block.
                    String where = "system_clipboard=1 and _id!=" + rowId;
                    ContentValues cv1 = new ContentValues();
                    cv1.put("system_clipboard", "0");
                    database.update("clipboard", cv1, where, null);
                }

                record.setId(rowId);
            } catch (Exception e) {
              StatLogger.report(4097, "Clipboard:" + e.toString());
                return null;
            } finally {
                if (database != null) {
                    database.close();
                }
            }
            return record;
        } finally {
            AppMethodBeat.o(61564);
        }
    }

    /**
     * 查询所有未标记删除的记录
     * @return Record List
     */
    @Override
    public List<Record> queryAll() {
        AppMethodBeat.i(61624);
        SQLiteDatabase database = null;
        Cursor mCursor = null;
        try {
            database = dbHelper.getReadableDatabase();

            // Sorts the flagged system-clipboard row first, then the rest newest first; rows with
            // deleted=1 are left out.
            mCursor = database.query("clipboard",
                    ClipboardRecordMapping.mapper.projection(),
                    "deleted != 1",
                    null,
                    null,
                    null,
                    "system_clipboard desc,updated_time desc");

            // The list is built from the cursor before the finally closes it; a failure returns
            // null below, not an empty list.
            return ClipboardRecordMapping.parser.parse(mCursor);
        } catch (Exception e) {
          StatLogger.report(4102, "Clipboard:" + e.toString());
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(61624);
        }
        return null;
    }

    @Override
    public int deleteRecords(Record[] records) {
        AppMethodBeat.i(61608);
        if (records == null || records.length == 0) {
            // This early return calls AppMethodBeat.o itself because it comes before the try whose
            // finally does so.
            AppMethodBeat.o(61608);
            return 0;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        for (Record record : records) {
            sb.append("'");
            sb.append(record.getId());
            sb.append("'");
            sb.append(",");
        }
        // Drops the trailing comma: for ids 3 and 7 the loop builds "( '3','7'," and this step
        // plus " )" gives "( '3','7' )".
        sb.deleteCharAt(sb.lastIndexOf(","));
        sb.append(" )");

        String where = "_id in " + sb.toString();
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getWritableDatabase();

            int affectedRows = database.delete("clipboard", where, null);
            if (affectedRows > 0) {
                return affectedRows;
            }
        } catch (Exception e) {
          StatLogger.report(4099, "Clipboard:" + e.toString());
        } finally {
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(61608);
        }

        return 0;
    }

    /**
     * 记录数超过 maxCount 时，删除最新 maxCount 条以外的旧记录
     */
    @Override
    public void trim(int maxCount) {
        AppMethodBeat.i(61729);
        // %1$s is _id, %2$s the table, %3$d maxCount and %4$s updated_time. With maxCount 50, rows
        // are deleted only when the table holds more than 50 rows, and then only those whose
        // updated_time is below the 50th-newest updated_time; rows tied with that value are kept.
        // The count covers all rows, whatever their deleted flag.
        String sql = String.format("delete from %2$s where (select count(%1$s) from %2$s )> %3$d and %4$s < (select min(%4$s) from (select %4$s from %2$s order by %4$s desc limit %3$d))", 
                "_id", "clipboard", maxCount, "updated_time");
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // execSQL gives no count of removed rows, so trim returns nothing.
            db.execSQL(sql);
        } catch (Exception e) {
            StatLogger.report(4101, "Clipboard:" + e.toString());
        } finally {
            if (db != null) {
                db.close();
            }
            AppMethodBeat.o(61729);
        }
    }

    @Override
    public int deleteAll() {
        AppMethodBeat.i(61737);
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getWritableDatabase();
            // A null where clause removes every row regardless of the deleted flag; the count is
            // returned before the finally closes the database.
            return database.delete("clipboard", null, null);
        } catch (Exception e) {
          StatLogger.report(4100, "Clipboard:" + e.toString());
        } finally {
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(61737);
        }
        return 0;
    }

    /**
     * Returns the number of saved items in the data base.
     *
     * @return int
     */
    @Override
    public int count() {
        AppMethodBeat.i(61649);
        // Counts every row, including those with deleted=1, unlike queryAll and queryLatest.
        String query = String.format("select count(%1$s) from %2$s",
                "_id", "clipboard");

        SQLiteDatabase database = null;
        Cursor mCursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            mCursor = database.rawQuery(query, null);
            // moveToNext reaches the single result row; 0 is returned if it is missing or the
            // query throws.
            if (mCursor != null && mCursor.moveToNext()) {
                return mCursor.getInt(0);
            }
        } catch (Exception e) {
            StatLogger.report(4103, "Clipboard:" + e.toString());
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(61649);
        }

        return 0;
    }
}
