package com.baidu;

import java.util.List;

/**
 * One AR emoticon as the AR lists (square, rank, my emoticons) show it, whether it is a local
 * AREmojiInfo or a remote item (ContentItem2 wraps either): its id, type, author, tags, media urls
 * and its list state (placeholder, locked/selected, valid).
 */
public interface ArBaseBean {
    /** Whether the entry only holds a place in the list. */
    boolean isPlaceholder();

    /** Whether item stands for the same emoticon as this one. */
    boolean matches(ArBaseBean item);

    boolean isLocked();

    void setLocked(boolean locked);

    int getType();

    String getUserName();

    List<Integer> getTagIds();

    boolean isValid();

    MaterialConfig getMetadata();

    long getId();

    String getImageUrl();

    String getThumbnailUrl();

    String getVideoUrl();

    String getSubtitle();

    int getPriority();

    /** Whether the item's menu (report) is off for it, e.g. for an item without a server id. */
    default boolean isMenuDisabled() {
        return false;
    }

    /** The ids of the AR materials the item was made with (its tag ids). */
    default List<Integer> getMaterialId() {
        return getTagIds();
    }

    /** The kind of the item's material: its type. */
    default int getMaterialType() {
        return getType();
    }
}
