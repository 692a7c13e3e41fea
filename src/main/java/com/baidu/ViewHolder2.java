/*
 * Declares operations on AREmojiInfo items: checks, fetches, loads, queries, searches, exports,
 * thumbnail saves and removals. Most of these report results through a callback rather than a
 * return value. It also declares direct accessors for readiness, names, directories, the item list
 * and the last error.
 */
package com.baidu;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public interface ViewHolder2 {
    void checkExists(String key, String checkType, Callback2<Boolean> cb);

    void checkUpdate(long interval, ItemCallback<AREmojiInfo> cb);

    void deleteByName(String name);

    void exportItem(AREmojiInfo item, String exportType, File srcFile, File thumbFile, File destFile, Callback2<ExportResult> cb);

    void fetchWithCallback(int retryCount, String url, ItemCallback<AREmojiInfo> cb);

    void fetchWithRetry(int retryCount, String url, ItemCallback<AREmojiInfo> cb);

    void loadAll(ItemCallback<AREmojiInfo> callback);

    void queryByTime(String keyword, long timestamp, Callback2<List<AREmojiInfo>> cb);

    void queryList(Callback2<List<AREmojiInfo>> cb);

    void refreshAll(ItemCallback<AREmojiInfo> callback);

    void removeByName(String name);

    void saveThumbnail(AREmojiInfo item, Bitmap bitmap);

    /**
     * Three paged searches take a page size and a page number. This one reports through a
     * RequestCallback, and the two after it report through Callback2.
     */
    void searchPaged(String keyword, int pageSize, int pageNum, RequestCallback<List<AREmojiInfo>> callback);

    void searchPagedAsync(String query, int pageSize, int pageNum, Callback2<List<AREmojiInfo>> callback);

    void searchPagedCached(String query, int pageSize, int pageNum, Callback2<List<AREmojiInfo>> callback);

    void setFlag(long timestamp, boolean flag);

    void setTimestamp(long timestamp);

    boolean isReady();

    String getPath2();

    String getName();

    String getDirectory();

    String getCacheDirectory();

    List<AREmojiInfo> listItems();

    String getLastError();
}
