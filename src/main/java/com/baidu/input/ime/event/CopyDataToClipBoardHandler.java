/*
 * Copies the "text" field of a JSON message to the clipboard and answers the callback with "200"
 * when something was copied, or "0" when the field is empty or absent.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ClipboardUtils;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CopyDataToClipBoardHandler implements JsMessageHandler {

    public Context context;

    public CopyDataToClipBoardHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(136159);
        try {
            JSONObject object = new JSONObject(data);
            String text = object.optString("text");
            // optString yields an empty string for a missing key, so a missing "text" and an empty
            // "text" both take the "0" branch; when the JSON cannot be parsed, neither result is
            // sent.
            if (!TextUtils.isEmpty(text)) {
                ClipboardUtils.copyText(context, text);
                resultCallback2.onResult("200");
            } else {
                resultCallback2.onResult("0");
            }
        } catch (JSONException e) {
            // malformed input is ignored
        }
        AppMethodBeat.o(136159);
    }
}
