/*
 * Fetches a ukey response, decrypts it into JSON and downloads the files it lists. fetchUkey
 * enqueues the request on a background pool, and handleResponse collects entries through the store
 * and starts one download per entry, counting them in pendingCount. Each download result comes
 * back through this object's own toUI, which commits the store after the last success or, on a
 * failure, stops the downloads, releases the store and deletes the local files. The download
 * outcome reaches the listener with code 109; request or parse outcomes use code 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;

/**
 * 拉取ukey以及ukey对应的文件列表
 */
public class UkeyLoader implements UiCallback {

    /**
     * Set after the first code 109 report, so later download results do not notify the listener
     * again.
     */
    public volatile boolean notified;
    public UiCallback listener;
    public final CacheKeyParser store;
    public ApiCall<ResponseBody> ukeyTask;
    public ArrayList<BackupBase.FileEntry> files;
    /**
     * Downloads still awaited; handleResponse adds one per started download, and each successful
     * result in toUI takes one away.
     */
    public volatile AtomicInteger pendingCount;
    /**
     * Handles of the started downloads so a failure or cancelTasks can stop them; toUI sets it to
     * null after stopping them on failure.
     */
    public ArrayList<Pausable> tasks;

    public UkeyLoader(UiCallback listener, CacheKeyParser store) {
        AppMethodBeat.i(70484);
        this.notified = false;
        this.listener = listener;
        this.store = store;
        this.pendingCount = new AtomicInteger(0);
        // The call is built once here from the ukey present at construction; fetchUkey only
        // enqueues it.
        this.ukeyTask = AccountService3.getInstance().createCall("ukey", "ukey", getUkeyBytes());
        AppMethodBeat.o(70484);
    }

    public byte[] getUkeyBytes() {
        AppMethodBeat.i(70496);
        String str = AccountService3.getInstance().getUkey();
        if (str == null) {
            AppMethodBeat.o(70496);
            return null;
        }
        byte[] bytes = str.getBytes();
        AppMethodBeat.o(70496);
        return bytes;
    }

    /**
     * 拉取所需ukey，以及ukey所对应的资源信息
     */
    public ApiCall<ResponseBody> fetchUkey() {
        AppMethodBeat.i(70492);
        if (ukeyTask != null) {
            ukeyTask.runOn(ThreadPools.background()).enqueue(new RequestCallback() {
                public void onResult(ResponseBody responseBody) {
                    AppMethodBeat.i(140276);
                    try {
                        byte[] bytes = null;
                        if (responseBody != null) {
                            bytes = responseBody.bytes();
                        }
                        handleResponse(bytes);
                    } catch (Exception e) {
                        // Any exception while reading or handling the body releases the store,
                        // deletes the local files and reports false with code 0; without a store
                        // only the report is sent.
                        if (store != null) {
                            store.release();
                            deleteFiles(true);
                        }
                        if (listener != null) {
                            listener.toUI(0, new String[]{String.valueOf(false)});
                        }
                    }
                    AppMethodBeat.o(140276);
                }

                // A failed request reports false with the error code and leaves the store and
                // files untouched.
                @Override
                public void onFail(int i, String str) {
                    AppMethodBeat.i(140275);
                    if (listener != null) {
                        listener.toUI(0, new String[]{String.valueOf(false), "" + i});
                    }
                    AppMethodBeat.o(140275);
                }

                @Override
                public void onSuc(Object obj) {
                    AppMethodBeat.i(140277);
                    onResult((ResponseBody) obj);
                    AppMethodBeat.o(140277);
                }
            });
        }
        ApiCall<ResponseBody> apiCall = ukeyTask;
        AppMethodBeat.o(70492);
        return apiCall;
    }

    /**
     * Receives each download result, where params[0] "true" means success. With two files,
     * pendingCount starts at 2; the first success leaves 1 and returns early, and the second
     * leaves 0, so the store is committed and released and true is reported. Null or non-true
     * params stop every download and drop the task list, then the store is released, the files are
     * deleted and false is reported.
     */
    @Override
    public void toUI(int what, String[] params) {
        AppMethodBeat.i(70547);
        String[] strArr = new String[]{String.valueOf(false)};
        if (this.store != null) {
            if (params != null && params.length > 0 && String.valueOf(true).equals(params[0])) {
                this.pendingCount.getAndDecrement();
                if (pendingCount.get() > 0) {
                    // 有子任务尚未完成
                    AppMethodBeat.o(70547);
                    return;
                } else if (deleteFiles(false)) {
                    strArr[0] = String.valueOf(true);
                    store.commit();
                    store.release();
                }
            } else {
                synchronized (this) {
                    if (this.tasks != null) {
                        for (Pausable task : this.tasks) {
                            task.stop();
                        }
                        this.tasks = null;
                    }
                }
            }
            if (strArr[0].equals(String.valueOf(false))) {
                this.store.release();
                deleteFiles(true);
            }
        }
        if (this.listener != null && !notified) {
            this.listener.toUI(109, strArr);
            notified = true;
        }
        AppMethodBeat.o(70547);
    }

