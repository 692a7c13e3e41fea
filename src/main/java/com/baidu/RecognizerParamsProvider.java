/*
 * Builds the option map for a speech recognizer from an event payload and SpeechConfig. The
 * payload supplies the pid, key and optional uid. The server URL comes from the config, and the
 * remaining options are fixed values.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class RecognizerParamsProvider implements ParamsProvider {
    @Override // com.baidu.ParamsProvider
    public Map<String, Object> buildParams(ImeEventPayload imeEventPayload) {
        Map<String, Object> map;
        AppMethodBeat.i(32263);
        // A new HashMap is made on every call, so callers can change the result without affecting
        // other calls.
        HashMap hashMap = new HashMap();
        SpeechConfig instance = SpeechConfig.getInstance();
        hashMap.put("pid", imeEventPayload.getCode());
        hashMap.put("key", imeEventPayload.getMessage());
        hashMap.put("decoder-server.url", instance.getV2Url());
        hashMap.put("audio_compression_type", 7);
        hashMap.put("log_level", 6);
        hashMap.put("accept-audio-volume", true);
        hashMap.put("vad.endpoint-timeout", 0);
        // With a null label, the uid key is left out of the map entirely rather than stored as
        // null.
        if (imeEventPayload.getLabel() != null) {
            map = hashMap;
            map.put("decoder-server.uid", imeEventPayload.getLabel());
        } else {
            map = hashMap;
        }
        AppMethodBeat.o(32263);
        return map;
    }
}
