package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.TietuCollectionBeanDao;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Sticker collection stored as TietuCollectionBean rows, ordered by TimeStamp and capped at 300
 * entries.
 */
public class TietuCollectionManager extends AbstractImageListLoader<TietuCollectionBean> {

    @Override
    public AbstractDao<TietuCollectionBean, String> getDao() {
        AppMethodBeat.i(126165);
        TietuCollectionBeanDao dao = DatabaseManager2.getInstance().getSession().getTietuCollectionBeanDao();
        AppMethodBeat.o(126165);
        return dao;
    }

    @Override
    public Object getClassKey() {
        return TietuCollectionManager.class;
    }

    /**
     * type is appended directly after the separator, so type "x" gives
     * "<external>/.emoji/collection/x".
     */
    public String getCollectionPath(String type) {
        AppMethodBeat.i(126158);
        String result = FilePathManager.getInstance().getExternalFilesPath("/.emoji/collection" + File.separator) + type;
        AppMethodBeat.o(126158);
        return result;
    }

    /**
     * @return 0 when inserted, 1 for a null item, 2 if already collected,
     *         3 when the limit is reached, 4 if the item could not be inserted
     */
    public int insertItem(StickEntity item) {
        AppMethodBeat.i(126145);
        if(item == null) {
            int i = 1;
            AppMethodBeat.o(126145);
            return i;
        } else if(isCollected(item)) {
            int i = 2;
            AppMethodBeat.o(126145);
            return i;
        } else if (getCount() >= 300) {
            int i = 3;
            AppMethodBeat.o(126145);
            return i;
        } else if(canInsert(item)) {
            // Listeners are notified only after refresh().
            removeItem(item);
            refresh();
            notifyInserted(item);
            int i = 0;
            AppMethodBeat.o(126145);
            return i;
        }
        int i = 4;
        AppMethodBeat.o(126145);
        return i;
    }

    /**
     * Unlike insertItem, this skips the duplicate and limit checks, so it returns only 0, 1 or 4.
     */
    public int insertItemSimple(StickEntity item) {
        AppMethodBeat.i(126152);
        if (item == null) {
            int i = 1;
            AppMethodBeat.o(126152);
            return i;
        }
        if (canInsert(item)) {
            removeItem(item);
            refresh();
            notifyInserted(item);
            int i = 0;
            AppMethodBeat.o(126152);
            return i;
        }

        int i = 4;
        AppMethodBeat.o(126152);
        return i;
    }

    /**
     * Calls removeItemFromCache for each item that canDelete accepts, then refreshes once. No
     * listener is notified.
     */
    public void insertAllItems(List<StickEntity> imageItems) {
        AppMethodBeat.i(126218);
        if (CollectionUtils2.isEmpty(imageItems)) {
            AppMethodBeat.o(126218);
            return;
        }
        for (StickEntity item : imageItems) {
            if (canDelete(item)) {
                removeItemFromCache(item);
            }
        }
        refresh();
        AppMethodBeat.o(126218);
    }

    /**
     * Restamps the given items' rows with the current time, then reports each item's position to
     * listeners.
     */
    public void resetOrder(List<StickEntity> imageItems) {
        AppMethodBeat.i(126226);
        if (CollectionUtils2.isEmpty(imageItems)) {
            AppMethodBeat.o(126226);
            return;
        }
        QueryBuilder<TietuCollectionBean> builder = getDao().h();
        builder.a(TietuCollectionBeanDao.Properties.Id.a(collectKeys(imageItems)), new WhereCondition[0]);
        builder.b(TietuCollectionBeanDao.Properties.TimeStamp);
        List<TietuCollectionBean> collectionBeans = builder.g();
        if (! CollectionUtils2.isEmpty(collectionBeans)) {
            // Walks backwards, so the first row of the result is stamped last and gets the newest
            // time. Rows may share the same millisecond.
            ListIterator<TietuCollectionBean> i = collectionBeans.listIterator(collectionBeans.size());
            while (i.hasPrevious()) {
                TietuCollectionBean x = i.previous();
                x.setTimeStamp(System.currentTimeMillis());
                getDao().i(x);
            }
        }

        refresh();
        // Runs after refresh() and matches the items against cachedItems by id.
        restoreOrder(imageItems, cachedItems);
        AppMethodBeat.o(126226);
    }

