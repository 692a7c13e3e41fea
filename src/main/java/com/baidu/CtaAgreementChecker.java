package com.baidu;

/**
 * Whether the user agreed to the privacy terms (CTA): in full, or only to the basic part. The
 * answer is what the agreement dialog stored; nothing counts as agreed before that.
 */
public final class CtaAgreementChecker {
    private static final String KEY_FULL = "cta_agreed";
    private static final String KEY_PARTIAL = "cta_partially_agreed";
    private static final String KEY_ANSWERED = "cta_answered";

    private CtaAgreementChecker() {
    }

    public static boolean isAgreed() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs != null && prefs.getBoolean(KEY_FULL, false);
    }

    /** Agreed at least to the basic part (full agreement counts too). */
    public static boolean isPartiallyAgreed() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs != null && (prefs.getBoolean(KEY_PARTIAL, false) || prefs.getBoolean(KEY_FULL, false));
    }

    /** Stores the user's answer from the agreement dialog. */
    public static void setAgreed(boolean full, boolean partial) {
        PrefEditor prefs = AppPrefs.defaultLog;
        if (prefs != null) {
            prefs.putBoolean(KEY_FULL, full);
            prefs.putBoolean(KEY_PARTIAL, partial);
            prefs.putBoolean(KEY_ANSWERED, true);
            prefs.apply();
        }
    }

    /** Whether the user has not answered the agreement dialog yet (it is still to be shown). */
    public static boolean isPending() {
        PrefEditor prefs = AppPrefs.defaultLog;
        // The agreement dialog stores the user's agreement through SystemModeUtil.saveUserAgreed.
        return !SystemModeUtil.isUserAgreed() && (prefs == null || !prefs.getBoolean(KEY_ANSWERED, false));
    }
}
