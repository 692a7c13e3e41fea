/*
 * Draws a wave-shaped fill that rises across a panel, fades out and briefly blurs, driven by
 * animations registered on slot 3001 and started through startAnimation. A WavesScanLightEffect
 * shader on a shared Paint draws the wave, and waveParams holds its hump positions, heights and
 * widths, which are derived from the effect size and updated each frame by applyWaveProgress. A
 * rounded-rect node draws that paint; when blur is enabled it is swapped into a blur node for the
 * blur animation, and otherwise it stays wrapped in an offscreen node. effectWidth and
 * effectHeight are zero until onSizeChanged runs, and setEffectEnv and setScanViewExpand change
 * the tuning values that the animation callbacks read.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.baidu.AnimationStateListener;
import com.baidu.BezierInterpolator;
import com.baidu.HdrUtils;
import com.baidu.ValueAnimation;
import com.baidu.Logger5;
import com.baidu.WaveHumpInfo;
import com.baidu.RenderTree;
import com.baidu.WavesScanLightEffect;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class WavesNoBoundScanLightEffect extends BaseSurfaceLightEffect {
    private static final String TAG = "WavesNoBoundScanLightEffect";
    public Paint paint;
    public RenderTree.RoundRectNode paintNode;
    public WavesScanLightEffect waveShader;
    /**
     * Set true when the 1200 ms wave animation starts and false when it ends; startAnimation
     * refuses a new 3001 request while it is true.
     */
    public boolean scanRunning = false;
    public RenderTree.OffscreenNode altBlurNode;

    /**
     * Three rows of five humps: row 0 holds x positions, row 1 holds heights and row 2 holds
     * widths (sigma). Rows 0 and 2 scale with effectWidth, and updateWaveShader rebuilds all
     * three.
     */
    public float[][] waveParams;
    public int effectWidth;
    public int effectHeight;
    public float maxScale = 15;
    public float blurRadius = 4;
    public float bounceFactor = 1.2f;
    public float waveDecay = 0.88f;
    public float alphaScale = 0.6f;
    public float scaleOffset = 0.0f;
    /**
     * Each pair is {duration in ms, second Bezier control value}; scanParams applies when the view
     * is expanded and expandScanParams when it is not.
     */
    public final float[] scanParams = {2000.0f, 0.05f};
    public final float[] expandScanParams = {1500.0f, 0.15f};
    public final ValueAnimation scanAnimator;
    /**
     * The control point is the duration divided by 1000, so the default 2000 ms gives 2.0 with
     * 0.05.
     */
    public BezierInterpolator scanInterpolator = new BezierInterpolator(0.0f, 1f, scanParams[0] / 1000f, scanParams[1], 1);
    public boolean scanExpanded = true;
    /**
     * In these three arrays, index 0 is used when the scan view is expanded and index 1 when it is
     * collapsed.
     */
    public final float[] expandDecayValues = new float[]{0.88f, 0.78f};
    public final float[] expandAlphaValues = new float[]{0.6f, 0.36f};
    public final float[] expandOffsetValues = new float[]{0.0f, 4.0f};
    public boolean nightMode = false;
    public boolean enableBlur = true;
    public AnimationStateListener animationListener;

    public WavesNoBoundScanLightEffect(Context context) {
        super(context);
        // When it ends, the alpha callback gets 1, which gives shader alpha alphaScale*(1-1)=0,
        // and the wave is reset to progress 0, so the fill is hidden and back at the bottom before
        // the listener is told.
        this.scanAnimator = new ValueAnimation(250, (int) scanParams[0], this.scanInterpolator,
                value -> applyScanAlpha(value),
                () -> {
                    applyScanAlpha(1.0f);
                    applyWaveProgress(0.0f);
                    if (WavesNoBoundScanLightEffect.this.animationListener != null) {
                        Logger5.i(TAG, "scan animation alpha onEnd");
                        WavesNoBoundScanLightEffect.this.animationListener.execute();
                    }
                });
        initEffect();
    }

    /**
     * With blur enabled, paintNode is drawn directly and a fresh BlurNode wraps it without being
     * added, so the blur animation can swap it in later. With blur disabled, paintNode is wrapped
     * in an offscreen node, and that node is added instead. Callers must first remove nodes that
     * are already attached, as debugSetEnableBlurEffect does.
     */
    public final void updateBlurNode() {
        if (this.enableBlur) {
            addNode(this.paintNode);
            this.blurNode = new RenderTree.BlurNode(this.blurRadius, 1.0f);
            this.blurNode.addChild(this.paintNode);
            this.blurNode.setPosition(getOffsetX(), getOffsetY());
            this.blurNode.setSize(this.effectWidth, this.effectHeight);
            return;
        }
        this.altBlurNode = new RenderTree.OffscreenNode(24.0f);
        this.altBlurNode.addChild(this.paintNode);
        this.altBlurNode.setPosition(getOffsetX(), getOffsetY());
        this.altBlurNode.setSize(this.effectWidth, this.effectHeight);
        addNode(this.altBlurNode);
    }

    public final void initEffect() {
        Logger5.i(TAG, "[WavesNoBoundScanLightEffect]");
        this.enableBlur = true;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.waveShader = new WavesScanLightEffect(this.context);
        this.waveShader.setDownGradientFactor(0.4f);
        // Sizes are still zero here, so this only zeroes the shader alpha and sets up waveParams
        // until onSizeChanged supplies real dimensions.
        updateWaveShader();
        this.paint.setShader(this.waveShader);
        this.paintNode = new RenderTree.RoundRectNode(this.paint);
        this.paintNode.setUseReflection(false);
        updateBlurNode();
        // All three animations share slot 3001, so one activate(3001) runs the fade, the wave rise
        // and the blur together.
        addToSlot(3001, this.scanAnimator);
        setScanAnimationAlphaParams(scanParams[0], scanParams[1]);
        BezierInterpolator interpolator = new BezierInterpolator(0.0f, 1f, 1.2f, 0.1f, 1);
        // For the rise, the HDR ratio is bounceFactor*(1-value)+1; with 1.2 it goes 2.2 at value
        // 0, 1.6 at 0.5 and 1.0 at 1. Night mode skips HDR changes both per frame and at the end.
        addToSlot(3001, new ValueAnimation(0, 1200, interpolator,
                () -> WavesNoBoundScanLightEffect.this.scanRunning = true,
                value -> {
                    applyWaveProgress(value);
                    if (!WavesNoBoundScanLightEffect.this.nightMode) {
                        WavesNoBoundScanLightEffect.this.setPaintEnv(true, bounceFactor * (1.0f - value) + 1.0f);
                    }
                },
                () -> {
                    WavesNoBoundScanLightEffect.this.scanRunning = false;
                    if (!WavesNoBoundScanLightEffect.this.nightMode) {
                        WavesNoBoundScanLightEffect.this.setPaintEnv(false, 1.0f);
                    }
                }));
        // The blur callbacks do nothing when blur is disabled. On start, paintNode is swapped for
        // blurNode; on end, the radius is reset and paintNode is restored, so both nodes are never
        // drawn together.
        addToSlot(3001, new ValueAnimation(250, 750, new LinearInterpolator(),
                () -> {
                    if (WavesNoBoundScanLightEffect.this.enableBlur) {
                        removeNode(WavesNoBoundScanLightEffect.this.paintNode);
                        addNode(WavesNoBoundScanLightEffect.this.blurNode);
                    }
                },
                value -> {
                    if (WavesNoBoundScanLightEffect.this.enableBlur) {
                        WavesNoBoundScanLightEffect.this.applyScanScale(value);
                    }
                },
                () -> {
                    if (WavesNoBoundScanLightEffect.this.enableBlur) {
                        WavesNoBoundScanLightEffect.this.applyScanScale(0.0f);
                        removeNode(WavesNoBoundScanLightEffect.this.blurNode);
                        addNode(WavesNoBoundScanLightEffect.this.paintNode);
                    }
                }));
    }

    /**
     * Shader alpha is zeroed so nothing shows before an animation runs, and the base level sits at
     * effectHeight. For a width of 1000, the humps sit at x 50, 300, 530, 820 and 1000 with sigmas
     * 270, 380, 230, 0 and 0, while the heights are fixed values.
     */
    public final void updateWaveShader() {
        if (this.waveShader != null) {
            this.waveShader.setAlpha(0.0f);
            this.waveShader.setBaseLevel(effectHeight * 1.0f);
            this.waveShader.setSize(this.effectWidth, effectHeight);
            this.waveShader.setGradientFactor(1.0f);
        }
        this.waveParams = new float[][]{
                {
                    this.effectWidth * 0.05f,
                    this.effectWidth * 0.3f,
                    this.effectWidth * 0.53f,
                    this.effectWidth * 0.82f,
                    this.effectWidth * 1.0f
                }, {
                52.0f,
                -65.0f,
                -65.0f,
                26.0f,
                -13.0f
            }, {
                this.effectWidth * 0.27f,
                this.effectWidth * 0.38f,
                this.effectWidth * 0.23f,
                this.effectWidth * 0.0f,
                this.effectWidth * 0.0f
            }
        };
    }

    public void setAnimationStateListener(AnimationStateListener listener) {
        Logger5.i(TAG, "[setAnimationStateLightEffectListener] :" + listener);
        this.animationListener = listener;
    }

    /**
     * The duration also becomes the animator's end value, as an int; for example, 1500 gives a
     * control point of 1.5 and an end value of 1500.
     */
    public final void setScanAnimationAlphaParams(float alpha, float beta) {
        Logger5.i(TAG, "[setScanAnimationAlphaParams], duration:" + alpha + ", bounce:" + beta);
        if (this.scanInterpolator != null) {
            this.scanInterpolator.setControlPoints(alpha / 1000.0f, beta);
        }
        if (this.scanAnimator != null) {
            this.scanAnimator.setEndValue((int) alpha);
            this.scanAnimator.setInterpolator(this.scanInterpolator);
        }
    }

    /**
     * All three possible nodes are removed before rebuilding so that no wrapper from the previous
     * mode stays attached.
     */
    public void debugSetEnableBlurEffect(boolean enable) {
        Logger5.i(TAG, "[debugSetEnableBlurEffect] enableBlur:" + enable);
        this.enableBlur = enable;
        removeNode(this.blurNode);
        removeNode(this.paintNode);
        removeNode(this.altBlurNode);
        updateBlurNode();
    }

    /**
     * Expanded gives decay 0.88, alpha 0.6, offset 0 and a 2000 ms scan; collapsed gives 0.78,
     * 0.36, 4 and a 1500 ms scan with 0.15.
     */
    public void setScanViewExpand(boolean enable) {
        Logger5.i(TAG, "[setScanViewExpand]:" + enable);
        this.scanExpanded = enable;
        if (this.scanExpanded) {
            this.waveDecay = this.expandDecayValues[0];
            this.alphaScale = this.expandAlphaValues[0];
            this.scaleOffset = this.expandOffsetValues[0];
            setScanAnimationAlphaParams(this.scanParams[0], this.scanParams[1]);
            return;
        }
        this.waveDecay = this.expandDecayValues[1];
        this.alphaScale = this.expandAlphaValues[1];
        this.scaleOffset = this.expandOffsetValues[1];
        setScanAnimationAlphaParams(this.expandScanParams[0], this.expandScanParams[1]);
    }

    /**
     * Only values above 1 are clamped. Alpha falls linearly from alphaScale at 0 to zero at 1;
     * with 0.6, a value of 0.5 gives 0.3.
     */
    public final void applyScanAlpha(float value) {
        float alpha;
        float alphalimite = value > 1.0f ? 1.0f : value;
        if (this.waveShader != null) {
            alpha = alphaScale * (1.0f - alphalimite);
            this.waveShader.setAlpha(alpha);
        }
    }

    /**
     * The radius is scaleOffset + (maxScale-scaleOffset)*value + 1. When expanded (offset 0, max
     * 15) it runs from 1 to 16; when collapsed (offset 4) it runs from 5 to 4+11+1=16.
     */
    public final void applyScanScale(float value) {
        float scale;
        float scalelimite = value > 1.0f ? 1.0f : value;
        if (this.blurNode != null) {
            scale = this.scaleOffset + ((this.maxScale - this.scaleOffset) * scalelimite + 1.0f);
            this.blurNode.setBlurRadius(scale);
        }
    }

    /**
     * The base level falls from effectHeight toward effectHeight*(1-waveDecay); for a height of
     * 200 and decay 0.88, value 1 gives 24. The two middle humps shrink together from -65 to
     * -45.5.
     */
    public final void applyWaveProgress(float value) {
        float alphalimite = value > 1.0f ? 1.0f : value;
        if (this.waveShader != null) {
            this.waveShader.setBaseLevel(effectHeight * (1.0f - (this.waveDecay * alphalimite)));
            this.waveParams[1][1] = -65.0f * (1.0f - (0.3f * alphalimite));
            this.waveParams[1][2] = this.waveParams[1][1];
            this.waveShader.setHumps(this.waveParams[0], this.waveParams[1]);
            this.waveShader.setHumpSigma(this.waveParams[2]);
            float factor;
            // The gradient factor stays 1 up to progress 0.8, then falls linearly to 0.4 at 1; at
            // 0.9, 0.4+0.06/0.2 gives 0.7.
            if (alphalimite > 0.8f) {
                float gradfactor = 1.0f - alphalimite;
                factor = 0.4f + ((0.6f * gradfactor) / 0.19999999f);
                this.waveShader.setGradientFactor(factor);
            } else {
                this.waveShader.setGradientFactor(1.0f);
            }
        }
    }

    @Override
    public void startAnimation(int animationType) {
        Logger5.i(TAG, "[startAnimation] animationId:" + animationType);
        // Only 3001 is guarded against re-entry; 3002 always activates, and any other id is
        // ignored.
        switch (animationType) {
            case 3001:
                if (this.scanRunning) {
                    Logger5.e(TAG, "[startAnimation] AnimScanRunning.");
                    return;
                } else {
                    activate(3001);
                    return;
                }
            case 3002:
                activate(3002);
                return;
            default:
                return;
        }
    }

    /**
     * The drawn area is the view size minus the insets. updateWaveShader rebuilds waveParams here,
     * which discards any hump values changed through onDebug and zeroes the shader alpha.
     */
    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        Logger5.i(TAG, "[setOnSizeChangedListener] mBlurNode w:" + newWidth + ", h:" + newHeight + ", oldw:" + oldWidth + ", oldh:" + oldHeight);
        this.effectWidth = newWidth - this.insetLeft - this.insetRight;
        this.effectHeight = newHeight - this.insetTop - this.insetBottom;
        if (this.paintNode != null) {
            this.paintNode.setSize(this.effectWidth, this.effectHeight);
            this.paintNode.setRadii(this.cornerRadius, this.cornerRadius);
        }
        if (this.blurNode != null) {
            this.blurNode.setPosition(getOffsetX(), getOffsetY());
            this.blurNode.setSize(this.effectWidth, this.effectHeight);
        }
        if (this.altBlurNode != null) {
            this.altBlurNode.setPosition(getOffsetX(), getOffsetY());
            this.altBlurNode.setSize(this.effectWidth, this.effectHeight);
        }
        updateWaveShader();
    }

    public final void setPaintEnv(boolean hdrEnable, float ratio) {
        if (this.paint != null) {
            HdrUtils.setPaintHdrInfo(this.paint, hdrEnable, ratio);
        }
    }

    /**
     * Scene 1000 changes expandAlphaValues[0], which only takes effect when
     * setScanViewExpand(true) next copies it into alphaScale; scene 3000 sets alphaScale directly.
     * Any other scene changes only the stored night-mode flag.
     */
    @Override
    public void setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        super.setEffectEnv(isNightMode, enableHdr, requestScene);
        this.nightMode = isNightMode;
        Logger5.d(TAG, "[setEffectEnv] isNightMode:" + isNightMode + ", enableHdr:" + enableHdr + ", requestScene:" + requestScene);
        if (requestScene == 1000) {
            if (isNightMode) {
                // A bounceFactor of zero would keep the HDR ratio at 1, but while nightMode is set
                // the wave animation does not call setPaintEnv at all.
                this.bounceFactor = 0.0f;
                this.expandAlphaValues[0] = 0.2f;
            } else {
                this.expandAlphaValues[0] = 0.6f;
                this.bounceFactor = 1.2f;
            }
        } else if (requestScene == 3000) {
            if (isNightMode) {
                this.bounceFactor = 0.0f;
                this.alphaScale = 0.2f;
            } else {
                this.alphaScale = 0.6f;
                this.bounceFactor = 1.2f;
            }
        }
    }

    @Override
    public void onDebug(int command, Object... params) {
        super.onDebug(command, params);
        Logger5.i(TAG, "[onDebug] op=" + command + ", params=" + Arrays.toString(params));
        // Every command ends in invalidate, including unknown ones. Commands 6001 to 6003 take
        // {hump index, fraction} and set a hump's x, height or sigma. The height fraction is
        // scaled by effectHeight, while x and sigma are scaled by effectWidth.
        switch (command) {
            case 6001:
                this.waveParams[0][((Integer) params[0]).intValue()] = ((Float) params[1]).floatValue() * this.effectWidth;
                this.waveShader.setHumps(this.waveParams[0], this.waveParams[1]);
                break;
            case 6002:
                this.waveParams[1][((Integer) params[0]).intValue()] = ((Float) params[1]).floatValue() * this.effectHeight;
                this.waveShader.setHumps(this.waveParams[0], this.waveParams[1]);
                break;
            case 6003:
                this.waveParams[2][((Integer) params[0]).intValue()] = ((Float) params[1]).floatValue() * this.effectWidth;
                this.waveShader.setHumpSigma(this.waveParams[2]);
                break;
            // params are {base level fraction, alpha, optional alphaScale}; the alpha is applied
            // once, and alphaScale also affects later fades.
            case 6004:
                if (this.waveShader != null) {
                    this.waveShader.setBaseLevel(((Float) params[0]).floatValue() * this.effectHeight);
                    this.waveShader.setAlpha(((Float) params[1]).floatValue());
                    if (params.length > 2) {
                        this.alphaScale = ((Float) params[2]).floatValue();
                        break;
                    }
                }
                break;
            // params are {max scale, blur radius}. A new BlurNode is built only when the radius
            // changes, and then blurNode is shown at radius 1+maxScale in place of paintNode.
            case 6005:
                if (this.blurRadius != ((Integer) params[1]).intValue()) {
                    this.blurRadius = ((Integer) params[1]).intValue();
                    this.blurNode = new RenderTree.BlurNode(this.blurRadius, 1.0f);
                    this.blurNode.addChild(this.paintNode);
                    this.blurNode.setPosition(getOffsetX(), getOffsetY());
                    this.blurNode.setSize(this.effectWidth, this.effectHeight);
                }
                this.maxScale = ((Integer) params[0]).intValue();
                this.blurNode.setBlurRadius(1.0f + this.maxScale);
                removeNode(this.paintNode);
                addNode(this.blurNode);
                break;
            // Writes hump params[0] into the WaveHumpInfo in params[1], normalised back to
            // fractions of the width and height.
            case 6006:
                WaveHumpInfo point = (WaveHumpInfo) params[1];
                point.x = this.waveParams[0][((Integer) params[0]).intValue()] / ((float) this.effectWidth);
                point.y = this.waveParams[1][((Integer) params[0]).intValue()] / ((float) this.effectHeight);
                point.sigma = this.waveParams[2][((Integer) params[0]).intValue()] / ((float) this.effectWidth);
                break;
            case 6012:
                float value = ((Float) params[0]).floatValue();
                // Subtracting 1 makes the HDR ratio at the start of the wave equal the given
                // value, since bounceFactor*(1-0)+1 = value.
                this.bounceFactor = value - 1.0f;
                break;
            case 6013:
                debugSetEnableBlurEffect(((Boolean) params[0]).booleanValue());
                break;
        }
        invalidate();
    }
}
