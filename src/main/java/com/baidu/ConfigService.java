package com.baidu;

import android.app.Application;

/**
 * The keyboard configuration module, reached through the module registry
 * ({@code ModuleManager2.get(ConfigService.class)}); {@link KeyboardContext} is the implementation.
 * It follows the keyboard's life (attach, show, hide, destroy) and gives its settings and models.
 */
public interface ConfigService {
    /** Loads the configuration from its serialized form; false when the bytes are not valid. */
    boolean initFromBytes(byte[] bytes);

    void attach(Application app);

    IconProvider getSettings();

    void onShow();

    void onHide();

    void onDestroy();

    KeyboardSettings getKeyboardModel();

    TextEditController getDataProvider();

    /** The presenter of the hardware keyboard's candidate window; set by {@link #setPresenter}. */
    PopupController3 getPresenter();

    void setPresenter(PopupController3 presenter);

    /** Makes the presenter that fits the device: the pad's or the phone's. */
    PopupController3 createKeyboardPresenter();

    /** The keyboard's width in pixels. */
    int getKeyboardWidth();

    /** The keyboard's height in pixels. */
    int getKeyboardHeight();

    /** The keyboard's scale factor. */
    float getScale();

    /** The keyboard's mode, measured as the screen width. */
    int getKeyboardMode();
    /** The hardware keyboard's settings: whether its mode is on, and how candidates show. */
    HardKeyboardConfig HARD_KEYBOARD_CONFIG = new HardKeyboardConfig();

    /** The floating panel's settings: whether it may show. */
    PanelConfig PANEL_CONFIG = new PanelConfig();

    default HardKeyboardConfig getHardKeyboardConfig() {
        return HARD_KEYBOARD_CONFIG;
    }

    default PanelConfig getPanelConfig() {
        return PANEL_CONFIG;
    }

    /**
     * Settings of the hardware keyboard mode: on or off, and the candidate type (1 candidates in
     * a bar along the screen, others in a floating window).
     */
    final class HardKeyboardConfig {
        private volatile boolean enabled;
        private volatile int candidateType;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getCandidateType() {
            return candidateType;
        }

        public void setCandidateType(int candidateType) {
            this.candidateType = candidateType;
        }
    }

    /** Settings of the floating panel over the keyboard: it may show (enabled) or not. */
    final class PanelConfig {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
