package com.baidu;

/**
 * An emotion search query, reported to the server: the event's name and place
 * (category, page, tab, extra) and the query with its time. Unset fields stay null and are left out of the report.
 */
public class SearchQueryEvent {
    public String eventName;
    public String category;
    public String page;
    public String tab;
    public String extra;
    public String query;
    public Long eventTime;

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

    public Long getEventTime() {
        return eventTime;
    }

}
