/*
 * A view container that also hands out its FrameLayout.
 */
package com.baidu;

import android.widget.FrameLayout;

public interface FrameContainerProvider extends ViewContainer {
    FrameLayout getContainer();
}
