/*
 * Draws a glowing border around a view from up to three render nodes: a blurred inner stroke, a
 * filled linear-gradient layer and an edge stroke painted with a sweep gradient, shaped as a
 * circle, a rounded rectangle or a caller-given path. configureEffect builds the nodes for the
 * current shape type. applySizeAndTranslation then sizes and places them, rebuilds the shared
 * border path used for clipping, and recomputes the sweep stops and shaders from the padded size.
 * Fading runs through the two interpolated animators registered in the constructor and started by
 * fadeIn and fadeOut, which share mIntensity and mEdgePaintAlpha. drawEdgeGradientHighlight reacts
 * to a light source by fading the edge out, swapping its colours and rotating the sweep toward the
 * light, then fading it back in.
 */
package com.vivo.systemlighteffect.meshgradient;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.SystemProperties;
import android.os.Trace;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.baidu.FrameRenderer;
import com.baidu.GeometryUtils;
import com.baidu.HdrUtils;
import com.baidu.HighlightDrawable;
import com.baidu.InterpolatedAnimator;
import com.baidu.Logger17;
import com.baidu.PathPointExtractor;
import com.baidu.ReflectUtils2;
import com.baidu.RenderTree;
import com.baidu.ScreenUtils;
import com.baidu.VibrancyUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Shape type 1 draws a circle, 2 a rounded rectangle, and any other value a HighlightDrawable over
 * mCustomPath; the node casts in applySizeAndTranslation and in the clip drawers rely on the nodes
 * having been built by configureEffect or fadeIn for the current mShapeType.
 */
public class BorderHighLightEffect extends FrameRenderer {
    /**
     * Bounds of mCustomPath, computed only in the custom-path branch of applySizeAndTranslation;
     * rotateEdge stops early while it is still null.
     */
    public RectF mPathRectF;
    public int mPaddingLeft;
    public int mPaddingRight;
    /**
     * Canvas method found by name on the first reflective clip and reused afterwards; while no
     * such method is found it stays null and is looked up again on each clip.
     */
    public Method mClipG2PathMethod;
    public int mPaddingTop;
    public int mPaddingBottom;
    public int mWidth;
    public int mHeight;
    /**
     * Set that fades the edge out and in for options 0 and 1; its end listener may chain a run on
     * mSecondaryAnimSet.
     */
    public AnimatorSet mPrimaryAnimSet;
    /**
     * Set for option 2 runs, started directly or chained 20 ms after the primary set ends.
     */
    public AnimatorSet mSecondaryAnimSet;
    public LinearGradient mGradient;
    /**
     * With 0, updateHighLight applies vibrancy at once; with 1, it is applied at the end of each
     * fade-out in startAlphaAnim.
     */
    public int mDisplayMode;
    /**
     * Set by computeAngleWeights to atan(height/width) in degrees for the padded box, e.g. about
     * 26.57 for 200 by 100; every rotation request subtracts it before rotating the sweep.
     */
    public float mFixedOffset;
    /**
     * Extra height given to the inner node in round-rect mode when mEdgeStyle is 3; the inner clip
     * drawer translates by the same amount.
     */
    public int mClipOffsetY;
    /**
     * Set when a secondary (option 2) run must follow the current primary set; read and cleared by
     * the primary set's end listener.
     */
    public boolean mResetAnimSet;
    /**
     * Last translation stored by applySizeAndTranslation, never positive there; updateSize reuses
     * it.
     */
    public float mTranslateX;
    public float mTranslateY;
    public Paint mEdgePaint;
    public RenderTree.DrawNode mEdgeNode;
    public Shader mShader;
    /**
     * Centre of the sweep gradient and of its rotation: 0,0 for circles, the middle of the padded
     * box for rounded rectangles, the centre of the path bounds for custom paths.
     */
    public float mCenterX;
    public float mCenterY;
    public Paint mInnerPaint;
    public RenderTree.DrawNode mInnerNode;
    public Paint mGradientPaint;
    public RenderTree.DrawNode mGradientNode;
    /**
     * Selects PathPointExtractor for custom round rects and, through RoundRectNode, the reflective
     * clip in round-rect mode.
     */
    public boolean mUseReflection;
    public Path mCustomPath;
    /**
     * The edgeMode last given to configureEffect, which is the inner glow style; style 3 adds the
     * round-rect clip offset.
     */
    public int mEdgeStyle = 0;
    public final Matrix mRotateMatrix = new Matrix();
    public float mSweepOffset = 0.0F;
    /**
     * When false, onSizeChanged2 ignores the size it is given and keeps the size last set through
     * updateSize.
     */
    public boolean mSystemSizeChange = true;
    /**
     * Edge alpha captured when each highlight animator starts and used as that animator's starting
     * point.
     */
    public int mBaseAlpha = 255;
    public boolean mEnable = true;
    public boolean mFixedPosition = false;
    public int mShapeType = 1;
    /**
     * Overwritten in the constructor. Stroke widths are kept doubled because a stroke is centred
     * on its outline, so twice the value puts the requested width on each side of it.
     */
    public float mStrokeWidth = 12.0F;

    public int primaryColor = 1442840575;
    public int primaryColorDim = 721420287;
    public int tertiaryColor = 218103807;
    public int secondaryColor = 905969663;
    public int secondaryColorDim = 452984831;

    /**
     * Fade levels in 0..1 driven by the fade animators; mIntensity drives the inner paint and, in
     * adapt mode, the HighlightDrawable strength.
     */
    public float mEdgePaintAlpha = 0.0F;
    public float mIntensity = 0.0F;
    /**
     * Nine sweep colours in the layout that setColors writes; field initialisers run in order, so
     * this array takes the colour values declared just above.
     */
    public int[] mGradientColors = new int[]{secondaryColorDim, secondaryColor, secondaryColorDim, tertiaryColor,
            primaryColorDim, primaryColor, primaryColorDim, tertiaryColor, secondaryColorDim};
    /**
     * Sweep stops matching mGradientColors one for one; every size pass rebuilds them from the
     * padded size until mIsUpdateEdgePos is set.
     */
    public float[] mGradientPositions = new float[9];
    /**
     * Light sources at this distance or farther from the view are ignored by
     * drawEdgeGradientHighlight.
     */
    public float mMaxDistance = 800.0F;
    public float mCornerRadiusX = 50.0F;
    public float mCornerRadiusY = 50.0F;
    /**
     * Ceiling for the inner intensity, in 0..1, set from a 0..255 value by setInnerAlphaScale.
     */
    public float mInnerPaintMaxAlpha = 1.0F;
    /**
     * Outline of the current shape in node-local coordinates, shared by both clip drawers and
     * rebuilt by each size pass.
     */
    public final Path mBorderPath = new Path();
    public final RectF mBoundsRect = new RectF();
    /**
     * Colours and stops of the fill layer's LinearGradient; they are read only when that shader is
     * next built.
     */
    public int[] mLineColors = new int[]{335017975, 217577463};
    public float[] mLinePositions = new float[]{0.0F, 1.0F};
    public boolean mIsInRotate = false;
    public float mRotateAngle = 0.0F;
    public boolean mClipEnable = false;
    public boolean mAdaptEnable = false;
    public int mAdaptMode = 0;
    /**
     * True once a caller supplied its own sweep stops; from then on size passes keep those stops
     * and leave mFixedOffset at its last value.
     */
    public boolean mIsUpdateEdgePos = false;

    /**
     * Inner glow stroke widths and blur radii for styles 1 to 4, converted to pixels once at
     * construction; the stroke widths are doubled like the edge stroke.
     */
    public final int mPaintSlightlyStrokeWidth;
    public final int mPaintWarmSlightlyStrokeWidth;
    public final int mPaintNarrowStrokeWidth;
    public final int mPaintWideStrokeWidth;
    public final int mPaintSlightlyBlurRadius;
    public final int mPaintWarmSlightlyBlurRadius;
    public final int mPaintNarrowBlurRadius;
    public final int mPaintWideBlurRadius;

