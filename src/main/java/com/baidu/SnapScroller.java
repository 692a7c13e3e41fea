/*
 * Smooth-scrolls a RecyclerView to a target view and snaps it into place, shifted by a
 * configurable pixel offset. Speed is fixed, and the timing curve can be a custom interpolator.
 * onTargetFound gets the snap preferences from mTargetVector, falling back to layout direction or
 * verticalForward when there is no vector. It measures how far the view must move and turns the
 * straight-line distance into a deceleration time. The scroll action is updated only when that
 * time is positive and an interpolator is set.
 */
package com.baidu;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SnapScroller extends LinearSmoothScroller {
    public Interpolator interpolator;
    public int offset;
    public boolean verticalForward;

    public SnapScroller(Context context, Interpolator interpolator) {
        super(context);
        this.interpolator = interpolator;
    }

    public void setOffset(int i) {
        this.offset = i;
    }

    @Override
    public int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
        AppMethodBeat.i(24349);
        // Shifts the base result by offset; for example, a base distance of 120 with offset 20
        // yields 100.
        int calculateDtToFit = super.calculateDtToFit(i, i2, i3, i4, i5) - this.offset;
        AppMethodBeat.o(24349);
        return calculateDtToFit;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This gives 100 ms per inch, expressed per pixel; at 400 dpi each pixel takes 0.25 ms.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public int getHorizontalSnapPreference() {
        int i;
        AppMethodBeat.i(24359);
        PointF pointF = this.mTargetVector;
        // With no target vector, or a zero sign for the checked component, the fallback follows
        // layout direction. RTL gives 1 (snap to end) and LTR gives -1 (snap to start).
        if (pointF == null || (i = (pointF.y > 0.0f ? 1 : (pointF.y == 0.0f ? 0 : -1))) == 0) {
            i = !DisplayUtils2.isRtlLayout() ? -1 : 1;
        } else if (i <= 0) {
            i = -1;
        }
        AppMethodBeat.o(24359);
        return i;
    }

    @Override
    public int getVerticalSnapPreference() {
        int i;
        PointF pointF = this.mTargetVector;
        if (pointF == null || (i = (pointF.x > 0.0f ? 1 : (pointF.x == 0.0f ? 0 : -1))) == 0) {
            // Without a usable vector component, verticalForward picks snap to end (1) or snap to
            // start (-1).
            return this.verticalForward ? 1 : -1;
        }
        if (i <= 0) {
            return -1;
        }
        return 1;
    }

    @Override
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        AppMethodBeat.i(24343);
        int calculateDxToMakeVisible = calculateDxToMakeVisible(view, getHorizontalSnapPreference());
        int calculateDyToMakeVisible = calculateDyToMakeVisible(view, getVerticalSnapPreference());
        // The time is based on the straight-line distance; for example, dx 30 and dy 40 give 50
        // pixels.
        int calculateTimeForDeceleration = calculateTimeForDeceleration((int) Math.sqrt((calculateDxToMakeVisible * calculateDxToMakeVisible) + (calculateDyToMakeVisible * calculateDyToMakeVisible)));
        // When the time is zero or no interpolator is set, the action is left as it was and
        // nothing is updated here.
        if (calculateTimeForDeceleration > 0 && this.interpolator != null) {
            // The distances are negated because they describe how far the view must move, and
            // scrolling moves the content the opposite way.
            action.update(-calculateDxToMakeVisible, -calculateDyToMakeVisible, calculateTimeForDeceleration, this.interpolator);
        }
        AppMethodBeat.o(24343);
    }

    public void setVerticalForward(boolean z) {
        this.verticalForward = z;
    }
}
