/*
 * Masks the base drawing with a MoonGradientShader. A full-size RectNode paints the shader under
 * DST_IN, so content already in the layer keeps only the gradient's alpha. On every size change
 * the shader gets its size, plus its angle, fade ratio and scale factor from the direction,
 * fadeRatio and scaleFactor fields. setDirection picks one of two angles, and debug events tune
 * the shader, alpha scale, intensity and shader offsets.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.Logger17;
import com.baidu.MoonGradientShader;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

/**
 * The light effect LightEffect in shape of moon
 */
public class MoonButtonSurfaceLightEffect extends BaseSurfaceLightEffect {

    public MoonGradientShader shader;

    /**
     * Pushed to the shader on every size change; only setDirection changes it, to 225 or 135.
     */
    public float direction = 225.0f;
    /**
     * Pushed to the shader on each size change, like scaleFactor; debug events 15001 and 15002
     * change the shader but not these fields.
     */
    public float fadeRatio = 0.8f;
    public float scaleFactor = 1.1f;

    public Paint paint;
    public RenderTree.RectNode layer;

    public MoonButtonSurfaceLightEffect(Context context) {
        super(context);
        AppMethodBeat.i(40659);
        initEffect();
        initPaint(context);
        AppMethodBeat.o(40659);
    }

    public final void initPaint(Context context) {
        AppMethodBeat.i(40674);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // DST_IN keeps destination pixels scaled by this paint's alpha, so the shader masks
        // earlier drawing rather than adding color.
        paint.setBlendMode(BlendMode.DST_IN);

        shader = new MoonGradientShader(context);
        paint.setShader(shader);

        layer = new RenderTree.RectNode(paint);
        addEffect(layer);
        AppMethodBeat.o(40674);
    }

    /**
     * Does nothing when there is no shader helper; debug events 15006 and 15007 call it.
     */
    public final void setShaderOffsetX(float offsetX) {
        AppMethodBeat.i(40705);
        if (shaderHelper != null) {
            shaderHelper.setOffsetX(offsetX);
        }
        AppMethodBeat.o(40705);
    }

    public final void setShaderOffsetY(float offsetY) {
        AppMethodBeat.i(40708);
        if (shaderHelper != null) {
            shaderHelper.setOffsetY(offsetY);
        }
        AppMethodBeat.o(40708);
    }

    public void setDirection(int type) {
        AppMethodBeat.i(40723);
        Logger17.debug("MoonButtonSurfaceLightEffect", "[setDirection] direction=" + type);
        // Type 0 gives angle 225 and type 1 gives 135; any other type leaves direction and the
        // shader unchanged.
        if (type == 0) {
            direction = 225.0f;
            if (null != shader) {
                shader.setAngle(direction);
            }
        } else if (type == 1) {
            direction = 135.0f;
            if (null != shader) {
                shader.setAngle(direction);
            }
        }
        AppMethodBeat.o(40723);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        AppMethodBeat.i(40689);
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        if (layer != null) {
            layer.setSize(width, height);
        }
        if (shader != null) {
            shader.setSize(width, height);
            // Reapplying the fields here means overrides from debug events 15001, 15002 and 15004
            // last only until the next size change.
            shader.setAngle(direction);
            shader.setFadeRatio(fadeRatio);
            shader.setScaleFactor(scaleFactor);
        }
        AppMethodBeat.o(40689);
    }

    @Override
    public void onDebug(int event, Object... params) {
        AppMethodBeat.i(40749);
        super.onDebug(event, params);
        Logger17.debug("MoonButtonSurfaceLightEffect", "[onDebug] op=" + event + ", p=" + Arrays.toString(params));
        // Each case unboxes params[0] as a Float; codes outside 15001 to 15007 are ignored.
        switch (event) {
            case 15001:
                float newScaleFactor = (float) params[0];
                if (null != shader) {
                    shader.setScaleFactor(newScaleFactor);
                }
                break;
            case 15002:
                float newFadeRatio = (float) params[0];
                if (null != shader) {
                    shader.setFadeRatio(newFadeRatio);
                }
                break;
            case 15003:
                setAlphaScale((float) params[0]);
                break;
            case 15004:
                float newDirection = (float) params[0];
                if (null != shader) {
                    shader.setAngle(newDirection);
                }
                break;
            case 15005:
                setIntensity((float) params[0]);
                break;
            case 15006:
                setShaderOffsetX((float) params[0]);
                break;
            case 15007:
                setShaderOffsetY((float) params[0]);
                break;
            default:
                break;
        }
        AppMethodBeat.o(40749);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(40699);
        // 绘制使用shader的区域
        if (layer != null) {
            // The offscreen layer gives DST_IN only the pixels drawn inside it to mask, and
            // restore composites the masked result onto the canvas.
            canvas.saveLayer(0, 0, layer.getWidth(), layer.getHeight(), null);
        }
        super.draw(canvas);
        if (layer != null) {
            canvas.restore();
        }
        AppMethodBeat.o(40699);
    }
}
