package com.baidu;

import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Path keyframe sequence: PathData keyframes produce Path values.
 */
public class PathKeyframeAnimation extends BaseKeyframeSequence<PathData, Path> {
    public PathKeyframeAnimation(List<Keyframe<PathData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PathData, Path> getAnimatableValue() {
        AppMethodBeat.i(39608);
        // Each call builds a new animator over the shared keyframes list; nothing is cached.
        PathValueAnimator pathValueAnimator = new PathValueAnimator(this.keyframes);
        AppMethodBeat.o(39608);
        return pathValueAnimator;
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
