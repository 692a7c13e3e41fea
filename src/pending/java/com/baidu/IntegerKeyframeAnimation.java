/*
 * A keyframe sequence of integers whose animatable value is an IntegerKeyframeAnimation2 over the
 * same keyframes. The other overrides return the superclass result unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeSequence<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> getAnimatableValue() {
        AppMethodBeat.i(42167);
        // A new animation object is built on each call, so callers never share one instance.
        IntegerKeyframeAnimation2 animation2 = new IntegerKeyframeAnimation2(keyframes);
        AppMethodBeat.o(42167);
        return animation2;
    }

    @Override
    public List getKeyframes() {
        AppMethodBeat.i(42176);
        List keyframes = super.getKeyframes();
        AppMethodBeat.o(42176);
        return keyframes;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(42170);
        String s = super.toString();
        AppMethodBeat.o(42170);
        return s;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(42173);
        boolean aStatic = super.isStatic();
        AppMethodBeat.o(42173);
        return aStatic;
    }
}
