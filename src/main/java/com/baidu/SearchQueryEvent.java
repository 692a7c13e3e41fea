package com.baidu;

/**
 * An emotion search query, reported to the server: the event's name and place
 * (category, page, tab, extra) and the query with its time (the result fields stay null for a
 * query). Unset fields stay null and are left out of the report.
 */
public class SearchQueryEvent {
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
