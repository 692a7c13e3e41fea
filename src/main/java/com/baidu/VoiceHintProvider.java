package com.baidu;

/**
 * The hint that a scene's voice bar shows while it is idle: the scene sets it (see
 * {@link VoiceSceneParams}), the bar reads it back whenever it leaves a click or press hint.
 */
public final class VoiceHintProvider {
    private static final VoiceHintProvider INSTANCE = new VoiceHintProvider();

    private String hint = "";

    private VoiceHintProvider() {
    }

    public static VoiceHintProvider getInstance() {
        return INSTANCE;
    }

    /** The hint to show, never null. */
    public String getHint() {
        return hint;
    }

    public void setHint(String text) {
        hint = text == null ? "" : text;
    }
}
