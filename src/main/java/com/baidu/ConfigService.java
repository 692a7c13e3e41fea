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
    /** The symbol panel's settings: its mode, on or off, and whether the user or the maker fixed them. */
    SymbolSettings SYMBOL_SETTINGS = new SymbolSettings();

    /** The floating keyboard's state (active while it floats) and size. */
    FloatState FLOAT_STATE = new FloatState();

    /** The floating keyboard's size in pixels; 0 until it was laid out. */
    FloatSize FLOAT_SIZE = new FloatSize();

    /** The candidate bar's settings: whether its height is fixed. */
    CandidateSettings CANDIDATE_SETTINGS = new CandidateSettings();

    /** The hardware keyboard's modifier keys (an Alt chord makes it active). */
    ModifierState MODIFIER_STATE = new ModifierState();

    /** The keyboard style that the host registered, or null. */
    StyleHolder STYLE_HOLDER = new StyleHolder();

    default SymbolSettings getSymbolSettings() {
        return SYMBOL_SETTINGS;
    }

    default FloatState getFloatState() {
        return FLOAT_STATE;
    }

    default FloatSize getFloatSize() {
        return FLOAT_SIZE;
    }

    default CandidateSettings getCandidateSettings() {
        return CANDIDATE_SETTINGS;
    }

    default ModifierState getModifierState() {
        return MODIFIER_STATE;
    }

    /** Takes the keyboard style that draws the hardware keyboard's views (ConfigManager registers it once). */
    default void registerKeyboardStyle(KeyboardStyle style) {
        STYLE_HOLDER.setStyle(style);
    }

    /** The registered keyboard style, or null before {@link #registerKeyboardStyle}. */
    default KeyboardStyle getKeyboardStyle() {
        return STYLE_HOLDER.getStyle();
    }

    /**
     * The width of the candidate bar that runs along the screen in landscape with a hardware
     * keyboard: the screen's width ({@link #getKeyboardMode()}).
     */
    default int getLandscapeCandidateWidth() {
        return getKeyboardMode();
    }

    /** Makes the hardware keyboard's presenter afresh (after the keyboard was attached again). */
    default void reloadHardKeyboard() {
        setPresenter(createKeyboardPresenter());
    }

    /**
     * Settings of the symbol panel: its mode (0 the default), on or off, whether the user changed
     * them (customized) and whether they are fixed (mode 2 forced).
     */
    final class SymbolSettings {
        private volatile byte mode;
        private volatile boolean enabled;
        private volatile boolean customized;
        private volatile boolean fixed;

        public byte getMode() {
            return mode;
        }

        public void setMode(byte mode) {
            this.mode = mode;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isCustomized() {
            return customized;
        }

        public void setCustomized(boolean customized) {
            this.customized = customized;
        }

        public boolean isFixed() {
            return fixed;
        }

        public void setFixed(boolean fixed) {
            this.fixed = fixed;
        }
    }

    /** Whether the floating keyboard is active. */
    final class FloatState {
        private volatile boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /** The floating keyboard's width and height in pixels. */
    final class FloatSize {
        private volatile int width;
        private volatile int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Whether the candidate bar keeps a fixed height (tablets). */
    final class CandidateSettings {
        private volatile boolean fixedHeight;

        public boolean isFixedHeight() {
            return fixedHeight;
        }

        public void setFixedHeight(boolean fixedHeight) {
            this.fixedHeight = fixedHeight;
        }
    }

    /** Whether a modifier key of the hardware keyboard is held. */
    final class ModifierState {
        private volatile boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /** Holds the keyboard style that the host registered. */
    final class StyleHolder {
        private volatile KeyboardStyle style;

        public KeyboardStyle getStyle() {
            return style;
        }

        public void setStyle(KeyboardStyle style) {
            this.style = style;
        }
    }


    /** Hands the module the IME that hosts it; the module asks it for modes, state and views. */
    void setDependency(ImeHostBridge dependency);
}
