/*
 * Contract for querying a view's exposure, visibility and position, plus whether the checker is
 * ready and enabled.
 */
package com.baidu;

import android.view.View;

public interface ViewVisibilityChecker {

    int getViewExposure(final View view);

    boolean isEnabled();

    boolean isViewVisible(final View view);

    int getViewPosition(final View view);

    boolean isReady();
}
