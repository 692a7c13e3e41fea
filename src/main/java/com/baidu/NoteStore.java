/*
 * Stores Note records in the SQLite table "notes" opened through NoteDatabaseHelper. Each method
 * gets its own database handle, maps rows with ClipboardRecordMapping, and closes the cursor and
 * database in finally. Failures are reported to ErrorReporter3 with a per-operation code and
 * turned into null, 0 or an empty list instead of exceptions. Rows are keyed for de-duplication by
 * md5: insertNote routes a known md5 to editNote, which removes the other rows sharing that md5
 * before rewriting the kept one. Listing queries skip rows whose deleted column is 1. count,
 * limitRecords and cleanRecords act on every row.
 */
package com.baidu;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.note.Note;
import com.baidu.input.ime.front.note.NoteDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:Note database operation.
 *
 */
public class NoteStore implements NoteRepository<Note>, ListResultListener<Note> {
    /**
     * Each operation opens its own handle from this helper and closes it before returning, so no
     * connection is held between calls.
     */
    public final SQLiteOpenHelper dbHelper;

    public NoteStore(Context context) {
        AppMethodBeat.i(143916);
        this.dbHelper = new NoteDatabaseHelper(context);
        AppMethodBeat.o(143916);
    }

    /**
     * Deletes the other notes with the same md5, then stores the given note as updated.
     */
    @Override
    public Note editNote(Note note) {
        AppMethodBeat.i(143918);
        try {
            // A null note returns null without touching the database.
            if (note == null) {
                return null;
            }
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                database = dbHelper.getReadableDatabase();
                // The note's own _id is excluded, so only other rows with the same md5 are found.
                // Example: rows 3 and 5 share md5 and the note has _id 5, so row 3 is deleted.
                String selection = "md5 = ? and _id != " + note.get_id();
                cursor = database.query("notes", ClipboardRecordMapping.NoteColumns.columns(), selection,
                        new String[]{String.valueOf(note.getMd5())}, null, null, null);
                List<Note> duplicates = ClipboardRecordMapping.NoteCursorMapper.fromCursor(cursor);
                if (duplicates != null && duplicates.size() > 0) {
                    Note[] noteArr = new Note[duplicates.size()];
                    duplicates.toArray(noteArr);
                    // deleteByIds opens and closes its own writable handle while this read cursor
                    // is still open.
                    deleteByIds(noteArr);
                }
            } catch (Exception e) {
                // A failure while removing duplicates is only reported; the update below still
                // runs.
                ErrorReporter3.report(4098, "Note:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
            try {
                database = dbHelper.getWritableDatabase();
                // The caller's object is stamped before mapping, so it keeps the new time and
                // OPT_UPDATED even if the update then fails.
                note.setUpdatedTime(System.currentTimeMillis());
                note.setOptType(Note.OptType.OPT_UPDATED);
                String selection = "_id= " + note.get_id();
                // The note is returned only when some row matched its _id. A note whose _id is not
                // stored yields null and is not inserted.
                if (database.update("notes", ClipboardRecordMapping.NoteColumns.toContentValues(note), selection, null) > 0) {
                    return note;
                }
                return null;
            } catch (Exception e) {
                ErrorReporter3.report(4098, "Note:" + e.toString());
                return null;
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        } finally {
            AppMethodBeat.o(143918);
        }
    }

    public Note queryLatest() {
        AppMethodBeat.i(143924);
        Note note = null;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getReadableDatabase();
            // Returns the single non-deleted row with the greatest updated_time, or null when
            // there is none.
            cursor = database.query("notes", ClipboardRecordMapping.NoteColumns.columns(), "deleted != 1", null, null, null, "updated_time desc", "1");
            List<Note> notes = ClipboardRecordMapping.NoteCursorMapper.fromCursor(cursor);
            if (notes != null && notes.size() > 0) {
                note = notes.get(0);
            }
        } catch (Exception e) {
            ErrorReporter3.report(4105, "Note:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143924);
        }
        return note;
    }

    public Note getByMd5(String md5) {
        AppMethodBeat.i(143925);
        Note note = null;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getReadableDatabase();
            // This lookup does not filter on deleted, so a soft-deleted row can be returned.
            // String.valueOf turns a null md5 into the text "null", which is then matched
            // literally.
            cursor = database.query("notes", ClipboardRecordMapping.NoteColumns.columns(), "md5 = ?",
                    new String[]{String.valueOf(md5)}, null, null, null);
            List<Note> notes = ClipboardRecordMapping.NoteCursorMapper.fromCursor(cursor);
            if (notes != null && notes.size() > 0) {
                // When several rows share the md5, the first row the query yields is returned; no
                // order is specified.
                note = notes.get(0);
            }
        } catch (Exception e) {
            ErrorReporter3.report(4106, "Note:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143925);
        }
        return note;
    }

    @Override
    public Note get(String md5) {
        AppMethodBeat.i(143931);
        Note byMd5 = getByMd5(md5);
        AppMethodBeat.o(143931);
        return byMd5;
    }

    @Override
    public Note getLatestNote() {
        AppMethodBeat.i(143932);
        Note latest = queryLatest();
        AppMethodBeat.o(143932);
        return latest;
    }

    /**
     * Updates the stored note with the same md5 if there is one, otherwise inserts the note.
     */
    @Override
    public Note insertNote(Note note) {
        AppMethodBeat.i(143917);
        try {
            // Null notes and notes with empty content are rejected with null.
            if (note == null || TextUtils.isEmpty(note.getContent())) {
                return null;
            }
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                database = dbHelper.getReadableDatabase();
                cursor = database.query("notes", ClipboardRecordMapping.NoteColumns.columns(), "md5 = ?",
                        new String[]{String.valueOf(note.getMd5())}, null, null, null);
                List<Note> existing = ClipboardRecordMapping.NoteCursorMapper.fromCursor(cursor);
                if (existing != null && existing.size() > 0) {
                    Note stored = existing.get(0);
                    // Only the content is copied onto the stored row; the incoming note's other
                    // fields are discarded. The result is whatever editNote returns, not the
                    // caller's object.
                    stored.setContent(note.getContent());
                    return editNote(stored);
                }
            } catch (Exception e) {
                // If the lookup fails, the code falls through to a plain insert, so a second row
                // with the same md5 can be created.
                ErrorReporter3.report(4097, "Note:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
            try {
                database = dbHelper.getWritableDatabase();
                note.setCreatedTime(System.currentTimeMillis());
                // On insert, created and updated times are the same instant.
                note.setUpdatedTime(note.getCreatedTime());
                note.setOptType(Note.OptType.OPT_INSERTED);
                // SQLiteDatabase.insert returns -1 on failure, which becomes a null result.
                if (database.insert("notes", "_id", ClipboardRecordMapping.NoteColumns.toContentValues(note)) != -1L) {
                    return note;
                }
                return null;
            } catch (Exception e) {
                ErrorReporter3.report(4097, "Note:" + e.toString());
                return null;
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        } finally {
            AppMethodBeat.o(143917);
        }
    }

    @Override
    public List<Note> getAllNotes() {
        AppMethodBeat.i(143920);
        List<Note> notes = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getReadableDatabase();
            // Only rows not marked deleted, newest update first. On error the list is returned
            // empty.
            cursor = database.query("notes", ClipboardRecordMapping.NoteColumns.columns(), "deleted != 1", null, null, null, "updated_time desc");
            notes.addAll(ClipboardRecordMapping.NoteCursorMapper.fromCursor(cursor));
        } catch (Exception e) {
            ErrorReporter3.report(4102, "Note:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143920);
        }
        return notes;
    }

    /**
     * Deletes the given notes by their _id.
     */
    public int deleteByIds(Note[] notes) {
        AppMethodBeat.i(143919);
        if (notes == null || notes.length == 0) {
            AppMethodBeat.o(143919);
            return 0;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("( ");
        boolean first = true;
        for (Note note : notes) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append(",");
            }
            // Builds a quoted, comma-separated id list. Example: ids 3 and 7 give "_id in (
            // '3','7' )".
            stringBuilder.append("'").append(note.get_id()).append("'");
        }
        String selection = "_id in " + stringBuilder.append(" )").toString();
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getWritableDatabase();
            int delete = database.delete("notes", selection, null);
            // Returns the number of rows removed. Both "nothing matched" and an error give 0.
            if (delete > 0) {
                return delete;
            }
            return 0;
        } catch (Exception e) {
            ErrorReporter3.report(4099, "Note:" + e.toString());
            return 0;
        } finally {
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143919);
        }
    }

    @Override
    public int deleteNotes(Note[] notes) {
        AppMethodBeat.i(143933);
        int deleted = deleteByIds(notes);
        AppMethodBeat.o(143933);
        return deleted;
    }

    public final List<Note> getRecentNotes(long periodMillis, int periods) {
        AppMethodBeat.i(143923);
        List<Note> notes = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            // periods is widened to long before multiplying. Example: 7 periods of 86400000 ms
            // move the cutoff back 604800000 ms.
            long since = System.currentTimeMillis() - periods * periodMillis;
            database = dbHelper.getReadableDatabase();
            String selection = "deleted != 1 and updated_time > " + since;
            cursor = database.query("notes", ClipboardRecordMapping.NoteColumns.columns(), selection, null, null, null, "updated_time desc");
            notes.addAll(ClipboardRecordMapping.NoteCursorMapper.fromCursor(cursor));
        } catch (Exception e) {
            ErrorReporter3.report(4104, "Note:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143923);
        }
        return notes;
    }

    /**
     * Average source length of the notes updated during the last seven days.
     */
    @Override
    public int getAverageSourceLength() {
        AppMethodBeat.i(143922);
        // 86400000 ms is one day, so the window is the last seven days of updates.
        List<Note> recentNotes = getRecentNotes(86400000L, 7);
        if (recentNotes == null || recentNotes.size() == 0) {
            AppMethodBeat.o(143922);
            return 0;
        }
        int size = recentNotes.size();
        long total = 0L;
        for (Note note : recentNotes) {
            if (note != null) {
                // Null notes and notes with an empty source add 0 but still count toward size.
                total += TextUtils.isEmpty(note.getSource()) ? 0L : (long) note.getSource().length();
            }
        }
        // Integer division truncates. Example: source lengths 10, 0 and 6 give 16 / 3 = 5.
        int average = (int) (total / ((long) size));
        AppMethodBeat.o(143922);
        return average;
    }

    @Override
    public int count() {
        AppMethodBeat.i(143921);
        // Counts every row, including those marked deleted, unlike getAllNotes.
        String format = String.format("select count(%1$s) from %2$s", "_id", "notes");
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getReadableDatabase();
            cursor = database.rawQuery(format, null);
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getInt(0);
            }
            return 0;
        } catch (Exception e) {
            ErrorReporter3.report(4103, "Note:" + e.toString());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143921);
        }
    }

    /**
     * Replaces all stored notes with the given list.
     */
    @Override
    public void onResult(List<Note> list) {
        AppMethodBeat.i(143929);
        // When the list is reported empty, the stored notes are left untouched rather than wiped.
        if (CollectionUtils2.isEmpty(list)) {
            AppMethodBeat.o(143929);
            return;
        }
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getWritableDatabase();
            // The delete and all inserts commit together. If anything throws before
            // setTransactionSuccessful, endTransaction rolls back and the old rows remain. A
            // single insert that fails returns -1 without throwing, so it does not abort the
            // batch.
            database.beginTransaction();
            try {
                database.delete("notes", null, null);
                for (int i = 0; i < list.size(); i++) {
                    database.insert("notes", "_id", ClipboardRecordMapping.NoteColumns.toContentValues(list.get(i)));
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            ErrorReporter3.report(4097, "Note:" + e.toString());
        } finally {
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143929);
        }
    }

    /**
     * Keeps only the most recently updated notes, at most maxCount of them.
     */
    @Override
    public void limitRecords(int maxCount) {
        AppMethodBeat.i(143927);
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getWritableDatabase();
            // Runs only when the table holds more than maxCount rows. It deletes rows older than
            // the oldest of the newest maxCount. Example: maxCount 2 with times 10, 20, 30, 40
            // gives threshold 30, so 10 and 20 are deleted. Rows tied at the threshold are kept,
            // so more than maxCount can remain.
            database.execSQL(String.format("delete from %2$s where (select count(%1$s) from %2$s )> %3$d and %4$s < (select min(%4$s) from (select %4$s from %2$s order by %4$s desc limit %3$d))", "_id", "notes", Integer.valueOf(maxCount), "updated_time"));
        } catch (Exception e) {
            ErrorReporter3.report(4101, "Note:" + e.toString());
        } finally {
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143927);
        }
    }

    @Override
    public int cleanRecords() {
        AppMethodBeat.i(143928);
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getWritableDatabase();
            // Removes every row, deleted or not, and returns how many were removed, or 0 on error.
            return database.delete("notes", null, null);
        } catch (Exception e) {
            ErrorReporter3.report(4100, "Note:" + e.toString());
            return 0;
        } finally {
            if (database != null) {
                database.close();
            }
            AppMethodBeat.o(143928);
        }
    }
}
