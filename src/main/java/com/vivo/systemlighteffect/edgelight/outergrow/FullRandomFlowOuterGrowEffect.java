/*
 * Draws a full-screen edge glow with a flowing light band that reacts to voice volume, on top of
 * the color-plate glow of the base class. The constructor builds a shadow mesh node and a flow
 * mesh node. It then registers a mesh-creation callback that fills both nodes from one strip mesh,
 * plus two timed slots that fade the flow in and out. onStateChanged starts a slot by state value,
 * setInputBoxVoiceAmplitude drives a 600 ms animator that moves the flow's height offset, and
 * setEffectEnv retunes alpha and blur for night mode and HDR. drawFrame paints the shadow first
 * and then the inherited content inside an enlarged layer.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.BezierInterpolator;
import com.baidu.DeviceFeatureInfo;
import com.baidu.FullRandomFlowShader;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.RenderTree;
import com.baidu.ShadowShader;
import com.baidu.StripMesh;
import com.baidu.TraceReflector;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.ColorPlateBasedOuterGrowLightEffect;

/**
 * 外发光-全屏随波逐流效果
 */
public class FullRandomFlowOuterGrowEffect extends ColorPlateBasedOuterGrowLightEffect {
    private static final String TAG = "FullRandomFlowOuterGrowEffect";

    /**
     * Margin in pixels, used in three places: it goes to the flow shader, it is the second
     * argument of buildStripMesh, and it is the padding added on every side of the layer in
     * drawFrame.
     */
    public float flowWidth = 200;
    public FullRandomFlowShader flowShader = null; // 流光Shader
    public RenderTree.MeshNode flowNode = null; // 流光Mesh节点
    /**
     * The shadow node is never passed to addMeshNode; drawFrame draws it directly, before the
     * layer is opened.
     */
    public ShadowShader shadowShader = null;
    public RenderTree.MeshNode shadowNode = null;
    /**
     * Both curves go to the flow shader in initFlowShader, and debug codes 3006 and 3007 can later
     * replace them.
     */
    public final float highlightControlPoints[] = {1f, 0.1f, 1f, 0.2f};
    public final float diffusionControlPoints[] = {1f, 0.00f, 1f, 0.24f};
    /**
     * At most one animator is kept; each new volume cancels a running one before replacing it.
     */
    public ValueAnimator amplitudeAnimator;
    public BezierInterpolator upInterpolator = new BezierInterpolator(0f, 1f, 0.3f, 1f, 1);
    public float lastUpVelocity;  //上一次最大音量变大时，插值器的值
    public BezierInterpolator downInterpolator = new BezierInterpolator(0f, 1f, 1f, 1f, 1);
    public float lastDownVelocity;  //上一次最大音量变小时，插值器的值
    public float lastVoiceAmplitude;  //上一次记录的音量
    public float heightScale = 24f; // 缩放系数
    /**
     * Kept between 0 and 1 by the two slot callbacks; it starts at 0, so the flow stays invisible
     * until slot 1001 runs.
     */
    public float flowAlpha = 0f;

    /**
     * 5 when isSystemEffectNone is true, otherwise 20; it is fixed at construction and used as the
     * strip width of the shared mesh.
     */
    public final float penWidth;

