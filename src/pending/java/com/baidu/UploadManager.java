/*
 * Builds log records with LogParamsBuilder, stores them in RecordStore and uploads them in batches
 * on the WorkerThread handler. addRecord, uploadIfDue and scheduleUpload each check DeviceConfig's
 * upload flag and ErrorReporter2.isWifiConnected before posting a task that calls runUpload, which
 * runs uploadBatch. uploadBatch chooses records by network type, applies a byte budget tracked in
 * DeviceConfig, and joins the records into one JSON array. postPayload compresses that text, wraps
 * it through KeyManager, posts it and reads the reply. Records leave RecordStore only after the
 * server answers with response 1.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadManager extends FormRequestSender {
    /**
     * volatile so the double-checked locking in getInstance never returns a partly built instance.
     */
    public static volatile UploadManager instance;
    public Context context2;
    /**
     * Counts records stored since the last upload was triggered from addRecord; only changed
     * inside the synchronized addRecord.
     */
    public int pendingCount = 0;
    public SignedUrlBuilder urlBuilder;
    public LogParamsBuilder recordFactory;

    public UploadManager(Context context, Handler handler) {
        super(context, handler);
        AppMethodBeat.i(18794);
        this.context2 = context;
        this.urlBuilder = SignedUrlBuilder.getInstance(context);
        this.recordFactory = new LogParamsBuilder();
        AppMethodBeat.o(18794);
    }

    public static UploadManager getInstance(Context ctx) {
        AppMethodBeat.i(18793);
        // The context from the first call is the one kept; contexts passed on later calls are
        // ignored. The instance is built with a null Handler.
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager(ctx, null);
                }
            }
        }
        UploadManager uploadManager = instance;
        AppMethodBeat.o(18793);
        return uploadManager;
    }

    public synchronized void addRecord(String type, String msg, int priority) {
        AppMethodBeat.i(18818);
        try {
            CacheRecord record = this.recordFactory.buildModuleMessage(this.context2, type, msg, priority, 1);
            // When no record is built, nothing is stored and pendingCount stays as it was.
            if (record == null) {
                AppMethodBeat.o(18818);
                return;
            }
            this.pendingCount++;
            RecordStore.getInstance(this.context2).addRecord(record);
            // Example: the first stored record raises the count to 1 and nothing is posted; the
            // second raises it to 2 and, if uploads are enabled and Wi-Fi is connected, an upload
            // is posted.
            if (this.pendingCount >= 2 && DeviceConfig.getInstance(this.context2).isUploadEnabled() && ErrorReporter2.isWifiConnected(this.context2)) {
                // The count is reset only when an upload is posted, so while the checks fail it
                // keeps growing and every later record tries again.
                this.pendingCount = 0;
                WorkerThread.getHandler().post(new Runnable() {
                    {
                        AppMethodBeat.i(15831);
                        AppMethodBeat.o(15831);
                    }

                    @Override
                    public void run() {
                        AppMethodBeat.i(15833);
                        try {
                            // immediate=true makes uploadBatch ask the store for "1" only.
                            UploadManager.runUpload(UploadManager.this, true);
                        } catch (Throwable t) {
                            ErrorReporter2.reportError(t);
                        }
                        AppMethodBeat.o(15833);
                    }
                });
            }
        } catch (Throwable t) {
            ErrorReporter2.reportError(t);
        }
        AppMethodBeat.o(18818);
    }

    public void uploadIfDue() {
        AppMethodBeat.i(18821);
        long lastCheck = DeviceConfig.getInstance(this.context2).getLastCheckTime();
        long interval = DeviceConfig.getInstance(this.context2).getCheckIntervalMinutes() * ErrorReporter2.timeUnit;
        // now is taken before posting, so the saved time is when the checks passed, not when the
        // upload finished.
        final long now = System.currentTimeMillis();
        // Too little time since the stored check time, or network type 0, ends the call without
        // uploading.
        if (now - lastCheck < interval || ErrorReporter2.getNetworkType(this.context2) == 0) {
            AppMethodBeat.o(18821);
            return;
        }
        if (!DeviceConfig.getInstance(this.context2).isUploadEnabled() || !ErrorReporter2.isWifiConnected(this.context2)) {
            AppMethodBeat.o(18821);
            return;
        }
        WorkerThread.getHandler().post(new Runnable() {
            {
                AppMethodBeat.i(29281);
                AppMethodBeat.o(29281);
            }

            @Override
            public void run() {
                AppMethodBeat.i(29287);
                try {
                    if (UploadManager.runUpload(UploadManager.this, false)) {
                        // The time is saved only after a successful upload, so a failed one leaves
                        // it unchanged and the next call may try again.
                        DeviceConfig.getInstance(UploadManager.getContext(UploadManager.this)).setLastUploadTime(now);
                    }
                } catch (Throwable t) {
                    ErrorReporter2.reportError(t);
                }
                AppMethodBeat.o(29287);
            }
        });
        AppMethodBeat.o(18821);
    }

    public void scheduleUpload() {
        AppMethodBeat.i(18824);
        if (DeviceConfig.getInstance(this.context2).isUploadEnabled() && ErrorReporter2.isWifiConnected(this.context2)) {
            WorkerThread.getHandler().post(new Runnable() {
                {
                    AppMethodBeat.i(28559);
                    AppMethodBeat.o(28559);
                }

                @Override
                public void run() {
                    AppMethodBeat.i(28567);
                    try {
                        // Runs on the instance returned by getInstance rather than this; the two
                        // are the same object when this came from getInstance.
                        UploadManager.runUpload(UploadManager.getInstance(UploadManager.getContext(UploadManager.this)), true);
                    } catch (Throwable t) {
                        ErrorReporter2.reportError(t);
                    }
                    AppMethodBeat.o(28567);
                }
            });
            AppMethodBeat.o(18824);
            return;
        }
        AppMethodBeat.o(18824);
    }

    public final boolean uploadBatch(boolean immediate) {
        AppMethodBeat.i(18805);
        try {
            int type = ErrorReporter2.getNetworkType(this.context2);
            boolean allowHuge = false;
            // Network type 2 reads records without a byte budget, type 1 reads pending records
            // under the budget, and any other type uploads nothing.
            if (type == 2) {
                allowHuge = false;
            } else if (type == 1) {
                allowHuge = true;
            } else {
                AppMethodBeat.o(18805);
                return false;
            }
            // Passed to the record store as the selection: "1" for immediate uploads, "1,2"
            // otherwise.
            String req = immediate ? String.valueOf(1) : "1,2";
            ArrayList<CacheRecord> records;
            if (allowHuge) {
                records = RecordStore.getInstance(this.context2).getPendingRecords(req);
                String storedKey = DeviceConfig.getInstance(this.context2).getSavedKey();
                String tag = ErrorReporter2.getCurrentKey();
                // When the current key is non-empty and differs from the saved one, the new key is
                // saved and the uploaded-byte counter restarts at 0.
                if (!(TextUtils.isEmpty(tag) || tag.equals(storedKey))) {
                    DeviceConfig.getInstance(this.context2).setKey(tag);
                    DeviceConfig.getInstance(this.context2).setUploadedBytes(0L);
                }
            } else {
                records = RecordStore.getInstance(this.context2).getRecords(req);
            }
            if (records == null || records.size() == 0) {
                AppMethodBeat.o(18805);
                return false;
            }
            long uploaded = DeviceConfig.getInstance(this.context2).getUploadedBytes();
            int count = records.size();
            // Example: getMaxMb() of 1 gives 1048576; with 1048000 already counted, a
            // 700-character record makes 1048700, which exceeds the limit and stops the loop.
            long maxBytes = DeviceConfig.getInstance(this.context2).getMaxMb() * 1048576L;
            JSONArray arr = new JSONArray();
            ArrayList<CacheRecord> batch = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                CacheRecord rec = records.get(i);
                if (rec != null) {
                    String msg = rec.getContent();
                    if (allowHuge) {
                        // break, not continue: the first record over budget ends the batch, and it
                        // and every later record wait for a later upload.
                        if (((long) msg.length()) + uploaded > maxBytes) {
                            break;
                        }
                        uploaded += (long) msg.length();
                    }
                    // Content that fails to parse is left out of arr, but its record is still
                    // added to batch.
                    appendJson(arr, msg);
                    batch.add(rec);
                }
            }
            // When every record was null or unparseable, nothing is posted and nothing is removed.
            if (arr.length() == 0) {
                AppMethodBeat.o(18805);
                return false;
            }
            boolean ok = postPayload(arr.toString());
            if (ok) {
                RecordStore.getInstance(this.context2).removeRecords(batch);
                if (allowHuge) {
                    // The counter is re-read from DeviceConfig and grows by the length of the
                    // whole array text, brackets and commas included.
                    DeviceConfig.getInstance(this.context2).setUploadedBytes(DeviceConfig.getInstance(this.context2).getUploadedBytes() + ((long) arr.toString().length()));
                }
            }
            AppMethodBeat.o(18805);
            return ok;
        } catch (Throwable t) {
            // Any exception is reported and the method returns false, leaving the records stored.
            ErrorReporter2.reportError(t);
        }
        AppMethodBeat.o(18805);
        return false;
    }

    public final boolean postPayload(String json) {
        AppMethodBeat.i(18811);
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(18811);
            return false;
        }
        try {
            String resp = null;
            // The JSON text is encoded as UTF-8 and gzip-compressed before KeyManager.unwrap turns
            // it into a pair.
            byte[] compressed = GzipUtils2.compress(json.getBytes("utf-8"));
            ByteArrayPair res = KeyManager.unwrap(KeyManager.getKeySource(), compressed);
            if (res == null) {
                AppMethodBeat.o(18811);
                return false;
            }
            String deviceIdObj = PayloadFormatter.format(DeviceIdHelper.getDeviceId(this.context2));
            // The pair's first part goes through ByteCipherHelper.encrypt with the formatted
            // device id's bytes, then Base64 with flag 0 (DEFAULT), then URL encoding so it can
            // sit in the URL.
            String param = URLEncoder.encode(Base64.encodeToString(ByteCipherHelper.encrypt(res.getFirst(), deviceIdObj.getBytes()), 0), "utf-8");
            String apiUrl = this.urlBuilder.buildUrl("p/1/r", param);
            // A null second part ends the call before anything is posted, even though the URL was
            // already built.
            if (res.getSecond() == null) {
                AppMethodBeat.o(18811);
                return false;
            }
            try {
                // A failed post is reported and leaves resp null, which the next check turns into
                // false.
                resp = postToServerForm(apiUrl, res.getSecond());
            } catch (Throwable t) {
                ErrorReporter2.reportError(t);
            }
            if (TextUtils.isEmpty(resp)) {
                AppMethodBeat.o(18811);
                return false;
            }
            try {
                // Only an integer response of 1 counts as success; any other value, a missing key
                // or unparseable JSON gives false.
                if (new JSONObject(resp).getInt("response") == 1) {
                    AppMethodBeat.o(18811);
                    return true;
                }
            } catch (Throwable t2) {
                ErrorReporter2.reportError(t2);
            }
            AppMethodBeat.o(18811);
            return false;
        } catch (Throwable t3) {
            ErrorReporter2.reportError(t3);
            AppMethodBeat.o(18811);
            return false;
        }
    }

    public final JSONArray appendJson(JSONArray arr, String json) {
        AppMethodBeat.i(18812);
        try {
            // Returns the same array; on a parse failure the error is reported and the array is
            // unchanged.
            arr.put(new JSONObject(json));
        } catch (Throwable t) {
            ErrorReporter2.reportError(t);
        }
        AppMethodBeat.o(18812);
        return arr;
    }

    public static Context getContext(UploadManager manager) {
        // Static accessor that the posted Runnables use to reach the context.
        return manager.context2;
    }

    public static boolean runUpload(UploadManager manager, boolean immediate) {
        AppMethodBeat.i(18814);
        // The result is uploadBatch's, which uploadIfDue uses to decide whether to save the upload
        // time.
        boolean runUpdateCheck = manager.uploadBatch(immediate);
        AppMethodBeat.o(18814);
        return runUpdateCheck;
    }
}
