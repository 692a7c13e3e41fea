/*
 * Gson-mapped user profile whose fields bind to the JSON keys "mids", "nname" and "uid". Only the
 * media ids and the user id have setters.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("mids")
    public String mediaIds;
    @SerializedName("nname")
    public String nickname;
    @SerializedName("uid")
    public String userId;

    public void setMediaIds(String str) {
        this.mediaIds = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
