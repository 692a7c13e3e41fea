/*
 * A Scroller whose startScroll multiplies the requested duration by scaleFactor before scrolling,
 * so with the default of 1 the timing is unchanged and setScaleFactor affects only later scrolls.
 */
package com.baidu;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScaledScroller2 extends Scroller {
    public double scaleFactor = 1;

    public ScaledScroller2(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scale) {
        scaleFactor = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        AppMethodBeat.i(44999);
        // Example: a duration of 250 ms with a factor of 1.5 runs for 375 ms; the int cast drops
        // any fraction of a millisecond.
        super.startScroll(startX, startY, dx, dy, (int) (duration*scaleFactor));
        AppMethodBeat.o(44999);
    }
}
