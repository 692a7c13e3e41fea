/*
 * Stand-in for com.vivo.ic.webview.HtmlWebViewClient of vivo's web view library (not served by any
 * registry): a web view client that sets itself on the web view it is made for and adds the bridge
 * that the subclass builds to it (CommonJsBridge.NAME). The subclass tells the signed-in user
 * through its getters; this stand-in asks them for nothing.
 */
package com.vivo.ic.webview;

import android.content.Context;
import android.webkit.WebViewClient;

import java.util.HashMap;

public abstract class HtmlWebViewClient extends WebViewClient {
    protected final Context mContext;
    protected final IBridge mBridge;
    protected final CommonWebView mWebView;

    public HtmlWebViewClient(Context context, IBridge bridge, CommonWebView webView) {
        this.mContext = context;
        this.mBridge = bridge;
        this.mWebView = webView;
        webView.setWebViewClient(this);
        webView.addJavascriptInterface(buildJsInterface(), CommonJsBridge.NAME);
    }

    public abstract CommonJsBridge buildJsInterface();

    public abstract String getUserName();

    public abstract String getOpenId();

    public abstract String getUfsid();

    public abstract String getToken();

    public abstract String getImei();

    public abstract String getElapsedtime();

    public abstract String getValueForCookies(HashMap<String, String> hashMap);

    public abstract boolean isLogin();
}
