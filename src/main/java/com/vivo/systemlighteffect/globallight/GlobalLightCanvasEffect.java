/*
 * Renders a rounded-rectangle glow over the canvas with a runtime shader that samples a source
 * bitmap and mixes five colour stops with a background colour. The constructor compiles the shader
 * from a raw resource and wraps the bitmap in a clamped, linearly filtered shader. The first draw
 * runs initEffect, which loads the preset colours, positions and background colour and registers
 * an animator whose callback advances time, breathingPhase and flowOffset. Every draw then pushes
 * these fields as uniforms and fills the bounds. Callers steer the effect by writing the public
 * amplitude, extraAmplitude, gain, saturation and blurFactor fields between frames.
 */
package com.vivo.systemlighteffect.globallight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.view.animation.PathInterpolator;

import com.baidu.FileUtils6;
import com.baidu.FrameRenderer;
import com.baidu.HdrUtils;
import com.baidu.InterpolatedAnimator;
import com.baidu.Logger17;
import com.baidu.ShaderIds;

/**
 * @Description: 基于Canvas的全系统光效
 */
public class GlobalLightCanvasEffect extends FrameRenderer {

    private static final String TAG = "GlobalLightCanvasEffect";

    public RectF bounds;

    /**
     * Flat uniform arrays for five stops, with three floats per position and four RGBA floats per
     * colour, which gives 15 and 20 entries.
     */
    public float[] positions = new float[5 * 3];
    public float[] colors = new float[5 * 4];
    public float[] backColor = new float[4];
    public int[] presetColors = new int[]{0xFF4F5FFA, 0xFF60DBFF, 0xFF4F5FFA, 0xFFEF6A68, 0xFFEAB36E};
    public float[] presetPositions = new float[]{0.85f, 0.8f, 0.4f, 0.1f, 0.8f, 1.0f, 0.6f, 0.0f, 0.9f, 0.9f, 0.5f, 0.9f, 1.0f, 0.2f, 0.7f};
    public int backColorArgb = 0xFF8574FC;

    public float gain = 1f;
    public float amplitude = 0f;
    public float extraAmplitude = 0f;
    public float breathingPhase = 0f;
    public float flowOffset = 0f;
    /**
     * Fraction from the previous animator callback, so each callback advances the phases only by
     * the progress made since the last frame.
     */
    public float lastFraction = 0f;

    public Paint paint;
    public Context context;
    public int width;
    public int height;
    public RuntimeShader shader;
    // 源图 Bitmap
    public Bitmap sourceBitmap;
    public BitmapShader inputShader;

    public float blurFactor = 1.0f;
    public float saturation = 1.0f;

    public GlobalLightCanvasEffect(Context ctx, Bitmap bmp, int w, int h) {
        super(ctx);
        context = ctx;
        width = w;
        height = h;
        sourceBitmap = bmp;
        inputShader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        inputShader.setFilterMode(BitmapShader.FILTER_MODE_LINEAR);
        String shaderCode = FileUtils6.readRawText(context, ShaderIds.global_light_effect);
        paint = new Paint();
        shader = new RuntimeShader(shaderCode.trim());
        HdrUtils.setPaintHdrInfo(paint, true, 1.0f);
        paint.setShader(shader);
        paint.setBlendMode(BlendMode.SRC_ATOP);
    }

    public boolean initialized = false;

    @Override
    public void draw(Canvas canvas) {
        // Draws into an offscreen layer so that whatever super.draw paints and the shader fill are
        // combined there before the restore at the end of draw.
        canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, 31);
        super.draw(canvas);
        // Runs on the first frame only, so the animator is registered once; initEffect also
        // replaces paint with an anti-aliased fill paint.
        if (!initialized) {
            initialized = true;
            initEffect();
        }
        // Bounds come from the first canvas only; a later canvas of another size still uses the
        // first rectangle.
        if (bounds == null) {
            bounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        }

        // update uniforms
        shader.setInputShader("uInputSrc", inputShader);
        // Resolution comes from the constructor size rather than the canvas size, so the two can
        // differ.
        shader.setFloatUniform("iResolution", width, height);
        shader.setFloatUniform("uBitmapSizeSrc", sourceBitmap.getWidth(), sourceBitmap.getHeight());
        shader.setFloatUniform("startPoint", 1.0f, 0.33f);
        shader.setFloatUniform("outAmplitude", amplitude + extraAmplitude);
        shader.setFloatUniform("speed", flowOffset);
        shader.setFloatUniform("colors", colors);
        shader.setFloatUniform("positions", positions);
        shader.setFloatUniform("backColor", backColor);
        shader.setFloatUniform("breathingRate", breathingPhase);
        shader.setFloatUniform("uSaturation", saturation);
        shader.setFloatUniform("blurRadiusFactor", blurFactor);

        paint.setShader(shader);
        canvas.drawRoundRect(bounds, 100f, 100f, paint);
        canvas.restore();
    }

    public void initEffect() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        updateColors(presetColors);
        // Assigns the preset array itself, so positions and presetPositions share storage and a
        // write to one shows in the other.
        positions = presetPositions;
        backColor = new float[]{Color.red(backColorArgb) / 255f, Color.green(backColorArgb) / 255f,
                Color.blue(backColorArgb) / 255f, Color.alpha(backColorArgb) / 255f};
        PathInterpolator interpolator = new PathInterpolator(0, 0, 1, 1);
        InterpolatedAnimator animator = new InterpolatedAnimator(0, 6000000, interpolator,
                fraction -> {
                    shader.setFloatUniform("time", fraction * 6000000);
                    // Scales each step of progress into phase. With gain 1, amplitude 0.5 and a
                    // fraction step of 0.00001, the step becomes 0.00001 × 6000000 = 60, then 60 /
                    // 1000 / 5 = 0.012, and 0.012 × 4 × 0.5 = 0.024. While amplitude keeps its
                    // default of 0, the phase stays at 0.
                    breathingPhase += gain * amplitude * 4 * (fraction - lastFraction) * 6000000 / 1000 / 5;
                    // Uses the same scaling with a factor of 3 but is driven by amplitude plus
                    // extraAmplitude, so extraAmplitude alone moves the flow while breathing stays
                    // still.
                    flowOffset += gain * (amplitude + extraAmplitude) * 3 * (fraction - lastFraction) * 6000000 / 1000 / 5;
                    lastFraction = fraction;
                });
        addAnimator(animator);
    }

    /**
     * Converts the first five ARGB ints into RGBA floats in 0..1; for example, 0xFF4F5FFA gives
     * 79/255 ≈ 0.31, 95/255 ≈ 0.37, 250/255 ≈ 0.98 and an alpha of 1.0. Entries beyond five are
     * ignored, and a null or shorter array is logged and leaves colors unchanged.
     */
    public void updateColors(int[] argb) {
        if (argb != null && argb.length >= 5) {
            for (int i = 0; i < 5; i++) {
                colors[i * 4] = Color.red(argb[i]) / 255f;
                colors[i * 4 + 1] = Color.green(argb[i]) / 255f;
                colors[i * 4 + 2] = Color.blue(argb[i]) / 255f;
                colors[i * 4 + 3] = Color.alpha(argb[i]) / 255f;
            }
            return;
        }
        Logger17.e(TAG, "colors length is not enough");
    }
}
