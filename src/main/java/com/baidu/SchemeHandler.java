package com.baidu;

import android.app.Activity;

/**
 * What a scheme link asks for, made for one link by its factory ({@link SchemeHandlerFactory}):
 * the scheme activity that received the link hands itself to {@link #handle} when the handler
 * {@link #isAvailable is available}.
 */
public interface SchemeHandler {
    /** Whether the link can be handled now; true unless a handler says otherwise. */
    default boolean isAvailable() {
        return true;
    }

    /** Does what the link asks, from the scheme activity (null when there is none). */
    void handle(Activity activity);
}
