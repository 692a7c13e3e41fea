package com.baidu;

import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.input.ime.front.clipboard.Record;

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
}
