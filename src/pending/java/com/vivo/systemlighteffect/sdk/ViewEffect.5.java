package com.vivo.systemlighteffect.sdk;

import android.graphics.MaskFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.Interpolator;
import com.baidu.InterpolatedAnimator;
import com.baidu.LightEffectLogger;
import com.vivo.systemlighteffect.blendshape.BlendShapeGradientEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeGradientParentEffect;

/**
 * View的光效接口
 */
public class ViewEffect {
    private static final String TAG = "ViewEffect";
    // id 指上层识别view的key,目前用于标识日志打印的类
    public String mTargetId;

    /**
     * Every setter returns this so calls can be chained; mTargetId appears only in log text and
     * prints as "null" when unset.
     */
    public ViewEffect setAmbientLightEffectColors(int index, int[] colors, float[] positions, float[] alphas) {
        ifAmbientLightEffectNotNUll(effect -> effect.setColors(index, colors, positions, alphas));
        return this;
    }

    @Deprecated
    public ViewEffect setAmbientLightEffectHdrRadio(int index, float hdrRadio) {
        // The third argument is always null from this entry point.
        ifAmbientLightEffectNotNUll(effect -> effect.setHdrRatio(index, hdrRadio, null));
        return this;
    }

    public ViewEffect setAmbientLightEffectBlurRadius(int index, float blurRadius) {
        ifAmbientLightEffectNotNUll(effect -> effect.setBlurRadius(index, blurRadius));
        return this;
    }

    public ViewEffect setAmbientLightG2Style(int index, boolean isG2Style) {
        ifAmbientLightEffectNotNUll(effect -> effect.setG2Style(index, isG2Style));
        return this;
    }

    public ViewEffect setAmbientLightEffectAnimationDuration(int index, int duration) {
        ifAmbientLightEffectNotNUll(effect -> effect.setAnimationDuration(index, duration));
        return this;
    }

    public ViewEffect setAmbientLightAnimationStartRadius(int index, float startRadius) {
        ifAmbientLightEffectNotNUll(effect -> effect.setAnimationStartRadius(index, startRadius));
        return this;
    }

    /**
     * The single offset is widened to four sides as (-offset, -offset, offset, offset), so 8
     * becomes left -8, top -8, right 8, bottom 8. The surrounding ambient effect also receives the
     * raw value through setOffset.
     */
    public ViewEffect setAmbientLightOffset(int index, int offset) {
        ifAmbientLightEffectNotNUll(effect -> effect.setOffset(offset));
        setAmbientLightOffset(index, -offset, -offset, offset, offset);
        return this;
    }

    public ViewEffect setAmbientLightRotationZ(int index, float rotationZ) {
        ifAmbientLightEffectNotNUll(effect -> effect.setRotationZ(index, rotationZ));
        return this;
    }

    public ViewEffect setAmbientLightHideInterpolation(int index, Interpolator interpolator) {
        ifAmbientLightEffectNotNUll(effect -> effect.setHideInterpolator(index, interpolator));
        return this;
    }

    public ViewEffect setAmbientLightAppearInterpolation(int index, Interpolator interpolator) {
        ifAmbientLightEffectNotNUll(effect -> effect.setAppearInterpolator(index, interpolator));
        return this;
    }

    //------------------------------------------------ blendShape effect ---------------------------------------------------
    public ViewEffect setBlendEffectGroupRoundRect(RectF rect, float radius) {
        // Every layer that exists gets the same rectangle and radius, so the blend group stays
        // aligned across outer glow, surface, border, inner stroke and inner glow.
        ifOuterGrowNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        ifSurfaceLightNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        // The border highlight takes the rectangle with a trailing true, while
        // setBlendEffectGroupPath passes false for the path form. Keep the two flags distinct.
        ifBorderHighlightNotNUll(effect -> effect.setGroupRoundRect(rect, radius, true));
        ifInnerStrokeNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        ifInnerGrowNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        return this;
    }

