/*
 * Opens the AR experience screen for a resource ID taken from a JSON message. parseParams stores
 * the ID in a field, and onMessage passes it on as the "experience_id" extra. The callback gets
 * {"result":0} after the activity is started, or {"result":-1} when the message is not valid JSON.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeARExperienceActivity;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperienceARRecordHandler implements JsMessageHandler {
    /**
     * Set by parseParams on each message, so its value reflects only the most recent message.
     */
    public int experienceId;
    public Context context;

    public ExperienceARRecordHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(142443);
        JSONObject result = new JSONObject();
        try {
            // parseParams must run before the intent is built, because the intent reads
            // experienceId.
            parseParams(new JSONObject(data));
            Intent intent = new Intent(context, ImeARExperienceActivity.class);
            intent.putExtra("experience_id", experienceId);
            context.startActivity(intent);
            result.put("result", 0);
        } catch (JSONException e) {
            try {
                result.put("result", -1);
            } catch (JSONException e1) {
                // ignored
            }
        } finally {
            // The finally block sends the result whichever branch ran, but only when a callback
            // was supplied.
            if (resultCallback2 != null) {
                resultCallback2.onResult(result.toString());
            }
            AppMethodBeat.o(142443);
        }
    }

    public final void parseParams(JSONObject data) {
        AppMethodBeat.i(142444);
        // A missing or non-numeric "resourceID" becomes -1, and the activity is still started with
        // that value.
        experienceId = data.optInt("resourceID", -1);
        AppMethodBeat.o(142444);
    }
}
