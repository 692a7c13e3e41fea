/*
 * Image transition that fades a newly loaded Drawable in over whatever the holder currently shows.
 * It builds a TransitionDrawable from the old and new drawables, starts it at once and puts it
 * into the holder in place of the old drawable.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FadeInTransition implements ImageTransition {
    public final int duration;

    /**
     * When true the old drawable fades out while the new one fades in; when false the new one is
     * drawn in over the old, which stays opaque.
     */
    public final boolean crossFade;

    public FadeInTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Object resource, DrawableHolder holder) {
        AppMethodBeat.i(20475);
        boolean transitionTo = transitionTo((Drawable) resource, holder);
        AppMethodBeat.o(20475);
        return transitionTo;
    }

    public boolean transitionTo(Drawable drawable, DrawableHolder holder) {
        AppMethodBeat.i(20471);
        Drawable from = holder.getDrawable();

        // A transparent first layer keeps the two-layer transition valid when nothing was shown
        // yet, which gives a fade in from empty.
        if (from == null) {
            from = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable transition = new TransitionDrawable(new Drawable[] { from, drawable });
        transition.setCrossFadeEnabled(crossFade);
        // duration is in milliseconds, and the method always reports the transition as handled.
        transition.startTransition(duration);
        holder.setDrawable(transition);

        AppMethodBeat.o(20471);
        return true;
    }
}
