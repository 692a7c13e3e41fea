/*
 * Produces int values between keyframes. interpolateValue checks both ends, lets an attached
 * LottieValueCallback override the result, and otherwise passes the clamped fraction and both ints
 * to ColorUtils4.interpolateArgb. getCurrentValue feeds it the current keyframe and interpolated
 * progress, while getValue and getIntegerValue box its result.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class IntegerKeyframeAnimation2 extends KeyframeAnimator {
    public IntegerKeyframeAnimation2(List<Keyframe> list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        AppMethodBeat.i(50673);
        Integer integerValue = getIntegerValue(keyframe, f);
        AppMethodBeat.o(50673);
        return integerValue;
    }

    public int interpolateValue(Keyframe<Integer> keyframe, float f) {
        AppMethodBeat.i(50667);
        Integer startValue = keyframe.startValue;
        // Both ends must be set; a keyframe missing either throws IllegalStateException instead of
        // interpolating.
        if (startValue == null || keyframe.endValue == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Missing values for keyframe.");
            AppMethodBeat.o(50667);
            throw illegalStateException;
        }
        int intValue = startValue.intValue();
        int intValue2 = keyframe.endValue.intValue();
        LottieValueCallback<Integer> lottieValueCallback = this.valueCallback;
        // The callback receives both frames, both ends, the raw fraction and both progress values;
        // a null return means no override, and the interpolated value is used.
        if (lottieValueCallback != null) {
            float startFrame = keyframe.startFrame;
            Float endFrame = keyframe.endFrame;
            Integer value = lottieValueCallback.getValue(startFrame, endFrame.floatValue(), Integer.valueOf(intValue), Integer.valueOf(intValue2), f, getLinearProgress(), getProgress());
            if (value != null) {
                int intValue3 = value.intValue();
                AppMethodBeat.o(50667);
                return intValue3;
            }
        }
        // The fraction is clamped to 0..1 first, so an f of 1.3 is treated as 1.0 and -0.2 as 0.0.
        int argb = ColorUtils4.interpolateArgb(TransformUtils.clamp(f, 0.0f, 1.0f), intValue, intValue2);
        AppMethodBeat.o(50667);
        return argb;
    }

    public int getCurrentValue() {
        AppMethodBeat.i(50669);
        int interpolateValue = interpolateValue(getCurrentKeyframe(), getInterpolatedProgress());
        AppMethodBeat.o(50669);
        return interpolateValue;
    }

    public Integer getIntegerValue(Keyframe<Integer> keyframe, float f) {
        AppMethodBeat.i(50650);
        Integer valueOf = Integer.valueOf(interpolateValue(keyframe, f));
        AppMethodBeat.o(50650);
        return valueOf;
    }
}
