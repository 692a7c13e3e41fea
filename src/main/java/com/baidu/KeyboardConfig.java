package com.baidu;

/**
 * The keyboard section of a keymap, and the switches that hold for every keyboard: whether holding
 * the space key starts voice input and whether the touch trail effect is on.
 */
public class KeyboardConfig extends IniSection {
    /** Whether holding the space key starts voice input (the space-voice setting). */
    public static boolean showHints = true;
    /** Whether touches leave a trail effect on the keyboard. */
    public static boolean trailEffectEnabled;

    /** Skin state (light, dark, custom) the section was loaded for. */
    public byte skinState;

    public void setSkinState(byte skinState) {
        this.skinState = skinState;
    }
}
