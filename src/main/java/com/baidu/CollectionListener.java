package com.baidu;

/**
 * Hears changes of the user's emotion collections (collected stickers and emoticons, user phrases,
 * emotion packs) and of the emotion tab. Each callback has an empty default, so a listener takes
 * only the ones it needs. Items are passed as the store holds them (ImageItem, EmojiItem, pack
 * info).
 */
public interface CollectionListener {
    /** An item was added at the end of a collection. */
    default void onAdded(Object item) {
    }

    /** An item was added to a collection. */
    default void onInserted(Object item) {
    }

    /** An item was put at the given position of a collection. */
    default void onInserted(Object item, int index) {
    }

    /** An item left a collection. */
    default void onRemoved(Object item) {
    }

    /** An item now stands at the given position. */
    default void onPositionChanged(Object item, int index) {
    }

    /** oldItem was replaced by newItem. */
    default void onReplaced(Object oldItem, Object newItem) {
    }

    /** An emotion pack was installed. */
    default void onPackAdded(Object pack) {
    }

    /** An emotion pack was removed. */
    default void onPackRemoved(Object pack) {
    }

    /** An emotion pack moved to the given position. */
    default void onPackMoved(Object pack, int index) {
    }

    /** The emotion panel switched to another type (tab). */
    default void onTypeSwitch(Object emotion, Object bundle) {
    }
}
