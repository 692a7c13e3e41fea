/*
 * Interpolates Lottie GradientColor keyframes into one reusable GradientColor owned by the
 * animation, so no new object is allocated per frame.
 */
package com.baidu;

import com.airbnb.lottie.model.content.GradientColor;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class GradientKeyframeAnimation extends KeyframeAnimator {
    public final GradientColor cachedValue2;

    public GradientKeyframeAnimation(List<Keyframe<GradientColor>> list) {
        super(list);
        AppMethodBeat.i(36933);
        // Only the first keyframe sizes the buffer, so the list must be non-empty. A null start
        // value gives a zero-length buffer.
        GradientColor gradientColor = list.get(0).startValue;
        int size = gradientColor != null ? gradientColor.getSize() : 0;
        this.cachedValue2 = new GradientColor(new float[size], new int[size]);
        AppMethodBeat.o(36933);
    }

    public GradientColor computeValue2(Keyframe<GradientColor> gradientColorKeyframe, float f) {
        AppMethodBeat.i(36938);
        // Writes into the shared cachedValue2 and returns that same instance, so a result kept
        // from an earlier call changes on the next call.
        this.cachedValue2.lerp(gradientColorKeyframe.startValue, gradientColorKeyframe.endValue, f);
        GradientColor gradientColor = this.cachedValue2;
        AppMethodBeat.o(36938);
        return gradientColor;
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        AppMethodBeat.i(36941);
        GradientColor computeValue2 = computeValue2((Keyframe<GradientColor>) keyframe, f);
        AppMethodBeat.o(36941);
        return computeValue2;
    }
}
