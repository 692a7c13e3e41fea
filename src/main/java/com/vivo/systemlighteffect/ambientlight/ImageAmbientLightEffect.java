/*
 * Draws a bitmap as a blurred, colour-filtered backdrop and cross-fades between images that
 * callers identify by key objects. showImageBackground caches the bitmap under its key, warps it
 * through a 13-by-13 mesh on the show node and fades that node's paint up to maxAlpha with
 * animator slot 1. hideImageBackground moves the key's cached bitmap to the hide node, fades it
 * out from the current show alpha in slot 2 and drops the cache entry when that fade ends. Both
 * mesh nodes sit under one blur node, and both paints share one colour filter built from
 * saturation followed by exposure.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Trace;
import android.view.animation.PathInterpolator;

import com.baidu.RenderTree;
import com.baidu.ValueAnimation;
import com.baidu.VibrancyUtils2;
import com.baidu.FrameRenderer;
import com.baidu.Logger17;

import java.util.HashMap;

public class ImageAmbientLightEffect extends FrameRenderer {
    public final Context context;
    public int viewWidth;
    public int viewHeight;
    public float offsetX, offsetY;
    public final RenderTree.BitmapMeshNode showEffect;
    public final RenderTree.BitmapMeshNode hideEffect;
    public final Paint showPaint;
    public final Paint hidePaint;
    public RenderTree.BlurNode blurEffect;
    /**
     * Passed to the blur node as its second argument; updateParams caps it at 99.
     */
    public int blurRatio = 80;
    public boolean hasBitmap;

    /**
     * Holds every bitmap shown and not yet faded out, so hideImageBackground can find the bitmap
     * for a key; entries leave only in the hide animator's end callback.
     */
    public final HashMap<Object, Bitmap> bitmapCache = new HashMap<>();
    public int showAlpha = 0;
    public int hideAlpha;
    /**
     * Peak paint alpha for the show fade, on the 0..255 paint scale; read on every animation
     * frame, so a new value takes effect on the next frame.
     */
    public float maxAlpha = 72;

    public final ColorMatrix colorMatrix;
    public ColorMatrixColorFilter colorFilter;

    public Object oldKey;
    public Object currentKey;

    /**
     * The show animator lives in slot 1 and the hide animator in slot 2 of the renderer's animator
     * slots.
     */
    public ValueAnimation showAnimator, hideAnimator;
    public int animDuration = 350;
    public float blurRadius = 4;

    /**
     * hideAlpha starts equal to maxAlpha (72), and the filter starts at saturation 0.4 with
     * exposure 1.5. The hide node is added to the blur node before the show node, and updateParams
     * keeps that same order when it rebuilds the blur node.
     */
    public ImageAmbientLightEffect(Context context) {
        super(context);
        hideAlpha = (int)maxAlpha;
        this.context = context;
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.4f);
        postScale(colorMatrix, 1.5f);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        showPaint = new Paint();
        hidePaint = new Paint();
        showPaint.setColorFilter(colorFilter);
        hidePaint.setColorFilter(colorFilter);
        showEffect = new RenderTree.BitmapMeshNode(showPaint);
        hideEffect = new RenderTree.BitmapMeshNode(hidePaint);
        blurEffect = new RenderTree.BlurNode(blurRadius, blurRatio);
        blurEffect.addChild(hideEffect);
        blurEffect.addChild(showEffect);
        addChild(blurEffect);
    }

    public void showImageBackground(Object key, Bitmap bitmap, float offsetX, float offsetY) {
        Trace.beginSection("ImageAmbientLightEffect.showMusicImageBackground");
        // Both must be non-null; the trace section is closed on each early return so begin and end
        // calls stay paired.
        if (key == null || bitmap == null) {
            Logger17.error("ImageAmbientLightEffect", "showMusicImageBackground key or bitmap is null");
            Trace.endSection();
            return;
        }

        // When realtime blur is off, nothing is cached or shown.
        if (!VibrancyUtils2.isRealtimeBlurEnabled(context)) {
            Logger17.debug("ImageAmbientLightEffect", "showMusicImageBackground not support ambient light");
            Trace.endSection();
            return;
        }

        // A repeated key replaces its earlier bitmap.
        bitmapCache.put(key, bitmap);

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The mesh and show animator are built only on the first successful call; later calls
        // reuse the animator and the vertices already scaled to the first bitmap's size.
        if (!hasBitmap) {
            prepareBitmap(bitmap);

            PathInterpolator interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
            // Maps progress to alpha: with maxAlpha 72, progress 0.5 gives (int)(36.0) = 36.
            showAnimator = new ValueAnimation(0, animDuration, interpolator, progress -> {
                showAlpha = (int) (maxAlpha * progress);
                showPaint.setAlpha(showAlpha);
            });
            addAnimator(1, showAnimator);
        }
        showEffect.setBitmap(bitmap);
        // Starts the new image invisible so the restarted slot-1 fade ramps it in from zero.
        showPaint.setAlpha(0);
        currentKey = key;
        Logger17.debug("ImageAmbientLightEffect", "showMusicImageBackground currKey=" + currentKey + ", oldKey=" + oldKey);
        startAnimator(1);
        Trace.endSection();

        // Positions are reapplied on every call, so a new offset moves both the incoming and
        // outgoing images.
        blurEffect.setPosition(0, 0);
        showEffect.setPosition(this.offsetX, this.offsetY);
        hideEffect.setPosition(this.offsetX, this.offsetY);
    }

    /**
     * Existing animators get the value through their endValue field; animators created later take
     * animDuration through their constructor.
     */
    public void setAnimDuration(int duration) {
        animDuration = duration;
        if (showAnimator != null) {
            showAnimator.endValue = duration;
        }
        if (hideAnimator != null) {
            hideAnimator.endValue = duration;
        }
    }

    public void hideImageBackground(Object key) {
        // A null key returns before the trace section opens, so no endSection is needed here.
        if (key == null) {
            Logger17.error("ImageAmbientLightEffect", "hideMusicImageBackground key is null");
            return;
        }
        Logger17.debug("ImageAmbientLightEffect", "hideMusicImageBackground key=" + key);
        Trace.beginSection("ImageAmbientLightEffect.hideMusicImageBackground");

        PathInterpolator interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        oldKey = key;
        currentKey = null;
        // A key that was never shown, or has already been removed, yields a null bitmap here.
        Bitmap bitmap = bitmapCache.get(oldKey);
        hideEffect.setBitmap(bitmap);
        // The fade starts from whatever alpha the show fade had reached, so hiding mid fade-in
        // does not jump to full alpha: from 72, progress 0.25 gives (int)(72 × 0.75) = 54.
        final int startAlpha = showAlpha;
        hidePaint.setAlpha(startAlpha);
        hideAnimator = new ValueAnimation(0, animDuration, interpolator, progress -> {
            hideAlpha = (int) (startAlpha * (1.0f - progress));
            hidePaint.setAlpha(hideAlpha);
        }, () -> {
            // Runs once the fade finishes: frees the cache entry, clears the hide node and takes
            // this animator out of slot 2.
            Logger17.debug("ImageAmbientLightEffect", "hideMusicImageBackground onAnimationEnd remove key=" + key);
            bitmapCache.remove(key);
            hideEffect.setBitmap(null);
            removeAnimator(2, hideAnimator);
        });
        addAnimator(2, hideAnimator);
        startAnimator(2);

        // The show node is cleared at once, so only the hide node's fading copy stays visible.
        showEffect.setBitmap(null);
        Trace.endSection();
    }

    /**
     * The new maxAlpha is taken as given, with no clamp, and does not change a hide fade already
     * running, whose start alpha was fixed when it began.
     */
    public void setAmbientLightParams(float saturation, float exposure, int maxAlpha) {
        Logger17.debug("ImageAmbientLightEffect", "setImageAmbientLightImageParam() called with: saturation = [" + saturation + "], exposure = [" + exposure + "], alpha = [" + maxAlpha + "]");
        this.maxAlpha = maxAlpha;

        // setSaturation resets the whole matrix, so the exposure scale below replaces the previous
        // one instead of stacking on it.
        colorMatrix.setSaturation(saturation);
        postScale(colorMatrix, exposure);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        showPaint.setColorFilter(colorFilter);
        hidePaint.setColorFilter(colorFilter);
    }

    /**
     * Multiplies red, green and blue by exposure and leaves alpha at 1; postConcat applies the
     * scale after the saturation step, so with exposure 1.5 a channel value of 100 becomes 150.
     */
    private static void postScale(ColorMatrix matrix, float exposure) {
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(exposure, exposure, exposure, 1.0f);
        matrix.postConcat(scale);
    }

    /**
     * Holds 169 (x, y) pairs in a 13-by-13 grid, with coordinates from 0 to 1; prepareBitmap
     * rewrites this array in place into pixel coordinates.
     */
    public float[] meshPoints = new float[]{
            0.000f, 0.00f, 0.083f, 0.00f, 0.167f, 0.00f, 0.250f, 0.00f, 0.333f, 0.00f, 0.417f, 0.00f, 0.500f, 0.00f, 0.583f, 0.00f, 0.667f, 0.00f, 0.750f, 0.00f, 0.833f, 0.00f, 0.917f, 0.00f, 1.000f, 0.00f,
            0.000f, 0.083f, 0.127f, 0.083f, 0.238f, 0.091f, 0.336f, 0.105f, 0.423f, 0.122f, 0.500f, 0.139f, 0.571f, 0.155f, 0.639f, 0.167f, 0.705f, 0.172f, 0.772f, 0.169f, 0.842f, 0.154f, 0.916f, 0.127f, 1.000f, 0.083f,
            0.000f, 0.167f, 0.155f, 0.159f, 0.283f, 0.167f, 0.387f, 0.186f, 0.472f, 0.212f, 0.543f, 0.242f, 0.604f, 0.270f, 0.659f, 0.293f, 0.713f, 0.305f, 0.769f, 0.304f, 0.833f, 0.282f, 0.908f, 0.238f, 1.000f, 0.167f,
            0.000f, 0.250f, 0.169f, 0.229f, 0.303f, 0.230f, 0.408f, 0.250f, 0.489f, 0.281f, 0.553f, 0.318f, 0.606f, 0.355f, 0.651f, 0.386f, 0.698f, 0.406f, 0.750f, 0.408f, 0.814f, 0.386f, 0.895f, 0.336f, 1.000f, 0.250f,
            0.000f, 0.333f, 0.172f, 0.295f, 0.305f, 0.286f, 0.406f, 0.302f, 0.482f, 0.333f, 0.538f, 0.374f, 0.583f, 0.417f, 0.624f, 0.454f, 0.666f, 0.481f, 0.719f, 0.489f, 0.787f, 0.471f, 0.878f, 0.423f, 1.000f, 0.333f,
            0.000f, 0.417f, 0.167f, 0.361f, 0.293f, 0.340f, 0.385f, 0.349f, 0.454f, 0.376f, 0.504f, 0.416f, 0.545f, 0.461f, 0.583f, 0.505f, 0.626f, 0.538f, 0.681f, 0.553f, 0.757f, 0.543f, 0.861f, 0.501f, 1.000f, 0.417f,
            0.000f, 0.500f, 0.154f, 0.429f, 0.271f, 0.396f, 0.356f, 0.395f, 0.417f, 0.417f, 0.462f, 0.454f, 0.501f, 0.500f, 0.538f, 0.546f, 0.584f, 0.583f, 0.644f, 0.605f, 0.729f, 0.604f, 0.846f, 0.572f, 1.000f, 0.500f,
            0.000f, 0.583f, 0.139f, 0.499f, 0.242f, 0.457f, 0.318f, 0.447f, 0.374f, 0.462f, 0.417f, 0.495f, 0.455f, 0.538f, 0.495f, 0.584f, 0.545f, 0.624f, 0.614f, 0.665f, 0.707f, 0.659f, 0.833f, 0.639f, 1.000f, 0.583f,
            0.000f, 0.667f, 0.120f, 0.577f, 0.213f, 0.528f, 0.281f, 0.511f, 0.334f, 0.519f, 0.377f, 0.545f, 0.417f, 0.584f, 0.462f, 0.626f, 0.519f, 0.667f, 0.594f, 0.698f, 0.695f, 0.713f, 0.828f, 0.705f, 1.000f, 0.667f,
            0.000f, 0.750f, 0.105f, 0.665f, 0.1853f, 0.6137f, 0.250f, 0.592f, 0.3023f, 0.5933f, 0.348f, 0.6133f, 0.3947f, 0.644f, 0.446f, 0.6813f, 0.5107f, 0.7187f, 0.5917f, 0.7503f, 0.6963f, 0.769f, 0.831f, 0.7717f, 1.000f, 0.750f,
            0.000f, 0.833f, 0.091f, 0.762f, 0.167f, 0.717f, 0.231f, 0.697f, 0.287f, 0.694f, 0.341f, 0.706f, 0.396f, 0.728f, 0.457f, 0.757f, 0.528f, 0.787f, 0.613f, 0.813f, 0.717f, 0.833f, 0.844f, 0.841f, 1.000f, 0.833f,
            0.000f, 0.917f, 0.084f, 0.873f, 0.158f, 0.845f, 0.228f, 0.830f, 0.296f, 0.827f, 0.361f, 0.834f, 0.429f, 0.845f, 0.500f, 0.861f, 0.578f, 0.879f, 0.664f, 0.895f, 0.761f, 0.909f, 0.873f, 0.917f, 1.000f, 0.917f,
            0.000f, 1.000f, 0.083f, 1.000f, 0.167f, 1.000f, 0.250f, 1.000f, 0.333f, 1.000f, 0.417f, 1.000f, 0.500f, 1.000f, 0.583f, 1.000f, 0.667f, 1.000f, 0.750f, 1.000f, 0.833f, 1.000f, 0.917f, 1.000f, 1.000f, 1.000f
    };

    public final void prepareBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Logger17.debug("ImageAmbientLightEffect", "mBitmap  is null");
            return;
        }
        hasBitmap = true;
        Logger17.debug("ImageAmbientLightEffect", "mBitmap -> " + bitmap.getWidth() + "x" + bitmap.getHeight());
        // scale the normalized mesh points to the bitmap size
        for (int i = 0; i < 169; i++) {
            meshPoints[i * 2] = meshPoints[i * 2] * bitmap.getWidth();
            meshPoints[i * 2 + 1] = meshPoints[i * 2 + 1] * bitmap.getHeight();
        }

        // A mesh of 12 by 12 cells has 13 by 13 vertices, matching the 169 pairs in meshPoints.
        showEffect.setMeshHeight(12);
        hideEffect.setMeshHeight(12);

        showEffect.setMeshWidth(12);
        hideEffect.setMeshWidth(12);

        showEffect.setVertices(meshPoints);
        hideEffect.setVertices(meshPoints);

        initBlur(blurRatio);
    }

    @Override
    public void setViewSize(int width, int height, int densityDpi, int fps) {
        super.setViewSize(width, height, densityDpi, fps);
        // The view size is also kept in fields so updateParams can size a rebuilt blur node.
        blurEffect.setSize(width, height);
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Only logs the ratio.
     */
    public final void initBlur(float ratio) {
        Logger17.debug("ImageAmbientLightEffect", "initBlur ratio:" + ratio);
    }

    @Override
    public void updateParams(int cmd, Object... objects) {
        super.updateParams(cmd, objects);

        switch (cmd) {
            case 11001:
                // Expects at least five arguments in the order ratio, max alpha, saturation,
                // exposure, blur radius; a null argument makes the logging loop throw.
                String param = "";
                for (int i = 0; i < objects.length; i++) {
                    param += " param " + i + " :" + objects[i].toString() + "\n";
                }
                Logger17.debug("ImageAmbientLightEffect", "IMAGE_AMBIENT_LIGHT:" + param);

                // The casts require a boxed Integer here and Floats in the later slots; other
                // types throw ClassCastException.
                blurRatio = (int) objects[0];
                //取值上限为99
                if (blurRatio > 99) {
                    blurRatio = 99;
                }
                // The capped ratio, not blurRadius, is what goes into setBlurRadius here.
                blurEffect.setBlurRadius(blurRatio);

                maxAlpha = (float) objects[1];
                if (maxAlpha > 255) {
                    maxAlpha = 255;
                }

                colorMatrix.setSaturation((float) objects[2]);
                postScale(colorMatrix, (float) objects[3]);
                colorFilter = new ColorMatrixColorFilter(colorMatrix);
                showPaint.setColorFilter(colorFilter);
                hidePaint.setColorFilter(colorFilter);

                // A changed radius means building a new blur node, since the radius is passed only
                // through its constructor; the new node gets both mesh nodes back in the same
                // order and must be resized to the stored view size.
                if (blurRadius != (float) objects[4]) {
                    blurRadius = (float) objects[4];
                    removeChild(blurEffect);
                    blurEffect = new RenderTree.BlurNode(blurRadius, blurRatio);
                    blurEffect.addChild(hideEffect);
                    blurEffect.addChild(showEffect);
                    addChild(blurEffect);
                    blurEffect.setSize(viewWidth, viewHeight);
                }
                // Restarts the show fade so the new alpha cap and filter appear as a fresh ramp.
                startAnimator(1);
                break;
        }
    }

    /** Debug commands are parameter updates here (such as 11001 for the blur and colour). */
    @Override
    public void onDebug(int code, Object... args) {
        // Forwards every debug code and its arguments unchanged to updateParams.
        updateParams(code, args);
    }
}
