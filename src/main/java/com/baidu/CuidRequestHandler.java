/*
 * Answers a JavaScript bridge message, whose content is ignored, with a JSON object holding the
 * URL-encoded device cuid under the key "cuid".
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class CuidRequestHandler implements JsMessageHandler {
    public CuidRequestHandler(Context context) {
    }

    @Override
    public void onMessage(String message, JsonCallback jsonCallback) {
        AppMethodBeat.i(147569);
        JSONObject jsonObject = new JSONObject();
        // A non-null callback gets one reply in every outcome. On JSONException it receives the
        // object as built so far, which is an empty "{}" because put is the only insertion. Any
        // other throwable is rethrown only after that reply.
        try {
            jsonObject.put("cuid", AppConfig3.urlEncode(DeviceTokenUtil.getCuid(AppConfig3.getApplication())));
        } catch (JSONException e) {
            if (jsonCallback != null) {
                jsonCallback.onResult(jsonObject.toString());
            }
            AppMethodBeat.o(147569);
            return;
        } catch (Throwable error) {
            if (jsonCallback != null) {
                jsonCallback.onResult(jsonObject.toString());
            }
            AppMethodBeat.o(147569);
            throw error;
        }
        if (jsonCallback != null) {
            jsonCallback.onResult(jsonObject.toString());
            AppMethodBeat.o(147569);
            return;
        }
        AppMethodBeat.o(147569);
    }
}
