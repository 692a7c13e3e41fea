package com.baidu;

/**
 * Holds the voice info that the speech entrance bar of {@link ModeRegistry} shows (text, as
 * {@link EntranceBarContainer#setData} shows it). Nothing sets it: until something does, the
 * bar is bound to null and keeps its own label.
 */
public final class SpeechService {

    private static final SpeechService INSTANCE = new SpeechService();

    private volatile Object voiceInfo;

    private SpeechService() {
    }

    public static SpeechService getInstance() {
        return INSTANCE;
    }

    /** The voice info held, null when none was set. */
    public Object getVoiceInfo() {
        return this.voiceInfo;
    }

    public void setVoiceInfo(Object voiceInfo) {
        this.voiceInfo = voiceInfo;
    }
}