    /**
     * @return 0 when done, 1 for a null item, 5 if the item is not collected
     */
    public int removeItem2(StickEntity item) {
        AppMethodBeat.i(126186);
        if(item == null) {
            int i = 1;
            AppMethodBeat.o(126186);
            return i;
        } else if(!isCollected(item)) {
            int i = 5;
            AppMethodBeat.o(126186);
            return i;
        } else if (canDelete(item)) {
            removeItemFromCache(item);
            refresh();
            notifyRemoved(item);
        }
        int i = 0;
        AppMethodBeat.o(126186);
        return i;
    }

    @Override
    public StickEntity toItem(TietuCollectionBean dbItem) {
        AppMethodBeat.i(126174);
        // A null row maps to null.
        if (dbItem == null) {
            AppMethodBeat.o(126174);
            return null;
        }
        StickEntity item = new StickEntity();
        item.setDisplayMode(dbItem.getSourceType());
        // For source type 1, an empty localPath falls back to a path built from the query, alias
        // and file name. That path is used as both origin and thumbnail.
        if (dbItem.getSourceType() == 1) {
            String path = dbItem.getLocalPath();
            if (TextUtils.isEmpty(path)) {
                path = ConfigManager.buildLocalPath(
                        getCollectionPath(IMAGES_DIR), dbItem.getQuery(), dbItem.getAlias(), dbItem.getFileName());
            }
            item.setOriginUrl(path);
            item.setThumbnail(path);
            item.setTitle(dbItem.getTitle());
        } else {
            item.setOriginUrl(dbItem.getLocalPath());
            item.setKeyword(dbItem.getKeyword());
            item.setId(dbItem.getId());
            item.setThumbnail(dbItem.getThumbnailUrl());
            item.setThumbnail(dbItem.getThumbnailPath());
            item.setHeight(dbItem.getHeight());
            item.setOriginWidth(dbItem.getOriginWidth());
            item.setOriginHeight(dbItem.getOriginHeight());
        }
        // Source type is converted to the legacy code, while display mode keeps the raw value.
        item.setSourceType(StickEntity.toLegacyCode(dbItem.getSourceType()));
        AppMethodBeat.o(126174);
        return item;
    }

    @Override
    public TietuCollectionBean toDbBean(StickEntity item) {
        AppMethodBeat.i(126179);
        TietuCollectionBean bean = new TietuCollectionBean();
        bean.setLocalPath(getKey(item));
        bean.setDisplayMode(item.getDisplayMode());
        bean.setId(item.getId());
        bean.setOriginUrl(item.getOriginUrl());
        bean.setOriginWidth(item.getWidth());
        bean.setHeight(item.getHeight());
        bean.setThumbnail(item.getThumbnail());
        bean.setWidth(item.getWidth());
        bean.setOriginHeight(item.getHeight());
        bean.setKeyword(item.getKeyword());
        bean.setTitle(item.getTitle());
        // The new row gets the current time, so it sorts as the newest under the TimeStamp order.
        bean.setTimeStamp(System.currentTimeMillis());
        AppMethodBeat.o(126179);
        return bean;
    }

    public List<StickEntity> loadItems() {
        AppMethodBeat.i(126194);
        // The class lock keeps two loaders from migrating rows at the same time. refresh() runs
        // outside the lock.
        synchronized (TietuCollectionManager.class) {
            try {
                upgradeIfNeeded();
            } catch (Throwable e) {
                AppMethodBeat.o(126194);
                throw e;
            }
        }
        List<StickEntity> items = refresh();
        AppMethodBeat.o(126194);
        return items;
    }

    public final void upgradeIfNeeded() {
        AppMethodBeat.i(126201);
        // One-time migration guarded by a preference flag. Exceptions are swallowed and the flag
        // is still set, so a failed migration is never retried.
        if (!AppPrefs.defaultLog.getBoolean("pref_key_tietu_collection_upgraded", false)) {
            try {
                List<TietuCollectionBean> list = getDao().h().g();
                for (TietuCollectionBean bean : list) {
                    if (bean.getSourceType() == 1) {
                        repairEntry(bean);
                    } else if (bean.getSourceType() == 2) {
                        upgradeLegacyEntry(bean);
                    }
                }
            } catch (Exception ignore) {
            }
            AppPrefs.defaultLog.putBoolean("pref_key_tietu_collection_upgraded", true).apply();
        }
        AppMethodBeat.o(126201);
    }

