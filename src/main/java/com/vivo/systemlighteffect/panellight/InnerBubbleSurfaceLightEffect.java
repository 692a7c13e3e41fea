/*
 * Draws a translucent rounded-rectangle bubble with a day or night paint and ties its shader
 * scaling to the content width. The constructor builds the paint and its RoundRectNode before
 * anything reads them, then registers the effect as its own listener. setEffectEnv switches the
 * paint between two blend setups, and onSizeChanged sizes the node to the area inside the insets.
 * onShapeChanged and the debug hook rescale the shader from contentWidth and scaleRatio. draw
 * wraps the base drawing in an offscreen layer the size of the node.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.EffectListener;
import com.baidu.Logger17;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class InnerBubbleSurfaceLightEffect extends BaseSurfaceLightEffect implements EffectListener {

    public Paint paint;
    public RenderTree.RoundRectNode layer;
    public float contentWidth;
    public float contentHeight;

    /**
     * Multiplies contentWidth in applyScaleRatio; 1 means no extra horizontal stretch and no extra
     * x shift.
     */
    public float scaleRatio = 1f;
    /**
     * applyNightMode reapplies this through setRadius, so a radius set by debug event 12001
     * survives a mode switch.
     */
    public float bubbleRadius = 4f;

    /**
     * Starts false, so a new instance gets the day paint until setEffectEnv says otherwise.
     */
    public boolean nightMode = false;

    public InnerBubbleSurfaceLightEffect(Context context) {
        super(context, 301, 1.0f);
        AppMethodBeat.i(45889);
        initEffect();
        initSurface();
        setRadius(bubbleRadius);
        initPaint(context);
        addListener((EffectListener) this);
        AppMethodBeat.o(45889);
    }

    public final void initPaint(Context context) {
        AppMethodBeat.i(45899);
        // Created before applyNightMode, which writes color and blend mode straight into this
        // paint.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        applyNightMode(nightMode);

        layer = new RenderTree.RoundRectNode(paint);
        addEffect(layer);
        AppMethodBeat.o(45899);
    }

    public final void applyScaleRatio(float contentWidth, float scaleRatio) {
        AppMethodBeat.i(45963);
        Logger17.debug("InnerBubbleSurfaceLightEffect", "[setScaleRatio] width:" + contentWidth + ", scaleRatio:" + scaleRatio);
        if (shaderHelper != null) {
            // Example: contentWidth 200 and scaleRatio 1.2 give a scale of ratio/240 and an x
            // translate of -outset + 20. With scaleRatio 1 both translates are just -outset.
            final float ratio = getRatio();
            shaderHelper.setScale(ratio / (contentWidth * scaleRatio));
            // Shift by the edge offset plus half of the extra scaled width
            shaderHelper.setTranslate(-outset + (scaleRatio - 1f) * contentWidth / 2, -outset);
        }
        AppMethodBeat.o(45963);
    }

    public final void applyNightMode(boolean nightMode) {
        AppMethodBeat.i(45930);
        // Night uses effect type 302 and white at alpha 0x1A (about 10%) under OVERLAY. Day uses
        // type 301 and mid-gray at the same alpha under DARKEN.
        if (nightMode) {
            setEffectType(302);

            setRadius(bubbleRadius);

            paint.setColor(0x1AFFFFFF);

            paint.setBlendMode(null);
            paint.setBlendMode(BlendMode.OVERLAY);
        } else {
            setEffectType(301);

            setRadius(bubbleRadius);

            paint.setColor(0x1A9D9D9D);

            paint.setBlendMode(null);
            paint.setBlendMode(BlendMode.DARKEN);
        }
        AppMethodBeat.o(45930);
    }

    @Override
    public void onEvent(int event) {
        // do nothing currently
    }

    @Override
    public void onEvent(int event, int param) {
        // do nothing currently
    }

    @Override
    public void setEffectEnv(boolean nightMode, boolean enableHdr, int requestScene) {
        AppMethodBeat.i(45940);
        Logger17.info("InnerBubbleSurfaceLightEffect", "[setEffectEnv] isNightMode:" + nightMode + ", enableHdr:" + enableHdr + ", requestScene:" + requestScene);
        this.nightMode = nightMode;
        applyNightMode(nightMode);
        AppMethodBeat.o(45940);
    }

    @Override
    public void onShapeChanged(float left, float top, float width, float height) {
        AppMethodBeat.i(45951);
        Logger17.debug("InnerBubbleSurfaceLightEffect", "[onShapeChanged] left:" + left + ", top:" + top + ", width:" + width + ", height:" + height);

        // Overwrites the width from onSizeChanged, but the node keeps its size; height, left and
        // top are only logged.
        this.contentWidth = width;
        applyScaleRatio(this.contentWidth, this.scaleRatio);
        AppMethodBeat.o(45951);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(45916);
        super.onSizeChanged(w, h, oldw, oldh);

        Logger17.debug("InnerBubbleSurfaceLightEffect", "[onSizeChanged] w:" + w + ", h:" + h + ", oldw:" + oldw + ", oldh:" + oldh);

        // Content size excludes the paddings on each side
        contentWidth = w - insetLeft - insetRight;
        contentHeight = h - insetTop - insetBottom;

        // The node exists only after initPaint. It takes the inner size, with cornerRadius for
        // both radii; for example w 300 with insets of 10 on each side gives width 280.
        if (layer != null) {
            layer.setSize(contentWidth, contentHeight);
            layer.setRadii(cornerRadius, cornerRadius);
        }
        AppMethodBeat.o(45916);
    }

    @Override
    public void onDebug(int event, Object... params) {
        AppMethodBeat.i(45982);
        super.onDebug(event, params);
        Logger17.debug("InnerBubbleSurfaceLightEffect", "[onDebug] op=" + event + ", p=" + Arrays.toString(params));
        // Every case unboxes params[0] as a Float, so the value must be a float and params must
        // not be empty; other event codes are ignored.
        switch (event) {
            case 12001:
                bubbleRadius = (float) params[0];
                setRadius(bubbleRadius);
                break;
            case 12002:
                scaleRatio = (float) params[0];
                applyScaleRatio(contentWidth, scaleRatio);
                break;
            case 13001:
                float offsetX = (float) params[0];
                if (shaderHelper != null) {
                    shaderHelper.setOffsetX(offsetX);
                }
                break;
            case 13002:
                float offsetY = (float) params[0];
                if (shaderHelper != null) {
                    shaderHelper.setOffsetY(offsetY);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(45982);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(45920);
        // 绘制使用shader的区域
        if (layer != null) {
            // The base content goes into an offscreen buffer at the origin, bounded by the node,
            // so the paint's blend mode mixes only with that content. restore then composites the
            // buffer back.
            canvas.saveLayer(0, 0, layer.getWidth(), layer.getHeight(), null);
        }
        super.draw(canvas);
        if (layer != null) {
            canvas.restore();
        }
        AppMethodBeat.o(45920);
    }
}
