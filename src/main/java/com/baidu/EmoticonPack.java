package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack: an emotion pack whose items are pictures. Type 0 is a pack from the store, type
 * 2 (special) one that came with the keyboard or was imported from a local folder.
 */
public class EmoticonPack extends EmoticonPack2<Object> {
    public EmoticonPack() {
    }

    public EmoticonPack(String id, String title, String icon, long version) {
        this(id, title, icon, version, false);
    }

    public EmoticonPack(String id, String title, String icon, long version, boolean special) {
        super(id, special ? 2 : 0, title, icon, version);
    }

    /** The stickers of the pack. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        return (List<T>) getData();
    }

    /** Sets the stickers of the pack (a copy of the list is kept). */
    public void setItems(List<?> items) {
        setData(items == null ? null : new ArrayList<Object>(items));
    }

    /** Same as {@link #setItems}. */
    public void setStickers(List<?> stickers) {
        setItems(stickers);
    }
}