    public final void upgradeLegacyEntry(TietuCollectionBean bean) {
        AppMethodBeat.i(126204);
        // localPath is rewritten between these two DAO calls, so the first sees the old path and
        // the second the new one.
        getDao().b(bean);
        bean.setLocalPath(convertLegacyPath(bean.getLocalPath()));
        getDao().g(bean);
        AppMethodBeat.o(126204);
    }

    public final void repairEntry(TietuCollectionBean bean) {
        AppMethodBeat.i(126211);
        String collectPath = bean.getLocalPath();
        if (TextUtils.isEmpty(collectPath)) {
            collectPath = ConfigManager.buildLocalPath(
                    getCollectionPath(IMAGES_DIR), bean.getQuery(), bean.getAlias(), bean.getFileName());
        }

        // A row whose path is still empty goes only to getDao().b and is not updated further.
        if (TextUtils.isEmpty(collectPath)) {
            getDao().b(bean);
            AppMethodBeat.o(126211);
            return;
        }
        // prefer an existing .gif next to the stored file
        String collectGif = collectPath.replaceFirst("\\.(\\w){3}\\b", ".gif");
        File gifFile = new File(collectGif);
        // Switches only when the name actually changed and the .gif exists on disk.
        if (!collectPath.equals(collectGif) && gifFile.exists()) {
            collectPath = collectGif;
        }

        getDao().b(bean);
        bean.setOriginUrl(collectPath);
        bean.setThumbnail(collectPath);
        // localPath stores the toLocalUri form, while origin and thumbnail keep the plain path.
        bean.setLocalPath(toLocalUri(collectPath));
        getDao().g(bean);
        AppMethodBeat.o(126211);
    }

    public boolean isCollected(StickEntity item) {
        AppMethodBeat.i(126189);
        boolean contains = contains(item);
        AppMethodBeat.o(126189);
        return contains;
    }

    /**
     * The listener list belongs to AppContext and is shared, not owned by this manager.
     */
    public final List<CollectionListener> getListeners() {
        AppMethodBeat.i(126272);
        List<CollectionListener> listeners = AppContext.getInstance().getCollectionListeners();
        AppMethodBeat.o(126272);
        return listeners;
    }

    public final void notifyInserted(StickEntity item) {
        AppMethodBeat.i(126244);
        for (CollectionListener listener : getListeners()) {
            listener.onInserted(item);
        }
        AppMethodBeat.o(126244);
    }

    public final void notifyRemoved(StickEntity item) {
        AppMethodBeat.i(126252);
        for (CollectionListener listener : getListeners()) {
            listener.onRemoved(item);
        }
        AppMethodBeat.o(126252);
    }

    @Override
    public Property getDefaultOrderProperty() {
        return TietuCollectionBeanDao.Properties.TimeStamp;
    }

    @Override
    public int getMaxSize() {
        return 300;
    }

    /**
     * Null items are skipped. A null or empty list gives an empty result.
     */
    public final List<String> collectKeys(List<StickEntity> entities) {
        AppMethodBeat.i(126241);
        List<String> keyList = new ArrayList<String>();
        if (!CollectionUtils2.isEmpty(entities)) {
            for (StickEntity item : entities) {
                if (item == null) {
                    continue;
                }
                keyList.add(getKey(item));
            }
        }
        AppMethodBeat.o(126241);
        return keyList;
    }

    /**
     * Indexes tempItems by id, so for duplicate ids the last position wins. Items not found in
     * tempItems are not reported.
     */
    public final void restoreOrder(List<StickEntity> imageItems, List<StickEntity> tempItems) {
        AppMethodBeat.i(126259);
        Map<String, Integer> index = new HashMap<String, Integer>();
        Map<String, StickEntity> entities = new HashMap<String, StickEntity>();
        for (int i = 0; i < tempItems.size(); i++) {
            StickEntity entity = tempItems.get(i);
            String k = entity.getId();
            index.put(k, i);
            entities.put(k,entity);
        }

        for (StickEntity item : imageItems) {
            Integer i = index.get(item.getId());
            StickEntity entity = entities.get(item.getId());

            if (i != null && entity != null) {
                notifyPositionChanged(entity, i);
            }
        }
        AppMethodBeat.o(126259);
    }

    public final void notifyPositionChanged(StickEntity item, int index) {
        AppMethodBeat.i(126266);
        for (CollectionListener listener : getListeners()) {
            listener.onPositionChanged(item, index);
        }
        AppMethodBeat.o(126266);
    }
}
