package com.baidu;

/**
 * Module service that records what the user did with the splash ad of the main screen (for one,
 * action 4 when the ad was skipped with its jump button). Found through {@link ServiceLocator}.
 */
public interface SplashJumpService {

    /**
     * Reports an action on the splash ad.
     *
     * @param adId the ad's id
     * @param action what the user did with the ad
     * @param extra more about the action; empty when there is nothing more
     */
    void report(String adId, int action, String extra);
}
