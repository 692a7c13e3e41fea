package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * One emoji or emoticon collection (a group shown on one page): its name and its items in order.
 */
public class CollectionInfo {
    /** Name of the collection. */
    public String name;
    /** Items of the collection, in display order. */
    public List<EmojiItem> items = new ArrayList<>();
}
