package com.baidu;

/**
 * The session events of a voice recognition that a voice controller hears besides the engine's
 * own results ({@link SpeechRecognitionListener}): the recognizer starting, the session's result
 * code, its end, and a reset of the voice UI. Each has a default that does nothing, so a controller
 * takes only the events it acts on.
 */
public interface RecognitionCallback {
    /** The recognizer started listening for this session. */
    default void onRecognizeStart() {
    }

    /** The session ended with these codes (result, engine type). */
    default void onSessionResult(int code, int type) {
    }

    /** The session is over; the text it produced is final. */
    default void onSessionEnd() {
    }

    /** The voice UI was reset (panel closed or keyboard switched). */
    default void onReset() {
    }
}
