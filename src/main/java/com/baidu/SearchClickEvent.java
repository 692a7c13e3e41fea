package com.baidu;

/**
 * A click on an emotion search result, reported to the server: the event's name and place
 * (category, page, tab, extra) and the clicked result (query, position, url, source, time, vip
 * flag and the configured image id). Unset fields stay null and are left out of the report.
 */
public class SearchClickEvent {
    public String eventName;
    public String category;
    public String page;
    public String tab;
    public String extra;
    public String query;
    public Integer pos;
    public String url;
    public String src;
    public Long eventTime;
    public Integer vip;
    public String confImageId;

    public String getEventName() {
        return eventName;
    }

    public String getCategory() {
        return category;
    }

    public String getPage() {
        return page;
    }

    public String getTab() {
        return tab;
    }

    public String getExtra() {
        return extra;
    }

    public String getQuery() {
        return query;
    }

    public Integer getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public String getSrc() {
        return src;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public Integer getVip() {
        return vip;
    }

    public String getConfImageId() {
        return confImageId;
    }
}
