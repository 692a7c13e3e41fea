package com.baidu.input.ime.front.clipboard;

import android.app.IntentService;
import android.content.Intent;

import com.baidu.ClipboardStore;
import com.baidu.Logger11;
import com.baidu.SqliteClipboardStore;

import java.io.Serializable;

/**
 * Runs the clipboard store's writes off the caller's thread. ClipboardRecordManager and
 * NoteManager send it intents: INSERT_RECORD and EDIT_RECORD carry one record in "extra_note",
 * DELETE_RECORDS an array in "extra_notes", LIMIT_RECORDS the count to keep in "extra_max_count",
 * and CLEAN_RECORDS nothing. The intents are handled one at a time on the service's worker thread.
 */
public class RecordService extends IntentService {

    public static final String ACTION_INSERT_RECORD = "INSERT_RECORD";
    public static final String ACTION_EDIT_RECORD = "EDIT_RECORD";
    public static final String ACTION_DELETE_RECORDS = "DELETE_RECORDS";
    public static final String ACTION_LIMIT_RECORDS = "LIMIT_RECORDS";
    public static final String ACTION_CLEAN_RECORDS = "CLEAN_RECORDS";

    public static final String EXTRA_NOTE = "extra_note";
    public static final String EXTRA_NOTES = "extra_notes";
    public static final String EXTRA_MAX_COUNT = "extra_max_count";

    private ClipboardStore<Record> store;

    public RecordService() {
        super("RecordService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        store = new SqliteClipboardStore(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        try {
            switch (intent.getAction()) {
                case ACTION_INSERT_RECORD: {
                    Record record = readRecord(intent);
                    if (record != null) {
                        store.upsert(record);
                    }
                    break;
                }
                case ACTION_EDIT_RECORD: {
                    Record record = readRecord(intent);
                    // A text just copied has no row yet: it is stored as a new record.
                    if (record != null && store.updateRecord(record) == null) {
                        store.upsert(record);
                    }
                    break;
                }
                case ACTION_DELETE_RECORDS: {
                    Record[] records = readRecords(intent);
                    if (records.length > 0) {
                        store.deleteRecords(records);
                    }
                    break;
                }
                case ACTION_LIMIT_RECORDS: {
                    int maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, -1);
                    if (maxCount >= 0) {
                        store.trim(maxCount);
                    }
                    break;
                }
                case ACTION_CLEAN_RECORDS:
                    store.deleteAll();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger11.logException(e);
        }
    }

    private static Record readRecord(Intent intent) {
        Serializable extra = intent.getSerializableExtra(EXTRA_NOTE);
        return extra instanceof Record ? (Record) extra : null;
    }

    /**
     * The records in "extra_notes"; entries that are not records are skipped.
     */
    private static Record[] readRecords(Intent intent) {
        Serializable extra = intent.getSerializableExtra(EXTRA_NOTES);
        if (extra instanceof Record[]) {
            return (Record[]) extra;
        }
        if (!(extra instanceof Object[])) {
            return new Record[0];
        }
        Object[] items = (Object[]) extra;
        int n = 0;
        Record[] records = new Record[items.length];
        for (Object item : items) {
            if (item instanceof Record) {
                records[n++] = (Record) item;
            }
        }
        Record[] result = new Record[n];
        System.arraycopy(records, 0, result, 0, n);
        return result;
    }
}
