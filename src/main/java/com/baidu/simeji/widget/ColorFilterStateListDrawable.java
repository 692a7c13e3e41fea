/*
 * Wraps one drawable and tints it by state. onStateChange records the state and forwards it to the
 * wrapped drawable. Each draw then looks that state up in the ColorStateList, fetches the matching
 * filter from ColorFilterCache and applies it to the wrapped drawable before drawing it. Size,
 * padding, opacity and alpha calls go straight to the wrapped drawable. As its callback, this
 * class passes the wrapped drawable's invalidation and scheduling requests on to its own callback,
 * except invalidations raised while it is drawing.
 */
package com.baidu.simeji.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.util.DebugLog;

public class ColorFilterStateListDrawable extends Drawable implements Drawable.Callback {
    /**
     * True only inside draw; invalidateDrawable reads it so that invalidations raised while draw
     * sets the filter are not passed on.
     */
    public boolean mDrawing;
    /**
     * Last state from onStateChange, kept by reference; null until the first change.
     */
    public int[] mCurrentState;
    public ColorStateList mStateSets;
    public Drawable mDrawable;
    /**
     * When true, onStateChange ignores new states, so the tint stays at the last recorded state.
     */
    public boolean mStateChangDisable;

    public ColorFilterStateListDrawable(Drawable d, ColorStateList stateSets) {
        AppMethodBeat.i(45763);
        if (d == null) {
            IllegalArgumentException e = new IllegalArgumentException("drawable cannot be null.");
            AppMethodBeat.o(45763);
            throw e;
        }
        this.mStateSets = stateSets;
        this.mDrawable = d;
        // Registering as callback routes the wrapped drawable's invalidate and schedule requests
        // through this object.
        mDrawable.setCallback(this);
        AppMethodBeat.o(45763);
    }

    private ColorFilter selectColorFilter() {
        AppMethodBeat.i(45781);
        if (mCurrentState == null) {
            // Before any state change the empty state is used, so getColorForState returns the
            // entry that needs no flags or else Color.TRANSPARENT; that transparent 0 counts as
            // having alpha, so with a state list present it maps to an SRC_IN filter.
            mCurrentState = new int[0];
        }
        // mStateSets is read on every draw, and the cache is keyed by color, so states that share
        // a color share one filter object.
        ColorFilter colorFilter = ColorFilterCache.obtainColorFilter(mStateSets.getColorForState(mCurrentState, Color.TRANSPARENT), mStateSets);
        AppMethodBeat.o(45781);
        return colorFilter;
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(45773);
        mDrawing = true;
        ColorFilter colorFilter = selectColorFilter();
        if (colorFilter != null) {
            // this line help to reset filter
            mDrawable.setColorFilter(null);
            mDrawable.setColorFilter(colorFilter);
        }
        mDrawable.draw(canvas);
        mDrawing = false;
        AppMethodBeat.o(45773);
    }

    @Override
    public int getChangingConfigurations() {
        AppMethodBeat.i(45801);
        int changingConfigurations = mDrawable.getChangingConfigurations();
        AppMethodBeat.o(45801);
        return changingConfigurations;
    }

    @Override
    public Drawable getCurrent() {
        return mDrawable;
    }

    @Override
    public int getIntrinsicHeight() {
        AppMethodBeat.i(45788);
        int intrinsicHeight = mDrawable.getIntrinsicHeight();
        AppMethodBeat.o(45788);
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        AppMethodBeat.i(45792);
        int intrinsicWidth = mDrawable.getIntrinsicWidth();
        AppMethodBeat.o(45792);
        return intrinsicWidth;
    }

    @Override
    public int getMinimumHeight() {
        AppMethodBeat.i(45796);
        int minimumHeight = mDrawable.getMinimumHeight();
        AppMethodBeat.o(45796);
        return minimumHeight;
    }

    @Override
    public int getMinimumWidth() {
        AppMethodBeat.i(45797);
        int minimumWidth = mDrawable.getMinimumWidth();
        AppMethodBeat.o(45797);
        return minimumWidth;
    }

    @Override
    public int getOpacity() {
        AppMethodBeat.i(45819);
        int opacity = mDrawable.getOpacity();
        AppMethodBeat.o(45819);
        return opacity;
    }

    @Override
    public boolean getPadding(Rect padding) {
        AppMethodBeat.i(45784);
        boolean padding1 = mDrawable.getPadding(padding);
        AppMethodBeat.o(45784);
        return padding1;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        AppMethodBeat.i(45831);
        // Skipped while draw runs, where the filter reset calls can invalidate the wrapped
        // drawable.
        if (!mDrawing) {
            invalidateSelf();
        }
        AppMethodBeat.o(45831);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        AppMethodBeat.i(45807);
        super.onBoundsChange(bounds);
        mDrawable.setBounds(bounds);
        AppMethodBeat.o(45807);
    }

    @Override
    public boolean onStateChange(int[] state) {
        AppMethodBeat.i(45825);
        if (!mStateChangDisable) {
            mCurrentState = state;
            mDrawable.setState(state);
            try {
                invalidateSelf();
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        AppMethodBeat.o(45825);
        // Always reports a change, even when state changes are disabled.
        return true;
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        AppMethodBeat.i(45835);
        scheduleSelf(what, when);
        AppMethodBeat.o(45835);
    }

    @Override
    public void setAlpha(int alpha) {
        AppMethodBeat.i(45811);
        mDrawable.setAlpha(alpha);
        AppMethodBeat.o(45811);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        AppMethodBeat.i(45815);
        mDrawable.setColorFilter(cf);
        AppMethodBeat.o(45815);
    }

    public void setStateChangeDisable(boolean disable) {
        mStateChangDisable = disable;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        AppMethodBeat.i(45838);
        unscheduleSelf(what);
        AppMethodBeat.o(45838);
    }

    @Override
    public boolean isStateful() {
        // Views pass their drawable state only to stateful drawables, so returning true keeps
        // onStateChange, and with it the tint, updating.
        return true;
    }
}
