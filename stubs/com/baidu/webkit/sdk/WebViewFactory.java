/*
 * A plain stand-in for the loader of the maker's web engine (com.baidu.webkit.sdk), which can't be
 * had: pages render in the system's WebView, so starting the engine only keeps the context it was
 * started with.
 */
package com.baidu.webkit.sdk;

import android.content.Context;

public final class WebViewFactory {
    private static Context context;

    private WebViewFactory() {
    }

    public static void initOnAppStart(Context appContext, boolean preload, boolean zeusOnly) {
        context = appContext.getApplicationContext();
    }
}
