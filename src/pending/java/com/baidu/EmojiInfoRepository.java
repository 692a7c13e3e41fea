/*
 * Reads and changes AR emoji rows through a database session's dao. Every query method except
 * queryDistinctKeys passes its rows through filterValidEmojis before they reach the caller or
 * callback. That filter returns nothing at all without write-external-storage permission.
 * Otherwise it deletes the rows and files of any emoji whose files are missing, so reading can
 * also delete. Methods that take a callback return silently when it is null and otherwise call
 * onResult synchronously on the calling thread.
 */
package com.baidu;

import org.greenrobot.greendao.query.QueryBuilder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.AREmojiInfoDao;

import java.util.ArrayList;
import java.util.List;

public class EmojiInfoRepository {

    public EmojiInfoRepository(Context context) {
        AppMethodBeat.i(138380);
        dao = DatabaseManager2.getInstance().getSession().getEmojiInfoDao();
        AppMethodBeat.o(138380);
    }

    public AREmojiInfoDao dao;

    public List<AREmojiInfo> getAllEmojis() {
        AppMethodBeat.i(138385);
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.b(AREmojiInfoDao.Properties.TimeStamp);
        // Filtering can delete rows and files as a side effect of this read.
        List<AREmojiInfo> result = filterValidEmojis(queryBuilder.g());
        AppMethodBeat.o(138385);
        return result;
    }

    public void deleteEmoji(AREmojiInfo info) {
        AppMethodBeat.i(138382);
        if (info == null) {
            AppMethodBeat.o(138382);
            return;
        }
        dao.f(info);
        AppMethodBeat.o(138382);
    }

