package com.baidu;

import java.util.List;

/**
 * The ads shown lately ("show info"), as the ad server is told of them: the panel banner keeps
 * its cache of shown banners in one (read from and written to its cache file with gson), and
 * {@link ApiClient2#postJson} sends its entries as the request's show info.
 */
public class AdCallbacks {

    /** The shown ads, or null while none was recorded. */
    public List<AdCallback> items;

    public List<AdCallback> getItems() {
        return items;
    }

    public void setItems(List<AdCallback> items) {
        this.items = items;
    }

    /** The shown ads sent as show info: the same list as {@link #getItems()}. */
    public List<AdCallback> getShowInfo() {
        return items;
    }

    /**
     * One shown ad. Entries sort by show time, oldest first, so a cap that drops the first
     * entries drops the oldest.
     */
    public static class AdCallback implements Comparable<AdCallback> {

        /** When the ad was shown, in seconds. */
        public long showTime;

        public long getShowTime() {
            return showTime;
        }

        public void setShowTime(long showTime) {
            this.showTime = showTime;
        }

        @Override
        public int compareTo(AdCallback other) {
            return Long.compare(showTime, other.showTime);
        }
    }
}
