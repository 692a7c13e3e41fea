/*
 * Stand-in for the manager of the interflow (app-to-app) splash SDK, which the splash requests go
 * through (SplashManager). The SDK is not available: its condition check answers "not met" and no
 * request is sent, so the splash never asks for a partner app's material.
 */
package com.baidu;

import android.content.Context;

/** Stand-in: the interflow splash SDK's manager; without the SDK nothing is requested. */
public final class InterflowManager2 {
    private static final InterflowManager2 INSTANCE = new InterflowManager2();

    private InterflowManager2() {
    }

    public static InterflowManager2 getInstance() {
        return INSTANCE;
    }

    /** Whether an interflow request may be made now: never without the SDK. */
    public boolean checkInterflowCondition(Context context, boolean enabled) {
        return false;
    }

    /** Would send the interflow request; without the SDK there is no request and no answer. */
    public void sendRequest(ResponseCallback callback) {
    }
}
