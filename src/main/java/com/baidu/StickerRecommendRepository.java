/*
 * Supplies the recommended sticker tab list and the recent and collected sticker state.
 * addListener loads both stores and the JSON cache file on an IO thread. On the main thread,
 * dispatchResult either hands the cached list to the callback or, when it is empty, forces a
 * StickerRecommendFetcher fetch whose result is delivered and then cached in the background.
 * Fetches are throttled by a timestamp in AppPrefs, and reads and writes of the cache file hold
 * the static LOCK. The TaskQueue methods forward ImageItem queries and edits to the two stores.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StickerRecommendRepository implements TaskQueue {

    /**
     * Recent-sticker store, loaded in addListener; backs getTasks, addTask and isTaskRunning.
     */
    public final TietuRecentStore localStickers;
    /**
     * Collection manager, loaded alongside the recent store; backs containsTask, getTaskIndex and
     * getTaskPriority.
     */
    public final TietuCollectionManager stickerFilter;
    /**
     * Handle of the latest load from addListener. A later addListener overwrites it without
     * disposing the earlier one, so cancel reaches only the newest.
     */
    public Disposable refreshTask;

    public StickerRecommendRepository(Context context) {
        AppMethodBeat.i(119120);
        localStickers = new TietuRecentStore(context);
        stickerFilter = new TietuCollectionManager();
        AppMethodBeat.o(119120);
    }

    @Override
    public void addListener(ResultCallback13<StickerRecommendResult> callback) {
        AppMethodBeat.i(119124);

        // just(true) only starts the chain and its value is unused; loading runs on
        // Schedulers.io() and dispatchResult runs on the main thread.
        refreshTask = Observable.just(true)
                .map(ioThread -> {
                    AppMethodBeat.i(119179);
                    stickerFilter.loadItems();
                    localStickers.loadItems();
                    StickerRecommendResult cached = readCache();
                    AppMethodBeat.o(119179);
                    // Rx carries no null: a missing cache goes on as an empty one, which
                    // dispatchResult treats the same way.
                    return cached != null ? cached : new StickerRecommendResult(java.util.Collections.emptyList(), null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    AppMethodBeat.i(119173);
                    dispatchResult(callback, result);
                    AppMethodBeat.o(119173);
                });

        AppMethodBeat.o(119124);
    }

    /**
     * Example: an empty cache forces a refresh, and the callback waits for the fetched result,
     * which saveAsync then stores. A cached list goes to the callback at once, and a due refresh
     * only rewrites the cache file for the next load, with no second callback.
     */
    public final void dispatchResult(ResultCallback13<StickerRecommendResult> callback, StickerRecommendResult result) {
        AppMethodBeat.i(119129);
        if (result == null || CollectionUtils2.isEmpty(result.getStickers())) {
            // If even the forced refresh is skipped because isNetworkTypeKnown() is false,
            // refreshIfNeeded passes null, so callback.onResult receives null and saveAsync
            // ignores it.
            refreshIfNeeded(true, recommend -> {
                AppMethodBeat.i(119168);
                callback.onResult(recommend);
                saveAsync(recommend);
                AppMethodBeat.o(119168);
            });
        } else {
            callback.onResult(result);
            refreshIfNeeded(false, StickerRecommendRepository::saveAsync);
        }
        AppMethodBeat.o(119129);
    }

    @Override
    public void cancel() {
        AppMethodBeat.i(119164);
        // Disposing stops a load that has not yet reached dispatchResult; clearing the field makes
        // a repeat cancel do nothing.
        if (refreshTask != null) {
            refreshTask.dispose();
            refreshTask = null;
        }
        AppMethodBeat.o(119164);
    }

    @Override
    public boolean isTaskRunning(ImageItem entity) {
        AppMethodBeat.i(119160);
        boolean exists = localStickers.existsRecent(entity);
        AppMethodBeat.o(119160);
        return exists;
    }

    @Override
    public boolean containsTask(ImageItem entity) {
        AppMethodBeat.i(119158);
        boolean collected = stickerFilter.isCollected(entity);
        AppMethodBeat.o(119158);
        return collected;
    }

    /**
     * JSON shape of the cache file, with keys "version" and "list"; writeCache serializes it and
     * readCache parses it back.
     */
    public static class StickerRecommendResult {
        @SerializedName("version")
        public final Long version;
        @SerializedName("list")
        public final List<StickerTabBean> stickers;

        public StickerRecommendResult(List<StickerTabBean> stickers, Long version) {
            this.stickers = stickers;
            this.version = version;
        }

        public Long getVersion() {
            return version;
        }

        public List<StickerTabBean> getStickers() {
            return stickers;
        }
    }

    /**
     * One static monitor, shared by all instances and the static writeCache, guards the single
     * cache file.
     */
    public static final Object LOCK;

    static {
        AppMethodBeat.i(119182);
        LOCK = new Object();
        AppMethodBeat.o(119182);
    }

    public static String getEmojiDir() {
        AppMethodBeat.i(119135);
        String dir = FilePathManager.getInstance().getExternalFilesPath("/.emoji/");
        AppMethodBeat.o(119135);
        return dir;
    }

    public static String getRecommendFilePath() {
        AppMethodBeat.i(119136);
        // The file name is appended directly, so getEmojiDir must return a path ending in a
        // separator.
        String path = getEmojiDir() + "sticker_recommend";
        AppMethodBeat.o(119136);
        return path;
    }

    /**
     * Returns null when the file is missing, when opening or parsing throws (the stack trace is
     * logged), or when the file is empty, for which Gson returns null. A half-written file
     * therefore reads as null.
     */
    public final StickerRecommendResult readCache() {
        AppMethodBeat.i(119141);
        File file = new File(getRecommendFilePath());
        StickerRecommendResult recommendResult = null;
        // Holding LOCK across the whole parse keeps writeCache from truncating the file mid-read.
        synchronized (LOCK) {
            if (file.exists()) {
                FileInputStream fis = null;
                try {
                    fis = FileUtils8.openFileInput(getRecommendFilePath());
                    InputStreamReader reader = new InputStreamReader(fis);
                    recommendResult = new Gson().fromJson(reader, StickerRecommendResult.class);
                } catch (Exception e) {
                    Logger5.e("sticker_r", Log.getStackTraceString(e));
                } finally {
                    if (fis != null) {
                        IoUtils4.closeQuietly((Closeable) fis);
                    }
                }
            }
        }
        AppMethodBeat.o(119141);
        return recommendResult;
    }

    /**
     * Example: with no stored time, the default 0 makes elapsed the whole epoch time, so a refresh
     * is due. A refresh stored 10 minutes ago gives elapsed 600000, which is not over 900000, so
     * only win can make it due.
     */
    public static boolean isRefreshDue(boolean win) {
        AppMethodBeat.i(119142);
        long now = System.currentTimeMillis();
        long lastRefresh = AppPrefs.prefs.getLong("pref_key_last_sticker_recommend_time", 0);
        long elapsed = now - lastRefresh;
        // 900000 ms is 15 minutes. A true win forces a refresh regardless of age, but
        // NetworkUtil.isNetworkTypeKnown() must still be true.
        boolean refresh = (win || (elapsed > (long) 900000)) && NetworkUtil.isNetworkTypeKnown();
        AppMethodBeat.o(119142);
        return refresh;
    }

    public static void refreshIfNeeded(boolean refresh, ResultCallback13<StickerRecommendResult> callback) {
        AppMethodBeat.i(119133);
        // The time is stored each time a fetch is started, so for 15 minutes afterward only forced
        // calls can fetch again.
        if (isRefreshDue(refresh)) {
            StickerRecommendFetcher.fetch(callback);
            AppPrefs.prefs.putLong("pref_key_last_sticker_recommend_time", System.currentTimeMillis()).apply();
        } else {
            // With no refresh due, the callback still runs with null, which saveAsync drops.
            if (callback != null) callback.onResult(null);
        }
        AppMethodBeat.o(119133);
    }

    @Override
    public List<ImageItem> getTasks() {
        AppMethodBeat.i(119153);
        List list = localStickers.getItems();
        AppMethodBeat.o(119153);
        return list;
    }

    @Override
    public void addTask(ImageItem task) {
        AppMethodBeat.i(119155);
        // A null item is dropped; others go to the recent store.
        if (task == null) {
            AppMethodBeat.o(119155);
        } else {
            localStickers.addRecent(task);
            AppMethodBeat.o(119155);
        }
    }

    @Override
    public int getTaskIndex(ImageItem task) {
        AppMethodBeat.i(119162);
        int index = stickerFilter.removeItem2(task);
        AppMethodBeat.o(119162);
        return index;
    }

    @Override
    public int getTaskPriority(ImageItem priority) {
        AppMethodBeat.i(119161);
        int updated = stickerFilter.insertItem(priority);
        AppMethodBeat.o(119161);
        return updated;
    }

    /**
     * Makes the emoji directory first so FileWriter can create the file. FileWriter truncates the
     * old cache at once, and errors are logged rather than thrown, leaving whatever was already
     * written.
     */
    public static void writeCache(StickerRecommendResult result) {
        AppMethodBeat.i(119152);
        synchronized (LOCK) {
            String dirPath = getEmojiDir();
            FileUtils8.forceMkdir(new File(dirPath));
            String filePath = getRecommendFilePath();
            FileWriter writer = null;
            try {
                writer = new FileWriter(filePath);
                Gson gson = new Gson();
                gson.toJson(result, writer);
            } catch (Exception e) {
                Logger5.e("sticker_r", "save local data error: " + Log.getStackTraceString(e));
            } finally {
                if (writer != null) {
                    IoUtils4.closeQuietly((Closeable) writer);
                }
            }
        }
        AppMethodBeat.o(119152);
    }

    public static void saveAsync(StickerRecommendResult result) {
        AppMethodBeat.i(119144);
        // saveAsync never writes a null or empty result, so it cannot replace a stored list with
        // an empty one.
        if (result == null || CollectionUtils2.isEmpty(result.getStickers())) {
            AppMethodBeat.o(119144);
        } else {
            // The write runs on an IO thread with no subscriber, so its Boolean is discarded and
            // the caller does not wait for it.
            Observable.just(true)
                    .map(ignored -> {
                        AppMethodBeat.i(119166);
                        writeCache(result);
                        Boolean hasMore = true;
                        AppMethodBeat.o(119166);
                        return hasMore;
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            AppMethodBeat.o(119144);
        }
    }

    /** The version of the recommended sticker tabs last shown (the result's "version"); nothing reads it. */
    public static volatile Long configVersion;

    /** Keeps the version of the recommended sticker tabs that the panel now shows. */
    public static void updateConfig(Long version) {
        configVersion = version;
    }

    public static Long getConfigVersion() {
        return configVersion;
    }
}
