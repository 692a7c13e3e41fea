/*
 * Draws coloured ambient-light layers around a seekbar's progress track and thumb, on top of what
 * the base seekbar provides. The constructor reads dimensions and colours, probes device support
 * with initEffectSupport, then builds the effect drawables through initColorEffect; configuration
 * and visibility changes rebuild them through reinitEffect. Touch events start a press or release
 * animator whose every frame calls refreshEffectLayers, which recomputes progress, thumb and
 * inner-stroke geometry. onDraw optionally clips out a blurred thumb-material circle, then paints
 * the layers in an order that depends on track height versus thumb size. isSupportShowEffectColor
 * gates most paths, so when it is false the effect drawables are not created and effect drawing
 * and touch handling are skipped.
 */
package com.torviria.widget.vgearseekbar;

import com.baidu.ViewIdUtil;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.PathInterpolator;

import com.baidu.SeekbarDrawableUtil;
import com.baidu.ReflectUtils2;
import com.baidu.BlurUtils;
import com.baidu.DrawableWrapper2;
import com.baidu.VLightEffectUtils;
import com.baidu.TorviRiaLog;
import com.baidu.TorviRiaSeekbarColors;
import com.baidu.SeekbarResIds;
import com.baidu.NightModeUtils2;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;

/**
 * Subclasses supply drawSeekbarThumb and drawSeekbarProgressbar; this class decides when they run
 * relative to the effect layers.
 */
public abstract class VSeekbarColorEffect extends VBaseSeekbar {
    /**
     * Log tag shared by the debug and error logs in this class.
     */
    private static final String VSEEKBARCOLOREFFECT_TAG = "VSeekbarColorEffect_6.0.2.3";
    /**
     * Both animators are created lazily on first use and reused; each start clears and re-adds its
     * listeners so they do not stack.
     */
    public ValueAnimator releaseAnimator;
    public ValueAnimator pressAnimator;
    /**
     * Set by initEffectSupport; selects the dark gradient stops there and the colour-adjust value
     * passed in initBlurMaterial.
     */
    public boolean isDarkMode;
    /**
     * Blur radii and offsets below are read once in the constructor and are final, so a
     * configuration change does not reread them.
     */
    public final float effectBlurRadius;
    public final float thumbEffectBlurRadius;
    public final float thumbActiveEffectBlurRadius;
    public final int effectOffsetY;
    public final int effectOffsetX;
    public final int thumbEffectOffsetY;
    public final int thumbEffectOffsetX;
    public final int thumbActiveEffectOffsetY;
    public final int thumbActiveEffectOffsetX;
    /**
     * A move further than this from downX starts the press animation.
     */
    public final int touchSlop;
    /**
     * progressLayerId is the view id and thumbLayerId twice it; both key layers inside the effect
     * drawables and are captured at construction, so a later setId does not change them.
     */
    public final int progressLayerId;
    public final int thumbLayerId;
    /**
     * Both entries are set to the single progress or thumb colour by updateEffectColor; a first
     * entry of 0 makes isProgressColorEmpty or isThumbColorEmpty true and suppresses that layer.
     */
    public final int[] progressColors = {0, 0};
    public final int[] thumbColors = {0, 0};
    /**
     * Light-mode defaults; initEffectSupport swaps in dark values and restores these, leaving
     * thumbColorStops[0] at 1.0 in both modes.
     */
    public final float[] progressColorStops = {0.4f, 0.34f};
    public final float[] thumbColorStops = {1.0f, 0.65f};
    public final float[] thumbActiveColorStops = {0.7f, 0.3f};
    public final float[] gradientPositions = {0.0f, 1.0f};
    public DrawableWrapper2 progressEffectDrawable;
    public DrawableWrapper2 thumbEffectDrawable;
    /**
     * Allocated by initProgressEffect, which must have run before updateEffectCenter writes into
     * them.
     */
    public PointF lastEffectCenter;
    public PointF effectCenter;
    /**
     * True from the start of a press until up or cancel; while true startPressAnimation returns
     * without restarting.
     */
    public boolean isPressing;
    public int innerStrokeWidth;
    /**
     * Nine colours built by initInnerStrokeColors, paired with the weights in innerStrokeMatrix.
     */
    public int[] innerStrokeColors;
    public DrawableWrapper2 innerStrokeDrawable;
    /**
     * supportVibrancy needs both system blur and ambient light; all three flags stay false when
     * initEffectSupport returns early.
     */
    public boolean supportVibrancy;
    public boolean supportAmbientLight;
    public boolean materialEnabled;
    /**
     * Paint and clip path are created lazily by initBlurMaterial once the material is enabled.
     */
    public Paint thumbMaterialPaint;
    public Path thumbClipPath;
    public boolean needThumbMaterial;
    public boolean showEffectColor;
    public boolean showBorderLight;
    /**
     * Starts as nine zeros and is replaced by the result of buildCumulativeWeights in
     * updateInnerStrokeGeometry.
     */
    public float[] innerStrokeMatrix;
    public boolean thumbEffectVisible;
    /**
     * True after a move event and false again on up or cancel; switches the thumb glow to its
     * active offset, radius, blur and stops when progress is hidden.
     */
    public boolean isTouching;
    /**
     * Kept so onConfigurationChanged can tell whether the ui mode (such as night mode) actually
     * changed.
     */
    public int lastUiMode;
    public boolean supportMaterialEffect;
    /**
     * False means the next onDraw first resets the canvas night mode and then sets this true.
     */
    public boolean needInitEffect;
    /**
     * Decided by updateInnerStrokeGeometry from the current width; drawInnerStrokeDrawable draws
     * nothing while false.
     */
    public boolean showInnerStroke;
    /** The x of the last down event (view coordinates). */
    public float downX;
    /** How far the thumb moves back while the bar is stretched at an edge. */
    public float stretchOffset;
    /** Turns the colour effects off whatever the style says. */
    public boolean effectDisabled;
    /** Whether the style asks for effect colours and the effect layers. */
    public boolean colorStyleEnabled = true;
    /**
     * isSupportShowEffectColor returns false if either of these two style flags is false.
     */
    public boolean effectStyleEnabled = true;

