package com.baidu;

/**
 * A speech recognizer: one recognition session at a time, started on an audio source and
 * reporting to a {@link RecognizeListener}, plus the upload of recognition data.
 */
public interface VoiceRecognizer {
    /** Events of one recognition session, in the order the engine sends them. */
    interface RecognizeListener {
        void onReady();

        void onBegin(String sn);

        void onVolume(int volume, int percent);

        void onPcmData(byte[] bytes, int offset, int length);

        /** A partial (0), final (1), understanding (2), third-party (3) or closing (4) result. */
        void onResult(String sn, String result, int type);

        /** The session ended; code tells how (0 normal, 16/17 manual end point, 32 cancelled). */
        void onFinish(String sn, IntPair result, int code);

        void onEnd(String sn);

        void onExit();

        /** Any other engine event, by name. */
        void onEvent(String name, String params);
    }

    /** Answer of an upload. */
    interface ResultListener {
        void onResult(String name, String params);
    }

    /** Starts a session; returns an error pair when it cannot start. */
    IntPair start(int audioSource, RecognizeParams params, RecognizeListener listener);

    /** Ends the audio and waits for the final result. */
    void stop();

    /** Drops the session without a result. */
    void cancel();

    void updateState(int state);

    void upload(String jsonParams, ResultListener listener);

    void destroy();
}
