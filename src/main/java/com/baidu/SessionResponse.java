/*
 * Gson model of a session reply: "res" maps to a CacheItem list, carried with "sid" and "sid_end".
 */
package com.baidu;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class SessionResponse {
    @SerializedName("res")
    public List<CacheItem> results;
    @SerializedName("sid")
    public String sid;
    @SerializedName("sid_end")
    public int sidEnd;

    public List<CacheItem> getResults() {
        return this.results;
    }
}
