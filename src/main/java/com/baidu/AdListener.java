/*
 * Contract for ad callbacks: report readiness and receive ad events.
 */
package com.baidu;

public interface AdListener {
    boolean isAdReady();

    void onAdEvent(AdEvent adEvent);
}
