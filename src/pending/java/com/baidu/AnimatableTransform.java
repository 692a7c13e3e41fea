/*
 * Holds, in final fields with plain getters, the keyframe sources for a Lottie layer transform's
 * placement, scaling, rotation, skew and opacities, any of which may be null. createAnimation
 * passes this whole object to a new TransformAnimation. createContent returns null, so this model
 * contributes no drawable content node.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.PointF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnimatableTransform implements TransformModifier, ContentNodeFactory {

    public final PathPointAnimation anchorPoint;
    public final KeyframesSource<PointF, PointF> position;
    public final ValueKeyframeAnimation scale;
    public final FloatAnimation rotation;
    public final IntegerKeyframeAnimation3 skew;
    public final FloatAnimation skewAngle;
    public final FloatAnimation opacity;
    public final FloatAnimation startOpacity;
    public final FloatAnimation endOpacity;

    /**
     * Leaves all nine properties null.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given, with no copying or null checks; the fields are final, so the
     * set cannot change after construction.
     */
    public AnimatableTransform(PathPointAnimation anchorPoint,
                               KeyframesSource<PointF, PointF> position,
                               ValueKeyframeAnimation scale,
                               FloatAnimation rotation,
                               IntegerKeyframeAnimation3 skew,
                               FloatAnimation skewAngle,
                               FloatAnimation opacity,
                               FloatAnimation startOpacity,
                               FloatAnimation endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    /**
     * Each call returns a new TransformAnimation built from this same object.
     */
    public TransformAnimation createAnimation() {
        AppMethodBeat.i(51091);
        TransformAnimation animation = new TransformAnimation(this);
        AppMethodBeat.o(51091);
        return animation;
    }

    public PathPointAnimation getAnchorPoint() {
        return anchorPoint;
    }

    public FloatAnimation getOpacity() {
        return opacity;
    }

    public IntegerKeyframeAnimation3 getSkew() {
        return skew;
    }

    public KeyframesSource<PointF, PointF> getPosition() {
        return position;
    }

    public FloatAnimation getRotation() {
        return rotation;
    }

    public ValueKeyframeAnimation getScale() {
        return scale;
    }

    public FloatAnimation getStartOpacity() {
        return startOpacity;
    }

    public FloatAnimation getEndOpacity() {
        return endOpacity;
    }

    public FloatAnimation getSkewAngle() {
        return skewAngle;
    }

    /**
     * Returns null for any drawable and layer.
     */
    @Override
    public ItemNode createContent(LottieDrawable drawable, AnimationLayerBase layer) {
        return null;
    }
}
