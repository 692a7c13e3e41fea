/*
 * Focus filter that accepts KEY_F38 events only when the integer argument exceeds 1. It also tests
 * whether a candidate rectangle, shifted by half its size toward the reference rectangle, overlaps
 * that rectangle; the two offset helpers choose the shift direction on each axis, and
 * intersectsAfterShift applies both.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FocusCandidateFilter extends BaseFocusFilter {
    @Override
    public boolean acceptsKeyEvent(int i, KeyItem2 keyItem2) {
        AppMethodBeat.i(31402);
        boolean z = i > 1 && "KEY_F38".equals(keyItem2.getKeyName());
        AppMethodBeat.o(31402);
        return z;
    }

    public final int horizontalOffset(Rect rect, Rect other) {
        int width;
        AppMethodBeat.i(31420);
        int halfWidth = other.width() >> 1;
        // Example: rect spans x 0..100 and other spans 100..200, so the half width is 50. Since
        // rect.right 100 <= other.left, the shift is -50, moving other to 50..150, which overlaps
        // rect. A rect ending inside other gives 0; a rect ending past other.right gives +50.
        if (rect.right <= other.left) {
            width = -halfWidth;
        } else {
            width = rect.right <= other.right ? 0 : halfWidth;
        }
        AppMethodBeat.o(31420);
        return width;
    }

    public final int verticalOffset(Rect rect, Rect other) {
        int i;
        AppMethodBeat.i(31427);
        int height = other.height() >> 1;
        if (rect.top == other.top) {
            i = 0;
        } else {
            i = rect.bottom < other.top ? -height : height;
        }
        AppMethodBeat.o(31427);
        return i;
    }

    @Override
    public boolean intersectsAfterShift(Rect rect, Rect other) {
        AppMethodBeat.i(31411);
        if (rect != null && other != null) {
            if (rect.equals(other)) {
                AppMethodBeat.o(31411);
                return false;
            }
            // Shift the other rect by half its size towards this one before testing overlap.
            Rect shifted = new Rect(other);
            shifted.offset(horizontalOffset(rect, other), verticalOffset(rect, other));
            boolean intersects = Rect.intersects(rect, shifted);
            AppMethodBeat.o(31411);
            return intersects;
        }
        AppMethodBeat.o(31411);
        return false;
    }
}
