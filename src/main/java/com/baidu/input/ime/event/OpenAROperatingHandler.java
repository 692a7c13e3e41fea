/*
 * Launches the AR operating home screen from a JSON message sent by a web page. parseParams copies
 * "resourceID", "url" and "activityID" into fields, and openOperatingHome then reads them into
 * intent extras, so the two calls must run in that order. The callback receives {"result":0} on
 * success, or {"result":-1} when the JSON is malformed.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeAROperatingHomeActivity;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入法H5跳转AR运营
 */
public class OpenAROperatingHandler implements JsMessageHandler {
    /**
     * Taken from "resourceID"; -1 when that key is missing.
     */
    public int materialId;
    /**
     * Empty string when "url" is missing, because optString never returns null here.
     */
    public String url;
    /**
     * Read from the "activityID" key and sent on as the "activity_id" extra.
     */
    public String activityId;
    public Context context;


    public OpenAROperatingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(134755);
        JSONObject result = new JSONObject();
        try {
            parseParams(new JSONObject(data));
            // Runs only after parseParams succeeds, so the extras never carry values from a
            // half-parsed message.
            openOperatingHome();
            result.put("result", 0);
        } catch (JSONException e) {
            try {
                result.put("result", -1);
            } catch (JSONException e1) {
                // ignored
            }
        } finally {
            if (resultCallback2 != null) {
                resultCallback2.onResult(result.toString());
            }
            AppMethodBeat.o(134755);
        }
    }

    public final void parseParams(JSONObject data) {
        AppMethodBeat.i(134756);
        materialId = data.optInt("resourceID", -1);
        url = data.optString("url");
        activityId = data.optString("activityID");
        AppMethodBeat.o(134756);
    }

    public final void openOperatingHome() {
        AppMethodBeat.i(134757);
        Intent intent = new Intent();
        intent.setClass(context, ImeAROperatingHomeActivity.class);
        intent.putExtra("key", 1);
        intent.putExtra("material_id", materialId);
        intent.putExtra("url", url);
        intent.putExtra("activity_id", activityId);
        // NEW_TASK lets a non-activity context start the screen; together with CLEAR_TASK, any
        // existing task for that activity is cleared before it starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        AppMethodBeat.o(134757);
    }
}
