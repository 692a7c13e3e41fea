/*
 * Keyframe sequence of Lottie ScaleXY values that produces a ScaleKeyframeAnimation over its
 * keyframes. Apart from getAnimatableValue, every override returns the BaseKeyframeSequence result
 * unchanged, adding only the AppMethodBeat calls around it.
 */
package com.baidu;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ValueKeyframeAnimation extends BaseKeyframeSequence<ScaleXY, ScaleXY> {
    /**
     * The keyframes list goes to BaseKeyframeSequence, whose keyframes field getAnimatableValue
     * reads later.
     */
    public ValueKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> getAnimatableValue() {
        AppMethodBeat.i(48926);
        // A new animation object is created on every call, built from this sequence's keyframes
        // field.
        ScaleKeyframeAnimation pointAnimator = new ScaleKeyframeAnimation(this.keyframes);
        AppMethodBeat.o(48926);
        return pointAnimator;
    }

    @Override
    public List getKeyframes() {
        AppMethodBeat.i(48941);
        List keyframes = super.getKeyframes();
        AppMethodBeat.o(48941);
        return keyframes;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(48931);
        String sequenceSuperString = super.toString();
        AppMethodBeat.o(48931);
        return sequenceSuperString;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(48936);
        boolean sequenceSuperIsStatic = super.isStatic();
        AppMethodBeat.o(48936);
        return sequenceSuperIsStatic;
    }
}
