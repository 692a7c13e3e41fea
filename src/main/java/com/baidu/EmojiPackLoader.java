/*
 * Keeps one downloadable emoji invert pack up to date. requestUpdate posts the saved pack id and
 * version code, and both of its callbacks end in parseResponse. When the reply lists a pack,
 * downloadPack fetches it to the emoji_invert path with an InstallCallback carrying the ids and
 * report values. On state 3 with the worker paused, applyInstalledPack installs the file through
 * the cache manager, deletes it and writes "index;packId;versionCode" to the emoji_invert_id file,
 * which the next check reads back. Success is reported under id 2687 with startTime and failure
 * with failTime.
 */
package com.baidu;

import com.baidu.DownloadTask2.DownloadConfig;
import okhttp3.ResponseBody;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiPackLoader {

    /**
     * Carries the pack id, version code and both report values from downloadPack to the download's
     * state callback. downloadPack fills all four fields before the job runs.
     */
    public static class InstallCallback implements BaseWorker.StateListener {
        public long failTime;
        public int packId;
        public long startTime;
        public int versionCode;

        public InstallCallback() {
        }

        @Override
        public void onStateChanged(BaseWorker worker, int state) {
            AppMethodBeat.i(143710);
            // Only state 3 acts. With the worker paused the downloaded file is installed;
            // otherwise the attempt is reported with failTime. Every other state is ignored.
            if (state == 3 && worker.isPaused()) {
                EmojiPackLoader.applyInstalledPack(this.packId, this.versionCode, this.startTime, this.failTime);
            } else if (state == 3 && !worker.isPaused()) {
                ImeGlobal.abTestConfig.report((short) 2687, this.failTime);
            }
            AppMethodBeat.o(143710);
        }
    }

    public static void handleResponse(String[] responses, long startTime, long failTime) {
        AppMethodBeat.i(100659);
        parseResponse(responses, startTime, failTime);
        AppMethodBeat.o(100659);
    }

    public static void parseResponse(String[] responses, long startTime, long failTime) {
        AppMethodBeat.i(100593);
        // A null array comes from onFail and is reported as a failure right away.
        if (responses == null || responses.length == 0) {
            ImeGlobal.abTestConfig.report((short) 2687, failTime);
            AppMethodBeat.o(100593);
            return;
        }
        try {
            // Only the first response string is read. A missing or empty data array ends the check
            // with no report. Malformed JSON, a null string from a failed body read, or a first
            // element that is not an object (item is then null) throws and lands in the catch
            // below.
            JSONArray data = new JSONObject(responses[0]).optJSONArray("data");
            if (data != null && data.length() > 0) {
                JSONObject item = data.optJSONObject(0);
                // optInt gives 0 for any absent number, so a reply whose first item has only a
                // file still starts a download with id 0.
                downloadPack(item.optString("file"), item.optInt("id"), item.optInt("net_level"), startTime, failTime, item.optInt("version_code"));
            }
        } catch (Exception unused) {
            ImeGlobal.abTestConfig.report((short) 2687, failTime);
        }
        AppMethodBeat.o(100593);
    }

    public static String getInvertConfig() {
        AppMethodBeat.i(100627);
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("emoji_invert");
        AppMethodBeat.o(100627);
        return internalFilesPath;
    }

    public static void requestUpdate(final long startTime, final long failTime) {
        AppMethodBeat.i(100571);
        // The check body goes as a form post (as TemplateQuery's), run on the pool.
        ObservableWrapper.wrap(ApiClient2.postForm(buildCheckBody())).subscribeOn(ThreadPool2.getExecutor()).subscribe(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody responseBody) {
                AppMethodBeat.i(137635);
                onResponse(responseBody);
                AppMethodBeat.o(137635);
            }

            // If reading the body fails, a one-element array holding null is passed on, so
            // parseResponse reports the failure from its catch rather than from its empty-array
            // check.
            public void onResponse(ResponseBody responseBody) {
                String str;
                AppMethodBeat.i(137633);
                try {
                    str = new String(responseBody.bytes(), "UTF-8");
                } catch (IOException unused) {
                    str = null;
                }
                handleResponse(new String[]{str}, startTime, failTime);
                AppMethodBeat.o(137633);
            }

            @Override
            public void onFail(int code, String message) {
                AppMethodBeat.i(137630);
                handleResponse(null, startTime, failTime);
                AppMethodBeat.o(137630);
            }
        });
        AppMethodBeat.o(100571);
    }

    /**
     * Builds a cks list holding one object with the saved id and version_code. With no record yet,
     * loadVersionInfo gives {-1,-1,0}, so id is -1 and version_code is 0. If building throws, the
     * preset empty cks list is sent.
     */
    public static byte[] buildCheckBody() {
        AppMethodBeat.i(100580);
        String json = "{\"cks\":[]}";
        try {
            JSONObject checkItem = new JSONObject();
            int[] versionInfo = loadVersionInfo();
            checkItem.accumulate("id", Integer.valueOf(versionInfo[1]));
            checkItem.accumulate("version_code", Integer.valueOf(versionInfo[2]));
            JSONArray checkList = new JSONArray();
            checkList.put(checkItem);
            JSONObject body = new JSONObject();
            body.accumulate("cks", checkList);
            json = body.toString();
        } catch (JSONException unused) {
        }
        byte[] bytes = json.getBytes();
        AppMethodBeat.o(100580);
        return bytes;
    }

    public static String getInvertIdConfig() {
        AppMethodBeat.i(100632);
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("emoji_invert_id");
        AppMethodBeat.o(100632);
        return internalFilesPath;
    }

    /**
     * An empty or null URL returns quietly, with no failure report.
     */
    public static void downloadPack(String fileUrl, int packId, int netLevel, long startTime, long failTime, int versionCode) {
        AppMethodBeat.i(100624);
        if (TextUtils.isEmpty(fileUrl)) {
            AppMethodBeat.o(100624);
            return;
        }
        InstallCallback callback = new InstallCallback();
        callback.packId = packId;
        callback.startTime = startTime;
        callback.failTime = failTime;
        callback.versionCode = versionCode;
        DownloadConfig downloadConfig = new DownloadConfig(fileUrl, getInvertConfig());
        downloadConfig.resumable = false;
        DownloadJob downloadJob = new DownloadJob(AppConfig3.getApplication(), downloadConfig, (byte) 2, callback);
        downloadJob.setRange(netLevel, -1);
        downloadJob.setPaused(false);
        downloadJob.execute();
        AppMethodBeat.o(100624);
    }

    public static void applyInstalledPack(int packId, int versionCode, long startTime, long failTime) {
        AppMethodBeat.i(100611);
        // Any index above -1 counts as success. The downloaded file is deleted either way, so a
        // failed install needs a fresh download.
        int index = ImeGlobal.getCacheManager().installCell(getInvertConfig());
        FileUtil.deleteFile(getInvertConfig());
        if (index > -1) {
            saveVersionInfo(index, packId, versionCode);
            ImeGlobal.abTestConfig.report((short) 2687, startTime);
        } else {
            ImeGlobal.abTestConfig.report((short) 2687, failTime);
            // On failure, the sixth entry (index 5) of the INSTALLFILES array is prepared and
            // installed instead. It is recorded with pack id -1 and version 0, so the next check
            // sends the same values as a fresh install. Its index is saved even if that install
            // also returns -1.
            InputMethodService service = ImeGlobal.imeService;
            if (service != null) {
                String[] stringArray = service.getResources().getStringArray(R.array.INSTALLFILES);
                if (stringArray.length > 5) {
                    String[] files = {stringArray[5]};
                    FileUtils4.prepareFiles(ImeGlobal.imeService, files);
                    saveVersionInfo(ImeGlobal.getCacheManager().installCell(FilePathManager.getInstance().getInternalFilesPath(files[0])), -1, 0);
                } else {
                    // Without that entry, or without a running service, the record is reset to
                    // -1;-1;0.
                    saveVersionInfo(-1, -1, 0);
                }
            } else {
                saveVersionInfo(-1, -1, 0);
            }
        }
        AppMethodBeat.o(100611);
    }

    public static void saveVersionInfo(int index, int packId, int versionCode) {
        AppMethodBeat.i(100639);
        // For example, index 4, pack 12 and version 3 are written as the text "4;12;3".
        FileUtil.writeFile(getInvertIdConfig(), (index + ";" + packId + ";" + versionCode).getBytes());
        AppMethodBeat.o(100639);
    }

    // Returns {index, pack id, version code}.
    public static int[] loadVersionInfo() {
        AppMethodBeat.i(100656);
        // Falls back to {-1,-1,0} when the file is missing, empty or does not split into exactly
        // three parts. split drops trailing empty strings, so "4;12;" has two parts and also falls
        // back.
        int[] versionInfo = {-1, -1, 0};
        byte[] bytes = FileUtil.readFile(getInvertIdConfig(), false);
        if (bytes == null || bytes.length == 0) {
            AppMethodBeat.o(100656);
            return versionInfo;
        }
        String[] parts = new String(bytes).split(";");
        if (parts == null || parts.length != 3) {
            AppMethodBeat.o(100656);
            return versionInfo;
        }
        // Fields are parsed left to right and a bad one stops the rest, so "4;x;3" yields
        // {4,-1,0}.
        try {
            versionInfo[0] = Integer.parseInt(parts[0]);
            versionInfo[1] = Integer.parseInt(parts[1]);
            versionInfo[2] = Integer.parseInt(parts[2]);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(100656);
        return versionInfo;
    }
}
