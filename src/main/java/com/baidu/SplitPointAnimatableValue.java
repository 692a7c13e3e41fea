/*
 * Combines two float keyframe animations into one point animation. setProgress moves both the x
 * and the y animation to the same progress, copies their current values into one reused PointF,
 * and notifies listeners. Every getter returns that same PointF instance, so a caller sees it
 * change on the next setProgress and must copy it to keep a value. The base class gets an empty
 * keyframe list because the values come from the two child animations.
 */
package com.baidu;

import android.graphics.PointF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;

public class SplitPointAnimatableValue extends BaseKeyframeAnimation<PointF, PointF> {

    public final PointF pointValue;

    public final BaseKeyframeAnimation<Float, Float> xValue;

    public final BaseKeyframeAnimation<Float, Float> yValue;

    public SplitPointAnimatableValue(BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation, BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation2) {
        super(Collections.emptyList());
        AppMethodBeat.i(41049);
        this.pointValue = new PointF();
        this.xValue = baseKeyframeAnimation;
        this.yValue = baseKeyframeAnimation2;
        // Pushes the base class's current progress through both children at once, so the point
        // starts with their values instead of (0, 0).
        setProgress(getProgress());
        AppMethodBeat.o(41049);
    }

    /**
     * The keyframe and fraction are ignored; the point filled in by the last setProgress is
     * returned.
     */
    public PointF getPoint(Keyframe<PointF> keyframe, float f) {
        return this.pointValue;
    }

    public PointF getCurrentPoint() {
        AppMethodBeat.i(41060);
        PointF point = getPoint(null, 0.0f);
        AppMethodBeat.o(41060);
        return point;
    }

    @Override // com.baidu.BaseKeyframeAnimation
    public void setProgress(float f) {
        AppMethodBeat.i(41057);
        this.xValue.setProgress(f);
        this.yValue.setProgress(f);
        this.pointValue.set(this.xValue.getValue().floatValue(), this.yValue.getValue().floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onUpdate();
        }
        AppMethodBeat.o(41057);
    }

    @Override // com.baidu.BaseKeyframeAnimation
    public PointF getValue() {
        AppMethodBeat.i(41069);
        PointF currentPoint = getCurrentPoint();
        AppMethodBeat.o(41069);
        return currentPoint;
    }

    @Override // com.baidu.BaseKeyframeAnimation
    public PointF getValue(Keyframe<PointF> keyframe, float f) {
        AppMethodBeat.i(41066);
        PointF point = getPoint(keyframe, f);
        AppMethodBeat.o(41066);
        return point;
    }
}
