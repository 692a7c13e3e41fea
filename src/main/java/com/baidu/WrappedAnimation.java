/*
 * Decorator around another LayoutSpec. Count, duration and setVisible pass straight to the wrapped
 * spec. layoutFor takes the item the wrapped spec builds and stamps this object's callback on it
 * and, for AnimationSettings items, its location and flags. The object's own visible flag is set
 * through setVisible2, separate from the wrapped spec's visibility.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.AnimationLocation;

public class WrappedAnimation implements LayoutSpec {
    public AdEvent callback;
    public boolean enabled;
    public final LayoutSpec wrapped;
    public AnimationLocation location;
    public boolean visible;
    public boolean autoStart;

    public WrappedAnimation(LayoutSpec layoutSpec) {
        // visible and enabled start true; autoStart starts false; callback and location stay null
        // until set.
        this.visible = true;
        this.enabled = true;
        this.wrapped = layoutSpec;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(56579);
        int count = this.wrapped.getCount();
        AppMethodBeat.o(56579);
        return count;
    }

    public LayoutSpec getWrapped() {
        return this.wrapped;
    }

    public AdEvent getCallback() {
        return this.callback;
    }

    public AnimationLocation getLocation() {
        return this.location;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    @Override
    public int getDuration() {
        AppMethodBeat.i(56581);
        int duration = this.wrapped.getDuration();
        AppMethodBeat.o(56581);
        return duration;
    }

    @Override
    public void setVisible(boolean z) {
        AppMethodBeat.i(56586);
        // Changes only the wrapped spec; this object's visible field, which layoutFor copies, is
        // left alone.
        this.wrapped.setVisible(z);
        AppMethodBeat.o(56586);
    }

    public void setVisible2(boolean z) {
        this.visible = z;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setAutoStart(boolean z) {
        this.autoStart = z;
    }

    @Override
    public DrawableItem layoutFor(Rect rect) {
        AppMethodBeat.i(56599);
        LayoutSpec wrapped = getWrapped();
        // A null wrapped spec or a null item from it makes this return null with nothing stamped.
        DrawableItem layoutFor = wrapped != null ? wrapped.layoutFor(rect) : null;
        if (layoutFor != null) {
            layoutFor.setCallback(getCallback());
            if (layoutFor instanceof AnimationSettings) {
                AnimationSettings animationSettings = (AnimationSettings) layoutFor;
                // Each layout copies the current values, so later setter calls affect only items
                // built afterwards.
                animationSettings.setLocation(getLocation());
                animationSettings.setVisible(isVisible());
                // The enabled flag goes to setAnimating and the autoStart flag goes to setEnabled.
                animationSettings.setAnimating(isEnabled());
                animationSettings.setEnabled(isAutoStart());
            }
        }
        AppMethodBeat.o(56599);
        return layoutFor;
    }

    public void setCallback(AdEvent adEvent) {
        this.callback = adEvent;
    }

    public void setLocation(AnimationLocation animationLocation) {
        this.location = animationLocation;
    }
}
