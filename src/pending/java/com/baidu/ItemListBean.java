package com.baidu;

import java.util.List;

public class ItemListBean {
    @FieldName("item_type")
    public int itemType;
    @FieldName("items")
    public EmoticonItems items;

    public int getItemType() {
        return this.itemType;
    }

    public EmoticonItems getItems() {
        return this.items;
    }

    /**
     * The serialized form nests the emoticon list under items.emoticon. FieldName gives the key
     * for each field.
     */
    public static class EmoticonItems {
        @FieldName("emoticon")
        public List<ResourceWrapper<ContentItem>> emoticons;

        public List<ResourceWrapper<ContentItem>> getEmoticons() {
            return this.emoticons;
        }
    }
}
