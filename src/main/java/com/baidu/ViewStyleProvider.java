/*
 * Styling hooks for a view: tinting drawables, adjusting and resetting RelativeLayout params, and
 * giving icon width, height and padding.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

public interface ViewStyleProvider {
    Drawable tintDrawable(Drawable drawable);

    RelativeLayout.LayoutParams adjustLayoutParams(RelativeLayout.LayoutParams params);

    RelativeLayout.LayoutParams resetLayoutParams(RelativeLayout.LayoutParams params);

    int getIconWidth();

    int getIconHeight();

    int getIconPadding();
}
