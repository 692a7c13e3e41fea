/*
 * Holds a list of Float keyframes and turns it into a Lottie FloatKeyframeAnimation on request;
 * the getKeyframes, isStatic and toString overrides only delegate to BaseKeyframeSequence.
 */
package com.baidu;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class FloatAnimation extends BaseKeyframeSequence<Float, Float> {
    public FloatAnimation(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override
    public List getKeyframes() {
        AppMethodBeat.i(38619);
        List<Keyframe<Float>> keyframes = super.getKeyframes();
        AppMethodBeat.o(38619);
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(38615);
        boolean isStatic = super.isStatic();
        AppMethodBeat.o(38615);
        return isStatic;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(38605);
        String keysequenceString = super.toString();
        AppMethodBeat.o(38605);
        return keysequenceString;
    }

    public FloatAnimation() {
        // Builds the sequence from the single value 0F instead of a keyframe list.
        super(0F);
        AppMethodBeat.i(38585);
        AppMethodBeat.o(38585);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> getAnimatableValue() {
        AppMethodBeat.i(38598);
        // Each call creates a new animation over the keyframes field.
        FloatKeyframeAnimation animation = new FloatKeyframeAnimation(this.keyframes);
        AppMethodBeat.o(38598);
        return animation;
    }
}
