/*
 * Drives a one-shot arc scan light drawn as a rounded-rect node whose paint carries an ArcShader.
 * The node's size listener fits the node inside the insets and pushes the base arc settings into
 * the shader. Slot 3001 holds an animation whose frame callback advances the arc and lowers the
 * paint's HDR ratio, and whose end callback resets the offsets and turns HDR off. onAnimation
 * starts that slot and ignores requests while a run is marked active.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.Paint;

import com.baidu.ValueAnimation;
import com.baidu.ArcShader;
import com.baidu.HdrUtils;
import com.baidu.Logger5;
import com.baidu.RenderTree;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class ArcScanLightEffect extends BaseSurfaceLightEffect {

    private RenderTree.RoundRectNode boundsHelper;

    /**
     * Base arc values. The frame callback adds scanOffset and moveOffset to arcAngle and arcSweep,
     * and the size listener writes these bases back into the shader.
     */
    private float arcAngle = 1.2f;
    private float scanOffset = 0.0f;
    private float arcSweep = 0.9f;
    private float moveOffset = 0.0f;
    private float[] arcColor = new float[]{1.0f, 1.0f, 1.0f};
    /**
     * Used as the arc width at percent 0, since width = hdrRatio - percent, so percent 0.25 gives
     * 1.15. Inside switchHdrInfo a parameter of the same name shadows this field.
     */
    private float hdrRatio = 1.4f;
    private float shaderScale = 2.0f;
    /* Whether the scan animation is currently running */
    private boolean scanRunning = false;

    private ArcShader arcShader;
    private Paint arcPaint;

    public ArcScanLightEffect(Context context) {
        super(context);
        initArcScanLight();
    }

    private void initArcScanLight() {
        Logger5.d("ArcScanSurfaceLightEffect", "[initArcScanLight]");
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcShader = new ArcShader(context);
        arcPaint.setShader(arcShader);
        boundsHelper = new RenderTree.RoundRectNode(arcPaint);
        boundsHelper.setSizeChangeListener((w, h, oldW, oldH) -> {
            Logger5.d("ArcScanSurfaceLightEffect", "[setOnSizeChangedListener] " + "w:" + w + ", h:" + h);
            if (boundsHelper != null) {
                // The node is sized to the view minus insets, e.g. w 1080 with left and right
                // insets of 24 each gives 1032. The shader takes the same size so its arc fits the
                // node.
                boundsHelper.setSize((w - insetLeft - insetRight), (h - insetTop - insetBottom));
                boundsHelper.setRadii(cornerRadius, cornerRadius);
                if (arcShader != null) {
                    arcShader.setSize(boundsHelper.getWidth(), boundsHelper.getHeight());
                    arcShader.setArcColor(arcColor);
                    arcShader.setArcAngle(arcAngle);
                    arcShader.setArcSweep(arcSweep);
                    arcShader.setShaderScale(shaderScale);
                }
            }
        });
        boundsHelper.setUseReflection(false);
        // The offsets grow by a fixed step per call, so they depend on how many frames run, not on
        // percent.
        addToSlot(3001, new ValueAnimation(0, 2000,
                (float percent) -> {
                    scanRunning = true;
                    // At percent 0 the shader is switched to moving before the first offset step.
                    if (percent == 0.0f) {
                        setArcMove(true);
                    }
                    scanOffset += 0.01f;
                    moveOffset += 0.005f;
                    arcShader.setArcAngle(arcAngle + scanOffset);
                    arcShader.setArcSweep(arcSweep + moveOffset);
                    arcShader.setArcWidth(hdrRatio - percent);
                    // Below, the HDR ratio is 6 - 5 * percent: percent 0 gives 6 and percent 0.4
                    // gives 4.
                    arcShader.setProgress(percent);
                    /* HDR ratio falls as the scan progresses */
                    switchHdrInfo(true, 6.0f - percent * 5.0f);
                }, () -> {
            // setArcMove(false) also zeroes both offsets, so the next run starts from the base
            // angle and sweep.
            scanRunning = false;
            setArcMove(false);
            switchHdrInfo(false, 1);
        }));
        addNode(boundsHelper);
    }

    @Override
    public void onAnimation(int animKey) {
        if (animKey == 3001) {
            // A repeat request during a run is dropped rather than restarting the scan.
            if (scanRunning) {
                Logger5.w("ArcScanSurfaceLightEffect", "[startAnimation] isAnimScanRunning");
                return;
            }
            Logger5.i("ArcScanSurfaceLightEffect", "[startAnimation] SCAN_ENTER");
            startAnimation(3001);
        }
    }

    private void setArcMove(boolean isMove) {
        Logger5.d("ArcScanSurfaceLightEffect", "[setArcMove] move:" + isMove);
        if (arcShader != null) {
            arcShader.setMove(isMove);
        } else {
            Logger5.e("ArcScanSurfaceLightEffect", "[setArcMove] mArcShader is null");
        }
        if (!isMove) {
            scanOffset = 0.0f;
            moveOffset = 0.0f;
        }
    }

    private void switchHdrInfo(boolean hdrMode, float hdrRatio) {
        Logger5.d("ArcScanSurfaceLightEffect", "[switchHdrInfo] hdrEnable" + ":" + hdrMode + ", " + "hdrRatio" + ":" + hdrRatio);
        if (arcPaint != null) {
            HdrUtils.setPaintHdrInfo(arcPaint, hdrMode, hdrRatio);
        }
    }
}