    /**
     * The shorter constructors delegate with null attributes and zero style values down to the
     * four-argument one.
     */
    public VSeekbarColorEffect(Context context) {
        this(context, null);
    }

    public VSeekbarColorEffect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSeekbarColorEffect(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VSeekbarColorEffect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // appContext, used throughout, is an inherited field and is read only after super returns.
        super(context, attrs, defStyleAttr, defStyleRes);
        this.isPressing = false;
        this.supportVibrancy = false;
        this.supportAmbientLight = false;
        this.materialEnabled = false;
        this.needThumbMaterial = false;
        this.showEffectColor = true;
        this.showBorderLight = true;
        this.innerStrokeMatrix = new float[9];
        this.thumbEffectVisible = true;
        this.isTouching = false;
        this.supportMaterialEffect = false;
        this.needInitEffect = false;
        this.showInnerStroke = false;
        // Loaded before the dimensions; returns early if appContext is null, leaving
        // innerStrokeColors null.
        initInnerStrokeColors();
        this.innerStrokeWidth = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_border_inner_stroke_width);
        this.effectBlurRadius = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_effect_blur_radius);
        this.thumbEffectBlurRadius = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_thumb_effect_blur_radius);
        this.thumbActiveEffectBlurRadius = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_thumb_active_effect_blur_radius);
        this.effectOffsetY = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_effect_offset_y);
        this.effectOffsetX = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_effect_offset_x);
        this.thumbEffectOffsetY = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_thumb_effect_offset_y);
        this.thumbEffectOffsetX = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_thumb_effect_offset_x);
        this.thumbActiveEffectOffsetY = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_thumb_active_effect_offset_y);
        this.thumbActiveEffectOffsetX = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.torviria_seekbar_thumb_active_effect_offset_x);
        this.touchSlop = ViewConfiguration.get(this.appContext).getScaledTouchSlop();
        // Recorded so a later uiMode change can be detected.
        this.lastUiMode = this.appContext.getResources().getConfiguration().uiMode;
        // Must run before initColorEffect, because isSupportShowEffectColor and
        // isSupportShowThumbMaterial read the flags it sets.
        initEffectSupport();
        this.progressLayerId = getId();
        this.thumbLayerId = getId() + getId();
        TorviRiaLog.logDebug(VSEEKBARCOLOREFFECT_TAG, " VSeekbarColorEffect isSupportAmbientLight:" + this.supportAmbientLight + " isSupportVibrancy:" + this.supportVibrancy);
        // Last step, so the drawables see the final support flags, layer ids and dimensions.
        initColorEffect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs once after construction, a configuration change or becoming visible, passing 0 to
        // the reflection helper before any effect is drawn.
        if (!this.needInitEffect) {
            ReflectionUtils.setCanvasNightMode(canvas, 0);
            this.needInitEffect = true;
        }
        // The base drawing only runs when effects are off and the old style is chosen; otherwise
        // the subclass draw methods called from drawEffectDrawable paint the bar.
        if (!isSupportShowEffectColor() && isUseOldDrawStyle()) {
            super.onDraw(canvas);
        }
        drawEffectWithThumbClip(canvas);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.needInitEffect = false;
        // Compared before onUiModeChanged updates lastUiMode; reversing the two calls would make
        // this test false and stale stroke colours would remain.
        if (this.lastUiMode != newConfig.uiMode) {
            initInnerStrokeColors();
        }
        // Re-probes support and rebuilds missing drawables, since dark mode changes the gradient
        // stops.
        reinitEffect();
        onUiModeChanged(newConfig);
    }

    /**
     * A null configuration is ignored; on a real uiMode change the thumb material is set up again
     * with the new dark-mode value.
     */
    public final void onUiModeChanged(Configuration newConfig) {
        if (newConfig != null && this.lastUiMode != newConfig.uiMode) {
            this.lastUiMode = newConfig.uiMode;
            if (isSupportShowThumbMaterial()) {
                initBlurMaterial();
            }
        }
    }

    /**
     * Order matters: support flags first, then drawable creation (skipped for drawables that
     * already exist), then the colours pushed into them.
     */
    public final void reinitEffect() {
        initEffectSupport();
        initThumbEffect();
        initProgressEffect();
        updateEffectColor();
    }

    /**
     * Colours are read fresh on each call, so a night-mode switch picks up new resource values;
     * bright and dark sides are repeated to fill the nine slots matched by the stroke weights.
     */
    public final void initInnerStrokeColors() {
        if (this.appContext == null) {
            return;
        }
        int bright1 = ViewIdUtil.getColor2(this.appContext, TorviRiaSeekbarColors.torviria_seekbar_border_inner_stroke_color_bright_side1);
        int bright2 = ViewIdUtil.getColor2(this.appContext, TorviRiaSeekbarColors.torviria_seekbar_border_inner_stroke_color_bright_side2);
        int bright3 = ViewIdUtil.getColor2(this.appContext, TorviRiaSeekbarColors.torviria_seekbar_border_inner_stroke_color_bright_side3);
        int dark1 = ViewIdUtil.getColor2(this.appContext, TorviRiaSeekbarColors.torviria_seekbar_border_inner_stroke_color_dark_side1);
        int dark2 = ViewIdUtil.getColor2(this.appContext, TorviRiaSeekbarColors.torviria_seekbar_border_inner_stroke_color_dark_side2);
        int dark3 = ViewIdUtil.getColor2(this.appContext, TorviRiaSeekbarColors.torviria_seekbar_border_inner_stroke_color_dark_side3);
        this.innerStrokeColors = new int[]{bright1, bright2, bright2, bright3, dark1, dark1, dark2, dark2, dark3};
    }

    public final void initEffectSupport() {
        // On early return the earlier flags and stops are kept; during construction they are all
        // false, so effects stay off.
        if (this.appContext == null || !SeekbarDrawableUtil.isAtLeast6OrAbove15(this.appContext)) {
            return;
        }
        this.isDarkMode = NightModeUtils2.isNightMode(this.appContext);
        this.supportMaterialEffect = VLightEffectUtils.isLightEffectSupported();
        this.supportAmbientLight = VLightEffectUtils.isLightEffectAvailable(this.appContext);
        this.supportVibrancy = BlurUtils.isSystemBlurSupported(this.appContext) && this.supportAmbientLight;
        // Dark mode raises every stop except thumbColorStops[0], for example progress stops
        // 0.5/0.44 instead of 0.4/0.34; the light branch writes the defaults back so switching
        // modes in either direction works.
        if (this.isDarkMode) {
            this.progressColorStops[0] = 0.5f;
            this.progressColorStops[1] = 0.44f;
            this.thumbColorStops[1] = 0.85f;
            this.thumbActiveColorStops[0] = 0.8f;
            this.thumbActiveColorStops[1] = 0.5f;
            return;
        }
        this.progressColorStops[0] = 0.4f;
        this.progressColorStops[1] = 0.34f;
        this.thumbColorStops[1] = 0.65f;
        this.thumbActiveColorStops[0] = 0.7f;
        this.thumbActiveColorStops[1] = 0.3f;
    }

    /**
     * True only when appContext exists, effects are not disabled, no custom progress drawable is
     * in use in progress-drawable mode, both style flags are set, the version check passes,
     * ambient light and material effect are supported and showEffectColor is on; any single
     * failure gives false.
     */
    @Override
    public boolean isSupportShowEffectColor() {
        return (this.appContext == null || this.effectDisabled || ((this.progressDrawableMode && this.customProgressDrawable != null) || !this.colorStyleEnabled || !this.effectStyleEnabled || !SeekbarDrawableUtil.isAtLeast6OrAbove15(this.appContext) || !this.supportAmbientLight || !this.showEffectColor || !this.supportMaterialEffect)) ? false : true;
    }

    /**
     * Material first, then thumb and progress drawables; the latter two return early when effects
     * are unsupported.
     */
    @Override
    public void initColorEffect() {
        initBlurMaterial();
        initThumbEffect();
        initProgressEffect();
    }

    /**
     * After the base moves the thumb for stretching, geometry is recomputed so the glows follow
     * it.
     */
    @Override
    public void setStretchThumbPos(int maxPos, Drawable thumbDrawable, float scale, int stretchWidth) {
        super.setStretchThumbPos(maxPos, thumbDrawable, scale, stretchWidth);
        refreshEffectLayers();
    }

    /**
     * Uses reflection on this view; a thrown exception or a null result (which throws on unboxing
     * inside the try) counts as failure and leaves materialEnabled false.
     */
    public void initBlurMaterial() {
        if (!isSupportShowThumbMaterial()) {
            return;
        }
        try {
            this.materialEnabled = ((Boolean) ReflectUtils2.invokeMethodAuto(this, "setMaterial", 0, 3)).booleanValue();
        } catch (Exception e) {
            this.materialEnabled = false;
        }
        if (!this.materialEnabled) {
            return;
        }
        // Paint flag 1 is Paint.ANTI_ALIAS_FLAG; the paint and path are reused across calls and
        // only the colour is refreshed.
        if (this.thumbMaterialPaint == null) {
            this.thumbMaterialPaint = new Paint(1);
            this.thumbMaterialPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.thumbMaterialPaint.setStrokeWidth(ViewIdUtil.getDimensionPixelSize2(this.appContext, SeekbarResIds.torviria_seekbar_clip_circle_stroke_width));
        }
        if (this.thumbClipPath == null) {
            this.thumbClipPath = new Path();
        }
        int thumbColor = ViewIdUtil.getColor2(this.appContext, TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_thumb_rom13_5);
        this.thumbMaterialPaint.setColor(thumbColor);
        // 0.2 in dark mode and 0.3 otherwise, passed as the fourth argument of
        // setMaterialCustomized.
        float nightModeAdjustColor = this.isDarkMode ? 0.2f : 0.3f;
        try {
            ReflectUtils2.invokeMethodAuto(this, "setVibrancyEffect", 0, 1);
            ReflectUtils2.invokeMethodAuto(this, "setMaterialCustomized", Float.valueOf(0.1f), Float.valueOf(0.0f), Integer.valueOf(thumbColor), Float.valueOf(nightModeAdjustColor), 0, 0, Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0);
            ReflectUtils2.invokeMethodAuto(this, "setVibrancyEffectOptLevel", 4);
        } catch (Exception exp) {
            clearThumbMaterial();
            this.materialEnabled = false;
            TorviRiaLog.logError(VSEEKBARCOLOREFFECT_TAG, " initBlurMaterial fail");
        }
        TorviRiaLog.logDebug(VSEEKBARCOLOREFFECT_TAG, "是否支持材质模糊 isSupport = " + this.materialEnabled);
    }

    /**
     * Requires the caller's request plus vibrancy, material support and the version check.
     */
    public boolean isSupportShowThumbMaterial() {
        return this.needThumbMaterial && this.supportVibrancy && this.supportMaterialEffect && SeekbarDrawableUtil.isAtLeast6OrAbove15(this.appContext);
    }

    /**
     * Failure is only logged; callers carry on either way.
     */
    public final void clearThumbMaterial() {
        try {
            ReflectUtils2.invokeMethodAuto(this, "clearMaterial", new Object[0]);
        } catch (Exception exp) {
            TorviRiaLog.logDebug(VSEEKBARCOLOREFFECT_TAG, " clearMaterial fail");
        }
    }

    /**
     * No-op when unchanged; turning it on builds any missing drawables, while turning it off keeps
     * them but isSupportShowEffectColor then returns false so they are not drawn.
     */
    public void setShowEffectColor(boolean showEffectColor) {
        if (this.showEffectColor == showEffectColor) {
            return;
        }
        this.showEffectColor = showEffectColor;
        TorviRiaLog.logDebug(VSEEKBARCOLOREFFECT_TAG, " setShowEffectColor isShowEffectColor:" + showEffectColor);
        if (showEffectColor) {
            initColorEffect();
        }
    }

    /**
     * Turning it off makes initBlurMaterial return early, but drawing then skips the material
     * because isSupportShowThumbMaterial is false.
     */
    public void setShowThumbMaterial(boolean needThumbMaterial) {
        if (this.needThumbMaterial == needThumbMaterial) {
            return;
        }
        this.needThumbMaterial = needThumbMaterial;
        TorviRiaLog.logDebug(VSEEKBARCOLOREFFECT_TAG, " setNeedThumbMaterial isSupportVibrancy:" + this.supportVibrancy);
        initBlurMaterial();
    }

    /**
     * Takes effect at the next updateInnerStrokeGeometry and draw; nothing is invalidated here.
     */
    public void setShowBorderLight(boolean showBorderLight) {
        this.showBorderLight = showBorderLight;
    }

    /**
     * Builds the thumb glow only once; later calls return while it exists and updateThumbGeometry
     * moves it instead.
     */
    public final void initThumbEffect() {
        if (!isSupportShowEffectColor() || this.thumbEffectDrawable != null) {
            return;
        }
        setLayerType();
        float thumbAmbientLightCenterX = getPaddingStart() + getCurrentWidth(true) + this.thumbEffectOffsetX;
        float thumbAmbientLightCenterY = (getHeight() / 2.0f) + getThumbEffectOffsetY(true);
        // Radius is 80% of half the thumb, e.g. thumbSize 40 gives 16.
        float thumbAmbientLightRadius = (this.thumbSize / 2.0f) * 0.8f;
        DrawableWrapper2 thumbEffect = DrawableWrapper2.of(this, 0);
        thumbEffect.reset();
        thumbEffect.setGradient(this.thumbLayerId, this.thumbSize, this.thumbSize, thumbAmbientLightRadius, thumbAmbientLightCenterX, thumbAmbientLightCenterY);
        thumbEffect.setGradientColors(this.thumbLayerId, this.thumbColors, this.thumbColorStops, this.gradientPositions);
        thumbEffect.setWidth(this.thumbLayerId, this.thumbEffectBlurRadius);
        thumbEffect.setAnimated(false, 1);
        thumbEffect.setStrokeColor(this.thumbLayerId);
        this.thumbEffectDrawable = thumbEffect;
    }

    /**
     * Gives the thumb glow's vertical offset: the resting offset for initial setup, the active
     * offset while touching a bar that hides progress, and otherwise the resting offset for the
     * non-zero thumbSize that updateThumbGeometry guarantees.
     */
    public final float getThumbEffectOffsetY(boolean initThumbEffect) {
        if (initThumbEffect) {
            return this.thumbEffectOffsetY;
        }
        if (!isShowProgress() && this.isTouching) {
            return this.thumbActiveEffectOffsetY;
        }
        return ((float) this.thumbSize / this.thumbSize) * this.thumbEffectOffsetY;
    }

    /**
     * The progress and inner-stroke drawables are created once, but the effect centres are
     * reallocated at (0,0) on every call, including each reinitEffect.
     */
    public final void initProgressEffect() {
        if (!isSupportShowEffectColor()) {
            return;
        }
        setLayerType();
        float width = getRealEffectWidth();
        float height = this.currentTrackHeight;
        if (this.progressEffectDrawable == null) {
            DrawableWrapper2 load = DrawableWrapper2.of(this, 0);
            load.reset();
            int layerId = this.progressLayerId;
            float halfHeight = height / 2.0f;
            int maxHeight = this.maxTrackHeight;
            // Centre sits at half the width with the vertical centre shifted by effectOffsetY; the
            // corner values are half the maximum track height.
            load.setPath(layerId, width, height, width / 2.0f, halfHeight + this.effectOffsetY, width / 2.0f, halfHeight, maxHeight / 2.0f, maxHeight / 2.0f);
            load.setGradientColors(this.progressLayerId, this.progressColors, this.progressColorStops, this.gradientPositions);
            load.setWidth(this.progressLayerId, this.effectBlurRadius);
            load.setAnimated(false, 1);
            load.setPadding(this.progressLayerId, 300);
            this.progressEffectDrawable = load;
        }
        this.lastEffectCenter = new PointF();
        this.effectCenter = new PointF();
        if (this.innerStrokeDrawable == null) {
            // Built with mode 1, unlike the glows which use 0; started right away, and
            // setInnerStrokeRunning later stops or restarts it.
            DrawableWrapper2 innerStroke = DrawableWrapper2.of(this, 1);
            innerStroke.clearAll();
            innerStroke.setInsets(2, 1, 0, 0);
            innerStroke.setRadius(this.innerStrokeWidth);
            innerStroke.setFilled(true);
            innerStroke.start();
            this.innerStrokeDrawable = innerStroke;
        }
    }

    /**
     * Clamps negatives to 0; while stretching getCurrentWidth(false) already returns 0.
     */
    private int getRealEffectWidth() {
        int width = getCurrentWidth(false);
        return Math.max(width, 0);
    }

    /**
     * Interpolates the offset linearly with track height, e.g. min 4, max 12, current 8 gives half
     * of effectOffsetY.
     */
    private float getProgressEffectOffsetY() {
        return ((float) (this.currentTrackHeight - this.minTrackHeight) / (this.maxTrackHeight - this.minTrackHeight)) * this.effectOffsetY;
    }

    /**
     * Returns without touching showInnerStroke when border light is off, so its earlier value is
     * kept.
     */
    public final void updateInnerStrokeGeometry() {
        if (!this.showBorderLight) {
            return;
        }
        // Stroke spans the effect width plus half the thumb, and shows only beyond one thumb size:
        // with thumbSize 40, an effect width of 15 gives 35 and hides it, 30 gives 50 and shows
        // it.
        int width = (getRealEffectWidth() + (this.thumbSize / 2));
        int height = this.currentTrackHeight;
        if (width <= this.thumbSize) {
            this.showInnerStroke = false;
            height = 0;
            width = 0;
        } else {
            this.showInnerStroke = true;
        }
        if (!this.showInnerStroke) {
            return;
        }
        int innerSize = width;
        int innerSize2 = height;
        float innerSizeWidth = this.currentTrackHeight;
        if (this.innerStrokeDrawable != null) {
            DrawableWrapper2 innerStroke = this.innerStrokeDrawable;
            float halfSize = innerSizeWidth / 2.0f;
            // Weights are rebuilt from the new size each time and paired with the nine stroke
            // colours.
            this.innerStrokeMatrix = VLightEffectUtils.buildCumulativeWeights(innerSize, innerSize2);
            innerStroke.setStops(this.innerStrokeColors, this.innerStrokeMatrix);
            innerStroke.setScale(halfSize, halfSize);
            innerStroke.setSize(innerSize, innerSize2);
        }
    }

    /**
     * Skipped when the progress colour is empty, since that layer is not drawn then.
     */
    public final void updateProgressGeometry() {
        float phase;
        if (!this.showEffectColor) {
            return;
        }
        if (this.progressEffectDrawable != null && !isProgressColorEmpty()) {
            int currentWidth = getCurrentWidth(false);
            float ambientLightCenterX = (currentWidth / 2.0f) + this.effectOffsetX;
            // getHeight()/2 is integer division, so an odd height rounds down, e.g. 41 gives 20.
            float ambientLightCenterY = (getHeight() / 2) + getProgressEffectOffsetY();
            // Phase is 0 for an empty bar, otherwise width plus half the thumb, e.g. 200 and
            // thumbSize 40 give 220.
            if (getRealEffectWidth() == 0) {
                phase = 0.0f;
            } else {
                phase = getRealEffectWidth() + (this.thumbSize / 2.0f);
            }
            float ambientLightRadius = this.currentTrackHeight / 2.0f;
            DrawableWrapper2 progressEffect = this.progressEffectDrawable;
            progressEffect.setOffset(this.progressLayerId, ambientLightRadius, ambientLightRadius);
            progressEffect.setWidth(this.progressLayerId, this.effectBlurRadius);
            progressEffect.setRadii(this.progressLayerId, phase * 1.0f, this.currentTrackHeight * 0.8f, ambientLightCenterX, ambientLightCenterY);
        }
    }

    /**
     * Thumb geometry has two states: resting (progress shown or no touch) and active (touching a
     * bar that hides progress).
     */
    public final void updateThumbGeometry() {
        if (!this.showEffectColor) {
            return;
        }
        if (this.thumbEffectDrawable == null || this.thumbSize == 0 || isThumbColorEmpty()) {
            return;
        }
        float thumbAmbientLightWidth = this.thumbSize;
        float thumbAmbientLightCenterY = (getHeight() / 2.0f) + getThumbEffectOffsetY(false);
        // Horizontal centre follows thumbOffset from the start padding and moves back by
        // stretchOffset while the bar is stretched.
        float thumbAmbientLightCenterX = getPaddingStart() + this.thumbOffset + ((isShowProgress() || !this.isTouching) ? this.thumbEffectOffsetX : this.thumbActiveEffectOffsetX) - this.stretchOffset;
        // With thumbSize 40, radius is 16 at rest and 20 when active.
        float thumbAmbientLightRadius = (thumbAmbientLightWidth / 2.0f) * ((isShowProgress() || !this.isTouching) ? 0.8f : 1.0f);
        // Stops are swapped only for a hidden-progress bar; otherwise the stops set at creation or
        // by updateEffectDrawableColors stay.
        if (!isShowProgress()) {
            this.thumbEffectDrawable.setGradientColors(this.thumbLayerId, this.thumbColors, this.isTouching ? this.thumbActiveColorStops : this.thumbColorStops, this.gradientPositions);
        }
        DrawableWrapper2 thumbEffect = this.thumbEffectDrawable;
        thumbEffect.setWidth(this.thumbLayerId, (isShowProgress() || !this.isTouching) ? this.thumbEffectBlurRadius : this.thumbActiveEffectBlurRadius);
        thumbEffect.setShadow(this.thumbLayerId, thumbAmbientLightWidth, thumbAmbientLightWidth, thumbAmbientLightRadius, thumbAmbientLightCenterX, thumbAmbientLightCenterY);
    }

    @Override
    public void updateEffectColor() {
        if (!isSupportShowEffectColor()) {
            return;
        }
        // One colour fills both gradient slots, so the gradient varies only through the stops.
        this.progressColors[1] = this.progressColors[0] = this.progressColor;
        this.thumbColors[0] = this.thumbColors[1] = this.thumbColor;
        updateEffectDrawableColors();
    }

    /**
     * A layer whose colour is 0 keeps its previous gradient.
     */
    public final void updateEffectDrawableColors() {
        DrawableWrapper2 progressEffect = this.progressEffectDrawable;
        if (progressEffect != null && !isProgressColorEmpty()) {
            progressEffect.setGradientColors(this.progressLayerId, this.progressColors, this.progressColorStops, this.gradientPositions);
        }
        DrawableWrapper2 thumbEffect = this.thumbEffectDrawable;
        if (thumbEffect != null && !isThumbColorEmpty()) {
            thumbEffect.setGradientColors(this.thumbLayerId, this.thumbColors, this.thumbColorStops, this.gradientPositions);
        }
    }

    /**
     * While stretching, the thumb position is -stretchOffset and the track width 0; otherwise the
     * inner width plus stretch width is scaled and rounded half up, e.g. 300 wide, 20+20 padding,
     * no stretch, scale 0.5 gives 130.5, truncated to 130.
     */
    public int getCurrentWidth(boolean hasThumbState) {
        if (this.allowStretch && this.stretching) {
            return hasThumbState ? (int) -this.stretchOffset : 0;
        }
        return (int) ((((getWidth() - getPaddingStart()) - getPaddingEnd()) + getStretchWidth()) * getScale() + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed by returning true; with effects unsupported nothing else
        // happens.
        if (!isSupportShowEffectColor()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                updateEffectCenter();
                // A press starts only if the down point lies within one thumb size of the thumb,
                // e.g. paddingLeft 20, thumbOffset 100, thumbSize 40 and x 150 give |130-100| =
                // 30, which is close enough.
                int seekbarWidth = (getWidth() - getPaddingStart()) - getPaddingEnd();
                // When mirrored, the distance is measured from the right padding and the track
                // width so it matches the flipped drawing.
                if (isLayoutRtl() && this.rtlMirror) {
                    if (Math.abs((this.downX - getPaddingRight()) - seekbarWidth + this.thumbOffset) <= this.thumbSize) {
                        startPressAnimation();
                        break;
                    }
                } else if (Math.abs((this.downX - getPaddingLeft()) - this.thumbOffset) <= this.thumbSize) {
                    startPressAnimation();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Order matters: isPressing is cleared after startReleaseAnimation, so a new press
                // can start only once the release has begun.
                this.isTouching = false;
                this.thumbEffectVisible = true;
                startReleaseAnimation();
                this.isPressing = false;
                break;
            case MotionEvent.ACTION_MOVE:
                this.isTouching = true;
                updateEffectCenter();
                // startPressAnimation returns early while already pressing, so repeated moves past
                // the slop do not restart it.
                if (Math.abs(event.getX() - this.downX) > this.touchSlop) {
                    startPressAnimation();
                }
                this.thumbEffectVisible = this.thumbSize >= this.thumbSize;
                refreshEffectLayers();
                break;
        }
        return true;
    }

    /**
     * Called on every animator frame, on moves and after stretching; progress first, then thumb,
     * then inner stroke.
     */
    public final void refreshEffectLayers() {
        updateProgressGeometry();
        updateThumbGeometry();
        updateInnerStrokeGeometry();
    }

    /**
     * The current and last centres are set to the same point, half the current width by half the
     * view height.
     */
    public final void updateEffectCenter() {
        this.effectCenter.x = getCurrentWidth(false) / 2.0f;
        this.effectCenter.y = getHeight() / 2.0f;
        this.lastEffectCenter.x = this.effectCenter.x;
        this.lastEffectCenter.y = this.effectCenter.y;
    }

    public final void startPressAnimation() {
        // A running release is cancelled before the checks below, so it stops even when this press
        // then returns early.
        ValueAnimator valueAnimator = this.releaseAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.releaseAnimator.cancel();
        }
        // The press does not animate while the track and thumb animation is turned off.
        if (this.isPressing || !this.trackAndThumbAnimEnabled) {
            return;
        }
        ValueAnimator valueAnimator2 = this.pressAnimator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            return;
        }
        if (!isSupportShowEffectColor()) {
            return;
        }
        this.isPressing = true;
        if (this.pressAnimator == null) {
            // 200 ms from 0 to 1; the value itself is unused, as each frame only triggers
            // refreshEffectLayers.
            this.pressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.pressAnimator.setDuration(200L);
            this.pressAnimator.setInterpolator(new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f));
        }
        if (this.pressAnimator == null) {
            return;
        }
        this.pressAnimator.removeAllListeners();
        this.pressAnimator.removeAllUpdateListeners();
        this.pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                VSeekbarColorEffect.this.refreshEffectLayers();
            }
        });
        this.pressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Animates the progress glow and stops the inner stroke for the duration of the
                // press.
                VSeekbarColorEffect.this.setProgressEffectRunning(true);
                VSeekbarColorEffect.this.setInnerStrokeRunning(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        this.pressAnimator.start();
    }

    public final void startReleaseAnimation() {
        // A release already in progress is left alone, and any running press is cancelled first.
        ValueAnimator valueAnimator = this.releaseAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }
        ValueAnimator valueAnimator2 = this.pressAnimator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            this.pressAnimator.cancel();
        }
        if (this.releaseAnimator == null) {
            this.releaseAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.releaseAnimator.setDuration(200L);
            this.releaseAnimator.setInterpolator(new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f));
        }
        if (this.releaseAnimator == null) {
            return;
        }
        this.releaseAnimator.removeAllUpdateListeners();
        this.releaseAnimator.removeAllListeners();
        this.releaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                VSeekbarColorEffect.this.refreshEffectLayers();
            }
        });
        this.releaseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Passing false restarts the inner stroke drawable when the release begins; the
                // progress glow stops animating only when it ends.
                VSeekbarColorEffect.this.setInnerStrokeRunning(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                VSeekbarColorEffect.this.setProgressEffectRunning(false);
                VSeekbarColorEffect.this.setInnerStrokeRunning(false);
            }
        });
        this.releaseAnimator.start();
    }

    /**
     * Runs on each draw that shows the material; a reflection failure is logged and the circle is
     * still drawn.
     */
    public final void setPaintVibrancy() {
        if (isSupportShowThumbMaterial() && this.thumbMaterialPaint != null && this.materialEnabled) {
            try {
                ReflectUtils2.invokeMethodAuto(this.thumbMaterialPaint, "setVibrancyEffect", true);
            } catch (Exception e) {
                TorviRiaLog.logError(VSEEKBARCOLOREFFECT_TAG, "setPaintVibrancyEffect fail");
            }
        }
    }

    public final void drawEffectWithThumbClip(Canvas canvas) {
        int effectClipCount = canvas.save();
        // The mirrored RTL layout flips the canvas horizontally, so all effect coordinates below
        // are computed in left-to-right terms.
        if (isLayoutRtl() && this.rtlMirror) {
            canvas.translate(getWidth(), 0.0f);
            canvas.scale(-1.0f, 1.0f);
        } else {
            canvas.translate(0.0f, 0.0f);
        }
        float thumbCenterX = getPaddingStart() + getCurrentWidth(true);
        float thumbCenterY = getHeight() / 2.0f;
        // Half a pixel larger than the thumb's inner radius so the clipped edge is covered by the
        // material circle.
        float thumbClipRadius = getThumbInnerRadius() + 0.5f;
        // A nested save keeps the difference clip to the effect layers, so the material circle
        // drawn afterwards is not clipped away.
        int drawEffectCount = canvas.save();
        if (isSupportShowThumbMaterial() && this.materialEnabled && this.thumbClipPath != null) {
            this.thumbClipPath.reset();
            this.thumbClipPath.addCircle(thumbCenterX, thumbCenterY, thumbClipRadius, Path.Direction.CW);
            canvas.clipPath(this.thumbClipPath, Region.Op.DIFFERENCE);
        }
        drawEffectDrawable(canvas);
        canvas.restoreToCount(drawEffectCount);
        if (isSupportShowThumbMaterial() && this.materialEnabled && this.thumbMaterialPaint != null) {
            setPaintVibrancy();
            canvas.drawCircle(thumbCenterX, thumbCenterY, thumbClipRadius, this.thumbMaterialPaint);
        }
        canvas.restoreToCount(effectClipCount);
    }

    /**
     * Thumb glow and progress glow are drawn first, underneath; when the track is at least as tall
     * as the thumb the inner stroke goes over the thumb, otherwise the thumb covers the stroke.
     */
    public void drawEffectDrawable(Canvas canvas) {
        drawThumbAmbientLight(canvas);
        drawAmbientLightDrawable(canvas);
        drawSeekbarProgressbar(canvas);
        if (this.currentTrackHeight >= this.thumbSize) {
            drawSeekbarThumb(canvas);
            drawInnerStrokeDrawable(canvas);
            return;
        }
        drawInnerStrokeDrawable(canvas);
        drawSeekbarThumb(canvas);
    }

    public abstract void drawSeekbarThumb(Canvas canvas);

    public abstract void drawSeekbarProgressbar(Canvas canvas);

    /**
     * Mode 0 (progress glow) shifts right by a quarter thumb with no vertical shift; modes 1 and 2
     * centre the track vertically, e.g. height 60 and track 12 give translateY 24; the save and
     * restore keep the translation local.
     */
    public final void drawEffectLayer(Canvas canvas, DrawableWrapper2 effectDrawable, int mode) {
        if (canvas == null || effectDrawable == null || !isSupportShowEffectColor()) {
            return;
        }
        float translateX = 0.0f;
        float translateY = (getHeight() - this.currentTrackHeight) / 2.0f;
        if (mode == 2 || mode == 1) {
            translateX = 0.0f;
        } else {
            translateX = this.thumbSize / 4.0f;
            translateY = 0.0f;
        }
        int layerCount = canvas.save();
        canvas.translate(getPaddingStart() + translateX, translateY);
        effectDrawable.draw(canvas);
        canvas.restoreToCount(layerCount);
    }

    public void drawAmbientLightDrawable(Canvas canvas) {
        if (isShowProgress() && !isProgressColorEmpty()) {
            drawEffectLayer(canvas, this.progressEffectDrawable, 0);
        }
    }

    /**
     * Needs both colours because the stroke sits between progress and thumb.
     */
    public void drawInnerStrokeDrawable(Canvas canvas) {
        if (isShowProgress() && this.showBorderLight && this.showInnerStroke && !isProgressColorEmpty() && !isThumbColorEmpty()) {
            drawEffectLayer(canvas, this.innerStrokeDrawable, 1);
        }
    }

    /**
     * Drawn without drawEffectLayer's translation, since its centre already includes the start
     * padding.
     */
    public void drawThumbAmbientLight(Canvas canvas) {
        if (canvas == null || !isSupportShowEffectColor() || isThumbColorEmpty()) {
            return;
        }
        // Shown when progress is hidden, when thumbEffectVisible is set, or while stretching.
        if (!isShowProgress() || this.thumbEffectVisible || (this.allowStretch && this.stretching)) {
            DrawableWrapper2 thumbEffect = this.thumbEffectDrawable;
            if (thumbEffect != null) {
                thumbEffect.draw(canvas);
            }
        }
    }

    /**
     * A first colour of 0, fully transparent black, counts as no colour.
     */
    public final boolean isProgressColorEmpty() {
        return this.progressColors == null || this.progressColors.length == 0 || this.progressColors[0] == 0;
    }

    public final boolean isThumbColorEmpty() {
        return this.thumbColors == null || this.thumbColors.length == 0 || this.thumbColors[0] == 0;
    }

    /**
     * Passes progressLayerId as the second argument, unlike the creation call which passes 1.
     */
    public final void setProgressEffectRunning(boolean isRunning) {
        if (isRunning) {
            DrawableWrapper2 progressEffect = this.progressEffectDrawable;
            if (progressEffect != null) {
                progressEffect.setAnimated(true, this.progressLayerId);
                return;
            }
            return;
        }
        DrawableWrapper2 progressEffect2 = this.progressEffectDrawable;
        if (progressEffect2 != null) {
            progressEffect2.setAnimated(false, this.progressLayerId);
        }
    }

    /**
     * true stops the inner stroke drawable and false restarts it.
     */
    public final void setInnerStrokeRunning(boolean running) {
        if (running) {
            DrawableWrapper2 innerStroke = this.innerStrokeDrawable;
            if (innerStroke != null) {
                innerStroke.stop();
                return;
            }
            return;
        }
        DrawableWrapper2 innerStroke2 = this.innerStrokeDrawable;
        if (innerStroke2 != null) {
            innerStroke2.start();
        }
    }

    /**
     * Every visibility change rebuilds the effects; only becoming visible also forces the
     * night-mode reset at the next draw.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            this.needInitEffect = false;
        }
        reinitEffect();
    }

    @Override
    public void setProgressColor(int outerNightColor, int innerNightColor, int fragingTreeColor) {
        super.setProgressColor(outerNightColor, innerNightColor, fragingTreeColor);
        updateEffectColor();
    }

    @Override
    public void setThumbColor(int outerNightColor, int innerNightColor, int fragingTreeColor) {
        super.setThumbColor(outerNightColor, innerNightColor, fragingTreeColor);
        updateEffectColor();
    }
}
