package com.baidu;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

/**
 * The store of the user's AR emoji: where their files live (export, thumbnail, cache folders),
 * the local list and its lookups, saving and exporting, and the server-side search over the
 * user's items. Its implementations run the work on a worker thread and answer through the
 * callbacks.
 */
public interface ResourceManager {
    /** The folder exported emoji files are written to. */
    String getExportDir();

    /** The folder of the emoji thumbnails. */
    String getThumbnailDir();

    /** The bucket of the last AR face detection time, for reports. */
    String getFaceTimeCostBucket();

    /** The bucket of the number of the user's AR emoji, for reports. */
    String getEmojiCountBucket();

    /** The bucket of the last AR render time, for reports. */
    String getRenderTimeCostBucket();

    void saveThumbnail(AREmojiInfo info, Bitmap bitmap);

    /** The store has loaded and can answer. */
    boolean isReady();

    /** Notes the time of the last sync with the server. */
    void setTimestamp(long timestamp);

    void refreshAll(ItemCallback<AREmojiInfo> callback);

    /** Exports the named emoji to the gallery, in the background. */
    void exportAsync(String name);

    void searchByKey(int type, String key, ItemCallback<AREmojiInfo> callback);

    void deleteByName(String name);

    void loadAll(ItemCallback<AREmojiInfo> callback);

    void searchByText(int type, String text, ItemCallback<AREmojiInfo> callback);

    /** Asks for the items changed since the time given. */
    void checkUpdate(long since, ItemCallback<AREmojiInfo> callback);

    /** Marks the item with this server id (selected or liked). */
    void setFlag(long serverId, boolean flag);

    /** The items now held locally. */
    List<AREmojiInfo> listItems();

    void saveEmoji(AREmojiInfo info, String key, File gif, File mp4, File extra, ResultCallback<ExportResult> callback);

    void queryList(ResultCallback<List<AREmojiInfo>> callback);

    void searchPaged(String key, int start, int size, RequestCallback<List<ResourceItem>> callback);

    void searchPagedAsync(String key, int start, int size, ResultCallback<List<ResourceItem>> callback);

    void searchSince(String key, long since, ResultCallback<List<ResourceItem>> callback);

    void checkExists(String name, String key, ResultCallback<Boolean> callback);

    void searchPagedCached(String key, int start, int size, ResultCallback<List<ResourceItem>> callback);
}
