/*
 * Answers every message by passing the callback the source's JSON text, re-serialized through
 * JSONObject. The incoming data argument is never read.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从JsonConfig中获取属性
 */
public class JsonConfigProvider implements JsMessageHandler {

    public JsonSource source;

    public JsonConfigProvider(JsonSource source) {
        this.source = source;
    }

    @Override
    public void onMessage(String data, JsonCallback callback) {
        AppMethodBeat.i(139334);
        String json = source.getJson();
        JSONObject json1 = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                json1 = new JSONObject(json);
            } catch (JSONException e) {
                // ignore
            }
        }
        // The callback receives null when the source text is null or empty, or when it does not
        // parse as a JSON object.
        if (callback != null) {
            callback.onResult(json1 != null ? json1.toString() : null);
        }
        AppMethodBeat.o(139334);
    }

    public interface JsonSource {
        String getJson();
    }
}
