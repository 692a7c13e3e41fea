/*
 * Draws an outline path as a thin blurred white stroke over a wider glow, colored by a
 * RuntimeShader that an animated progress uniform drives. Callers size it with onSizeChanged, give
 * the visible outline to setPath, and give the glow's source path to updatePathMap. updatePathMap
 * offsets that path by OUTLINE_OFFSET into pathBuffer and renders it to the bitmap the shader
 * reads as pathMap. draw does nothing until both outlinePath and that bitmap shader exist. The
 * glow is recorded by BlurRenderer into a RenderNode and the outline is stroked over it.
 */
package com.baidu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;
import android.graphics.Shader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Draws an outline path along with a glowing stroke effect.
 */
public class OutlineGlowDrawer {

    public interface ProgressListener {
        void onProgress(float rate);
    }

    public Context context;

    public Paint strokePaint;
    public Paint glowPaint;

    public RuntimeShader gradientShader;
    public BlurRenderer renderer;

    public float outerStrokeWidth;
    public float glowRadius;

    /**
     * outlinePath is stroked as given; pathBuffer holds the offset copy built by buildOutline,
     * from which both the glow and the path map are drawn.
     */
    public Path outlinePath;
    public Path pathBuffer;

    public final RectF bounds = new RectF(); // Reusable RectF

    /**
     * Shader colors; every draw re-uploads all five, so a change shows on the next frame.
     */
    public int color1 = AnimConstants.COLOR1;
    public int color2 = AnimConstants.COLOR2;
    public int color3 = AnimConstants.COLOR3;
    public int color4 = AnimConstants.COLOR4;
    public int color5 = AnimConstants.COLOR5;

    public BitmapShader pathMapShader = null;
    public PathStrokeMask pathMapGenerator;


    public int viewWidth;
    public int viewHeight;

    public SlotController animator;
    public OutlineGlowDrawer.ProgressListener listener;

    public OutlineGlowDrawer(Context context) {
        AppMethodBeat.i(45069);
        this.context = context;
        HdrUtils.checkHdrSupport(context);

        pathMapGenerator = new PathStrokeMask(context);

        // Create stroke paint
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ScreenUtils.dpToPx(context, AnimConstants.STROKE_WIDTH));
        // setAlpha must follow setColor because setColor(Color.WHITE) also sets alpha to 255. For
        // example, a max alpha of 0.5 gives 127 after the int cast.
        strokePaint.setAlpha((int) (AnimConstants.STROKE_MAX_ALPHA * 255));
        strokePaint.setMaskFilter(new BlurMaskFilter(ScreenUtils.dpToPx(context,
                AnimConstants.STROKE_BLUR_RADIUS), BlurMaskFilter.Blur.NORMAL));
        HdrUtils.setPaintHdrInfo(strokePaint, true, AnimConstants.STROKE_SCALE);

        // Create glow paint (using gradient shader)
        outerStrokeWidth = ScreenUtils.dpToPx(context, AnimConstants.OUTER_STROKE_WIDTH);
        glowRadius = ScreenUtils.dpToPx(context, AnimConstants.GLOW_RADIUS);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(outerStrokeWidth);
        // No color is set here: the gradient shader supplies the color and this alpha scales it.
        glowPaint.setAlpha((int) (AnimConstants.GLOW_MAX_ALPHA * 255));
        HdrUtils.setPaintHdrInfo(glowPaint, true, AnimConstants.GLOW_SCALE_DEPTH);

        // Initialize gradient shader
        gradientShader = new RuntimeShader(FileUtils6.readRawText(context,
                ShaderIds.outline_gradient_effect));
        gradientShader.setFloatUniform("uColor1", toColorArray(color1));
        gradientShader.setFloatUniform("uColor2", toColorArray(color2));
        gradientShader.setFloatUniform("uColor3", toColorArray(color3));
        gradientShader.setFloatUniform("uColor4", toColorArray(color4));
        gradientShader.setFloatUniform("uColor5", toColorArray(color5));
        gradientShader.setFloatUniform("pathMapScale", AnimConstants.VEC_INIT);
        glowPaint.setShader(gradientShader);

