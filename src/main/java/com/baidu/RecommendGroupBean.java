package com.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of the emoticon recommendation that the server answers: its title, whether it is
 * featured, and its items (emoticon items are of item type 4).
 */
public class RecommendGroupBean {
    @SerializedName("title")
    public String title;
    @SerializedName("is_featured")
    public boolean featured;
    @SerializedName("item_list")
    public List<ItemListBean> itemList;

    public String getTitle() {
        return title;
    }

    public boolean isFeatured() {
        return featured;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }
}
