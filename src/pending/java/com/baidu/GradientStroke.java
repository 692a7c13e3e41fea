/*
 * Holds the settings of a gradient stroke shape in a Lottie animation: gradient type, animated
 * points and colors, opacity, line cap and join, miter limit, dash pattern and offset, and a
 * hidden flag. The constructor only stores its arguments in final fields, and the getters return
 * them as given. createContent turns this model into a GradientStrokeContent bound to a
 * LottieDrawable and a layer.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class GradientStroke implements ShapeContent {
    public final ShapeStroke.LineCapType capType;
    public final PointKeyframeAnimator endColor;
    public final IntegerKeyframeAnimation3 endPoint;
    public final boolean hidden;
    public final ShapeStroke.LineJoinType joinType;
    public final PointKeyframeAnimator startColor;
    public final ColorAnimation startPoint;
    public final FloatAnimation opacity;
    public final GradientType gradientType;
    public final List<FloatAnimation> dashPattern;
    public final float miterLimit;
    public final FloatAnimation offset;
    public final String name;

    /**
     * Arguments are stored by position: the ColorAnimation becomes startPoint, the
     * IntegerKeyframeAnimation3 becomes endPoint, and the two PointKeyframeAnimators become
     * startColor and then endColor. Swapping those last two swaps start and end colors with no
     * type error. The dash list is kept by reference, so later changes to it show through
     * getDashPattern.
     */
    public GradientStroke(String str, GradientType gradientType, ColorAnimation colorAnimation, IntegerKeyframeAnimation3 integerKeyframeAnimation3, PointKeyframeAnimator pointKeyframeAnimator, PointKeyframeAnimator pointKeyframeAnimator2, FloatAnimation floatAnimation, ShapeStroke.LineCapType lineCapType, ShapeStroke.LineJoinType lineJoinType, float f, List<FloatAnimation> list, FloatAnimation floatAnimation2, boolean z) {
        this.name = str;
        this.gradientType = gradientType;
        this.startPoint = colorAnimation;
        this.endPoint = integerKeyframeAnimation3;
        this.startColor = pointKeyframeAnimator;
        this.endColor = pointKeyframeAnimator2;
        this.opacity = floatAnimation;
        this.capType = lineCapType;
        this.joinType = lineJoinType;
        this.miterLimit = f;
        this.dashPattern = list;
        this.offset = floatAnimation2;
        this.hidden = z;
    }

    public ShapeStroke.LineCapType getCapType() {
        return this.capType;
    }

    public FloatAnimation getOffset() {
        return this.offset;
    }

    public PointKeyframeAnimator getEndColor() {
        return this.endColor;
    }

    public ColorAnimation getStartPoint() {
        return this.startPoint;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return this.joinType;
    }

    public List<FloatAnimation> getDashPattern() {
        return this.dashPattern;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }

    public IntegerKeyframeAnimation3 getEndPoint() {
        return this.endPoint;
    }

    public PointKeyframeAnimator getStartColor() {
        return this.startColor;
    }

    public FloatAnimation getOpacity() {
        return this.opacity;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Each call makes a new GradientStrokeContent that refers back to this model, so one model can
     * back content in several drawables or layers.
     */
    @Override // com.baidu.ShapeContent
    public ItemNode createContent(LottieDrawable lottieDrawable, AnimationLayerBase animationLayerBase) {
        AppMethodBeat.i(37228);
        GradientStrokeContent gradientStrokeContent = new GradientStrokeContent(lottieDrawable, animationLayerBase, this);
        AppMethodBeat.o(37228);
        return gradientStrokeContent;
    }
}
