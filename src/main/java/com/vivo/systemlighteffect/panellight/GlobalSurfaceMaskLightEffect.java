/*
 * Renders a surface light masked by a gradient board whose paint uses DST_IN with a
 * GradientBoardEffect. drawChildren wraps child drawing in an offscreen layer sized to the board.
 * onSizeChanged fits the board inside the insets and sets up the gradient for the expanded or
 * collapsed state held in boardExpanded, which setBoardExpand sets. onDebug ops 8001 and 8002
 * override the expanded or the collapsed gradient values, each only while the board is in that
 * state.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.baidu.GradientBoardEffect;
import com.baidu.Logger17;
import com.baidu.Logger5;
import com.baidu.RenderTree;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class GlobalSurfaceMaskLightEffect extends BaseSurfaceLightEffect {

    private RenderTree.RoundRectNode boundsHelper;

    private GradientBoardEffect gradientBoardShader;
    private float boardWidth;
    private float boardHeight;
    /* Whether the board is expanded */
    private boolean boardExpanded = false;

    private Paint boardPaint;

    public GlobalSurfaceMaskLightEffect(Context context) {
        super(context, 101, 1);
        setupLayers();
        setBlurRadius(50);
        initAlphaAnims();
        initShader(context);
    }

    private void initShader(Context context) {
        boardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boardPaint.setStyle(Paint.Style.FILL);
        /* Mask mode: the board keeps only the parts of the layer it covers */
        boardPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        gradientBoardShader = new GradientBoardEffect(context);
        boardPaint.setShader(gradientBoardShader);
        boundsHelper = new RenderTree.RoundRectNode(boardPaint);
        addNode(boundsHelper);
    }

    /* Draw into an offscreen layer so the DST_IN board only masks this effect */
    @Override
    public void drawChildren(Canvas canvas) {
        if (boundsHelper != null) {
            // The layer and the restore share one null check, which keeps save and restore paired.
            canvas.saveLayer(0f, 0f, boundsHelper.getWidth(), boundsHelper.getHeight(), null);
        }
        super.drawChildren(canvas);
        if (boundsHelper != null) {
            canvas.restore();
        }
    }

    public void setBoardExpand(boolean isExanpd) {
        Logger5.d("GlobalSurfaceMaskLightEffect", "[" + "setSurfaceBoardExpand" + "]"
                + " isExpand" + ":"
                + isExanpd + ", "
                + "getTargetId" + ":"
                + getTargetId());
        boardExpanded = isExanpd;
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        Logger5.d("GlobalSurfaceMaskLightEffect", "[onSizeChanged]"
                + " w:" + w + ","
                + " h:" + h + ","
                + " oldw:" + ow + ","
                + " oldh:" + oh + ","
                + " Padding: ["
                + insetLeft + ", "
                + insetTop + ", "
                + insetRight + ", "
                + insetBottom + "]");
        // The board size is the view minus insets, e.g. w 720 with left and right insets of 16
        // gives 688. Radii of 0 give square corners.
        boardWidth = w - insetLeft - insetRight;
        boardHeight = h - insetTop - insetBottom;
        if (boundsHelper != null) {
            boundsHelper.setSize(boardWidth, boardHeight);
            boundsHelper.setRadii(0, 0);
        }
        /* Expanded and collapsed boards use different gradient setups */
        if (gradientBoardShader != null) {
            gradientBoardShader.setSize(boardWidth, boardHeight);
            // Expanded uses gradient type 1 with three bottom alphas 0, 0.4 and 0.4 and areas 0.18
            // and 0.45 with the board height. Collapsed uses type 0 with two alphas 0 and 0.4 and
            // areas 0.32 and 0.68. These defaults replace any debug values each time the size
            // changes.
            if (boardExpanded) {
                gradientBoardShader.setGradientType(1);
                gradientBoardShader.setBottomAlpha123(0f, 0.4f, 0.4f);
                gradientBoardShader.setBottomArea12(boardHeight, 0.18f, 0.45f);
            } else {
                gradientBoardShader.setGradientType(0);
                gradientBoardShader.setBottomAlpha12(0f, 0.4f);
                gradientBoardShader.setBottomArea12(boardHeight, 0.32f, 0.68f);
            }
        }
    }

    @Override
    public void onDebug(int op, Object... params) {
        super.onDebug(op, params);
        Logger5.d("GlobalSurfaceMaskLightEffect", "[" + "onDebug" + "]"
                + " op" + "=" + op + ", "
                + "p" + "=" + Arrays.toString(params));
        switch (op) {
            case 8001:
                try {
                    // Expects five Floats: params[0] and params[2] are the two areas, and
                    // params[1], params[3] and params[4] are the three alphas. The op is ignored
                    // while collapsed, and bad or missing values are caught and logged.
                    if (gradientBoardShader != null) {
                        if (boardExpanded) {
                            gradientBoardShader.setGradientType(1);
                            gradientBoardShader.setBottomAlpha123((Float) params[1], (Float) params[3], (Float) params[4]);
                            gradientBoardShader.setBottomArea12(boardHeight, (Float) params[0], (Float) params[2]);
                        }
                    } else {
                        Logger5.e("GlobalSurfaceMaskLightEffect", "[" + "onDebug" + "]" + " mGradientBoardShader == null");
                    }
                } catch (Exception e) {
                    Logger17.d("GlobalSurfaceMaskLightEffect", "[" + "onDebug" + "]" + " expand error:", e);
                }
                break;
            case 8002:
                try {
                    // Expects three Floats. params[0] is the first area and the second area is 1 -
                    // params[0], so 0.32 reproduces the collapsed default of 0.32 and 0.68.
                    // params[1] and params[2] are the alphas. The op is ignored while expanded.
                    if (gradientBoardShader != null) {
                        if (!boardExpanded) {
                            gradientBoardShader.setGradientType(0);
                            gradientBoardShader.setBottomAlpha12((Float) params[1], (Float) params[2]);
                            gradientBoardShader.setBottomArea12(boardHeight, (Float) params[0], 1 - (Float) params[0]);
                        }
                    } else {
                        Logger5.e("GlobalSurfaceMaskLightEffect", "[" + "onDebug" + "]" + " mGradientBoardShader == null");
                    }
                } catch (Exception e) {
                    Logger17.d("GlobalSurfaceMaskLightEffect", "[" + "onDebug" + "]" + " no expand error:", e);
                }
                break;
            default:
                break;
        }
    }
}
