/*
 * Chat record mapped by Gson: each field is read from and written to the short JSON key named in
 * its @SerializedName. Only some fields have setters; the others are set directly or by
 * deserialization.
 */
package com.baidu;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ChatRecord {
    @SerializedName("mid")
    public String mediaId;
    @SerializedName("mname")
    public String mediaName;
    @SerializedName("nname")
    public String nickName;
    @SerializedName("uid")
    public String uid;
    @SerializedName("ftm")
    public long startTime;
    @SerializedName("etm")
    public long endTime;
    @SerializedName("fuser")
    public String fromUser;
    /**
     * Text entries come as Sentence items under "contents", while "vu_contents" holds a separate
     * list of ConfigRecord items.
     */
    @SerializedName("contents")
    public List<Sentence> contents;
    @SerializedName("vu_contents")
    public List<ConfigRecord> voiceContents;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setContents(List<Sentence> contents) {
        this.contents = contents;
    }
}