    public FullRandomFlowOuterGrowEffect(Context context) {
        super(context, 101, 1.0f, 200f);
        AppMethodBeat.i(45429);
        if (DeviceFeatureInfo.getInstance().isSystemEffectNone()) {
            penWidth = 5.0f;
        } else {
            penWidth = 20.0f;
        }
        // The shaders and nodes are created here, before any callback is registered, because every
        // callback below dereferences flowNode, shadowNode or flowShader.
        initGlowShader();
        initFlowShader();
        initDrawing();

        setBlurStrength(40);

        // 添加轮廓创建完毕的回调
        addMeshCreationObserver(() -> {
            AppMethodBeat.i(45651);
            // One mesh feeds both nodes so the shadow follows the same outline as the flow; when
            // positions are null both nodes keep their old geometry, but bounds are still
            // refreshed.
            StripMesh mesh = buildStripMesh(penWidth, flowWidth, true);

            if (mesh.getPositions() != null) {
                flowNode.setVertices(mesh.getPositions());
                flowNode.setTexCoords(mesh.getTexCoords());
                flowNode.setIndices(mesh.getIndices());

                shadowNode.setVertices(mesh.getPositions());
                shadowNode.setTexCoords(mesh.getTexCoords());
                shadowNode.setIndices(mesh.getIndices());
            }
            updateBounds();
            AppMethodBeat.o(45651);
        });


        // The duration is Integer.MAX_VALUE, so the slot runs until it is replaced. Alpha rises by
        // delta/500: at 16 ms per frame it gains 0.032 per frame and reaches 1 after 500 ms in
        // total. This slot also advances the flow shader by delta, which the fade-out slot does
        // not do.
        addToSlot(1001, new ValueAnimation(0, Integer.MAX_VALUE, (time, delta) -> { // 淡入
            AppMethodBeat.i(45644);
            flowAlpha = Math.min(1.0f, flowAlpha + delta / 500.0f);
            flowShader.setAlpha(flowAlpha);
            flowShader.update(delta);
            refreshShader();
            AppMethodBeat.o(45644);
        }));

        // The 500 ms length equals the time alpha needs to fall from 1 to 0 at delta/500; from a
        // partial alpha it reaches 0 earlier and is clamped there.
        addToSlot(1002, new ValueAnimation(0, 500, (time, delta) -> { // 淡出
            AppMethodBeat.i(45638);
            flowAlpha = Math.max(0.0f, flowAlpha - delta / 500.0f);
            flowShader.setAlpha(flowAlpha);
            refreshShader();
            AppMethodBeat.o(45638);
        }));
        AppMethodBeat.o(45429);
    }

    /**
     * Sets shadow size and intensity, then wraps the shader in a Paint for the shadow mesh node.
     */
    public final void initGlowShader() {
        AppMethodBeat.i(45444);
        shadowShader = new ShadowShader(context);

        shadowShader.setShadowSize(0.1f);
        shadowShader.setShadowIntensity(0.3f);

        Paint shadowPaint = new Paint();
        shadowPaint.setShader(shadowShader);
        shadowNode = new RenderTree.MeshNode(shadowPaint);
        AppMethodBeat.o(45444);
    }

    /**
     * Applies the current field values to the flow shader, including alpha 0 and flowWidth. Unlike
     * the shadow node, its node is registered with addMeshNode.
     */
    public final void initFlowShader() {
        AppMethodBeat.i(45458);
        flowShader = new FullRandomFlowShader(context);
        flowShader.setAlpha(flowAlpha);
        flowShader.setFlowWidth(flowWidth);
        flowShader.setHighlightWaveAmplitude(20f);
        flowShader.setHighlightControlPoints(highlightControlPoints);
        flowShader.setDiffusionEnabled(1f);
        flowShader.setDiffusionHeight(36f);
        flowShader.setDiffusionControlPoints(diffusionControlPoints);
        Paint flowPaint = new Paint();
        flowPaint.setShader(flowShader);

        flowNode = new RenderTree.MeshNode(flowPaint);
        addMeshNode(flowNode);
        AppMethodBeat.o(45458);
    }

    @Override
    public void onStateChanged(int toState) {
        // Only states 1001 and 1002 are handled, and their values are passed to activate, the same
        // keys used for the slots in the constructor. For 1001 the flow shader is stopped before
        // activation. Any other state is ignored.
        AppMethodBeat.i(45467);
        switch (toState) {
            case 1001:
                flowShader.stop();
                activate(1001);
                break;
            case 1002:
                activate(1002);
                break;
            default:
                break;
        }
        AppMethodBeat.o(45467);
    }

    @Override
    public void drawFrame(Canvas canvas) {
        // The layer reaches flowWidth beyond the content on each side, so a content rect of
        // 0..1080 becomes a layer from -200 to 1280. Glow drawn past the content edge therefore
        // stays inside the layer.
        AppMethodBeat.i(45483);
        TraceReflector.traceBegin(shadowNode.getNodeType());
        shadowNode.draw(canvas);
        TraceReflector.traceEnd();

        canvas.saveLayer(getContentLeft() - flowWidth, getContentTop() - flowWidth,
                getContentRight() + flowWidth, getContentBottom() + flowWidth,
                null, Canvas.ALL_SAVE_FLAG);
        super.drawFrame(canvas);
        canvas.restore();
        AppMethodBeat.o(45483);
    }

