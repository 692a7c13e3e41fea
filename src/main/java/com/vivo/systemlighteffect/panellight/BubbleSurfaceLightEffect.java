/*
 * Renders the bubble panel light from the base surface effect and masks it with a gradient board.
 * The board's paint uses DST_IN with a BubbleGradientShader, and onDraw wraps the whole draw in an
 * offscreen layer. onSizeChanged fits the board inside the insets and feeds it the ambient alpha
 * and ratio. setEffectEnv picks day or night light settings and an ambient ratio by scene. onDebug
 * ops adjust the ambient values, HDR, intensity and saturation at run time.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.baidu.BubbleGradientShader;
import com.baidu.Logger17;
import com.baidu.Logger5;
import com.baidu.RenderTree;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class BubbleSurfaceLightEffect extends BaseSurfaceLightEffect {

    private RenderTree.RoundRectNode boundsHelper;

    private BubbleGradientShader gradientBoardShader;
    private float boardWidth;
    private float boardHeight;
    /**
     * Ambient settings read by the shader: the alpha goes with the board height to setArea1Bottom,
     * and the ratio goes to setBubbleAlphas.
     */
    private float ambientAlpha = 0.6f;
    private float ambientRatio = 0.24f;

    private Paint boardPaint;

    public BubbleSurfaceLightEffect(Context context) {
        super(context, 201, 1);
        setupLayers();
        initAlphaAnims();
        initShader(context);
    }

    private void initShader(Context context) {
        boardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boardPaint.setStyle(Paint.Style.FILL);
        /* Mask mode: the board keeps only the parts of the layer it covers */
        boardPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        gradientBoardShader = new BubbleGradientShader(context);
        boardPaint.setShader(gradientBoardShader);
        boundsHelper = new RenderTree.RoundRectNode(boardPaint);
        addNode(boundsHelper);
    }

    /**
     * Night selects effect type 202 with intensity 1.6, saturation 1.6 and HDR 1. Day selects 201
     * with 1.44, 1.64 and 1.52.
     */
    private void applyNightConfig(boolean isNightMode) {
        if (isNightMode) {
            setEffectType(202);
            setLightIntensity(1.6f);
            setLightRadius(1.6f);
            setHdr(1f);
        } else {
            setEffectType(201);
            setLightIntensity(1.44f);
            setLightRadius(1.64f);
            setHdr(1.52f);
        }
    }

    private void setLightIntensity(float intensity) {
        // colorPanelShader is inherited, and the null check skips the call when it is not set.
        if (colorPanelShader != null) {
            colorPanelShader.setBrightnessUniform(intensity);
        }
    }

    /**
     * Forwards the value to the color panel shader's saturation, under the same null check.
     */
    private void setLightRadius(float saturation) {
        if (colorPanelShader != null) {
            colorPanelShader.setSaturation(saturation);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // The board size is the view minus insets, e.g. h 600 with top 40 and bottom 20 gives 540.
        // Radii of 0 make it a plain rectangle.
        boardWidth = w - insetLeft - insetRight;
        boardHeight = h - insetTop - insetBottom;
        if (boundsHelper != null) {
            boundsHelper.setSize(boardWidth, boardHeight);
            boundsHelper.setRadii(0, 0);
        }
        if (gradientBoardShader != null) {
            gradientBoardShader.setSize(boardWidth, boardHeight);
            // The ambient values reach the shader here, in setEffectEnv and through debug op 7007.
            gradientBoardShader.setArea1Bottom(boardHeight, ambientAlpha);
            gradientBoardShader.setBubbleAlphas(0, ambientRatio);
        }
    }

    /* Draw into an offscreen layer so the DST_IN board only masks this effect */
    @Override
    public void onDraw(Canvas canvas) {
        if (boundsHelper != null) {
            // The layer and the restore share the same null check, so every save is matched by a
            // restore.
            canvas.saveLayer(0f, 0f, boundsHelper.getWidth(), boundsHelper.getHeight(), null);
        }
        super.onDraw(canvas);
        if (boundsHelper != null) {
            canvas.restore();
        }
    }

    @Override
    public void setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        Logger5.i("BubbleSurfaceLightEffect", "[" + "setEffectEnv" + "]" + " isNightMode" + ":" + isNightMode + ", " + "enableHdr" + ":" + enableHdr + ", " + "requestScene" + ":" + requestScene);
        // Light settings are applied before the ambient ratio. Unlike onSizeChanged, this does not
        // resend ambientAlpha.
        applyNightConfig(isNightMode);
        // Only ambientRatio changes here, to 0.2 at night or 0.14 by day for scene 1000 and 0.24
        // otherwise. The shader sees it at once.
        if (requestScene == 1000) {
            if (isNightMode) {
                ambientRatio = 0.2f;
            } else {
                ambientRatio = 0.14f;
            }
        } else {
            ambientRatio = 0.24f;
        }
        if (gradientBoardShader != null) {
            gradientBoardShader.setBubbleAlphas(0, ambientRatio);
        }
    }

    @Override
    public void onDebug(int op, Object... params) {
        super.onDebug(op, params);
        Logger5.d("BubbleSurfaceLightEffect", "[" + "onDebug" + "]" + " op" + "=" + op + ", " + "p" + "=" + Arrays.toString(params));
        switch (op) {
            case 7007: {
                try {
                    // Expects params[0] as the alpha and params[1] as the ratio, both Floats. A
                    // missing or wrong-typed value is caught and logged, though the alpha may
                    // already be stored when the ratio fails.
                    ambientAlpha = (Float) params[0];
                    ambientRatio = (Float) params[1];
                    if (gradientBoardShader != null) {
                        gradientBoardShader.setArea1Bottom(boardHeight, ambientAlpha);
                        gradientBoardShader.setBubbleAlphas(0, ambientRatio);
                    } else {
                        Logger5.e("BubbleSurfaceLightEffect", "[" + "onDebug" + "]" + " mGradientBoardShader == null");
                    }
                } catch (Exception e) {
                    Logger17.d("BubbleSurfaceLightEffect", "[" + "onDebug" + "]" + " BUBBLE_AMBIENT_LIGHT error:", e);
                }
                break;
            }
            case 4011:
                // These casts sit outside any try, so a missing or non-Float params[0] throws to
                // the caller.
                setHdr((Float) params[0]);
                break;
            case 13001:
                setLightIntensity((Float) params[0]);
                break;
            case 13002:
                setLightRadius((Float) params[0]);
                break;
            default:
                break;
        }
    }
}
