package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.input.emotion.data.db.greendao.gen.EmoticonRecentBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently used emoticons, kept in the emoticon database (EmoticonRecentBean rows), newest
 * first. Using an emoticon again moves it to the front; the store keeps at most
 * {@link #MAX_COUNT} items and drops the oldest beyond that.
 */
public class CacheStore implements ItemRegistry2 {
    /** Most recent emoticons kept. */
    public static final int MAX_COUNT = 30;

    public final Context context;

    public CacheStore(Context context) {
        this.context = context;
    }

    public final EmoticonRecentBeanDao dao() {
        return DatabaseManager2.getInstance().getSession().getEmoticonRecentBeanDao();
    }

    /**
     * Puts the item at the front of the recent list. Items without text are ignored.
     */
    @Override
    public void addItem(ClipEntry item) {
        if (item == null || TextUtils.isEmpty(item.content)) {
            return;
        }
        synchronized (CacheStore.class) {
            EmoticonRecentBeanDao dao = dao();
            QueryBuilder<EmoticonRecentBean> same = dao.queryBuilder();
            same.where(EmoticonRecentBeanDao.Properties.Text.eq(item.content));
            dao.deleteInTx(same.list());
            dao.insert(new EmoticonRecentBean(null, item.content, System.currentTimeMillis()));
            QueryBuilder<EmoticonRecentBean> all = dao.queryBuilder();
            all.orderDesc(EmoticonRecentBeanDao.Properties.TimeStamp);
            List<EmoticonRecentBean> rows = all.list();
            if (rows.size() > MAX_COUNT) {
                dao.deleteInTx(rows.subList(MAX_COUNT, rows.size()));
            }
        }
    }

    /**
     * The recent emoticons, newest first; an empty list when there are none.
     */
    @Override
    public List<ClipEntry> getItems() {
        List<ClipEntry> items = new ArrayList<>();
        synchronized (CacheStore.class) {
            QueryBuilder<EmoticonRecentBean> all = dao().queryBuilder();
            all.orderDesc(EmoticonRecentBeanDao.Properties.TimeStamp);
            for (EmoticonRecentBean bean : all.list()) {
                items.add(new ClipEntry(bean.getId() == null ? null : String.valueOf(bean.getId()), bean.getText()));
            }
        }
        return items;
    }

    /**
     * Removes the rows with the item's text; true when there were any.
     */
    @Override
    public boolean removeItem(ClipEntry item) {
        if (item == null || TextUtils.isEmpty(item.content)) {
            return false;
        }
        synchronized (CacheStore.class) {
            QueryBuilder<EmoticonRecentBean> same = dao().queryBuilder();
            same.where(EmoticonRecentBeanDao.Properties.Text.eq(item.content));
            List<EmoticonRecentBean> rows = same.list();
            if (rows.isEmpty()) {
                return false;
            }
            dao().deleteInTx(rows);
            return true;
        }
    }

    /**
     * Nothing is cached in memory: every read goes to the database, so there is nothing to drop.
     * The stored recent emoticons stay.
     */
    @Override
    public void clearItems() {
    }
}
