package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * One emoji or emoticon collection (a group shown on one page): its name and its items in order.
 */
public class CollectionInfo {
    /** Name of the collection. */
    public String name;
    /** File name, flag, version and pack id of the collection, as its page sets them. */
    public String key;
    public String flag;
    public String version;
    public String id;
    /** Items of the collection, in display order. */
    public List<EmojiItem> items = new ArrayList<>();
}
