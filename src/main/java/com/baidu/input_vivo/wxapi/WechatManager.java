package com.baidu.input_vivo.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's link to WeChat: once the user has accepted the terms (and on each enabling of the
 * input method's online features), {@link #register(Context)} notes the application context and
 * whether WeChat is installed, for the share and sign-in steps that hand data to WeChat. The
 * WeChat SDK itself is not part of this build; nothing is sent from here.
 */
public final class WechatManager {
    /** WeChat's package name. */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static volatile Context appContext;
    private static volatile boolean registered;
    private static volatile boolean wechatInstalled;

    private WechatManager() {
    }

    /** Registers the app for WeChat: keeps the application context and checks for WeChat. */
    public static void register(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        wechatInstalled = isInstalled(appContext);
        registered = true;
    }

    /** Whether {@link #register(Context)} ran. */
    public static boolean isRegistered() {
        return registered;
    }

    /** The application context kept at registration, null before. */
    public static Context getContext() {
        return appContext;
    }

    private static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
