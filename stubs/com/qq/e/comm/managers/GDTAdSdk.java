/*
 * Stand-in for com.qq.e.comm.managers.GDTAdSdk, the entry point of Tencent's union ad SDK (GDT),
 * which is not available to this build. initWithoutStart only records the app id; start never
 * brings an ad SDK up and reports onStartFailed, so no ad is ever served through it.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    /** Told whether the SDK came up. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static String appId;

    private GDTAdSdk() {
    }

    /** Records the app id for a later start. */
    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** The ad SDK is absent: always fails. */
    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new IllegalStateException("GDT ad SDK not available (app id " + appId + ")"));
        }
    }
}
