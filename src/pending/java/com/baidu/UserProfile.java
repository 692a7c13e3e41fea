package com.baidu;

public class UserProfile {
    /**
     * Serialized under short keys; nickname has no setter here.
     */
    @SerializedKey("mids")
    public String mediaIds;
    @SerializedKey("nname")
    public String nickname;
    @SerializedKey("uid")
    public String userId;

    public void setMediaIds(String str) {
        this.mediaIds = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
