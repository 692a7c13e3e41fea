package com.baidu;

/**
 * The hard-key adapter that a KeyEventHandler feeds with the key events of a hardware keyboard
 * (FullHardkeyAdapter is one): it turns them into the keyboard's key codes. Set through
 * KeyEventHandler.setEntryCodec.
 */
public abstract class EntryCodec {

    /** A new input started; drops what was pending from the last one. */
    public void onInputStarted() {
    }

    /** Takes a key press; true when the adapter used it. */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    /** Takes a key release; true when the adapter used it. */
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    /** A shift key went down. */
    public void onShiftKeyDown(int keyCode) {
    }

    /** Whether the hardware keyboard is the active input (hard key state 1), as last reported. */
    protected boolean hardKeyActive;

    /** The KeyEventHandler reports whether the hardware keyboard is the active input. */
    public void setHardKeyActive(boolean active) {
        this.hardKeyActive = active;
    }
}
