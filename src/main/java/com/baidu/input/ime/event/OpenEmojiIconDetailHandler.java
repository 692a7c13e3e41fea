/*
 * Takes an emoji id from a JSON message and hands it to ActionTracker.launch with an action code.
 * An empty or missing id throws, and the catch swallows it, so nothing is launched in that case.
 * The callback is always called with null, whatever the outcome.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.ActionTracker;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;

import org.json.JSONObject;

/**
 * Open the page of emoji IconDetail
 *
 */
public class OpenEmojiIconDetailHandler implements JsMessageHandler {
    public Context context;

    public String emojiId;

    public OpenEmojiIconDetailHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(135469);
        try {
            parseParams(new JSONObject(data));
            // optString turns a missing "id" into an empty string, so this check covers both a
            // missing key and an empty value.
            if (TextUtils.isEmpty(emojiId)) {
                AppMethodBeat.o(135469);
                throw new IllegalArgumentException("id can not be empty");
            }
            ActionTracker.launch(context, (byte) 77,
                    emojiId);
        } catch (Exception e) {
            // failures are ignored; the callback is still notified
        } finally {
            if (resultCallback2 != null) {
                // Runs in finally, so the callback fires once per message even when parsing or
                // launching fails.
                resultCallback2.onResult(null);
            }
            AppMethodBeat.o(135469);
        }
    }

    public final void parseParams(JSONObject data) {
        AppMethodBeat.i(135470);
        emojiId = data.optString("id");
        AppMethodBeat.o(135470);
    }
}
