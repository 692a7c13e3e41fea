package com.baidu;

/**
 * Tells the suggestion bar what happened to the suggestion panel; action 3 asks it to close the
 * suggestions. Not sticky.
 */
public class SugPanelEvent implements Event {
    /** Action that closes the suggestions. */
    public static final int ACTION_CLOSE = 3;

    public final int action;

    public SugPanelEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
