/*
 * A WebView subclass that applies one fixed set of browser settings when it is built and wraps
 * pause, resume, destroy and JavaScript toggling behind checks on the Android API level. Every
 * constructor runs the same setup after the superclass constructor. On API 11 and later, pause and
 * resume call the superclass methods directly. Below API 11 they go through the
 * `onPause`/`onResume` `Method` handles that the static block resolves once, when the class loads.
 * A static helper classifies a URL by its scheme.
 */
package com.baidu.input.browser.jsbridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ZoomButtonsController;

import com.baidu.ac0;
import com.baidu.browser.sailor.BdSailorWebSettings;
import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.sdk.WebSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseWebView extends BdSailorWebView {
    public static final String APP_CACHE_PATH = "appcache";
    public static final String APP_DATABASE_PATH = "databases";
    public static final String APP_GEO_PATH = "geolocation";
    /**
     * Resolved once in the static initializer and null if the lookup threw, in which case the
     * low-API pause path does nothing.
     */
    public static final Method ON_PAUSE_METHOD;
    public static final Method ON_RESUME_METHOD;

    public BaseWebView(Context context) {
        super(context);
        AppMethodBeat.i(66626);
        // Runs after super so that `getSettings()` returns the settings object the superclass has
        // already created.
        init(context);
        AppMethodBeat.o(66626);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(66621);
        init(context);
        AppMethodBeat.o(66621);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(66613);
        init(context);
        AppMethodBeat.o(66613);
    }

    /**
     * Looks up the public no-argument `onPause` on the base class and returns null instead of
     * throwing, so class loading cannot fail here.
     */
    public static Method findOnPauseMethod() {
        AppMethodBeat.i(66649);
        try {
            Method method = BdSailorWebView.class.getMethod("onPause", new Class[0]);
            AppMethodBeat.o(66649);
            return method;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(66649);
            return null;
        }
    }

    public static Method findOnResumeMethod() {
        AppMethodBeat.i(66655);
        try {
            Method method = BdSailorWebView.class.getMethod("onResume", new Class[0]);
            AppMethodBeat.o(66655);
            return method;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(66655);
            return null;
        }
    }

    private void init(Context context) {
        AppMethodBeat.i(66637);
        BdSailorWebSettings webSettings = getSettings();
        // Keeps the engine's default agent string and appends this app's marker to it, so the
        // server still sees the original agent.
        webSettings.setUserAgentString(getUserAgent(getContext(), webSettings.getUserAgentString()));
        webSettings.setLightTouchEnabled(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // With a null context the storage paths are left at the engine defaults, while database,
        // DOM storage and app cache stay enabled.
        if (context != null) {
            // `getDir` with mode 0 creates the directory if it is missing and keeps it private to
            // the app. This variable holds the database path despite its name.
            String appCacheDir = context.getDir(APP_DATABASE_PATH, 0).getPath();
            String geoDir = context.getDir(APP_GEO_PATH, 0).getPath();
            String cacheDir = context.getDir(APP_CACHE_PATH, 0).getPath();
            webSettings.setDatabasePath(appCacheDir);
            webSettings.setGeolocationDatabasePath(geoDir);
            webSettings.setAppCachePath(cacheDir);
        }
        webSettings.setPluginState(WebSettings.PluginState.ON);
        hideZoomController();
        AppMethodBeat.o(66637);
    }

    /**
     * Builds "<ua> <token>" and adds "/<versionName>" only when package info is found. For
     * example, "Mozilla/5.0" with version "8.0" becomes "Mozilla/5.0 <token>/8.0".
     */
    public static String getUserAgent(Context context, String ua) {
        AppMethodBeat.i(66674);
        StringBuilder sb = new StringBuilder();
        sb.append(ua).append(" ").append("baiduinput");
        PackageInfo packageInfo = ac0.a(context, 0);
        if (packageInfo != null) {
            sb.append("/").append(packageInfo.versionName);
        }
        String userAgent = sb.toString();
        AppMethodBeat.o(66674);
        return userAgent;
    }

    /**
     * Returns true only when the text before the first colon reduces to "javascript". Null, empty
     * text or text with no colon gives false.
     */
    public static boolean checkWebViewFlaw(String str) {
        AppMethodBeat.i(66676);
        boolean isJsUrl = false;
        if (!TextUtils.isEmpty(str)) {
            int index = str.indexOf(":");
            if (index < 0 || index >= str.length()) {
                AppMethodBeat.o(66676);
                return false;
            }
            // Lowercases the scheme and keeps only characters in the class, dropping everything
            // else. For example, " Java Script:x" becomes "javascript", so spaces or control
            // characters cannot hide the scheme.
            Matcher m = Pattern.compile("[a-z1-9.+-]").matcher(str.substring(0, index).toLowerCase(Locale.US));
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                sb.append(m.group());
            }
            Log.d("checkWebViewFlaw", "checkWebViewFlaw url: " + str + ", matched: " + sb);
            isJsUrl = "javascript".equals(sb.toString());
        }
        AppMethodBeat.o(66676);
        return isJsUrl;
    }

    @TargetApi(11)
    private void hideZoomController() {
        AppMethodBeat.i(66669);
        // From API 11 the settings can hide the on-screen zoom buttons while pinch zoom stays on.
        // Older levels fall back to swapping the controller.
        if (Build.VERSION.SDK_INT >= 11) {
            getSettings().setDisplayZoomControls(false);
        } else {
            setZoomControlGone(this);
        }
        AppMethodBeat.o(66669);
    }

    // Replaces the private zoom controller through reflection with one whose controls are hidden.
    private void setZoomControlGone(View webView) {
        AppMethodBeat.i(66671);
        try {
            // If the field is absent, the exception is only printed and the default zoom controls
            // stay visible.
            Field zoomField = BdSailorWebView.class.getDeclaredField("mZoomButtonsController");
            zoomField.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
            // 8 is `View.GONE`, so the controls take no space and are never drawn.
            mZoomButtonsController.getZoomControls().setVisibility(8);
            try {
                zoomField.set(webView, mZoomButtonsController);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        AppMethodBeat.o(66671);
    }

    private void pauseOnLowLevelApi() {
        AppMethodBeat.i(66661);
        // Does nothing if the static lookup failed. An exception thrown by the invoked method is
        // printed and not rethrown.
        if (ON_PAUSE_METHOD != null) {
            try {
                ON_PAUSE_METHOD.invoke(this, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(66661);
    }

    private void resumeOnLowLevelApi() {
        AppMethodBeat.i(66665);
        if (ON_RESUME_METHOD != null) {
            try {
                ON_RESUME_METHOD.invoke(this, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(66665);
    }

    @TargetApi(11)
    public void disableHardwareAccelerated() {
        AppMethodBeat.i(66774);
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(0, null);
        }
        AppMethodBeat.o(66774);
    }

    /**
     * Teardown order matters: loading stops and timers pause first, then cache and child views are
     * released, and `destroy()` comes last because the view must not be used after it.
     */
    public void doDestory() {
        AppMethodBeat.i(66777);
        stopLoading();
        // Goes through `doPause` so that the API-level branch also applies during teardown.
        doPause();
        clearCache(false);
        removeAllViews();
        destroyDrawingCache();
        destroy();
        AppMethodBeat.o(66777);
    }

    @TargetApi(11)
    public void doPause() {
        AppMethodBeat.i(66775);
        // The direct call needs API 11. The reflective path covers older devices, where the method
        // may not be public API.
        if (Build.VERSION.SDK_INT >= 11) {
            onPause();
        } else {
            pauseOnLowLevelApi();
        }
        AppMethodBeat.o(66775);
    }

    @TargetApi(11)
    public void doResume() {
        AppMethodBeat.i(66776);
        if (Build.VERSION.SDK_INT >= 11) {
            onResume();
        } else {
            resumeOnLowLevelApi();
        }
        AppMethodBeat.o(66776);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void enableJavaScript() {
        AppMethodBeat.i(66781);
        // At API 19 and above nothing is removed, and only the setting changes.
        getSettings().setJavaScriptEnabled(true);
        // Older system WebViews expose these built-in interfaces to page scripts.
        if (Build.VERSION.SDK_INT <= 18) {
            removeJavascriptInterface("searchBoxJavaBridge");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
        AppMethodBeat.o(66781);
    }

    public void disableJavaScript() {
        AppMethodBeat.i(66783);
        getSettings().setJavaScriptEnabled(false);
        AppMethodBeat.o(66783);
    }

    static {
        AppMethodBeat.i(66785);
        // Both handles are resolved before any instance exists, so the pause and resume helpers
        // only read these fields.
        ON_PAUSE_METHOD = findOnPauseMethod();
        ON_RESUME_METHOD = findOnResumeMethod();
        AppMethodBeat.o(66785);
    }
}
