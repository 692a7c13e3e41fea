package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Web view for the update and store pages. A page talks to the app through the "ImeBridge"
 * JavaScript object: bridge.promise(text) hands the text to the CallbackParser and, when the
 * parser asks for it, calls back the page's function with the parser's argument. The bridge
 * answers local pages and pages whose host ends with one of the white-listed suffixes only.
 */
public class UpdateWebView extends WebView {
    public static final String BRIDGE_NAME = "ImeBridge";

    private static volatile String[] jsBridgeWhiteList = new String[0];

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CallbackParser callbackParser;
    private boolean released;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public UpdateWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Host suffixes (such as ".example.com") of the pages that may use the bridge. */
    public static void setJsBridgeWhiteList(String[] hosts) {
        jsBridgeWhiteList = hosts == null ? new String[0] : hosts.clone();
    }

    public void setCallbackParser(CallbackParser parser) {
        this.callbackParser = parser;
    }

    /** Loads a page: a full URL, or a local file path. */
    public void loadPage(String url) {
        if (released || url == null) {
            return;
        }
        if (url.startsWith("/")) {
            url = "file://" + url;
        }
        loadUrl(url);
    }

    /** Stops the page and frees the view; it loads nothing after this. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        callbackParser = null;
        stopLoading();
        removeJavascriptInterface(BRIDGE_NAME);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    /** Whether the page at this URL may use the bridge. */
    public static boolean isBridgeAllowed(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if ("file".equals(uri.getScheme())) {
            return true;
        }
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String suffix : jsBridgeWhiteList) {
            if (suffix != null && !suffix.isEmpty() && host.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private void handlePromise(String promise) {
        CallbackParser parser = callbackParser;
        if (released || parser == null || !isBridgeAllowed(getUrl())) {
            return;
        }
        if (parser.parse(promise, getContext()) && parser.needCallback()) {
            String param = parser.getCallbackParam();
            String script = parser.getCallbackName() + "(" + JSONObject.quote(param == null ? "" : param) + ")";
            evaluateJavascript(script, null);
        }
        parser.reset();
    }

    private final class Bridge {
        @JavascriptInterface
        public void promise(final String text) {
            mainHandler.post(() -> handlePromise(text));
        }
    }
}
