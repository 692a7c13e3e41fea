/*
 * Keeps a size-capped list of image items in a greenDAO table and keeps a copy in the public items
 * field. Each item is stored under the key from getKey, so lookups, inserts and deletes all go
 * through the DAO by that key. Reads always sort ascending by getDefaultOrderProperty. Writes in
 * removeItemFromCache and removeItem lock on getClassKey, so subclasses that return the same
 * object share one lock. The items field changes only when refresh is called.
 */
package com.baidu;

import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores ImageItem lists through a DAO ordered by getDefaultOrderProperty(); subclasses supply the
 * entity mapping, the size cap and the lock object (getClassKey).
 */
public abstract class AbstractImageListLoader<T> {

    public static final String IMAGES_DIR = "images" + File.separator;

    public List<ImageItem> items;

    public abstract AbstractDao<T, String> getDao();

    public abstract Property getDefaultOrderProperty();


    public abstract int getMaxSize();

    public abstract T toDbObject(ImageItem entity);

    public abstract ImageItem toItemFromObject(T daoEntity);


    public abstract Object getClassKey();

    public String getKey(ImageItem entity) {
        return entity.getDisplayMode() != 1 ? normalizeKey(entity.getOriginUrl()) :
                toLocalUri(entity.getOriginUrl());
    }

    public final String normalizeKey(String source) {
        // Null or empty input gives "" instead of being hashed.
        return TextUtils.isEmpty(source) ? "" : Md5Utils2.md5(source).toUpperCase();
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

    public boolean canAdd(ImageItem item) {
        return true;
    }

    public boolean canRemove(ImageItem item) {
        return true;
    }

    public boolean contains(ImageItem entity) {
        if (entity == null) {
            return false;
        }

        // Membership is checked in the table, not in the items field, so a stored row counts even
        // before refresh picks it up.
        return getDao().load(getKey(entity)) != null;
    }

    /**
     * Load all items from data source.
     */
    public final List<ImageItem> loadItems() {
        QueryBuilder<T> qb = getDao().queryBuilder();
        qb.orderAsc(getDefaultOrderProperty());
        List<T> items = qb.list();

        // Stays null only when the query itself returns null; an empty table gives an empty list.
        List<ImageItem> list = null;
        if (items != null) {
            list = new ArrayList<>();
            for (T item : items) {
                list.add(toItemFromObject(item));
            }
        }
        return list;
    }

    public final List<ImageItem> refresh() {
        // Replaces the cached list with a new one read from the table; callers holding the old
        // list keep its earlier contents.
        items = loadItems();
        return items;
    }

    public List<ImageItem> getItems() {
        return items;
    }

    public void removeItemFromCache(ImageItem entity) {
        synchronized (getClassKey()) {
            T daoEntity = getDao().load(getKey(entity));
            if(daoEntity != null) {
                getDao().delete(daoEntity);
            }
        }
    }

    public void removeItem(ImageItem entity) {
        if (entity == null) {
            return;
        }

        synchronized (getClassKey()) {
            // The row for this entity is inserted or replaced before trimming, so the size check
            // below already counts it.
            getDao().insertOrReplace(toDbObject(entity));

            QueryBuilder<T> qb = getDao().queryBuilder();
            qb.orderAsc(getDefaultOrderProperty());
            List<T> resultList = qb.list();
            // When the table holds exactly getMaxSize()+1 rows, the row at index getMaxSize() in
            // sort order is deleted, e.g. max size 4 with 5 rows removes the fifth.
            if(!CollectionUtils2.isEmpty(resultList) && resultList.size() == getMaxSize() + 1) {
                getDao().delete(resultList.get(getMaxSize()));
            }
        }
    }
}