    public void applyAlpha(float alpha) {
        // Maps 0..1 to a paint alpha of 0..255 with truncation, so 0.54 gives 137 and 0.4 gives
        // 102. Nothing happens while paint is null.
        AppMethodBeat.i(45491);
        Paint paint = this.paint;
        if (paint != null) {
            paint.setAlpha((int) (alpha * 255));
        }
        AppMethodBeat.o(45491);
    }

    // 根据音量变化，以动画方式调整流光的高度偏移
    public final void updateAmplitudeAnimation(float amplitude) {
        // Direction comes from comparing with lastVoiceAmplitude, so that field must be updated
        // only after this call. An equal amplitude counts as not rising and uses the down curve.
        AppMethodBeat.i(45534);
        boolean isUp = (amplitude > lastVoiceAmplitude);
        Logger17.debug(TAG, "[updateAmplitudeAnimation] mLastVoiceAmplitude = " + lastVoiceAmplitude + " , amplitude = " + amplitude + " , isUp = " + isUp);
        // Cancelling runs the old animator's onAnimationCancel, which stores the current
        // interpolator velocity. That happens before the seeding lines below read the stored
        // value.
        if (amplitudeAnimator != null && amplitudeAnimator.isRunning()) {
            Logger17.warn(TAG, "[updateAmplitudeAnimation] cancel");
            amplitudeAnimator.cancel();
        }
        amplitudeAnimator = ValueAnimator.ofFloat(lastVoiceAmplitude, amplitude);
        amplitudeAnimator.setDuration(600L);
        if (isUp) {
            // The chosen interpolator is seeded with the velocity saved at the last cancel in the
            // same direction. lastUpVelocity and lastDownVelocity are written only in
            // onAnimationCancel, so they stay 0 until the first cancel.
            upInterpolator.setInitialVelocity(lastUpVelocity, true);
        } else {
            downInterpolator.setInitialVelocity(lastDownVelocity, true);
        }
        amplitudeAnimator.setInterpolator(isUp ? upInterpolator : downInterpolator);
        amplitudeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(46840);
                float value = (float) animation.getAnimatedValue();
                // The animated volume is scaled into a pixel offset, so a value of 0.5 with
                // heightScale 24 gives an offset of 12.
                flowShader.setHeightOffset(heightScale * value);
                AppMethodBeat.o(46840);
            }
        });
        amplitudeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppMethodBeat.i(51370);
                Logger17.debug(TAG, "[onAnimationStart]");
                AppMethodBeat.o(51370);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(51373);
                Logger17.debug(TAG, "[onAnimationEnd]");
                AppMethodBeat.o(51373);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                AppMethodBeat.i(51380);
                // isUp is the value captured by the call that built this animator, so the velocity
                // is read from that animator's own interpolator.
                if (isUp) {
                    lastUpVelocity = (int) upInterpolator.getVelocity();
                } else {
                    lastDownVelocity = (int) downInterpolator.getVelocity();
                }
                Logger17.debug(TAG, "[onAnimationCancel] lastUpVelocity:" + lastUpVelocity + ", lastDownVelocity:" + lastDownVelocity);
                AppMethodBeat.o(51380);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                AppMethodBeat.i(51383);
                Logger17.debug(TAG, "[onAnimationRepeat]");
                AppMethodBeat.o(51383);
            }
        });
        amplitudeAnimator.start();
        AppMethodBeat.o(45534);
    }

    public void setInputBoxVoiceAmplitude(float amplitude) {
        AppMethodBeat.i(45502);
        Logger17.debug(TAG, "[setInputBoxVoiceAmplitude]  amplitude=" + amplitude);
        // The animation starts from the previous volume, so this call has to come before
        // lastVoiceAmplitude is overwritten.
        updateAmplitudeAnimation(amplitude);
        lastVoiceAmplitude = amplitude; //保留上一次的音量用于插值器计算
        AppMethodBeat.o(45502);
    }

    @Override
    public void setEffectEnv(boolean isNightMode, boolean isHdrEnv, int mapId) {
        // Only map ids 1000, 3000 and 1001 change anything after the base call. Outside night mode
        // alpha is 1 (paint 255). In night mode it is 0.54 (137), or 0.4 (102) for map 1000
        // without HDR. HDR chooses blur 2 with blur alpha 1; otherwise blur 1 with blur alpha
        // 1.54.
        AppMethodBeat.i(45576);
        super.setEffectEnv(isNightMode, isHdrEnv, mapId);
        Logger17.info(TAG, "[setEffectEnv] isNightMode:" + isNightMode + ", enableHdr:" + isHdrEnv + ", requestScene:" + mapId);
        if (mapId == 1000 || mapId == 3000 || mapId == 1001) {
            float alpha = 1f;
            if (isNightMode) {
                alpha = 0.54f;
                if (mapId == 1000 && !isHdrEnv) {
                    alpha = 0.4f;
                }
            }
            applyAlpha(alpha);
            if (isHdrEnv) {
                setBlurHdr(2f);
                setBlurAlpha(1f);
            } else {
                setBlurHdr(1f);
                setBlurAlpha(1.54f);
            }
            if (mapId == 1001) {
                // Only map 1001 also jumps straight to state 106.
                jumpToState(106);
            }
        }
        AppMethodBeat.o(45576);
    }

    public void changeToCancelState() {
        AppMethodBeat.i(45543);
        Logger17.debug(TAG, "[changeToCancelState]");
        changeState(106);
        AppMethodBeat.o(45543);
    }

    public void changeToReadyCancelState() {
        // Requests state 104, whereas the cancel and restore methods both request 106.
        AppMethodBeat.i(45551);
        Logger17.debug(TAG, "[changeToReadyCancelState]");
        changeState(104);
        AppMethodBeat.o(45551);
    }

    public void changeToRestoreState() {
        AppMethodBeat.i(45554);
        Logger17.debug(TAG, "[changeToRestoreState]");
        changeState(106);
        AppMethodBeat.o(45554);
    }

    @Override
    public void onDebug(int what, Object... data) {
        // Each code casts data[0] to the type its target expects. A wrong boxed type throws
        // ClassCastException, and empty data throws ArrayIndexOutOfBoundsException.
        AppMethodBeat.i(45630);
        switch (what) {
            case 4002:
                colorPanelShader.setHighlightWidthFactor(data);
                break;
            case 4012:
                colorPanelShader.setFirstBorderWidthFactor(data);
                break;
            case 4013:
                colorPanelShader.setBorderWhiteAlpha(data);
                break;
            case 3001:
                flowShader.setFlowMode((int) data[0]);
                break;
            case 3002:
                setBlurStrength((float) data[0]);
                break;
            case 3003:
                // Converts a 0..1 float to the 0..255 paint alpha, the same scaling applyAlpha
                // uses.
                paint.setAlpha((int) ((float) data[0] * 0xFF));
                break;
            case 3005:
                setBlurHdr((float) data[0]);
                break;
            case 3006:
                flowShader.setHighlightControlPoints((float[]) data[0]);
                break;
            case 3007:
                flowShader.setDiffusionControlPoints((float[]) data[0]);
                break;
            case 3008:
                flowShader.setDiffusionHeight((int) data[0]);
                break;
            case 3009:
                flowShader.setHighlightHeight((int) data[0]);
                break;
            case 3010:
                shadowShader.setShadowSize((Float) data[0]);
                break;
            case 3011:
                shadowShader.setShadowIntensity((Float) data[0]);
                break;
            case 3012:
                flowShader.minDuration = (Float) data[0];
                break;
            case 3013:
                flowShader.maxDuration = (Float) data[0];
                break;
            case 3014:
                flowShader.minAmplitude = (Float) data[0];
                break;
            case 3015:
                flowShader.maxAmplitude = (Float) data[0];
                break;
            case 3016:
                flowShader.minAmplitude2 = (Float) data[0];
                break;
            case 3017:
                flowShader.maxAmplitude2 = (Float) data[0];
                break;
            case 3018:
                flowShader.minWaveLength = (Float) data[0];
                break;
            case 3019:
                flowShader.maxWaveLength = (Float) data[0];
                break;
            case 3020:
                flowShader.minWaveLength2 = (Float) data[0];
                break;
            case 3021:
                flowShader.maxWaveLength2 = (Float) data[0];
                break;
            case 3022:
                flowShader.minDelay = (Float) data[0];
                break;
            case 3023:
                flowShader.maxDelay = (Float) data[0];
                break;
            case 3024:
                flowShader.startPos = (Float) data[0];
                break;
            case 3025:
                flowShader.endPos = (Float) data[0];
                break;
            case 3026:
                flowShader.setHeightOffset((float) data[0]);
                break;
            default:
                break;
        }
        // Runs for every code, including unhandled ones.
        invalidate();
        AppMethodBeat.o(45630);
    }

}
