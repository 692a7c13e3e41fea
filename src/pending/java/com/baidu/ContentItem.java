package com.baidu;

/**
 * Fields are mapped by their JsonKey names.
 */
public class ContentItem {

    @JsonKey("title")
    public String title;

    @JsonKey("id")
    public String id;

    @JsonKey("content")
    public String content;

    @JsonKey("description")
    public String description;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
