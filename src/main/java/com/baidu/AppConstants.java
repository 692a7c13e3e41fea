package com.baidu;

/**
 * The product ids ("api", "pid") of the speech recognizer's models, as the voice whitelist and
 * the recognizer's requests name them: the server's whitelist answers one of these per editor
 * (VoiceWhitelist2 reads it as the "api" field), and the request carries it.
 *
 * <p>The real ids are the speech service's product ids, given with its SDK and its whitelist
 * configuration. The numbers below are chosen only to keep the models apart; they are not the
 * service's ids and must be replaced by the service's configuration before requests are sent to
 * it. The one id the code does hold is 603, the model of the later segments of a long recording
 * (NoteLauncher).
 */
public final class AppConstants {
    /** Mandarin, the input model: the default, and the one that may fall back to offline (placeholder, see above). */
    public static final int API_MANDARIN = 1537;
    /** Mandarin recognized in the cloud (the online model of the default language). */
    public static final int CLOUD_API = API_MANDARIN;
    /** Mandarin with semantic parsing: commands and cards come back with the text (placeholder, see above). */
    public static final int API_NLU = 15361;
    /** Cantonese (placeholder, see above). */
    public static final int API_CANTONESE = 1637;
    /** English (placeholder, see above). */
    public static final int API_ENGLISH = 1737;
    /** Japanese (placeholder, see above). */
    public static final int API_JAPANESE = 1937;
    /** Mandarin for long recordings: notes, long voice (placeholder, see above). */
    public static final int API_LONG = 1936;
    /**
     * The model of the first segment of a long recording session; the later segments use 603
     * (NoteLauncher), the only such id that the code holds.
     */
    public static final int SPEECH_PID = API_LONG;

    private AppConstants() {
    }
}
