package com.baidu;

/**
 * The interstitial ad service: it holds the interstitial ad being shown and the one loaded next.
 */
public interface InterstitialAdService {

    /** Releases both ads and forgets them; reason says why, for the logs. */
    void reset(String reason);
}
