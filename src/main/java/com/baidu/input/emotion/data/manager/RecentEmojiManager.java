package com.baidu.input.emotion.data.manager;

import com.baidu.DatabaseManager2;
import com.baidu.EmojiBean;
import com.baidu.EmojiDictionary;
import com.baidu.EmojiRecentBean;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiRecentBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently used emoji of the emoji panel: kept in the database (one row per emoji id, with
 * the time it was last used) and shown newest first, at most {@link #MAX_RECENT}. Until the user
 * has used any, the recent tab shows the defaults that the emoji group file lists for it.
 */
public final class RecentEmojiManager {
    /** How many recent emoji the tab keeps. */
    public static final int MAX_RECENT = 32;

    private final EmojiDictionary dictionary;

    public RecentEmojiManager(EmojiDictionary dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * The recent emoji, newest first: those stored, else the defaults given (ids from the group
     * file). Ids that the dictionary does not know are skipped.
     */
    public List<EmojiBean> loadRecentEmojis(List<Integer> defaults) {
        List<EmojiBean> result = new ArrayList<>();
        List<EmojiRecentBean> rows = null;
        try {
            rows = getDao().queryBuilder().orderDesc(EmojiRecentBeanDao.Properties.TimeStamp).limit(MAX_RECENT).list();
        } catch (RuntimeException e) {
            rows = null;
        }
        if (rows != null && !rows.isEmpty()) {
            for (EmojiRecentBean row : rows) {
                EmojiBean bean = row.getId() == null ? null : dictionary.getEmojiById(row.getId().intValue());
                if (bean != null) {
                    result.add(bean);
                }
            }
        } else if (defaults != null) {
            for (Integer id : defaults) {
                EmojiBean bean = id == null ? null : dictionary.getEmojiById(id);
                if (bean != null && result.size() < MAX_RECENT) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /** Moves the emoji to the front of the shown list, dropping the oldest past the limit. */
    public void addToList(EmojiBean bean, List<EmojiBean> recents) {
        if (bean == null || recents == null) {
            return;
        }
        for (int i = recents.size() - 1; i >= 0; i--) {
            if (recents.get(i).getEmojiId() == bean.getEmojiId()) {
                recents.remove(i);
            }
        }
        recents.add(0, bean);
        while (recents.size() > MAX_RECENT) {
            recents.remove(recents.size() - 1);
        }
    }

    /** Stores the use of an emoji now (its row is replaced). */
    public void save(EmojiBean bean) {
        if (bean == null) {
            return;
        }
        long id = bean.getEmojiId();
        try {
            getDao().insertOrReplace(new EmojiRecentBean(id, String.valueOf(id), System.currentTimeMillis()));
        } catch (RuntimeException e) {
            // a failed write only loses this use
        }
    }

    private EmojiRecentBeanDao getDao() {
        return DatabaseManager2.getInstance().getSession().getEmojiRecentBeanDao();
    }
}
