package com.baidu;

/**
 * Told whether a page that refreshed its content keeps following (tracking) its newest content.
 */
public interface ActivityRefreshListener {
    void setTracking(boolean tracking);
}
