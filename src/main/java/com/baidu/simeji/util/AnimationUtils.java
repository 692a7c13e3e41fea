/*
 * Builds short view animations and a sine-shaped interpolator. Each helper creates a fresh
 * animation and starts it on the given view straight away. Paired AppMethodBeat.i and
 * AppMethodBeat.o calls with the same number wrap each method body.
 */
package com.baidu.simeji.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.util.animationinterceptor.EasingFunction;

public class AnimationUtils {

    public static class SinInterpolator implements Interpolator {

        public double round;
        public double base;

        /**
         * round is set so the phase runs from phaseover at ratio 0 to 2π·start at ratio 1. For
         * example, start 1 and phaseover 0 trace one full sine period, which ends back at 0.
         */
        public SinInterpolator(float start, double phaseover) {
            AppMethodBeat.i(51660);
            round = 2 * start * Math.PI - phaseover;
            base = phaseover;
            AppMethodBeat.o(51660);
        }

        @Override
        public float getInterpolation(float current_ratio) {
            AppMethodBeat.i(51667);
            float _res;
            // The result lies in [-1, 1] and can go negative, so an animation using it can swing
            // past its start value.
            _res = (float) Math.sin(base + round * current_ratio);
            AppMethodBeat.o(51667);
            return _res;
        }
    }

    public static void showStickerClickAnim(View root) {
        AppMethodBeat.i(50353);
        // Grows the view from 1.0 to 1.3 in both axes. The 0.5 values relative to the view itself
        // put the pivot at its center.
        Animation scaleInAnim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnim.setDuration(300);
        scaleInAnim.setStartOffset(0);
        scaleInAnim.setInterpolator(EasingFunction.EMOJI_SCALE);
        root.startAnimation(scaleInAnim);
        AppMethodBeat.o(50353);
    }

    public static void showRankAddViewAnim(View root) {
        AppMethodBeat.i(50365);
        Animation scaleInAnim = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnim.setDuration(200);
        scaleInAnim.setRepeatCount(0);
        Animation fadeOutAnim = new AlphaAnimation(1, 0);
        fadeOutAnim.setDuration(200);
        // With true, the set's own interpolator is shared by both children. Both children last 200
        // ms, so the shrink and the fade end together.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleInAnim);
        animationSet.addAnimation(fadeOutAnim);
        root.startAnimation(animationSet);
        AppMethodBeat.o(50365);
    }
}
