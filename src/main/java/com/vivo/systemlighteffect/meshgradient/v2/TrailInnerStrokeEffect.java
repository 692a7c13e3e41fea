/*
 * Draws an inner light stroke around a view's outline as render-tree child nodes: an optional
 * gradient fill, an optional inner-shadow mesh, and either a trail stroke with an on-demand
 * highlight or a solid stroke. applyStrokeConfig creates the nodes and queues a layout task that
 * builds their paths and meshes. onSizeChanged records size and center, can swap the outline for a
 * circle, and sets the stroke's arc and rotation angles. The outline is sampled once into
 * outlinePoints and turned into strip meshes through the shared OutlineCache. Ambient-light
 * positions and sensor callbacks drive the rotation and highlight animations, and each change ends
 * in redrawBorderHl, which requests a render unless drawing is paused.
 */
package com.vivo.systemlighteffect.meshgradient.v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.baidu.FloatBounds;
import com.baidu.GeometryUtils;
import com.baidu.GradientShader3;
import com.baidu.HdrUtils;
import com.baidu.InnerShadowShader;
import com.baidu.InterpolatedAnimator;
import com.baidu.Logger17;
import com.baidu.OutlineCache;
import com.baidu.OutlineCacheKey;
import com.baidu.PathPointExtractor;
import com.baidu.RadialAngleHelper;
import com.baidu.ReflectUtils2;
import com.baidu.RenderTree;
import com.baidu.ScreenUtils;
import com.baidu.SolidStrokeNode;
import com.baidu.SquircleUtils;
import com.baidu.StripMesh;
import com.baidu.SystemEffectUtils;
import com.baidu.TraceReflector;
import com.baidu.TrailHighlightNode;
import com.baidu.TrailStrokeNode;
import com.baidu.VibrancyUtils;
import com.vivo.systemlighteffect.base.BaseLightEffect;
import com.vivo.systemlighteffect.gyroscope.SensorAngleHelper;
import com.vivo.systemlighteffect.gyroscope.SensorAngleManager;
import com.vivo.systemlighteffect.gyroscope.bean.SensorData;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 流光内描边光效。
 */
public class TrailInnerStrokeEffect extends BaseLightEffect{
    /**
     * Corner radii last given to onSizeChanged; relayout, redrawLast and onLayout pass them back
     * in, so later size changes keep them.
     */
    public float radiusX, radiusY;
    /**
     * Stroke alpha in 0..1 that the fade animators multiply by fadeProgress; setStrokeAlpha sets
     * it from a 0..255 value.
     */
    public float strokeAlpha = 0.5f;
    public GradientShader3 gradientNode;
    /**
     * Fade level in 0..1. Animator 1001 raises it toward 1 and animator 1002 lowers it toward 0;
     * setEffectEnv shows the stroke only while it is above zero.
     */
    public float fadeProgress = 1f;
    /**
     * Only positive values are pushed to the view in applyVibrancy; -1 and 0 skip that step.
     */
    public int materialGroupId = -1;
    /**
     * Base rotation in degrees; while it is exactly 0, onSizeChanged recomputes rotateOffset from
     * the center.
     */
    public float rotateAngle = 0f;
    /**
     * Set by buildOutlinePath when the rounded-rect points came from OutlineCache;
     * buildOutlinePathPoints reuses a cached mesh only when this is true.
     */
    public boolean pointsFromCache;
    /**
     * Subtracted from rotateAngle in getRotateDelta to give the angle applied at rest.
     */
    public float rotateOffset = 0f;
    /**
     * When false, onLayout ignores the incoming size and reuses lastWidth and lastHeight.
     */
    public boolean keepSize = true;
    /**
     * Taken from getCenterX and getCenterY in onSizeChanged; passed to the nodes as their size and
     * to RadialAngleHelper for the arc angles.
     */
    public float centerX, centerY;
    public RadialAngleHelper radiaHelper;
    /**
     * Style 1 makes onSizeChanged replace the outline with an inscribed circle; the value is also
     * passed to each node's setOutline and to supportsRadial.
     */
    public int strokeStyle = 1;
    /**
     * 0 means no stroke (applyAlpha and updateStrokeNode do nothing), 3 a solid stroke node
     * without rotation or highlight, and any other value a trail stroke with a highlight.
     */
    public int strokeMode = 0;
    public float strokeWidth;
    public RenderTree.PathNode shaderNode;
    public TrailStrokeNode strokeNode;
    public TrailHighlightNode highlightNode;
    public SolidStrokeNode solidNode;
    /**
     * Width of the inner-shadow strip, set by createShadowNode as twice a dp size chosen by
     * shadowMode.
     */
    public float shadowWidth;
    public InnerShadowShader lightNode;
    /**
     * 0 disables the shadow; createShadowNode maps 1, 2 and 3 to a color and width and turns any
     * other value into 1.
     */
    public int shadowMode = 0;
    /**
     * Non-zero makes applyStrokeConfig create the gradient fill and drawFillPath build its path.
     */
    public int gradientMode = 0;
    public RenderTree.MeshNode shadowNode;
    /**
     * Only highlightScale values above 1.02 mark the stroke paint's HDR highlight as dynamic.
     */
    public boolean highlightDynamic = false;
    public float highlightScale = 1.02f;
    // 节流：两次刷新至少间隔30毫秒
    public long lastUpdateTime = 0L;
    /**
     * Light-to-view distance in pixels at or beyond which updateAmbientLight does nothing;
     * setGradientBlur overwrites it.
     */
    public float maxDistance = 800;
    /**
     * Set by buildOutlinePath when custom-path points came from OutlineCache;
     * buildOutlinePathPoints checks it before reusing a cached custom mesh.
     */
    public boolean pointsCacheHit;
    /**
     * While true, redrawBorderHl logs instead of requesting a render.
     */
    public boolean borderHlPaused = false;
    /**
     * Size last given to onSizeChanged; redrawLast, onLayout without keepSize, the circle path and
     * the custom-points cache key all read it.
     */
    public int lastWidth, lastHeight;

