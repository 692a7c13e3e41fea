/*
 * Turns a list of lottie ShapeData keyframes into a Path animation: getAnimatableValue wraps the
 * keyframes inherited from BaseKeyframeSequence in a new ShapeKeyframeAnimation. The remaining
 * overrides only add AppMethodBeat entry and exit calls around the superclass result.
 */
package com.baidu;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Path keyframe sequence: shape keyframes (lottie ShapeData) produce Path values.
 */
public class PathKeyframeAnimation extends BaseKeyframeSequence<ShapeData, Path> {
    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> getAnimatableValue() {
        AppMethodBeat.i(39608);
        // A new animation object is made on each call, so callers that need one shared instance
        // must keep the returned value.
        ShapeKeyframeAnimation shapeAnimation = new ShapeKeyframeAnimation(this.keyframes);
        AppMethodBeat.o(39608);
        return shapeAnimation;
    }

    @Override
    public List getKeyframes() {
        AppMethodBeat.i(39621);
        List keyframes = super.getKeyframes();
        AppMethodBeat.o(39621);
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(39617);
        boolean isStatic = super.isStatic();
        AppMethodBeat.o(39617);
        return isStatic;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(39612);
        String toString = super.toString();
        AppMethodBeat.o(39612);
        return toString;
    }
}
