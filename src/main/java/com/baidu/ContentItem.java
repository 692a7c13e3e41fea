/*
 * A plain holder that Gson fills from the JSON keys title, id, content and description; only
 * content and id have getters.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are mapped by their SerializedName names.
 */
public class ContentItem {

    @SerializedName("title")
    public String title;

    @SerializedName("id")
    public String id;

    @SerializedName("content")
    public String content;

    @SerializedName("description")
    public String description;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
