package com.baidu.input.emotion.data.db.greendao.gen;

import com.baidu.ImageResource;
import com.google.gson.annotations.SerializedName;

/**
 * One emotion picture from the search service, also kept as a row of the EMOTION_BEAN table
 * (collected pictures). The column order is that of EmotionBeanDao; the short accessors
 * ({@link #a()} .. {@link #k()}) are the ones the DAO binds with.
 */
public class EmotionBean implements ImageResource {
    @SerializedName("id")
    public String id;
    @SerializedName("eventId")
    public String eventId;
    @SerializedName("query")
    public String query;
    @SerializedName("original_pic")
    public String originUrl;
    @SerializedName("o_width")
    public int originWidth;
    @SerializedName("o_height")
    public int originHeight;
    @SerializedName("pic")
    public String thumbUrl;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("keyword")
    public String keyword;
    @SerializedName("time_add_collection")
    public long collectTime;
    /** The search service's content signature of the picture; not stored. */
    @SerializedName("cont_sign")
    public String contSign;

    public EmotionBean() {
    }

    public EmotionBean(String id, String eventId, String query, String originUrl, int originWidth,
                       int originHeight, String thumbUrl, int width, int height, String keyword,
                       long collectTime) {
        this.id = id;
        this.eventId = eventId;
        this.query = query;
        this.originUrl = originUrl;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.thumbUrl = thumbUrl;
        this.width = width;
        this.height = height;
        this.keyword = keyword;
        this.collectTime = collectTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getQuery() {
        return query;
    }

    /** The full-size picture. */
    public String getUrl() {
        return originUrl;
    }

    public String getImageUrl() {
        return originUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public String getThumbnail() {
        return thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public String getContSign() {
        return contSign;
    }

    public String getKeyword() {
        return keyword;
    }

    /** The search words this picture was found or collected with. */
    public String getKeywords() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    /** collectTime. */
    public long a() {
        return collectTime;
    }

    /** eventId. */
    public String b() {
        return eventId;
    }

    /** height. */
    public int c() {
        return height;
    }

    /** id. */
    public String d() {
        return id;
    }

    /** keyword. */
    public String e() {
        return keyword;
    }

    /** originHeight. */
    public int f() {
        return originHeight;
    }

    /** originUrl. */
    public String g() {
        return originUrl;
    }

    /** originWidth. */
    public int h() {
        return originWidth;
    }

    /** query. */
    public String i() {
        return query;
    }

    /** thumbUrl. */
    public String j() {
        return thumbUrl;
    }

    /** width. */
    public int k() {
        return width;
    }
}
