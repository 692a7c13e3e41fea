/*
 * Sets the music stream volume to a fraction of its maximum taken from the "volume" field of a
 * web-page message. It replies {"status":1} when the volume was set and {"status":0} otherwise.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.media.AudioManager;

import com.baidu.JsMessageHandler;
import com.baidu.Logger;
import com.baidu.JsonCallback;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class SetVolumeHandler implements JsMessageHandler {
    public Context context;

    public SetVolumeHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String content, JsonCallback resultCallback) {
        AppMethodBeat.i(124920);
        JSONObject resultState = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Status 0 is written first, so any later exception or a missing AudioManager leaves
            // the failure status in place.
            resultState.put("status", 0);
            // The value is a fraction of the maximum and defaults to 0.5. With a maximum of 15,
            // 0.4 gives round(6.0)=6 and 0.5 gives round(7.5)=8.
            double volume = jsonObject.optDouble("volume", 0.5);
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                // Stream 3 is AudioManager.STREAM_MUSIC, and flag 0 sets the volume without
                // showing any UI.
                int streamMaxVolume = audio.getStreamMaxVolume(3);
                audio.setStreamVolume(3, Long.valueOf(Math.round(streamMaxVolume * volume)).intValue(), 0);
                Logger.debug("janedoe", "currentVolume: "
                        + audio.getStreamVolume(3) + " , volume "
                        + volume + " streamMaxVolume: " + streamMaxVolume);
                resultState.put("status", 1);
            }
        } catch (Exception e) {
        } finally {
            // The finally block sends the status even when the content is not valid JSON.
            if (resultCallback != null) {
                resultCallback.onResult(resultState.toString());
            }
            AppMethodBeat.o(124920);
        }
    }
}
