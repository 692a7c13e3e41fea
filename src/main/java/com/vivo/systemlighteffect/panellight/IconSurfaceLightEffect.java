/*
 * Draws the surface light for an icon, clipped to what is already on the canvas, because onDraw
 * composites the effect layer with a SRC_IN paint. The effect registers itself as its own
 * listener, and each shape change stores the content width and rescales the color panel shader.
 * onDebug ops 12001 to 12004 adjust the blur width, scale ratio, intensity and saturation.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.EffectListener;
import com.baidu.Logger5;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class IconSurfaceLightEffect extends BaseSurfaceLightEffect implements EffectListener {

    private float scaleRatio;
    private float contentWidth;
    private float edgeWidth;
    private final Paint blendPaint;

    public IconSurfaceLightEffect(Context context) {
        super(context, 101, 1);
        scaleRatio = 1f;
        // The edge width also serves as the blur radius, both at construction and through debug op
        // 12001.
        edgeWidth = 4f;
        blendPaint = new Paint();
        setupLayers();
        setBlurRadius(edgeWidth);
        initAlphaAnims();
        blendPaint.setBlendMode(BlendMode.SRC_IN);
        addListener(this);
        setLightIntensity(1.7f);
        setLightRadius(1.4f);
    }

    /* Composite the effect layer with SRC_IN so it is clipped to what is already drawn */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.saveLayer(0f, 0f, getBoundsWidth(), getBoundsHeight(), blendPaint);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Scales and positions the color panel shader for the given content width.
     * @param w         content width
     * @param ratio     content scale ratio
     */
    private void applyScaleRatio(float w, float ratio) {
        Logger5.d("IconSurfaceLightEffect", "[" + "setScaleRatio" + "]"
                + " width" + ":"
                + w + ", "
                + "scaleRatio" + ":"
                + ratio);
        if (colorPanelShader != null) {
            float radiusX = getSourceSize();
            // Brightness is the source size over the scaled width, e.g. 200 / (100 * 1.2) ≈ 1.67.
            // Before any shape change contentWidth is 0, so the float division gives infinity or
            // NaN rather than an exception.
            colorPanelShader.setBrightness(radiusX / (w * ratio));
            // Shifts x by half the extra width from scaling: ratio 1.2 with w 100 gives -outset +
            // 10.
            float cx = -outset + (ratio - 1f) * w / 2f;
            float cy = -outset;
            colorPanelShader.setGlobalPos(cx, cy);
        }
    }

    private void setLightIntensity(float intensity) {
        if (colorPanelShader != null) {
            colorPanelShader.setBrightnessUniform(intensity);
        }
    }

    private void setLightRadius(float saturation) {
        if (colorPanelShader != null) {
            colorPanelShader.setSaturation(saturation);
        }
    }

    @Override
    public void onShapeChanged(float left, float top, float w, float h) {
        // Only the width is kept, and left, top and height are ignored.
        contentWidth = w;
        applyScaleRatio(contentWidth, scaleRatio);
    }

    @Override
    public void onDebug(int op, Object... params) {
        super.onDebug(op, params);
        Logger5.d("IconSurfaceLightEffect", "[onDebug] op=" + op + ", params=" + Arrays.toString(params));
        switch (op) {
            case 12001:
                // Each op reads a Float from params[0] with no try, so a missing or wrong-typed
                // value throws.
                edgeWidth = (Float) params[0];
                setBlurRadius(edgeWidth);
                break;
            case 12002:
                scaleRatio = (Float) params[0];
                applyScaleRatio(contentWidth, scaleRatio);
                break;
            case 12003:
                setLightIntensity((Float) params[0]);
                break;
            case 12004:
                setLightRadius((Float) params[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(int event) {
    }

    @Override
    public void onEvent(int event, int param) {
    }
}
