/*
 * Keeps a local store of music files keyed by integer id. Downloads land as plain files under
 * getStorageDirectory(), are AES-encrypted into getCacheDirectory(), and are decrypted back into
 * getStorageDirectory() when a path is requested. Two SparseArrays record the encrypted and plain
 * copies, and every read or write of them goes through the ARMusicManager.class monitor.
 * fetchMusicList sets listLoading and waits for the network through MusicListCallback, which posts
 * downloadMusics to the "encrypt" HandlerThread; getMusicPath spins until that flag clears.
 * prepareMaterial downloads a material's missing music in parallel and reports once, and usage
 * records collect in reportStore until release uploads them.
 */
package com.baidu;

import com.google.gson.Gson;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.network.util.NetworkStateReceiver;
import com.baidu.util.Base64Encoder;
import com.baidu.util.ChiperEncrypt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ARMusicManager {
    /**
     * Static so uploadRecords can run without an instance; every construction replaces it with a
     * fresh report that holds an empty record list.
     */
    public static UsageReport reportStore;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance; release
     * sets it back to null.
     */
    public volatile static ARMusicManager instance = null;
    /**
     * Maps music id to the path of its encrypted copy; loadCurrentMusicList rebuilds it from disk
     * and encryptAndStore adds to it.
     */
    public SparseArray<String> currentMusicPaths;
    /**
     * Maps music id to a plain copy under getStorageDirectory(); it starts empty and
     * MusicListCallback.onUnavailable clears it.
     */
    public SparseArray<String> decryptedPaths;
    /**
     * Volatile because getMusicPath spins on it on the caller's thread while the work thread and
     * network callbacks clear it.
     */
    public volatile boolean listLoading;
    public ChiperEncrypt cipher;
    /**
     * Set to null by release; callers test for null before posting.
     */
    public Handler workHandler;
    public HandlerThread workThread;

    public ARMusicManager() {
        AppMethodBeat.i(139731);
        this.listLoading = false;
        // Reuses the shared cipher when one exists; otherwise builds and initialises its own, so
        // AESEncrypt and AESDecrypt always have a ready cipher.
        ChiperEncrypt chiperEncrypt = AppConfig3.cipher;
        if (chiperEncrypt != null) {
            this.cipher = chiperEncrypt;
        } else {
            this.cipher = new ChiperEncrypt();
            this.cipher.ChiperInit();
        }
        // Both directories must exist before loadCurrentMusicList scans the encrypted one and
        // before any download writes into the plain one.
        FileUtils8.forceMkdir(new File(getCacheDirectory()));
        FileUtils8.forceMkdir(new File(getStorageDirectory()));
        loadCurrentMusicList();
        this.decryptedPaths = new SparseArray<>();
        // A single background thread, so posted list refreshes run one after another.
        this.workThread = new HandlerThread("encrypt");
        this.workThread.start();
        this.workHandler = new Handler(this.workThread.getLooper());
        reportStore = new UsageReport();
        // The subscriber id is Base64-encoded as UTF-8 and attached only when non-empty; otherwise
        // the report carries no id.
        if (!TextUtils.isEmpty(PermissionHelper.cachedSubscriberId)) {
            reportStore.setEncodedId(Base64Encoder.B64Encode(PermissionHelper.cachedSubscriberId, "UTF-8"));
        }
        reportStore.setRecords(new ArrayList());
        AppMethodBeat.o(139731);
    }

    /**
     * Double-checked locking: the second null test inside the class monitor stops two threads from
     * each building an instance; the catch only closes the trace before rethrowing.
     */
    public static ARMusicManager getInstance() {
        AppMethodBeat.i(139727);
        if (instance == null) {
            synchronized (ARMusicManager.class) {
                try {
                    if (instance == null) {
                        instance = new ARMusicManager();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(139727);
                    throw th;
                }
            }
        }
        ARMusicManager current = instance;
        AppMethodBeat.o(139727);
        return current;
    }

    /**
     * Static pass-throughs let MusicListCallback, ListRefreshRunnable and the anonymous callbacks
     * reach this instance's members; setListLoading returns the value it stored.
     */
    public static String accessDecryptMusic(ARMusicManager manager, int id) {
        AppMethodBeat.i(139760);
        String path = manager.decryptMusic(id);
        AppMethodBeat.o(139760);
        return path;
    }

    public static SparseArray getDecryptedPaths(ARMusicManager manager) {
        return manager.decryptedPaths;
    }

    public static Handler getWorkHandler(ARMusicManager manager) {
        return manager.workHandler;
    }

    public static void accessDownloadMusics(ARMusicManager manager, List list) {
        AppMethodBeat.i(139761);
        manager.downloadMusics(list);
        AppMethodBeat.o(139761);
    }

    public static boolean setListLoading(ARMusicManager manager, boolean loading) {
        manager.listLoading = loading;
        return loading;
    }

    public static void accessDownloadMusic(ARMusicManager manager, Integer id, String url) {
        AppMethodBeat.i(139762);
        manager.downloadMusic(id, url);
        AppMethodBeat.o(139762);
    }

    /**
     * Replaces currentMusicPaths with a new map built from the encrypted directory and returns it;
     * a missing directory yields an empty map.
     */
    public final SparseArray<String> loadCurrentMusicList() {
        AppMethodBeat.i(139732);
        this.currentMusicPaths = new SparseArray<>();
        File file = new File(getCacheDirectory());
        if (!file.isDirectory()) {
            SparseArray<String> paths = this.currentMusicPaths;
            AppMethodBeat.o(139732);
            return paths;
        }
        File[] listFiles = file.listFiles();
        if (listFiles.length > 0) {
            for (File child : listFiles) {
                try {
                    // Only files named by a bare integer count, e.g. a 2048-byte readable file
                    // "17" becomes key 17; a name like "17.mp3" throws NumberFormatException, is
                    // logged and skipped.
                    int parseInt = Integer.parseInt(child.getName());
                    if (child.canRead() && child.length() > 0) {
                        this.currentMusicPaths.append(parseInt, child.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger5.moduleInfo("ARLOG", "ARMusicManager", "loadCurrentMusicList : " + this.currentMusicPaths);
        SparseArray<String> paths = this.currentMusicPaths;
        AppMethodBeat.o(139732);
        return paths;
    }

    /**
     * True only when an encrypted copy is registered; a plain copy alone does not count.
     */
    public boolean hasMusic(int i) {
        AppMethodBeat.i(139730);
        boolean z = lockedGet(this.currentMusicPaths, i) != null;
        AppMethodBeat.o(139730);
        return z;
    }

    /**
     * Adds a record with flag 0 and a timestamp in whole seconds (e.g. 1700000123456 ms becomes
     * 1700000123); nothing happens when no report exists.
     */
    public synchronized void recordReport(int i) {
        AppMethodBeat.i(139750);
        if (reportStore != null) {
            List<UsageReport.Record> records = reportStore.getRecords();
            UsageReport.Record record = new UsageReport.Record();
            record.setId(i);
            record.setFlag(0);
            record.setTimestamp(System.currentTimeMillis() / 1000);
            records.add(record);
        }
        AppMethodBeat.o(139750);
    }

    /**
     * Sends the whole report, id and all records, as JSON on ThreadPool2's executor; with no
     * records it returns without a request, and both outcomes of the request are ignored.
     */
    public static void uploadRecords() {
        AppMethodBeat.i(139748);
        if (CollectionUtils2.isEmpty(reportStore.getRecords())) {
            AppMethodBeat.o(139748);
            return;
        }
        EmotionApiHelper.reportMusicUsage(new Gson().toJson(reportStore)).observeOn(ThreadPool2.getExecutor()).enqueue(new ResponseCallback2<ReportResponse>() {
            @Override
            public void onSuc(ReportResponse response) {
                AppMethodBeat.i(138163);
                handleResponse(response);
                AppMethodBeat.o(138163);
            }

            @Override
            public void onFail(int i, String str) {
            }

            void handleResponse(ReportResponse response) {
            }
        });
        AppMethodBeat.o(139748);
    }

    /**
     * The flag is raised first so getMusicPath starts waiting at once; an empty list clears it
     * straight away, otherwise downloadMusics or MusicListCallback.onUnavailable clears it later.
     */
    public void fetchMusicList(final List<Integer> list) {
        AppMethodBeat.i(139745);
        this.listLoading = true;
        if (CollectionUtils2.isEmpty(list)) {
            this.listLoading = false;
            AppMethodBeat.o(139745);
        } else {
            NetworkStateReceiver.requestNetworkState(new MusicListCallback(this, list));
            AppMethodBeat.o(139745);
        }
    }

    /**
     * Fetches item metadata for the ids; on failure or a malformed response listLoading is
     * cleared, otherwise the per-id work is posted to the work thread.
     */
    public final void downloadMusics(final List<Integer> list) {
        AppMethodBeat.i(139746);
        EmotionApiHelper.fetchMusicItemsAsync(list).enqueue(new ResponseCallback2<List<MusicItem>>() {
            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(138259);
                ARMusicManager.this.listLoading = false;
                AppMethodBeat.o(138259);
            }

            @Override
            public void onSuc(List<MusicItem> stickers) {
                AppMethodBeat.i(138261);
                handleStickers(stickers);
                AppMethodBeat.o(138261);
            }

            void handleStickers(final List<MusicItem> stickers) {
                AppMethodBeat.i(138260);
                try {
                    // Items are paired with ids by position, so a response of a different length
                    // is discarded rather than risk mismatching them.
                    if (stickers.size() != list.size()) {
                        ARMusicManager.this.listLoading = false;
                    } else if (ARMusicManager.this.workHandler != null) {
                        ARMusicManager.this.workHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                AppMethodBeat.i(138262);
                                // For each id with a non-empty URL, a plain copy is first
                                // decrypted from any encrypted one, then a download starts only if
                                // no encrypted copy exists yet.
                                for (int i = 0; i < list.size(); i++) {
                                    if (!TextUtils.isEmpty(stickers.get(i).getUrl())) {
                                        ARMusicManager.accessDecryptMusic(ARMusicManager.this, list.get(i).intValue());
                                        ARMusicManager.accessDownloadMusic(ARMusicManager.this, list.get(i), stickers.get(i).getUrl());
                                    }
                                }
                                // Cleared once the downloads are queued, not when they finish,
                                // since downloadMusic only enqueues its request.
                                ARMusicManager.this.listLoading = false;
                                AppMethodBeat.o(138262);
                            }
                        });
                    }
                } catch (Exception e) {
                    ARMusicManager.this.listLoading = false;
                    e.printStackTrace();
                }
                AppMethodBeat.o(138260);
            }
        });
        AppMethodBeat.o(139746);
    }

    /**
     * Returns at once when an encrypted copy is already registered; otherwise downloads into
     * getStorageDirectory() under the id as file name.
     */
    public final void downloadMusic(final Integer num, String str) {
        AppMethodBeat.i(139747);
        if (!TextUtils.isEmpty(lockedGet(this.currentMusicPaths, num.intValue()))) {
            AppMethodBeat.o(139747);
            return;
        }
        final String absolutePath = new File(getStorageDirectory(), String.valueOf(num)).getAbsolutePath();
        EmotionApiHelper.downloadFileWithKey(str, absolutePath).observeOn(ThreadPool2.getExecutor()).enqueue(new ResponseCallback2<Boolean>() {
            @Override
            public void onFail(int i, String str2) {
                AppMethodBeat.i(137964);
                Logger5.error("ARLOG", "ARMusicManagerdownload music id fail = " + absolutePath + "code = " + i + " , message = " + str2);
                AppMethodBeat.o(137964);
            }

            @Override
            public void onSuc(Boolean bool) {
                AppMethodBeat.i(137966);
                handleDownload(bool);
                AppMethodBeat.o(137966);
            }

            void handleDownload(Boolean bool) {
                AppMethodBeat.i(137965);
                if (bool.booleanValue()) {
                    Logger5.info("ARLOG", "ARMusicManagerdownload music id success = " + absolutePath);
                    // Uses the current singleton rather than this, so the file is recorded by
                    // whichever instance is live when the download completes.
                    ARMusicManager.getInstance().encryptAndStore(num.intValue(), absolutePath);
                    Logger5.info("ARLOG", "ARMusicManagerstart encrypt");
                }
                AppMethodBeat.o(137965);
            }
        });
        AppMethodBeat.o(139747);
    }

    /**
     * Returns null when the network type is unknown. Otherwise it waits for a running list
     * refresh, then returns the registered plain copy, else decrypts the encrypted copy, else
     * null.
     */
    public String getMusicPath(int i) {
        AppMethodBeat.i(139744);
        NetworkStateReceiver.requestNetworkState(null);
        if (!NetworkUtil.isNetworkTypeKnown()) {
            Logger5.moduleInfo("ARLOG", "ARMusicManager", "requestDecryptMusics network is not connected");
            AppMethodBeat.o(139744);
            return null;
        }
        // wait until a running list refresh has finished
        while (this.listLoading) {
        }
        // Unlike decryptMusic, this branch does not check that the plain file still exists on
        // disk.
        String str = lockedGet(this.decryptedPaths, i);
        if (str != null) {
            AppMethodBeat.o(139744);
            return str;
        } else if (lockedGet(this.currentMusicPaths, i) == null) {
            AppMethodBeat.o(139744);
            return null;
        } else {
            String path = decryptMusic(i);
            AppMethodBeat.o(139744);
            return path;
        }
    }

    /**
     * Exact match on the parent directory, so a file in a subdirectory of the music directory
     * returns false.
     */
    public boolean isInMusicDir(String str) {
        AppMethodBeat.i(139749);
        if (new File(str).getParentFile().getAbsolutePath().equals(getStorageDirectory())) {
            AppMethodBeat.o(139749);
            return true;
        }
        AppMethodBeat.o(139749);
        return false;
    }

    /**
     * With no music ids the callback gets true synchronously on the caller's thread; otherwise the
     * work moves to ThreadPool2's executor and the callback fires later.
     */
    public void prepareMaterial(final ARMaterial material, final ResultCallback13<Boolean> callback) {
        AppMethodBeat.i(139753);
        final List<Integer> materialMusicIds = getMaterialMusicIds(material);
        if (!CollectionUtils2.isEmpty(materialMusicIds)) {
            ThreadPool2.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(139759);
                    ARMusicManager.this.downloadMaterialMusics(material, materialMusicIds, callback);
                    AppMethodBeat.o(139759);
                }
            });
        } else {
            callback.onResult(true);
        }
        AppMethodBeat.o(139753);
    }

    /**
     * Collects the id and URL of every music item not yet held locally, downloads them all in
     * parallel, and calls the callback exactly once with the combined result.
     */
    public final void downloadMaterialMusics(final ARMaterial material, List<Integer> ids, final ResultCallback13<Boolean> callback) {
        AppMethodBeat.i(139755);
        final SparseArray<String> pendingUrls = new SparseArray<>();
        EmotionApiHelper.fetchMusicItems(ids).enqueue(new ResponseCallback2<ApiResponse5<List<MusicItem>>>() {
            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(133439);
                callback.onResult(false);
                AppMethodBeat.o(133439);
            }

            @Override
            public void onSuc(ApiResponse5<List<MusicItem>> result) {
                AppMethodBeat.i(133441);
                handleMusicItems(result);
                AppMethodBeat.o(133441);
            }

            void handleMusicItems(ApiResponse5<List<MusicItem>> result) {
                AppMethodBeat.i(133440);
                if (result != null) {
                    List<MusicItem> items = result.data;
                    if (items != null && !CollectionUtils2.isEmpty(items)) {
                        for (MusicItem item : items) {
                            // Any item with flag 1 marks the material as having music, whether or
                            // not it needs downloading.
                            if (item.getFlag() == 1) {
                                material.setMusicFlag(true);
                            }
                            // A missing item with a URL is queued. Any item with an empty URL,
                            // even one already held, reports false and abandons the rest. A held
                            // item with a URL is skipped.
                            if (!ARMusicManager.this.hasMusic(item.getId()) && !TextUtils.isEmpty(item.getUrl())) {
                                pendingUrls.put(item.getId(), item.getUrl());
                                continue;
                            }
                            if (TextUtils.isEmpty(item.getUrl())) {
                                callback.onResult(false);
                                AppMethodBeat.o(133440);
                                return;
                            }
                        }
                    }
                }
                // Also reached when the response or its data is null or empty, which counts as
                // success.
                if (pendingUrls.size() == 0) {
                    callback.onResult(true);
                    AppMethodBeat.o(133440);
                    return;
                }
                // Counts outstanding downloads: with 3 pending and one failing, onFinished takes
                // remaining 3→2→1→0 and the last call reports false.
                final AtomicInteger remaining = new AtomicInteger(pendingUrls.size());
                final AtomicBoolean allSucceeded = new AtomicBoolean(true);
                // The same internal cache "ar_m" directory that getStorageDirectory() returns, so
                // these files are where decryptMusic writes plain copies.
                String storageDir = FilePathManager.getInstance().getInternalCachePath("ar_m");
                for (int i = 0; i < pendingUrls.size(); i++) {
                    final int musicId = pendingUrls.keyAt(i);
                    final String url = pendingUrls.valueAt(i);
                    final String absolutePath = new File(storageDir, String.valueOf(musicId)).getAbsolutePath();
                    FileDownloader.Request request = new FileDownloader.Request(url);
                    // Overwrite replaces a stale file under the same id, and resume lets the
                    // downloader continue a partial one.
                    request.setOverwrite(true);
                    request.setResume(true);
                    request.setTarget(new File(absolutePath));
                    request.setCallback(new FileDownloader.Callback() {
                        @Override
                        public void onFail(int code, String message) {
                            AppMethodBeat.i(135825);
                            Logger5.error("ARLOG", "ARMusicManagerdownload music failed : " + musicId + ":" + url);
                            onFinished(false);
                            AppMethodBeat.o(135825);
                        }

                        @Override
                        public void onSuc(FileDownloader.Result downloadResult) {
                            AppMethodBeat.i(135826);
                            if (downloadResult.isSuccess()) {
                                Logger5.info("ARLOG", "ARMusicManagerdownload music success : " + musicId + ":" + url);
                                ARMusicManager.getInstance().encryptAndStore(musicId, absolutePath);
                            }
                            onFinished(downloadResult.isSuccess());
                            AppMethodBeat.o(135826);
                        }

                        // reports the overall result once every pending download has finished
                        public final void onFinished(boolean success) {
                            AppMethodBeat.i(135827);
                            if (!success) {
                                allSucceeded.set(false);
                            }
                            if (remaining.decrementAndGet() == 0) {
                                callback.onResult(allSucceeded.get());
                            }
                            AppMethodBeat.o(135827);
                        }

                        @Override
                        public void onProgress(long current, long total, boolean done) {
                        }
                    });
                    FileDownloader.getInstance().download(request);
                }
                AppMethodBeat.o(133440);
            }
        });
        AppMethodBeat.o(139755);
    }

    /**
     * Returns the material's ids, or an immutable empty list when CollectionUtils2 reports them
     * empty.
     */
    public final List<Integer> getMaterialMusicIds(ARMaterial material) {
        AppMethodBeat.i(139757);
        if (CollectionUtils2.isEmpty(material.getMusicIds())) {
            List<Integer> emptyList = Collections.emptyList();
            AppMethodBeat.o(139757);
            return emptyList;
        }
        List<Integer> ids = CollectionUtils2.isEmpty(material.getMusicIds()) ? Collections.emptyList() : material.getMusicIds();
        AppMethodBeat.o(139757);
        return ids;
    }

    /**
     * Registers the plain file, then encrypts it into getCacheDirectory() under the id and
     * registers the encrypted copy, all under the class monitor.
     */
    public void encryptAndStore(int i, String str) {
        AppMethodBeat.i(139735);
        synchronized (ARMusicManager.class) {
            // Recorded before encryption, so the downloaded plain file can be served even if
            // encrypting or writing fails.
            this.decryptedPaths.append(i, str);
            try {
                byte[] plain = FileUtils8.readFileBytes(str);
                if (plain != null) {
                    byte[] encrypted = this.cipher.AESEncrypt(plain);
                    File file = new File(getCacheDirectory(), String.valueOf(i));
                    // The encrypted copy is registered only when the write reports success; any
                    // exception is swallowed and leaves only the plain mapping.
                    if (FileUtils8.writeBytesToFile(encrypted, file.getAbsolutePath())) {
                        this.currentMusicPaths.append(i, file.getAbsolutePath());
                    }
                }
            } catch (Exception ignored) {
            }
        }
        AppMethodBeat.o(139735);
    }

    /**
     * Reads under the same class monitor that guards every mutation of both maps, so a lookup
     * never overlaps a SparseArray update.
     */
    private static String lockedGet(SparseArray<String> paths, int i) {
        synchronized (ARMusicManager.class) {
            return paths.get(i);
        }
    }

    /**
     * Directory for encrypted copies, the internal files path for "ar_m".
     */
    public final String getCacheDirectory() {
        AppMethodBeat.i(139733);
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("ar_m");
        AppMethodBeat.o(139733);
        return internalFilesPath;
    }

    /**
     * Directory for plain copies, the internal cache path for "ar_m"; release deletes it.
     */
    public final String getStorageDirectory() {
        AppMethodBeat.i(139734);
        String internalCachePath = FilePathManager.getInstance().getInternalCachePath("ar_m");
        AppMethodBeat.o(139734);
        return internalCachePath;
    }

    /**
     * Returns a usable plain path. A registered one is reused only if the file still exists;
     * otherwise the encrypted copy is decrypted into getStorageDirectory(). Null when no encrypted
     * copy exists or reading, decrypting or writing fails.
     */
    public final String decryptMusic(int i) {
        AppMethodBeat.i(139737);
        String str = lockedGet(this.decryptedPaths, i);
        // The existence check covers plain files deleted by release while their mapping survives,
        // so such an id is decrypted again.
        if (str != null && new File(str).exists()) {
            AppMethodBeat.o(139737);
            return str;
        } else if (lockedGet(this.currentMusicPaths, i) == null) {
            AppMethodBeat.o(139737);
            return null;
        } else {
            synchronized (ARMusicManager.class) {
                try {
                    byte[] encrypted = FileUtils8.readFileBytes(this.currentMusicPaths.get(i));
                    if (encrypted != null) {
                        byte[] decrypted = this.cipher.AESDecrypt(encrypted);
                        File file = new File(getStorageDirectory(), String.valueOf(i));
                        if (!FileUtils8.writeBytesToFile(decrypted, file.getAbsolutePath())) {
                            AppMethodBeat.o(139737);
                            return null;
                        }
                        // SparseArray.append overwrites an existing key, so a stale path for this
                        // id is replaced.
                        this.decryptedPaths.append(i, file.getAbsolutePath());
                        Logger5.moduleInfo("ARLOG", "ARMusicManager", "decryptMusic id :" + i);
                        String absolutePath = file.getAbsolutePath();
                        AppMethodBeat.o(139737);
                        return absolutePath;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(139737);
                return null;
            }
        }
    }

    /**
     * Reads the id back from a file name, e.g. ".../ar_m/17" gives 17, while ".../song.mp3" gives
     * 0.
     */
    public static int parseIdFromPath(String str) {
        int i;
        AppMethodBeat.i(139751);
        File file = new File(str);
        try {
            i = Integer.valueOf(file.getName()).intValue();
        } catch (NumberFormatException ignored) {
            i = 0;
        }
        AppMethodBeat.o(139751);
        return i;
    }

    /**
     * Tears down this instance. It deletes the plain copies but keeps the encrypted ones, stops
     * the work thread, uploads records and clears the singleton so the next getInstance rebuilds
     * everything from disk.
     */
    public void release() {
        AppMethodBeat.i(139739);
        FileUtils8.forceDelete(getStorageDirectory());
        this.workHandler.removeCallbacksAndMessages(null);
        // Null makes MusicListCallback.onAvailable and downloadMusics skip posting after release.
        this.workHandler = null;
        this.workThread.quit();
        // Also releases any caller still spinning in getMusicPath.
        this.listLoading = false;
        uploadRecords();
        if (instance != null) {
            synchronized (ARMusicManager.class) {
                try {
                    instance = null;
                } catch (Throwable th) {
                    AppMethodBeat.o(139739);
                    throw th;
                }
            }
        }
        AppMethodBeat.o(139739);
    }
}
