/*
 * Mutable record of key, value, url and path strings plus a timestamp, with plain getters and
 * setters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StatsRecord3 {
    public String key;
    public String value;
    public String url;
    public String path;
    /**
     * Stored as given; the class applies no unit or range to it.
     */
    public long timestamp;

    /**
     * All strings start empty rather than null, and the timestamp starts at 0.
     */
    public StatsRecord3() {
        AppMethodBeat.i(33240);
        this.key = "";
        this.value = "";
        this.url = "";
        this.path = "";
        this.timestamp = 0L;
        AppMethodBeat.o(33240);
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public String getPath() {
        return this.path;
    }

    public String getUrl() {
        return this.url;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public String getKey() {
        return this.key;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public void reserved(long j) {
    }
}
