/*
 * Paints a rounded-rect render node through a runtime shader whose uniforms and paint alpha are
 * driven by five animators: appear, hide, sos, play-scene and pause-scene. The constructor builds
 * the animators and the node, seeds style defaults for type 1 or 2, and tunes appear and hide
 * timing. prepareShader must run before any animation frame, because the frame handlers write
 * uniforms without checking for a null shader. Colors set beforehand reach the shader through
 * updateIslandShaderParams. animationProgress is shared state: appear, sos and play-scene record
 * their latest value, and hide and pause-scene fade from it and shorten their animators in
 * proportion to it.
 */
package com.baidu;

import androidx.core.math.MathUtils;
import com.baidu.input_vivo.R;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.math.BigDecimal;

/**
 * Drives one shader-painted rounded-rect node. The ValueAnimation animators turn progress into paint alpha
 * and shader uniforms. islandEffectType 1 loads the small shader source and 2 the big one; any
 * other value gets no shader.
 */
public class DiffuseEffectNode {
    /**
     * Shared easing curves. PROGRESS_EASE_IN, APPEAR_CURVE, EDGE_LIGHT_CURVE and MID_LIGHT_CURVE
     * have the same control points; the progress and light curves feed the type 2 progress
     * uniforms, and APPEAR_CURVE times the pause-scene animator.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final PathInterpolator PROGRESS_EASE_IN = new PathInterpolator(0.33f, 0f, 0.67f, 1.0f);
    public static final PathInterpolator PROGRESS_EASE_IN_OUT = new PathInterpolator(0.4f, 0f, 0.6f, 1.0f);
    public static final PathInterpolator PROGRESS_EASE_OUT = new PathInterpolator(0.0f, 0f, 0.3f, 1.0f);
    public static final PathInterpolator PROGRESS2_CURVE = new PathInterpolator(0.50f, 0.50f, 0.25f, 1.0f);
    public static final PathInterpolator PROGRESS3_CURVE = new PathInterpolator(0.42f, 0.0f, 0.77f, 0.38f);
    public static final PathInterpolator APPEAR_CURVE = new PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f);
    public static final PathInterpolator EDGE_LIGHT_CURVE = new PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f);
    public static final PathInterpolator MID_LIGHT_CURVE = new PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f);
    private static final String TAG = "DiffuseEffectNode";
    /**
     * Handed to the RoundRectNode in the constructor; every animation writes its alpha here as an
     * int from 0 to 255.
     */
    public Paint paint = new Paint();
    public final ValueAnimation appearAnimator;
    public final ValueAnimation hideAnimator;
    public final ValueAnimation sosAnimator;
    public final ValueAnimation playSceneAnimator;
    public final ValueAnimation pauseSceneAnimator;
    public RenderTree.RoundRectNode effectNode;
    /**
     * Despite the names, setPosition stores the node's top-left corner here: the requested centre
     * minus half the size.
     */
    public float centerX;
    public float centerY;
    /**
     * After resetAnimationProgress this is 0, so a following hide or pause-scene fade starts from
     * and stays at zero alpha.
     */
    public float animationProgress;
    public OnEndListener hideEndListener;
    public OnEndListener appearEndListener;
    public OnEndListener sosEndListener;
    public OnEndListener playSceneEndListener;
    public OnEndListener pauseSceneEndListener;
    /**
     * Within this class it appears only in log text and getEffectId.
     */
    public int effectId;
    /**
     * When false, size events from the node are dropped entirely, so size and the shader's size
     * uniform keep their old values.
     */
    public boolean sizeChangeEnabled = true;

    // 动画时长参数（毫秒）
    public int duration = 400;
    /**
     * RGBA float quadruples from ColorUtils6.toFloatArray; this linear gradient and
     * linearMidOffset are pushed only for type 1.
     */
    public float[] colorLeft = new float[4];
    public float[] colorMiddle = new float[4];
    public float[] colorRight = new float[4];
    public float linearMidOffset;

