/*
 * Answers a JavaScript bridge request with the current music stream volume as JSON. The reply has
 * status 0 and no volume when the audio service is missing; otherwise it has status 1 and the
 * volume as a fraction of the maximum, rounded to one decimal.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import android.content.Context;
import android.media.AudioManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class VolumeJsHandler implements JsMessageHandler {
    public Context context;

    public VolumeJsHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String str, JsonCallback jsonCallback) {
        AppMethodBeat.i(144526);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", 0);
            AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
            if (audioManager != null) {
                double streamMaxVolume = audioManager.getStreamMaxVolume(3);
                double streamVolume = audioManager.getStreamVolume(3);
                // For example, a volume of 7 out of a maximum of 15 gives 0.4666..., which is
                // formatted below as 0.5.
                double d = streamVolume / streamMaxVolume;
                DebugLogger.debug("tester", "currentVolume: " + streamVolume + " streamMaxVolume: " + streamMaxVolume + " , valueH5: " + d);
                jSONObject.put("status", 1);
                // Locale.US keeps '.' as the decimal separator, so Double.valueOf can parse the
                // formatted text in every locale.
                jSONObject.put("volume", Double.valueOf(new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(d)));
            }
        } catch (Exception unused) {
            // The status collected so far is still reported below.
        } finally {
            // The finally block sends a reply even after an exception, so the caller always gets
            // an answer whenever a callback is given.
            if (jsonCallback != null) {
                jsonCallback.onResult(jSONObject.toString());
            }
            AppMethodBeat.o(144526);
        }
    }
}
