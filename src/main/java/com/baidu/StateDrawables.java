package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/** Builds state lists of one drawable in two tints. */
public final class StateDrawables {
    private StateDrawables() {
    }

    /**
     * The drawable resource as a selector: tinted pressedColor while pressed, normalColor
     * otherwise. Each state gets its own copy of the drawable.
     */
    public static StateListDrawable createSelector(Context context, int resId, int normalColor, int pressedColor) {
        StateListDrawable selector = new StateListDrawable();
        Drawable pressed = context.getDrawable(resId).mutate();
        pressed.setTint(pressedColor);
        Drawable normal = context.getDrawable(resId).mutate();
        normal.setTint(normalColor);
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[0], normal);
        return selector;
    }
}