    // ovalGradient参数
    public float[] center = new float[2]; // 圆心坐标 (x, y)
    /**
     * This color, the two oval offsets and center are pushed only for type 1; cornerRadius goes to
     * both shader types.
     */
    public float[] ovalGradientColor = new float[4];
    public float ovalMidOffset1;
    public float ovalMidOffset2;
    public float cornerRadius;

    /**
     * Sent to the type 1 shader under the uniform names strokeColor1 and strokeColor2, the same
     * names the type 2 shader receives from the strokeColor fields.
     */
    public float[] islandStrokeColor1 = new float[4];
    public float[] islandStrokeColor2 = new float[4];

    /**
     * Width then height, sent as the size uniform; setSize and the size listener replace the whole
     * array, and setPosition reads it to centre the node.
     */
    public float[] size; // 宽度和高度 (width, height)
    /**
     * Oval colors used only by the type 2 shader.
     */
    public float[] ovalColor1 = new float[4];
    public float[] ovalColor2 = new float[4];

    // 描边和阴影相关参数
    public float[] strokeColor1 = new float[4];
    /**
     * strokeColor1, this and shadowColor feed only the type 2 shader.
     */
    public float[] strokeColor2 = new float[4];
    public float[] shadowColor = new float[4];
    public float strokeWidth;
    public float glowIntensity;
    public float glowRadius;
    /**
     * Integer on/off flags for the type 2 shader; initStyle2Params sets both to 1.
     */
    public int enableOval;
    public int enableRect;
    /**
     * 1 while the type 2 shader runs the play scene, 0 otherwise; after construction only
     * setPlayMode changes it, and only once a shader exists.
     */
    public int playMode;
    /**
     * Null until prepareShader runs, and it stays null for any type other than 1 or 2.
     */
    public RuntimeShader shader;
    public Context context;
    public int islandEffectType;

    public DiffuseEffectNode(int islandEffectType, Context context) {
        // A zero progress frame never reaches doAppearAnimation, so the first frame of a run
        // leaves alpha and play mode untouched.
        appearAnimator = new ValueAnimation(0, duration, progress -> {
            if (progress > 0f) {
                doAppearAnimation(progress);
            }
        }, () -> {
            if (appearEndListener != null) appearEndListener.onEnd();
        });
        hideAnimator = new ValueAnimation(0, duration, this::doHideAnimation, () -> {
            if (hideEndListener != null) hideEndListener.onEnd();
        });
        // The lambda reads this.islandEffectType when a frame arrives, so assigning the field
        // further down the constructor is enough.
        sosAnimator = new ValueAnimation(0, 800, LINEAR_INTERPOLATOR, progress -> {
            if (progress > 0f) {
                // For type 2 the run is split in half and each half is rescaled to 0..1: progress
                // 0.25 pauses at 0.5 and progress 0.75 plays at 0.5.
                if (this.islandEffectType == 2) {
                    if (playMode != 1) {
                        setPlayMode(true);
                    }
                    // 前半段淡出，后半段播放场景
                    if (progress <= 0.5) {
                        doPauseSceneAnimation(progress * 2.0f);
                    } else {
                        doPlaySceneAnimation((progress - 0.5f) * 2.0f);
                    }
                } else {
                    // Other types pulse. The eased value e gives 1 - e up to the middle and e past
                    // it, so alpha falls from 1 to 0.5 and climbs back: e = 0.3 gives 0.7, e = 0.8
                    // gives 0.8.
                    float interpolation = PROGRESS_EASE_IN_OUT.getInterpolation(progress);
                    if (interpolation <= 0.5f) {
                        doSosAnimation(1.0f - interpolation);
                    } else {
                        doSosAnimation(interpolation - 0.5f + 0.5f);
                    }
                }
            }
        }, () -> {
            if (sosEndListener != null) sosEndListener.onEnd();
        });
        // The play scene runs linearly for 1000 with zero frames filtered out; the pause scene
        // below passes every frame straight to its handler, including 0.
        playSceneAnimator = new ValueAnimation(0, 1000, LINEAR_INTERPOLATOR, progress -> {
            if (progress > 0f) {
                doPlaySceneAnimation(progress);
            }
        }, () -> {
            if (playSceneEndListener != null) playSceneEndListener.onEnd();
        });
        pauseSceneAnimator = new ValueAnimation(0, 400, APPEAR_CURVE, this::doPauseSceneAnimation, () -> {
            if (pauseSceneEndListener != null) pauseSceneEndListener.onEnd();
        });
        this.islandEffectType = islandEffectType;
        this.context = context;
        // The node is built before size is read, so size starts as the node's own width and
        // height.
        effectNode = new RenderTree.RoundRectNode(paint);
        if (islandEffectType == 1) {
            initStyle1Params();
        } else if (islandEffectType == 2) {
            initStyle2Params();
        }
        size = new float[]{effectNode.getWidth(), effectNode.getHeight()};
        // While no shader exists, node size changes are only logged, so size keeps its earlier
        // value until setSize is called.
        effectNode.setSizeChangeListener((width, height, preWidth, preHeight) -> {
            Logger17.debug(TAG, "onSizeChanged, width: " + width + ", height: " + height);
            if (!sizeChangeEnabled) {
                return;
            }
            if (shader != null) {
                size = new float[]{width, height};
                setSize(size);
            }
        });
        // Runs last so its interpolators and end values replace those the animators were created
        // with.
        initAnimationParams2(islandEffectType, false);
    }

