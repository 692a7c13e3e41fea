/*
 * Applies a force-dark mode to WebView settings. It uses the platform API when the framework
 * supports the feature, falls back to the WebView provider's compat adapter, and otherwise throws
 * UnsupportedOperationException.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

public class WebViewForceDark {
    @SuppressLint({"NewApi"})
    public static void setForceDark(WebSettings webSettings, int i) {
        WebViewFeatureInternal feature = WebViewFeatureInternal.FORCE_DARK;
        // Framework support is checked first, so the compat adapter is used only when the platform
        // lacks the API but the installed WebView provides it.
        if (feature.isSupportedByFramework()) {
            webSettings.setForceDark(i);
        } else if (feature.isSupportedByWebView()) {
            getSettingsAdapter(webSettings).setForceDark(i);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }

    public static androidx.webkit.internal.WebSettingsAdapter getSettingsAdapter(WebSettings webSettings) {
        // Converts through the glue layer's compat converter on every call; no adapter is cached.
        return WebViewGlueCommunicator.getCompatConverter().convertSettings(webSettings);
    }
}