    public BorderHighLightEffect(Context context) {
        super(context);
        AppMethodBeat.i(75671);
        mStrokeWidth = ScreenUtils.dpToPx(context, 1.0F) * 2;
        mPaintSlightlyStrokeWidth = ScreenUtils.dpToPx(context, 1.5F) * 2;
        mPaintWarmSlightlyStrokeWidth = ScreenUtils.dpToPx(context, 4.0F) * 2;
        mPaintNarrowStrokeWidth = ScreenUtils.dpToPx(context, 1.0F) * 2;
        mPaintWideStrokeWidth = ScreenUtils.dpToPx(context, 2.52F) * 2;
        mPaintSlightlyBlurRadius = ScreenUtils.dpToPx(context, 8.0F);
        mPaintWarmSlightlyBlurRadius = ScreenUtils.dpToPx(context, 35.0F);
        mPaintNarrowBlurRadius = ScreenUtils.dpToPx(context, 3.0F);
        mPaintWideBlurRadius = ScreenUtils.dpToPx(context, 6.5F);
        // fade in
        addToSlot(1001, new InterpolatedAnimator(0, 350, new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F), (fraction, elapsed) -> {
            AppMethodBeat.i(76644);
            float step = elapsed / 350.0F;
            mIntensity = Math.min(1.0F, mIntensity + mInnerPaintMaxAlpha * step);
            mEdgePaintAlpha = Math.min(1.0F, mEdgePaintAlpha + step);
            updateAlphas(mIntensity, mEdgePaintAlpha);
            // In adapt mode, setInnerAlpha also pushes mIntensity into the HighlightDrawable
            // strengths.
            if (mAdaptEnable) {
                setInnerAlpha((int) (mIntensity * 255.0F));
            }
            AppMethodBeat.o(76644);
        }));
        // fade out
        addToSlot(1002, new InterpolatedAnimator(0, 1000, (fraction, elapsed) -> {
            AppMethodBeat.i(76633);
            float step = elapsed / 1000.0F;
            mIntensity = Math.max(0.0F, mIntensity - mInnerPaintMaxAlpha * step);
            mEdgePaintAlpha = Math.max(0.0F, mEdgePaintAlpha - step);
            updateAlphas(mIntensity, mEdgePaintAlpha);
            if (mAdaptEnable) {
                setInnerAlpha((int) (mIntensity * 255.0F));
            }
            AppMethodBeat.o(76633);
        }));
        AppMethodBeat.o(75671);
    }

    /**
     * Stores twice the given width, like the constructor does. It reaches the paint at once only
     * if an edge paint exists; otherwise initEdgeLight picks it up.
     */
    public void setStrokeWidth(float strokeWidth) {
        AppMethodBeat.i(76280);
        mStrokeWidth = strokeWidth * 2.0F;
        if (mEdgePaint != null) {
            mEdgePaint.setStrokeWidth(mStrokeWidth);
        }
        AppMethodBeat.o(76280);
    }

    @Deprecated
    public void setSizes(int w, int h) {}

    /**
     * Keeps the last stored translation; the layout itself is done by applySizeAndTranslation.
     */
    public void updateSize(int width, int height) {
        AppMethodBeat.i(75823);
        applySizeAndTranslation(width, height, mTranslateX, mTranslateY, true);
        AppMethodBeat.o(75823);
    }

    public void updateSizeWithTranslation(int width, int height, float translateX, float translateY) {
        AppMethodBeat.i(75829);
        applySizeAndTranslation(width, height, translateX, translateY, true);
        AppMethodBeat.o(75829);
    }

    public boolean isUseReflection() {
        return mUseReflection;
    }

    /**
     * Only round-rect nodes carry the flag, and they get it at once; custom round rects follow it
     * at the next setAnyShapeRoundRect.
     */
    public void setUseReflection(boolean useReflection) {
        AppMethodBeat.i(76345);
        this.mUseReflection = useReflection;
        if (mEdgeNode instanceof RenderTree.RoundRectNode) {
            ((RenderTree.RoundRectNode) mEdgeNode).setUseReflection(useReflection);
        }
        if (mInnerNode instanceof RenderTree.RoundRectNode) {
            ((RenderTree.RoundRectNode) mInnerNode).setUseReflection(useReflection);
        }
        AppMethodBeat.o(76345);
    }

    /**
     * flags adds the edge stroke, edgeMode picks an inner glow style (1 to 4 are styled) and
     * gradientMode adds the fill layer. The old nodes are dropped first. Nothing here sizes the
     * new nodes; they are placed at the next applySizeAndTranslation.
     */
    public void configureEffect(int shapeType, int flags, int edgeMode, int gradientMode) {
        AppMethodBeat.i(76437);
        // With a fixed position the inner glow is never built.
        if (mFixedPosition) {
            edgeMode = 0;
        }
        // If every layer is off, the call is rejected and the existing nodes stay.
        if (flags == 0 && edgeMode == 0 && gradientMode == 0) {
            Logger17.error("EdgeHighLightEffect", "setShapeType error: No configuration parameters are set !");
            AppMethodBeat.o(76437);
            return;
        }

        clearChildren();
        mEdgeNode = null;
        mInnerNode = null;
        mGradientNode = null;
        // mShapeType must be set before the init calls, because it fixes which node classes they
        // build and which classes the later casts expect.
        mShapeType = shapeType;
        if (gradientMode != 0) {
            initGradientLight(shapeType);
        }
        if (edgeMode != 0) {
            initInnerLight(shapeType, edgeMode);
        }
        // applySizeAndTranslation reads this to decide the round-rect inner clip offset.
        mEdgeStyle = edgeMode;
        if (flags != 0) {
            initEdgeLight(shapeType);
        }
        AppMethodBeat.o(76437);
    }

    /**
     * Maps 0..1 levels to paint alphas. The edge paint tops out at 153, while a HighlightDrawable
     * edge gets the full 255 scale; e.g. an edgeAlpha of 0.5 gives paint alpha 77 and drawable
     * alpha 128.
     */
    public final void updateAlphas(float innerAlpha, float edgeAlpha) {
        AppMethodBeat.i(75699);
        if (mEdgePaint != null) {
            mEdgePaint.setAlpha(Math.round(153.0F * edgeAlpha));
            if (mEdgeNode instanceof HighlightDrawable) {
                ((HighlightDrawable) mEdgeNode).setAlpha(Math.round(edgeAlpha * 255.0F));
            }
        }
        if (mInnerPaint != null) {
            mInnerPaint.setAlpha(Math.round(innerAlpha * 255.0F));
        }
        AppMethodBeat.o(75699);
    }

    public void setMaxDistance(float maxDistance) {
        this.mMaxDistance = maxDistance;
    }

    @Override
    public boolean isEnabled() {
        return mEnable;
    }

    /**
     * Maps 0..255 to 0..1; e.g. 150 gives about 0.588.
     */
    public void setInnerAlphaScale(int innerAlphaScale) {
        mInnerPaintMaxAlpha = innerAlphaScale / 255.0f;
    }

    public void setEnabled(boolean enable) {
        mEnable = enable;
    }

    /**
     * Creates the missing edge light (and, if requested, a new wide inner light) and starts fading in.
     */
    public void fadeIn(boolean resetInnerLight) {
        // needResize records that a newly built node still needs size and position, and that the
        // paints need a zero alpha before the fade starts.
        AppMethodBeat.i(75682);
        boolean needResize;
        if (mEdgeNode == null) {
            initEdgeLight(mShapeType);
            needResize = true;
        } else {
            needResize = false;
        }
        // The old inner node is removed and a wide (style 4) one is built. Intensity restarts from
        // 0, while mEdgePaintAlpha keeps its value.
        if (resetInnerLight) {
            if (mInnerNode != null) {
                removeChild(mInnerNode);
            }
            mIntensity = 0.0F;
            initInnerLight(mShapeType, 4);
            needResize = true;
        }
        // Sizing first gives the new nodes the current box. Clearing the paints keeps anything
        // from showing before the first fade-in frame sets both alphas from the levels.
        if (needResize) {
            updateSize(mWidth, mHeight);
            if (mEdgePaint != null) {
                mEdgePaint.setAlpha(0);
            }
            if (mInnerPaint != null) {
                mInnerPaint.setAlpha(0);
            }
        }
        activate(1001);
        AppMethodBeat.o(75682);
    }

    public void fadeOut() {
        AppMethodBeat.i(75687);
        activate(1002);
        AppMethodBeat.o(75687);
    }

    /**
     * Builds a stroke paint and a node matching the shape type, then attaches a clip drawer that
     * clips to mBorderPath only while mClipEnable is set, and appends the node. The sweep shader,
     * size and position come later from applySizeAndTranslation.
     */
    public final void initEdgeLight(int shapeType) {
        AppMethodBeat.i(75720);
        Logger17.error("EdgeHighLightEffect", "[initEdgeLight]: shapeType = " + shapeType + "; mStrokeWidth = " + mStrokeWidth + "; id = " + getLabel());
        mEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEdgePaint.setStyle(Paint.Style.STROKE);

        mEdgePaint.setStrokeWidth(mStrokeWidth);

        if (shapeType == 1) {
            mEdgeNode = new RenderTree.CircleNode(mEdgePaint);
        } else if (shapeType == 2) {
            mEdgeNode = new RenderTree.RoundRectNode(mEdgePaint);
        } else {
            mEdgeNode = new HighlightDrawable(mEdgePaint, mAdaptEnable, mAdaptMode);
            if (mAdaptEnable) {
                ((HighlightDrawable) mEdgeNode).setStrength(mIntensity);
            }
        }

        mEdgeNode.setClipDrawer(new RenderTree.ClipDrawer() {
            @Override
            public void applyClip(Canvas canvas) {
                AppMethodBeat.i(52771);
                if (!mClipEnable) {
                    AppMethodBeat.o(52771);
                    return;
                }
                // In shape 2 the edge node is a RoundRectNode, so the cast holds; with its
                // reflection flag set, the clip goes through clipCanvasByPath.
                if (mShapeType == 2) {
                    if (((RenderTree.RoundRectNode) mEdgeNode).isUseReflection()) {
                        clipCanvasByPath(canvas, mBorderPath);
                    } else {
                        canvas.clipPath(mBorderPath);
                    }
                } else {
                    canvas.clipPath(mBorderPath);
                }
                AppMethodBeat.o(52771);
            }
        });

        addChild(mEdgeNode);
        AppMethodBeat.o(75720);
    }

    /**
     * A round-rect fill node never uses the reflective path. Its LinearGradient shader is set
     * later by the create*LinearGradientShader methods.
     */
    public final void initGradientLight(int shapeType) {
        AppMethodBeat.i(75802);
        Logger17.debug("EdgeHighLightEffect", "[initGradientLight]");
        mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientPaint.setStyle(Paint.Style.FILL);
        if (shapeType == 1) {
            mGradientNode = new RenderTree.CircleNode(mGradientPaint);
        } else if (shapeType == 2) {
            mGradientNode = new RenderTree.RoundRectNode(mGradientPaint);
            ((RenderTree.RoundRectNode) mGradientNode).setUseReflection(false);
        } else {
            mGradientNode = new HighlightDrawable(mGradientPaint, mAdaptEnable, mAdaptMode);
        }

        addChild(mGradientNode);
        AppMethodBeat.o(75802);
    }

    /**
     * Replaces whatever blur the glow style set; the call is ignored before an inner paint exists.
     */
    public void setBlurRadius(float blurRadius) {
        AppMethodBeat.i(76326);
        if (mInnerPaint != null) {
            BlurMaskFilter blur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            mInnerPaint.setMaskFilter(blur);
        }
        AppMethodBeat.o(76326);
    }

    /**
     * type is the glow style handed to applyInnerGlowStyle. Circle shapes get a HighlightDrawable
     * here rather than a CircleNode, which is why the size pass prepares the inner node with the
     * circle path.
     */
    public final void initInnerLight(int shapeType, int type) {
        AppMethodBeat.i(75759);
        Logger17.debug("EdgeHighLightEffect", "[initInnerLight]");
        mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInnerPaint.setStyle(Paint.Style.STROKE);

        applyInnerGlowStyle(type);

        if (shapeType == 1) {
            mInnerNode = new HighlightDrawable(mInnerPaint, mAdaptEnable, mAdaptMode);
            if (mAdaptEnable) {
                ((HighlightDrawable) mInnerNode).setStrength(mIntensity);
            }
        } else if (shapeType == 2) {
            mInnerNode = new RenderTree.RoundRectNode(mInnerPaint);
        } else {
            mInnerNode = new HighlightDrawable(mInnerPaint, mAdaptEnable, mAdaptMode);
            if (mAdaptEnable) {
                ((HighlightDrawable) mInnerNode).setStrength(mIntensity);
            }
        }

        mInnerNode.setClipDrawer(new RenderTree.ClipDrawer() {
            @Override
            public void applyClip(Canvas canvas) {
                AppMethodBeat.i(68500);
                if (!mClipEnable) {
                    AppMethodBeat.o(68500);
                    return;
                }
                if (mShapeType == 2) {
                    // The inner node sits mClipOffsetY higher than the edge box and is that much
                    // taller, so the canvas moves down by the offset before clipping to keep the
                    // clip on the edge outline; e.g. an offset of 5 places the clip 5 px lower
                    // inside the node.
                    canvas.translate(0, mClipOffsetY);
                    if (((RenderTree.RoundRectNode) mInnerNode).isUseReflection()) {
                        clipCanvasByPath(canvas, mBorderPath);
                    } else {
                        canvas.clipPath(mBorderPath);
                    }
                } else {
                    canvas.clipPath(mBorderPath);
                }
                AppMethodBeat.o(68500);
            }
        });

        // the inner light is drawn below the other nodes
        addChildAt(0, mInnerNode);
        AppMethodBeat.o(75759);
    }

    /**
     * Each style sets colour, stroke width and blur together from the pixel sizes fixed at
     * construction; any other type leaves the paint unchanged.
     */
    public final void applyInnerGlowStyle(int type) {
        AppMethodBeat.i(75787);
        if (mInnerPaint == null) {
            AppMethodBeat.o(75787);
            return;
        }
        switch (type) {
            case 1: {
                BlurMaskFilter blur = new BlurMaskFilter(mPaintSlightlyBlurRadius, BlurMaskFilter.Blur.NORMAL);
                mInnerPaint.setColor(0X33FFFFFF);
                mInnerPaint.setStrokeWidth(mPaintSlightlyStrokeWidth);
                mInnerPaint.setMaskFilter(blur);
            }
                break;
            case 2: {
                BlurMaskFilter blur = new BlurMaskFilter(mPaintWarmSlightlyBlurRadius, BlurMaskFilter.Blur.NORMAL);
                mInnerPaint.setMaskFilter(blur);
                mInnerPaint.setColor(0X66FFFFFF);
                mInnerPaint.setStrokeWidth(mPaintWarmSlightlyStrokeWidth);
            }
                break;
            case 3: {
                BlurMaskFilter blur = new BlurMaskFilter(mPaintNarrowBlurRadius, BlurMaskFilter.Blur.NORMAL);
                mInnerPaint.setMaskFilter(blur);
                mInnerPaint.setColor(0XA3FFFFFF);
                mInnerPaint.setStrokeWidth(mPaintNarrowStrokeWidth);
            }
                break;
            case 4: {
                BlurMaskFilter blur = new BlurMaskFilter(mPaintWideBlurRadius, BlurMaskFilter.Blur.NORMAL);
                mInnerPaint.setMaskFilter(blur);
                mInnerPaint.setColor(0X33FFFFFF);
                mInnerPaint.setStrokeWidth(mPaintWideStrokeWidth);
            }
                break;
        }
        AppMethodBeat.o(75787);
    }

    public void setInnerMaskFilter(MaskFilter filter) {
        AppMethodBeat.i(76318);
        if (mInnerPaint != null) {
            mInnerPaint.setMaskFilter(filter);
        }
        AppMethodBeat.o(76318);
    }

    /**
     * Values outside 0..255 are ignored. The adapt strengths take mIntensity rather than the given
     * alpha, so callers update mIntensity first, as the fade animators do.
     */
    public void setInnerAlpha(int alpha) {
        AppMethodBeat.i(76299);
        if (alpha <= 255 && alpha >= 0) {
            if (mInnerPaint != null) {
                mInnerPaint.setAlpha(alpha);
                if (mAdaptEnable && mInnerNode instanceof HighlightDrawable) {
                    ((HighlightDrawable) mInnerNode).setStrength(mIntensity);
                }
                if (mAdaptEnable && mEdgeNode instanceof HighlightDrawable) {
                    ((HighlightDrawable) mEdgeNode).setStrength(mIntensity);
                }
            }
        }
        AppMethodBeat.o(76299);
    }

    public void setInnerColor(int color) {
        AppMethodBeat.i(76309);
        if (mInnerPaint != null) {
            mInnerPaint.setColor(color);
        }
        AppMethodBeat.o(76309);
    }

    /**
     * Doubled like the edge stroke; e.g. 7.5 from setEffectEnv becomes 15 px.
     */
    public void setInnerStrokeWidth(float innerStrokeWidth) {
        AppMethodBeat.i(76314);
        if (mInnerPaint != null) {
            mInnerPaint.setStrokeWidth(innerStrokeWidth * 2);
        }
        AppMethodBeat.o(76314);
    }

    @Override
    public void onSizeChanged2(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(75817);
        int width = mSystemSizeChange ? w : mWidth;
        int height = mSystemSizeChange ? h : mHeight;
        super.onSizeChanged2(width, height, oldw, oldh);
        Logger17.debug("EdgeHighLightEffect", "[onSizeChanged] w:" + w + ", h:" + h + ", oldw:" + oldw + ", oldh:" + oldh + ", mShapeType:" + mShapeType + " mIsSystemSizeChange: " + mSystemSizeChange);
        updateSize(width, height);
        AppMethodBeat.o(75817);
    }

    public void setSystemSizeChange(boolean systemSizeChange) {
        this.mSystemSizeChange = systemSizeChange;
    }

    /**
     * Only records the state; the HDR info is applied at the next size pass, or by onDebug.
     */
    public void startRotation(float rotateAngle) {
        if (!mIsInRotate) {
            mIsInRotate = true;
        }
        mRotateAngle = rotateAngle;
    }

    /**
     * Turns the HDR info off on both paints and clears the angle, but only if a rotation was
     * started.
     */
    public void stopRotation() {
        AppMethodBeat.i(76455);
        if (!mIsInRotate) {
            AppMethodBeat.o(76455);
            return;
        }
        applyGlowRotation(false, 0);
        mIsInRotate = false;
        mRotateAngle = 0;
        AppMethodBeat.o(76455);
    }

    /**
     * Read at the next size pass and at the end of option 2 animations; 0 leaves the sweep
     * unrotated in both places.
     */
    public void setSweepOffset(float offset) {
        mSweepOffset = offset;
    }

    /**
     * Redoes the layout with the stored size and redraws; before any size is known it only logs.
     */
    public void invalidateBorderHL() {
        AppMethodBeat.i(76471);
        if (mWidth != 0 && mHeight != 0) {
            updateSize(mWidth, mHeight);
            invalidate();
            AppMethodBeat.o(76471);
            return;
        }
        Logger17.w("EdgeHighLightEffect", "invalidateBorderHL: == 0");
        AppMethodBeat.o(76471);
    }

    public void invalidateBorderSize(int width, int height) {
        AppMethodBeat.i(76481);
        if (width != 0 && height != 0) {
            updateSize(width, height);
            invalidate();
            AppMethodBeat.o(76481);
            return;
        }
        Logger17.w("EdgeHighLightEffect", "invalidateBorderHL2 width: == 0");
        AppMethodBeat.o(76481);
    }

    /**
     * Same as invalidateBorderSize but also replaces the translation; a positive component becomes
     * 0.
     */
    public void invalidateBorderSizeWithTranslation(int width, int height, float translateX, float translateY) {
        AppMethodBeat.i(76485);
        if (width != 0 && height != 0) {
            applySizeAndTranslation(width, height, translateX, translateY, true);
            invalidate();
            AppMethodBeat.o(76485);
            return;
        }
        Logger17.w("EdgeHighLightEffect", "invalidateBorderHL3 width: == 0");
        AppMethodBeat.o(76485);
    }

    @Deprecated
    public void setTextSize(float textSize) {}

    /**
     * Takes effect at the next size pass, which subtracts the padding from the box and offsets
     * every node by it.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    /**
     * Layout pass. It clamps a positive translation to 0 when updateWithOffset is set, stores size
     * and translation, then shapes mBorderPath and places each node for the current shape in the
     * box left after padding. It then rebuilds the sweep shader, rotates it by mSweepOffset minus
     * mFixedOffset when an offset is set, and re-applies the rotation HDR state. A zero width or
     * height leaves everything unchanged.
     */
    public void applySizeAndTranslation(int w, int h, float translationX, float translationY, boolean updateWithOffset) {
        AppMethodBeat.i(75921);
        if (w == 0 || h == 0) {
            Logger17.w("EdgeHighLightEffect", "[sizeChange] return");
            AppMethodBeat.o(75921);
            return;
        }
        Trace.beginSection("BorderHighLightEffect.onSizeChanged");
        if (updateWithOffset && translationX > 0) {
            translationX = 0;
        }
        if (updateWithOffset && translationY > 0) {
            translationY = 0;
        }
        this.mTranslateX = translationX;
        this.mTranslateY = translationY;
        mWidth = w;
        mHeight = h;
        // Padding shrinks the box; e.g. w 200 with left and right padding of 10 each gives a width
        // of 180.
        int width = w - mPaddingLeft - mPaddingRight;
        int height = h - mPaddingTop - mPaddingBottom;
        // The circle radius comes from the unpadded size; e.g. 200 by 100 gives 50.
        float radius = Math.min(w, h) / 2f;
        Logger17.debug("EdgeHighLightEffect", "[sizeChange]  w:" + w + " h:" + h
                + "mPaddingLeft:" + mPaddingLeft + ", mPaddingRight:" + mPaddingRight +
                ", mPaddingTop:" + mPaddingTop + ", mPaddingBottom:" + mPaddingBottom
                + ", radius:" + radius + " translationX:" + translationX
                + " translationY:" + translationY + " isUpdateEdgePos" + mIsUpdateEdgePos);
        // Caller-given stops take priority. Otherwise the stops are rebuilt from the half box,
        // which also resets mFixedOffset.
        if (!mIsUpdateEdgePos) {
            mGradientPositions = buildCumulativePositions(width / 2.0f, height / 2.0f);
        }
        mBoundsRect.set(0, 0, width, height);
        mBorderPath.reset();
        if (mShapeType == 1) {
            // The circle path is centred at the origin, matching the centre of 0,0 set below,
            // while the nodes are positioned at the padded centre.
            mBorderPath.addCircle(0, 0, radius, Path.Direction.CW);
            if (mEdgeNode != null) {
                ((RenderTree.CircleNode) mEdgeNode).setRadius(radius);
                ((RenderTree.CircleNode) mEdgeNode).setPosition(mPaddingLeft + radius, mPaddingTop + radius);
            }
            if (mInnerNode != null) {
                ((HighlightDrawable) mInnerNode).prepareNodes(mBorderPath);
                ((HighlightDrawable) mInnerNode).setPosition(mPaddingLeft + radius, mPaddingTop + radius);
            }
            if (mGradientNode != null) {
                ((RenderTree.CircleNode) mGradientNode).setRadius(radius);
                mGradientNode.setPosition(mPaddingLeft + radius, mPaddingTop + radius);
                // The fill gradient crosses the circle around the padded centre, starting at stop
                // 5's fraction of a full turn.
                createCircleLinearGradientShader(getFifthGradientPosition(), radius, radius + mPaddingLeft, radius + mPaddingTop, null);
            }
            mCenterX = 0.0f;
            mCenterY = 0.0f;
        } else if (mShapeType == 2) {
            // The rounded outline uses the current corner radii and the padded box placed at the
            // origin.
            mBorderPath.addRoundRect(mBoundsRect, mCornerRadiusX, mCornerRadiusY, Path.Direction.CW);

            if (mEdgeNode != null) {
                mEdgeNode.setSize(width, height);
                // Subtracting the translation moves nodes opposite to it; since the translation is
                // never positive, a translation of -8 moves them 8 px right or down.
                mEdgeNode.setPosition(mPaddingLeft - translationX, mPaddingTop - translationY);
            }
            if (mInnerNode != null) {
                // Only the narrow inner glow (style 3) gets the offset: three quarters of its
                // stroke width, rounded; e.g. a 6 px stroke gives 5, the rounding of 4.5.
                mClipOffsetY = mEdgeStyle == 3 ? Math.round(mPaintNarrowStrokeWidth * 0.75f) : 0;
                mInnerNode.setSize(width, height + mClipOffsetY);
                mInnerNode.setPosition(mPaddingLeft - translationX, mPaddingTop - mClipOffsetY - translationY);
            }
            if (mGradientNode != null) {
                mGradientNode.setSize(width, height);
                mGradientNode.setPosition(mPaddingLeft - translationX, mPaddingTop - translationY);
                createRectLinearGradientShader(getFifthGradientPosition(), width / 2f, height / 2f, width, height, null);
            }
            // Re-applies the radii so every round-rect node has them, including nodes built after
            // the radii were set.
            setCornerRadii(mCornerRadiusX, mCornerRadiusY);
            mCenterX = width / 2.0f;
            mCenterY = height / 2.0f;
        } else {
            // Custom shapes need a path from setAnyShapePath, updateAnyShapePath or
            // setAnyShapeRoundRect first. Without one, only an error is logged, mBorderPath stays
            // empty and the centre keeps its previous value.
            if (mCustomPath != null) {
                mBorderPath.addPath(mCustomPath);
                if (mEdgeNode != null) {
                    ((HighlightDrawable) mEdgeNode).prepareNodes(mCustomPath);
                }
                if (mInnerNode != null) {
                    ((HighlightDrawable) mInnerNode).prepareNodes(mCustomPath);
                }
                mPathRectF = new RectF();
                mCustomPath.computeBounds(mPathRectF);
                mCenterX = mPathRectF.centerX();
                mCenterY = mPathRectF.centerY();
                if (mGradientNode != null) {
                    ((HighlightDrawable) mGradientNode).prepareNodes(mCustomPath);
                    createRectLinearGradientShader(getFifthGradientPosition(), mCenterX, mCenterY, mPathRectF.width(), mPathRectF.height(), null);
                }
            } else {
                Logger17.error("EdgeHighLightEffect", "mPath is null");
            }
        }

        // A new shader is built on every pass, so the rotation below starts from identity.
        mShader = createSweepShader(mCenterX, mCenterY, mGradientColors, mGradientPositions);

        // Passing true also rebuilds the fill gradient under the same rotation matrix.
        if (mSweepOffset != 0f) {
            rotateEdge(mSweepOffset - mFixedOffset, mShader, true);
        }

        if (mEdgePaint != null) {
            mEdgePaint.setShader(mShader);
        }
        // Re-applies the HDR info because the paints can have been replaced by the init methods
        // since startRotation.
        if (mIsInRotate) {
            applyGlowRotation(true, mRotateAngle);
        }
        Trace.endSection();
        AppMethodBeat.o(75921);
    }

    /**
     * Rotates the existing sweep without rebuilding it or the fill gradient.
     */
    public void rotateEdgeTo(float angle) {
        AppMethodBeat.i(76194);
        rotateEdge(angle - mFixedOffset, mShader, false);
        invalidate();
        AppMethodBeat.o(76194);
    }

    /**
     * The level and flag go to the parent. With display mode 0 the view and paints change now;
     * otherwise they change at the end of each fade-out in startAlphaAnim.
     */
    public void updateHighLight(View view, boolean enable, int level, int displayMode) {
        AppMethodBeat.i(76494);
        super.updateVibrancy(enable, level);
        mDisplayMode = displayMode;

        if (mDisplayMode == 0) {
            applyVibrancy(view, enable);
        }
        AppMethodBeat.o(76494);
    }

    /**
     * Sets or clears the view's vibrancy at the inherited level, and calls setVibrancyEffect by
     * name on each existing paint through ReflectUtils2.
     */
    public final void applyVibrancy(View v, boolean enable) {
        AppMethodBeat.i(76506);
        if (enable) {
            VibrancyUtils.setVibrancyEffectDefault(v, getVibrancyLevel(), 1, 2);
        } else {
            VibrancyUtils.clearVibrancyEffect(v, 1, 2);
        }
        if (mEdgePaint != null) {
            ReflectUtils2.invokeMethod(mEdgePaint, "setVibrancyEffect", new Class[]{boolean.class}, new Object[]{enable});
        }
        if (mInnerPaint != null) {
            ReflectUtils2.invokeMethod(mInnerPaint, "setVibrancyEffect", new Class[]{boolean.class}, new Object[]{enable});
        }
        AppMethodBeat.o(76506);
    }

    /**
     * The start point sits on the circle at percentage × 360 degrees and the end point at the
     * opposite angle; e.g. a percentage of 0.25 gives 90 degrees, start (cx, cy + r), and 270
     * degrees, end (cx, cy − r), since y grows downward. A NaN point keeps the previous gradient.
     */
    public final void createCircleLinearGradientShader(float percentage, float radius, float centerX, float centerY, Matrix matrix) {
        AppMethodBeat.i(75979);
        float k = percentage * 360f;
        float currentAngle = (float) Math.toRadians(k);
        float x = centerX + radius * (float) Math.cos(currentAngle);
        float y = centerY + radius * (float) Math.sin(currentAngle);
        PointF startPointF = new PointF(x, y);
        k = k + 180f;
        // Wraps the opposite angle back into 0..360; e.g. 270 + 180 = 450 becomes 90.
        if (k > 360) {
            k = (k - 360f);
        }

        currentAngle = (float) Math.toRadians(k);
        float x1 = centerX + radius * (float) Math.cos(currentAngle);
        float y1 = centerY + radius * (float) Math.sin(currentAngle);

        Logger17.debug("EdgeHighLightEffect", "[createCircleLinearGradientShader] x:" + x + " y:" + y + ", x1:" + x1 + ", y1:" + y1 + " percentage: " + percentage + " centerX:" + centerX + " centerY:" + centerY);
        PointF endPointF = new PointF(x1, y1);
        if (Float.isNaN(startPointF.x) || Float.isNaN(startPointF.y) || Float.isNaN(endPointF.x) || Float.isNaN(endPointF.y)) {
            AppMethodBeat.o(75979);
            return;
        }
        mGradient = new LinearGradient(startPointF.x, startPointF.y, endPointF.x, endPointF.y, mLineColors, mLinePositions, Shader.TileMode.CLAMP);
        if (matrix != null) {
            mGradient.setLocalMatrix(matrix);
        }

        if (mGradientPaint != null) {
            mGradientPaint.setShader(mGradient);
        }
        AppMethodBeat.o(75979);
    }

    /**
     * Casts a ray from the centre at percentage × 360 degrees and stops where it meets the box
     * edge, at the smaller of half-width/|cos| and half-height/|sin|. E.g. a 200 by 100 box at 0
     * degrees gives min(100, MAX_VALUE) = 100 and a start of (cx + 100, cy). The same is done for
     * the opposite direction; coordinates are clamped at 0, and a NaN point keeps the previous
     * gradient.
     */
    public final void createRectLinearGradientShader(float percentage, float centerX, float centerY, float width, float height, Matrix matrix) {
        AppMethodBeat.i(76039);
        float k = percentage * 360f;
        float currentAngle = (float) Math.toRadians(k);

        float cos = (float) Math.cos(currentAngle);
        float sin = (float) Math.sin(currentAngle);
        // A zero component means the ray never meets that pair of sides, so MAX_VALUE keeps it out
        // of the minimum.
        float min1 = Math.min(cos == 0 ? Float.MAX_VALUE : width / 2 / Math.abs(cos), sin == 0 ? Float.MAX_VALUE : height / 2 / Math.abs(sin));
        float x = (centerX + min1 * cos);
        float y = (centerY + min1 * sin);
        PointF startPointF = new PointF(Math.max(x, 0), Math.max(y, 0));
        k = k + 180f;
        if (k > 360) {
            k = (k - 360f);
        }
        currentAngle = (float) Math.toRadians(k);

        float cos1 = (float) Math.cos(currentAngle);
        float sin1 = (float) Math.sin(currentAngle);
        float min = Math.min(sin1 == 0 ? Float.MAX_VALUE : width / 2 / Math.abs(cos1), sin1 == 0 ? Float.MAX_VALUE : height / 2 / Math.abs(sin1));
        float x1 = (centerX + min * cos1);
        float y1 = (centerY + min * sin1);

        PointF endPointF = new PointF(Math.max(x1, 0), Math.max(y1, 0));
        Logger17.debug("EdgeHighLightEffect", "[createRectLinearGradientShader] x:" + x + " y:" + y + ", x1:" + x1 + ", y1:" + y1 + " percentage: " + percentage + " centerX:" + centerX + " centerY:" + centerY);
        if (Float.isNaN(startPointF.x) || Float.isNaN(startPointF.y) || Float.isNaN(endPointF.x) || Float.isNaN(endPointF.y)) {
            AppMethodBeat.o(76039);
            return;
        }
        mGradient = new LinearGradient(startPointF.x, startPointF.y, endPointF.x, endPointF.y, mLineColors, mLinePositions, Shader.TileMode.CLAMP);
        if (matrix != null) {
            mGradient.setLocalMatrix(matrix);
        }

        if (mGradientPaint != null) {
            mGradientPaint.setShader(mGradient);
        }
        AppMethodBeat.o(76039);
    }

    /**
     * Default timing of 110 ms for each of the four phases, run as option 0.
     */
    public void drawEdgeHighlight(View view, PointF lightSource, PointF currentPos) {
        AppMethodBeat.i(76048);
        int[] durArray = new int[]{110, 110, 110, 110};
        drawEdgeGradientHighlight(view, lightSource, currentPos, 0, durArray);
        AppMethodBeat.o(76048);
    }

    /**
     * Option 0 cancels both sets and fades toward the light, chaining an option 2 run after it.
     * Option 1 restarts only the primary set. Option 2 runs the secondary set, or, while a primary
     * set is running, is only queued through mResetAnimSet. durArray holds four durations: entries
     * 0 and 1 serve options 0 and 1, entries 2 and 3 serve option 2.
     */
    public void drawEdgeGradientHighlight(View view, PointF lightSourcePosition, PointF currentViewPosition, int option, int[] durArray) {
        AppMethodBeat.i(76099);
        if (view == null) {
            Logger17.error("EdgeHighLightEffect", "[drawEdgeGradientHighlight] view is null");
            AppMethodBeat.o(76099);
            return;
        }

        if (lightSourcePosition == null) {
            Logger17.error("EdgeHighLightEffect", "[drawEdgeGradientHighlight] lightSourcePosition is null");
            AppMethodBeat.o(76099);
            return;
        }

        if (currentViewPosition == null) {
            Logger17.error("EdgeHighLightEffect", "[drawEdgeGradientHighlight] currentViewPosition is null");
            AppMethodBeat.o(76099);
            return;
        }
        if (mEdgeNode == null || mEdgePaint == null) {
            Logger17.error("EdgeHighLightEffect", "[drawEdgeGradientHighlight] mEdgeNode or mEdgePaint is null");
            AppMethodBeat.o(76099);
            return;
        }
        if (durArray == null || durArray.length != 4) {
            Logger17.error("EdgeHighLightEffect", "[drawEdgeGradientHighlight] durArray is null");
            AppMethodBeat.o(76099);
            return;
        }
        Logger17.debug("EdgeHighLightEffect", "[drawEdgeGradientHighlight] 光源坐标 X:" + lightSourcePosition.x + ",Y:" + lightSourcePosition.y + ", 当前View的坐标 X:" + currentViewPosition.x + ", Y:" + currentViewPosition.y + " touchState:" + option);

        float x = currentViewPosition.x;
        float y = currentViewPosition.y;
        Trace.beginSection("BorderHighLightEffect.calculateEdge");
        // A light that is too far away does nothing: no animation is started or cancelled.
        boolean isBeyond = isBeyondMaxDistance(lightSourcePosition, currentViewPosition);
        Trace.endSection();
        if (isBeyond) {
            AppMethodBeat.o(76099);
            return;
        }
        // Computed once and captured by the listeners, so a chained option 2 run uses this call's
        // angle and durations.
        final float angle = GeometryUtils.angleOf(lightSourcePosition.x, lightSourcePosition.y, x, y);

        // Queuing keeps the two sets from driving the edge alpha at the same time.
        if (option == 2 && mPrimaryAnimSet != null && mPrimaryAnimSet.isRunning()) {
            mResetAnimSet = true;
            AppMethodBeat.o(76099);
            return;
        }

        if (option == 1 && mPrimaryAnimSet != null && mPrimaryAnimSet.isRunning()) {
            mPrimaryAnimSet.cancel();
        }

        if (option == 2 && mSecondaryAnimSet != null && mSecondaryAnimSet.isRunning()) {
            mSecondaryAnimSet.cancel();
        }

        if (option == 0) {
            if (mPrimaryAnimSet != null && mPrimaryAnimSet.isRunning()) {
                mPrimaryAnimSet.cancel();
            }
            if (mSecondaryAnimSet != null && mSecondaryAnimSet.isRunning()) {
                mSecondaryAnimSet.cancel();
            }
            mResetAnimSet = true;
        }
        if (option == 1) {
            mPrimaryAnimSet = new AnimatorSet();
            startAlphaAnim(view, option, angle, mPrimaryAnimSet, durArray);
        } else if (option == 2) {
            mSecondaryAnimSet = new AnimatorSet();
            startAlphaAnim(view, option, angle, mSecondaryAnimSet, durArray);
        } else {
            mPrimaryAnimSet = new AnimatorSet();
            startAlphaAnim(view, option, angle, mPrimaryAnimSet, durArray);
        }
        // The chaining listener is attached whenever a primary set exists, including one started
        // by an earlier call. When that set ends with mResetAnimSet pending, an option 2 run
        // starts 20 ms later.
        if (mPrimaryAnimSet != null) {
            mPrimaryAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(42682);
                    super.onAnimationEnd(animation);
                    if (mResetAnimSet) {
                        mResetAnimSet = false;
                        mSecondaryAnimSet = new AnimatorSet();
                        mSecondaryAnimSet.setStartDelay(20);
                        startAlphaAnim(view, 2, angle, mSecondaryAnimSet, durArray);
                    }
                    AppMethodBeat.o(42682);
                }
            });
        }
        AppMethodBeat.o(76099);
    }

    /**
     * Two animators play in sequence. The first fades the edge from its current alpha to 0 and,
     * once the edge is invisible, swaps the sweep colours and rotation; the second fades it back
     * up to 255 and settles the rotation. Options 0 and 1 use durations 0 and 1 from durArray,
     * option 2 uses 2 and 3.
     */
    public final void startAlphaAnim(View view, int option, float angle, AnimatorSet animSet, int[] durArray) {
        AppMethodBeat.i(76157);
        Logger17.debug("EdgeHighLightEffect", " startAlphaAnim:" + view.getClass().getSimpleName() + " angle: durArray:" + Arrays.toString(durArray));
        boolean destroy = (option == 1 || option == 0);
        ValueAnimator primaryAnim = ValueAnimator.ofFloat(0, 1.0f);
        primaryAnim.setDuration(destroy ? durArray[0] : durArray[2]);
        primaryAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(76615);
                if (mEdgePaint != null) {
                    float p = (float) animation.getAnimatedValue();
                    // Linear fade to zero from the captured alpha; e.g. a base of 200 at p 0.5
                    // gives 100.
                    int alpha = mBaseAlpha - Math.round(mBaseAlpha * p);
                    mEdgePaint.setAlpha(alpha);
                    invalidate();
                }
                AppMethodBeat.o(76615);
            }
        });
        final boolean isDown = destroy;
        primaryAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppMethodBeat.i(73911);
                super.onAnimationStart(animation);
                if (mEdgePaint != null) {
                    // Capturing at start rather than at creation lets the fade begin from whatever
                    // alpha a cancelled run left.
                    mBaseAlpha = mEdgePaint.getAlpha();
                }
                AppMethodBeat.o(73911);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(73931);
                super.onAnimationEnd(animation);
                // With display mode 1, vibrancy turns on after an option 0 or 1 fade and off after
                // an option 2 fade.
                if (mVibrancyEnabled && mDisplayMode == 1) {
                    applyVibrancy(view, isDown);
                }

                // Options 0 and 1 switch to one colour set and point the sweep at the light angle.
                // Option 2 restores the set that setDarkMode(false) uses and the resting rotation
                // from mSweepOffset.
                if (option == 0 || option == 1) {
                    setColors(1979711487, 16777215, 16777215);
                    mShader = createSweepShader(mCenterX, mCenterY, mGradientColors, mGradientPositions);
                    rotateEdge(angle - mFixedOffset, mShader, false);
                } else if (option == 2) {
                    setColors(1442840575, 905969663, 218103807);
                    mShader = createSweepShader(mCenterX, mCenterY, mGradientColors, mGradientPositions);
                    if (mSweepOffset == 0) {
                        rotateEdge(0, mShader, false);
                    } else {
                        rotateEdge(mSweepOffset - mFixedOffset, mShader, false);
                    }
                }
                if (mEdgePaint != null) {
                    mEdgePaint.setShader(mShader);
                }
                invalidate();
                AppMethodBeat.o(73931);
            }
        });

        ValueAnimator secondaryAnim = ValueAnimator.ofFloat(0, 1.0f);
        secondaryAnim.setDuration(destroy ? durArray[1] : durArray[3]);
        secondaryAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(76608);
                if (mEdgePaint != null) {
                    float p = (float) animation.getAnimatedValue();
                    // Rises from the captured alpha to 255; e.g. a base of 0 at p 0.5 gives 128,
                    // the rounding of 127.5.
                    int alpha = mBaseAlpha + Math.round((255 - mBaseAlpha) * p);
                    mEdgePaint.setAlpha(alpha);
                    invalidate();
                }
                AppMethodBeat.o(76608);
            }
        });
        secondaryAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppMethodBeat.i(56951);
                super.onAnimationStart(animation);
                if (mEdgePaint != null) {
                    mBaseAlpha = mEdgePaint.getAlpha();
                }
                AppMethodBeat.o(56951);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(56973);
                // Applies the same rotation again so the final frame holds it, then forces full
                // alpha.
                if (option == 0 || option == 1) {
                    rotateEdge(angle - mFixedOffset, mShader, false);
                } else if (option == 2) {
                    if (mSweepOffset == 0) {
                        rotateEdge(0, mShader, false);
                    } else {
                        rotateEdge(mSweepOffset - mFixedOffset, mShader, false);
                    }
                }
                if (mEdgePaint != null) {
                    mEdgePaint.setAlpha(255);
                }
                invalidate();
                AppMethodBeat.o(56973);
            }
        });

        // The second animator starts only after the first one ends.
        animSet.play(primaryAnim).before(secondaryAnim);
        animSet.start();
        AppMethodBeat.o(76157);
    }

    /**
     * A distance equal to mMaxDistance already counts as beyond; e.g. with the default of 800, a
     * light exactly 800 px away is ignored.
     */
    public final boolean isBeyondMaxDistance(PointF lightSourcePosition, PointF currentViewPosition) {
        AppMethodBeat.i(76188);
        float distance = GeometryUtils.distance(currentViewPosition.x, currentViewPosition.y, lightSourcePosition.x, lightSourcePosition.y);
        if (distance >= mMaxDistance) {
            Logger17.debug("EdgeHighLightEffect", "lightSourcePosition:" + lightSourcePosition.toString() + " currentViewPosition:" + currentViewPosition + " distance:" + distance + " mMaxDistance:" + mMaxDistance);
            AppMethodBeat.o(76188);
            return true;
        }
        AppMethodBeat.o(76188);
        return false;
    }

    /**
     * Resets the matrix to identity before rotating about the centre, so each call sets an
     * absolute angle rather than adding to the last one. The matrix is shared with the fill
     * gradient, which is rebuilt under it only when updateGradient is set. Nothing happens without
     * a shader or an edge node.
     */
    public final void rotateEdge(float angle, Shader shader, boolean updateGradient) {
        AppMethodBeat.i(76216);
        if (shader == null || mEdgeNode == null) {
            AppMethodBeat.o(76216);
            return;
        }
        Trace.beginSection("BorderHighLightEffect.rotateEdge");
        mRotateMatrix.setRotate(0, mCenterX, mCenterY);

        float width = mEdgeNode.getWidth();
        float height = mEdgeNode.getHeight();
        mRotateMatrix.postRotate(angle, mCenterX, mCenterY);
        shader.setLocalMatrix(mRotateMatrix);
        if (mShapeType == 1) {
            // The circle radius here comes from the edge node's reported width and height.
            float radius = Math.min(mEdgeNode.getWidth(), mEdgeNode.getHeight()) / 2;
            if (mGradientNode != null && updateGradient) {
                createCircleLinearGradientShader(getFifthGradientPosition(), radius, mCenterX, mCenterY, mRotateMatrix);
            }
        } else if (mShapeType == 2) {
            if (mGradientNode != null && updateGradient) {
                createRectLinearGradientShader(getFifthGradientPosition(), mCenterX, mCenterY, width, height, mRotateMatrix);
            }
        } else {
            // Custom paths need bounds from a size pass first; until then the sweep is rotated but
            // the fill gradient is left alone.
            if (mPathRectF == null) {
                Logger17.error("EdgeHighLightEffect", "[rotateEdgeGradient] mPathRectF is null");
                Trace.endSection();
                AppMethodBeat.o(76216);
                return;
            }
            width = mPathRectF.width();
            height = mPathRectF.height();
            float centerX = mPathRectF.centerX();
            float centerY = mPathRectF.centerY();
            if (mGradientNode != null && updateGradient) {
                createRectLinearGradientShader(getFifthGradientPosition(), centerX, centerY, width, height, mRotateMatrix);
            }
        }
        Trace.endSection();
        AppMethodBeat.o(76216);
    }

    public final Shader createSweepShader(float centerX, float centerY, int[] mGradientColors, float[] mGradientPositions) {
        AppMethodBeat.i(76225);
        Shader shader = new SweepGradient(centerX, centerY, mGradientColors, mGradientPositions);
        AppMethodBeat.o(76225);
        return shader;
    }

    /**
     * Keeps the RGB bits and halves the alpha byte; the mask after the shift drops sign bits from
     * negative colours. E.g. 0x80FFFFFF gives 0x40FFFFFF.
     */
    public final int halveAlpha(int color) {
        int alphaHalf = (color >> 24 & 0xFF) / 2;
        return (alphaHalf << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Writes the nine sweep colours in place as dim secondary, secondary, dim secondary, tertiary,
     * dim primary, primary, dim primary, tertiary, dim secondary. After
     * setGradientColorsAndPositions this array is the caller's. The shader is not rebuilt here;
     * the colours reach the edge paint when the next sweep shader is made.
     */
    public void setColors(int primaryColor, int secondaryColor, int tertiaryColor) {
        AppMethodBeat.i(76240);
        this.primaryColor = primaryColor;
        this.primaryColorDim = halveAlpha(primaryColor);
        this.secondaryColor = secondaryColor;
        this.secondaryColorDim = halveAlpha(secondaryColor);
        this.tertiaryColor = tertiaryColor;
        mGradientColors[0] = secondaryColorDim;
        mGradientColors[1] = secondaryColor;
        mGradientColors[2] = secondaryColorDim;
        mGradientColors[3] = tertiaryColor;
        mGradientColors[4] = primaryColorDim;
        mGradientColors[5] = primaryColor;
        mGradientColors[6] = primaryColorDim;
        mGradientColors[7] = tertiaryColor;
        mGradientColors[8] = secondaryColorDim;
        AppMethodBeat.o(76240);
    }

    /**
     * Round-rect nodes built later get the radii at the next size pass, which calls this again.
     */
    public void setCornerRadii(float cornerX, float cornerY) {
        AppMethodBeat.i(76288);
        mCornerRadiusX = cornerX;
        mCornerRadiusY = cornerY;
        if (mEdgeNode instanceof RenderTree.RoundRectNode) {
            ((RenderTree.RoundRectNode) mEdgeNode).setRadii(cornerX, cornerY);
        }
        if (mInnerNode instanceof RenderTree.RoundRectNode) {
            ((RenderTree.RoundRectNode) mInnerNode).setRadii(cornerX, cornerY);
        }
        if (mGradientNode instanceof RenderTree.RoundRectNode) {
            ((RenderTree.RoundRectNode) mGradientNode).setRadii(cornerX, cornerY);
        }
        AppMethodBeat.o(76288);
    }

    public void setCornerRadius(float radius) {
        AppMethodBeat.i(76274);
        setCornerRadii(radius, radius);
        AppMethodBeat.o(76274);
    }

    /**
     * The arrays are kept by reference and must match in length; they take effect when the fill
     * gradient is next built.
     */
    public void setLineGradient(int[] colors, float[] positions) {
        if (colors == null || positions == null) {
            return;
        }
        if (colors.length != positions.length) {
            return;
        }
        this.mLineColors = colors;
        this.mLinePositions = positions;
    }

    /**
     * Nine stops freeze the sweep stops, and with them mFixedOffset, against later size passes.
     */
    @Deprecated
    public void setGradientPositions(float[] positions) {
        if (positions != null && positions.length == 9) {
            mIsUpdateEdgePos = true;
            this.mGradientPositions = positions;
        }
    }

    /**
     * Needs nine colours and nine stops. Both arrays are kept by reference, and size passes stop
     * recomputing the stops.
     */
    public void setGradientColorsAndPositions(int[] colors, float[] positions) {
        if (colors == null || positions == null) {
            return;
        }
        if (colors.length != positions.length) {
            return;
        }
        if (colors.length != 9) {
            return;
        }
        mIsUpdateEdgePos = true;
        this.mGradientColors = colors;
        this.mGradientPositions = positions;
    }

    /**
     * The mode is passed only to HighlightDrawables built afterwards, while the fades and
     * setInnerAlpha follow the flag at once when updating strengths.
     */
    public void setAdaptMode(int adaptMode) {
        mAdaptEnable = true;
        mAdaptMode = adaptMode;
    }

    public void enableAdapt() {
        AppMethodBeat.i(76581);
        setAdaptMode(0);
        AppMethodBeat.o(76581);
    }

    public void setClipEnable(boolean clipEnable) {
        mClipEnable = clipEnable;
    }

    /**
     * Turns the eight sector weights into nine cumulative stops, forcing the last to 1 to absorb
     * float rounding. E.g. a 200 by 100 box gives 0, 0.074, 0.25, 0.426, 0.5, 0.574, 0.75, 0.926,
     * 1, so each stop lands on an edge midpoint or a corner direction.
     */
    public final float[] buildCumulativePositions(float extra, float center) {
        AppMethodBeat.i(76527);
        float[] weights = computeAngleWeights(extra, center);
        float[] positions = new float[9];
        float total = 0.0f;
        positions[0] = 0.0f;
        for (int index = 0; index < weights.length; index++) {
            total += weights[index];
            positions[index + 1] = total;
        }
        positions[positions.length - 1] = 1.0f;
        AppMethodBeat.o(76527);
        return positions;
    }

    /**
     * Splits the full turn at the box's corner directions. atan(center/extra) is the angle from
     * the horizontal to a corner and atan(extra/center) is its complement, and the two alternate
     * around the box. Each pair sums to 90 degrees, so the total is 360 and each weight is the
     * angle over 360; e.g. half sizes 100 and 50 give 26.57 and 63.43 degrees, weights 0.074 and
     * 0.176.
     */
    public final float[] computeAngleWeights(float extra, float center) {
        AppMethodBeat.i(76544);
        float[] angles = new float[8];
        float baseAngle = (float) Math.toDegrees(Math.atan(center / extra));
        float alternateAngle = (float) Math.toDegrees(Math.atan(extra / center));
        // Side effect: the corner angle becomes mFixedOffset.
        mFixedOffset = baseAngle;
        angles[0] = baseAngle;
        angles[1] = alternateAngle;
        angles[2] = alternateAngle;
        angles[3] = baseAngle;
        angles[4] = baseAngle;
        angles[5] = alternateAngle;
        angles[6] = alternateAngle;
        angles[7] = baseAngle;
        float angleSum = 0;
        for (float angle : angles) {
            angleSum += angle;
        }
        float[] anglers = new float[8];
        int index = 0;
        for (float angle : angles) {
            anglers[index++] = angle / angleSum;
        }
        AppMethodBeat.o(76544);
        return anglers;
    }

    /**
     * Returns stop 5, where setColors' layout puts primaryColor, or 0 if there are too few stops;
     * the linear gradient builders treat it as a fraction of a full turn.
     */
    public final float getFifthGradientPosition() {
        float value = 0f;
        if (mGradientPositions != null) {
            if (mGradientPositions.length > 5) {
                value = mGradientPositions[5];
            }
        }
        return value;
    }

    /**
     * Looks the canvas method up once and calls it by reflection, falling back to clipPath when it
     * is missing. An exception from the call is logged and leaves the canvas unclipped.
     */
    public final void clipCanvasByPath(Canvas canvas, Path borderPath) {
        AppMethodBeat.i(75737);
        if (canvas == null || borderPath == null) {
            AppMethodBeat.o(75737);
            return;
        }
        if (mClipG2PathMethod == null) {
            mClipG2PathMethod = ReflectUtils2.findMethod(canvas, "clipG2Path", new Class[]{Path.class});
        }
        try {
            if (mClipG2PathMethod != null) {
                mClipG2PathMethod.invoke(canvas, borderPath);
            } else {
                canvas.clipPath(borderPath);
            }
        } catch (Exception e) {
            Logger17.error("EdgeHighLightEffect", "error: " + e);
        }
        AppMethodBeat.o(75737);
    }

    /**
     * Keeps the caller's Path object itself, so a later updateAnyShapePath or setAnyShapeRoundRect
     * resets and refills that object. The outline is applied at the next size pass. The call is
     * rejected outside shape type 3.
     */
    public void setAnyShapePath(Path path) {
        AppMethodBeat.i(76359);
        if (mShapeType == 3) {
            mCustomPath = path;
        } else {
            Logger17.error("EdgeHighLightEffect", "[setPath] It is not of the path type at present");
        }
        AppMethodBeat.o(76359);
    }

    /**
     * Copies the path into mCustomPath and mBorderPath at once without a size pass, so the sweep
     * centre and fill gradient keep their old values until the next one. On first use, the new,
     * still empty path object is handed to the HighlightDrawables.
     */
    public void updateAnyShapePath(Path path, boolean update) {
        AppMethodBeat.i(76378);
        if (mShapeType == 3) {
            if (mCustomPath == null) {
                mCustomPath = new Path();
                if (mInnerNode instanceof HighlightDrawable) {
                    ((HighlightDrawable) mInnerNode).prepareNodes(mCustomPath);
                }
                if (mEdgeNode instanceof HighlightDrawable) {
                    ((HighlightDrawable) mEdgeNode).prepareNodes(mCustomPath);
                }
            } else {
                mCustomPath.reset();
            }
            mCustomPath.addPath(path);
            mBorderPath.reset();
            mBorderPath.addPath(path);
            if (update) {
                invalidate();
            }
        } else {
            Logger17.error("EdgeHighLightEffect", "[updateAnyShapePath] It is not of the path type at present");
        }
        AppMethodBeat.o(76378);
    }

    @Deprecated
    public void setMemoryValue(float strength) {}

    /**
     * Scenes 1000 and 3000 set a fixed inner alpha and stroke: 80 and 3 (doubled to 6) when enable
     * is set, 163 and 7.5 otherwise. Scene 2000 changes only the fade ceiling, and a visible
     * non-adapt glow jumps straight to it. Other scenes change nothing.
     */
    @Override
    public void setEffectEnv(boolean enable, boolean vb, int effect) {
        AppMethodBeat.i(76400);
        Logger17.info("EdgeHighLightEffect", "[setEffectEnv] isNightMode:" + enable + ", enableHdr:" + vb + ", requestScene:" + effect);
        if (effect == 1000 || effect == 3000) {
            int inAlpha = enable ? 80 : 163;
            float strokeWidth = enable ? 3.0f : 7.5f;
            setInnerAlpha(inAlpha);
            setInnerStrokeWidth(strokeWidth);
        } else if (effect == 2000) {
            // the target alpha can be overridden by a debug property
            int inAlpha = SystemProperties.getInt("persist.debug.border.InnerTargetAlpha", -1);
            // A negative property value, including the -1 returned when it is unset, falls back to
            // a ceiling of 90 or 150.
            if (inAlpha < 0) {
                inAlpha = enable ? 0X5A : 0X96;
            }
            setInnerAlphaScale(inAlpha);
            if (mIntensity > 0 && !mAdaptEnable) {
                mIntensity = mInnerPaintMaxAlpha;
                updateAlphas(mIntensity, mEdgePaintAlpha);
            }
        }
        AppMethodBeat.o(76400);
    }

    /**
     * Op 5004 starts a rotation with params[0] as a Float and sets the inner paint's HDR info from
     * it: on with that angle when it is positive, off otherwise. Every op redraws.
     */
    @Override
    public void onDebug(int op, Object... params) {
        AppMethodBeat.i(76520);
        super.onDebug(op, params);
        Logger17.debug("EdgeHighLightEffect", "[onDebug] op=" + op + ", params=" + Arrays.toString(params));
        if (op == 5004) {
            startRotation((Float) params[0]);
            if (mIsInRotate) {
                if ((Float) params[0] > 0.0F) {
                    if (mInnerPaint != null) {
                        HdrUtils.setPaintHdrInfo(mInnerPaint, true, mRotateAngle);
                    }
                } else {
                    if (mInnerPaint != null) {
                        HdrUtils.setPaintHdrInfo(mInnerPaint, false, 0.0F);
                    }
                }
            }
        }
        invalidate();
        AppMethodBeat.o(76520);
    }

    /**
     * Shared by the rotation and the HDR methods below; each existing paint gets the same flag and
     * value.
     */
    public final void applyGlowRotation(boolean enable, float value) {
        AppMethodBeat.i(76559);
        if (mEdgePaint != null) {
            HdrUtils.setPaintHdrInfo(mEdgePaint, enable, value);
        }
        if (mInnerPaint != null) {
            HdrUtils.setPaintHdrInfo(mInnerPaint, enable, value);
        }
        AppMethodBeat.o(76559);
    }

    /**
     * Picks one of two colour sets and passes the flag to a HighlightDrawable edge; the sweep
     * shader keeps the old colours until it is next rebuilt.
     */
    public void setDarkMode(boolean enable) {
        AppMethodBeat.i(76248);
        if (enable) {
            setColors(956301311, 771751935, 452984831);
        } else {
            setColors(1442840575, 905969663, 218103807);
        }
        if (mEdgeNode instanceof HighlightDrawable) {
            ((HighlightDrawable) mEdgeNode).setHighlighted(enable);
        }
        AppMethodBeat.o(76248);
    }

    public void setFixedPosition(boolean fixedPosition) {
        this.mFixedPosition = fixedPosition;
    }

    public void setDrawEdgeOnly(boolean enable) {
    }

    /**
     * Builds the custom path as a rounded rectangle, through PathPointExtractor when reflection is
     * on, and copies it into the clip outline. As with updateAnyShapePath, the centre and
     * gradients wait for the next size pass.
     */
    public void setAnyShapeRoundRect(RectF rect, float radius, boolean update) {
        AppMethodBeat.i(76420);
        if (mShapeType == 3) {
            if (mCustomPath == null) {
                mCustomPath = new Path();
                if (mInnerNode instanceof HighlightDrawable) {
                    ((HighlightDrawable) mInnerNode).prepareNodes(mCustomPath);
                }
                if (mEdgeNode instanceof HighlightDrawable) {
                    ((HighlightDrawable) mEdgeNode).prepareNodes(mCustomPath);
                }
            } else {
                mCustomPath.reset();
            }
            if (isUseReflection()) {
                PathPointExtractor.addRoundRect(mCustomPath, rect.left, rect.top, rect.right, rect.bottom, radius, true, true, true, true);
            } else {
                mCustomPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            }
            mBorderPath.reset();
            mBorderPath.addPath(mCustomPath);
            if (update) {
                invalidate();
            }
        } else {
            Logger17.error("EdgeHighLightEffect", "[setAnyShapeRoundRect] It is not of the path type at present");
        }
        AppMethodBeat.o(76420);
    }

    @Deprecated
    public void setShapeType(int shapeType, boolean addInPartColor, boolean addInAllColor) {
        AppMethodBeat.i(76425);
        // Older flag form: the edge is always on, and each flag maps to inner style 1 or fill mode
        // 1.
        configureEffect(shapeType, 1, addInPartColor ? 1 : 0, addInAllColor ? 1 : 0);
        AppMethodBeat.o(76425);
    }

    /** Whether this first-generation effect stands in for a second-generation one the device cannot show. */
    public boolean mForceVersionOne;
    /** The node kind asked for the gradient layer (1: a mesh node without the gradient mask). */
    public int mMeshNodeType;

    /** Turns HDR on for the edge and inner paints at the given ratio. */
    public void enableHdr(float ratio) {
        // While a rotation is active, any size pass re-applies the HDR state from mRotateAngle.
        applyGlowRotation(true, ratio);
        invalidate();
    }

    /** Turns HDR off for the edge and inner paints. */
    public void disableHdr() {
        applyGlowRotation(false, 0.0F);
        invalidate();
    }

    /** Records that the effect was forced back to the first generation. */
    public void setForceVersionOne(boolean forceVersionOne) {
        mForceVersionOne = forceVersionOne;
    }

    /** Replaces one of the sweep's gradient colours; an index out of range is ignored. */
    public void setGradientColor(int color, int index) {
        // Unlike setColors, this rebuilds the shader at once through invalidateBorderHL, provided
        // a size is known.
        if (index >= 0 && index < mGradientColors.length) {
            mGradientColors[index] = color;
            invalidateBorderHL();
        }
    }

    /** Kept for older callers; this version sizes the arc from the view's bounds. */
    @Deprecated
    public void setMaxArcAngle(float maxArcAngle) {}

    /** Kept for older callers; this version has no ambient ring. */
    @Deprecated
    public void setAmbientRadius(float ambientRadius) {}

    /** Records the node kind asked for the gradient layer; the layers follow it when next configured. */
    public void useMeshNode(int type) {
        mMeshNodeType = type;
    }
}