    /**
     * Only updates fields; the shader sees them once updateIslandShaderParams runs, which
     * prepareShader does, so set colors before preparing the shader.
     */
    public void setIslandColors(int left, int middle, int right, int islandStrokeColor1, int islandStrokeColor2) {
        this.colorLeft = ColorUtils6.toFloatArray(left);
        this.colorMiddle = ColorUtils6.toFloatArray(middle);
        this.colorRight = ColorUtils6.toFloatArray(right);
        this.islandStrokeColor1 = ColorUtils6.toFloatArray(islandStrokeColor1);
        this.islandStrokeColor2 = ColorUtils6.toFloatArray(islandStrokeColor2);
    }

    public final RuntimeShader createBigIslandShader() {
        // Reads and compiles the raw resource on every call, giving a new shader each time.
        String shaderSource = FileUtils6.readRawText(context, R.raw.big_island_diffuse_light);
        return new RuntimeShader(shaderSource);
    }

    /**
     * Pushes every uniform for the given type, which need not match the field, with uAlpha 0 so
     * the effect stays invisible until an animation raises it.
     */
    public void updateIslandShaderParams(int islandEffectType) {
        if (shader == null) {
            Logger17.debug(TAG, "shader is null");
            return;
        }
        Logger17.debug(TAG, "updateIslandShaderParams:" + islandEffectType);
        if (islandEffectType == 1) {
            shader.setFloatUniform("size", size);
            shader.setFloatUniform("LinearColorLeft", colorLeft);
            shader.setFloatUniform("LinearColorMiddle", colorMiddle);
            shader.setFloatUniform("LinearColorRight", colorRight);
            shader.setFloatUniform("LinearMidOffset", linearMidOffset);
            shader.setFloatUniform("center", center);
            shader.setFloatUniform("ovalGradientColor", ovalGradientColor);
            shader.setFloatUniform("ovalMidOffset1", ovalMidOffset1);
            shader.setFloatUniform("ovalMidOffset2", ovalMidOffset2);
            shader.setFloatUniform("cornerRadius", cornerRadius);
            shader.setFloatUniform("strokeColor1", islandStrokeColor1);
            shader.setFloatUniform("strokeColor2", islandStrokeColor2);
            shader.setFloatUniform("uAlpha", 0f);
        } else if (islandEffectType == 2) {
            shader.setFloatUniform("size", size);
            shader.setFloatUniform("ovalColor1", ovalColor1);
            shader.setFloatUniform("ovalColor2", ovalColor2);
            shader.setIntUniform("enableOval", enableOval);
            shader.setFloatUniform("cornerRadius", cornerRadius);
            shader.setFloatUniform("strokeWidth", strokeWidth);
            shader.setFloatUniform("strokeColor1", strokeColor1);
            shader.setFloatUniform("strokeColor2", strokeColor2);
            shader.setFloatUniform("shadowColor", shadowColor);
            shader.setFloatUniform("glowIntensity", glowIntensity);
            shader.setFloatUniform("glowRadius", glowRadius);
            shader.setIntUniform("enableRect", enableRect);
            shader.setFloatUniform("uAlpha", 0f);
            shader.setIntUniform("playMode", playMode);
            // These progress uniforms are derived from the recorded animationProgress, so they
            // match the last appear, sos or play-scene value.
            shader.setFloatUniform("progress", PROGRESS_EASE_OUT.getInterpolation(animationProgress));
            shader.setFloatUniform("progress2", PROGRESS2_CURVE.getInterpolation(animationProgress));
            shader.setFloatUniform("progress3", PROGRESS3_CURVE.getInterpolation(animationProgress));
            // The edge input is animationProgress times 1.25 and the mid input is
            // animationProgress times 2.0408163; at 0.4 these are 0.5 and about 0.82.
            float edgeLightFactor = 1.25f;
            float edgeLightAlpha = EDGE_LIGHT_CURVE.getInterpolation(animationProgress * edgeLightFactor);
            shader.setFloatUniform("edgeLightAlpha", edgeLightAlpha);
            float midLightFactor = 2.0408163f;
            float midLightAlpha = MID_LIGHT_CURVE.getInterpolation(animationProgress * midLightFactor);
            shader.setFloatUniform("midLightAlpha", midLightAlpha);
        }
        // isG2Style follows the node's reflection flag, and it is 0 when there is no node.
        if (effectNode != null) {
            if (effectNode.isUseReflection()) {
                shader.setIntUniform("isG2Style", 1);
            } else {
                shader.setIntUniform("isG2Style", 0);
            }
        } else {
            shader.setIntUniform("isG2Style", 0);
        }
    }

