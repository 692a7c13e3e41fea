package com.baidu;

/**
 * The keyboard type in force as the input mode controller's keymap choice reads it, with the
 * state of the mode that changes the letter keymaps (while it is active the input mode controller
 * takes the mode's own keymaps) and the sub mode that the controller saved while it overrode it.
 */
public class ImeModeState {

    /** The state of the mode: whether it is active, and the sub mode saved while overridden. */
    public static class State {
        /** Whether the mode is active. */
        public boolean active;

        /** The sub mode saved when the controller overrode it, 0 for none. */
        public byte savedSubMode;

        /** Whether the controller overrode the sub mode (and saved it in {@link #savedSubMode}). */
        public boolean subModeOverridden;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /** The keyboard type in force. */
    public int keyboardType;

    private final State state = new State();

    public State getState() {
        return state;
    }
}
