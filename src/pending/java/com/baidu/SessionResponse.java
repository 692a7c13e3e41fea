package com.baidu;

import java.util.List;

/**
 * Each field is filled from the JSON key named in its annotation.
 */
public class SessionResponse {
    @paa("res")
    public List<CacheItem> results;
    @paa("sid")
    public String sid;
    @paa("sid_end")
    public int sidEnd;

    public List<CacheItem> getResults() {
        return this.results;
    }
}
