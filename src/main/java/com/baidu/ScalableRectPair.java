/*
 * Holds an outer and an inner rectangle together with spacing, text size and padding, so they can
 * be scaled together or the rectangles shifted. X edges take the first scale factor and y edges
 * the second, while the three scalars use only the first.
 */
package com.baidu;

import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScalableRectPair {
    public RectF rect;
    public RectF innerRect;
    public float spacing;
    public float textSize;
    public float padding;

    public ScalableRectPair(RectF rectF, RectF rectF2, float f, float f2, float f3) {
        this.rect = rectF;
        this.innerRect = rectF2;
        this.spacing = f;
        this.textSize = f2;
        this.padding = f3;
    }

    public void scale(float f, float f2) {
        AppMethodBeat.i(53045);
        scaleRect(this.rect, f, f2);
        scaleRect(this.innerRect, f, f2);
        this.spacing *= f;
        this.textSize *= f;
        this.padding *= f;
        AppMethodBeat.o(53045);
    }

    /**
     * For example, factors 2 and 0.5 turn a rect with left 10, top 20, right 30, bottom 40 into
     * 20, 10, 60, 20. A null rect is skipped.
     */
    public final void scaleRect(RectF rectF, float f, float f2) {
        if (rectF != null) {
            rectF.left *= f;
            rectF.right *= f;
            rectF.top *= f2;
            rectF.bottom *= f2;
        }
    }

    /**
     * Only the rectangles move, because spacing, text size and padding are distances.
     */
    public void offset(int n, int n2) {
        AppMethodBeat.i(53061);
        RectF rectF = this.rect;
        if (rectF != null) {
            rectF.offset((float)n, (float)n2);
        }
        if ((rectF = this.innerRect) != null) {
            rectF.offset((float)n, (float)n2);
        }
        AppMethodBeat.o(53061);
    }
}
