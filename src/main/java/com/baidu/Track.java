package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Fields are bound by the names in SerializedName. The getter returns the urls array itself, and a null
 * urls prints as "null".
 */
public class Track {
    /**
     * 播放时间
     */
    @SerializedName("playTime")
    public int playTime;

    /**
     * 跟踪类型
     */
    @SerializedName("type")
    public int type;

    /**
     * 跟踪链接URL
     */
    @SerializedName("urls")
    public String[] urls;

    public int getPlayTime() {
        return playTime;
    }

    public int getType() {
        return type;
    }

    public String[] getUrls() {
        return urls;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(44306);
        String sb = "Track{type=" + type +
                ", urls=" + Arrays.toString(urls) +
                ", playTime=" + playTime +
                '}';
        AppMethodBeat.o(44306);
        return sb;
    }
}
