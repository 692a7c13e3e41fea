package com.baidu;

/**
 * The event posted under "fab_state_change" when a panel's floating button should change: whether
 * it shows expanded (the list is at its start) and whether it is visible at all.
 */
public final class FabStateEvent {
    public final boolean expanded;
    public final boolean visible;

    public FabStateEvent(boolean expanded, boolean visible) {
        this.expanded = expanded;
        this.visible = visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isVisible() {
        return visible;
    }
}
