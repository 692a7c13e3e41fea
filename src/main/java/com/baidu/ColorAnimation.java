/*
 * Adapts a list of GradientColor keyframes into a runnable animation. getAnimatableValue wraps the
 * stored keyframes in a new GradientColorKeyframeAnimation on each call. The remaining overrides
 * return whatever the BaseKeyframeSequence superclass returns, unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public  class ColorAnimation extends BaseKeyframeSequence<GradientColor,GradientColor> {
    public ColorAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public List getKeyframes() {
        AppMethodBeat.i(38779);
        List list = super.getKeyframes();
        AppMethodBeat.o(38779);
        return list;
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> getAnimatableValue() {
        AppMethodBeat.i(38769);
        // A fresh animation object is built on each call, sharing the same keyframes list.
        GradientColorKeyframeAnimation animation = new GradientColorKeyframeAnimation(this.keyframes);
        AppMethodBeat.o(38769);
        return animation;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(38776);
        boolean isStatic = super.isStatic();
        AppMethodBeat.o(38776);
        return isStatic;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(38772);
        String text = super.toString();
        AppMethodBeat.o(38772);
        return text;
    }
}
