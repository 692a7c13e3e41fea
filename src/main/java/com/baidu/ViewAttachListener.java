/*
 * Callback pair for when a view is attached to or detached from a window.
 */
package com.baidu;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttachedToWindow(View view);

    void onViewDetachedFromWindow(View view);
}
