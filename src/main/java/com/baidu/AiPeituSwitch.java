package com.baidu;

/**
 * The AI illustration (AI 配图) switch of the keyboard's menu: each toggle turns it off when it is
 * on and on when it is off, kept in {@link IllustrationSettings}.
 */
public final class AiPeituSwitch {
    private AiPeituSwitch() {
    }

    /** Flips the switch; turning it on marks the reopen guide as to show when {@code showGuide}. */
    public static void onToggle(boolean showGuide) {
        IllustrationSettings settings = new IllustrationSettings();
        if (settings.isAgreed()) {
            settings.setAgreed(false);
        } else {
            settings.apply(showGuide);
        }
    }
}