    public void handleResponse(byte[] result) throws Exception {
        AppMethodBeat.i(70520);
        String[] serverData = new String[]{String.valueOf(false)};
        if (this.store != null) {
            boolean handled = false;
            if (result != null && result.length > 0) {
                try {
                    // The cipher is created on first use, then the body is decrypted and read as
                    // UTF-8 JSON.
                    if (AppConfig3.cipher == null) {
                        AppConfig3.initCipher();
                    }
                    result = AppConfig3.cipher.AESB64Decrypt(result);
                    String jsonStr = new String(result, "UTF-8");
                    JSONObject json = new JSONObject(jsonStr);
                    if (this.files == null) {
                        this.files = new ArrayList<>();
                    }
                    String vkPath = BackupBase.FileNames.vkwordPath();
                    String statPath = BackupBase.FileNames.usrinfoStatPath();
                    store.collectFile(json, "vkword.txt", vkPath, this.files);
                    store.collectFile(json, "usrinfo_stat.ini", statPath, this.files);
                    int len = this.files.size();
                    // The counter restarts at zero and counts each download before it starts; the
                    // method then returns without notifying, leaving the result to toUI.
                    if (len > 0) {
                        this.pendingCount.set(0);
                        this.tasks = new ArrayList<>();
                        for (BackupBase.FileEntry entry : this.files) {
                            this.pendingCount.getAndIncrement();
                            Pausable task = startDownload(entry.key, entry.path);
                            this.tasks.add(task);
                        }
                        // 结果由各下载任务的回调经 toUI 通知
                        AppMethodBeat.o(70520);
                        return;
                    } else {
                        serverData[0] = String.valueOf(true);
                    }
                    handled = true;
                } catch (JSONException e) {
                } catch (UnsupportedEncodingException e2) {
                }
            }
            // JSON and encoding errors are swallowed, and a null or empty body skips parsing; both
            // leave handled false, so the store is released, files deleted and false reported with
            // code 0. Other exceptions propagate to the catch in fetchUkey.
            if (!handled && serverData[0].equals(String.valueOf(false))) {
                this.store.release();
                deleteFiles(true);
            }
        }

        if (this.listener != null && this.pendingCount.get() <= 0) {
            this.listener.toUI(0, serverData);
        }
        AppMethodBeat.o(70520);
    }

    /**
     * Checks the file at path against md5Key through RequestManager and turns the answer into a
     * code 109 toUI call: true sends true with the path, false deletes the file and sends false
     * with the path, a null path sends only false, and a failed request sends null params, which
     * toUI treats as failure.
     */
    public final Pausable startDownload(final String md5Key, final String path) {
        AppMethodBeat.i(70522);
        Pausable checkWithConfig = RequestManager.checkWithConfig(md5Key, path).enqueue(new RequestCallback() {
            public void onResult(Boolean bool) {
                AppMethodBeat.i(115499);
                String[] strArr = new String[]{String.valueOf(false)};
                if (path != null) {
                    if (bool.booleanValue()) {
                        strArr[0] = String.valueOf(true);
                    } else {
                        FileUtil.deleteFile(path);
                    }
                    strArr = new String[]{strArr[0], path};
                }
                UkeyLoader.this.toUI(109, strArr);
                AppMethodBeat.o(115499);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(115493);
                UkeyLoader.this.toUI(109, null);
                AppMethodBeat.o(115493);
            }

            @Override
            public void onSuc(Object obj) {
                AppMethodBeat.i(115503);
                onResult((Boolean) obj);
                AppMethodBeat.o(115503);
            }
        });
        AppMethodBeat.o(70522);
        return checkWithConfig;
    }

    /**
     * Returns false when no entries exist and true otherwise, whether or not a file was removed;
     * only with isLocal true are existing files at the entry paths deleted.
     */
    public final synchronized boolean deleteFiles(boolean isLocal) {
        AppMethodBeat.i(70528);
        if (this.files == null || this.files.size() <= 0) {
            AppMethodBeat.o(70528);
            return false;
        }
        for (BackupBase.FileEntry entry : this.files) {
            File file = new File(entry.path);
            if (file.exists() && isLocal) {
                file.delete();
            }
        }
        AppMethodBeat.o(70528);
        return true;
    }

    /**
     * Stops every started download but keeps the list and sends no report to the listener.
     */
    public synchronized void cancelTasks() {
        AppMethodBeat.i(70531);
        if (this.tasks != null) {
            for (Pausable task : this.tasks) {
                task.stop();
            }
        }
        AppMethodBeat.o(70531);
    }
}
