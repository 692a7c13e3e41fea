/*
 * Answers a JavaScript query asking whether an app is installed. The message is parsed as JSON and
 * its "pkgName" is looked up through AppConfig3.getPackageInfo. The callback receives {"status":1}
 * when the package is found and {"status":0} otherwise, including for an empty name.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class ExperienceArRecordHandler implements JsMessageHandler {
    public String packageName;

    /**
     * An unparsable message is logged and answered with an empty JSON object; an Error is still
     * answered before it is rethrown.
     */
    @Override
    public void onMessage(String str, JsonCallback callback) {
        boolean z;
        AppMethodBeat.i(112570);
        Logger5.i("zhaoyu", "ExperienceARRecordHandler handle: " + str);
        JSONObject jSONObject = new JSONObject();
        try {
            parseParams(new JSONObject(str));
            if (TextUtils.isEmpty(this.packageName)) {
                z = false;
            } else {
                z = isAppInstalled(this.packageName);
            }
            jSONObject.put("status", z ? 1 : 0);
        } catch (Exception e) {
            Logger5.e("hemin", e);
        } catch (Throwable th) {
            if (callback != null) {
                callback.onResult(jSONObject.toString());
            }
            AppMethodBeat.o(112570);
            throw th;
        }
        if (callback != null) {
            callback.onResult(jSONObject.toString());
        }
        AppMethodBeat.o(112570);
    }

    /**
     * An app counts as installed when its package info is non-null.
     */
    public final boolean isAppInstalled(String str) {
        AppMethodBeat.i(112572);
        boolean z = AppConfig3.getPackageInfo(str, 0) != null;
        AppMethodBeat.o(112572);
        return z;
    }

    public final void parseParams(JSONObject jSONObject) {
        AppMethodBeat.i(112575);
        this.packageName = jSONObject.optString("pkgName", "");
        jSONObject.optString("scheme", "");
        AppMethodBeat.o(112575);
    }
}
