/*
 * Base FrameLayout for web containers that keeps the host Activity and a version string.
 * Subclasses report whether content is loaded and how to refresh it. Shared helpers write cookies,
 * test for version "v1" and resume WebView timers.
 */
package com.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class AbstractWebContainer extends FrameLayout {
    public Activity activity;
    public final String version;

    public abstract boolean isLoaded();

    public abstract void refresh();

    public AbstractWebContainer(Activity activity2, String str) {
        super(activity2);
        this.activity = activity2;
        this.version = str;
    }

    public void setCookie2(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            // Empty cookie values are skipped. createInstance must run before
            // CookieSyncManager.getInstance, which fails if no instance exists yet.
            CookieSyncManager.createInstance(this.activity.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(str, str2);
            CookieSyncManager.getInstance().sync();
        }
    }

    public boolean isVersionOne() {
        return "v1".equals(this.version);
    }

    /**
     * Any Throwable from resumeTimers is swallowed, and a null view does nothing.
     */
    public static void resumeWebViewTimers(WebView webView) {
        if (webView != null) {
            try {
                webView.resumeTimers();
            } catch (Throwable unused) {
            }
        }
    }
}
