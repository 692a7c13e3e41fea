package com.baidu;

/**
 * Reports the life of one kind of ad to the statistics: its load (with the error code, message,
 * ad unit and time taken), its status and its display.
 */
public interface AdType {
    void reportAdLoad(int from, Integer errorCode, String message, String adUnitTag, Integer time);

    void reportAdLoadSimple(int from, Integer errorCode, String message, String adUnitTag);

    void reportAdStatus(int from, long time, int errorCode, String message, String adUnitTag, String requestId, int cpm);

    void reportAdDisplay(int from, long time, int errorCode, String message, String adUnitTag, String requestId);
}
