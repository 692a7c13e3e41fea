/*
 * Gson model for one list entry: item_type maps to itemType, and items maps to a nested object
 * whose emoticon array maps to emoticons. Absent keys leave object fields null and itemType 0.
 */
package com.baidu;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ItemListBean {
    @SerializedName("item_type")
    public int itemType;
    @SerializedName("items")
    public EmoticonItems items;

    public int getItemType() {
        return this.itemType;
    }

    public EmoticonItems getItems() {
        return this.items;
    }

    public static class EmoticonItems {
        @SerializedName("emoticon")
        public List<ResourceWrapper<ContentItem>> emoticons;

        public List<ResourceWrapper<ContentItem>> getEmoticons() {
            return this.emoticons;
        }
    }
}