    public void resetAnimationProgress() {
        this.animationProgress = 0f;
    }

    /**
     * Plain fade: progress p sets animationProgress and uAlpha to p and paint alpha to
     * (int)(p*255), so 0.5 gives 127; for type 2 it also leaves play mode.
     */
    public final void doAppearAnimation(float progress) {
        Logger17.debug(TAG, "doAppearAnimation effectId: " + effectId + "; t = " + progress + ", size, width: " + size[0] + ", height: " + size[1] + "; appearAnimation:" + appearAnimator.hashCode());
        if (progress == 0) return;
        setPlayMode(false);
        animationProgress = progress;
        paint.setAlpha((int) (progress * 255));
        shader.setFloatUniform("uAlpha", progress);
    }

    /**
     * Same fade as appear but leaves play mode alone; the recorded value becomes the starting
     * point for a later hide or pause fade.
     */
    public final void doSosAnimation(float progress) {
        Logger17.debug(TAG, "doSosAnimation effectId: " + effectId + "; t = " + progress + "; appearAnimation:" + sosAnimator.hashCode());
        if (progress == 0) return;
        animationProgress = progress;
        paint.setAlpha((int) (progress * 255));
        shader.setFloatUniform("uAlpha", progress);
    }

    /**
     * Keeps the paint fully opaque and leaves uAlpha as it was. Only type 2 in play mode updates
     * the progress uniforms, clamping the scaled light inputs: progress 0.8 gives edge input 1.0,
     * and progress 0.6 gives mid input about 1.22, clamped to 1.
     */
    public final void doPlaySceneAnimation(float progress) {
        Logger17.debug(TAG, "doPlaySceneAnimation effectId: " + effectId + "; t = " + progress + "; doPlaySceneAnimation:" + playSceneAnimator.hashCode());
        if (progress == 0) return;
        animationProgress = progress;
        paint.setAlpha(255);
        if (islandEffectType == 2 && playMode == 1) {
            shader.setFloatUniform("progress", PROGRESS_EASE_OUT.getInterpolation(progress));
            shader.setFloatUniform("progress2", PROGRESS2_CURVE.getInterpolation(progress));
            shader.setFloatUniform("progress3", PROGRESS3_CURVE.getInterpolation(progress));
            float edgeLightFactor = 1.25f;
            float edgeLightAlpha = EDGE_LIGHT_CURVE.getInterpolation(MathUtils.clamp(progress * edgeLightFactor, 0.0f, 1.0f));
            shader.setFloatUniform("edgeLightAlpha", edgeLightAlpha);
            float midLightFactor = 2.0408163f;
            float midLightAlpha = MID_LIGHT_CURVE.getInterpolation(MathUtils.clamp(progress * midLightFactor, 0.0f, 1.0f));
            shader.setFloatUniform("midLightAlpha", midLightAlpha);
        }
    }

