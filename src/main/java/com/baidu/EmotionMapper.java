package com.baidu;

import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

/**
 * Turns the emotion search's results into the sticker items that the panel sends and shows, and
 * paces the search page's peitu guide (the picture that offers to turn picture matching on).
 */
public final class EmotionMapper {
    /** The guide shows at most once in this many milliseconds: a day. */
    public static final long GUIDE_INTERVAL = 24L * 60 * 60 * 1000;

    private EmotionMapper() {
    }

    /** The sticker item of a search result, marked with the source it came from. */
    public static ImageItem toStickEntity(EmotionBean bean, int sourceType) {
        if (bean == null) {
            return null;
        }
        ImageItem item = new ImageItem();
        item.setId(bean.getId());
        item.setEventId(bean.getEventId());
        item.setQuery(bean.getQuery());
        item.setOriginUrl(bean.getUrl());
        item.setOriginWidth(bean.getOriginWidth());
        item.setOriginHeight(bean.getOriginHeight());
        item.setThumbnail(bean.getThumbUrl());
        item.setWidth(bean.getWidth());
        item.setHeight(bean.getHeight());
        item.setKeyword(bean.getKeyword());
        item.setSourceType(sourceType);
        return item;
    }

    /** Whether the guide may show: picture matching (the LayoutHost module) is there to turn on. */
    public static boolean isGuideEnabled() {
        return ModuleManager2.has(LayoutHost.class);
    }

    /** Whether the guide showed less than {@link #GUIDE_INTERVAL} before now. */
    public static boolean isWithinGuideInterval(long now) {
        PreferenceStore prefs = KvStoreRegistry.manager.getPreference("log_emotion");
        long last = prefs.getLong("pref_key_peitu_last_show_time", 0L);
        return last > 0 && now - last < GUIDE_INTERVAL;
    }
}
