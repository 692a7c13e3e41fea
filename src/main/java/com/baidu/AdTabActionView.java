package com.baidu;

/**
 * A tab of the main screen that can show an ad: tells whether the ad is showing and which ad it
 * is, so that leaving the tab can be reported.
 */
public interface AdTabActionView {

    boolean isAdShown();

    /** The ad that the tab holds, or null. */
    AdInfo getAd();
}