    /**
     * A NaN progress is taken as the end signal: the end listener runs and nothing else is
     * written.
     */
    public final void doPauseSceneAnimation(float progress) {
        Logger17.debug(TAG, effectId + "doPauseSceneAnimation value = " + progress + " mLastAppearAnimationValue= " + animationProgress + " animation:" + pauseSceneAnimator.hashCode());
        if (Float.isNaN(progress)) {
            Logger17.info(TAG, effectId + "doPauseSceneAnimation end");
            if (pauseSceneEndListener != null) pauseSceneEndListener.onEnd();
            return;
        }
        if (animationProgress == 0f || Float.isNaN(animationProgress)) {
            paint.setAlpha(0);
            shader.setFloatUniform("uAlpha", 0f);
        }
        // Fades from the recorded progress: animationProgress 0.8 at pause progress 0.25 gives
        // uAlpha 0.6 and paint alpha 153.
        paint.setAlpha((int) (animationProgress * (1f - progress) * 255));
        shader.setFloatUniform("uAlpha", animationProgress * (1f - progress));
        // The progress uniforms stay frozen at the recorded animationProgress while only the alpha
        // fades.
        if (islandEffectType == 2 && playMode == 1) {
            shader.setFloatUniform("progress", PROGRESS_EASE_OUT.getInterpolation(animationProgress));
            shader.setFloatUniform("progress2", PROGRESS2_CURVE.getInterpolation(animationProgress));
            shader.setFloatUniform("progress3", PROGRESS3_CURVE.getInterpolation(animationProgress));
            float edgeLightFactor = 1.25f;
            float edgeLightAlpha = EDGE_LIGHT_CURVE.getInterpolation(MathUtils.clamp(animationProgress * edgeLightFactor, 0.0f, 1.0f));
            shader.setFloatUniform("edgeLightAlpha", edgeLightAlpha);
            float midLightFactor = 2.0408163f;
            float midLightAlpha = MID_LIGHT_CURVE.getInterpolation(MathUtils.clamp(animationProgress * midLightFactor, 0.0f, 1.0f));
            shader.setFloatUniform("midLightAlpha", midLightAlpha);
        }
    }

    /**
     * Like pause-scene, a NaN progress ends the run. Otherwise it leaves play mode and fades from
     * animationProgress: 0.6 at progress 0.5 gives uAlpha 0.3 and alpha 76.
     */
    public final void doHideAnimation(float progress) {
        Logger17.debug(TAG, effectId + "doHideAnimation value = " + progress + " mLastAppearAnimationValue= " + animationProgress + " animation:" + hideAnimator.hashCode());
        if (Float.isNaN(progress)) {
            Logger17.info(TAG, effectId + "doHideAnimation end");
            if (hideEndListener != null) hideEndListener.onEnd();
            return;
        }
        setPlayMode(false);
        paint.setAlpha((int) (animationProgress * (1f - progress) * 255));
        shader.setFloatUniform("uAlpha", animationProgress * (1f - progress));
    }

    /**
     * x and y name the desired centre and the node receives the top-left corner; x = 100 with
     * width 40 gives 80.
     */
    public void setPosition(float x, float y) {
        float width = size[0];
        float height = size[1];
        centerX = x - width / 2.0f;
        centerY = y - height / 2.0f;
        if (effectNode != null) {
            effectNode.setPosition(centerX, centerY);
        }
    }

    /**
     * Both radii go to the node, but only the first is kept in the field and sent to the shader.
     */
    public void setCornerRadius(float radius, float radius2) {
        this.cornerRadius = radius;
        if (effectNode != null) {
            effectNode.setRadii(radius, radius2);
        }
        if (shader != null) {
            shader.setFloatUniform("cornerRadius", cornerRadius);
        }
    }

