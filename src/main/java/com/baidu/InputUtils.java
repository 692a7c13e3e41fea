package com.baidu;

/**
 * Pad ids of the input core, as the panel switch reads them: the pads that the core shows for
 * typing (ids 4, 6 and 7) are the ones that the soft keyboard shows as its input keyboard (type
 * 17). The ids are the core's pad codes that {@link InputCodeNames#codeName} names (14 "SYM",
 * 47 "MORE", 48 "SYM_EXT").
 */
public final class InputUtils {
    /** The core's symbol pad ({@code InputCodeNames}: 14 "SYM"). */
    public static final int PAD_SYM = 14;
    /** The core's extended symbol pad ({@code InputCodeNames}: 48 "SYM_EXT"). */
    public static final int PAD_SYM_EXT = 48;
    /** The core's "more" pad ({@code InputCodeNames}: 47 "MORE"). */
    public static final int PAD_MORE = 47;
    /**
     * The core's emoji pad. InputCodeNames names no emoji pad, so -1 matches no pad.
     */
    public static final int PAD_EMOJI = -1;
    /**
     * Key ids that the core handles at once instead of merging their results with the keys around
     * them. The set is empty, so every key takes the merged (queued) way.
     */
    private static final int[] IMMEDIATE_KEYS = {};

    private InputUtils() {
    }

    /** Whether the core's pad id is one of its input pads (4, 6 or 7). */
    public static boolean isInputPad(int padId) {
        return padId == 4 || padId == 6 || padId == 7;
    }

    /** Whether the pad id is one of the core's symbol pads (14 "SYM", 48 "SYM_EXT"). */
    public static boolean isSymbolPad(int padId) {
        return padId == PAD_SYM || padId == PAD_SYM_EXT;
    }

    /** Whether the pad id is the core's emoji pad ({@link #PAD_EMOJI}, a placeholder). */
    public static boolean isEmojiPad(int padId) {
        return padId == PAD_EMOJI;
    }

    /** Whether the pad id is the core's "more" pad (47 "MORE"). */
    public static boolean isMorePad(int padId) {
        return padId == PAD_MORE;
    }

    /**
     * Whether the key is handled at once (its result sent by itself) rather than queued and
     * merged with the keys typed around it; see {@link #IMMEDIATE_KEYS} (a placeholder).
     */
    public static boolean isImmediateKey(int keyId) {
        for (int id : IMMEDIATE_KEYS) {
            if (id == keyId) {
                return true;
            }
        }
        return false;
    }
}
