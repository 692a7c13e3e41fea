/*
 * Adds a short fade to the inherited level meter. Each setLength made while no fade runs starts a
 * 50 ms animator that drives alphaScale from 1 to 0, and during the fade fillGain multiplies the
 * levels by that factor. When the fade finishes without being cancelled, endAction runs; stop
 * cancels it, so endAction is skipped. colorsSnapshot marks an active fade, and onAnimationEnd
 * clears it and resets alphaScale.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FlashAnimationDrawable extends VoiceAmplifier {
    public ValueAnimator animator;
    public int[] colorsSnapshot;
    public Runnable endAction;
    public boolean cancelled;
    public float alphaScale = 1.0f;

    public FlashAnimationDrawable(float radius) {
        super(radius);
    }

    // Scales the levels down by the current fade factor, never below the minimum gain
    @Override
    public void fillGain(int[] colors) {
        // Outside a fade the snapshot is null, and the levels pass through unchanged. With
        // alphaScale 0.5 a level of 80 becomes 40, and if gain is 50 the result is raised to 50.
        if (this.colorsSnapshot != null && this.colorsSnapshot.length >= colors.length) {
            for (int i = 0; i < colors.length; i++) {
                int min = (int) (((float) colors[i]) * this.alphaScale);
                colors[i] = min;
                if (min < this.gain) {
                    colors[i] = this.gain;
                }
            }
        }
    }

    @Override
    public void setLength(int[] db) {
        AppMethodBeat.i(16592);
        super.setLength(db);
        // While a fade runs, new levels still go to super but do not restart the fade.
        if (this.animator == null || !this.animator.isRunning()) {
            // fillGain reads only the snapshot's presence and length.
            this.colorsSnapshot = new int[db.length];
            for (int i = 0; i < db.length; i++) {
                this.colorsSnapshot[i] = db[i];
            }
            this.animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
            this.animator.setDuration(50);
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(12287);
                    FlashAnimationDrawable.this.alphaScale = ((Float) animation.getAnimatedValue()).floatValue();
                    AppMethodBeat.o(12287);
                }
            });
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    AppMethodBeat.i(36093);
                    // Android calls onAnimationEnd after onAnimationCancel, so a cancelled fade
                    // still resets alphaScale and clears the snapshot but skips endAction.
                    FlashAnimationDrawable.this.cancelled = true;
                    AppMethodBeat.o(36093);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(36099);
                    FlashAnimationDrawable.this.alphaScale = 1.0f;
                    if (!FlashAnimationDrawable.this.cancelled) {
                        // endAction must be set by this point, since it is run without a null
                        // check.
                        FlashAnimationDrawable.this.endAction.run();
                    }
                    FlashAnimationDrawable.this.colorsSnapshot = null;
                    AppMethodBeat.o(36099);
                }
            });
            // Reset before each start so an earlier cancellation does not suppress this fade's
            // endAction.
            this.cancelled = false;
            this.animator.start();
        }
        AppMethodBeat.o(16592);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void setEndAction(Runnable action) {
        this.endAction = action;
    }

    @Override
    public void stop() {
        AppMethodBeat.i(16597);
        super.stop();
        cancelAnimator();
        AppMethodBeat.o(16597);
    }

    public final void cancelAnimator() {
        AppMethodBeat.i(16610);
        // Only a running animator is cancelled; a finished one has already run its end listener.
        if (!(this.animator == null || !this.animator.isRunning() || this.animator == null)) {
            this.animator.cancel();
        }
        AppMethodBeat.o(16610);
    }
}
