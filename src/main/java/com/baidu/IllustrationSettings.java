package com.baidu;

/**
 * The AI illustration (AI 配图) switch: whether the user agreed to it, whether the reopen guide
 * is still to be shown, and the delay before a search runs. Kept in the app's preferences.
 */
public class IllustrationSettings {
    private static final String PREFS = "ai_illustration";
    private static final String KEY_AGREED = "agreed";
    private static final String KEY_REOPEN_GUIDE = "show_reopen_guide";
    private static final String KEY_SEARCH_DELAY = "search_delay";
    private static final long SEARCH_DELAY_MS = 300L;

    private android.content.SharedPreferences prefs() {
        return AppConfig3.getApplication().getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE);
    }

    /** Whether the user has agreed to the AI illustration. */
    public boolean isAgreed() {
        return prefs().getBoolean(KEY_AGREED, false);
    }

    /** Turns the switch on (agreed) or, with {@code showGuide}, marks the reopen guide as still to show. */
    public void apply(boolean showGuide) {
        prefs().edit().putBoolean(KEY_AGREED, true).putBoolean(KEY_REOPEN_GUIDE, showGuide).apply();
    }

    public boolean shouldShowReopenGuide() {
        return prefs().getBoolean(KEY_REOPEN_GUIDE, false);
    }

    public void setShowReopenGuide(boolean show) {
        prefs().edit().putBoolean(KEY_REOPEN_GUIDE, show).apply();
    }

    /** Milliseconds that typing must pause before a search runs. */
    public long getSearchDelay() {
        return prefs().getLong(KEY_SEARCH_DELAY, SEARCH_DELAY_MS);
    }

    /** The delay that the server's switch notice sends. */
    public void setAiImgDelayTime(long delayMs) {
        prefs().edit().putLong(KEY_SEARCH_DELAY, delayMs).apply();
    }

    /** Turns the switch on or off. */
    public void setAgreed(boolean agreed) {
        prefs().edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
