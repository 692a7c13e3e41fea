/*
 * Holds one media entry's count, index, label, name, timestamp, url and enabled flag, both as
 * public fields and through plain getters and setters.
 */
package com.baidu;

public class MediaItemInfo {
    /**
     * The fields are public, so they can be written without going through the setters, and the
     * setters do no checks either.
     */
    public int count;
    public int index;
    public String label;
    public String name;
    public long timestamp;
    public String url;
    /**
     * Until they are set, the numbers default to zero, enabled to false and the strings to null.
     */
    public boolean enabled;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public int getIndex() {
        return this.index;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
