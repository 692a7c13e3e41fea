package com.baidu;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import androidx.webkit.internal.WebViewFeatureInternal;

public class WebViewForceDark {
    @SuppressLint({"NewApi"})
    public static void setForceDark(WebSettings webSettings, int i) {
        WebViewFeatureInternal feature = WebViewFeatureInternal.getFeature("FORCE_DARK");
        if (feature.isSupportedByFramework()) {
            webSettings.setForceDark(i);
        } else if (feature.isSupportedByWebView()) {
            getSettingsAdapter(webSettings).setForceDark(i);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }

    public static WebSettingsAdapter getSettingsAdapter(WebSettings webSettings) {
        return WebViewGlue.getCompatConverter().convertSettings(webSettings);
    }
}
