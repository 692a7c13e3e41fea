/*
 * Exposes metadata to JavaScript running in a WebView: getLogInfo merges the property maps of
 * every item from ItemStore3 into one map and returns that map's toString text.
 */
package com.baidu;

import android.webkit.JavascriptInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

/**
 * LogInfoBridge for H5 invoking.
 */
public final class LogInfoBridge {
    @JavascriptInterface
    public final String getLogInfo() {
        AppMethodBeat.i(7328);
        HashMap infoMap = new HashMap<>();

        for (MetadataSource source : ItemStore3.getItems()) {
            if (source.getProperties() != null) {
                HashMap<String, String> properties = source.getProperties();
                Preconditions4.checkNotNull(properties);
                // A later source overwrites an earlier source's value for the same key.
                infoMap.putAll(properties);
            }
        }

        String result = infoMap.toString();
        Preconditions4.checkNotNullExpressionValue(result, "infoMap.toString()");
        AppMethodBeat.o(7328);
        return result;
    }
}
