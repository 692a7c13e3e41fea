package com.baidu;

/**
 * The quick-input panel of the input controller (short phrases offered above the keyboard): it
 * only tracks whether it is shown; the controller opens and closes it.
 */
public class QuickInputPanel {
    private boolean showing;

    /** Whether the panel is on screen. */
    public boolean isShowing() {
        return showing;
    }

    /** Marks the panel shown or hidden. */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
