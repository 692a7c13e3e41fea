/*
 * Stand-in for com.vivo.ic.webview.CommonWebView of vivo's web view library (not served by any
 * registry): the library's web view, here the platform's WebView with JavaScript on.
 */
package com.vivo.ic.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class CommonWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
