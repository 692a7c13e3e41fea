/*
 * Holds a list of Integer keyframes and turns them, on demand, into a Lottie
 * IntegerKeyframeAnimation. getKeyframes, isStatic and toString only add trace brackets around the
 * BaseKeyframeSequence results.
 */
package com.baidu;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class IntegerKeyframeAnimation3 extends BaseKeyframeSequence<Integer, Integer> {
    public IntegerKeyframeAnimation3(List<Keyframe<Integer>> list) {
        super(list);
    }

    /**
     * Each call builds a new IntegerKeyframeAnimation from keyframes; nothing is cached.
     */
    @Override
    public BaseKeyframeAnimation<Integer, Integer> getAnimatableValue() {
        AppMethodBeat.i(37746);
        // Reads the keyframes field inherited from BaseKeyframeSequence. The constructor does
        // nothing but hand the list to super.
        IntegerKeyframeAnimation animation = new IntegerKeyframeAnimation(this.keyframes);
        AppMethodBeat.o(37746);
        return animation;
    }

    /**
     * Declared with a raw List, so callers get no element type from this signature and must cast
     * elements themselves.
     */
    @Override
    public List getKeyframes() {
        AppMethodBeat.i(37756);
        List keyframes = super.getKeyframes();
        AppMethodBeat.o(37756);
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(37753);
        boolean isStatic = super.isStatic();
        AppMethodBeat.o(37753);
        return isStatic;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(37750);
        String obj = super.toString();
        AppMethodBeat.o(37750);
        return obj;
    }
}
