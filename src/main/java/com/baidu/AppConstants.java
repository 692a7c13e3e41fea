package com.baidu;

/**
 * The product ids ("api", "pid") of the speech recognizer's models, as the voice whitelist and
 * the recognizer's requests name them: the server's whitelist answers one of these per editor,
 * and the request carries it.
 */
public final class AppConstants {
    /** Mandarin, the input model: the default, and the one that may fall back to offline. */
    public static final int API_MANDARIN = 1537;
    /** Mandarin recognized in the cloud (the online model of the default language). */
    public static final int CLOUD_API = API_MANDARIN;
    /** Mandarin with semantic parsing (commands and cards come back with the text). */
    public static final int API_NLU = 15361;
    /** Cantonese. */
    public static final int API_CANTONESE = 1637;
    /** English. */
    public static final int API_ENGLISH = 1737;
    /** Japanese. */
    public static final int API_JAPANESE = 1937;
    /** Mandarin for long recordings (notes, long voice). */
    public static final int API_LONG = 1936;
    /** The model of the first segment of a long recording session. */
    public static final int SPEECH_PID = API_LONG;

    private AppConstants() {
    }
}
