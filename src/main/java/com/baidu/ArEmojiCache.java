/*
 * Stores AR emoji on the device and serves them to callers. An EmojiDao holds the records, image
 * files live under the "/ar_emoji/" external folder with thumbnails in its ".ar_emoji" subfolder,
 * and exports are copied to the shared camera folder. The ...Async methods, saveThumbnail,
 * refreshAll, deleteByName and loadAll check their input and then post their work through the base
 * class. The synchronized methods and the block inside refreshAll share the instance lock, so
 * those DAO calls do not overlap each other. loadAll mixes local records with stickers fetched
 * from the network and waits for the fetch before answering.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ArEmojiCache extends BaseAsyncPerfProvider {
    /**
     * The DAO for the emoji records; the static getCache hands it to the anonymous task classes.
     */
    public EmojiDao cache;

    public ArEmojiCache(Context context) {
        super(context);
        AppMethodBeat.i(139150);
        this.cache = new EmojiDao(context);
        AppMethodBeat.o(139150);
    }

    // Keeps the list handed over by a query so it can be read afterwards.
    public static class EmojiListCallback implements ItemCallback<AREmojiInfo> {
        /**
         * Null until onResult runs; listItems reads it right after queryAll returns.
         */
        public List<AREmojiInfo> list;

        @Override
        public void onResult(List<AREmojiInfo> list2) {
            this.list = list2;
        }

        public List<AREmojiInfo> getList() {
            return this.list;
        }
    }

    /**
     * The folder that saved emoji go to, where the gallery finds them: the camera folder of the
     * shared pictures, created if absent. Throws when shared storage is not writable.
     */
    public String getSaveDir() throws StoragePermissionException {
        if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            throw new StoragePermissionException("external storage not writable");
        }
        File dir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path ends with a separator so callers such as exportEmoji can append a file name
        // directly.
        return dir.getAbsolutePath() + File.separator;
    }

    @Override
    public String getExportDir() {
        // Returns the "/ar_emoji/" folder under the global external path and creates it if absent.
        // A StoragePermissionException is logged only when DebugFlags2.isDebug, and the path
        // becomes null.
        String globalExternalPath;
        AppMethodBeat.i(139156);
        try {
            globalExternalPath = FilePathManager.getInstance().getGlobalExternalPath("/ar_emoji/");
            File file = new File(globalExternalPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (StoragePermissionException e) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e);
            }
            globalExternalPath = null;
        }
        AppMethodBeat.o(139156);
        return globalExternalPath;
    }

    /**
     * Appends the name straight onto the thumbnail folder path without adding a separator;
     * saveBitmap writes its PNGs to this path.
     */
    public String getEmojiPath(String str) {
        AppMethodBeat.i(139158);
        String str2 = getThumbnailDir() + str;
        AppMethodBeat.o(139158);
        return str2;
    }

    /**
     * Works like getExportDir for the ".ar_emoji" subfolder inside the export folder: it builds
     * the path, creates the folder if it is missing, and returns null after a
     * StoragePermissionException.
     */
    @Override
    public String getThumbnailDir() {
        String globalExternalPath;
        AppMethodBeat.i(139157);
        try {
            globalExternalPath = FilePathManager.getInstance().getGlobalExternalPath("/ar_emoji/.ar_emoji/");
            File file = new File(globalExternalPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (StoragePermissionException e) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e);
            }
            globalExternalPath = null;
        }
        AppMethodBeat.o(139157);
        return globalExternalPath;
    }

    /**
     * Copies the named file from the export folder to the shared camera folder, then sends a media
     * scan broadcast for the copy so the gallery lists it. Without the write permission nothing is
     * copied and no broadcast is sent. The target path is set before the copy, so a copy that
     * throws IOException is still followed by the broadcast, while a throwing getSaveDir leaves
     * the path null and skips it.
     */
    public synchronized void exportEmoji(String str) {
        AppMethodBeat.i(139153);
        String str2 = null;
        try {
            if (PermissionUtils.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
                String str3 = getExportDir() + str;
                str2 = getSaveDir() + str;
                FileUtils.copyFileByPath(str3, str2);
            }
        } catch (StoragePermissionException | IOException e) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e);
            }
            Logger9.logError(1797, e.getMessage());
        }
        if (str2 != null) {
            Uri fromFile = Uri.fromFile(new File(str2));
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(fromFile);
            this.context.sendBroadcast(intent);
        }
        AppMethodBeat.o(139153);
    }

    /**
     * Posts touch for the name through the base class; empty or null names are dropped.
     */
    public void updateAsync(String str) {
        AppMethodBeat.i(139170);
        if (!TextUtils.isEmpty(str)) {
            post(() -> {
                AppMethodBeat.i(139178);
                touch(str);
                AppMethodBeat.o(139178);
            });
        }
        AppMethodBeat.o(139170);
    }

    /**
     * Sets the record's timestamp to the current time in milliseconds, under the same lock as the
     * other DAO writers.
     */
    public synchronized void touch(String str) {
        AppMethodBeat.i(139172);
        this.cache.updateTimeStamp(str, System.currentTimeMillis());
        AppMethodBeat.o(139172);
    }

    /**
     * Accepts the info only when it is non-null and has a name, url and iconUrl. The posted task
     * inserts the record, queues a timestamp touch for it and writes the bitmap under its name in
     * the thumbnail folder. A refreshAll query is posted after that task and stores the total
     * record count in the "ar_emoji_count" preference.
     */
    @Override
    public void saveThumbnail(final AREmojiInfo aREmojiInfo, final Bitmap bitmap) {
        AppMethodBeat.i(139151);
        if (aREmojiInfo == null) {
            AppMethodBeat.o(139151);
            return;
        }
        if (TextUtils.isEmpty(aREmojiInfo.name) || TextUtils.isEmpty(aREmojiInfo.url) || TextUtils.isEmpty(aREmojiInfo.iconUrl)) {
            AppMethodBeat.o(139151);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(132335);
                ArEmojiCache.getCache(ArEmojiCache.this).insert(aREmojiInfo);
                ArEmojiCache.this.updateAsync(aREmojiInfo.name);
                ArEmojiCache.saveBitmapFor(ArEmojiCache.this, aREmojiInfo.name, bitmap);
                AppMethodBeat.o(132335);
            }
        });
        refreshAll(new ItemCallback<AREmojiInfo>() {
            @Override
            public void onResult(List<AREmojiInfo> list) {
                AppMethodBeat.i(134223);
                AppPrefs.prefs.putInt("ar_emoji_count", list.size()).apply();
                AppMethodBeat.o(134223);
            }
        });
        AppMethodBeat.o(139151);
    }

    /**
     * Answers whatever the DAO's hasEmoji reports, directly and without posting.
     */
    @Override
    public boolean isReady() {
        AppMethodBeat.i(139163);
        boolean hasEmoji = this.cache.hasEmoji();
        AppMethodBeat.o(139163);
        return hasEmoji;
    }

    @Override
    public void setTimestamp(long j) {
    }

    /**
     * Removes the files recorded for the name first and then the records themselves; every
     * matching record passes all three of its path fields to FileUtils.deleteFile.
     */
    public final synchronized void deleteEmoji(String str) {
        AppMethodBeat.i(139169);
        this.cache.queryByName(str, list -> {
            AppMethodBeat.i(139179);
            for (AREmojiInfo info : list) {
                // EmojiDao builds the info with the stored file path in name (url in url, icon in
                // iconUrl).
                FileUtils.deleteFile(info.name);
                FileUtils.deleteFile(info.url);
                FileUtils.deleteFile(info.iconUrl);
            }
            AppMethodBeat.o(139179);
        });
        this.cache.deleteByName(str);
        AppMethodBeat.o(139169);
    }

    /**
     * With a callback, posts a full DAO query that runs under the instance lock, so it does not
     * interleave with synchronized writers such as touch or deleteEmoji; a null callback does
     * nothing.
     */
    @Override
    public void refreshAll(final ItemCallback<AREmojiInfo> itemCallback) {
        AppMethodBeat.i(139161);
        if (itemCallback != null) {
            post(() -> {
                AppMethodBeat.i(139181);
                synchronized (this) {
                    try {
                        this.cache.queryAll(itemCallback);
                    } catch (Throwable th) {
                        AppMethodBeat.o(139181);
                        throw th;
                    }
                }
                AppMethodBeat.o(139181);
            });
        }
        AppMethodBeat.o(139161);
    }

    /**
     * Posts exportEmoji for a non-empty file name, so the copy and the media scan happen in the
     * posted task.
     */
    @Override
    public void exportAsync(String str) {
        AppMethodBeat.i(139152);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(139152);
            return;
        }
        post(() -> {
            AppMethodBeat.i(139182);
            exportEmoji(str);
            AppMethodBeat.o(139182);
        });
        AppMethodBeat.o(139152);
    }

    /**
     * Runs the DAO key search inside the caller's call, without posting; a null callback or an
     * empty key returns without calling back.
     */
    @Override
    public void searchByKey(int i, String str, ItemCallback<AREmojiInfo> itemCallback) {
        AppMethodBeat.i(139164);
        if (itemCallback == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(139164);
            return;
        }
        this.cache.searchByKey(i, str, itemCallback);
        AppMethodBeat.o(139164);
    }

    /**
     * Writes the bitmap as a PNG named after str in the thumbnail folder. Without the storage
     * write permission it requests the permission and returns instead. The request callback
     * retries through saveBitmapFor only when the result code is 0 and exactly one grant came back
     * true, and the retry checks the permission again before writing. The result of writePng is
     * dropped.
     */
    public final void saveBitmap(final String str, final Bitmap bitmap) {
        AppMethodBeat.i(139154);
        if (bitmap == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(139154);
            return;
        }
        if (!PermissionUtils.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionManager.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, new PermissionCallback() {
                @Override
                public void onResult(boolean[] zArr, int i) {
                    AppMethodBeat.i(118072);
                    if (i == 0 && zArr.length == 1 && zArr[0]) {
                        ArEmojiCache.saveBitmapFor(ArEmojiCache.this, str, bitmap);
                    }
                    AppMethodBeat.o(118072);
                }
            }, true);
            AppMethodBeat.o(139154);
            return;
        }
        writePng(bitmap, getEmojiPath(str));
        AppMethodBeat.o(139154);
    }

    /**
     * Posts deleteEmoji for a non-empty name, so the file and record removal happens in the posted
     * task.
     */
    @Override
    public void deleteByName(String str) {
        AppMethodBeat.i(139166);
        if (!TextUtils.isEmpty(str)) {
            post(() -> {
                AppMethodBeat.i(139180);
                deleteEmoji(str);
                AppMethodBeat.o(139180);
            });
        }
        AppMethodBeat.o(139166);
    }

    /**
     * Replaces any existing file at the path with a PNG of the bitmap; PNG is lossless, so the
     * quality of 100 has no effect. Returns false for a null bitmap or path, or when creating,
     * writing or closing the stream throws. Otherwise it returns true, and the result of compress
     * only decides whether the stream is flushed.
     */
    public final boolean writePng(Bitmap bitmap, String str) {
        FileOutputStream fileOutputStream;
        AppMethodBeat.i(139155);
        if (bitmap == null || str == null) {
            AppMethodBeat.o(139155);
            return false;
        }
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
        try {
            fileOutputStream = new FileOutputStream(file);
            try {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                }
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e);
            }
            AppMethodBeat.o(139155);
            return false;
        } catch (IOException e2) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e2);
            }
            AppMethodBeat.o(139155);
            return false;
        }
        AppMethodBeat.o(139155);
        return true;
    }

    /**
     * Static bridge that lets the posted task and the permission callback call saveBitmap on the
     * given instance.
     */
    public static void saveBitmapFor(ArEmojiCache arEmojiCache, String str, Bitmap bitmap) {
        AppMethodBeat.i(139183);
        arEmojiCache.saveBitmap(str, bitmap);
        AppMethodBeat.o(139183);
    }

    /**
     * Posts a task that gathers local and remote items and hands them to the callback once. The
     * task first adds random local records, then fetches stickers and blocks until the request
     * succeeds or fails. Each remote sticker becomes a non-local "fight" info: the bean's name is
     * its emoji id, pic its name, thumb its url, and keyword, width and height carry over.
     */
    @Override
    public void loadAll(final ItemCallback<AREmojiInfo> itemCallback) {
        AppMethodBeat.i(139160);
        if (itemCallback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(133831);
                    final List arrayList = new ArrayList();
                    // Counted down by both onFail and handleSuccess, so await returns after either
                    // outcome.
                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                    ArEmojiCache.getCache(ArEmojiCache.this).queryRandom(new ItemCallback<AREmojiInfo>() {
                        @Override
                        public void onResult(List<AREmojiInfo> list) {
                            AppMethodBeat.i(127944);
                            arrayList.addAll(list);
                            AppMethodBeat.o(127944);
                        }
                    });
                    EmotionApiHelper.fetchStickersByTag(null).observeOn(ThreadPools.background()).subscribe(new ResponseCallback2() {
                        @Override
                        public void onFail(int i, String str) {
                            AppMethodBeat.i(138187);
                            countDownLatch.countDown();
                            if (DebugFlags2.isDebug) {
                                Logger17.log("liqing", "onFail");
                            }
                            AppMethodBeat.o(138187);
                        }

                        public void handleSuccess(ApiResponse5<List<ArFightBean>> apiResponse) {
                            AppMethodBeat.i(138188);
                            for (ArFightBean arFightBean : apiResponse.data) {
                                AREmojiInfo.AREmojiInfoBuilder aREmojiInfoBuilder = new AREmojiInfo.AREmojiInfoBuilder();
                                aREmojiInfoBuilder.setEmojiId(arFightBean.name);
                                aREmojiInfoBuilder.setName(arFightBean.pic);
                                aREmojiInfoBuilder.setUrl(arFightBean.thumb);
                                aREmojiInfoBuilder.setKey(arFightBean.keyword);
                                aREmojiInfoBuilder.setFight(true);
                                aREmojiInfoBuilder.setDefaultSubmitInfo("");
                                aREmojiInfoBuilder.setTimeStamp(System.currentTimeMillis());
                                aREmojiInfoBuilder.setLocal(false);
                                aREmojiInfoBuilder.setWidth(arFightBean.width);
                                aREmojiInfoBuilder.setHeight(arFightBean.height);
                                AREmojiInfo build = aREmojiInfoBuilder.build();
                                arrayList.add(build);
                            }
                            countDownLatch.countDown();
                            if (DebugFlags2.isDebug) {
                                Logger17.log("liqing", "onsuccess");
                            }
                            AppMethodBeat.o(138188);
                        }

                        @Override
                        public void onSuc(Object obj) {
                            AppMethodBeat.i(138189);
                            handleSuccess((ApiResponse5<List<ArFightBean>>) obj);
                            AppMethodBeat.o(138189);
                        }
                    });
                    // Example: 15 gathered items start the loop at 5 and remove the last 5,
                    // leaving the first 10 added. An interrupted await skips the trim, and the
                    // finally block still delivers the list.
                    try {
                        countDownLatch.await();
                        // Keep at most 10 items.
                        for (int size = arrayList.size() - 10; size > 0; size--) {
                            arrayList.remove(arrayList.size() - 1);
                        }
                    } catch (InterruptedException e) {
                        if (DebugFlags2.isDebug) {
                            Logger11.printStackTrace(e);
                        }
                    } finally {
                        itemCallback.onResult(arrayList);
                        AppMethodBeat.o(133831);
                    }
                }
            });
        }
        AppMethodBeat.o(139160);
    }

    /**
     * Picks one stored key that appears in the text and runs a DAO key search with it. When no key
     * occurs in the text, bestKey stays null and null is passed straight to the DAO's searchByKey.
     */
    @Override
    public void searchByText(final int i, final String str, final ItemCallback<AREmojiInfo> itemCallback) {
        AppMethodBeat.i(139165);
        if (itemCallback == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(139165);
        } else {
            this.cache.queryKeys(new ItemCallback<String>() {
                @Override
                public void onResult(List<String> list) {
                    AppMethodBeat.i(130493);
                    int bestIndex = -1;
                    String bestKey = null;
                    for (String keys : list) {
                        if (TextUtils.isEmpty(keys)) {
                            continue;
                        }
                        // Keys are "|"-separated; pick the one found latest in the text.
                        for (String key : keys.split("\\|")) {
                            // indexOf gives -1 when the key is absent, so only keys present in the
                            // text can beat the start value, and the strict > keeps the earlier
                            // key on ties. Example: text "good night" with keys "good|night" gives
                            // 0 and then 5, so "night" is searched.
                            int indexOf = str.indexOf(key);
                            if (indexOf > bestIndex) {
                                bestKey = key;
                                bestIndex = indexOf;
                            }
                        }
                    }
                    ArEmojiCache.getCache(ArEmojiCache.this).searchByKey(i, bestKey, itemCallback);
                    AppMethodBeat.o(130493);
                }
            });
            AppMethodBeat.o(139165);
        }
    }

    @Override
    public void checkUpdate(long j, ItemCallback<AREmojiInfo> itemCallback) {
    }

    @Override
    public void setFlag(long j, boolean z) {
    }

    /**
     * Returns whatever the callback holds once queryAll returns, so the list is filled only if the
     * DAO calls back before returning; otherwise the result is null.
     */
    @Override
    public synchronized List<AREmojiInfo> listItems() {
        AppMethodBeat.i(139162);
        EmojiListCallback emojiListCallback = new EmojiListCallback();
        this.cache.queryAll(emojiListCallback);
        List<AREmojiInfo> list = emojiListCallback.getList();
        AppMethodBeat.o(139162);
        return list;
    }

    @Override
    public void saveEmoji(AREmojiInfo aREmojiInfo, String str, File file, File file2, File file3, ResultCallback<ExportResult> resultCallback) {
    }

    @Override
    public void queryList(ResultCallback<List<AREmojiInfo>> resultCallback) {
    }

    @Override
    public void searchPaged(String str, int i, int i2, RequestCallback<List<ResourceItem>> responseCallback) {
    }

    @Override
    public void searchPagedAsync(String str, int i, int i2, ResultCallback<List<ResourceItem>> resultCallback) {
    }

    @Override
    public void searchSince(String str, long j, ResultCallback<List<ResourceItem>> resultCallback) {
    }

    @Override
    public void checkExists(String str, String str2, ResultCallback<Boolean> resultCallback) {
    }

    @Override
    public void searchPagedCached(String str, int i, int i2, ResultCallback<List<ResourceItem>> resultCallback) {
    }

    public static EmojiDao getCache(ArEmojiCache arEmojiCache) {
        return arEmojiCache.cache;
    }
}
