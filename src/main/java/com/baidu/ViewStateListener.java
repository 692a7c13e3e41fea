/*
 * A callback for view visibility changes; onStateChanged is optional and does nothing by default.
 */
package com.baidu;

import android.view.View;

public interface ViewStateListener {
    default void onStateChanged(boolean isShown) {
    }

    void onViewVisibilityChanged(View view, boolean isShown);
}