    public void getFightEmojis(ListCallback<AREmojiInfo> callback) {
        AppMethodBeat.i(138383);
        if (callback == null) {
            AppMethodBeat.o(138383);
            return;
        }
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.IsFight.a(true));
        queryBuilder.a(3);
        callback.onResult(filterValidEmojis(queryBuilder.g()));
        AppMethodBeat.o(138383);
    }

    public void getUnpublishedEmojis(ResultCallback13<List<AREmojiInfo>> callback) {
        AppMethodBeat.i(138386);
        if (callback == null) {
            AppMethodBeat.o(138386);
            return;
        }
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.IsPublished.a(false));
        queryBuilder.b(AREmojiInfoDao.Properties.TimeStamp);
        callback.onResult(filterValidEmojis(queryBuilder.g()));
        AppMethodBeat.o(138386);
    }

    public void unpublishByServerId(long serverId) {
        AppMethodBeat.i(138396);
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.ServerId.a(serverId));
        List<AREmojiInfo> arEmojiInfos = queryBuilder.g();
        // Each matching row is changed in memory first, and then the whole list is passed to dao.c
        // at once.
        for (AREmojiInfo arEmojiInfo : arEmojiInfos) {
            arEmojiInfo.setPublished(false);
        }
        dao.c(arEmojiInfos);
        AppMethodBeat.o(138396);
    }

    public void queryByName(String query, ListCallback<AREmojiInfo> callback) {
        AppMethodBeat.i(138388);
        // A null callback or an empty query returns without calling the callback, so the caller
        // gets no result at all rather than an empty list.
        if (callback == null || TextUtils.isEmpty(query)) {
            AppMethodBeat.o(138388);
            return;
        }
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.Name.a((Object) query));
        queryBuilder.b(AREmojiInfoDao.Properties.TimeStamp);
        callback.onResult(filterValidEmojis(queryBuilder.g()));
        AppMethodBeat.o(138388);
    }

    public void queryByServerId(long id, ListCallback<AREmojiInfo> callback) {
        AppMethodBeat.i(138389);
        if (callback == null) {
            AppMethodBeat.o(138389);
            return;
        }
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.ServerId.a(id));
        queryBuilder.b(AREmojiInfoDao.Properties.TimeStamp);
        callback.onResult(filterValidEmojis(queryBuilder.g()));
        AppMethodBeat.o(138389);
    }

    /**
     * Note usage of LIKE
     */
    public void queryByKeyWithLimit(int limit, String key, ListCallback<AREmojiInfo> callback) {
        AppMethodBeat.i(138391);
        if (callback == null || TextUtils.isEmpty(key)) {
            AppMethodBeat.o(138391);
            return;
        }
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        // Taken as LIKE patterns, these four strings match key as the whole value, as the last
        // |-separated part, as the first part or as a middle part; "cat" matches "cat", "dog|cat",
        // "cat|dog" and "dog|cat|fox" but not "cats". A % or _ inside key acts as a wildcard.
        queryBuilder.a(queryBuilder.a(AREmojiInfoDao.Properties.Key.a(key),
                AREmojiInfoDao.Properties.Key.a("%|" + key),
                AREmojiInfoDao.Properties.Key.a(key + "|%"),
                AREmojiInfoDao.Properties.Key.a("%|" + key + "|%")));
        queryBuilder.b(AREmojiInfoDao.Properties.TimeStamp);
        queryBuilder.a(limit);
        callback.onResult(filterValidEmojis(queryBuilder.g()));
        AppMethodBeat.o(138391);
    }

    public void queryDistinctKeys(ListCallback<String> callback) {
        AppMethodBeat.i(138392);
        if (callback == null) {
            AppMethodBeat.o(138392);
            return;
        }
        List<String> keys = new ArrayList<>();
        // The column name comes from the Key property while the table name is written out. These
        // keys skip filterValidEmojis, so they can include keys of emojis whose files are gone.
        String sql = "SELECT DISTINCT " + AREmojiInfoDao.Properties.Key.e + " FROM AREMOJI_INFO";
        Cursor cursor = dao.d().a(sql, null);
        try {
            while (cursor.moveToNext()) {
                keys.add(cursor.getString(cursor.getColumnIndex(AREmojiInfoDao.Properties.Key.e)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        callback.onResult(keys);
        AppMethodBeat.o(138392);
    }

    public void updateTimeStampByName(String name, long timeStamp) {
        AppMethodBeat.i(138393);
        if (TextUtils.isEmpty(name) || timeStamp <= 0) {
            AppMethodBeat.o(138393);
            return;
        }
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.Name.a((Object) name));
        List<AREmojiInfo> arEmojiInfos = queryBuilder.g();
        for (AREmojiInfo arEmojiInfo : arEmojiInfos) {
            arEmojiInfo.setTimeStamp(timeStamp);
        }
        dao.c(arEmojiInfos);
        AppMethodBeat.o(138393);
    }

    /**
     * Unlike updateTimeStampByName, name is not checked for empty here; the type argument is
     * stored as the server id, and every matching row is marked published.
     */
    public void updateTypeByName(int type, String name) {
        AppMethodBeat.i(138394);
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.Name.a((Object) name));
        List<AREmojiInfo> arEmojiInfos = queryBuilder.g();
        for (AREmojiInfo arEmojiInfo : arEmojiInfos) {
            arEmojiInfo.setServerId(type);
            arEmojiInfo.setPublished(true);
        }
        dao.c(arEmojiInfos);
        AppMethodBeat.o(138394);
    }
    public void deleteByName(String name){
        AppMethodBeat.i(138401);
        if(TextUtils.isEmpty(name)){
            AppMethodBeat.o(138401);
            return;
        }
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.Name.a((Object) name));
        queryBuilder.c().b();
        AppMethodBeat.o(138401);
    }

    public void deleteByServerId(long serverId) {
        AppMethodBeat.i(138402);
        QueryBuilder<AREmojiInfo> queryBuilder = dao.h();
        queryBuilder.a(AREmojiInfoDao.Properties.ServerId.a(serverId));
        queryBuilder.c().b();
        AppMethodBeat.o(138402);
    }

    public final List<AREmojiInfo> filterValidEmojis(List<AREmojiInfo> arEmojiInfos) {
        AppMethodBeat.i(138404);
        List<AREmojiInfo> validEmojis = new ArrayList<>();
        // Without the permission an empty list comes back, and nothing is checked or deleted.
        if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
            AppMethodBeat.o(138404);
            return validEmojis;
        }
        for (AREmojiInfo info : arEmojiInfos) {
            // An emoji is dropped when its url or iconUrl file is missing, and a private or
            // published one also when its extractFrameGifUrl file is missing.
            if (!FileUtils8.exists4(info.url)
                    || !FileUtils8.exists4(info.iconUrl)) {
                // Deletion is by name, so every row with this name goes, not only this one.
                deleteByName(info.name);
                deleteEmojiFiles(info);
                continue;
            }
            if ((info.type == AREmojiInfo.TYPE_PRIVATE || info.type == AREmojiInfo.TYPE_PUBLISHED)
                    && !FileUtils8.exists4(info.extractFrameGifUrl)) {
                deleteByName(info.name);
                deleteEmojiFiles(info);

                continue;
            }
            validEmojis.add(info);
        }
        AppMethodBeat.o(138404);
        return validEmojis;
    }

    public void deleteEmojiFiles(AREmojiInfo arEmojiInfo) {
        AppMethodBeat.i(138405);
        // shareIconUrl is deleted as well, even though the checks in filterValidEmojis never look
        // at it.
        FileUtils8.forceDelete(arEmojiInfo.shareIconUrl);
        FileUtils8.forceDelete(arEmojiInfo.url);
        FileUtils8.forceDelete(arEmojiInfo.iconUrl);
        FileUtils8.forceDelete(arEmojiInfo.extractFrameGifUrl);
        AppMethodBeat.o(138405);
    }
}
