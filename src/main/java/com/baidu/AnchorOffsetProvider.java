package com.baidu;

import android.view.View;

/**
 * Where a popup anchored over the keyboard really sits: the x and y offsets to add for an anchor,
 * and whether the popup is anchored, redirected away from an anchor, or shown.
 */
public interface AnchorOffsetProvider {
    int getXOffset(View anchor);

    int getYOffset(View anchor);

    boolean isAnchored();

    boolean isAnchorRedirected(View anchor);

    boolean isShown();
}
