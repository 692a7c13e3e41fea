/*
 * Draws a keyboard-surface light effect built from up to three optional parts, chosen by the
 * constructor flags: a gradient round-rect layer drawn with a DST_IN mask, a one-shot scan
 * particle emitter and a continuous particle emitter around the input box. onSizeChanged turns the
 * surface size and insets into a content area and sets up the gradient shader for the HDR scene
 * stored by setEffectEnv. Voice amplitude drives a 600 ms animator that moves width from the blank
 * margin into the gradient band on every frame. Scene, expansion, fixed height and strength values
 * must be set before the next onSizeChanged, because that is where the shader reads them. Start
 * and end calls, keyed by animation id, switch the particle slots, and debug op codes tune the
 * emitters at run time.
 */
package com.vivo.systemlighteffect.panellight;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.baidu.BezierInterpolator;
import com.baidu.DeviceFeatureInfo;
import com.baidu.GradientShader;
import com.baidu.HdrUtils;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.Logger5;
import com.baidu.NoiseShader;
import com.baidu.ParticleEmitter;
import com.baidu.RenderTree;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class KeyboardSurfaceLightEffect extends BaseSurfaceLightEffect {
    private static final String TAG = "KeyboardSurfaceLightEffect";

    // Surface INPUT_BOX_PARTICLE Animation
    private static final int INPUT_BOX_PARTICLE_ENTER = 4001;
    private static final int INPUT_BOX_PARTICLE_EXIT = 4002;
    // Surface WAVE_SCAN_PARTICLE Animation
    private static final int WAVE_SCAN_PARTICLE_ENTER = 4003;

    /**
     * Compared with the scene passed to setEffectEnv. Any other value leaves the shader's scene
     * mode and area unchanged in onSizeChanged, setGradientBlankWidth and the amplitude frames.
     */
    private static final int HDR_SCENE_NORMAL = 1000;
    private static final int HDR_SCENE_FULL = 3000;

    /**
     * Debug op codes handled in onDebug: the first two move interpolator control points, and the
     * last two retune the input-box and scan emitters.
     */
    private static final int KEYBOARD_VOLUME_UP_INTERPOLATOR = 5001;
    private static final int KEYBOARD_VOLUME_DOWN_INTERPOLATOR = 5002;
    private static final int KEYBOARD_INPUT_PARTICLE_EMITTER = 5003;
    private static final int KEYGUARD_SCAN_PARTICLE_EMITTER = 6007;

    // 气泡水波纹效果半径默认值，单位dp
    public final float mGradientRadius = dpToPx(50f);
    // 粒子高度默认值dp
    public final float mInputBoxOffset = dpToPx(40);

    /**
     * Four-value direction handed to the shader. onSizeChanged fills in {1, 0, 0, 0} when none has
     * been set.
     */
    public float[] mGradientDir;
    // 背景渐变Shader
    public GradientShader mGradientShader;
    public RenderTree.RoundRectNode mEffectLayer;
    public Paint mGradientPaint;
    public Paint mScanPaint;
    public Paint mInputBoxPaint;
    public ParticleEmitter mScanEmitter;
    public ValueAnimation mInputBoxAnimation;
    public ValueAnimation mScanAnimation;
    public ParticleEmitter mInputBoxEmitter;
    /**
     * Zero means the input-box emitter clock has not started. The first animation tick stamps it,
     * and ending INPUT_BOX_PARTICLE_EXIT clears it.
     */
    public long mEmitterStartTime = 0;
    /**
     * Replaced by a new animator on every amplitude update; a running one is cancelled first.
     */
    public ValueAnimator mAmplitudeAnimator;
    /**
     * Target of the last amplitude request, used as the start value of the next animation even if
     * the previous one was cancelled before reaching it.
     */
    public float mLastVoiceAmplitude;
    /**
     * Curve used when amplitude rises; the one below is used when it falls or stays equal. onDebug
     * can move either curve's control point.
     */
    public BezierInterpolator mUpInterpolator = new BezierInterpolator(0f, 1f, 0.3f, 1f, 1);
    public BezierInterpolator mDownInterpolator = new BezierInterpolator(0f, 1f, 1f, 1f, 1);
    /**
     * Interpolator velocities saved when an animator is cancelled, truncated to whole numbers, and
     * fed back as the initial velocity of the next animation in the same direction.
     */
    public float mLastUpVelocity;
    public float mLastDownVelocity;
    public float mContentHeight; // 按键面板区域高度
    public float mContentWidth; // 内容区域宽度（根据surface宽度获得）
    /**
     * Starts equal to HDR_SCENE_NORMAL until setEffectEnv overwrites it.
     */
    public int mRequestScene = 1000; // hdr场景(surface:1000)

    public boolean mIsExpandKeyboardView = true; // 是否展开键盘
    /**
     * Reads mInputBoxOffset, which is declared above and therefore already initialized in textual
     * order.
     */
    public float mBlankWidth = mInputBoxOffset; // 效果空隙距离画布边缘的间距
    // 渐变参数，不大于0时使用默认值
    public float mBaseGradientStrength = 0.0f;
    public float mGradientStrength = 0.0f;
    public float mGradientSaturation = 0.0f;
    public float mGradientBrightness = 0.0f;
    public boolean mIsNeedSurfaceGradient; // 是否需要添加Surface渐变水波纹
    /**
     * Negative means no fixed height. The setter truncates to int.
     */
    public int mFixedHeight = -1;

    /**
     * Timestamp of the last applied amplitude frame. It is reset to 0 when an animation ends, so
     * the next animation's first frame is never throttled.
     */
    public long mLastUpdateTime = 0;

    public KeyboardSurfaceLightEffect(Context context, boolean isNeedSurfaceGradient, boolean isNeedScanEmitter,
            boolean isNeedInputBoxEmitter) {
        super(context, 205, 1.0f);

        // Both animations are built before the emitters so that the add methods can register them
        // in slots. The callback ignores progress and feeds wall-clock time elapsed since the
        // first tick: the first tick updates with 0, and a tick 500 ms later updates with 500.
        mInputBoxAnimation = new ValueAnimation(0, Integer.MAX_VALUE, progress -> {
            if (mInputBoxEmitter != null) {
                long currentTime = System.currentTimeMillis();
                if (mEmitterStartTime == 0) {
                    mEmitterStartTime = currentTime;
                }
                currentTime -= mEmitterStartTime;
                mInputBoxEmitter.update(currentTime);
            }
        });
        // Progress maps linearly to emitter time, so progress 0.5 updates with 1500 ms. The second
        // callback resets the scan emitter.
        mScanAnimation = new ValueAnimation(350, 3000, progress -> {
            if (mScanEmitter != null) {
                mScanEmitter.update((long) (3000 * progress));
            }
        }, () -> {
            if (mScanEmitter != null) {
                mScanEmitter.reset();
            }
        });

        mIsNeedSurfaceGradient = isNeedSurfaceGradient;
        Logger5.debug(TAG, "[KeyboardSurfaceLightEffect]  isNeedSurfaceGradient=" + isNeedSurfaceGradient +
                ", isNeedScanParticle:" + isNeedScanEmitter + ", isNeedInputBoxParticle:" + isNeedInputBoxEmitter);
        setupLayers();
        setHdr(1.6f);
        if (isNeedScanEmitter) {
            addScanParticleEmitter();
        }

        if (isNeedInputBoxEmitter) {
            addInputBoxParticleEmitter();
        }

        // The gradient node is created last, after any emitter nodes have been added.
        if (isNeedSurfaceGradient) {
            initGradientEffect(context);
        }
    }

    /**
     * Continuous emitter with a speed of 40, the same value endVolumeKeyboardLight restores, at 80
     * per second and at most 500 particles. It stays unpositioned until updateInputBoxCoordinates
     * is called.
     */
    public void addInputBoxParticleEmitter() {
        Logger5.debug(TAG, "addInputBoxParticleEmitter");
        // 创建渐变Shader
        NoiseShader noiseShader = new NoiseShader(context);
        noiseShader.setStrength(0.9f);

        mInputBoxPaint = new Paint();
        mInputBoxPaint.setBlendMode(BlendMode.OVERLAY);
        HdrUtils.setPaintHdrInfo(mInputBoxPaint, true, 3.0f);
        mInputBoxPaint.setShader(noiseShader);
        mInputBoxEmitter = new ParticleEmitter(mInputBoxPaint);
        mInputBoxEmitter.setShapeEnabled(false);
        mInputBoxEmitter.setEmitDuration(2.0f);
        mInputBoxEmitter.setContinuous(true);
        mInputBoxEmitter.setEmitRate(80);
        mInputBoxEmitter.setMaxParticles(500);
        mInputBoxEmitter.setSpeed(40.0f);
        mInputBoxEmitter.setShape(ParticleEmitter.SHAPE_RECTANGLE);
        mInputBoxEmitter.setMinLife(2.0f);
        mInputBoxEmitter.setLifeRange(2.0f);
        mInputBoxEmitter.setDrawOrder(ParticleEmitter.ORDER_PARTICLES_FIRST);
        mInputBoxEmitter.setSizeRange(2.0f, 2.0f);
        mInputBoxEmitter.setAbsoluteEnd(true);
        mInputBoxEmitter.setStartScale(0.5f, 1f);
        mInputBoxEmitter.setEndScale(0.5f, 1f);
        mInputBoxEmitter.setStartColor(0.3f, 0.3f, 0.3f, 1.0f, 0.7f, 0.7f, 0.7f, 0.0f);
        mInputBoxEmitter.setEndColor(0.3f, 0.3f, 0.3f, 0.0f, 0.7f, 0.7f, 0.7f, 0.0f);
        addNode(mInputBoxEmitter);

        // Registers the wall-clock animation under the ENTER id so
        // startAnimation(INPUT_BOX_PARTICLE_ENTER) can activate it.
        addToSlot(INPUT_BOX_PARTICLE_ENTER, mInputBoxAnimation);
    }

    /**
     * One-shot emitter (not continuous) with a 1-unit emit duration, 120 per second, at most 2000
     * particles and a speed of 80. onSizeChanged sizes and places it through
     * updateScanEmitterSize.
     */
    public void addScanParticleEmitter() {
        Logger5.debug(TAG, "addScanParticleEmitter");
        // 创建渐变Shader
        NoiseShader noiseShader = new NoiseShader(context);
        noiseShader.setStrength(1.0f);

        mScanPaint = new Paint();
        mScanPaint.setBlendMode(BlendMode.OVERLAY);
        HdrUtils.setPaintHdrInfo(mScanPaint, true, 3.0f);
        mScanPaint.setShader(noiseShader);
        // 创建粒子发射器
        mScanEmitter = new ParticleEmitter(mScanPaint);
        mScanEmitter.setShapeEnabled(false);
        mScanEmitter.setEmitDuration(1f);
        mScanEmitter.setContinuous(false);
        mScanEmitter.setEmitRate(120);
        mScanEmitter.setMaxParticles(2000);
        mScanEmitter.setSpeed(80f);
        mScanEmitter.setShape(ParticleEmitter.SHAPE_RECTANGLE);
        mScanEmitter.setMinLife(1f);
        mScanEmitter.setLifeRange(0.5f);
        mScanEmitter.setDrawOrder(ParticleEmitter.ORDER_PARTICLES_FIRST);
        mScanEmitter.setSizeRange(2, 2);
        mScanEmitter.setAbsoluteEnd(true);
        mScanEmitter.setStartScale(0.5f, 1f);
        mScanEmitter.setEndScale(0.5f, 1f);
        mScanEmitter.setStartColor(1.0f, 1.0f, 1.0f, 1.0f, 0f, 0f, 0f, 0);
        mScanEmitter.setEndColor(1.0f, 1.0f, 1.0f, 1.0f, 0f, 0f, 0f, 0);
        addNode(mScanEmitter);

        addToSlot(WAVE_SCAN_PARTICLE_ENTER, mScanAnimation);
    }

    /**
     * 键盘音量结束波纹，粒子发射器的效果。
     */
    public void endVolumeKeyboardLight() {
        // Animates from the current mLastVoiceAmplitude down to 0 before clearing it, because
        // updateAmplitudeAnimation reads that field as its start value. The velocities are cleared
        // after the animator has taken them, so only the next animation starts from rest.
        Logger5.debug(TAG, "[endVolumeKeyboardLight]");
        updateAmplitudeAnimation(0);
        setInputBoxParticleSpeed(40.0f);
        mLastVoiceAmplitude = 0.0f;
        mLastUpVelocity = 0.0f;
        mLastDownVelocity = 0.0f;
    }

    /**
     * 键盘音量开始的时候，调这个函数，让粒子加速。
     */
    public void startVolumeKeyboardLight() {
        // Triples the input-box particle speed from its rest value of 40. Amplitude animation is
        // left untouched.
        Logger5.debug(TAG, "[startVolumeKeyboardLight]");
        setInputBoxParticleSpeed(120.0f);
    }

    /**
     * 设置背景渐变空白宽度
     */
    public void setGradientBlankWidth(float blankWidth) {
        // A negative width is rejected and the old value kept, but the shader's direction, widths,
        // scene mode and area are still reapplied. Color strength and front-side factors are set
        // only in onSizeChanged.
        Logger5.info(TAG, "[setGradientBlankWidth] blankWidth:" + blankWidth);
        if (blankWidth >= 0) {
            this.mBlankWidth = blankWidth;
        } else {
            Logger5.error(TAG, "setGradientBlankWidth blankWidth Must not be less than 0.");
        }
        if (mGradientShader != null) {
            mGradientShader.setDirection(mGradientDir);
            mGradientShader.setBlankWidth(mBlankWidth);
            mGradientShader.setGradientWidth(mGradientRadius);
            int requestScene = mRequestScene;
            // In the full scene with the keyboard expanded, the area also takes the content
            // height; collapsed and normal scenes use only the blank and gradient widths.
            if (requestScene == HDR_SCENE_FULL) {
                mGradientShader.setSceneMode(1);
                if (mIsExpandKeyboardView) {
                    mGradientShader.updateArea(mContentHeight, mBlankWidth, mGradientRadius);
                } else {
                    mGradientShader.updateArea(mBlankWidth, mGradientRadius);
                }
            } else if (requestScene == HDR_SCENE_NORMAL) {
                mGradientShader.setSceneMode(0);
                mGradientShader.updateArea(mBlankWidth, mGradientRadius);
            }
        }
    }

    /**
     * Does nothing when the input-box emitter was not created.
     */
    public final void setInputBoxParticleSpeed(float particleSpeed) {
        Logger5.info(TAG, "[setInputBoxParticleSpeed] speed:" + particleSpeed);
        if (mInputBoxEmitter != null) {
            mInputBoxEmitter.setSpeed(particleSpeed);
        }
    }

    public void setKeyBoardSurfaceFixedHeight(float fixedHeight) {
        Logger5.info(TAG, "[setKeyBoardSurfaceFixedHeight] fixedHeight:" + fixedHeight);
        // Takes effect only at the next onSizeChanged. For example, 299.7 is stored as 299.
        this.mFixedHeight = (int) fixedHeight;
    }

    /**
     * 设置键盘音量波纹，粒子发射器的效果。
     *
     * @param amplitude 音量的幅度
     */
    public void setKeyboardVoiceAmplitude(float amplitude) {
        Logger5.debug(TAG, "[setKeyboardVoiceAmplitude]  amplitude=" + amplitude);
        // The animation runs from the previous target, and then this amplitude becomes the start
        // value for the next call.
        updateAmplitudeAnimation(amplitude);
        mLastVoiceAmplitude = amplitude;
    }

    public final void updateAmplitudeAnimation(float amplitude) {
        // Equal amplitudes count as falling and use the down curve.
        boolean isUp = (amplitude > mLastVoiceAmplitude);
        Logger5.debug(TAG, "[updateAmplitudeAnimation] mLastVoiceAmplitude="
                + mLastVoiceAmplitude + ", amplitude=" + amplitude + ", isUp:" + isUp);
        // Cancelling first matters: it runs the old animator's cancel listener synchronously,
        // which stores its current velocity into mLastUpVelocity or mLastDownVelocity before the
        // lines below read them.
        if (mAmplitudeAnimator != null && mAmplitudeAnimator.isRunning()) {
            Logger5.warn(TAG, "[updateAmplitudeAnimation] cancel");
            mAmplitudeAnimator.cancel();
        }
        mAmplitudeAnimator = ValueAnimator.ofFloat(mLastVoiceAmplitude, amplitude);
        mAmplitudeAnimator.setDuration(600);
        if (isUp) {
            mUpInterpolator.setInitialVelocity(mLastUpVelocity, true);
        } else {
            mDownInterpolator.setInitialVelocity(mLastDownVelocity, true);
        }
        mAmplitudeAnimator.setInterpolator(isUp ? mUpInterpolator : mDownInterpolator);
        boolean finalIsUp = isUp;
        mAmplitudeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // 限制刷新间隔不小于16ms
                if (!DeviceFeatureInfo.getInstance().isSystemEffectNone()) {
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - mLastUpdateTime) < 16) {
                        return;
                    }
                    mLastUpdateTime = currentTime;
                }
                float animationValue = (float) animator.getAnimatedValue();
                // 渐变半径
                float gradientWidth = mGradientRadius + mBlankWidth * animationValue;
                // 渐变之后的空白区域
                float blankWidth = mBlankWidth * (1 - animationValue);
                // Scene mode is not set here; it keeps the value last set by onSizeChanged or
                // setGradientBlankWidth.
                if (mGradientShader != null) {
                    mGradientShader.setGradientWidth(gradientWidth);
                    mGradientShader.setBlankWidth(blankWidth);
                    if (mRequestScene == HDR_SCENE_FULL) {
                        if (mIsExpandKeyboardView) {
                            mGradientShader.updateArea(mContentHeight, blankWidth, gradientWidth);
                        } else {
                            mGradientShader.updateArea(blankWidth, gradientWidth);
                        }
                    } else if (mRequestScene == HDR_SCENE_NORMAL) {
                        mGradientShader.updateArea(blankWidth, gradientWidth);
                    }
                }
                Logger5.debug(TAG, "[onAnimationUpdate]"
                        + " animationValue:" + animationValue
                        + ", gradientWidth:" + gradientWidth + "," + blankWidth
                        + ", mBlankWidth:" + mBlankWidth
                        + ", mIsExpandKeyboardView:" + mIsExpandKeyboardView);
            }

        });
        mAmplitudeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Logger5.debug(TAG, "[onAnimationStart]");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Logger5.debug(TAG, "[onAnimationEnd]");
                // ValueAnimator also calls onAnimationEnd after a cancel, so the throttle
                // timestamp resets in both cases.
                mLastUpdateTime = 0;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // finalIsUp tells this listener which curve its own animator used, so the velocity
                // goes into the matching field. The int cast truncates, for example 2.7 to 2.
                if (finalIsUp) {
                    mLastUpVelocity = (int) mUpInterpolator.getVelocity();
                } else {
                    mLastDownVelocity = (int) mDownInterpolator.getVelocity();
                }
                Logger5.debug(TAG, "[onAnimationCancel]"
                        + " lastUpVelocity:" + mLastUpVelocity + ", lastDownVelocity:" + mLastDownVelocity);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Logger5.debug(TAG, "[onAnimationRepeat]");
            }
        });
        mAmplitudeAnimator.start();
    }

    public void setKeyboardExpand(boolean state) {
        Logger5.debug(TAG, "[setKeyboardExpand]:" + state);
        // Only stored. It is read at the next onSizeChanged, setGradientBlankWidth call or
        // amplitude frame.
        mIsExpandKeyboardView = state;
    }

    /**
     * dp转换像素
     */
    public final float dpToPx(float dp) {
        // For example, 50 dp at density 2.75 gives 137.5 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public void setGradientDir(float[] direction) {
        Logger5.debug(TAG, "[setGradientDir]:" + Arrays.toString(direction));
        mGradientDir = direction;
    }

    @Override
    public void startAnimation(int id) {
        // The base class runs first for every id.
        super.startAnimation(id);
        switch (id) {
            case WAVE_SCAN_PARTICLE_ENTER:
                Logger5.info(TAG, "[startAnimation] WAVE_SCAN_PARTICLE_ENTER");
                // Activates the scan slot registered by addScanParticleEmitter.
                activate(WAVE_SCAN_PARTICLE_ENTER);
                break;
            case INPUT_BOX_PARTICLE_ENTER:
                Logger5.info(TAG, "[startAnimation] INPUT_BOX_PARTICLE_ENTER");
                // endAnimation's switch only acts on INPUT_BOX_PARTICLE_EXIT, so this call does
                // not reset mEmitterStartTime.
                endAnimation(INPUT_BOX_PARTICLE_ENTER);
                // Ending and then activating restarts the slot, while emitter time keeps counting
                // from the first start.
                activate(INPUT_BOX_PARTICLE_ENTER);
                break;
            default:
                break;
        }
    }

    @Override
    public void endAnimation(int id) {
        // For EXIT, the base class runs, then the clock resets, then the recursive call ends the
        // ENTER slot; that inner call falls into default after its own base call.
        super.endAnimation(id);
        switch (id) {
            case INPUT_BOX_PARTICLE_EXIT:
                Logger5.info(TAG, "[startAnimation] INPUT_BOX_PARTICLE_EXIT");
                // With the clock cleared, the next ENTER feeds the emitter time starting at 0
                // again.
                mEmitterStartTime = 0;
                endAnimation(INPUT_BOX_PARTICLE_ENTER);
                break;
            default:
                break;
        }
    }

    /**
     * The context parameter shadows the field of the same name.
     */
    public final void initGradientEffect(Context context) {
        mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientPaint.setStyle(Paint.Style.FILL);
        // DST_IN keeps the pixels already in the layer, scaled by the gradient's alpha, so the
        // shader acts as a fade mask rather than painting color of its own.
        mGradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // 创建渐变Shader
        mGradientShader = new GradientShader(context);
        mGradientPaint.setShader(mGradientShader);
        // 创建圆角矩形
        mEffectLayer = new RenderTree.RoundRectNode(mGradientPaint);
        // 添加子节点
        addNode(mEffectLayer);
        setLayerEnabled(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mEffectLayer != null) {
            // The offscreen layer confines the DST_IN mask to what this effect draws, instead of
            // cutting into whatever is already on the canvas.
            canvas.saveLayer(0, 0, mEffectLayer.getWidth(), mEffectLayer.getHeight(), null);
        }
        super.draw(canvas);
        if (mEffectLayer != null) {
            // Composites the masked layer back onto the canvas; it runs only if saveLayer ran
            // above.
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 设置了固定高度时，超出的部分作为顶部padding
        if (h > 0 && mFixedHeight >= 0 && h >= mFixedHeight) {
            if (!mIsNeedSurfaceGradient) {
                this.insetTop = h - mFixedHeight;
            }
        }
        Logger5.debug(TAG, "[onSizeChanged] w:" + w + ", h:" + h + ", oldw:" + oldw + ", oldh:" + oldh + ", Padding: ["
                + insetLeft + ", " + insetTop + ", " + insetRight + ", " + insetBottom + "]"
                + ", mIsExpandKeyboardView:" + mIsExpandKeyboardView);

        mContentWidth = w - insetLeft - insetRight;
        // Computed after insetTop may have changed, so the content height reflects the fixed
        // height.
        mContentHeight = h - insetTop - insetBottom;

        // 设置圆角矩形
        if (mEffectLayer != null) {
            // The round rect spans the content area.
            mEffectLayer.setSize(mContentWidth, mContentHeight);
            // padding引起的 effectLayer 区域偏移，恢复原位。
            mEffectLayer.setPosition(0, 0);
        }
        if (mGradientShader != null) {
            mGradientShader.setSize(mContentWidth, mContentHeight);
            if (mGradientDir == null) {
                mGradientDir = new float[]{1, 0, 0, 0};
            }
            mGradientShader.setDirection(mGradientDir);
            mGradientShader.setBlankWidth(mBlankWidth);
            mGradientShader.setGradientWidth(mGradientRadius);
            int requestScene = mRequestScene;
            if (requestScene == HDR_SCENE_FULL) {
                mGradientShader.setSceneMode(1);
                if (mIsExpandKeyboardView) {
                    // The configured front-side factors replace 0.78, 0.5 and 0.3 only if all
                    // three are positive; one zero brings back all three defaults.
                    if (mGradientStrength > 0 && mGradientSaturation > 0 && mGradientBrightness > 0) {
                        mGradientShader.setFrontSideFactors(mGradientStrength, mGradientSaturation, mGradientBrightness);
                    } else {
                        mGradientShader.setFrontSideFactors(0.78f, 0.5f, 0.3f);
                    }
                    mGradientShader.updateArea(mContentHeight, mBlankWidth, mGradientRadius);
                } else {
                    // The collapsed full-scene branch uses a single color strength, defaulting to
                    // 0.78.
                    if (mGradientStrength > 0) {
                        mGradientShader.setColorStrength(mGradientStrength);
                    } else {
                        mGradientShader.setColorStrength(0.78f);
                    }
                    mGradientShader.updateArea(mBlankWidth, mGradientRadius);
                }
            } else if (requestScene == HDR_SCENE_NORMAL) {
                mGradientShader.setSceneMode(0);
                // The normal scene uses mBaseGradientStrength when positive, otherwise 1.0
                // regardless of expansion.
                if (mBaseGradientStrength > 0) {
                    mGradientShader.setColorStrength(mBaseGradientStrength);
                } else {
                    if (mIsExpandKeyboardView) {
                        mGradientShader.setColorStrength(1.0f);
                    } else {
                        mGradientShader.setColorStrength(1.0f);
                    }
                }
                mGradientShader.updateArea(mBlankWidth, mGradientRadius);
            }
        }
        // The scan band is always 300 px tall and spans the content width.
        updateScanEmitterSize(mContentWidth, 300.0f);
    }

    /**
     * 更新输入框坐标
     *
     * @param point,  输入框的坐标。
     * @param width,  输入框的宽度。
     * @param height, 输入框的高度。
     */
    public void updateInputBoxCoordinates(PointF point, float width, float height) {
        Logger5.debug(TAG, "[updateInputBoxCoordinates]"
                + " X:" + point.x
                + ", Y:" + point.y
                + ", width:" + width
                + ", height:" + height);
        if (mInputBoxEmitter != null) {
            mInputBoxEmitter.setSize2(width, height);
            // point is the input box's top-left corner, and the emitter is centered on the box.
            // For example, (100, 200) with size 400 × 80 gives a center of (300, 240).
            mInputBoxEmitter.setPosition(width / 2 + point.x, height / 2 + point.y);
        }

    }

    /**
     * 更新Emitter大小
     */
    public final void updateScanEmitterSize(float width, float height) {
        if (mScanEmitter != null) {
            mScanEmitter.setSize2(width, height);
            // Centered horizontally and pushed down by mInputBoxOffset. For example, width 1080 at
            // density 3 gives (540, 270).
            mScanEmitter.setPosition(width / 2, height / 2 + mInputBoxOffset);
        }
    }

    @Override
    public void setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        super.setEffectEnv(isNightMode, enableHdr, requestScene);
        Logger5.info(TAG, "[setEffectEnv] isNightMode:" + isNightMode + ", enableHdr:" + enableHdr
                + ", requestScene:" + requestScene);
        // Only stored. The shader picks it up at the next onSizeChanged, setGradientBlankWidth
        // call or amplitude frame.
        mRequestScene = requestScene;
    }

    @Override
    public void onDebug(int type, Object... p) {
        super.onDebug(type, p);
        Logger5.debug(TAG, "[onDebug] op=" + type + ", p=" + Arrays.toString(p));
        switch (type) {
            case KEYBOARD_VOLUME_UP_INTERPOLATOR: {
                // Both interpolator ops expect p[0] and p[1] to be boxed Floats.
                float x = (float) p[0];
                float y = (float) p[1];
                mUpInterpolator.setControlPoint(x, y);
                break;
            }
            case KEYBOARD_VOLUME_DOWN_INTERPOLATOR: {
                float x = (float) p[0];
                float y = (float) p[1];
                mDownInterpolator.setControlPoint(x, y);
                break;
            }
            // Expects p[0..6] as duration, speed, emit rate (Integer), size min and max, min life
            // and life range; p[7] as HDR brightness; and p[8], p[9] as ARGB colors. Non-positive
            // values keep the current setting, but the colors are always applied. A wrong boxed
            // type or a short array throws; the exception is caught and logged, and settings
            // applied before it stay in place.
            case KEYGUARD_SCAN_PARTICLE_EMITTER: {
                try {
                    if (mScanEmitter != null) {
                        // 发射器时长
                        float duration = (float) p[0];
                        if (duration > 0) {
                            mScanEmitter.setEmitDuration(duration);
                        }
                        // 发射器速度
                        float speed = (float) p[1];
                        if (speed > 0) {
                            mScanEmitter.setSpeed(speed);
                        }
                        // 发射器发射速率
                        int emitRate = (int) p[2];
                        if (emitRate > 0) {
                            mScanEmitter.setEmitRate(emitRate);
                        }
                        // 粒子宽高
                        float sizeMin = (float) p[3];
                        if (sizeMin > 0 && (float) p[4] > 0) {
                            mScanEmitter.setSizeRange(sizeMin, (float) p[4]);
                        }
                        // 粒子寿命
                        float minLife = (float) p[5];
                        if (minLife > 0) {
                            mScanEmitter.setMinLife(minLife);
                        }
                        float lifeRange = (float) p[6];
                        if (lifeRange > 0) {
                            mScanEmitter.setLifeRange(lifeRange);
                        }
                        // 粒子颜色
                        int startColor = (int) p[8];
                        int endColor = (int) p[9];
                        float[] rgba = colorToRgba(startColor);
                        float[] rgba2 = colorToRgba(endColor);
                        mScanEmitter.setStartColor(rgba[0], rgba[1], rgba[2], rgba[3], 0f, 0f, 0f, 0);
                        mScanEmitter.setEndColor(rgba2[0], rgba2[1], rgba2[2], rgba[3], 0f, 0f, 0f, 0);
                    }
                    // 粒子亮度
                    if (mScanPaint != null && (float) p[7] > 0) {
                        HdrUtils.setPaintHdrInfo(mScanPaint, true, (float) p[7]);
                    } else {
                        HdrUtils.setPaintHdrInfo(mScanPaint, false, 0);
                    }
                } catch (Exception e) {
                    Logger17.d(TAG, "[onDebug] KEYGUARD_SCAN_PARTICLE_EMITTER Exception:", e);
                }
                break;
            }
            // Takes the same parameter layout as the scan case, applied to the input-box emitter
            // and its paint.
            case KEYBOARD_INPUT_PARTICLE_EMITTER: {
                try {
                    if (mInputBoxEmitter != null) {
                        // 发射器时长
                        float duration = (float) p[0];
                        if (duration > 0) {
                            mInputBoxEmitter.setEmitDuration(duration);
                        }
                        // 发射器速度
                        float speed = (float) p[1];
                        if (speed > 0) {
                            mInputBoxEmitter.setSpeed(speed);
                        }
                        // 发射器发射速率
                        int emitRate = (int) p[2];
                        if (emitRate > 0) {
                            mInputBoxEmitter.setEmitRate(emitRate);
                        }
                        // 粒子宽高
                        float sizeMin = (float) p[3];
                        if (sizeMin > 0 && (float) p[4] > 0) {
                            mInputBoxEmitter.setSizeRange(sizeMin, (float) p[4]);
                        }
                        // 粒子寿命
                        float minLife = (float) p[5];
                        if (minLife > 0) {
                            mInputBoxEmitter.setMinLife(minLife);
                        }
                        float lifeRange = (float) p[6];
                        if (lifeRange > 0) {
                            mInputBoxEmitter.setLifeRange(lifeRange);
                        }
                        // 粒子颜色
                        int startColor = (int) p[8];
                        int endColor = (int) p[9];
                        float[] rgba = colorToRgba(startColor);
                        float[] rgba2 = colorToRgba(endColor);
                        mInputBoxEmitter.setStartColor(rgba[0], rgba[1], rgba[2], rgba[3], 0f, 0f, 0f, 0);
                        mInputBoxEmitter.setEndColor(rgba2[0], rgba2[1], rgba2[2], rgba[3], 0f, 0f, 0f, 0);
                    }
                    // 粒子亮度
                    if (mInputBoxPaint != null && (float) p[7] > 0) {
                        HdrUtils.setPaintHdrInfo(mInputBoxPaint, true, (float) p[7]);
                    } else {
                        HdrUtils.setPaintHdrInfo(mInputBoxPaint, false, 0);
                    }
                } catch (Exception e) {
                    Logger17.d(TAG, "[onDebug] INPUT_BOX_PARTICLE_EMITTER Exception:", e);
                }
                break;
            }
            default: break;
        }
    }

    /**
     * Splits a packed ARGB int into floats from 0 to 1 in RGBA order. The & 0xFF mask removes the
     * sign bits that the arithmetic shift drags in. For example, 0x80FF0000 gives [1, 0, 0, about
     * 0.502].
     */
    public final float[] colorToRgba(int color) {
        float[] result = new float[4];
        result[0] = ((color >> 16) & 0xFF) / 255.0f;
        result[1] = ((color >> 8) & 0xFF) / 255.0f;
        result[2] = (color & 0xFF) / 255.0f;
        result[3] = ((color >> 24) & 0xFF) / 255.0f;
        return result;
    }
}
