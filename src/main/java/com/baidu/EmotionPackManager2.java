/*
 * Stores emoticon and sticker packs in greenDAO. Each pack has one row in the pack-info table, and
 * its item rows go to a stick table or an emoticon table chosen by the entity's status (0 or 2
 * versus 1 or 3). PackConverter maps between pack objects and RecordEntity rows. queryPackEntity
 * finds a pack by type and resource id for lookups, install checks, uninstalls and reorders.
 * inheritLegacyPacks, installPack, uninstallPack(s) and updatePackOrder do their writes while
 * holding the class lock, so those writes do not interleave. addPack runs installPack on its own
 * thread and answers on the main thread.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionPackInfoBeanDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

public final class EmotionPackManager2 implements EmotionPackService {

    /**
     * Moves the packs loaded by EmojiLoader into the database once; it is skipped after the pref
     * flag is set. Emoticon packs get timestamps now, now-1 and so on, and page infos continue
     * below them, so 3 packs and 2 pages get now down to now-4.
     */
    @Override
    public void inheritLegacyPacks() {
        AppMethodBeat.i(133917);
        try {
            synchronized (EmotionPackManager2.class) {
                PrefEditor sharedPreferences = AppPrefs.defaultLog;
                if (!sharedPreferences.getBoolean("pref_key_emotion_pack_inheritated", false)) {
                    ArrayList<PageInfo> pageInfos = new ArrayList<>();
                    ArrayList<EmoticonPack> emoticonPacks = new ArrayList<>();
                    boolean loaded = EmojiLoader.loadEmojiPackages(AppConfig3.getApplication(), pageInfos, emoticonPacks);
                    long currentTimeMillis = System.currentTimeMillis();
                    int size = emoticonPacks.size();
                    for (int i = 0; i < size; i++) {
                        insertPack((EmoticonPack2<?>) emoticonPacks.get(i), currentTimeMillis - ((long) i));
                    }
                    long baseTime = currentTimeMillis - ((long) emoticonPacks.size());
                    int pageCount = pageInfos.size();
                    for (int i = 0; i < pageCount; i++) {
                        insertPack((EmoticonPack2<?>) pageInfos.get(i), baseTime - ((long) i));
                    }
                    // The flag is set only when the load reported success, so a failed load is
                    // retried on the next call. A pack that insertPack rejects throws out of the
                    // loop and also leaves the flag unset.
                    if (loaded) {
                        AppPrefs.defaultLog.putBoolean("pref_key_emotion_pack_inheritated", true).apply();
                    }
                }
            }
        } catch (Throwable e) {
            // The catch only closes the trace before rethrowing; the other locked methods handle
            // errors the same way.
            AppMethodBeat.o(133917);
            throw e;
        }
        AppMethodBeat.o(133917);
    }

    /**
     * Returns packs ordered by OrderTimeStamp, highest first. Rows that are null, or that
     * PackConverter turns into null, are left out. The result is null only if the query list
     * itself is null.
     */
    @Override
    public List<EmoticonPack2<?>> loadAllPacks() {
        AppMethodBeat.i(133919);
        QueryBuilder<RecordEntity> queryBuilder = DatabaseManager2.getInstance().getSession().getEmotionPackInfoBeanDao().queryBuilder();
        queryBuilder.orderDesc(EmotionPackInfoBeanDao.Properties.OrderTimeStamp);
        Iterable<RecordEntity> list = queryBuilder.build().list();
        List<EmoticonPack2<?>> packs = null;
        EmoticonPack2<?> packInfo;
        if (list != null) {
            packs = new ArrayList<>();
            for (RecordEntity recordEntity : list) {
                if (recordEntity == null) {
                    packInfo = null;
                } else {
                    packInfo = PackConverter.INSTANCE.toPackInfo(recordEntity);
                }
                if (packInfo != null) {
                    packs.add(packInfo);
                }
            }
        }
        AppMethodBeat.o(133919);
        return packs;
    }

    /**
     * A null uid makes queryPackEntity throw instead of returning false.
     */
    public final boolean isInstalled(int type, String uid) {
        AppMethodBeat.i(133938);
        if (findPack(type, uid) != null) {
            AppMethodBeat.o(133938);
            return true;
        }
        AppMethodBeat.o(133938);
        return false;
    }

    /**
     * An empty list throws. Each pack is uninstalled on its own: a failure is logged and the loop
     * goes on, earlier deletions stay, and the result is false if any pack failed. uninstallPack
     * takes the same reentrant class lock again.
     */
    public final boolean uninstallPacks(List<PluginInfo2> packInfos) throws RuntimeException {
        EmotionPackManager2 emotionPackManager2 = this;
        AppMethodBeat.i(133927);
        if (packInfos.isEmpty()) {
            RuntimeException runtimeException = new RuntimeException("invalid packInfo list: list empty");
            AppMethodBeat.o(133927);
            throw runtimeException;
        }
        boolean result;
        try {
            synchronized (EmotionPackManager2.class) {
                boolean hasError = false;
                for (PluginInfo2 packInfo : packInfos) {
                    try {
                        emotionPackManager2.uninstallPack(packInfo);
                    } catch (Throwable th) {
                        Logger5.error("emotion", "uninstall emotion pack error" + Log.getStackTraceString(th));
                        hasError = true;
                    }
                }
                result = !hasError;
            }
        } catch (Throwable e) {
            AppMethodBeat.o(133927);
            throw e;
        }
        AppMethodBeat.o(133927);
        return result;
    }

    /**
     * A new pack gets the current time as its start and end time. The result is the row id from
     * insertOrReplace.
     */
    public long installPack(EmoticonPack2<?> emoticonPack) {
        long insertPack;
        AppMethodBeat.i(133920);
        try {
            synchronized (EmotionPackManager2.class) {
                insertPack = insertPack(emoticonPack, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            AppMethodBeat.o(133920);
            throw e;
        }
        AppMethodBeat.o(133920);
        return insertPack;
    }

    /**
     * special selects type 2, otherwise type 0. A stored pack that converts to anything other than
     * an EmoticonPack gives null.
     */
    public EmoticonPack findEmoticonPack(String uid, boolean special) {
        AppMethodBeat.i(133934);
        EmoticonPack2 findPack = findPack(special ? 2 : 0, uid);
        if (!(findPack instanceof EmoticonPack)) {
            findPack = null;
        }
        EmoticonPack emoticonPack = (EmoticonPack) findPack;
        AppMethodBeat.o(133934);
        return emoticonPack;
    }

    /**
     * Returns null when no row matches, and throws through queryPackEntity on a null uid.
     */
    public final EmoticonPack2<?> findPack(int status, String uid) {
        AppMethodBeat.i(133936);
        RecordEntity queryPackEntity = queryPackEntity(status, uid);
        EmoticonPack2<?> packInfo = queryPackEntity == null ? null : PackConverter.INSTANCE.toPackInfo(queryPackEntity);
        AppMethodBeat.o(133936);
        return packInfo;
    }

    public final long insertPack(EmoticonPack2<?> packInfo, long timestamp) throws RuntimeException {
        AppMethodBeat.i(133922);
        boolean emptyId = false;
        // A null pack or one with an empty resource id fails with "invalid packInfo". A pack with
        // no entities fails with the "null or empty data" message.
        if (packInfo != null) {
            CharSequence s = packInfo.getResourceId();
            if (s == null || s.length() == 0) {
                emptyId = true;
            }
            if (!emptyId) {
                Collection<?> collection = packInfo.getEntities();
                if (collection == null || collection.isEmpty()) {
                    RuntimeException runtimeException = new RuntimeException("invalid packInfo(null or empty data): " + packInfo);
                    AppMethodBeat.o(133922);
                    throw runtimeException;
                }
                // The install check runs before insertOrReplace. Only a pack not yet stored gets
                // timestamp as its start and end time, so a reinstall keeps whatever times
                // toEntity set while its row is replaced.
                boolean isInstalled = isInstalled(packInfo.getType(), packInfo.getResourceId());
                RecordEntity packInfoEntity = PackConverter.INSTANCE.toEntity(packInfo);
                if (!isInstalled) {
                    packInfoEntity.setStartTime(timestamp);
                    packInfoEntity.setEndTime(timestamp);
                }
                EmotionPackManager2 emotionPackManager2 = this;
                // The returned row id links the item rows in updateTimestamps. This method takes
                // no lock itself, but its callers here hold the class lock.
                long insert = DatabaseManager2.getInstance().getSession().getEmotionPackInfoBeanDao().insertOrReplace(packInfoEntity);
                emotionPackManager2.updateTimestamps(packInfoEntity, insert);
                AppMethodBeat.o(133922);
                return insert;
            }
        }
        RuntimeException runtimeException2 = new RuntimeException("invalid packInfo: " + packInfo);
        AppMethodBeat.o(133922);
        throw runtimeException2;
    }

    /**
     * Writes the pack's row id into each item row: as the session id for status 0 or 2, or as the
     * end time for status 1 or 3. It then saves the list in one transaction. Other statuses write
     * nothing.
     */
    public final void updateTimestamps(RecordEntity recordEntity, long rowId) {
        AppMethodBeat.i(133924);
        if (recordEntity.getStatus() == 0 || recordEntity.getStatus() == 2) {
            Iterable<ReportRecord> stickList = recordEntity.getPointList();
            for (ReportRecord stickRecord : stickList) {
                stickRecord.setSessionId(Long.valueOf(rowId));
            }
            DatabaseManager2.getInstance().getSession().getPackStickInfoBeanDao().insertOrReplaceInTx(recordEntity.getPointList());
        } else if (recordEntity.getStatus() == 1 || recordEntity.getStatus() == 3) {
            Iterable<TimedRangeRecord> emoticonList = recordEntity.getNoteList();
            for (TimedRangeRecord emoticonRecord : emoticonList) {
                emoticonRecord.setEndTime(Long.valueOf(rowId));
            }
            DatabaseManager2.getInstance().getSession().getPackEmoticonInfoBeanDao().insertOrReplaceInTx(recordEntity.getNoteList());
        }
        AppMethodBeat.o(133924);
    }

    /**
     * Uses the same status split as updateTimestamps to delete item rows. The caller deletes the
     * pack row itself.
     */
    public final void deleteEntities(RecordEntity recordEntity) {
        AppMethodBeat.i(133925);
        if (recordEntity.getStatus() == 0 || recordEntity.getStatus() == 2) {
            DatabaseManager2.getInstance().getSession().getPackStickInfoBeanDao().deleteInTx(recordEntity.getPointList());
        } else if (recordEntity.getStatus() == 1 || recordEntity.getStatus() == 3) {
            DatabaseManager2.getInstance().getSession().getPackEmoticonInfoBeanDao().deleteInTx(recordEntity.getNoteList());
        }
        AppMethodBeat.o(133925);
    }

    /**
     * Deletes the pack row first, then its item rows, then, for status 2, the pack's local files.
     * Returns the deleted entity's id. A null pack or a pack that is not stored throws.
     */
    public long uninstallPack(PluginInfo2 packInfo) throws RuntimeException {
        long packId;
        AppMethodBeat.i(133930);
        if (packInfo == null) {
            RuntimeException runtimeException = new RuntimeException("invalid packInfo: " + packInfo);
            AppMethodBeat.o(133930);
            throw runtimeException;
        }
        try {
            synchronized (EmotionPackManager2.class) {
                RecordEntity queryPackEntity = queryPackEntity(packInfo.getStatus(), packInfo.getId());
                if (queryPackEntity == null) {
                    RuntimeException runtimeException2 = new RuntimeException("pack not installed, cannot uninstall: " + packInfo);
                    AppMethodBeat.o(133930);
                    throw runtimeException2;
                }
                DatabaseManager2.getInstance().getSession().getEmotionPackInfoBeanDao().delete(queryPackEntity);
                deleteEntities(queryPackEntity);
                try {
                    if (packInfo.getStatus() == 2) {
                        String id = packInfo.getId();
                        String stickPackLocalPath = PathBuilder.getStickPackLocalPath(id);
                        if (stickPackLocalPath != null) {
                            FileUtils8.forceDelete(stickPackLocalPath);
                        }
                    }
                } catch (Throwable th) {
                    Logger5.error("emotion", "delete icon error" + Log.getStackTraceString(th));
                }
                Number entityId = queryPackEntity.getId();
                packId = entityId.longValue();
            }
        } catch (Throwable e) {
            AppMethodBeat.o(133930);
            throw e;
        }
        AppMethodBeat.o(133930);
        return packId;
    }

    /**
     * Rewrites end times in list order: each pack gets now minus its position, so three packs get
     * now, now-1 and now-2. A null item or a pack that is not stored throws midway. Rows already
     * updated stay changed, because each update is written separately.
     */
    public void updatePackOrder(List<? extends PluginInfo2> packList) throws RuntimeException {
        AppMethodBeat.i(133933);
        int i = 0;
        // The expression is 1 exactly when the list is null or empty.
        if ((packList != null && !packList.isEmpty() ? 0 : 1) != 0) {
            RuntimeException runtimeException = new RuntimeException("invalid packList, nullOrEmpty: " + packList);
            AppMethodBeat.o(133933);
            throw runtimeException;
        }
        try {
            synchronized (EmotionPackManager2.class) {
                long currentTimeMillis = System.currentTimeMillis();
                int size = packList.size();
                int index = 0;
                while (index < size) {
                    int next = index + 1;
                    PluginInfo2 packInfo = packList.get(index);
                    if (packInfo == null) {
                        RuntimeException runtimeException2 = new RuntimeException("invalid packList, hasEmptyItem: " + i);
                        AppMethodBeat.o(133933);
                        throw runtimeException2;
                    }
                    RecordEntity queryPackEntity = queryPackEntity(packInfo.getStatus(), packInfo.getId());
                    if (queryPackEntity == null) {
                        RuntimeException runtimeException3 = new RuntimeException("pack not installed, " + i + ' ' + packInfo);
                        AppMethodBeat.o(133933);
                        throw runtimeException3;
                    }
                    // i always equals index here, so it gives the position for both the end time
                    // and the error messages.
                    queryPackEntity.setEndTime(currentTimeMillis - ((long) i));
                    DatabaseManager2.getInstance().getSession().getEmotionPackInfoBeanDao().update(queryPackEntity);
                    index = next;
                    i = index;
                }
            }
        } catch (Throwable e) {
            AppMethodBeat.o(133933);
            throw e;
        }
        AppMethodBeat.o(133933);
    }

    /**
     * special selects type 3, otherwise type 1. Anything other than a PageInfo gives null.
     */
    public PageInfo findStickPack(String uid, boolean special) {
        AppMethodBeat.i(133935);
        EmoticonPack2 findPack = findPack(special ? 3 : 1, uid);
        if (!(findPack instanceof PageInfo)) {
            findPack = null;
        }
        PageInfo pageInfo = (PageInfo) findPack;
        AppMethodBeat.o(133935);
        return pageInfo;
    }

    /**
     * Matches rows whose Type equals status and whose ResourceId equals uid. Returns the first row
     * if several match, or null if none do.
     */
    public final RecordEntity queryPackEntity(int status, String uid) throws RuntimeException {
        AppMethodBeat.i(133940);
        if (uid == null) {
            RuntimeException runtimeException = new RuntimeException("invalid pack(type=" + status + ") uid: " + uid);
            AppMethodBeat.o(133940);
            throw runtimeException;
        }
        QueryBuilder<RecordEntity> queryBuilder = DatabaseManager2.getInstance().getSession().getEmotionPackInfoBeanDao().queryBuilder();
        queryBuilder.where(EmotionPackInfoBeanDao.Properties.Type.eq(Integer.valueOf(status)),
                new WhereCondition[]{EmotionPackInfoBeanDao.Properties.ResourceId.eq((Object) uid)});
        List<RecordEntity> list = queryBuilder.build().list();
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(133940);
            return null;
        }
        RecordEntity recordEntity = list.get(0);
        AppMethodBeat.o(133940);
        if (recordEntity == null) {
            return null;
        }
        return recordEntity;
    }

    /**
     * Adds a pack to the user's collection off the main thread ({@link #installPack}) and answers
     * on the main thread: {@code onSuc} with the pack's row id, or {@code onFail} with the error's
     * message and code -1 when the insert failed (the store gives no error codes).
     */
    public void addPack(final EmoticonPack2<?> pack, final RequestCallback<Long> callback) {
        // The handler is bound to the main looper, so callbacks run on the main thread whichever
        // thread calls addPack. Each call starts a new thread. With a null callback the pack is
        // still installed, but nothing is reported.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long rowId;
            try {
                rowId = installPack(pack);
            } catch (Throwable e) {
                // String.valueOf turns a null message into the text "null".
                final String message = String.valueOf(e.getMessage());
                if (callback != null) {
                    mainHandler.post(() -> callback.onFail(-1, message));
                }
                return;
            }
            final long result = rowId;
            if (callback != null) {
                mainHandler.post(() -> callback.onSuc(result));
            }
        }, "emotion-pack-add").start();
    }
}
