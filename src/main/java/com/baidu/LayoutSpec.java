/*
 * Item with a count, a duration, visibility and a drawable built per rectangle.
 */
package com.baidu;

import android.graphics.Rect;

public interface LayoutSpec extends Marker18 {
    int getCount();

    int getDuration();

    DrawableItem layoutFor(Rect rect);

    void setVisible(boolean z);
}
