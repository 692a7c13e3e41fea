package com.baidu;

/**
 * A snapshot of the voice translation state: the state and its sub-state, as
 * {@link TranslateManager#getStateInfo()} gives them out.
 */
public class VoiceConfig {
    public final int state;
    public final int subState;

    public VoiceConfig(int state, int subState) {
        this.state = state;
        this.subState = subState;
    }

    public int getState() {
        return state;
    }

    public int getSubState() {
        return subState;
    }
}
