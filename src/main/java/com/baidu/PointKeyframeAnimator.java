/*
 * Animates a point along a list of PointF keyframes held by the base sequence. getAnimatableValue
 * builds a Lottie PointKeyframeAnimation over that list. The other overrides only delegate to the
 * superclass. Each method is bracketed by AppMethodBeat.i and AppMethodBeat.o calls that share one
 * number.
 */
package com.baidu;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class PointKeyframeAnimator extends BaseKeyframeSequence<PointF, PointF> {
    public PointKeyframeAnimator(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> getAnimatableValue() {
        AppMethodBeat.i(42612);
        // A new animation object is created on every call, each built over the same inherited
        // keyframes list.
        PointKeyframeAnimation baseAnimation = new PointKeyframeAnimation(keyframes);
        AppMethodBeat.o(42612);
        return baseAnimation;
    }

    @Override
    public List getKeyframes() {
        AppMethodBeat.i(42622);
        List<Keyframe<PointF>> keyframes = super.getKeyframes();
        AppMethodBeat.o(42622);
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(42619);
        boolean isStatic = super.isStatic();
        AppMethodBeat.o(42619);
        return isStatic;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(42615);
        String description = super.toString();
        AppMethodBeat.o(42615);
        return description;
    }
}
