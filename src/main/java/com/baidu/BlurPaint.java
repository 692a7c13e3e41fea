/*
 * Wraps a rectangle render node whose paint erases what lies beneath it (DST_OUT blend mode).
 * Callers can adjust its opacity and give it a blurred edge through a mask filter.
 */
package com.baidu;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BlurPaint extends RenderTree.RectNode {

    public BlurPaint(Context context) {
        super(new Paint());
        AppMethodBeat.i(41155);
        this.paint.setBlendMode(BlendMode.DST_OUT);
        AppMethodBeat.o(41155);
    }

    public void setOffset(float offsetX, float offsetY) {
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(41162);
        // Maps a 0 to 1 opacity onto the paint's 0 to 255 range and truncates the result: 0.5
        // gives 127.
        this.paint.setAlpha((int) (alpha * 255.0f));
        AppMethodBeat.o(41162);
    }

    public void setBlurRadius(float radius) {
        AppMethodBeat.i(41170);
        this.paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        AppMethodBeat.o(41170);
    }
}
