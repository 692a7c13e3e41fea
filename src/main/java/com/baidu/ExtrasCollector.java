package com.baidu;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extras that a feedback report starts from: the phone (brand, model), its system (release,
 * API level) and the app's version; the feedback collector adds its own on top.
 */
public class ExtrasCollector {
    public JSONObject collect() {
        JSONObject extras = new JSONObject();
        try {
            extras.put("brand", Build.BRAND);
            extras.put("model", Build.MODEL);
            extras.put("os_version", Build.VERSION.RELEASE);
            extras.put("sdk_int", Build.VERSION.SDK_INT);
            String version = AppConfig3.getClientVersion();
            extras.put("app_version", version == null ? "" : version);
        } catch (JSONException e) {
            // the keys are plain strings: nothing to report
        }
        return extras;
    }
}