        // Setup blur renderer
        renderer = new BlurRenderer(context, null, 2);
        // Goes through setRendererProgress so the blur radius is capped at 99.
        setRendererProgress(renderer, glowRadius);

        pathBuffer = new Path();

        // The repeating progress animator below becomes this SlotController's default.
        // startAnimation and stopAnimation act on it only through clearDefault and refresh.
        animator = new SlotController();
        animator.selectSlot(AnimationSlots.DEFAULT);

        InterpolatedAnimator interpolatedAnimator = new InterpolatedAnimator(
                0,
                AnimConstants.DURATION,
                (progress) -> {
                    AppMethodBeat.i(45178);
                    gradientShader.setFloatUniform("progress", progress);
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                    AppMethodBeat.o(45178);
                },
                () -> {
                }
        );

        interpolatedAnimator.setRepeat(ValueAnimator.RESTART, Integer.MAX_VALUE);
        animator.addDefault(interpolatedAnimator);
        AppMethodBeat.o(45069);
    }

    public void setPath(Path path) {
        this.outlinePath = path;
    }

    public void updatePathMap(Path bounds) {
        AppMethodBeat.i(45087);
        // The argument is a Path despite its name. Each call rebuilds pathBuffer and allocates a
        // new bitmap shader with CLAMP edges.
        buildOutline(bounds);
        Bitmap pathMapProgress = pathMapGenerator.drawPath(pathBuffer, 2);
        pathMapShader = new BitmapShader(pathMapProgress, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        AppMethodBeat.o(45087);
    }

    public void stopAnimation() {
        AppMethodBeat.i(45164);
        animator.refresh();
        AppMethodBeat.o(45164);
    }

    public void applyThemeColors(boolean isDarkMode, boolean useAltVariant, int modelId) {
        // Only the fields change; the shader picks them up at the next draw. With useAltVariant
        // false, the GradientConstants set is always used; with it true, dark mode uses
        // GradientConstants and light mode restores the AnimConstants defaults.
        if (useAltVariant) {
            if (isDarkMode) {
                color1 = GradientConstants.gradientStartColor;
                color2 = GradientConstants.gradientEndColor;
                color3 = GradientConstants.gradientMidColor;
                color4 = GradientConstants.gradientAccentColor;
                color5 = GradientConstants.gradientShadowColor;
            } else {
                color1 = AnimConstants.COLOR1;
                color2 = AnimConstants.COLOR2;
                color3 = AnimConstants.COLOR3;
                color4 = AnimConstants.COLOR4;
                color5 = AnimConstants.COLOR5;
            }
        } else {
            color1 = GradientConstants.gradientStartColor;
            color2 = GradientConstants.gradientEndColor;
            color3 = GradientConstants.gradientMidColor;
            color4 = GradientConstants.gradientAccentColor;
            color5 = GradientConstants.gradientShadowColor;
        }
    }

    public void onSizeChanged(int w, int h) {
        AppMethodBeat.i(45097);
        // viewWidth and viewHeight are the clamp limits draw uses, and they stay 0 until this
        // runs.
        viewWidth = w;
        viewHeight = h;
        pathMapGenerator.setSize(w, h);
        renderer.setSize(w, h);
        AppMethodBeat.o(45097);
    }

    public final void setRendererProgress(BlurRenderer renderMode, float progress) {
        AppMethodBeat.i(45102);
        // For example, a radius of 120 becomes 99, while smaller values pass unchanged.
        if (progress > 99) {
            progress = 99;
        }
        renderMode.setRadius(progress);
        AppMethodBeat.o(45102);
    }

    public void draw(Canvas canvas) {
        AppMethodBeat.i(45135);
        if (outlinePath == null || pathMapShader == null || canvas == null) {
            AppMethodBeat.o(45135);
            return;
        }

        gradientShader.setInputShader("pathMap", pathMapShader);
        gradientShader.setFloatUniform("uColor1", toColorArray(color1));
        gradientShader.setFloatUniform("uColor2", toColorArray(color2));
        gradientShader.setFloatUniform("uColor3", toColorArray(color3));
        gradientShader.setFloatUniform("uColor4", toColorArray(color4));
        gradientShader.setFloatUniform("uColor5", toColorArray(color5));

        // The glow region is pathBuffer's bounds grown by stroke width plus glow radius on each
        // side, then clamped to the view. For example, bounds (10,10,90,90) with 4 + 20 grow to
        // (-14,-14,114,114) and, in a 100x100 view, clamp to (0,0,100,100).
        pathBuffer.computeBounds(bounds);
        bounds.inset(-outerStrokeWidth - glowRadius, -outerStrokeWidth - glowRadius);

        if (bounds.left <= 0) bounds.left = 0;
        if (bounds.top <= 0) bounds.top = 0;
        if (bounds.right >= viewWidth) bounds.right = viewWidth;
        if (bounds.bottom >= viewHeight) bounds.bottom = viewHeight;

        // save and restore keep the 2x scale away from the outline stroke below. The 0.5 scale
        // inside the recording pairs with this 2x scale, so changing one alone resizes the glow
        // relative to the outline.
        canvas.save();
        canvas.scale(2, 2);
        RenderNode tem = renderer.recordBlurRegion(bounds, (tempCanvas, region) -> {
            AppMethodBeat.i(45174);
            tempCanvas.scale(0.5f, 0.5f);
            tempCanvas.drawPath(pathBuffer, glowPaint);
            AppMethodBeat.o(45174);
        });
        canvas.drawRenderNode(tem);
        canvas.restore();

        // Stroked last so the outline sits on top of the glow.
        canvas.drawPath(outlinePath, strokePaint);
        AppMethodBeat.o(45135);
    }

    /**
     * Generates a path offset from the original points.
     */
    public final void buildOutline(Path path) {
        AppMethodBeat.i(45155);
        // A PathMeasure starts on the first contour and this loop never advances it, so only that
        // contour is offset.
        PathMeasure measure = new PathMeasure(path, false);
        float pos[] = new float[2];
        float tan[] = new float[2];
        pathBuffer.reset();

        boolean firstPoint = true;
        float offset;
        // Samples every 2 px: a length of 10 gives samples at 0, 2, 4, 6, 8 and 10. The first
        // sample is a moveTo and the rest are lineTo, so the result is a polyline.
        for (float i = 0; i <= measure.getLength(); i += 2) {
            measure.getPosTan(i, pos, tan);
            // The tangent is turned 90 degrees and divided by its length to stay unit-size. For
            // example, pos (100,50), tangent (1,0) and an offset of 4 give the point (100,54).
            float dx = -tan[1];
            float dy = tan[0];
            float len = (float) Math.sqrt(dx * dx + dy * dy);
            offset = ScreenUtils.dpToPx(context, AnimConstants.OUTLINE_OFFSET);
            dx /= len;
            dy /= len;
            float outSideX = pos[0] + dx * offset;
            float outSideY = pos[1] + dy * offset;
            if (firstPoint) {
                pathBuffer.moveTo(outSideX, outSideY);
                firstPoint = false;
            } else {
                pathBuffer.lineTo(outSideX, outSideY);
            }
        }
        AppMethodBeat.o(45155);
    }

    public void setListener(OutlineGlowDrawer.ProgressListener listener) {
        this.listener = listener;
    }

    public void startAnimation() {
        AppMethodBeat.i(45159);
        animator.clearDefault();
        AppMethodBeat.o(45159);
    }

    /**
     * Unpacks an ARGB int into RGBA floats in the range 0 to 1; e.g. 0x80FF0000 gives {1, 0, 0,
     * 0.502}.
     */
    public final float[] toColorArray(int color) {
        return new float[]{
                ((color >> 16) & 0xFF) / 255f,
                ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f,
                ((color >> 24) & 0xFF) / 255f
        };
    }
}
