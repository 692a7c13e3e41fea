/*
 * Turns a JSON message into a download description and opens the shop page with it. onMessage
 * fills this object's fields through parseJson, builds a BoutiqueDownload from them, stores it in
 * a Bundle under "boutique_info" and routes to the shop page.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.store.boutique.BoutiqueDownload;

import org.json.JSONObject;

@Deprecated
public class BoutiqueLoader implements JsMessageHandler {
    public String id;
    public String timestamp;
    public boolean storeRecommend;
    public String versionName;
    public String description;
    public String downloadUrl;
    public String packageName;
    public String displayName;
    public String storeIconUrl;
    public String thumbLeftUrl;
    public String thumbRightUrl;
    public int size;

    @Override
    public void onMessage(String message, JsonCallback callback) {
        AppMethodBeat.i(150322);
        // A malformed message throws in the JSONObject constructor before any field changes, so no
        // page opens, and the exception is swallowed.
        try {
            JSONObject jsonObject = new JSONObject(message);
            parseJson(jsonObject);
            BoutiqueDownload info = new BoutiqueDownload(id, packageName, displayName, null,
                    storeIconUrl, thumbLeftUrl, thumbRightUrl, storeRecommend, description,
                    versionName, downloadUrl, size, timestamp);

            Bundle bundle = new Bundle();
            bundle.putParcelable("boutique_info", info);

            ActivityRouter2.openShopPage(AppConfig3.getApplication(), 0, bundle, null);
        } catch (Exception e) {
            // Failures are ignored; the callback is still notified below.
        } finally {
            // Runs on success and on failure alike, so a non-null callback gets exactly one
            // onResult(null) per message.
            if (callback != null) {
                callback.onResult(null);
            }
            AppMethodBeat.o(150322);
        }
    }

    /**
     * Sets all twelve fields on every call, so none keeps a value from an earlier message; with
     * the opt getters, a missing key gives "", false or 0.
     */
    public final void parseJson(JSONObject json) {
        AppMethodBeat.i(150323);
        id = json.optString("id");
        timestamp = json.optString("timestamp");
        storeRecommend = json.optBoolean("is_store_recommend");
        versionName = json.optString("version_name");
        description = json.optString("description");
        downloadUrl = json.optString("download_url");
        packageName = json.optString("package_name");
        displayName = json.optString("display_name");
        storeIconUrl = json.optString("store_icon_url");
        thumbLeftUrl = json.optString("thumb_left_url");
        thumbRightUrl = json.optString("thumb_right_url");
        size = json.optInt("size");
        AppMethodBeat.o(150323);
    }
}
