package com.baidu;

/**
 * The candidate window of the editing mode (input type 33): while it is active, the pending text
 * of the input controller goes into it rather than straight to the editor.
 */
public class CandidateWindow {
    private boolean active;

    /** Whether the window is open and takes the pending text. */
    public boolean isActive() {
        return active;
    }

    /** Opens (true) or closes (false) the window. */
    public void setActive(boolean active) {
        this.active = active;
    }
}
