package com.baidu;

import java.util.Collection;
import java.util.List;

/**
 * An installed emotion pack as the emotion panel and its store see it: a resource id, a type
 * (0 sticker pack, 1 emoticon pack; 2 and 3 are their special, built-in forms), a title, an icon
 * and a version, with the pack's items as its data. A row of EMOTION_PACK_INFO_BEAN is made from it
 * and back by PackConverter; the subclasses say what the items are.
 *
 * @param <T> the type of the pack's items
 */
public abstract class EmoticonPack2<T> {
    public String resourceId;
    public int type;
    public String title;
    public String iconUrl;
    public long version;
    public List<T> data;

    public EmoticonPack2() {
    }

    public EmoticonPack2(String resourceId, int type, String title, String iconUrl, long version) {
        this.resourceId = resourceId;
        this.type = type;
        this.title = title;
        this.iconUrl = iconUrl;
        this.version = version;
    }

    public String getResourceId() {
        return resourceId;
    }

    /** The pack's id, which is its resource id. */
    public String getId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    /** The pack's status as stored in the TYPE column: the same value as {@link #getType()}. */
    public int getStatus() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getVersion() {
        return version;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /** The pack's items; null or empty for a pack that cannot be installed. */
    public Collection<T> getEntities() {
        return data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(resourceId=" + resourceId + ", type=" + type + ", title=" + title
                + ", version=" + version + ", items=" + (data == null ? 0 : data.size()) + ")";
    }
}
