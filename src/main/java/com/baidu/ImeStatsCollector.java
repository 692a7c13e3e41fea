package com.baidu;

/**
 * Keeps track of the hard-keyboard popup on screen (the last one that was shown): the candidate
 * keys act on it, the mode switches hide it, and whether the user dragged a hard-keyboard view
 * during this input is noted for the statistics.
 */
public final class ImeStatsCollector {
    private static final ImeStatsCollector INSTANCE = new ImeStatsCollector();

    private BaseHardKeyboardPopWindow popWindow;
    private boolean dragged;

    private ImeStatsCollector() {
    }

    public static ImeStatsCollector getInstance() {
        return INSTANCE;
    }

    /** A hard-keyboard popup is being shown: it becomes the current one. */
    public void record(BaseHardKeyboardPopWindow window) {
        this.popWindow = window;
    }

    /** The popup shown last, or null. */
    public BaseHardKeyboardPopWindow getPopWindow() {
        return popWindow;
    }

    /** The user dragged a hard-keyboard view. */
    public void markDrag() {
        dragged = true;
    }

    /** Whether a drag was noted since the last reset. */
    public boolean isDragged() {
        return dragged;
    }

    /** Dismisses the current popup if it is showing. */
    public void hide() {
        BaseHardKeyboardPopWindow window = popWindow;
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        popWindow = null;
    }

    /** A new input without the hard keyboard: forgets the popup and the drag. */
    public void reset() {
        popWindow = null;
        dragged = false;
    }
}
