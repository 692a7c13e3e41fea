/*
 * Draws the base surface light effect clipped to whatever is already on the canvas, tinted by a
 * translucent overlay whose color and blend mode follow night mode. The constructor sets up the
 * base layers, the overlay paint, blur and alpha animations, then registers itself for bound
 * changes. Each setBounds stores the width, then repositions and rescales the color panel shader
 * through setScaleRatio. Shader tuning calls do nothing while colorPanelShader is null, and
 * debugOp changes the blur radius, scale ratio and shader uniforms at runtime.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.Logger17;
import com.baidu.SurfaceBoundsListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class TextSurfaceLightEffect extends BaseSurfaceLightEffect implements SurfaceBoundsListener {
    private static final String TAG = "TextSurfaceLightEffect";

    public float scaleRatio = 1.0F;
    public float blurRadius3 = 4;
    public float width;

    public final Paint maskPaint = new Paint();
    public final Paint overlayPaint = new Paint();

    public TextSurfaceLightEffect(Context context) {
        super(context, 101, 1f);
        AppMethodBeat.i(41074);
        setupLayers();
        overlayPaint.setStyle(Paint.Style.FILL);
        applyNightMode(false);

        setBlurRadius(blurRadius3);
        initAlphaAnims();

        // With SRC_IN on the layer paint, the layer saved in draw keeps only the pixels where the
        // canvas already has content.
        maskPaint.setBlendMode(BlendMode.SRC_IN);
        addListener(this);
        setBlurRadius2(1.5f);
        setBlurAmount(1.5f);
        AppMethodBeat.o(41074);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(41079);
        // The overlay rect is drawn before restore so its blend mode applies inside the layer; the
        // whole layer then composites through maskPaint.
        canvas.saveLayer(0, 0, super.width, super.height, maskPaint);
        super.draw(canvas);
        canvas.drawRect(0, 0, super.width, super.height, overlayPaint);
        canvas.restore();
        AppMethodBeat.o(41079);
    }

    public final void setScaleRatio(float containerWidth, float scale) {
        AppMethodBeat.i(41112);
        Logger17.a(TAG, "[setScaleRatio] width:" + containerWidth + ", scaleRatio:" + scale);
        if (colorPanelShader != null) {
            // Brightness is the source size over the scaled width; a source size of 50 on a
            // 100-wide container at scale 1.25 gives 0.4.
            colorPanelShader.setBrightness(getSourceSize() / (containerWidth * scale));
            // Shifts the shader left by outset and right by half the extra width the scale adds:
            // width 100 at scale 1.2 gives an x of -outset + 10.
            colorPanelShader.setGlobalPos((-outset) + (scale - 1f) * containerWidth / 2, -outset);
        }
        AppMethodBeat.o(41112);
    }

    public final void applyNightMode(boolean isNight) {
        AppMethodBeat.i(41094);
        // Night blends a faint gray with OVERLAY; day blends a near-transparent white with DARKEN.
        if (isNight) {
            overlayPaint.setBlendMode(null);
            overlayPaint.setColor(0x339D9D9D);
            overlayPaint.setBlendMode(BlendMode.OVERLAY);
        } else {
            overlayPaint.setColor(0x0FFFFFFF);
            overlayPaint.setBlendMode(null);
            overlayPaint.setBlendMode(BlendMode.DARKEN);
        }
        AppMethodBeat.o(41094);
    }

    public final void setBlurRadius2(float value) {
        AppMethodBeat.i(41120);
        if (colorPanelShader != null) {
            colorPanelShader.setBrightnessUniform(value);
        }
        AppMethodBeat.o(41120);
    }

    public final void setBlurAmount(float value) {
        AppMethodBeat.i(41125);
        if (colorPanelShader != null) {
            colorPanelShader.setSaturation(value);
        }
        AppMethodBeat.o(41125);
    }

    @Override
    public void setEffectEnv(boolean nightMode, boolean hdrEnabled, int requestScene) {
        AppMethodBeat.i(41085);
        Logger17.c(TAG, "[setEffectEnv] isNightMode:" + nightMode
                + ", enableHdr:" + hdrEnabled
                + ", requestScene:" + requestScene);
        applyNightMode(nightMode);
        AppMethodBeat.o(41085);
    }

    @Override
    public void setBounds(float left, float top, float width, float height) {
        AppMethodBeat.i(41102);
        this.width = width;
        // Reapplies the stored scaleRatio so the shader's brightness and position follow the new
        // width.
        setScaleRatio(width, scaleRatio);
        AppMethodBeat.o(41102);
    }

    // Debug hooks for tuning the effect parameters at runtime
    @Override
    public void debugOp(int op, Object... params) {
        AppMethodBeat.i(41140);
        super.debugOp(op, params);
        Logger17.a(TAG, "[onDebug] op=" + op + ", params=" + Arrays.toString(params));
        // Each case casts params[0] to Float, so any other argument type throws
        // ClassCastException; blurRadius3 and scaleRatio are stored so later bound changes reuse
        // them.
        switch (op) {
            case 12001:
                blurRadius3 = (float) params[0];
                setBlurRadius(blurRadius3);
                break;
            case 12002:
                scaleRatio = (float) params[0];
                setScaleRatio(width, scaleRatio);
                break;
            case 12003:
                setBlurRadius2((float) params[0]);
                break;
            case 12004:
                setBlurAmount((float) params[0]);
                break;
            default:
                break;
        }
        AppMethodBeat.o(41140);
    }

    @Override
    public void onStateChanged(int state) {}

    @Override
    public void onSizeChanged(int width, int height) {}
}
