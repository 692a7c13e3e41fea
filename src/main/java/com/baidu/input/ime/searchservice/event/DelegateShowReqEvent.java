package com.baidu.input.ime.searchservice.event;

import com.baidu.Event;

/**
 * A request to show a delegate panel (a search or service panel) over the keyboard. The keyboard
 * shows it at once when it is on screen, or keeps the request and shows it when it next appears.
 */
public class DelegateShowReqEvent implements Event {
    private final Runnable showAction;

    /** @param showAction shows the delegate panel */
    public DelegateShowReqEvent(Runnable showAction) {
        this.showAction = showAction;
    }

    /** Shows the delegate panel. */
    public void showDelegate() {
        if (showAction != null) {
            showAction.run();
        }
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
