/*
 * Produces integer animation values from Integer keyframes. getValue and getIntegerValue box the
 * int from getKeyframeValue, and getCurrentValue passes it the current keyframe and the
 * interpolated progress. getKeyframeValue first lets a registered value callback supply the value,
 * and otherwise interpolates between the keyframe's start and end ints.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class IntKeyframeValue extends KeyframeAnimator<Integer> {
    public IntKeyframeValue(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override // com.baidu.KeyframeAnimator
    public Integer getValue(Keyframe<Integer> startFrame, float f) {
        AppMethodBeat.i(47376);
        Integer integerValue = getIntegerValue(startFrame, f);
        AppMethodBeat.o(47376);
        return integerValue;
    }

    public Integer getIntegerValue(Keyframe<Integer> frameData, float f) {
        AppMethodBeat.i(47350);
        Integer valueOf = Integer.valueOf(getKeyframeValue(frameData, f));
        AppMethodBeat.o(47350);
        return valueOf;
    }

    public int getCurrentValue() {
        AppMethodBeat.i(47370);
        int keyframeValue = getKeyframeValue(getCurrentKeyframe(), getInterpolatedProgress());
        AppMethodBeat.o(47370);
        return keyframeValue;
    }

    public int getKeyframeValue(Keyframe<Integer> keyframe, float f) {
        AppMethodBeat.i(47366);
        // Both endpoints must be set before any value can be computed, so a keyframe missing
        // either one throws instead of returning a value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Missing values for keyframe.");
            AppMethodBeat.o(47366);
            throw illegalStateException;
        }
        // A registered callback may override the interpolated value
        if (this.valueCallback != null) {
            // The callback receives the frame bounds, both endpoint values, the fraction f and the
            // linear and overall progress. A null return falls through to plain interpolation
            // below.
            Integer intValue = this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, f, getLinearProgress(), getProgress());
            if (intValue != null) {
                int intValue2 = intValue.intValue();
                AppMethodBeat.o(47366);
                return intValue2;
            }
        }
        // The float from lerp is cast to int, which truncates toward zero, so a result of 2.5
        // becomes 2 and -2.5 becomes -2.
        int a = (int) TransformUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), f);
        AppMethodBeat.o(47366);
        return a;
    }
}
