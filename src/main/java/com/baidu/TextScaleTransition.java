/*
 * Animates a TextView's scale between two scene states as an androidx Transition. Both capture
 * hooks record the view's horizontal scale under one key. createAnimator then builds a
 * ValueAnimator from the captured start value to the end value, writing each frame to both scale
 * axes of the end view. No animator is produced unless both states hold TextViews and their scales
 * differ.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public class TextScaleTransition extends Transition {
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    /**
     * Non-TextView views record nothing. scaleY is not captured; the animator later sets both axes
     * from this one value.
     */
    public final void captureScale(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        final TextView textView;
        if (transitionValues == null || transitionValues2 == null) {
            return null;
        }
        View view = transitionValues.view;
        if (!(view instanceof TextView)) {
            return null;
        }
        View view2 = transitionValues2.view;
        if (view2 instanceof TextView) {
            textView = (TextView) view2;
        } else {
            return null;
        }
        float f;
        float f2;
        Map<String, Object> map = transitionValues.values;
        Map<String, Object> map2 = transitionValues2.values;
        // A missing value counts as 1.0. A view captured with scale 1.5 at the start and nothing
        // at the end animates from 1.5 back to 1.0.
        if (map.get("android:textscale:scale") != null) {
            f = ((Float) map.get("android:textscale:scale")).floatValue();
        } else {
            f = 1.0f;
        }
        if (map2.get("android:textscale:scale") != null) {
            f2 = ((Float) map2.get("android:textscale:scale")).floatValue();
        } else {
            f2 = 1.0f;
        }
        // Equal scales, such as 1.0 at both ends, return null so the transition skips this view.
        if (f == f2) {
            return null;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{f, f2});
        // Sets scaleX and scaleY of the end view to the same animated value on every frame.
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                textView.setScaleX(value);
                textView.setScaleY(value);
            }
        });
        return ofFloat;
    }
}
