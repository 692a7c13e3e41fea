/*
 * Describes a point animation whose x and y come from two separate float animations, joining them
 * into one SplitPointAnimatableValue instead of exposing a shared keyframe list.
 */
package com.baidu;

import android.graphics.PointF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class AnimatableSplitPathValue implements KeyframesSource<PointF, PointF> {
    public final FloatAnimation xAnimation;
    public final FloatAnimation yAnimation;

    public AnimatableSplitPathValue(FloatAnimation xAnimation, FloatAnimation yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        AppMethodBeat.i(45416);
        // There is no combined keyframe list, so this always throws; callers use createAnimation
        // instead.
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
        AppMethodBeat.o(45416);
        throw unsupportedOperationException;
    }

    @Override
    public boolean isStatic() {
        AppMethodBeat.i(45422);
        // Static only when both axes are static; one moving axis makes the point move.
        boolean z = this.xAnimation.isStatic() && this.yAnimation.isStatic();
        AppMethodBeat.o(45422);
        return z;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        AppMethodBeat.i(45428);
        // Each axis contributes its own animatable value.
        SplitPointAnimatableValue splitPointAnimatableValue = new SplitPointAnimatableValue(this.xAnimation.getAnimatableValue(), this.yAnimation.getAnimatableValue());
        AppMethodBeat.o(45428);
        return splitPointAnimatableValue;
    }
}
