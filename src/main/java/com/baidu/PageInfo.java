package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * An emoticon pack: an emotion pack whose items are texts (EmojiItem), one page of the emoticon
 * panel. Type 1 is a pack from the store, type 3 (special) one that came with the keyboard.
 */
public class PageInfo extends EmoticonPack2<Object> {
    public PageInfo() {
    }

    public PageInfo(String id, String title, String icon, long version) {
        this(id, title, icon, version, false);
    }

    public PageInfo(String id, String title, String icon, long version, boolean special) {
        super(id, special ? 3 : 1, title, icon, version);
    }

    /** The emoticons of the pack. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        return (List<T>) getData();
    }

    /** Sets the emoticons of the pack (a copy of the list is kept). */
    public void setItems(List<?> items) {
        setData(items == null ? null : new ArrayList<Object>(items));
    }
}
