/*
 * Builds a speech TaskController for the code it is given. Codes 0 and 1 each wrap a recognizer in
 * a SpeechTaskController with a DefaultDeviceVolumeStrategy; they differ only in the recognizer
 * class and its parameter provider. Any other code yields null, so callers must check the result.
 */
package com.baidu;

import android.content.Context;


import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

/**
 * 客户端创建工厂
 */
public class ClientFactory {

    /**
     * 创建客户端
     *
     * @return 客户端
     */
    public static TaskController createClient(int errorCode, Context context) {
        AppMethodBeat.i(21035);
        SpeechTaskController client;

        switch (errorCode) {
            case 0:
                BaiduSpeechRecognizer standardSession = new BaiduSpeechRecognizer(context, new DefaultRecognizerParamsProvider());
                client = new SpeechTaskController(standardSession);
                client.setVolumeStrategy(new DefaultDeviceVolumeStrategy(context));
                break;

            case 1:
                // Takes the parameters built by the base provider and adds fixed pid and key
                // entries before they reach the recognizer.
                RecognizerParamsProvider paramsProvider = new RecognizerParamsProvider() {
                    @Override
                    public Map<String, Object> buildParams(ImeEventPayload imeEvent) {
                        AppMethodBeat.i(10823);
                        Map<String, Object> paramMaps = super.buildParams(imeEvent);
                        paramMaps.put("pid", "PID_PLACEHOLDER");
                        paramMaps.put("key", "APP_KEY_PLACEHOLDER");
                        AppMethodBeat.o(10823);
                        return paramMaps;
                    }
                };
                ParamsSpeechRecognizer recognizer = new ParamsSpeechRecognizer(context, paramsProvider);
                client = new SpeechTaskController(recognizer);
                client.setVolumeStrategy(new DefaultDeviceVolumeStrategy(context));
                break;

            // For example, a code of 2 or -1 ends here and returns null.
            default:
                client = null;
                break;
        }
        AppMethodBeat.o(21035);
        return client;
    }
}
