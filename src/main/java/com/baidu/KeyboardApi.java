package com.baidu;

/**
 * What the keyboard offers other modules through the service registry: the listener that hears
 * when the candidate panel changes size.
 */
public interface KeyboardApi {

    /** Hears the new bounds of the candidate panel. */
    interface SizeListener {
        void onSizeChanged(CandBounds bounds);
    }

    SizeListener getSizeListener();
}
