/*
 * Scroller whose startScroll stretches or shrinks each requested duration by an adjustable factor.
 */
package com.baidu;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScaledScroller extends Scroller {
    public double scaleFactor = 1.0;

    public ScaledScroller(final Context context,
                          final Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(final double scale_factor) {
        scaleFactor = scale_factor;
    }

    /**
     * The duration is multiplied then truncated to int: 250 ms at factor 0.5 becomes 125, and the
     * default 1.0 leaves it unchanged.
     */
    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy, int duration) {
        AppMethodBeat.i(6737);
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
        AppMethodBeat.o(6737);
    }
}
