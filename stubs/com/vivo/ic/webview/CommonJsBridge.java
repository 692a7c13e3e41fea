/*
 * Stand-in for com.vivo.ic.webview.CommonJsBridge of vivo's web view library (not served by any
 * registry): the calls that a page makes into the app through the bridge that its web view client
 * builds (HtmlWebViewClient adds it to the web view under NAME).
 */
package com.vivo.ic.webview;

import android.webkit.JavascriptInterface;

public abstract class CommonJsBridge {
    /** The name that pages call the bridge by. */
    public static final String NAME = "AppWebClient";

    /** The page asks to share: title and content. */
    @JavascriptInterface
    public abstract void share(String title, String content);

    /** The page asks the user to sign in: the callback name and its argument. */
    @JavascriptInterface
    public abstract void login(String callback, String argument);

    /** The page asks to show its web view over the whole screen. */
    @JavascriptInterface
    public abstract void webViewFull(String callback, String argument);
}
