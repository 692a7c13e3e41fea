/*
 * Buffers action records, each an id plus text with a seconds timestamp, and hands them to the
 * ListStreamWriter base for writing under an internal-files path. addRecord appends under the
 * shared lock only when a preference flag allows it, createEntry snapshots the buffer into a
 * ClickPayload under the same lock, and writeItem serializes one record at a time. addRecord and
 * isLogEmpty read items and path, which init sets. One instance is shared through getInstance.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class RequestTimeLogger extends ListStreamWriter implements EmptyMarker6 {
    /**
     * Assigned once under the class lock; volatile so a thread that skips the lock still sees a
     * fully built instance.
     */
    public static volatile RequestTimeLogger instance;
    /**
     * Time-span data for the current log: addRecord sets its start time when the log is empty and
     * its end time otherwise.
     */
    public TimedEntry timedEntry;

    public RequestTimeLogger() {
        AppMethodBeat.i(49409);
        this.timedEntry = StorageFactory.getInstance().obtain("");
        AppMethodBeat.o(49409);
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock after the first call, and the
     * test inside the lock stops two racing threads from both constructing.
     */
    public static RequestTimeLogger getInstance() {
        AppMethodBeat.i(49420);
        if (instance == null) {
            synchronized (RequestTimeLogger.class) {
                try {
                    if (instance == null) {
                        instance = new RequestTimeLogger();
                    }
                } catch (Throwable th) {
                    // Closes the trace pair before rethrowing so every exit path matches the
                    // opening i call.
                    AppMethodBeat.o(49420);
                    throw th;
                }
            }
        }
        RequestTimeLogger requestTimeLogger = instance;
        AppMethodBeat.o(49420);
        return requestTimeLogger;
    }

    /**
     * One logged action. timestamp is whole seconds since the epoch as set by addRecord; as a
     * non-static inner class each record keeps a reference to its logger.
     */
    public class ActionRecord {
        public int actionId;
        public String content;
        public int timestamp;

        @Override
        public String toString() {
            AppMethodBeat.i(46035);
            String str = "[DataBean] Time: " + this.timestamp + ", actionId: " + this.actionId + ", content: " + this.content;
            AppMethodBeat.o(46035);
            return str;
        }
    }

    /**
     * Adds a record to the log stream.
     */
    public boolean addRecord(int logId, String info) {
        // Returns false without recording when preference 1815 is off, which is its default, or
        // when info is empty or longer than 65535 characters; otherwise returns true.
        AppMethodBeat.i(49460);
        if (!AppPrefs.optionLog.getBoolean(1815, false)) {
            AppMethodBeat.o(49460);
            return false;
        }
        if (TextUtils.isEmpty(info) || info.length() > 65535) {
            AppMethodBeat.o(49460);
            return false;
        }
        synchronized (getLock()) {
            try {
                // At 3600 buffered items load(false, true) is called, and if it reports failure
                // the timed entry is marked enabled; the new record is appended either way.
                if (this.items.size() >= 3600) {
                    if (!load(false, true)) {
                        this.timedEntry.setEnabled(true);
                    }
                }
                // The first record into an empty log (no file or a zero-length file, and nothing
                // buffered) stamps the start time; each later one moves the end time forward, both
                // in seconds.
                if (isLogEmpty()) {
                    this.timedEntry.setStartTime(System.currentTimeMillis() / 1000L);
                } else {
                    this.timedEntry.setEndTime(System.currentTimeMillis() / 1000);
                }
                ActionRecord actionRecord = new ActionRecord();
                actionRecord.actionId = logId;
                actionRecord.content = info;
                // Seconds cast to int, the same width writeItem later writes.
                actionRecord.timestamp = (int) (System.currentTimeMillis() / 1000L);
                this.items.add(actionRecord);
            } finally {
                AppMethodBeat.o(49460);
            }
        }
        return true;
    }

    @Override
    public ClickPayload createEntry() {
        AppMethodBeat.i(49441);
        synchronized (getLock()) {
            try {
                // Copying into a new Vector inside the lock gives the payload a list that later
                // addRecord calls cannot change.
                Vector vector = new Vector();
                vector.addAll(this.items);
                ClickPayload requestTimePayload = new ClickPayload(this.hourStamp, vector);
                AppMethodBeat.o(49441);
                return requestTimePayload;
            } catch (Throwable th) {
                AppMethodBeat.o(49441);
                throw th;
            }
        }
    }

    @Override
    public boolean isPermanent() {
        return false;
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public void init() {
        AppMethodBeat.i(49426);
        this.items = new Vector();
        // Sets the file path that isLogEmpty checks.
        this.path = FilePathManager.getInstance().getInternalFilesPath("requesttime_log");
        AppMethodBeat.o(49426);
    }

    /**
     * Returns false when path is unset, so addRecord then sets the end time rather than the start
     * time. Example: no file and no items gives true; a 10-byte file gives false whatever items
     * holds.
     */
    public final boolean isLogEmpty() {
        AppMethodBeat.i(49489);
        if (this.path == null) {
            AppMethodBeat.o(49489);
            return false;
        }
        File records = new File(this.path);
        if ((!records.exists() || records.length() == 0) && this.items.size() == 0) {
            AppMethodBeat.o(49489);
            return true;
        }
        AppMethodBeat.o(49489);
        return false;
    }

    @Override
    public void writeHeader(BufferedOutputStream buffer, ClickPayload payload) throws Exception {

    }

    @Override
    public void writeBody(BufferedOutputStream buffer) throws Exception {

    }

    @Override
    public void writeItem(Object obj, BufferedOutputStream stream) throws IOException {
        AppMethodBeat.i(49475);
        // Nulls and other types are skipped without writing anything. The length field counts
        // UTF-8 bytes, not characters: "é" is one character but two bytes, so its length field is
        // 2.
        if (obj != null && (obj instanceof ActionRecord)) {
            ActionRecord record = (ActionRecord) obj;
            byte[] contentBytes = record.content.getBytes("UTF-8");
            int contentLength = contentBytes.length;
            // Field order is timestamp, action id, byte length, then the content bytes; a reader
            // must follow the same order.
            stream.write(ByteUtil.toBytes(record.timestamp));
            stream.write(ByteUtil.toBytes(record.actionId));
            stream.write(ByteUtil.toBytes(contentLength));
            stream.write(contentBytes);
        }
        AppMethodBeat.o(49475);
    }
}
