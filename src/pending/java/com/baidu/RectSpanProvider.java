/*
 * A layout item whose a(Rect) ignores the rectangle and returns a new RectSpanDrawableItem bound
 * to this provider.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RectSpanProvider extends AbstractLayoutItem {
    public RectSpanProvider(String str) {
        super(str);
    }

    @Override
    public DrawableItem a(Rect rect) {
        AppMethodBeat.i(25856);
        RectSpanDrawableItem item = new RectSpanDrawableItem(this);
        AppMethodBeat.o(25856);
        return item;
    }
}
