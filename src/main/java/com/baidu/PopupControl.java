package com.baidu;

/**
 * The popups over the candidate bar for cloud suggestions: the main bubble that offers one cloud
 * candidate and the small view shown while a cloud answer is awaited. Every call is posted to the
 * main thread.
 */
public interface PopupControl {
    /** Clicks the main bubble's candidate again if the bubble is showing. */
    void refreshIfShown();

    /** Dismisses the waiting view. */
    void dismissSubPopup();

    /** Hides the waiting view (cancelling a queued show). */
    void postHideAll();

    /** Hides the main bubble and shows the waiting view. */
    void postShowAll();

    /** Creates the popups once the main thread is idle, if they are missing. */
    void prepareHelpers();

    /** Whether the main bubble is showing. */
    boolean isShowing();

    /** Shows the main bubble offering the given item; {@code flag} is the show mode. */
    void showCandidate(ClickableMenuItem item, int flag);

    /** Places the main bubble again. */
    void resetMain();

    /** Hides the waiting view after the given delay in milliseconds. */
    void postHideDelayed(long delay);

    /** Hides both popups. */
    void hideAll();
}