    public ViewEffect setBlendEffectGroupPath(Path groupPath) {
        // Unlike the round-rect form, the inner stroke is not handed the group path here.
        ifOuterGrowNotNUll(effect -> effect.setPath(groupPath));
        ifSurfaceLightNotNUll(effect -> effect.setPath(groupPath));
        ifBorderHighlightNotNUll(effect -> effect.setGroupPath(groupPath, false));
        ifInnerGrowNotNUll(effect -> effect.setPath(groupPath));
        return this;
    }

    public ViewEffect setBlendEffectGroupAlpha(float alpha) {
        // Group alpha reaches only the surface light; the other blend layers keep their own alpha.
        ifSurfaceLightNotNUll(effect -> effect.setCurrentAlpha(alpha));
        return this;
    }

    public ViewEffect setBlendEffectGroupDiffusionInEnable(boolean isEnalbe) {
        LightEffectLogger.log(TAG, "setBlendEffectGroupDiffusionInEnable:" + isEnalbe + "; id: " + mTargetId);
        // Diffusion only applies when the surface light is one of the two gradient classes. Any
        // other type is skipped without a log. The two classes each declare applyFade, so each
        // needs its own cast.
        ifSurfaceLightNotNUll(effect -> {
            if (effect instanceof BlendShapeGradientEffect) {
                ((BlendShapeGradientEffect) effect).applyFade(isEnalbe);
            } else if (effect instanceof BlendShapeGradientParentEffect) {
                ((BlendShapeGradientParentEffect) effect).applyFade(isEnalbe);
            }
        });
        return this;
    }

    public ViewEffect setBlendEffectGroupDiffusionInEndCallback(InterpolatedAnimator.EndListener listener) {
        // Same type split as the diffusion switch: a surface light of any other type never
        // receives the listener.
        ifSurfaceLightNotNUll(effect -> {
            if (effect instanceof BlendShapeGradientEffect) {
                ((BlendShapeGradientEffect) effect).setListener(listener);
            } else if (effect instanceof BlendShapeGradientParentEffect) {
                ((BlendShapeGradientParentEffect) effect).setListener(listener);
            }
        });
        return this;
    }

    public ViewEffect setBlendEffectGroupColorMode(int mode) {
        // Logging happens before delegating, so the mode is recorded even when no surface light
        // takes it.
        LightEffectLogger.log(TAG, "setBlendEffectGroupColorMode:" + mode + "; id: " + mTargetId);
        setSurfaceLightColorMode(mode);
        return this;
    }

