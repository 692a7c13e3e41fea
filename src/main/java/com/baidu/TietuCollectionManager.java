/*
 * Keeps the user's collected images in a greenDAO table and converts rows to and from ImageItem.
 * Inserts and removals go through the inherited loader helpers such as canAdd, removeItem,
 * removeItemFromCache and refresh, and then notify the collection listeners kept by the IME
 * service. loadItems2 runs a one-time migration of old rows under a class lock before its refresh.
 * resetOrder rewrites timestamps on chosen rows and then reports their new positions.
 */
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

    public String getCollectionPath(String type) {
        AppMethodBeat.i(126158);
        // type is appended right after the separator that follows '/.emoji/collection', with no
        // separator of its own.
        String result = FilePathManager.getInstance().getExternalFilesPath("/.emoji/collection" + File.separator) + type;
        AppMethodBeat.o(126158);
        return result;
    }

    /**
     * @return 0 when inserted, 1 for a null item, 2 if already collected,
     *         3 when the limit is reached, 4 if the item could not be inserted
     */
    public int insertItem(ImageItem item) {
        // The checks run in this order, so a null item reports 1 even when the store is full, and
        // an already collected item reports 2 before the size limit is tested.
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
        } else if(canAdd(item)) {
            // On acceptance the order is removeItem, refresh, then notifyInserted, so listeners
            // are told only after the refresh.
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
     * Follows insertItem's path without the duplicate and size checks, so it returns only 0, 1 or
     * 4.
     */
    public int insertItemSimple(ImageItem item) {
        AppMethodBeat.i(126152);
        if (item == null) {
            int i = 1;
            AppMethodBeat.o(126152);
            return i;
        }
        if (canAdd(item)) {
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
     * Calls removeItemFromCache for each item that canRemove accepts, then refreshes once. No
     * listener is notified.
     */
    public void insertAllItems(List<ImageItem> imageItems) {
        AppMethodBeat.i(126218);
        if (CollectionUtils2.isEmpty(imageItems)) {
            AppMethodBeat.o(126218);
            return;
        }
        for (ImageItem item : imageItems) {
            if (canRemove(item)) {
                removeItemFromCache(item);
            }
        }
        refresh();
        AppMethodBeat.o(126218);
    }

    public void resetOrder(List<ImageItem> imageItems) {
        AppMethodBeat.i(126226);
        // Null or empty input returns without touching the database, refreshing or notifying.
        if (CollectionUtils2.isEmpty(imageItems)) {
            AppMethodBeat.o(126226);
            return;
        }
        QueryBuilder<TietuCollectionBean> builder = getDao().queryBuilder();
        // Rows are matched on the keys collectKeys derives with getKey, skipping null items.
        builder.where(TietuCollectionBeanDao.Properties.Id.in(collectKeys(imageItems)), new WhereCondition[0]);
        builder.orderAsc(TietuCollectionBeanDao.Properties.TimeStamp);
        List<TietuCollectionBean> collectionBeans = builder.list();
        if (! CollectionUtils2.isEmpty(collectionBeans)) {
            // Stamping rows newest-first with the running clock reverses their relative order and
            // makes them newer than rows stamped earlier. For example, stamps 10, 20, 30 read at
            // clock 100, 100, 101 leave rows 30, 20, 10 at 100, 100, 101, so rows stamped in the
            // same millisecond tie.
            ListIterator<TietuCollectionBean> i = collectionBeans.listIterator(collectionBeans.size());
            while (i.hasPrevious()) {
                TietuCollectionBean x = i.previous();
                x.setTimeStamp(System.currentTimeMillis());
                // Each row is written with its own update call.
                getDao().update(x);
            }
        }

        refresh();
        // Runs after refresh() and matches the items against the refreshed items by id.
        restoreOrder(imageItems, items);
        AppMethodBeat.o(126226);
    }

    /**
     * @return 0 when done, 1 for a null item, 5 if the item is not collected
     */
    public int removeItem2(ImageItem item) {
        // Returns 0 also when canRemove rejects a collected item, in which case nothing is
        // removed, refreshed or notified.
        AppMethodBeat.i(126186);
        if(item == null) {
            int i = 1;
            AppMethodBeat.o(126186);
            return i;
        } else if(!isCollected(item)) {
            int i = 5;
            AppMethodBeat.o(126186);
            return i;
        } else if (canRemove(item)) {
            removeItemFromCache(item);
            refresh();
            notifyRemoved(item);
        }
        int i = 0;
        AppMethodBeat.o(126186);
        return i;
    }

    @Override
    public ImageItem toItemFromObject(TietuCollectionBean dbItem) {
        AppMethodBeat.i(126174);
        if (dbItem == null) {
            AppMethodBeat.o(126174);
            return null;
        }
        ImageItem item = new ImageItem();
        item.setDisplayMode(dbItem.getType());
        // Type 1 rows are local files: an empty origin url is rebuilt from the collection
        // directory, query, alias and file name, and that one path becomes both origin and
        // thumbnail. Other types copy the stored remote fields and sizes.
        if (dbItem.getType() == 1) {
            String path = dbItem.getOriginUrl();
            if (TextUtils.isEmpty(path)) {
                path = ConfigManager.buildLocalPath(
                        getCollectionPath(IMAGES_DIR), dbItem.getQuery(), dbItem.getAlias(), dbItem.getFileName());
            }
            item.setOriginUrl(path);
            item.setThumbnail(path);
            item.setTitle(dbItem.getName());
        } else {
            item.setOriginUrl(dbItem.getOriginUrl());
            item.setKeyword(dbItem.getKeyword());
            item.setId(dbItem.getTietuId());
            item.setThumbnail(dbItem.getThumbUrl());
            item.setWidth(dbItem.getWidth());
            item.setHeight(dbItem.getHeight());
            item.setOriginWidth(dbItem.getOriginWidth());
            item.setOriginHeight(dbItem.getOriginHeight());
        }
        // Every type also records its type, through toLegacyCode, as the source type.
        item.setSourceType(ImageItem.toLegacyCode(dbItem.getType()));
        AppMethodBeat.o(126174);
        return item;
    }

    /**
     * The key comes from getKey, and the timestamp is the current time, which is the field
     * getDefaultOrderProperty sorts on. Query, alias and file name are left unset.
     */
    @Override
    public TietuCollectionBean toDbObject(ImageItem item) {
        AppMethodBeat.i(126179);
        TietuCollectionBean bean = new TietuCollectionBean();
        bean.setId(getKey(item));
        bean.setType(item.getDisplayMode());
        bean.setTietuId(item.getId());
        bean.setOriginUrl(item.getOriginUrl());
        bean.setOriginWidth(item.getOriginWidth());
        bean.setHeight(item.getHeight());
        bean.setThumbUrl(item.getThumbnail());
        bean.setWidth(item.getWidth());
        bean.setOriginHeight(item.getOriginHeight());
        bean.setKeyword(item.getKeyword());
        bean.setName(item.getTitle());
        bean.setTimeStamp(System.currentTimeMillis());
        AppMethodBeat.o(126179);
        return bean;
    }

    public List<ImageItem> loadItems2() {
        AppMethodBeat.i(126194);
        // The class lock lets only one caller at a time run the migration through this method. The
        // refresh after it runs outside the lock.
        synchronized (TietuCollectionManager.class) {
            try {
                upgradeIfNeeded();
            } catch (Throwable e) {
                AppMethodBeat.o(126194);
                throw e;
            }
        }
        List<ImageItem> items = refresh();
        AppMethodBeat.o(126194);
        return items;
    }

    public final void upgradeIfNeeded() {
        AppMethodBeat.i(126201);
        // The flag is written after the loop even if a row throws, so the migration runs at most
        // once per flag. An exception stops the loop and leaves later rows as they were.
        if (!AppPrefs.defaultLog.getBoolean("pref_key_tietu_collection_upgraded", false)) {
            try {
                List<TietuCollectionBean> list = getDao().queryBuilder().list();
                for (TietuCollectionBean bean : list) {
                    // Type 1 rows are repaired as local files, type 2 rows are re-keyed, and other
                    // types are left unchanged.
                    if (bean.getType() == 1) {
                        repairEntry(bean);
                    } else if (bean.getType() == 2) {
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
        // The row is re-keyed by the normalized origin url (as in TietuRecentStore.migrateRecord): the old
        // row is deleted under its old key before the re-keyed one is inserted.
        getDao().delete(bean);
        bean.setId(normalizeKey(bean.getOriginUrl()));
        getDao().insert(bean);
        AppMethodBeat.o(126204);
    }

    public final void repairEntry(TietuCollectionBean bean) {
        AppMethodBeat.i(126211);
        String collectPath = bean.getOriginUrl();
        if (TextUtils.isEmpty(collectPath)) {
            collectPath = ConfigManager.buildLocalPath(
                    getCollectionPath(IMAGES_DIR), bean.getQuery(), bean.getAlias(), bean.getFileName());
        }

        // A row whose path is still empty after the rebuild is deleted and not reinserted.
        if (TextUtils.isEmpty(collectPath)) {
            getDao().delete(bean);
            AppMethodBeat.o(126211);
            return;
        }
        // prefer an existing .gif next to the stored file
        String collectGif = collectPath.replaceFirst("\\.(\\w){3}\\b", ".gif");
        // For example, '/d/x.png' becomes '/d/x.gif'. Only the first dot followed by three word
        // characters anywhere in the path is replaced, so in '/d.abc/x.png' the directory part
        // changes instead.
        File gifFile = new File(collectGif);
        // A path already ending in '.gif', or with no match, keeps its current value.
        if (!collectPath.equals(collectGif) && gifFile.exists()) {
            collectPath = collectGif;
        }

        // The row is deleted before its key changes, as in upgradeLegacyEntry.
        getDao().delete(bean);
        bean.setOriginUrl(collectPath);
        bean.setThumbUrl(collectPath);
        // The key stores the toLocalUri form, while origin and thumbnail keep the plain path.
        bean.setId(toLocalUri(collectPath));
        getDao().insert(bean);
        AppMethodBeat.o(126211);
    }

    public boolean isCollected(ImageItem item) {
        AppMethodBeat.i(126189);
        boolean contains = contains(item);
        AppMethodBeat.o(126189);
        return contains;
    }

    /**
     * The listener list belongs to the IME service and is shared, not owned by this manager.
     */
    public final List<CollectionListener> getListeners() {
        AppMethodBeat.i(126272);
        List<CollectionListener> listeners = ImeController.getImeService().getCollectionListeners();
        AppMethodBeat.o(126272);
        return listeners;
    }

    public final void notifyInserted(ImageItem item) {
        AppMethodBeat.i(126244);
        // Listeners run in list order on the calling thread.
        for (CollectionListener listener : getListeners()) {
            listener.onInserted(item);
        }
        AppMethodBeat.o(126244);
    }

    public final void notifyRemoved(ImageItem item) {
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

    public final List<String> collectKeys(List<ImageItem> entities) {
        // Returns a new, possibly empty list, never null; null items are skipped.
        AppMethodBeat.i(126241);
        List<String> keyList = new ArrayList<String>();
        if (!CollectionUtils2.isEmpty(entities)) {
            for (ImageItem item : entities) {
                if (item == null) {
                    continue;
                }
                keyList.add(getKey(item));
            }
        }
        AppMethodBeat.o(126241);
        return keyList;
    }

    public final void restoreOrder(List<ImageItem> imageItems, List<ImageItem> tempItems) {
        AppMethodBeat.i(126259);
        // Indexes the refreshed list by item id, keeping the last position for a repeated id, then
        // notifies once per requested item found there with the refreshed item and its position.
        // For example, refreshed ids [a, b, c] and requested [c, x] give one call for c at 2, and
        // x is skipped.
        Map<String, Integer> index = new HashMap<String, Integer>();
        Map<String, ImageItem> entities = new HashMap<String, ImageItem>();
        for (int i = 0; i < tempItems.size(); i++) {
            ImageItem entity = tempItems.get(i);
            String k = entity.getId();
            index.put(k, i);
            entities.put(k,entity);
        }

        for (ImageItem item : imageItems) {
            Integer i = index.get(item.getId());
            ImageItem entity = entities.get(item.getId());

            if (i != null && entity != null) {
                notifyPositionChanged(entity, i);
            }
        }
        AppMethodBeat.o(126259);
    }

    public final void notifyPositionChanged(ImageItem item, int index) {
        AppMethodBeat.i(126266);
        for (CollectionListener listener : getListeners()) {
            listener.onPositionChanged(item, index);
        }
        AppMethodBeat.o(126266);
    }
}
