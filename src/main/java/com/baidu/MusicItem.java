package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * A background music track of the AR materials, as the emoji server lists it by id.
 */
public class MusicItem {
    @SerializedName("id")
    public int id;
    @SerializedName("url")
    public String url;
    /** 1 when the track is licensed music. */
    @SerializedName("flag")
    public int flag;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getFlag() {
        return flag;
    }
}
