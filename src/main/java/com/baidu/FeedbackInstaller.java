/*
 * Records app create and destroy timestamps in preferences and limits feedback uploads to ten
 * successes per 24-hour window. Constructing an instance makes the zip directory and submits a
 * background task. That task reads the window start and success count from the "uploadData" file,
 * resets or keeps them, and may call uploadFeedback. A successful upload calls saveUploadData,
 * which bumps the count and writes both values back in the same two-line format the loader reads.
 * The two timestamp histories are static and share no state with the instance.
 */
package com.baidu;

import com.google.gson.Gson;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import com.google.gson.reflect.TypeToken;

public class FeedbackInstaller {
    public Context context;
    /**
     * Start of the current upload window in epoch milliseconds; it stays 0 until the background
     * load sets it.
     */
    public long lastUploadTime = 0;
    /**
     * Successful uploads counted in the current window.
     */
    public int uploadCount = 0;

    /**
     * Construction starts an upload attempt, because initZipDir submits the background load.
     */
    public FeedbackInstaller(Context context) {
        AppMethodBeat.i(7873);
        this.context = context;
        initZipDir();
        AppMethodBeat.o(7873);
    }

    /**
     * Returns the stored list, newest first. It returns null when the key is missing, the value is
     * empty, or the JSON fails to parse; a parse failure is logged.
     */
    public static List<Long> getOnCreateTimes() {
        AppMethodBeat.i(7863);
        String json = AppPrefs.defaultLog.getString("onCreateTime", (String) null);
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(7863);
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
            // List<Long>.
            List<Long> list = (List) new Gson().fromJson(json, new TypeToken<List<Long>>() {
            }.getType());
            AppMethodBeat.o(7863);
            return list;
        } catch (Exception e) {
            Logger5.error("FeedbackInstaller", "getOnCreateTime error:" + json + "_" + e.getMessage());
            AppMethodBeat.o(7863);
            return null;
        }
    }

    public static List<Long> getOnDestroyTimes() {
        AppMethodBeat.i(7869);
        String json = AppPrefs.defaultLog.getString("onDestroyTime", (String) null);
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(7869);
            return null;
        }
        try {
            List<Long> list = (List) new Gson().fromJson(json, new TypeToken<List<Long>>() {
            }.getType());
            AppMethodBeat.o(7869);
            return list;
        } catch (Exception e) {
            Logger5.error("FeedbackInstaller", "getOnDestroyTime error:" + json + "_" + e.getMessage());
            AppMethodBeat.o(7869);
            return null;
        }
    }

    /**
     * Puts the current time at index 0 and drops the last entry once the list exceeds 10. For
     * example, a stored list of 10 grows to 11 and then trims back to 10, so only the newest ten
     * remain.
     */
    public static void recordCreateTime() {
        AppMethodBeat.i(7846);
        List<Long> onCreateTimes = getOnCreateTimes();
        if (onCreateTimes == null) {
            onCreateTimes = new ArrayList<>();
        }
        onCreateTimes.add(0, Long.valueOf(System.currentTimeMillis()));
        if (onCreateTimes.size() > 10) {
            onCreateTimes.remove(onCreateTimes.size() - 1);
        }
        AppPrefs.defaultLog.putString("onCreateTime", new Gson().toJson(onCreateTimes)).commit();
        AppMethodBeat.o(7846);
    }

    /**
     * Same capped, newest-first update as recordCreateTime, stored under "onDestroyTime" but saved
     * with apply rather than commit.
     */
    public static void recordDestroyTime() {
        AppMethodBeat.i(7857);
        List<Long> onDestroyTimes = getOnDestroyTimes();
        if (onDestroyTimes == null) {
            onDestroyTimes = new ArrayList<>();
        }
        onDestroyTimes.add(0, Long.valueOf(System.currentTimeMillis()));
        if (onDestroyTimes.size() > 10) {
            onDestroyTimes.remove(onDestroyTimes.size() - 1);
        }
        AppPrefs.defaultLog.putString("onDestroyTime", new Gson().toJson(onDestroyTimes)).apply();
        AppMethodBeat.o(7857);
    }

    /**
     * A time of 0 starts a fresh window at the current moment instead of storing 0.
     */
    public final void setState(long time, int count) {
        AppMethodBeat.i(7889);
        if (time == 0) {
            this.lastUploadTime = System.currentTimeMillis();
        } else {
            this.lastUploadTime = time;
        }
        this.uploadCount = count;
        AppMethodBeat.o(7889);
    }

    /**
     * The count is incremented in memory even when the file is absent. The file is rewritten only
     * if it already exists, as line one the window start and line two the count. On an exception
     * the writer is closed and the error logged.
     */
    public void saveUploadData() {
        AppMethodBeat.i(7910);
        this.uploadCount++;
        BufferedWriter bufferedWriter = null;
        try {
            File file = new File(FilePathManager.getInstance().filesPath("uploadData"));
            if (file.exists()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(String.valueOf(this.lastUploadTime));
                arrayList.add(String.valueOf(this.uploadCount));
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (int i = 0; i < arrayList.size(); i++) {
                    bufferedWriter.write((String) arrayList.get(i));
                    bufferedWriter.newLine();
                }
                bufferedWriter.flush();
                IoUtils4.closeQuietly((Closeable) bufferedWriter);
            }
        } catch (Exception e) {
            IoUtils4.closeQuietly((Closeable) bufferedWriter);
            Logger11.logException(e);
        }
        AppMethodBeat.o(7910);
    }

    /**
     * Runs on the ThreadPool2 executor, so the caller does not wait for file reads or the upload.
     */
    public final void loadStateAndUpload() {
        AppMethodBeat.i(7883);
        ThreadPool2.getExecutor().submit(new Runnable() {
            public void run() {
                AppMethodBeat.i(7929);
                File file = new File(FilePathManager.getInstance().filesPath("uploadData"));
                // A missing file is created and the state reset to now with a count of 0.
                if (!file.exists()) {
                    FileUtils8.createFile(file);
                    FeedbackInstaller.this.setState(0, 0);
                } else {
                    FileInputStream stream = null;
                    try {
                        stream = FileUtils8.openInputStream(file);
                        // An empty file also resets the state.
                        if (stream.available() == 0) {
                            FeedbackInstaller.this.setState(0, 0);
                        } else {
                            List<String> lines = FileUtils8.readLines(stream);
                            // Expects at least two lines holding a long and an int. A short or
                            // unparsable file is caught and logged, leaving the fields unchanged
                            // (0 on first load), so the window check below then treats the window
                            // as expired.
                            FeedbackInstaller.this.setState(Long.valueOf(lines.get(0)).longValue(), Integer.valueOf(lines.get(1)).intValue());
                        }
                    } catch (Exception e) {
                        Logger11.logException(e);
                    } finally {
                        IoUtils4.closeQuietly((Closeable) stream);
                    }
                }
                // 86400000 ms is 24 hours. Inside the window, an upload happens only while fewer
                // than 10 have succeeded; for example, a window started 3 hours ago with count 10
                // skips the upload. Once 24 hours have passed, a new window starts with count 0
                // and an upload follows.
                if (System.currentTimeMillis() - FeedbackInstaller.this.lastUploadTime < 86400000) {
                    if (FeedbackInstaller.this.uploadCount < 10) {
                        FeedbackInstaller.this.uploadFeedback();
                    }
                } else {
                    FeedbackInstaller.this.setState(0, 0);
                    FeedbackInstaller.this.uploadFeedback();
                }
                AppMethodBeat.o(7929);
            }
        });
        AppMethodBeat.o(7883);
    }

    /**
     * Creates the "zipfiles/" directory under the files path if needed, then triggers
     * loadStateAndUpload.
     */
    public final void initZipDir() {
        AppMethodBeat.i(7879);
        File file = new File(FilePathManager.getInstance().filesPath("zipfiles/"));
        if (!file.exists()) {
            FileUtils8.forceMkdir(file);
        }
        loadStateAndUpload();
        AppMethodBeat.o(7879);
    }

    /**
     * Only success reaches saveUploadData, so failed uploads are logged and never counted against
     * the daily limit.
     */
    public void uploadFeedback() {
        AppMethodBeat.i(7895);
        FeedbackUploader uploader = new FeedbackUploader(this.context);
        ResponseCallback2 callback = new ResponseCallback2() {
            public void handleSuccess(ResponseBody response) {
                AppMethodBeat.i(7618);
                FeedbackInstaller.this.saveUploadData();
                Logger5.info("FeedbackInstaller", "upload success");
                AppMethodBeat.o(7618);
            }

            @Override
            public void onFail(int code, String message) {
                AppMethodBeat.i(7610);
                Logger5.error("FeedbackInstaller", "upload error:" + message);
                AppMethodBeat.o(7610);
            }

            @Override
            public void onSuc(Object result) {
                AppMethodBeat.i(7624);
                handleSuccess((ResponseBody) result);
                AppMethodBeat.o(7624);
            }
        };
        uploader.upload(callback);
        AppMethodBeat.o(7895);
    }
}
