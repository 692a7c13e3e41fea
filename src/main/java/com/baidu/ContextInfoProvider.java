/*
 * Contract for supplying device and app context values, most of them per Context, as strings or
 * JSON, plus a source name that needs no Context.
 */
package com.baidu;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ContextInfoProvider {
    String getChannel(Context context);
    JSONObject getExtraInfo(Context context);
    String getIdentifier(Context context);
    String getLocale(Context context);
    String getVersionName(Context context);
    String getDeviceId(Context context);
    JSONArray getInstalledApps(Context context);
    JSONArray getPackages(Context context);
    String getSourceName();
}
