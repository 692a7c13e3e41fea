/*
 * Stand-in for com.vivo.ic.webview.CommonWebView of vivo's web view library (not served by any
 * registry): the library's web view, here the platform's WebView with JavaScript on.
 */
package com.vivo.ic.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

public class CommonWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** The activity the web view shows in, or null when its context belongs to none. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
