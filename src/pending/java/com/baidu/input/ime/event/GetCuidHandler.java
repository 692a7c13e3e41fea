/*
 * Answers a web page request with a JSON object holding the device cuid, after
 * AppContext.processCuid has transformed it. The callback receives the object as a string, or "{}"
 * if adding the field fails.
 */
package com.baidu.input.ime.event;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;
import com.baidu.CuidProvider;
import com.baidu.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCuidHandler implements JsMessageHandler {

    /**
     * The context is not kept; the cuid is read through the application context instead.
     */
    public GetCuidHandler(Context context) {
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(137173);
        JSONObject result = new JSONObject();
        try {
            String realCuid = CuidProvider.getCuid(AppContext.getAppContext());
            // The value returned is the processed cuid, not the raw one.
            String modifyCuid = AppContext.processCuid(realCuid);
            result.put("cuid", modifyCuid);
        } catch (JSONException e) {
            // an empty result is returned
        } finally {
            if (resultCallback2 != null) {
                // Sent from finally, so the callback is called even when adding the field fails.
                resultCallback2.onResult(result.toString());
            }
            AppMethodBeat.o(137173);
        }
    }
}
