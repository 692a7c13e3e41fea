package com.baidu;

/**
 * Records what the user did with the main screen's splash ad in the ad statistics, as the splash
 * records its showing: the action is the event's kind, with the ad's id and the extra as its
 * values.
 */
public class SplashJumpServiceImpl implements SplashJumpService {
    @Override
    public void report(String adId, int action, String extra) {
        StatManager.getInstance().report(action, adId, extra);
    }
}
