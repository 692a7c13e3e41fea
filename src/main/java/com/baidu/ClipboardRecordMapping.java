package com.baidu;

import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input.ime.front.note.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * How a clipboard {@link Record} maps to a row of the "clipboard" table: {@link #mapper} names the
 * columns and turns a record into values, {@link #parser} reads records back from a cursor.
 */
public class ClipboardRecordMapping {
    public static final String TABLE = "clipboard";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_MD5 = "md5";
    public static final String COLUMN_CLOUD_KEY = "cloud_key";
    public static final String COLUMN_CREATED_TIME = "created_time";
    public static final String COLUMN_UPDATED_TIME = "updated_time";
    public static final String COLUMN_OPT_TYPE = "opt_type";
    public static final String COLUMN_SYSTEM_CLIPBOARD = "system_clipboard";
    public static final String COLUMN_FROM_CLIPBOARD = "from_clipboard";
    public static final String COLUMN_DELETED = "deleted";

    public static final RecordMapper mapper = new RecordMapper();
    public static final RecordParser parser = new RecordParser();

    /**
     * Names the columns that a record is read from and turns a record into column values.
     */
    public static class RecordMapper {
        private static final String[] PROJECTION = {
                COLUMN_ID, COLUMN_CONTENT, COLUMN_MD5, COLUMN_CLOUD_KEY, COLUMN_CREATED_TIME,
                COLUMN_UPDATED_TIME, COLUMN_OPT_TYPE, COLUMN_SYSTEM_CLIPBOARD, COLUMN_FROM_CLIPBOARD
        };

        /**
         * The columns to query, as a new array each call.
         */
        public String[] projection() {
            return PROJECTION.clone();
        }

        /**
         * The record's values; the id goes in only once the record has a row (id above 0).
         */
        public ContentValues toContentValues(Record record) {
            ContentValues values = new ContentValues();
            if (record.getId() > 0) {
                values.put(COLUMN_ID, record.getId());
            }
            values.put(COLUMN_CONTENT, record.getContent());
            values.put(COLUMN_MD5, record.getMd5());
            values.put(COLUMN_CLOUD_KEY, record.getCloudKey());
            values.put(COLUMN_CREATED_TIME, record.getCreatedTime());
            values.put(COLUMN_UPDATED_TIME, record.getUpdatedTime());
            values.put(COLUMN_OPT_TYPE, record.getOptType().getCode());
            values.put(COLUMN_SYSTEM_CLIPBOARD, record.isSystemClipboard() ? 1 : 0);
            values.put(COLUMN_FROM_CLIPBOARD, record.isFromClipboard() ? 1 : 0);
            return values;
        }
    }

    /**
     * Reads records from a cursor over the mapper's projection.
     */
    public static class RecordParser {
        /**
         * Every row from the cursor's current position on, in order; an empty list for a null
         * cursor. The cursor is left open.
         */
        public List<Record> parse(Cursor cursor) {
            List<Record> records = new ArrayList<>();
            if (cursor == null) {
                return records;
            }
            while (cursor.moveToNext()) {
                Record record = new Record();
                record.setId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
                record.setContent(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONTENT)));
                record.setMd5(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MD5)));
                record.setCloudKey(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CLOUD_KEY)));
                record.setCreatedTime(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_CREATED_TIME)));
                record.setUpdatedTime(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_UPDATED_TIME)));
                record.setOptType(Record.OptType.fromCode(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_OPT_TYPE))));
                record.setSystemClipboard(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SYSTEM_CLIPBOARD)) == 1);
                record.setFromClipboard(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_FROM_CLIPBOARD)) == 1);
                records.add(record);
            }
            return records;
        }
    }

    /**
     * The columns of the notes table ("notes") and how a {@link Note} maps to them.
     */
    public static class NoteColumns {
        public static final String ID = "_id";
        public static final String CONTENT = "content";
        public static final String SOURCE = "source";
        public static final String MD5 = "md5";
        public static final String CREATED_TIME = "created_time";
        public static final String UPDATED_TIME = "updated_time";
        public static final String OPT_TYPE = "opt_type";
        public static final String DELETED = "deleted";

        private static final String[] COLUMNS = {
                ID, CONTENT, SOURCE, MD5, CREATED_TIME, UPDATED_TIME, OPT_TYPE, DELETED
        };

        /**
         * The columns to query, as a new array each call.
         */
        public static String[] columns() {
            return COLUMNS.clone();
        }

        /**
         * The note's values; the id goes in only once the note has a row (id above 0).
         */
        public static ContentValues toContentValues(Note note) {
            ContentValues values = new ContentValues();
            if (note.get_id() > 0) {
                values.put(ID, note.get_id());
            }
            values.put(CONTENT, note.getContent());
            values.put(SOURCE, note.getSource());
            values.put(MD5, note.getMd5());
            values.put(CREATED_TIME, note.getCreatedTime());
            values.put(UPDATED_TIME, note.getUpdatedTime());
            values.put(OPT_TYPE, note.getOptType().ordinal());
            values.put(DELETED, note.isDeleted() ? 1 : 0);
            return values;
        }
    }

    /**
     * Reads notes from a cursor over {@link NoteColumns#columns()}.
     */
    public static class NoteCursorMapper {
        /**
         * Every row from the cursor's current position on, in order; an empty list for a null
         * cursor. The cursor is left open.
         */
        public static List<Note> fromCursor(Cursor cursor) {
            List<Note> notes = new ArrayList<>();
            if (cursor == null) {
                return notes;
            }
            Note.OptType[] optTypes = Note.OptType.values();
            while (cursor.moveToNext()) {
                Note note = new Note();
                note.set_id(cursor.getLong(cursor.getColumnIndexOrThrow(NoteColumns.ID)));
                note.setContent(cursor.getString(cursor.getColumnIndexOrThrow(NoteColumns.CONTENT)));
                note.setSource(cursor.getString(cursor.getColumnIndexOrThrow(NoteColumns.SOURCE)));
                note.setMd5(cursor.getString(cursor.getColumnIndexOrThrow(NoteColumns.MD5)));
                note.setCreatedTime(cursor.getLong(cursor.getColumnIndexOrThrow(NoteColumns.CREATED_TIME)));
                note.setUpdatedTime(cursor.getLong(cursor.getColumnIndexOrThrow(NoteColumns.UPDATED_TIME)));
                int optType = cursor.getInt(cursor.getColumnIndexOrThrow(NoteColumns.OPT_TYPE));
                note.setOptType(optType >= 0 && optType < optTypes.length ? optTypes[optType] : null);
                note.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow(NoteColumns.DELETED)) == 1);
                notes.add(note);
            }
            return notes;
        }
    }
}
