package com.baidu;

import android.app.Activity;

/**
 * Hears the pages that the page duration tracker does not time itself: it names the activities
 * it takes over and is told when one of them is entered and left.
 */
public interface PageListener {
    boolean shouldIgnore(Activity activity);

    void onEnter();

    void onExit();
}
