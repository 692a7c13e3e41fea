/*
 * A named LayoutSpec whose only changing state is the visibility flag. It reports a count of 4 and
 * a duration of 0, and lays out as an AnimatedDrawable built from itself and the given bounds.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnimationParam implements LayoutSpec{
    public String name;
    public boolean enabled = true;

    public AnimationParam(String name) {
        this.name = name;
    }

    @Override
    public void setVisible(boolean show) {
        enabled = show;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    public AnimationParam setDuration(int duration) {
        // The argument is discarded, so getDuration stays 0; returning this only allows chaining.
        return this;
    }

    @Override
    public DrawableItem layoutFor(Rect bounds) {
        AppMethodBeat.i(50566);
        AnimatedDrawable drawable = new AnimatedDrawable(this, bounds);

        AppMethodBeat.o(50566);
        return drawable;
    }
}
