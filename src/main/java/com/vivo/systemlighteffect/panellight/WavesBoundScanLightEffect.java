/*
 * Renders a scan light: a rounded-rect node filled by a wave shader whose base level moves from
 * the full height to 0 as progress goes from 0 to 1, plus a particle emitter that bursts once
 * progress passes 0.88. Starting SCAN_ANIMATION activates three animations sharing slot 3001: a
 * wave alpha fade that notifies animationStateListener on end, a progress bar that drives the
 * shader, HDR level and particle trigger, and a blur pulse that swaps blurContainer in for
 * waveNode and back. Size listeners on both nodes recompute waveWidth and waveHeight from the
 * insets and rebuild waveData, which every progress step reads. Night mode lowers wave alpha,
 * particle alpha and HDR boost.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.baidu.Action2;
import com.baidu.BezierInterpolator;
import com.baidu.HdrUtils;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.NoiseShader;
import com.baidu.ParticleEmitter;
import com.baidu.RenderTree;
import com.baidu.WaveHumpInfo;
import com.baidu.WavesScanLightEffect;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class WavesBoundScanLightEffect extends BaseSurfaceLightEffect {

    private static final String TAG = "WavesBoundScanLightEffect";

    private static final int SCAN_ANIMATION = 3001;
    private static final int LIGHT_ON_ANIMATION = 3002;

    public Action2 animationStateListener;
    /**
     * True while the progress bar animation runs; startAnimation ignores a new scan request while
     * it is set.
     */
    public boolean scanRunning = false;

    public Paint wavePaint;
    public WavesScanLightEffect waveShader;
    public RenderTree.RoundRectNode waveNode;
    /** Blur layer that wraps waveNode while the scan runs; attached in place of waveNode. */
    public RenderTree.BlurNode blurContainer;

    public Paint blurPaint;
    public ParticleEmitter blurNode;
    public ValueAnimation scanAnimator;

    /**
     * Blur radius is maxNodeScale + 1 at the peak of the blur pulse and minNodeScale + 1 at rest;
     * see setNodeScale.
     */
    public float maxNodeScale = 15.0F;
    public float blurSize2 = 4;
    /**
     * Extra HDR level added to the wave paint at the start of the bar, fading to 0 as progress
     * reaches 1; zero in night mode.
     */
    public float nightOffset = 1.2F;
    /**
     * Peak wave shader alpha, reached when setWaveAlpha gets 0; 0.6 by day, 0.2 at night.
     */
    public float waveAlphaBase = 0.6F;
    public float[][] waveData;
    public int waveWidth;
    public int waveHeight;
    public float minNodeScale = 0.0F;
    /**
     * Set once progress passes 0.88 so the particle burst fires once per scan; cleared when
     * scanAnimator ends.
     */
    public boolean scanTriggered = false;
    public int scanDuration = 2300;
    public boolean nightMode = false;

    public WavesBoundScanLightEffect(Context context) {
        super(context);
        AppMethodBeat.i(72335);
        // Uses scanDuration's field value of 2300, because field initializers run before this
        // body. Each frame advances the emitter to scanDuration * factor and swings its velocity
        // with sines of period 20 and 10 in that unit, plus random vertical jitter.
        scanAnimator = new ValueAnimation(
                0, scanDuration, factor -> {
            AppMethodBeat.i(72516);
            if (blurNode != null) {
                blurNode.update((long) (scanDuration * factor));
                float sin1 = (float) Math.sin(0.3141592653589793 * factor * scanDuration);
                float sin2 = (float) Math.sin(factor * 0.6283185307179586 * scanDuration);
                blurNode.setVelocity(sin1, sin2 + (float) Math.random());
            }
            AppMethodBeat.o(72516);
        },
                new ValueAnimation
                        .EndListener() {
                    @Override
                    public void onEnd() {
                        AppMethodBeat.i(58543);
                        // Clearing scanTriggered lets the next scan fire the burst again; the emit
                        // rate stays 0 until the bar sets it back to 150.
                        scanTriggered = false;
                        blurNode.setEmitRate(0);
                        blurNode.reset();
                        AppMethodBeat.o(58543);
                    }
                });
        // setupAnimations runs before setupBlurNode creates the emitter, so the listeners it
        // installs null-check blurNode.
        setupAnimations();
        setupBlurNode();
        AppMethodBeat.o(72335);
    }

    public final void setupBlurNode() {
        AppMethodBeat.i(72388);
        // Particles are drawn with a noise-shaded paint at HDR level 1.1, which setEffectEnv later
        // switches by mode.
        NoiseShader noiseShader2 = new NoiseShader(context);
        noiseShader2.setIntensity(1);
        blurPaint = new Paint();
        HdrUtils.setPaintHdrInfo(blurPaint, true, 1.1f);
        blurPaint.setShader(noiseShader2);
        blurNode = new ParticleEmitter(blurPaint);
        blurNode.setEmitDuration(0.8f);
        blurNode.setContinuous(false);
        blurNode.setEmitRate(150);
        blurNode.setMaxParticles(2000);
        blurNode.setShape(ParticleEmitter.SHAPE_RECTANGLE);
        blurNode.setMinLife(1);
        blurNode.setLifeRange(0.5f);
        blurNode.setSpeed(60);
        blurNode.setDrawOrder(ParticleEmitter.ORDER_PARTICLES_FIRST);
        blurNode.setSizeRange(3, 1);
        blurNode.setAbsoluteEnd(true);
        blurNode.setStartScale(0.5f, 1);
        blurNode.setEndScale(0.5f, 1);
        // colorToFloats returns RGBA in the range 0 to 1, so #33FFFFFF becomes [1, 1, 1, 0.2].
        float[] startColor = colorToFloats(Color.parseColor("#FFFFFFFF"));
        float[] endColor = colorToFloats(Color.parseColor("#33FFFFFF"));
        blurNode.setStartColor(startColor[0], startColor[1], startColor[2], startColor[3], 0, 0, 0, 0);
        blurNode.setEndColor(endColor[0], endColor[1], endColor[2], startColor[3], 0, 0, 0, 0);
        blurNode.setVelocity(0, 1);
        blurNode.setRandomAlpha(true);
        addEmitter(blurNode);
        // scanAnimator sits alone in slot 10000, the slot the bar animation deactivates when it
        // fires the burst.
        addToSlot(10000, scanAnimator);
        AppMethodBeat.o(72388);
    }

    public final void setupAnimations() {
        AppMethodBeat.i(72362);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.FILL);
        waveShader = new WavesScanLightEffect(context);
        waveShader.setDownGradientFactor(0.4f);
        updateWaveData();
        wavePaint.setShader(waveShader);
        waveNode = new RenderTree.RoundRectNode(wavePaint);
        waveNode.setUseReflection(useReflection);
        addNode(waveNode);
        // blurSize2 is passed only at construction, so a new size needs a new BlurNode, as debugOp
        // 6005 builds.
        blurContainer = new RenderTree.BlurNode(blurSize2, 1.0f);
        blurContainer.addChild(waveNode);

        waveNode.setSizeChangeListener((nodeWidth, nodeHeight, outsetX, outsetY) -> {
            AppMethodBeat.i(72583);
            Logger17.a(TAG, "[setOnSizeChangedListener] mScanNode w:" + nodeWidth + ", h:" + nodeHeight);
            // Inner size is the node size minus the insets: a 300 by 120 node with insets of 10 on
            // each side gives 280 by 100.
            waveWidth = nodeWidth - insetLeft - insetRight;
            waveHeight = nodeHeight - insetTop - insetBottom;

            if (blurNode != null) {
                // The emitter spans the full node width in a strip 10 high, centered at y 5.
                blurNode.setSize2(nodeWidth, 10);
                blurNode.setCenter(nodeWidth / 2f, 5);
            }

            if (waveNode != null) {
                waveNode.setSize(waveWidth, waveHeight);
                waveNode.setRadii(cornerRadius, cornerRadius);
            }

            if (blurContainer != null) {
                blurContainer.setPosition(getOffsetX(), getOffsetY());
                blurContainer.setSize(waveWidth, waveHeight);
            }

            // Rebuilding waveData resets the shader alpha to 0 and the base level to the full
            // height, and drops any hump changes made by setWaveProgress.
            updateWaveData();
            AppMethodBeat.o(72583);
        });

        blurContainer.setSizeChangeListener((nodeWidth, nodeHeight, outsetX, outsetY) -> {
            AppMethodBeat.i(72573);
            Logger17.a(TAG, "[setOnSizeChangedListener] mBlurNode w:" + nodeWidth + ", h:" + nodeHeight);
            // Mirrors the waveNode listener, without resizing the emitter.
            waveWidth = nodeWidth - insetLeft - insetRight;
            waveHeight = nodeHeight - insetTop - insetBottom;

            if (waveNode != null) {
                waveNode.setSize(waveWidth, waveHeight);
                waveNode.setRadii(cornerRadius, cornerRadius);
            }

            if (blurContainer != null) {
                blurContainer.setPosition(getOffsetX(), getOffsetY());
                blurContainer.setSize(waveWidth, waveHeight);
            }

            updateWaveData();
            AppMethodBeat.o(72573);
        });

        BezierInterpolator easeInOut = new BezierInterpolator(0f, 1f, 2.f, 0.05f, 1);
        // Wave fade: the factor goes to setWaveAlpha, so shader alpha falls from waveAlphaBase
        // toward 0. On end it forces alpha 1 and progress 0, then calls the listener.
        addToSlot(SCAN_ANIMATION, new ValueAnimation(250, 2000,
                easeInOut, factor -> {
            AppMethodBeat.i(72558);
            setWaveAlpha(factor);
            AppMethodBeat.o(72558);
        }, () -> {
            AppMethodBeat.i(72553);
            setWaveAlpha(1.f);
            setWaveProgress(0F);
            if (animationStateListener != null) {
                Logger17.a(TAG, "scan animation alpha onEnd");
                animationStateListener.execute();
            }
            AppMethodBeat.o(72553);
        }));
        BezierInterpolator barInterpolator = new BezierInterpolator(0f, 1f, 1.2f, 0.1f, 1);
        // Progress bar: the first callback sets scanRunning; the last clears it and restores HDR
        // level 1 by day.
        addToSlot(SCAN_ANIMATION, new ValueAnimation(0, 1200,
                barInterpolator, () -> scanRunning = true, factor -> {
            AppMethodBeat.i(72543);
            setWaveProgress(factor);
            // Trigger the particles once the scan is nearly complete
            if (!scanTriggered && waveHeight > 0
                    && ((float) waveHeight) * factor >= ((float) waveHeight) * 0.88f) {
                scanTriggered = true;
                if (blurNode != null) {
                    blurNode.setEmitRate(150);
                    deactivate(10000);
                }
            }
            if (!nightMode) {
                // Day HDR level falls from 1 + nightOffset to 1: with 1.2, factor 0 gives 2.2 and
                // factor 0.5 gives 1.6.
                setPaintMode(true, 1.0f + nightOffset * (1 - factor));
            }
            AppMethodBeat.o(72543);
        }, () -> {
            AppMethodBeat.i(72532);
            scanRunning = false;
            if (!nightMode) {
                setPaintMode(false, 1.0f);
            }
            AppMethodBeat.o(72532);
        }));
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Blur pulse: on start it swaps blurContainer in for waveNode and scales the blur radius
        // with the factor. On end it drops the radius to minNodeScale + 1 and swaps waveNode back.
        addToSlot(SCAN_ANIMATION, new ValueAnimation(250, 750,
                linearInterpolator, () -> {
            AppMethodBeat.i(72528);
            removeNode(waveNode);
            addNode(blurContainer);
            AppMethodBeat.o(72528);
        }, factor -> {
            AppMethodBeat.i(72524);
            setNodeScale(factor);
            AppMethodBeat.o(72524);
        }, () -> {
            AppMethodBeat.i(72521);
            setNodeScale(0.f);
            removeNode(blurContainer);
            addNode(waveNode);
            AppMethodBeat.o(72521);
        }));
        AppMethodBeat.o(72362);
    }

    // Rows: hump x positions, hump heights, hump widths
    public final void updateWaveData() {
        AppMethodBeat.i(72416);
        if (waveShader != null) {
            // Alpha 0 and a base level at the full height match the state that setWaveProgress(0)
            // produces.
            waveShader.setAlpha(0.f);
            waveShader.setBaseLevel(waveHeight * 1.0f);
            waveShader.setSize(waveWidth, waveHeight);
            waveShader.setGradientFactor(1.f);
        }
        // Positions and widths scale with waveWidth and heights with waveHeight, so a 400-wide
        // area puts humps at x 20, 120, 212, 328 and 400; heights are signed.
        waveData = new float[3][];
        waveData[0] = new float[]{
                waveWidth * 0.05f,
                waveWidth * 0.3f,
                waveWidth * 0.53f,
                waveWidth * 0.82f,
                waveWidth * 1.0f
        };
        waveData[1] = new float[]{
                waveHeight * 0.04f,
                -waveHeight * 0.05f,
                -waveHeight * 0.05f,
                waveHeight * 0.02f,
                -waveHeight * 0.01f
        };
        waveData[2] = new float[]{
            waveWidth * 0.27f,
            waveWidth * 0.38f,
            waveWidth * 0.23f,
            waveWidth * 0.0f,
            waveWidth * 0.0f
        };
        AppMethodBeat.o(72416);
    }

    public final void setPaintMode(boolean enableHdr, float hdrLevel) {
        AppMethodBeat.i(72454);
        if (wavePaint != null) {
            HdrUtils.setPaintHdrInfo(wavePaint, enableHdr, hdrLevel);
        }
        AppMethodBeat.o(72454);
    }

    public final void setBlurAlpha(float alpha) {
        AppMethodBeat.i(72433);
        if (blurPaint != null) {
            // Alpha is converted to 0 to 255 by truncation, so 0.4 gives 102.
            blurPaint.setAlpha((int) (255 * alpha));
        }
        AppMethodBeat.o(72433);
    }

    public final void setWaveAlpha(float alpha) {
        AppMethodBeat.i(72425);
        // Only values above 1 are clamped. Shader alpha is (1 - alpha) * waveAlphaBase, so 0 gives
        // the full base and 1 gives 0.
        if (alpha > 1f) {
            alpha = 1f;
        }
        if (waveShader != null) {
            waveShader.setAlpha((1f - alpha) * waveAlphaBase);
        }
        AppMethodBeat.o(72425);
    }

    public final void setNodeScale(float scale) {
        AppMethodBeat.i(72449);
        if (scale > 1f) {
            scale = 1f;
        }
        if (blurContainer != null) {
            // Radius is minNodeScale + (maxNodeScale - minNodeScale) * scale + 1; with 0 and 15,
            // scale 0.5 gives 8.5 and scale 1 gives 16.
            blurContainer.setBlurRadius(minNodeScale + ((maxNodeScale - minNodeScale) * scale + 1));
        }
        AppMethodBeat.o(72449);
    }

    public final void setWaveProgress(float factor) {
        AppMethodBeat.i(72440);
        if (factor > 1f) {
            factor = 1f;
        }
        if (waveShader != null) {
            // Base level goes from waveHeight at factor 0 to 0 at factor 1. waveData already
            // exists here because updateWaveData runs inside setupAnimations before any animation
            // is added.
            waveShader.setBaseLevel((1.0f - factor) * waveHeight);
            // The two middle humps shrink by up to 30 percent: for height 100 they go from -5 at
            // factor 0 to -3.5 at factor 1.
            waveData[1][1] = -waveHeight * 0.05f * (1.0f - factor * 0.3f);
            waveData[1][2] = -waveHeight * 0.05f * (1.0f - factor * 0.3f);
            waveShader.setHumps(waveData[0], waveData[1]);
            waveShader.setHumpSigma(waveData[2]);
            // Fade the gradient over the last part of the progress
            if (factor > 0.8f) {
                // Gradient factor falls linearly from 1 at 0.8 to 0.4 at 1; factor 0.9 gives 0.1 *
                // 3 + 0.4 = 0.7.
                float alpha = (1 - factor) * 0.6f / (1.0f - 0.8f) + 0.4f;
                waveShader.setGradientFactor(alpha);
            } else {
                waveShader.setGradientFactor(1f);
            }
        }
        AppMethodBeat.o(72440);
    }

    public void setAnimationStateListener(Action2 animationStateListener) {
        AppMethodBeat.i(72320);
        Logger17.a(TAG, "[setAnimationStateLightEffectListener] :" + animationStateListener);
        this.animationStateListener = animationStateListener;
        AppMethodBeat.o(72320);
    }

    @Override
    public void startAnimation(int animation) {
        AppMethodBeat.i(72467);
        Logger17.a(TAG, "[startAnimation] animationId:" + animation);
        switch (animation) {
            case SCAN_ANIMATION: {
                // The early return closes the trace with its own o call so the i call above stays
                // paired.
                if (scanRunning) {
                    Logger17.e(TAG, "[startAnimation] AnimScanRunning.");
                    AppMethodBeat.o(72467);
                    return;
                }
                activate(SCAN_ANIMATION);
            }
            break;

            case LIGHT_ON_ANIMATION: {
                activate(LIGHT_ON_ANIMATION);
            }
            break;

            default:
                break;
        }
        AppMethodBeat.o(72467);
    }

    @Override
    public void setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        AppMethodBeat.i(72461);
        super.setEffectEnv(isNightMode, enableHdr, requestScene);
        this.nightMode = isNightMode;
        Logger17.c(TAG, "[setEffectEnv] isNightMode:" + isNightMode
                + ", enableHdr:" + enableHdr
                + ", requestScene:" + requestScene);
        if (isNightMode) {
            // Night zeroes the HDR boost, lowers the wave peak alpha to 0.2 and sets particles to
            // alpha 0.4 without HDR; the day branch restores the field defaults.
            nightOffset = 0.0f;
            waveAlphaBase = 0.2f;
            if (blurPaint != null) {
                HdrUtils.setPaintHdrInfo(blurPaint, false, 1.0f);
                setBlurAlpha(0.4f);
            }
        } else {
            waveAlphaBase = 0.6f;
            nightOffset = 1.2f;
            if (blurPaint != null) {
                HdrUtils.setPaintHdrInfo(blurPaint, true, 1.1f);
                setBlurAlpha(1.0f);
            }
        }
        AppMethodBeat.o(72461);
    }

    // Debug hooks for tuning the wave and blur parameters at runtime
    @Override
    public void debugOp(int op, Object... params) {
        AppMethodBeat.i(72507);
        super.debugOp(op, params);
        Logger17.a(TAG, "[onDebug] op=" + op + ", params=" + Arrays.toString(params));
        // Cases 6001 to 6003 take an Integer hump index from 0 to 4 and a fraction of the width or
        // height, then push the row to the shader; 6006 reads the same values back as fractions
        // into a WaveHumpInfo.
        switch (op) {
            case 6001:
                waveData[0][(Integer) params[0]] = waveWidth * (float) params[1];
                waveShader.setHumps(waveData[0], waveData[1]);
                break;
            case 6003:
                waveData[2][(Integer) params[0]] = waveWidth * (float) params[1];
                waveShader.setHumpSigma(waveData[2]);
                break;
            case 6002:
                waveData[1][(Integer) params[0]] = waveHeight * (float) params[1];
                waveShader.setHumps(waveData[0], waveData[1]);
                break;
            case 6004:
                if (waveShader != null) {
                    waveShader.setBaseLevel((float) params[0] * waveHeight);
                    waveShader.setAlpha((float) params[1]);
                    if (params.length > 2) {
                        waveAlphaBase = (float) params[2];
                    }
                }
                break;
            case 6005:
                // A new BlurNode is built only when the int blur size changes. The case then sets
                // the radius to maxNodeScale + 1 and attaches blurContainer in place of waveNode.
                if (blurSize2 != (int) params[1]) {
                    blurSize2 = (int) params[1];
                    blurContainer = new RenderTree.BlurNode(blurSize2, 1.0f);
                    blurContainer.addChild(waveNode);
                }
                maxNodeScale = (int) params[0];
                blurContainer.setBlurRadius(maxNodeScale + 1);
                removeNode(waveNode);
                addNode(blurContainer);
                break;
            case 6006:
                WaveHumpInfo humpInfo = (WaveHumpInfo) params[1];
                humpInfo.x = waveData[0][(Integer) params[0]] / waveWidth;
                humpInfo.y = waveData[1][(Integer) params[0]] / waveHeight;
                humpInfo.sigma = waveData[2][(Integer) params[0]] / waveWidth;
                break;
            case 6012:
                // params[0] is the peak HDR level at progress 0, since the bar uses 1 +
                // nightOffset: 2.2 gives an offset of 1.2.
                nightOffset = (float) params[0] - 1;
                break;
            default:
                break;
        }
        // Runs for every op, unknown ones included, so each debug call redraws.
        invalidate();
        AppMethodBeat.o(72507);
    }

    /**
     * Unpacks an ARGB int into RGBA floats in the range 0 to 1.
     */
    public static float[] colorToFloats(int color) {
        return new float[]{
                ((color >> 16) & 0xFF) / 255f,
                ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f,
                ((color >> 24) & 0xFF) / 255f};
    }
}