    /**
     * Keeps the passed array itself, so later changes the caller makes to it also change size.
     */
    public void setSize(float[] sizes) {
        Logger17.debug(TAG, "setSize: width: " + sizes[0] + ", height: " + sizes[1]);
        this.size = sizes;
        if (effectNode != null) {
            effectNode.setSize(sizes[0], sizes[1]);
        }
        if (shader != null) {
            shader.setFloatUniform("size", sizes);
        }
    }

    public RenderTree.DrawNode getEffectNode() {
        return effectNode;
    }

    public ValueAnimation getAppearAnimator() {
        return appearAnimator;
    }

    /**
     * A partial appear shortens the hide run in proportion: duration 400 at animationProgress 0.5
     * sets endValue to 200, and intValue truncates 400 × 0.33 to 132. At exactly 0 or 1 the end
     * value is left as it was.
     */
    public ValueAnimation getHideAnimator() {
        if (animationProgress < 1f && animationProgress > 0f) {
            hideAnimator.endValue = BigDecimal.valueOf(duration).multiply(BigDecimal.valueOf(animationProgress)).intValue();
        }
        return hideAnimator;
    }

    /**
     * Applies the same proportional shortening from duration to the pause-scene animator.
     */
    public ValueAnimation getPauseSceneAnimator() {
        if (animationProgress < 1f && animationProgress > 0f && pauseSceneAnimator != null) {
            pauseSceneAnimator.endValue = BigDecimal.valueOf(duration).multiply(BigDecimal.valueOf(animationProgress)).intValue();
        }
        return pauseSceneAnimator;
    }

    public ValueAnimation getPlaySceneAnimator() {
        return playSceneAnimator;
    }

    public final RuntimeShader createSmallIslandShader() {
        String shaderSource = FileUtils6.readRawText(context, R.raw.small_island_diffuse_light);
        return new RuntimeShader(shaderSource);
    }

    public ValueAnimation getSosAnimator() {
        return sosAnimator;
    }

    /**
     * Layout defaults for the type 2 shader; its colors come separately from setStyle2Colors.
     */
    public final void initStyle2Params() {
        strokeWidth = 2.4f;
        glowIntensity = 0.7f;
        glowRadius = 14.0f;
        enableOval = 1;
        enableRect = 1;
        playMode = 0;
    }

    /**
     * Gradient layout defaults for type 1; the gradient colors come from setIslandColors.
     */
    public final void initStyle1Params() {
        linearMidOffset = 0.36f;
        center = new float[]{0.5f, 0.23f};
        ovalGradientColor = new float[]{0f, 0f, 0f, 1.0f};
        ovalMidOffset1 = 0.28f;
        ovalMidOffset2 = 0.34f;
    }

    public int getPaintAlpha() {
        return paint.getAlpha();
    }

    public int getIslandEffectType() {
        return islandEffectType;
    }

