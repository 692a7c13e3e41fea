/*
 * Handles a JS message carrying a JSON title and shows it on the search activity's title view,
 * answering "200" when a title was applied and "0" when it was empty or absent. The stored context
 * must be an ImeSearchActivity.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSearchActivity;

import org.json.JSONObject;

public class SetTitleHandler implements JsMessageHandler {
    public Context context;

    public SetTitleHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String str, JsonCallback jsonCallback) {
        AppMethodBeat.i(125052);
        try {
            // Malformed JSON, or a context that is not an ImeSearchActivity, throws into the empty
            // catch below and sends no reply at all; optString yields "" for a missing key, which
            // takes the "0" branch.
            String title = new JSONObject(str).optString("title");
            if (!TextUtils.isEmpty(title)) {
                ((ImeSearchActivity) this.context).getTitleTv().setText(title);
                jsonCallback.onResult("200");
            } else {
                jsonCallback.onResult("0");
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(125052);
    }
}
