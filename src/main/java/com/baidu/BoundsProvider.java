/*
 * Declares one source of a rectangle, which callers read through getBounds.
 */
package com.baidu;

import android.graphics.Rect;

public interface BoundsProvider {
    Rect getBounds();
}
