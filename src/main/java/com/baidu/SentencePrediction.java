/*
 * Holds a lazily created singleton that sends the current editor's details to the sentence
 * whitelist service through ServiceLocator and forwards the match to handleEvent. The constructor
 * looks up that service under the same key, keeps it as predictor, then calls initialize.
 * setEnabled passes its flag to predictor.loadFileAsync.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.HashMap;
import java.util.Map;

public class SentencePrediction {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile SentencePrediction instance;
    public SentenceWhiteList predictor;

    public SentencePrediction() {
        AppMethodBeat.i(144649);
        new SentenceWhiteListBean();
        this.predictor = (SentenceWhiteList) ServiceLocator.getService("WL_SENTENCE_PREDICTION");
        initialize();
        AppMethodBeat.o(144649);
    }

    /**
     * Checks instance once without the lock and again inside it, so concurrent first calls
     * construct only one object; if construction throws, the trace exit is still recorded before
     * the throwable is rethrown.
     */
    public static SentencePrediction getInstance() {
        AppMethodBeat.i(144648);
        if (instance == null) {
            synchronized (SentencePrediction.class) {
                try {
                    if (instance == null) {
                        instance = new SentencePrediction();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(144648);
                    throw th;
                }
            }
        }
        SentencePrediction sentencePrediction = instance;
        AppMethodBeat.o(144648);
        return sentencePrediction;
    }

    public final void handleEvent(int type, SentenceWhiteListBean rule, int position) {
    }

    public final void initialize() {
    }

    public boolean isAvailable() {
        return false;
    }

    public void predict(int editorInfoType, int inputType, CharSequence hintText) {
        AppMethodBeat.i(144656);
        String packageName = AppConfig.getPackageName();
        // Without a package name there is nothing to match, so state is released and no query is
        // made.
        if (packageName == null) {
            release();
            AppMethodBeat.o(144656);
            return;
        }
        Map params = new HashMap<>();
        params.put("editor_info_type", editorInfoType);
        params.put("input_type", inputType);
        params.put("hint_text", hintText);
        params.put("package", packageName);
        // Queries under the same key the constructor used for predictor; the result is cast to
        // MatchResult2, and its type, rule and position go to handleEvent.
        SentenceWhiteList.MatchResult2 matchResult = (SentenceWhiteList.MatchResult2) ServiceLocator.query("WL_SENTENCE_PREDICTION", params);
        handleEvent(matchResult.type, matchResult.rule, matchResult.position);
        AppMethodBeat.o(144656);
    }

    public void release() {
    }

    public void reset() {
        AppMethodBeat.i(144655);
        release();
        AppMethodBeat.o(144655);
    }

    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(144654);
        // Disabling releases only while no recognition runs. loadFileAsync runs with the flag in
        // every case.
        if (!enabled && !VoiceGlobal.isSpeaking()) {
            release();
        }
        this.predictor.loadFileAsync(enabled);
        AppMethodBeat.o(144654);
    }
}
