/*
 * Web view client for an H5 game screen that drives the activity's loading bar, error area and web
 * view visibility from page events. When a page starts, the activity's failure flag is cleared and
 * the web view is hidden. Every error callback ends in showNetworkError, which raises that flag
 * and shows the error area only while the device is offline. When the page finishes, the flag
 * decides whether the web view is shown, and the loading bar is hidden either way. evaluateScript
 * is a separate static helper that runs JavaScript in a given WebView.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.cmcm.cmgame.activity.H5GameActivity;

/**
 * 描述:
 * 处理html相关回调
 */
public class GameWebViewClient extends WebViewClient {
    /**
     * Every callback reads and updates this activity without a null check, so it must be non-null
     * for the client's whole life.
     */
    public H5GameActivity activity;

    public GameWebViewClient(H5GameActivity activity) {
        this.activity = activity;
    }

    /**
     * On KitKat and later the script goes through evaluateJavascript and its result reaches
     * valueCallback; on older releases it is handed to loadUrl and the callback is not called. A
     * null webView does nothing, and exceptions are logged rather than rethrown.
     */
    public static void evaluateScript(WebView webView, String script, ValueCallback valueCallback) {
        AppMethodBeat.i(59244);
        Logger11.log("GameJsInterface", script);
        try {
            if (webView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(script, valueCallback);
                } else {
                    webView.loadUrl(script);
                }
            }
        } catch (Exception e) {
            Logger11.log(e);
        }
        AppMethodBeat.o(59244);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppMethodBeat.i(59248);
        Logger11.log("GameJsInterface","onPageStarted");
        super.onPageStarted(view, url, favicon);
        if (activity.getWebView() == null) {
            AppMethodBeat.o(59248);
            return;
        }
        Logger11.log("GameJsInterface","onPageStarted is be called url is " + url);
        // Clears a failure left by an earlier load, so onPageFinished shows the view unless an
        // error during this load raises the flag again.
        activity.setRequestFailed(false);
        // The view stays hidden until onPageFinished decides whether to show it.
        activity.getWebView().setVisibility(View.INVISIBLE);
        AppMethodBeat.o(59248);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppMethodBeat.i(59262);
        if (activity.getWebView() == null) {
            AppMethodBeat.o(59262);
            return;
        }
        // The flag is set only by showNetworkError while offline, so an error received while
        // online still ends with the web view shown.
        if (activity.isRequestFailed()) {
            activity.showWebView(false);
        } else {
            activity.showWebView(true);
        }
        activity.showLoadingPB(false);
        Logger11.log("GameJsInterface","onPageFinished is be called url is " + url);
        AppMethodBeat.o(59262);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AppMethodBeat.i(59254);
        Logger11.log("GameJsInterface","onReceivedSslError");
        // The default handling cancels the load; the offline check then runs as for any other
        // error.
        super.onReceivedSslError(view, handler, error);
        showNetworkError();
        AppMethodBeat.o(59254);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AppMethodBeat.i(59276);
        showNetworkError();
        AppMethodBeat.o(59276);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppMethodBeat.i(59273);
        Logger11.log("GameJsInterface","onReceivedError");
        // API 23 and later log the failing URL with the error code and description, API 21 and 22
        // log only the URL, and older releases log nothing more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger11.log("GameJsInterface","onReceivedError request url: " + request.getUrl().toString() + " code: " + error.getErrorCode() + " desc: " + error.getDescription());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Logger11.log("GameJsInterface","onReceivedError request url: " + request.getUrl().toString());
        }
        showNetworkError();
        AppMethodBeat.o(59273);
    }

    public final void showNetworkError() {
        AppMethodBeat.i(59284);
        // While a network connection exists, this method leaves the activity untouched. Offline,
        // it marks the request failed, swaps the loading bar and web view for the error area, and
        // sets that area's text and image.
        if (!NetworkUtils2.isNetworkConnected(AppEnvironment.getAppContext())) {
            activity.setRequestFailed(true);
            activity.showErrorArea(true);
            activity.showLoadingPB(false);
            activity.showWebView(false);
            activity.getRefreshNotifyView().setRefreshText(StringIds2.cmgame_sdk_net_error_text);
            activity.getRefreshNotifyView().setRefreshImage(DrawableIds.cmgame_sdk_net_error_icon_t);
        }
        AppMethodBeat.o(59284);
    }
}
