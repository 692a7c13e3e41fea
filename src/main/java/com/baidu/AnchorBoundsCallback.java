/*
 * Declares callbacks to lay out an ImageItem at a position, test its visibility and report bounds.
 */
package com.baidu;

import android.graphics.Rect;

public interface AnchorBoundsCallback {
   void layout(ImageItem item, int position);

   boolean isVisibleFor(ImageItem item);

   Rect getBounds();
}
