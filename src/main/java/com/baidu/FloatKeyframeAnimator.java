/*
 * Computes float values for a keyframe animation. getValue and getCurrentValue both go through
 * interpolateValue. That method requires both end values of the keyframe and lets a set
 * valueCallback supply the value first. Otherwise it interpolates between the start and end floats
 * by the keyframe progress using TransformUtils.lerp. getCurrentValue supplies the current
 * keyframe and the interpolated progress from the KeyframeAnimator base.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class FloatKeyframeAnimator extends KeyframeAnimator<Float> {
    public FloatKeyframeAnimator(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        AppMethodBeat.i(41176);
        Float value = interpolateValue(keyframe, keyframeProgress);
        AppMethodBeat.o(41176);
        return value;
    }

    /*
         获取关键帧在给定进度下的插值
     */
    public float interpolateValue(Keyframe<Float> keyframe, float keyframeProgress) {
        AppMethodBeat.i(41185);
        // 起止值缺失时抛出异常
        if (keyframe.startValue == null || keyframe.endValue == null) {
            IllegalStateException exception = new IllegalStateException("Missing values for keyframe.");
            AppMethodBeat.o(41185);
            throw exception;
        }

        if (valueCallback != null) {    // 有值回调时优先使用回调给出的值
            // The callback receives the frame range, both values, the keyframe progress, and the
            // overall linear and eased progress; a null return falls through to plain
            // interpolation.
            Float value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(),
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                AppMethodBeat.o(41185);
                return value;
            }
        }
        float result = TransformUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
        AppMethodBeat.o(41185);
        return result;
    }

    public float getCurrentValue() {
        AppMethodBeat.i(41189);
        // Uses the eased progress from getInterpolatedProgress, not the linear progress.
        float value = interpolateValue(getCurrentKeyframe(), getInterpolatedProgress());
        AppMethodBeat.o(41189);
        return value;
    }
}
