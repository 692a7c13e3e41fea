package com.baidu;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores StickEntity lists through a DAO ordered by getProperty(); subclasses supply the entity
 * mapping, the position and the lock.
 */
public abstract class AbstractImageListLoader<T> {

    public static final String IMAGES_DIR = "images" + File.separator;

    public List<StickEntity> items;

    public abstract Dao<T, String> getDao();

    public abstract Property2 getProperty();


    public abstract int getPosition();

    public abstract T toDaoEntity(StickEntity entity);

    public abstract StickEntity toStickEntity(T daoEntity);


    public abstract Object getLock();

    public String getKey(StickEntity entity) {
        return entity.getDisplayMode() != 1 ? normalizeKey(entity.getOriginUrl()) :
                toLocalUri(entity.getOriginUrl());
    }

    public final String normalizeKey(String source) {
        // A null or empty source gives "".
        return TextUtils.isEmpty(source) ? "" : HashUtil.hash(source).toUpperCase();
    }

    public final String toLocalUri(String path) {
        String uri = "";

        if (!TextUtils.isEmpty(path)) {
            int index = path.lastIndexOf(File.separator);
            if (index >= 0 && index < path.length()) {
                uri += "local://" + path.substring(index + 1);
            }
        }
        return uri;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public boolean canAdd(StickEntity item) {
        return true;
    }

    public boolean canRemove(StickEntity item) {
        return true;
    }

    public boolean contains(StickEntity entity) {
        if (entity == null) {
            return false;
        }

        return getDao().load(getKey(entity)) != null;
    }

    /**
     * Load all items from data source.
     */
    public final List<StickEntity> loadItems() {
        QueryBuilder<T> qb = getDao().queryBuilder();
        qb.orderBy(getProperty());
        List<T> items = qb.list();

        // Stays null rather than empty when the query returns null.
        List<StickEntity> list = null;
        if (items != null) {
            list = new ArrayList<>();
            for (T item : items) {
                list.add(toStickEntity(item));
            }
        }
        return list;
    }

    public final List<StickEntity> refresh() {
        // Replaces the cached list, possibly with null.
        items = loadItems();
        return items;
    }

    public List<StickEntity> getItems() {
        return items;
    }

    public void removeItemFromCache(StickEntity entity) {
        synchronized (getLock()) {
            T daoEntity = getDao().load(getKey(entity));
            if(daoEntity != null) {
                getDao().delete(daoEntity);
            }
        }
    }

    public void removeItem(StickEntity entity) {
        if (entity == null) {
            return;
        }

        // The write and the row-count check happen under one lock so other writers using it cannot
        // interleave.
        synchronized (getLock()) {
            getDao().insertOrReplace(toDaoEntity(entity));

            QueryBuilder<T> qb = getDao().queryBuilder();
            qb.orderBy(getProperty());
            List<T> resultList = qb.list();
            // When the table holds exactly getPosition()+1 rows, the row at index getPosition() in
            // sort order is deleted, e.g. position 4 with 5 rows removes the fifth.
            if(!CollectionUtils2.isEmpty(resultList) && resultList.size() == getPosition() + 1) {
                getDao().delete(resultList.get(getPosition()));
            }
        }
    }
}
