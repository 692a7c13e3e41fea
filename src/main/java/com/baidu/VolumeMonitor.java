package com.baidu;

/**
 * Follows the loudness of one utterance: the last level the recogniser reported, and whether
 * speech was heard before text came.
 */
public class VolumeMonitor {
    /** Energy above which a sample counts as speech. */
    public static final int VOICE_THRESHOLD = 10;

    private int level;
    private boolean heardVoice;
    private boolean committed;

    /** A new utterance starts. */
    public void reset() {
        level = 0;
        heardVoice = false;
        committed = false;
    }

    public void onVolume(int energy) {
        level = Math.max(0, energy);
        if (level > VOICE_THRESHOLD) {
            heardVoice = true;
        }
    }

    /** The last level reported. */
    public int getLevel() {
        return level;
    }

    /** Speech was heard in this utterance. */
    public boolean hasHeardVoice() {
        return heardVoice;
    }

    /** Text of the utterance was committed. */
    public void onTextCommitted() {
        committed = true;
    }

    public boolean isCommitted() {
        return committed;
    }
}
