package com.baidu;

import android.os.Bundle;

/**
 * Told by the tab navigation history (TabNavigationHistory) when its back or forward stack changes: an entry
 * pushed on either stack, a home entry added, or both stacks cleared.
 */
public interface NavigationListener {
    /** A home-page entry went onto the forward stack (or a forward change was reported). */
    void onForwardStackChanged();

    /** A home-page entry went onto the back stack (or a back change was reported). */
    void onBackStackChanged();

    /** Both stacks were cleared. */
    void onStacksCleared();

    /** A tab was pushed on the back stack. */
    void onBackPushed(Class clazz, String tag, Bundle args);

    /** A tab was pushed on the forward stack. */
    void onForwardPushed(Class clazz, String tag, Bundle args);
}
