package com.baidu;

/**
 * The voice input panel as the voice controller drives it: its state through a session (ready,
 * listening, busy, ended, closed), the volume and hint it shows, and the result display.
 */
public interface VoicePanel {
    int getPanelState();

    void setPanelState(int state);

    boolean isShowing();

    /** Whether a touch outside may close the panel. */
    boolean isDismissible();

    boolean isPanelActive();

    boolean isPanelBusy();

    boolean isPanelClosed();

    boolean isSpeechStopped();

    void setActive(boolean active);

    void setHint(String hint);

    /** Volume from 0 to 1. */
    void setVolumeLevel(float level);

    void showSpeechResult(boolean success, int code, int count);

    void onPanelReady();

    void onPanelEnd();

    void onTimeout(int mode);

    /** Closes the panel; timedOut when no speech came. */
    void finishPanel(boolean timedOut);

    void refreshView();
}
