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

    /** Clears the hint line after delayMillis, fading it out when animated. */
    void clearHint(long delayMillis, boolean animated);

    /** Hides any guide bubble the panel shows. */
    void hideGuide();

    /** Shows the guide that spoken corrections are possible. */
    void showCorrectionGuide();

    /** Shows the hint of how to say a correction. */
    void showCorrectionHint();

    /** Shows (or hides) the hint that offers long voice. */
    void showLongVoiceHint(boolean show);

    /** What the panel's command button does now: 0 open settings, 1 listen again, 2 end and listen again. */
    int getCommandMode();
}