    /**
     * Keeps the node flag and the shader uniform in step. Before prepareShader only the node
     * changes, and updateIslandShaderParams later reads the flag back from the node.
     */
    public void setG2Style(boolean useReflection) {
        Logger17.debug(TAG, "setG2Style: " + useReflection);
        if (effectNode != null) {
            effectNode.setUseReflection(useReflection);
        }
        if (shader != null) {
            if (useReflection) {
                shader.setIntUniform("isG2Style", 1);
            } else {
                shader.setIntUniform("isG2Style", 0);
            }
        }
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Like setIslandColors, this only writes fields, so call it before prepareShader.
     */
    public void setStyle2Colors(int ovalColor1, int ovalColor2, int strokeColor1, int strokeColor2, int shadowColor) {
        this.ovalColor1 = ColorUtils6.toFloatArray(ovalColor1);
        this.ovalColor2 = ColorUtils6.toFloatArray(ovalColor2);
        this.strokeColor1 = ColorUtils6.toFloatArray(strokeColor1);
        this.strokeColor2 = ColorUtils6.toFloatArray(strokeColor2);
        this.shadowColor = ColorUtils6.toFloatArray(shadowColor);
    }

    public void setSosEndListener(OnEndListener listener) {
        this.sosEndListener = listener;
    }

    public int getEffectId() {
        return effectId;
    }

    /**
     * For type 1 the flag only cuts hide to 300. For type 2 it switches both animators to linear,
     * starts appear at 50 and ends hide at 150. Other types are untouched, and a later setDuration
     * overwrites these end values.
     */
    public void initAnimationParams2(int islandEffectType, boolean isUseV3CountDownParams) {
        Logger17.debug(TAG, "initAnimationParams() called with: islandEffectType = [" + islandEffectType + "], isSwitch = [" + isUseV3CountDownParams + "]");
        if (islandEffectType == 1) {
            appearAnimator.interpolator = LINEAR_INTERPOLATOR;
            hideAnimator.interpolator = LINEAR_INTERPOLATOR;
            if (!isUseV3CountDownParams) {
                appearAnimator.endValue = 400;
                hideAnimator.endValue = 400;
            } else {
                appearAnimator.endValue = 400;
                hideAnimator.endValue = 300;
            }
        } else if (islandEffectType == 2) {
            if (!isUseV3CountDownParams) {
                appearAnimator.interpolator = PROGRESS_EASE_IN;
                hideAnimator.interpolator = PROGRESS_EASE_IN;
            } else {
                appearAnimator.interpolator = LINEAR_INTERPOLATOR;
                hideAnimator.interpolator = LINEAR_INTERPOLATOR;
            }
            if (!isUseV3CountDownParams) {
                appearAnimator.endValue = 400;
                hideAnimator.endValue = 400;
            } else {
                appearAnimator.endValue = 400;
                appearAnimator.startValue = 50;
                hideAnimator.endValue = 150;
            }
        }
    }

    public void setAppearEndListener(OnEndListener appearEndListener) {
        this.appearEndListener = appearEndListener;
    }

    /**
     * Does nothing unless the type is 2 and a shader exists; in that case the playMode field also
     * stays as it was.
     */
    public void setPlayMode(boolean isPlayMode) {
        if (islandEffectType != 2) return;
        if (shader != null) {
            playMode = isPlayMode ? 1 : 0;
            shader.setIntUniform("playMode", playMode);
        }
    }

    public void setSizeChangeEnabled(boolean sizeChangeEnabled) {
        this.sizeChangeEnabled = sizeChangeEnabled;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public void setPauseSceneEndListener(OnEndListener endListener) {
        this.pauseSceneEndListener = endListener;
    }

    public void setPlaySceneEndListener(OnEndListener endListener) {
        this.playSceneEndListener = endListener;
    }

    /**
     * Passes 1 for type 2 and 2 for any other type as the first setRepeat argument, with repeatNum
     * unchanged.
     */
    public void startSosAnimation(int repeatNum) {
        if (islandEffectType == 2) {
            sosAnimator.setRepeat(1, repeatNum);
        } else {
            sosAnimator.setRepeat(2, repeatNum);
        }
    }

    /**
     * Resets both end values, dropping those set by initAnimationParams2 or by proportional
     * shortening; a zero duration makes the paint opaque at once.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        hideAnimator.endValue = this.duration;
        appearAnimator.endValue = this.duration;
        if (this.duration == 0) {
            paint.setAlpha(255);
        }
    }

    /**
     * Replaces any earlier shader, so its uniforms are rebuilt from the fields. For other types
     * the shader stays null, updateIslandShaderParams returns early, and the paint gets no shader;
     * alpha starts at 0 in every case.
     */
    public void prepareShader() {
        if (islandEffectType == 1) {
            shader = createSmallIslandShader();
        } else if (islandEffectType == 2) {
            shader = createBigIslandShader();
        }
        updateIslandShaderParams(islandEffectType);
        paint.setShader(shader);
        paint.setAlpha(0);
    }

    public void setHideEndListener(OnEndListener listener) {
        this.hideEndListener = listener;
    }

    public interface OnEndListener {
        void onEnd();
    }
}