    //------------------------------------------------------ BorderHLEffect Begin -------------------------------
    @Deprecated
    public ViewEffect setBorderHLGradientColor(int color, int index) {
        // This deprecated colour setter reaches only the border highlight, not the inner stroke.
        LightEffectLogger.log(TAG, "setBorderHLGradientColor id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setGradientColor(color, index));
        return this;
    }

    public ViewEffect setBorderHLInnerAlpha(int alpha) {
        LightEffectLogger.log(TAG, "setBorderHLInnerAlpha id:" + mTargetId + ", alpha:" + alpha);
        ifBorderHighlightNotNUll(effect -> effect.setInnerAlpha(alpha));
        // The int alpha is widened to float for slot 1 of the inner stroke, the same call
        // setBorderHLAlpha makes with type 1.
        ifInnerStrokeNotNUll(effect -> effect.setAlpha((float) alpha, 1));
        return this;
    }

    public ViewEffect setBorderHLInnerTargetAlpha(int targetAlpha) {
        ifBorderHighlightNotNUll(effect -> effect.setInnerTargetAlpha(targetAlpha));
        return this;
    }

    // 设置向内光效颜色
    public ViewEffect setBorderHLInnerColor(int innerColor) {
        // The colour is logged in hex, so alpha and RGB can be read from the log line directly.
        LightEffectLogger.log(TAG, "setBorderHLInnerColor: color = " + Integer.toHexString(
                innerColor) + "; id = " + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setInnerColor(innerColor));
        // This is the same inner stroke call that setBorderHLGradientColorV2 makes with index 1,
        // so either method can replace the colour set by the other.
        ifInnerStrokeNotNUll(effect -> effect.setColor(innerColor, 1));
        return this;
    }

    public ViewEffect setBorderHLInnerBlurMaskFilter(MaskFilter maskFilter) {
        LightEffectLogger.log(TAG, "setBorderHLInnerBlurMaskFilter id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setInnerBlurMaskFilter(maskFilter));
        return this;
    }

    public ViewEffect setBorderHLInnerBlurMaskRadius(float blurRadius) {
        ifBorderHighlightNotNUll(effect -> effect.setInnerBlurMaskRadius(blurRadius));
        return this;
    }

    public ViewEffect setBorderHLGradientLightColorArray(int[] colors, float[] positions) {
        ifBorderHighlightNotNUll(effect -> effect.setGradientLightColors(colors, positions));
        return this;
    }

    public ViewEffect setBorderHLColorPosArray(int[] color, float[] pos) {
        ifBorderHighlightNotNUll(effect -> effect.setColorPositions(color, pos));
        return this;
    }

    public ViewEffect setBorderHLRotate(float degree) {
        ifBorderHighlightNotNUll(effect -> effect.setRotation(degree));
        ifInnerStrokeNotNUll(effect -> effect.setRotation(degree));
        return this;
    }

    public ViewEffect setBorderHLSize(int width, int height) {
        LightEffectLogger.log(TAG, "setBorderHLSize id:" + mTargetId + " width: " + width + " height:" + height);
        // Border highlight and inner stroke get identical sizes so the two layers draw over the
        // same area.
        ifBorderHighlightNotNUll(effect -> effect.setSize(width, height));
        ifInnerStrokeNotNUll(effect -> effect.setSize(width, height));
        return this;
    }

    public ViewEffect setBorderHLEdgeGradientPos(float[] pos) {
        ifBorderHighlightNotNUll(effect -> effect.setEdgeGradientPositions(pos));
        return this;
    }

    public ViewEffect setBorderHLMaxDistance(float maxDistance) {
        ifBorderHighlightNotNUll(effect -> effect.setMaxDistance(maxDistance));
        ifInnerStrokeNotNUll(effect -> effect.setMaxDistance(maxDistance));
        return this;
    }

    @Deprecated
    public ViewEffect setBorderHLMaxArcAngle(float maxArcAngle) {
        ifBorderHighlightNotNUll(effect -> effect.setMaxArcAngle(maxArcAngle));
        return this;
    }

    public ViewEffect setBorderHLStrokeWidth(float strokeWidth) {
        LightEffectLogger.log(TAG, "setBorderHLStrokeWidth strokeWidth:" + strokeWidth + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setStrokeWidth(strokeWidth));
        // Stroke width goes to slot 0 of the inner stroke and setBorderHLInnerWidth writes slot 1,
        // so the two widths are kept apart on that effect.
        ifInnerStrokeNotNUll(effect -> effect.setStrokeWidth(strokeWidth, 0));
        return this;
    }

    public ViewEffect setBorderHLPadding(int left, int top, int right, int bottom) {
        LightEffectLogger.log(TAG, "setBorderHLPadding id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setPadding(left, top, right, bottom));
        ifInnerStrokeNotNUll(effect -> effect.setPadding(left, top, right, bottom));
        return this;
    }

    public ViewEffect setBorderHLNightMode(boolean isNightMode) {
        LightEffectLogger.log(TAG, "setBorderHLNightMode isNightMode:" + isNightMode + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setNightMode(isNightMode));
        ifInnerStrokeNotNUll(effect -> effect.setNightMode(isNightMode));
        return this;
    }

    public ViewEffect setBorderHLShapeType(int shapeType, boolean openInner, boolean openGradient) {
        LightEffectLogger.log(TAG, "setBorderHLShapeType shapeType:" + shapeType + " isOpenInnerLight:"
                + openInner + " isOpenGradientLight: " + openGradient + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setShapeType(shapeType, openInner, openGradient));
        ifInnerStrokeNotNUll(effect -> effect.setShapeType(shapeType, openInner, openGradient));
        return this;
    }

    public ViewEffect setBorderHLRectRadius(float radius) {
        LightEffectLogger.log(TAG, "setBorderHLRectRadius radius:" + radius + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setRectRadius(radius));
        // The border highlight and the inner stroke take the radius through differently named
        // setters, setRectRadius and setCornerRadius.
        ifInnerStrokeNotNUll(effect -> effect.setCornerRadius(radius));
        return this;
    }

    public ViewEffect setBorderHLG2Style(boolean isG2Style) {
        LightEffectLogger.log(TAG, "setBorderHLG2Style isG2Style:" + isG2Style + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setG2Style(isG2Style));
        ifInnerStrokeNotNUll(effect -> effect.setG2Style(isG2Style));
        return this;
    }

    public ViewEffect setBorderHLInnerWidth(float innerWidth) {
        LightEffectLogger.log(TAG, "setBorderHLInnerWidth width:" + innerWidth + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setInnerWidth(innerWidth));
        ifInnerStrokeNotNUll(effect -> effect.setStrokeWidth(innerWidth, 1));
        return this;
    }

    public ViewEffect setBorderHLRotateEdgeGradient(float rotateEdgeGradient) {
        ifBorderHighlightNotNUll(effect -> effect.setEdgeGradientRotation(rotateEdgeGradient));
        // The inner stroke has no separate edge gradient rotation and gets the same setRotation
        // call as setBorderHLRotate, so the two setters share that value there.
        ifInnerStrokeNotNUll(effect -> effect.setRotation(rotateEdgeGradient));
        return this;
    }

    @Deprecated
    public ViewEffect setBorderHLAmbientRadius(float ambientRadius) {
        ifBorderHighlightNotNUll(effect -> effect.setAmbientRadius(ambientRadius));
        return this;
    }

    /**
     * 设置呼吸灯层 为任意图形
     *
     * @param path 呼吸灯即将生效的图形
     */
    public ViewEffect setBorderHLAnyShapePath(Path path) {
        LightEffectLogger.log(TAG, "setBorderHLAnyShapePath id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setAnyShapePath(path));
        // The border highlight keeps the shape as an any-shape path, while the inner stroke takes
        // it through its plain setPath.
        ifInnerStrokeNotNUll(effect -> effect.setPath(path));
        return this;
    }

    public ViewEffect setBorderHLOpenClipPath(boolean isOpem) {
        LightEffectLogger.log(TAG, "setBorderHLOpenClipPath id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setOpenClipPath(isOpem));
        return this;
    }
    //------------------------------------------------------ BorderHLEffect End ----------------------------

    //---------------------------------------------------- gradient BorderHLEffect Begin ---------------------
    public ViewEffect setBorderHLGradientColorV2(int color, int index) {
        LightEffectLogger.log(TAG, "setBorderHLGradientColorV2: color = " + Integer.toHexString(
                color) + "; type = " + index + "; id = " + mTargetId);
        // Only the inner stroke is updated here; the border highlight keeps whatever
        // setBorderHLGradientColor gave it.
        ifInnerStrokeNotNUll(effect -> effect.setColor(color, index));
        return this;
    }

    public ViewEffect setBorderHLAlpha(int alpha, int type) {
        LightEffectLogger.log(TAG, "setBorderHLAlpha alpha:" + alpha + ", type = " + type + ", id = " + mTargetId);
        ifInnerStrokeNotNUll(effect -> effect.setAlpha((float) alpha, type));
        return this;
    }
}
