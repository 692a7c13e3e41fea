/*
 * Answers reads directly from a SqliteClipboardStore and turns every write into an Intent for
 * RecordService. Queries therefore run on the caller's thread, while inserts, edits, deletes,
 * trims and clears are only requested. Each write names its operation in the Intent action and
 * carries the record, the records or the count as an extra, so the service side must read the same
 * action strings and extra keys. One shared instance is created lazily by getInstance.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input.ime.front.clipboard.RecordService;

import java.util.List;

public class ClipboardRecordManager implements ClipboardStore<Record> {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    public static volatile ClipboardRecordManager instance;
    public final Context context;
    public final ClipboardStore<Record> delegate;

    public ClipboardRecordManager(Context context) {
        AppMethodBeat.i(140600);
        // Keeps the application context, which outlives the caller's context, as the source for
        // every RecordService Intent and for startService.
        this.context = context.getApplicationContext();
        this.delegate = new SqliteClipboardStore(context);
        AppMethodBeat.o(140600);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ClipboardRecordManager getInstance(Context context) {
        AppMethodBeat.i(140601);
        if (instance == null) {
            synchronized (ClipboardRecordManager.class) {
                if (instance == null) {
                    instance = new ClipboardRecordManager(context);
                }
            }
        }
        ClipboardRecordManager manager = instance;
        AppMethodBeat.o(140601);
        return manager;
    }

    @Override
    public Record queryLatest() {
        AppMethodBeat.i(140616);
        // Delegates to latestRecord, which calls the store's queryLatest.
        Record record = latestRecord();
        AppMethodBeat.o(140616);
        return record;
    }

    @Override
    public List<Record> queryAll() {
        AppMethodBeat.i(140608);
        // Reads go straight to the store, so they may not yet show writes that were handed to
        // RecordService just before.
        List<Record> records = this.delegate.queryAll();
        AppMethodBeat.o(140608);
        return records;
    }

    @Override
    public Record upsert(Record record) {
        AppMethodBeat.i(140602);
        Intent intent = new Intent(this.context, RecordService.class);
        intent.setAction("INSERT_RECORD");
        intent.putExtra("extra_note", record);
        startRecordService(intent);
        AppMethodBeat.o(140602);
        // The service does the insert after startService returns, so no stored record is available
        // here and null is returned every time.
        return null;
    }

    @Override
    public Record updateRecord(Record record) {
        AppMethodBeat.i(140604);
        Intent intent = new Intent(this.context, RecordService.class);
        intent.setAction("EDIT_RECORD");
        intent.putExtra("extra_note", record);
        startRecordService(intent);
        AppMethodBeat.o(140604);
        return null;
    }

    public final void startRecordService(Intent intent) {
        AppMethodBeat.i(140603);
        try {
            // startService can throw, for example when the platform refuses to start a background
            // service. The exception is logged through Logger11 and swallowed, so the requested
            // write is dropped without telling the caller.
            this.context.startService(intent);
        } catch (Exception e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(140603);
    }

    @Override
    public int deleteRecords(Record[] records) {
        AppMethodBeat.i(140605);
        Intent intent = new Intent(this.context, RecordService.class);
        intent.setAction("DELETE_RECORDS");
        intent.putExtra("extra_notes", records);
        startRecordService(intent);
        AppMethodBeat.o(140605);
        // A constant 0, not the number of deleted rows, because the deletion happens later in the
        // service.
        return 0;
    }

    @Override
    public void trim(int count) {
        AppMethodBeat.i(140606);
        Intent intent = new Intent(this.context, RecordService.class);
        intent.setAction("LIMIT_RECORDS");
        intent.putExtra("extra_max_count", count);
        startRecordService(intent);
        AppMethodBeat.o(140606);
    }

    @Override
    public int deleteAll() {
        AppMethodBeat.i(140607);
        Intent intent = new Intent(this.context, RecordService.class);
        intent.setAction("CLEAN_RECORDS");
        startRecordService(intent);
        AppMethodBeat.o(140607);
        return 0;
    }

    @Override
    public int count() {
        AppMethodBeat.i(140609);
        int count = this.delegate.count();
        AppMethodBeat.o(140609);
        return count;
    }

    public Record latestRecord() {
        AppMethodBeat.i(140611);
        Record record = this.delegate.queryLatest();
        AppMethodBeat.o(140611);
        return record;
    }
}