    public boolean darkMode = false;
    /**
     * Layer-0 alpha the reset animation returns to; set by computeTargetAlpha, updateAlpha and the
     * alpha channel of the stroke color.
     */
    public float targetAlpha = 0.5f;
    /**
     * radiaAnimatorSet runs the highlight fade for ambient light; resetAnimatorSet runs the
     * hide-then-show sequence after the sensor angle settles.
     */
    public AnimatorSet radiaAnimatorSet, resetAnimatorSet;
    public PathInterpolator radiaInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);
    public int radiaDuration = 300;
    public PathInterpolator resetInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);
    public int resetDuration = 300;
    public SensorAngleHelper sensorHelper;
    /**
     * Guards only the swap of sensorHelper in enableSensorRotate.
     */
    public final Object lock = new Object();
    /**
     * One flag per corner, in order top-left, top-right, bottom-right, bottom-left; a true flag
     * rounds that corner. The constructor sets all four to true.
     */
    public final boolean[] clipEdgeFlags = new boolean[4];
    public boolean enabled = true;
    public boolean useCache = true;
    /**
     * Flat list of sampled outline coordinates; null marks it stale, and getOutlineStrip then
     * rebuilds it before building a mesh.
     */
    public ArrayList<Float> outlinePoints;
    // 传感器控制环境光 处理角度
    public final SensorAngleManager.SensorAngleCallback sensorCallback = new SensorAngleManager.SensorAngleCallback() {
        @Override
        public void onAngleUpdate(SensorData sensorData) {
            float ambientAngel = SensorAngleManager.getInstance().getRotateAngleCache(sensorData);
            // Example: a sensor angle of 350 with rotateAngle 30 and rotateOffset 10 gives 370,
            // which normalizeRotate folds to 10.
            float ambientRealAngle = normalizeRotate(ambientAngel + getRotateDelta());
            applyRotateAngle(ambientRealAngle);
            redrawBorderHl();
        }

        @Override
        public boolean onAngleStable2(SensorData sensorData) {
            startResetAnimator();
            return true;
        }

        @Override
        public void onReset() {
            float ambientRealAngle = normalizeRotate(getRotateDelta());
            applyRotateAngle(ambientRealAngle);
            redrawBorderHl();
        }
    };

    /**
     * Sets the default stroke width and corner handling, then registers two fade animators that
     * move fadeProgress by elapsed time and push it to the stroke (layer 0) and shadow (layer 1).
     */
    public TrailInnerStrokeEffect(Context context) {
        super(context);
        Arrays.fill(clipEdgeFlags, true);
        strokeWidth = ScreenUtils.dpToPx(context, 1.5f);
        setUseRoundCorners(true);
        radiaHelper = new RadialAngleHelper();

        // Fade-in over 350 ms: each tick adds dt/350, capped at 1. Example: fadeProgress 0.4 and
        // dt 35 give 0.5, so the stroke alpha is 0.25 with strokeAlpha 0.5 and the shadow alpha
        // 0.05. The end callback pins the value to 1.
        addAnimator(1001, new InterpolatedAnimator(0, 350,
                new PathInterpolator(0.33f, 0f, 0.67f, 1f),
                (v, dt) -> {
                    fadeProgress = Math.min(1f, fadeProgress + dt / 350f);
                    applyAlpha(fadeProgress * strokeAlpha, 0);
                    applyAlpha(fadeProgress * 0.1f, 1);
                },
                () -> fadeProgress = 1f));

        // Fade-out over 1000 ms: each tick subtracts dt/1000, floored at 0, and the end callback
        // pins it to 0.
        addAnimator(1002, new InterpolatedAnimator(0, 1000,
                (v, dt) -> {
                    fadeProgress = Math.max(0f, fadeProgress - dt / 1000f);
                    applyAlpha(fadeProgress * strokeAlpha, 0);
                    applyAlpha(fadeProgress * 0.1f, 1);
                },
                () -> fadeProgress = 0f));
    }

    /**
     * Stores the scale and marks it dynamic only above 1.02; the paint is updated only when the
     * stroke node already exists.
     */
    public void setHighlightScale(float scale) {
        highlightDynamic = scale > 1.02f;
        this.highlightScale = scale;
        if (strokeNode != null) {
            HdrUtils.setPaintHdrInfo(strokeNode.getPaint(), highlightDynamic, this.highlightScale);
        }
    }

    /**
     * Restores the default scale of 1.02, which counts as not dynamic.
     */
    public void resetHighlightScale() {
        highlightDynamic = false;
        this.highlightScale = 1.02f;
        if (strokeNode != null) {
            HdrUtils.setPaintHdrInfo(strokeNode.getPaint(), highlightDynamic, this.highlightScale);
        }
    }

    /**
     * Returns 0.12 in dark mode and 0.51 otherwise, and stores it as targetAlpha so a later reset
     * animation ends on that value.
     */
    public final float computeTargetAlpha(boolean key) {
        targetAlpha = key ? 0.12f : 0.51f;
        return targetAlpha;
    }

    /**
     * Changes only the stroke and shadow alphas; node colors built from darkStrokeColor are not
     * rebuilt here.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        applyAlpha(computeTargetAlpha(darkMode), 0);
        applyAlpha(selectShadowAlpha(darkMode), 1);
    }

    /**
     * Rebuilds the gradient fill path with zero inset and the current corner flags, then sizes the
     * fill to the center values. It relies on createGradientNode having run, which
     * applyStrokeConfig does whenever gradientMode is non-zero.
     */
    public final void drawFillPath() {
        if (gradientMode == 0) return;
        // With redrawing of the gradient globe off, a fill already built is kept as it is.
        if (!redrawGradGlobe && shaderNode != null && shaderNode.path != null) return;

        Path path = new Path();
        TraceReflector.traceBegin("TrailInnerStrokeEffect.DrawPath gradient");
        buildPathWithCorners(path, 0.0f, clipEdgeFlags);
        TraceReflector.traceEnd();
        shaderNode.setPath(path);
        shaderNode.setSize(centerX, centerY);
        gradientNode.setResolution(centerX, centerY);
    }

    /**
     * Creates the gradient shader with a near-white color and very low alpha, wraps it in a path
     * node and adds it as a child; each call adds another node.
     */
    public final void createGradientNode() {
        int c = 0xFFF7F7F7;
        gradientNode = new GradientShader3(mContext);
        gradientNode.setGradientAlpha(0.02f, 0.01f);
        gradientNode.setGradientColor(colorToFloats(c));
        Paint paint = new Paint();
        paint.setShader(gradientNode);
        shaderNode = new RenderTree.PathNode(paint);
        addChild(shaderNode);
    }

    /**
     * Builds the shadow strip on layer 2 with extent 1.0 from the shared outline; if the mesh has
     * no positions, the node keeps its previous geometry.
     */
    public final void drawShadowMesh() {
        if (shadowMode == 0 || !SystemEffectUtils.isInnerLightEnabled(shadowMode)) return;

        TraceReflector.traceBegin("TrailInnerStrokeEffect.OutlineMesh shadow");
        StripMesh shadowMesh = getOutlineStrip(shadowWidth, 1.0f, 2);
        TraceReflector.traceEnd();

        if (null != shadowMesh.getPositions()) {
            shadowNode.setVertices(shadowMesh.getPositions());
            shadowNode.setTexCoords(shadowMesh.getTexCoords());
            shadowNode.setIndices(shadowMesh.getIndices());
        }
    }

    /**
     * Picks the shadow color and width from shadowMode. Example: mode 2 gives color alpha 0x66
     * (0.4) and a width of 4 dp times 2. Unknown modes are stored back as 1 with the default 0x33
     * color.
     */
    public final void createShadowNode() {
        int mMeshGradientColor = 0x33FFFFFF;
        if (shadowMode == 1) {
            shadowWidth = ScreenUtils.dpToPx(mContext, 1.5f) * 2;
        } else if (shadowMode == 2) {
            mMeshGradientColor = 0x66FFFFFF;
            shadowWidth = ScreenUtils.dpToPx(mContext, 4.0f) * 2;
        } else if (shadowMode == 3) {
            mMeshGradientColor = 0xA3FFFFFF;
            shadowWidth = ScreenUtils.dpToPx(mContext, 1.0f) * 2;
        } else {
            shadowMode = 1;
            shadowWidth = ScreenUtils.dpToPx(mContext, 1.5f) * 2;
        }

        lightNode = new InnerShadowShader(mContext);
        lightNode.setAlpha(0.1f);
        lightNode.setStrength(1.0f);
        lightNode.setColor(colorToFloats(mMeshGradientColor));
        Paint paint = new Paint();
        paint.setShader(lightNode);
        shadowNode = new RenderTree.MeshNode(paint);
        addChild(shadowNode);
    }

    /**
     * Shadow alpha of 0.09 in dark mode and 0.10 otherwise.
     */
    public final float selectShadowAlpha(boolean dark) {
        return dark ? 0.09f : 0.10f;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Clears outlinePoints so the next strip resamples the outline, then updates either the stroke
     * width (mode 0) or the shadow width (mode 1). The first parameter is the width despite its
     * name; other modes only clear the points.
     */
    public void setStrokeWidthOrShadow(float alpha, int mode) {
        outlinePoints = null;
        if (mode == 0) {
            strokeWidth = alpha;
            updateStrokeNode();
        } else if (mode == 1) {
            shadowWidth = alpha;
            drawShadowMesh();
        }
    }

    /**
     * Returns a clockwise circle inscribed in a w×h box offset by the view's left and top.
     * Example: w 200 and h 100 give radius 50 centered at (left + 100, top + 50).
     */
    public final Path buildCirclePath(float w, float h) {

        Path circleBorder = new Path();
        float radius = Math.min(w, h) / 2;
        circleBorder.addCircle(w / 2 + getLeft(), h / 2 + getTop(), radius, Path.Direction.CW);
        return circleBorder;
    }



    /**
     * Stored only; used by highlight animators created in later ambient-light updates.
     */
    public void setRadiaAnimation(PathInterpolator pathInterpolator, int duration) {
        radiaInterpolator = pathInterpolator;
        radiaDuration = duration;
    }

    /**
     * Stored only; used for the reverse highlight animator created in later ambient-light updates.
     */
    public void setResetAnimation(PathInterpolator pathInterpolator, int duration) {
        resetInterpolator = pathInterpolator;
        resetDuration = duration;
    }

    /**
     * Sets the stroke's two arc angles as fractions of a full turn: the radial helper supplies
     * degrees that are divided by 360, and otherwise both are 160/720, about 0.222.
     */
    public final void updateStrokeAngle() {
    	if (strokeNode != null) {
            if (RadialAngleHelper.supportsRadial(strokeStyle, centerX, centerY)) {
                radiaHelper.computeAngles(centerX, centerY, darkMode, (h, i) -> {
                    strokeNode.setArcAngles(h / 360f, i / 360f);
                });
            } else {
                strokeNode.setArcAngles(160 / 720f, 160 / 720f);
            }
        }
    }

    /**
     * Rebuilds the stroke strip on layer 1 with extent 0 and hands it to the solid node (mode 3)
     * or to the trail and highlight nodes. Nothing is done when strokeMode is 0.
     */
    public final void updateStrokeNode() {
        if(strokeMode == 0) {
            return;
        }
        TraceReflector.traceBegin("TrailInnerStrokeEffect.updateFlowNode");
        StripMesh stripMesh = getOutlineStrip(strokeWidth, 0.0f, 1);
        TraceReflector.traceEnd();
        Logger17.d("TrailInnerStrokeEffect", "updateStrokeNode mStrokeWidth:" + strokeWidth);

        if(strokeMode == 3) {
            if(solidNode != null) {
                solidNode.setMesh(stripMesh);
                solidNode.setSize(centerX, centerY);
            }
        } else {
            // Boxed after getOutlineStrip has filled outlinePoints, so the nodes get the same
            // points the mesh was built from.
            Float[] rem = GeometryUtils.toBoxedArray(outlinePoints);
            if(strokeNode != null) {
                strokeNode.setMesh(stripMesh);
                strokeNode.setSize(centerX, centerY);

                updateStrokeAngle();

                strokeNode.setOutline(strokeStyle, rem);
            }

            if(highlightNode != null) {
                highlightNode.setMesh(stripMesh);
                highlightNode.setSize(centerX, centerY);
                // The highlight starts unrotated and invisible; the ambient-light animators raise
                // its alpha later.
                highlightNode.setRotation(0);
                highlightNode.setAlpha(0);
                highlightNode.setOutline(strokeStyle, rem);
            }
        }

    }

    /**
     * Creates the trail stroke node in the dark- or light-mode color. colorToFloats returns four
     * values, so targetAlpha always takes the color's alpha: 0x55/255 ≈ 0.333 in light mode,
     * 0x31/255 ≈ 0.192 in dark mode.
     */
    public final void createStrokeNode() {
        int c = darkStrokeColor();
        float[] fc = colorToFloats(c);
        if(fc.length > 3) {
            targetAlpha = fc[3];
        }
        strokeNode = new TrailStrokeNode(mContext, fc);
        addChild(strokeNode);
    }



    /**
     * Creates the solid stroke node in the same mode-dependent color and adds it as a child.
     */
    public final void createSolidNode() {
        int c = darkStrokeColor();
        solidNode = new SolidStrokeNode(mContext, colorToFloats(c));
        addChild(solidNode);
    }

    /**
     * Takes a light angle in degrees and passes it as a fraction of a turn. The highlight node is
     * created only once the stroke node has a mesh; it copies that mesh and outline, starts
     * invisible and is added as a child. Before that, the call has no effect.
     */
    public final void computeHighlight(float c) {
        if(highlightNode == null) {
            if(strokeNode != null && strokeNode.getMesh() != null) {
                int hc = darkHighlightColor();
                highlightNode = new TrailHighlightNode(mContext, colorToFloats(hc));
                StripMesh mesh = strokeNode.getMesh();
                highlightNode.setMesh(mesh);
                highlightNode.setSize(centerX, centerY);

                highlightNode.setRotation(0);
                highlightNode.setAlpha(0);
                Float[] rem = GeometryUtils.toBoxedArray(outlinePoints);
                highlightNode.setOutline(strokeStyle, rem);
                highlightNode.setLightAngle(c / 360f);
                addChild(highlightNode);
            }
        } else {
            highlightNode.setLightAngle(c / 360f);
        }
    }

    /**
     * ARGB stroke color: alpha 0x31 in dark mode, 0x55 otherwise.
     */
    public final int darkStrokeColor() {
         return darkMode ? 0x31FFFFFF : 0x55FFFFFF;
    }

    /**
     * ARGB highlight color: alpha 0x38 in dark mode, 0x4C otherwise.
     */
    public final int darkHighlightColor() {
        return darkMode ? 0x38FFFFFF : 0x4CFFFFFF;
    }

    /**
     * Rejects zero width or height before resizing, then requests a render, which relayout does
     * not do.
     */
    public void invalidateSize(int width, int height, float x, float y) {
        if(width == 0 || height == 0) {
            Logger17.e("TrailInnerStrokeEffect", "invalidate width: == 0");
            return;
        }
        onSizeChanged(width, height, x, y);
        redrawBorderHl();
    }

    /**
     * Resizes with the stored radii and requests no render.
     */
    public void relayout(int w, int h) {
        onSizeChanged(w, h, radiusX, radiusY);
    }

    public void resumeBorderHl() {
        this.borderHlPaused = false;
    }

    public void pauseBorderHl() {
        this.borderHlPaused = true;
    }

    /**
     * Re-runs the last size through invalidateSize, so the geometry and render are refreshed.
     */
    public void redrawLast() {
        invalidateSize(lastWidth, lastHeight, radiusX, radiusY);
    }

    /**
     * Without keepSize, the stored size replaces the incoming one before both the base layout and
     * onSizeChanged see it.
     */
    @Override
    public void onLayout(int width, int height, int x, int y) {
        if (!keepSize) {
            width = lastWidth;
        }
        if (!keepSize) {
            height = lastHeight;
        }
        super.onLayout(width, height, x, y);
        onSizeChanged(width, height, radiusX, radiusY);
    }

    /**
     * The center values are read only after width and height are stored, and the circle path is
     * set before the angles are updated. Solid strokes return after the circle step, so they get
     * no arc or rotation.
     */
    public void onSizeChanged(int w, int h, float x, float y) {
        radiusX = x;
        radiusY = y;
        width = w;
        height = h;
        lastWidth = w;
        lastHeight = h;
        centerX = getCenterX();
        centerY = getCenterY();
        Logger17.d("TrailInnerStrokeEffect", "[onSizeChanged]  w:" + w + " h:" + h + "insetLeft:" + insetLeft + ", insetRight:" + insetRight + ", insetTop:" + insetTop + ", insetBottom:" + insetBottom);

        if (strokeStyle == 1) {
            Path mCircle = buildCirclePath(lastWidth, lastHeight);
            setCustomPath(mCircle);
        }

        if (strokeMode == 3) {
            Logger17.e("TrailInnerStrokeEffect", "is solid stroke, so not support rotate!");
            return;
        }

        // An explicit rotation keeps the old offset; only a zero rotateAngle recomputes it from
        // the center.
        if (rotateAngle == 0f) {
            rotateOffset = RadialAngleHelper.computeOffsetAngle(centerX, centerY);
        }
        updateStrokeAngle();
        float ambientAngel = normalizeRotate(getRotateDelta());
        applyRotateAngle(ambientAngel);
    }

    /**
     * Handles only types 8000 and 7000. The stroke width is 2 px on tablets and 1.5 dp otherwise,
     * and the layout is refreshed only when the width changes. reverse selects white with alpha
     * 14/255 ≈ 0.055; otherwise black with alpha 7/255. The local int named strokeNode holds that
     * alpha, and the stroke stays hidden while fadeProgress is 0.
     */
    @Override
    public void setEffectEnv(boolean reverse, boolean anim, int type) {
        if (type == 8000 || type == 7000) {
            float strokeWidth;
            if (ScreenUtils.isTabletDevice()) {
                strokeWidth = 2f;
            }else {
                strokeWidth = ScreenUtils.dpToPx(mContext, 1.5f);
            }
            if (this.strokeWidth != strokeWidth) {
                this.strokeWidth = strokeWidth;
                refreshLayout();
            }
            int strokeColor = 0xffffffff;
            int strokeNode = 14;
            if (!reverse) {
                strokeColor = 0xff000000;
                strokeNode = 7;
            }
            applyPaintMode(strokeColor, 0);
            setStrokeAlpha(strokeNode, 0);

            if (fadeProgress > 0f) {
                updateAlpha(strokeNode, 0);
            } else {
                updateAlpha(0, 0);
            }
        }
    }

    /**
     * Takes alpha as 0..255. For the stroke layer, a running reset animation is cancelled with its
     * listeners removed first, so its end handler cannot overwrite the new alpha; the rotation is
     * then set back to the rest angle.
     */
    public void updateAlpha(float alpha, int layer) {
        if (layer == 0) {
            targetAlpha = alpha / 255f;
            if (resetAnimatorSet != null && resetAnimatorSet.isRunning()) {
                Logger17.d("TrailInnerStrokeEffect", "mResetAngleAnimatorSet.isRunning()");
                resetAnimatorSet.removeAllListeners();
                resetAnimatorSet.cancel();
                applyRotateAngle(normalizeRotate(getRotateDelta()));
                redrawBorderHl();
            }
            applyAlpha(targetAlpha, layer);
        } else {
            applyAlpha(alpha / 255f, layer);
        }
    }

    /**
     * Rotates the highlight toward a light source: it skips solid strokes, null positions and
     * distances of maxDistance or more, then derives the angle between the two points and animates
     * the highlight and gradient by touchState.
     */
    public void updateAmbientLight(View areaView, PointF lightSourcePosition, PointF currentViewPosition, int touchState) {
        if(strokeMode == 3) {
            Logger17.e("TrailInnerStrokeEffect", "is solid stroke, so not support HighLight!");
            return;
        }
        if (lightSourcePosition == null) {
            Logger17.w("TrailInnerStrokeEffect", "[ambientLight] lightSourcePosition is null");
            return;
        }
        if (currentViewPosition == null) {
            Logger17.w("TrailInnerStrokeEffect", "[ambientLight] currentViewPosition is null");
            return;
        }

        Logger17.d("TrailInnerStrokeEffect", "[ambientLight] LightPosition X:" + lightSourcePosition.x + ",Y:" + lightSourcePosition.y + ", ViewPosition X:" + currentViewPosition.x + ", Y:" + currentViewPosition.y);

        // 超出范围不绘制了
        if (isOutOfRange(lightSourcePosition, currentViewPosition)) {
            Logger17.d("TrailInnerStrokeEffect", "[ambientLight] isOutOfRange END");
            return;
        }
        float offsetAngel = GeometryUtils.angleBetweenPoints(lightSourcePosition, currentViewPosition);
        Logger17.d("TrailInnerStrokeEffect", "[ambientLight] " + offsetAngel + " , touchState " + touchState);

        // cancel runs before the listeners are removed; the per-animator cancel handlers, which
        // hide and detach the highlight, belong to the child animators and still fire.
        if (radiaAnimatorSet != null) {
            if (radiaAnimatorSet.isRunning()) {
                radiaAnimatorSet.cancel();
                radiaAnimatorSet.removeAllListeners();
            }
        }

        // The highlight node is detached but still referenced after a cancel, so this call only
        // updates its angle; a forward animator re-adds it on start.
        computeHighlight(offsetAngel);

        radiaAnimatorSet = new AnimatorSet();

        if(sensorHelper != null) {
            sensorHelper.updateMaterialUpdateSuppressed(false, false);
        }

        if(gradientNode != null) {
            gradientNode.setRotateAngle(offsetAngel);
        }

        if(RadialAngleHelper.supportsRadial(strokeStyle, centerX, centerY)) {
            radiaHelper.computeLightAngles(centerX, centerY, offsetAngel, darkMode, (h, i) -> {
                createRadiaAnimatorSet2(areaView, touchState, h, i);
            });
        } else {
            createRadiaAnimatorSet2(areaView, touchState, 160, 160);
        }

        radiaAnimatorSet.start();
    }

    /**
     * touchState 0 plays the forward fade and then the reverse, 1 only the forward fade, 2 only
     * the reverse; any other value leaves the set empty.
     */
    public final void createRadiaAnimatorSet2(View areaView, int touchState, float h1, float h2) {
        Logger17.d("TrailInnerStrokeEffect", "createRadiaAnimatorSet(), touchState:" + touchState);
        ValueAnimator forwardAnim = createRadiaAnimator(areaView, h1, h2, true, radiaDuration, radiaInterpolator);
        ValueAnimator reverseAnim = createRadiaAnimator(areaView, h1, h2, false, resetDuration, resetInterpolator);
        switch (touchState) {
            case 0:
                radiaAnimatorSet.play(forwardAnim).before(reverseAnim);
                break;
            case 1:
                radiaAnimatorSet.play(forwardAnim);
                break;
            case 2:
                radiaAnimatorSet.play(reverseAnim);
                break;
        }

    }

    /**
     * Animates 0→1 (forward) or 1→0 (reverse) as the highlight alpha, with a fixed rotation of (c
     * + _c)/360 of a turn. The gradient alphas follow the value: 1 gives 0.06 and 0.0105, and 0
     * gives 0.02 and 0.0005.
     */
    public final ValueAnimator createRadiaAnimator(View areaView, float c, float _c, boolean isForward, int duration, TimeInterpolator pathInterpolator) {
        ValueAnimator valueAnimator = isForward ? ValueAnimator.ofFloat(0, 1) : ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(pathInterpolator);
        valueAnimator.addUpdateListener((valueAnimator2) -> {
            float offset = (float) (valueAnimator2.getAnimatedValue());
            if(highlightNode != null) {
                highlightNode.setAlpha(offset);
                highlightNode.setRotation((c + _c) / 360f);
            }

            if(gradientNode != null) {
                gradientNode.setGradientAlpha(0.02f * (1 + 2 * offset), 0.01f * (0.05f + offset));
            }

            redrawBorderHl();
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the reverse animation detaches the highlight and clears vibrancy when it
                // ends; a forward run leaves it visible.
                if (!isForward) {
                    applyVibrancy(false, areaView, highlightNode != null ? highlightNode.getPaint() : null);
                    removeChild(highlightNode);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (highlightNode != null) {
                    highlightNode.setAlpha(0);
                    requestRender();
                }
                applyVibrancy(false, areaView, highlightNode != null ? highlightNode.getPaint() : null);
                removeChild(highlightNode);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isForward) {
                    // Re-adds the highlight only if an earlier end or cancel removed it from the
                    // children, so it is never added twice.
                    if (highlightNode != null && !nodes.contains(highlightNode)) {
                        addChild(highlightNode);
                    }
                    applyVibrancy(true, areaView, highlightNode != null ? highlightNode.getPaint() : null);
                }
            }
        });
        return valueAnimator;
    }

    /**
     * Fades the stroke from its current alpha to 0 over 500 ms, waits 100 ms, then fades from 0 to
     * the targetAlpha captured now over 500 ms. The rotation is reset when the show phase starts,
     * while the stroke is invisible. Frames closer than 30 ms apart are skipped, and the end and
     * cancel handlers pin the final alpha.
     */
    public final void startResetAnimator() {
        // Without a stroke node, the hide phase starts from 0.5.
        float showAlpha = strokeNode == null ? 0.5f : strokeNode.getAlpha();
        float alpha = targetAlpha;
        Logger17.d("TrailInnerStrokeEffect", "createResetAngleAnimator mRotateOffsetAngle = " + rotateOffset
                + ", showAlpha = " + showAlpha + ", targetAlpha = " + alpha);

        lastUpdateTime = 0L;
        ValueAnimator.AnimatorUpdateListener updateListener = (valueAnimator) -> {
            // 加个节流
            long now = System.currentTimeMillis();
            if (now - lastUpdateTime < 30) {
                return;
            }
            lastUpdateTime = now;
            float alpha1 = (float) valueAnimator.getAnimatedValue();
            applyAlpha(alpha1, 0);
            redrawBorderHl();
        };

        ValueAnimator hideAnimator = ValueAnimator.ofFloat(showAlpha, 0);
        hideAnimator.setDuration(500);
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.addUpdateListener(updateListener);

        ValueAnimator showAnimator = ValueAnimator.ofFloat(0, alpha);
        showAnimator.setDuration(500);
        showAnimator.setStartDelay(100);
        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.addUpdateListener(updateListener);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                float ambientRealAngle = normalizeRotate(getRotateDelta());
                applyRotateAngle(ambientRealAngle);
                redrawBorderHl();
            }
        });

        // The old set's listeners are removed before cancelling, so its cancel handler cannot
        // apply its own captured alpha.
        if (resetAnimatorSet != null && resetAnimatorSet.isRunning()) {
            resetAnimatorSet.removeAllListeners();
            resetAnimatorSet.cancel();
        }
        resetAnimatorSet = new AnimatorSet();
        resetAnimatorSet.playSequentially(hideAnimator, showAnimator);
        resetAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Logger17.d("TrailInnerStrokeEffect", "createResetAngleAnimator(): onAnimationEnd, showAlpha = " + showAlpha + ", targetAlpha = " + alpha);
                applyAlpha(alpha, 0);
                redrawBorderHl();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger17.d("TrailInnerStrokeEffect", "createResetAngleAnimator(): onAnimationCancel, showAlpha = " + showAlpha + ", targetAlpha = " + alpha);
                applyAlpha(alpha, 0);
                redrawBorderHl();
            }
        });
        resetAnimatorSet.start();
    }

    /**
     * Releases and detaches the highlight and drops the reference, so a later computeHighlight
     * builds a new one.
     */
    public void releaseHighlightNode() {
        if (highlightNode != null) {
            highlightNode.release();
            removeChild(highlightNode);
            highlightNode = null;
            Logger17.i("TrailInnerStrokeEffect", "-releaseHighlightDynamicEffect");
        }
    }

    public final void redrawBorderHl() {
        if (!this.borderHlPaused) {
            requestRender();
        } else {
            Logger17.i("TrailInnerStrokeEffect", "redrawBorderHL but pauseBorderHlDraw");
        }
    }

    /**
     * Stores the angle in degrees and calls refreshLayout.
     */
    public void setRotateAngle(float angle) {
        rotateAngle = angle;
        refreshLayout();
    }

    /**
     * Creates the helper lazily when enabling; when disabling, it clears the field but still hands
     * the old helper rotatable=false. enableSensor is called outside the lock.
     */
    public void enableSensorRotate(View view, boolean rotatable, boolean noAnimation) {
        if(strokeMode == 3) {
            Logger17.e("TrailInnerStrokeEffect", "is solid stroke, so not supportSensor!");
            return;
        }
        Logger17.d("TrailInnerStrokeEffect", "enableRotateEdgeBySensor(): " + this.hashCode() + "," + rotatable + "," + noAnimation);
        SensorAngleHelper helper = null;
        synchronized (lock) {
            if (rotatable) {
                if (sensorHelper == null) {
                    sensorHelper = new SensorAngleHelper();
                }
                helper = sensorHelper;
            } else {
                helper = sensorHelper;
                sensorHelper = null;
            }
        }

        if(helper != null) {
            helper.enableSensor(view, sensorCallback, rotatable, noAnimation);
        }
    }

    /**
     * Uses the Euclidean distance between the two positions; equal to maxDistance already counts
     * as out of range.
     */
    public final boolean isOutOfRange(PointF lightSourcePosition, PointF currentViewPosition) {
        float distance = GeometryUtils.distance(currentViewPosition.x,
                currentViewPosition.y,
                lightSourcePosition.x,
                lightSourcePosition.y);
        if (distance >= maxDistance) {
            Logger17.d("TrailInnerStrokeEffect", "lightSourcePosition:" + lightSourcePosition + " currentViewPosition:" + currentViewPosition + " distance:" + distance + " mMaxDistance:" + maxDistance);
            return true;
        }
        return false;
    }

    public void setMaterialGroupId(int materialGroupId) {

        this.materialGroupId = materialGroupId;
    }

    /**
     * Only radiusX is used, as the single corner radius.
     */
    public void setRadius(float radiusX, float radiusY) {
        setCornerRadius(radiusX);
    }

    /**
     * Vibrancy type 1 opens vibrancy on the shadow and stroke paints; other types update the base
     * state but leave the paints as they are.
     */
    public void applyVibrancyMode(View view, int draw, int vibrancyType, int materialGroupID) {
        boolean isVibrancyOpen = (vibrancyType == 1);
        Logger17.d("TrailInnerStrokeEffect", "vibrancyType:" + vibrancyType + ", contentType:" + draw + "; isVibrancyOpen:" + isVibrancyOpen);
        super.setVibrancyOpen(isVibrancyOpen, draw);
        this.materialGroupId = materialGroupID;
        if (shadowNode != null) {
            if (isVibrancyOpen) {
                applyVibrancy(true, view, shadowNode.getPaint());
            }
        }
        if (strokeNode != null) {
            if (isVibrancyOpen) {
                applyVibrancy(true, view, strokeNode.getPaint());
            }
        }
    }

    /**
     * Forwards to applyStrokeConfig with touchState as the stroke style and stroke mode 1, so each
     * call creates new nodes.
     */
    public void setTouchState(int touchState, boolean isVibrancyOpen, boolean hasFgAlpha) {
        applyStrokeConfig(touchState, 1, isVibrancyOpen ? 1 : 0, hasFgAlpha ? 1 : 0);
    }

    public void setKeepSize(boolean keepSize) {
        this.keepSize = keepSize;
    }

    /**
     * The blur value becomes the ambient-light cutoff distance maxDistance.
     */
    public void setGradientBlur(float blur) {
        maxDistance = blur;
    }

    /**
     * Converts a 0..255 stroke alpha to 0..1; other modes are ignored.
     */
    public void setStrokeAlpha(int alpha, int mode) {
        if (mode == 0) {
            strokeAlpha = alpha / 255f;
        }
    }

    /**
     * Stores the modes, creates a node for each enabled layer and queues the geometry work for
     * layout. Each call adds new child nodes. In the task, outlinePoints is cleared before the
     * meshes are built, so the shadow strip resamples the current outline and the stroke strip
     * reuses those points.
     */
    public void applyStrokeConfig(int strokeStyle, int strokeMode, int shadowAlpha, int gradientBlur) {

        this.strokeStyle = strokeStyle;
        this.strokeMode = strokeMode;
        this.shadowMode = shadowAlpha;
        this.gradientMode = gradientBlur;

        if (gradientBlur != 0) {
            createGradientNode();
        }

        if (SystemEffectUtils.isInnerLightEnabled(shadowAlpha)) {
            createShadowNode();
        }

        if (strokeMode != 0) {
            if (strokeMode == 3) {
                createSolidNode();
            } else {
                createStrokeNode();
            }
        }

        addLayoutTask((BaseLightEffect.LayoutTask) () -> {
            drawFillPath();
            outlinePoints = null;
            drawShadowMesh();
            updateStrokeNode();
        });
    }

    /**
     * Mode 0 recolors the stroke nodes (and resets targetAlpha from the mode color's alpha), mode
     * 1 the shadow, and mode 2 the gradient; each layer is skipped when its mode is 0.
     */
    public void applyPaintMode(int color, int mode) {
        if (mode != 0) {
            if (mode == 1) {
                if (shadowMode != 0) {
                    lightNode.setColor(colorToFloats(color));
                }
            }else if (mode == 2) {
                if (gradientMode != 0) {
                    if(gradientNode != null) {
                        gradientNode.setGradientColor(colorToFloats(color));
                    }
                }
            }
        } else if(strokeMode != 0){
            if(strokeNode != null) {
                int c = darkStrokeColor();
                float[] fc = colorToFloats(c);
                if(fc.length > 3) {
                    targetAlpha = fc[3];
                }
                strokeNode.setColor(colorToFloats(color));
            }

            if(solidNode != null) {
                solidNode.setColor(colorToFloats(color));
            }
        }
    }

    /**
     * Only stores the flags; they take effect when the outline is next resampled.
     */
    public void setClipEdges(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        boolean[] flags = clipEdgeFlags;
        flags[0] = topLeft;
        flags[1] = topRight;
        flags[2] = bottomRight;
        flags[3] = bottomLeft;
    }

    /**
     * Op 5004 sets the highlight scale and 7006 toggles round corners; every op then rebuilds the
     * last size.
     */
    @Override
    public void onDebug(int mode, Object... params) {
        super.onDebug(mode, params);
        Logger17.d("TrailInnerStrokeEffect", "[onDebug] op=" + mode + ", params=" + Arrays.toString(params));
        switch (mode) {
            case 5004:
                setHighlightScale((float) params[0]);
                break;
            case 7006:
                setUseRoundCorners((boolean) params[0]);
                break;
            default:
                break;
        }

        redrawLast();
    }

    /**
     * Opening applies the view's vibrancy type (2 when unset) and pushes a positive
     * materialGroupId through reflection. Closing clears the view's effect only if the base effect
     * has vibrancy off. The paint flag is set either way when a paint is given.
     */
    public final void applyVibrancy(boolean isVibrancyOpen, View view, Paint paint) {
        if (isVibrancyOpen) {
            if (getVibrancyType() == -1) {
                VibrancyUtils.setVibrancyEffectDefault(view, 2, 1, 2);
            } else {
                VibrancyUtils.setVibrancyEffectDefault(view, getVibrancyType(), 1, 2);
            }

            if(materialGroupId > 0) {
                ReflectUtils2.invokeMethod(view, "setMaterialGroupID", new Class[]{int.class, int.class}, new Object[]{materialGroupId, 1});
                ReflectUtils2.invokeMethod(view, "setMaterialForceUpdateBg", new Class[]{boolean.class, int.class}, new Object[]{false, 1});
            }
        } else if (!isVibrancyOpen()){
            VibrancyUtils.clearVibrancyEffect(view, 1, 2);
        }
        if (paint != null) {
            ReflectUtils2.invokeMethod(paint, "setVibrancyEffect", new Class[]{boolean.class}, new Object[]{isVibrancyOpen});
        }
    }

    /**
     * Splits ARGB into normalized RGBA. Example: 0x55FFFFFF gives {1, 1, 1, 0.333}; the masks drop
     * the sign extension from shifting a negative int.
     */
    public final float[] colorToFloats(int color) {
        int a = (color >> 24) & 0xFF;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        float rf = r / 255f;
        float gf = g / 255f;
        float bf = b / 255f;
        float af = a / 255f;
        return new float[]{rf, gf, bf, af};
    }

    /**
     * Java's % keeps the sign, so negatives are shifted up: -30 becomes 330 and 725 becomes 5.
     */
    public final float normalizeRotate(float angle) {
        float realRotate = angle % 360;
        if (realRotate < 0f) {
            realRotate += 360f;
        }

        return realRotate;
    }

    /**
     * Rest angle in degrees: the explicit rotation minus the center-based offset.
     */
    public final float getRotateDelta() {
        return rotateAngle - rotateOffset;
    }

    // 设置旋转角度
    public final void applyRotateAngle(float angle) {
        if(gradientNode != null) {
            gradientNode.setRotateAngle(angle);
        }
        if(strokeNode != null) {
            strokeNode.setRotation(angle / 360f);
        }
    }

    /**
     * Layer 0 sets the stroke or solid alpha, layer 1 the shadow alpha; each is skipped when its
     * mode is 0.
     */
    public final void applyAlpha(float alpha, int layer) {
        if (layer == 0) {
            if (strokeMode == 0) {
                return;
            }
            if (strokeNode != null) {
                strokeNode.setAlpha(alpha);
            }
            if(solidNode != null) {
                solidNode.setAlpha(alpha);
            }
        } else if (layer == 1) {
            if (shadowMode == 0) {
                return;
            }
            if (lightNode != null) {
                lightNode.setAlpha(alpha);
            }
        }
    }

    /**
     * Samples the outline at 4 px spacing only when outlinePoints is null, so the shadow and
     * stroke strips share one set of points.
     */
    public final StripMesh getOutlineStrip(float width, float extent, int layerId) {
        if (outlinePoints == null) {
            TraceReflector.traceBegin("getOutlinePathPoints");
            outlinePoints = buildOutlinePath(clipEdgeFlags, 4.0f);
            TraceReflector.traceEnd();
        }
        return buildOutlinePathPoints(outlinePoints, width, extent, true, layerId);
    }

    /**
     * A custom path is sampled and cached by size and position. Otherwise the cache key holds the
     * bounds, corner radius, encoded corner flags and spacing, and on a miss the outline is built
     * as a squircle, a partly rounded path, a rectangle or a round rect.
     */
    public ArrayList<Float> buildOutlinePath(boolean[] clipEdgeFlags ,float interval) {
        if (customPath != null) {
            if (useCache && OutlineCache.getInstance().containsCustomPoints(
                    new FloatBounds(lastWidth, lastHeight, getLeft(), getTop()))) {
                pointsCacheHit = true;
                return OutlineCache.getInstance().getCustomPoints();
            }

            ArrayList<Float> ret = new ArrayList<>();
            PathPointExtractor.extractPoints(customPath, ret, interval);
            pointsCacheHit = false;
            OutlineCache.getInstance().putCustomPoints(
                    new FloatBounds(lastWidth, lastHeight, getLeft(), getTop()), ret);
            return ret;
        }

        OutlineCacheKey cacheKey = new OutlineCacheKey(
                getLeft(), getTop(), getRight(), getBottom(), cornerRadius,
                OutlineCache.getInstance().encodeEdgeFlags(clipEdgeFlags), interval);
        if (OutlineCache.getInstance().containsPoints(cacheKey)) {
            pointsFromCache = true;
            return OutlineCache.getInstance().getPoints();
        }

        if (cachedPath == null) {
            cachedPath = new Path();
        }

        ArrayList<Float> pathPoints = new ArrayList<>();
        if (useRoundCorners && clipEdgeFlags.length == 4) {
            // The squircle builder fills pathPoints directly. The empty check below then skips
            // sampling the cachedPath.
            if (allTrue(clipEdgeFlags)) {
                cachedPath.set(SquircleUtils.createSquirclePath(
                        getLeft(), getTop(), getRight(), getBottom(), cornerRadius, pathPoints));
            } else {
                PathPointExtractor.buildPartialRoundPath(cachedPath,
                        getLeft(), getTop(), getRight(), getBottom(), cornerRadius,
                        clipEdgeFlags[0], clipEdgeFlags[1], clipEdgeFlags[2], clipEdgeFlags[3]);
            }
        } else {
            cachedPath.reset();
            // Corners whose flag is false get radius 0. Example: flags {true, false, true, false}
            // with radius 12 give radii 12,12,0,0,12,12,0,0.
            if (cornerRadius == 0 || clipEdgeFlags.length != 4) {
                cachedPath.addRect(getLeft(), getTop(), getRight(), getBottom(), Path.Direction.CW);
            } else {
                float topLeftXY = clipEdgeFlags[0] ? cornerRadius : 0;
                float topRightXY = clipEdgeFlags[1] ? cornerRadius : 0;
                float bottomRightXY = clipEdgeFlags[2] ? cornerRadius : 0;
                float bottomLeftXY = clipEdgeFlags[3] ? cornerRadius : 0;
                float[] radii = {
                        topLeftXY, topLeftXY,
                        topRightXY, topRightXY,
                        bottomRightXY, bottomRightXY,
                        bottomLeftXY, bottomLeftXY
                };
                cachedPath.addRoundRect(
                        getLeft(), getTop(), getRight(), getBottom(),
                        radii, Path.Direction.CW
                );
            }
        }

        if (pathPoints.isEmpty()) {
            PathPointExtractor.extractPoints(cachedPath, pathPoints, interval);
        }

        OutlineCache.getInstance().putPoints(cacheKey, pathPoints);
        pointsFromCache = false;
        return pathPoints;
    }

    /**
     * A null array counts as all true; any false flag returns false at once.
     */
    public final boolean allTrue(boolean[] clipEdgeFlags) {
        if (clipEdgeFlags == null) {
            return true;
        }
        for (boolean flag : clipEdgeFlags) {
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reuses a cached mesh only when the points also came from the cache for the same kind of path
     * (custom or not) and the cached mesh matches the layer, width, extent and both closed flags.
     * Otherwise it builds a new strip and stores it.
     */
    public StripMesh buildOutlinePathPoints(ArrayList<Float> outlinePath, float width, float extent, boolean closed, int layerId) {
        boolean positionBufferHit = OutlineCache.getInstance().containsMesh(layerId, width, extent, closed, this.closed);
        boolean indexedBufferHit = OutlineCache.getInstance().containsCustomMesh(layerId, width, extent, closed, this.closed);

        if (customPath != null && pointsCacheHit && indexedBufferHit) {
            return OutlineCache.getInstance().getCustomMesh(layerId);
        }

        if (customPath == null && pointsFromCache && positionBufferHit) {
            return OutlineCache.getInstance().getMesh(layerId);
        }

        StripMesh v2Mesh = new StripMesh();
        Float[] pathArray = new Float[outlinePath.size()];
        // The closed parameter chooses the length-aware strip builder, and the field closed is
        // passed through to it.
        if (closed) {
            v2Mesh.buildStripWithLength(outlinePath.toArray(pathArray), width, extent, this.closed, true);
        } else {
            v2Mesh.buildStrip(outlinePath.toArray(pathArray), width, extent, true);
        }

        if (customPath != null) {
            OutlineCache.getInstance().putCustomMesh(layerId, v2Mesh, width, extent, closed, this.closed);
        } else {
            OutlineCache.getInstance().putMesh(layerId, v2Mesh, width, extent, closed, this.closed);
        }
        return v2Mesh;
    }


    /** Whether the gradient fill (the gradient globe) is rebuilt on each layout. */
    public boolean redrawGradGlobe = true;

    /**
     * When set to false, drawFillPath keeps an existing fill path instead of rebuilding it.
     */
    public void setRedrawGradGlobe(boolean redrawGradGlobe) {
        this.redrawGradGlobe = redrawGradGlobe;
    }
}
