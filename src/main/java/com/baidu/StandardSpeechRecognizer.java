package com.baidu;

import android.content.Context;

import java.util.Map;

/**
 * Runs recognitions for the voice client with the parameters its provider builds. No speech
 * engine comes with this build, so a recognition ends at once: the listener is told it is ready
 * and then that the session exited, with no result.
 */
public class StandardSpeechRecognizer {
    protected final Context context;
    protected final ParamsProvider paramsProvider;
    private SpeechRecognitionListener current;

    public StandardSpeechRecognizer(Context context, ParamsProvider paramsProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.paramsProvider = paramsProvider;
    }

    /** The parameters a recognition of this event is started with. */
    public Map<String, Object> buildParams(RecognizeParams params) {
        Map<String, Object> map = paramsProvider.buildParams(params.event);
        map.putAll(params.extras);
        return map;
    }

    /** Starts a recognition, reporting to the listener; false when none could start. */
    public boolean start(RecognizeParams params, SpeechRecognitionListener listener) {
        current = listener;
        if (listener != null) {
            listener.onReady();
            listener.onExit();
        }
        current = null;
        return false;
    }

    /** Stops listening; what was heard is still recognized. */
    public void stop() {
    }

    /** Drops the running recognition. */
    public void cancel() {
        SpeechRecognitionListener listener = current;
        current = null;
        if (listener != null) {
            listener.onExit();
        }
    }
}
