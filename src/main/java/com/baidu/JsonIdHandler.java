/*
 * Handles a bridge message by reading the "id" field of its JSON text and opening route 77 for
 * that id through ActivityRouter2. The callback, when given, receives null whether or not
 * navigation happened.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class JsonIdHandler implements JsMessageHandler {
    public String itemId;
    public Context context;

    public JsonIdHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String str, JsonCallback jsonCallback) {
        AppMethodBeat.i(145826);
        try {
            parseItemId(new JSONObject(str));
            // optString gives an empty string for a missing id, so both a missing and an empty id
            // end here; the exception is caught below and navigation is skipped.
            if (TextUtils.isEmpty(this.itemId)) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("id can not be empty");
                AppMethodBeat.o(145826);
                throw illegalArgumentException;
            }
            ActivityRouter2.navigate(this.context, (byte) 77, this.itemId);
        } catch (Exception unused) {
            // failures are ignored; the callback is still notified below
        } catch (Throwable th) {
            if (jsonCallback != null) {
                jsonCallback.onResult(null);
            }
            AppMethodBeat.o(145826);
            throw th;
        }
        if (jsonCallback != null) {
            jsonCallback.onResult(null);
        }
        AppMethodBeat.o(145826);
    }

    public final void parseItemId(JSONObject jSONObject) {
        AppMethodBeat.i(145827);
        this.itemId = jSONObject.optString("id");
        AppMethodBeat.o(145827);
    }
}
