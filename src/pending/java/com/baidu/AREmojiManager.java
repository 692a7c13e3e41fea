/*
 * Manages AR emojis, with local records held in the EmojiInfoRepository field and most reads and
 * writes handed to post(...) from the base provider. Network calls through EmotionApiHelper
 * subscribe on the IO or upload executors. Search results pass through parseResponse and then
 * applyPraiseState, which marks the items the user has praised using a local greenDAO table capped
 * at 1024 rows. Icons are saved as PNG under a hidden external folder. Gallery copies are taken
 * from the public emoji folder.
 */
package com.baidu;

import org.greenrobot.greendao.query.QueryBuilder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.input.emotion.data.db.greendao.gen.ARPraiseBeanDao;
import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AREmojiManager extends BaseAsyncPerfProvider {
    /**
     * Repository for local emoji records; EmojiLoadTask and TagMatchCallback reach it through the
     * static getCache.
     */
    public EmojiInfoRepository cache;

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Returns the public emoji folder and creates it if it is absent. When the storage permission
     * exception is raised the path stays null, so null is returned and nothing is created.
     */
    @Override
    public String getEmojiDirectory() {
        String dst = null;
        try {
            dst = FilePathManager.getInstance().getGlobalExternalPath("/ar_emoji/");
        } catch (StoragePermissionException e) {
            if (AppConfig.DEBUG) {
                Logger.printException(e);
            }
        }
        if (dst == null) {
            return null;
        }
        File dir = new File(dst);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dst;
    }

    /**
     * Returns the hidden subfolder that resolvePath builds icon paths from, creating it on first
     * use. On a permission exception the path stays null and is returned as such.
     */
    @Override
    public String getPrivateDirectory() {
        String path = null;
        try {
            path = FilePathManager.getInstance().getGlobalExternalPath("/ar_emoji/.ar_emoji/");
            File nomedia = new File(path);
            if (!nomedia.exists()) {
                nomedia.mkdirs();
            }
        } catch (StoragePermissionException e) {
            if (AppConfig.DEBUG) {
                Logger.printException(e);
            }
        }
        return path;
    }

    public AREmojiManager(Context context) {
        super(context);
        cache = new EmojiInfoRepository(context);
    }

    public static EmojiInfoRepository getCache(AREmojiManager manager) {
        return manager.cache;
    }


    /**
     * Drops the emoji unless name, url and iconUrl are all non-empty, and published or private
     * emojis also need extractFrameGifUrl. For a valid emoji, one posted task deletes the matching
     * record, refreshes the timestamp through updateAREmoji and saves the icon. Separately, the
     * number of local emojis is stored in the ar_emoji_count preference.
     */
    @Override
    public void recordAREmoji(final AREmojiInfo emoji, final Bitmap bitmap) {
        TraceLog.log("ARLOG", "AREmojiManager:recordAREmoji:" + emoji);
        if (emoji == null) {
            return;
        }

        if (TextUtils.isEmpty(emoji.name) || TextUtils.isEmpty(emoji.url) || TextUtils.isEmpty(emoji.iconUrl)) {
            return;
        }
        if (emoji.type == AREmojiInfo.TYPE_PUBLISHED || emoji.type == AREmojiInfo.TYPE_PRIVATE) {
            if (TextUtils.isEmpty(emoji.extractFrameGifUrl)) {
                return;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                cache.deleteEmoji(emoji);
                updateAREmoji(emoji.name);
                saveEmojiIcon(emoji.name, bitmap);
            }
        });
        // The count comes from getLikeEmojis, which loads every local emoji, so it reflects what
        // the repository holds when that posted task runs.
        getLikeEmojis(new ItemCallback<AREmojiInfo>() {
            @Override
            public void onResult(List<AREmojiInfo> result) {
                AppPrefs.defaultEditor.putInt("ar_emoji_count", result.size()).apply();
            }
        });
    }


    /**
     * Empty names are ignored; otherwise the timestamp write is posted as its own task rather than
     * done inline.
     */
    public void updateAREmoji(final String name) {
        TraceLog.log("ARLOG", "AREmojiManager:updateAREmoji:" + name);
        if (!TextUtils.isEmpty(name)) {
            post(() -> touchEmoji(name));
        }
    }

    /**
     * Stamps the current wall-clock time on the records with this name, synchronized with the
     * other synchronized repository calls here.
     */
    public synchronized void touchEmoji(final String name) {
        cache.updateTimeStampByName(name, System.currentTimeMillis());
    }


    /**
     * A failed request yields an empty list, the same as a response with no items, so the callback
     * cannot tell the two apart. searchPagedAsync and queryByTime work the same way.
     */
    @Override
    public void searchEmojis(final String key, final int start, final int size, final Callback2<List<SearchItem>> callback) {
        EmotionApiHelper.searchStickers(key, start, size)
                .subscribeOn(ThreadPools.getIoExecutor())
                .subscribe(new RequestCallback<ApiResponse<List<SearchItem>>>() {
                    @Override
                    public void onSuc(ApiResponse<List<SearchItem>> listApiResponse) {
                        List<SearchItem> result = parseResponse(listApiResponse);
                        applyPraiseState(result);
                        callback.onResult(result);
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        callback.onResult(Collections.<SearchItem>emptyList());
                    }
                });
    }

    /**
     * A null callback skips the load entirely.
     */
    @Override
    public void getLikeEmojis(final ItemCallback<AREmojiInfo> callback) {

        TraceLog.log("ARLOG", "AREmojiManager:getLikeAREmoji");
        if (callback != null) {
            post(() -> {
                List<AREmojiInfo> emojis = getLocalEmojis();
                if (callback != null) {
                    callback.onResult(emojis);
                }
            });
        }

    }

    @Override
    public synchronized List<AREmojiInfo> getLocalEmojis() {
        return cache.getAllEmojis();
    }

    /**
     * Does nothing for a null callback or an empty key. The type goes to the repository unchanged.
     */
    @Override
    public void queryByKey(final int type, final String key, final ItemCallback<AREmojiInfo> callback) {
        if (callback == null || TextUtils.isEmpty(key)) {
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                cache.queryByKeyWithLimit(type, key, callback);
            }
        });
    }


    /**
     * Gathers local fight emojis and stickers fetched from the server, then blocks the posted task
     * on a latch until the request succeeds or fails. Each server item becomes a non-local fight
     * emoji stamped with the current time. The callback runs in finally, so it gets the list even
     * if the wait is interrupted; in that case the trimming step is skipped.
     */
    @Override
    public void loadAll(final ItemCallback<AREmojiInfo> callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    final List<AREmojiInfo> result = new ArrayList<>();
                    // Starts at one, and both onSuc and onFail count it down, so await returns
                    // after either outcome.
                    final CountDownLatch LatchFetch = new CountDownLatch(1);
                    cache.getFightEmojis(new ItemCallback<AREmojiInfo>() {
                        @Override
                        public void onResult(List<AREmojiInfo> emotion2) {
                            result.addAll(emotion2);

                        }
                    });

                    EmotionApiHelper.fetchStickersByTag(null)
                            .subscribeOn(ThreadPools.getIoExecutor())
                            .subscribe(new RequestCallback<ApiResponse<List<ArFightBean>>>() {
                                @Override
                                public void onSuc(ApiResponse<List<ArFightBean>> listApiResponse) {
                                    List<ArFightBean> searchItems = listApiResponse.data != null ? listApiResponse.data : Collections.<ArFightBean>emptyList();
                                    for (ArFightBean lp : searchItems) {
                                        AREmojiInfo.AREmojiInfoBuilder builder = new AREmojiInfo.AREmojiInfoBuilder();
                                        builder.setEmojiId(lp.name);
                                        builder.setName(lp.pic);
                                        builder.setUrl(lp.thumb);
                                        builder.setKey(lp.keyword);
                                        builder.setFight(true);
                                        builder.setDefaultSubmitInfo("");
                                        builder.setTimeStamp(System.currentTimeMillis());
                                        builder.setLocal(false);
                                        builder.setWidth(lp.width);
                                        builder.setHeight(lp.height);
                                        AREmojiInfo emoji2 = builder.build();
                                        result.add(emoji2);
                                    }
                                    LatchFetch.countDown();
                                    if (AppConfig.DEBUG) {
                                        Logger.debug("zhangsan", "onsuccess");
                                    }
                                }

                                @Override
                                public void onFail(int reason, String msg) {
                                    LatchFetch.countDown();
                                    if (AppConfig.DEBUG) {
                                        Logger.debug("zhangsan", "onFail");
                                    }
                                }
                            });

                    try {
                        LatchFetch.await();
                        // keep at most 10 entries
                        for (int i = result.size() - 10; i > 0; i--) {
                            result.remove(result.size() - 1);
                        }
                    } catch (InterruptedException e) {
                        if (AppConfig.DEBUG) {
                            Logger.printException(e);
                        }
                    } finally {
                        callback.onResult(result);
                    }
                }
            });

        }
    }


    /**
     * Empty values are ignored. The value is used as a file name relative to both the emoji folder
     * and the gallery folder.
     */
    @Override
    public void saveGifToGallery(final String url) {
        TraceLog.log("ARLOG", "AREmojiManager:saveGifToGallery");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        post(() -> copyToGallery(url));

    }

    /**
     * Copies only when write permission is already granted; otherwise dstPath stays null and no
     * broadcast is sent. Once a destination path is set, a media-scanner broadcast for that file
     * asks the system to index it.
     */
    public synchronized void copyToGallery(String filename) {
        String dstPath = null;
        try {
            if (EmojiSwitch.isPermissionGrantedChecked(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String srcPath = getEmojiDirectory() + filename;
                dstPath = getGalleryDirectory() + filename;
                FileUtils8.copyFileByPath(srcPath, dstPath);
            }
        } catch (IOException | StoragePermissionException e) {
            if (AppConfig.DEBUG) {
                Logger.printException(e);
            }
        }

        if (dstPath != null) {
            Uri path = Uri.fromFile(new File(dstPath));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(path);
            this.context.sendBroadcast(intent);
        }

    }


    @Override
    public void removeEmoji(final String name) {
        if (!TextUtils.isEmpty(name)) {
            post(() -> removeAREmoji(name));
        }
    }

    /**
     * Each matching emoji's files are deleted before its rows are removed, since the records are
     * what locate the files.
     */
    public final synchronized void removeAREmoji(final String name) {

        cache.queryByName(name, aremoji -> {
            for (AREmojiInfo info : aremoji) {
                cache.deleteEmojiFiles(info);
            }
        });

        cache.deleteByName(name);
    }

    /**
     * Uses the same two steps as removeAREmoji, keyed by server id and run inside a posted task.
     */
    @Override
    public void deleteByServerId(final long serverId) {
        TraceLog.log("ARLOG", "AREmojiManager:deleteAREmojiByServerId");
        post(new Runnable() {
            @Override
            public void run() {
                cache.queryByServerId(serverId, new ItemCallback<AREmojiInfo>() {
                    @Override
                    public void onResult(List<AREmojiInfo> infos) {
                        for (AREmojiInfo info : infos) {
                            cache.deleteEmojiFiles(info);
                        }
                    }
                });
                cache.deleteByServerId(serverId);
            }

        });

    }

    /**
     * Unlike most queries here, this one calls the repository directly, without post.
     */
    @Override
    public void queryByServerId(long serverId, ItemCallback<AREmojiInfo> callback) {
        cache.queryByServerId(serverId, callback);
    }

    /**
     * Lists unpublished emojis through a posted task; a null callback is ignored.
     */
    @Override
    public void queryList(Callback2<List<AREmojiInfo>> callback) {
        if (callback != null) {
            post(() -> cache.getUnpublishedEmojis(callback));
        }
    }

    /**
     * Without write permission it asks for it and returns at once. The callback calls this method
     * again only when the result is 0 and the single permission was granted, so a denial drops the
     * icon. With permission, the bitmap is written as PNG into the hidden folder under the emoji's
     * name.
     */
    public final void saveEmojiIcon(String name, Bitmap image) {
        TraceLog.log("ARLOG", "AREmojiManager:saveAREmojiIcon");
        if (image == null || TextUtils.isEmpty(name)) {
            return;
        }
        if (!EmojiSwitch.isPermissionGrantedChecked(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            TaskScheduler.getInstance().requestPermission(permission, 2, new PermissionCallback() {
                @Override
                public void onPermissionResult(boolean[] results, int result) {
                    if (result == 0) {
                        if (results.length == 1 && results[0]) {
                            saveEmojiIcon(name, image);
                        }
                    }
                }
            }, true);
            return;
        }
        String path = resolvePath(name);
        saveIcon(image, path);
    }

    /**
     * Any existing file is replaced. Returns false on null input, a failed compression or an I/O exception. The quality
     * value 100 has no effect on PNG, which is lossless.
     */
    public final boolean saveIcon(Bitmap bmp, String path) {
        if (bmp == null || path == null) {
            return false;
        }

        File savePath = new File(path);
        if (savePath.exists()) {
            savePath.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(savePath);
            // The inner finally closes the stream on every path, including the early false return
            // when compression fails.
            try {
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    return false;
                }
                fos.flush();
            } finally {
                fos.close();
            }

        } catch (FileNotFoundException e) {
            if (AppConfig.DEBUG) {
                Logger.printException(e);
            }
            return false;
        } catch (IOException e) {
            if (AppConfig.DEBUG) {
                Logger.printException(e);
            }
            return false;
        }
        return true;
    }

    /**
     * Joins the hidden folder path and the name by plain string concatenation.
     */
    public String resolvePath(String name) {
        return getPrivateDirectory() + name;
    }


    /**
     * Ignores a null callback or an empty key. The start value is handed to EmojiLoadTask as its
     * type argument.
     */
    @Override
    public void fetchWithCallback(int start, String key, ItemCallback<AREmojiInfo> callback) {
        if (callback == null || TextUtils.isEmpty(key)) {
            return;
        }
        post(new EmojiLoadTask(this, key, start, callback));
    }

    /**
     * Inserts the praise row and then trims the table, both on the background executor and in that
     * order.
     */
    @Override
    public void setFlag(long serverId, boolean isSelected) {
        ThreadPools.getBackgroundExecutor().execute(() -> {
            insertPraiseRecord(serverId, isSelected);
            trimPraiseRecords();

        });
    }

    /**
     * Each call inserts a new row stamped with the current time.
     */
    public final void insertPraiseRecord(long emoji, boolean state) {
        ARPraiseBean bean = new ARPraiseBean(emoji, state, System.currentTimeMillis());
        getPraiseDao().insertInTx(bean);
    }

    @Override
    public void searchPagedAsync(String key, int start, int size, final Callback2<List<SearchItem>> callback) {
        EmotionApiHelper.fetchStickerPage(key, start, size)
                .subscribeOn(ThreadPools.getIoExecutor())
                .subscribe(new RequestCallback<ApiResponse<List<SearchItem>>>() {
                    @Override
                    public void onSuc(ApiResponse<List<SearchItem>> listApiResponse) {
                        List<SearchItem> result = parseResponse(listApiResponse);
                        applyPraiseState(result);
                        callback.onResult(result);
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        callback.onResult(Collections.<SearchItem>emptyList());
                    }
                });

    }

    public static ARPraiseBeanDao getPraiseDao() {
        return DatabaseManager.getInstance().getDaoSession().getARPraiseBeanDao();
    }

    /**
     * Keeps the praise table at no more than 1024 rows by deleting the rows with the oldest
     * LastModifyTime. Example: with 1030 rows the limit is 6 and the six earliest-modified rows
     * are deleted. With 1024 or fewer rows the limit is zero or negative and nothing is removed.
     */
    public final void trimPraiseRecords() {
        long count = getPraiseDao().count();
        int limit = (int) (count - 1024L);
        if (limit > 0) {
            QueryBuilder<ARPraiseBean> builder = getPraiseDao().queryBuilder();
            builder.orderAsc(ARPraiseBeanDao.Properties.LastModifyTime);
            builder.limit(limit);
            //脏数据
            List<ARPraiseBean> drops = builder.list();
            getPraiseDao().deleteInTx(drops);
        }

    }

    /**
     * One query fetches the praise rows whose id is among the result ids and whose state is true,
     * sorted by id for the binary search below. Each item is then marked selected when its id is
     * found and cleared otherwise. An empty list is left as it is.
     */
    public final void applyPraiseState(List<SearchItem> result) {
        if (!CollectionUtils.isEmpty(result)) {
            List<Long> params = new LinkedList<>();
            for (SearchItem tt : result) {
                params.add(tt.getId());
            }
            QueryBuilder<ARPraiseBean> builder = getPraiseDao().queryBuilder();
            builder.where(ARPraiseBeanDao.Properties.Id.in(params), ARPraiseBeanDao.Properties.State.eq(true));
            builder.orderAsc(ARPraiseBeanDao.Properties.Id);
            List<ARPraiseBean> praise = builder.list();
            for (SearchItem tt : result) {
                int pos = Collections.binarySearch(praise, tt.getId());
                tt.setSelected(pos >= 0);
            }
        }

    }

    /**
     * Returns the data only when error is 0 and the list is non-empty; any other response becomes
     * an empty list.
     */
    public final List<SearchItem> parseResponse(ApiResponse<List<SearchItem>> listApiResponse) {
        if (listApiResponse.error == 0 && !CollectionUtils.isEmpty(listApiResponse.data)) {
            return listApiResponse.data;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void queryByTime(String userId, long timestamp, final Callback2<List<SearchItem>> callback) {
        EmotionApiHelper.fetchStickersByTime(userId, timestamp)
                .subscribeOn(ThreadPools.getIoExecutor())
                .subscribe(new RequestCallback<ApiResponse<List<SearchItem>>>() {
                    @Override
                    public void onSuc(ApiResponse<List<SearchItem>> listApiResponse) {
                        List<SearchItem> result = parseResponse(listApiResponse);
                        applyPraiseState(result);
                        callback.onResult(result);
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        callback.onResult(Collections.<SearchItem>emptyList());
                    }
                });
    }

    /**
     * Unlike the other searches, a failure goes to the callback's onFail with the original reason
     * and message instead of an empty list.
     */
    @Override
    public void searchPaged(String userId, int start, int size, final RequestCallback<List<SearchItem>> callback) {
        EmotionApiHelper.getPagedStickers(userId, start, size)
                .subscribeOn(ThreadPools.getIoExecutor())
                .subscribe(new RequestCallback<ApiResponse<List<SearchItem>>>() {
                    @Override
                    public void onSuc(ApiResponse<List<SearchItem>> listApiResponse) {
                        List<SearchItem> result = parseResponse(listApiResponse);
                        applyPraiseState(result);
                        callback.onSuc(result);
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        callback.onFail(reason, msg);
                    }
                });
    }


    /**
     * Uploads the gif, mp4 and extra json with the item's material config, and a response whose
     * data holds an id counts as success. That id is written to the local record by name in a
     * posted task, while the callback is told at once. A response without an id goes to onFail, so
     * the caller gets ExportResult(false, -1).
     */
    @Override
    public void exportItem(AREmojiInfo item, String key, File gif, File mp4, File jsonAdditional, final Callback2<ExportResult> callback) {
        EmotionApiHelper.uploadEmojiFiles(item.materialConfig, key, gif, mp4, jsonAdditional)
                .subscribeOn(ThreadPools.getUploadExecutor())
                .subscribe(new RequestCallback<ApiResponse<JsonObjectWrapper>>() {
                    @Override
                    public void onSuc(ApiResponse<JsonObjectWrapper> jsonObjectWrapperApiResponse) {
                        if (jsonObjectWrapperApiResponse.data != null && jsonObjectWrapperApiResponse.data.has("id")) {
                            final int serverId = jsonObjectWrapperApiResponse.data.get("id").getAsInt();
                            post(() -> cache.updateTypeByName(serverId, item.name));
                            callback.onResult(new ExportResult(true, serverId));
                        } else {
                            onFail(-1, null);
                        }
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        callback.onResult(new ExportResult(false, -1L));
                    }
                });
    }

    /**
     * strArray holds comma-separated record ids, and each part must parse as a long. On success a
     * posted task deletes the matching local record for each id, and the callback gets true right
     * away. A failed request leaves local records alone and reports false.
     */
    @Override
    public void checkExists(final String strArray, String opt, final Callback2<Boolean> callback) {
        EmotionApiHelper.checkStickerExists(strArray, opt)
                .subscribeOn(ThreadPools.getIoExecutor())
                .subscribe(new RequestCallback<ApiResponse<JsonObjectWrapper>>() {
                    @Override
                    public void onSuc(ApiResponse<JsonObjectWrapper> jsonObjectWrapperApiResponse) {
                        post(() -> {
                            String[] ids = strArray.split(",");
                            if (ids.length > 0) {
                                for (int i = 0; i < ids.length; i++) {
                                    cache.deleteById(Long.parseLong(ids[i]));
                                }
                            }
                        });

                        callback.onResult(true);
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        callback.onResult(false);
                    }
                });


    }
}
