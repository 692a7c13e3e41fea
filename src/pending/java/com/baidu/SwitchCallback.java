package com.baidu;

/**
 * A keyboard engine as the render engine manager sees it (the primary one for Chinese, the
 * secondary one for the other languages): its input panels, its candidate layouts and the size of
 * the keyboard view it lays out.
 */
public interface SwitchCallback {
    /** Input panels of the engine, one slot per keyboard. */
    CallbackHolder3<KeyboardPanel> getInputCallbacks();

    /** Candidate layouts of the engine, one slot per keyboard. */
    CallbackHolder3<DeviceLevel> getCandidateCallbacks();

    int getViewWidth();

    int getViewHeight();

    /** Sets the keyboard view size; returns whether it changed. */
    boolean updateViewSize(int width, int height);
}
