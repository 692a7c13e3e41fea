/*
 * Handles a JSON message carrying a volume fraction, sets the music stream volume to that share of
 * its maximum, and replies with a JSON status.
 */
package com.baidu;

import android.content.Context;
import android.media.AudioManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

/**
 * 根据传入的 volume 比例设置媒体音量的服务。
 */
public class VolumeControlApi implements JsMessageHandler {

    public Context context;

    public VolumeControlApi(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String message, JsonCallback callback) {
        AppMethodBeat.i(133033);
        JSONObject jsonResponse = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(message);
            jsonResponse.put("status", 0);
            // Defaults to 0.5 when the key is missing or not numeric; for example, 0.5 with a
            // maximum of 15 gives round(7.5) = 8.
            final double volume = jsonObject.optDouble("volume", 0.5);
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                int streamMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Flags 0 sets the level without extra behaviour such as showing the system volume
                // UI; the fraction is not clamped before scaling.
                audio.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        Long.valueOf(Math.round(volume * streamMaxVolume)).intValue(),
                        0);
                //设置后，再次获取一下数据。看是否真的，设置了。
                int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger5.debug("zhangsan","currentVolume: "+currentVolume+" , volume "+volume+" streamMaxVolume: "+streamMaxVolume);
                jsonResponse.put("status", 1);
            }
        } catch (Exception e) {
            // 出错时仍按当前状态回调
        } finally {
            // Always replies: status stays 0 after a parse error or a null AudioManager, and
            // becomes 1 only after the volume is set.
            if (callback != null) {
                callback.onResult(jsonResponse.toString());
            }
            AppMethodBeat.o(133033);
        }
    }
}
