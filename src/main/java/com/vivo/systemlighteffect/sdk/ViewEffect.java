/*
 * Attaches light-effect renderers to one Android View and passes configuration, show, play, hide,
 * stop and remove calls on to them through a fluent API. builder records the view weakly, gives
 * the instance a target id and sets the default frame rate. Each add method creates at most one
 * renderer per kind, hands it to LightEffectUtils to be drawn, and keeps it only through a
 * WeakReference. Every later call reaches a renderer through an ifXxxNotNUll guard, which does
 * nothing when the slot is empty, the referent has been collected or the device reports no
 * system-effect support. Renderers share one AnimationDispatcher and one position listener, both
 * created by the first renderer that needs them.
 */
package com.vivo.systemlighteffect.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RenderNode;
import android.os.Bundle;
import android.view.View;
import com.baidu.ReflectUtils2;
import com.baidu.HdrUtils;
import com.baidu.AnimationDispatcher;
import com.baidu.DeviceFeatureInfo;
import com.baidu.VibrancyUtils2;
import com.baidu.FrameRenderer;
import com.baidu.Logger17;
import com.baidu.SystemEffectUtils;
import com.baidu.LightEffectUtils;
import com.vivo.systemlighteffect.ambientlight.AmbientLightEffect;
import com.vivo.systemlighteffect.ambientlight.DiffuseLightEffect;
import com.vivo.systemlighteffect.ambientlight.ImageAmbientLightEffect;
import com.vivo.systemlighteffect.ambientlight.MusicRhythmCardAmbientEffect;
import com.vivo.systemlighteffect.base.BaseEdgeLightEffect;
import com.vivo.systemlighteffect.base.BaseInnerLightEffect;
import com.vivo.systemlighteffect.base.BaseOuterGrowEffect;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;
import com.vivo.systemlighteffect.edgelight.AmbientEdgeHLEffect;
import com.vivo.systemlighteffect.image.GeneratingCtrlEffect;
import com.vivo.systemlighteffect.meshgradient.BorderHighLightEffect;
import com.vivo.systemlighteffect.meshgradient.v2.TrailInnerStrokeEffect;
import com.vivo.systemlighteffect.panellight.KeyboardSurfaceLightEffect;
import java.lang.ref.WeakReference;
import java.util.function.Consumer;
import com.baidu.AnimationScheduler;
import com.baidu.ScreenUtils;
import com.baidu.VibrancyUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.blendshape.BlendShapeGradientEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeGradientParentEffect;
import com.vivo.systemlighteffect.edgelight.TrailFlowInnerGlowEffect;
import com.baidu.AlphaEnterAnim;
import com.baidu.LightEffectSupport;
import com.baidu.EdgeFadePaint;
import com.vivo.systemlighteffect.blendshape.BlendShapeFullFlowOuterGrowEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeFullFlowOuterGrowNoVibrancyEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeTrailFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.ArcOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.ExpandedImageFullFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowGradientEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowVibrancyEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullRandomFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.TrailFlowOuterGrowEffect;
import com.vivo.systemlighteffect.image.SpriteFrameEffect;
import com.vivo.systemlighteffect.panellight.ArcScanLightEffect;
import com.vivo.systemlighteffect.panellight.BubbleSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.ButtonSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.CardSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.GlobalSurfaceMaskLightEffect;
import com.vivo.systemlighteffect.panellight.InnerBubbleSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.LoadingLightEffect;
import com.vivo.systemlighteffect.panellight.MoonButtonSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.PanelSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.ParticleSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.SimpleIconSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.TextSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.WavesBoundScanLightEffect;
import com.vivo.systemlighteffect.panellight.WavesNoBoundScanLightEffect;
import com.baidu.ViewDebugUtils;
import android.graphics.MaskFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.Interpolator;
import com.baidu.ValueAnimation;
import android.view.animation.PathInterpolator;
import com.baidu.ScanLightAnimationStateListener;
import android.graphics.PointF;
import com.baidu.Logger5;
import com.baidu.TraceReflector;
import com.vivo.systemlighteffect.base.BaseLightEffect.AnimationEndCallback;
import com.baidu.HdrCallback;




public class ViewEffect {
    /**
     * Section name with the same text that updateBlendEffectGroup passes to
     * TraceReflector.traceBegin as a literal, so the two strings have to be changed together to
     * keep trace sections matching.
     */
    public static final String TRACE_NAME_BLEND_UPDATE = "[LightEffect]updateBlendEffectGroup#postInvalidate";

    public static final String TAG = "ViewEffect";
    /**
     * Frame rate that builder applies to every new instance; several add methods (edge light,
     * icon, text, bubble, sprite and the blend groups) later lower it to 30 through setFPS.
     */
    public static final int ANIMATION_FPS = 60;

    /**
     * Process-wide counter appended to each target id, so two ViewEffects built on views of the
     * same class still get distinct ids in logs and renderer names.
     */
    public static int sTargetIdIndex = 0;
    /**
     * Weak, so this object never keeps the view alive; once the view is collected, ifViewNotNUll
     * skips its body and every add, remove and view-based call turns into a no-op.
     */
    public WeakReference<View> mViewRef;
    /**
     * Dispatcher shared by every renderer this instance creates. setAnimationDispatcher creates it
     * the first time it runs; because nothing resets this field afterwards, a dispatcher whose
     * weak reference has cleared is not recreated, and later renderers simply go unattached.
     */
    public WeakReference<AnimationDispatcher> mDispatcherRef = null;

    /**
     * Last rate given to setFPS. setAnimationDispatcher reads it when it creates the dispatcher
     * and when it sets a renderer's rate, so a setFPS call placed before an add call decides the
     * rate the new renderer starts with.
     */
    public int mFps = 0;

    /**
     * Layer indices given to LightEffectUtils when each renderer kind is applied. They are read
     * only at creation time, so setEffectDrawOrder must run before the matching add call; a
     * renderer that already exists keeps its order.
     */
    public int mSurfaceLightDrawOrder = 0;
    public int mInnerGrowDrawOrder = 2;
    public int mOuterGrowDrawOrder = 3;
    public int mBorderHighLightDrawOrder = 2;

    public int mAmbientLightDrawOrder = 1;

    /**
     * Diffuse and image-ambient orders default to 1, the same layer as the ambient light;
     * setEffectDrawOrder indices 6 and 5 change them.
     */
    public int mDiffuseLightDrawOrder = 1;
    public int mImageAmbientLightDrawOrder = 1;

    /**
     * One slot per renderer kind, each held weakly. A non-null slot blocks creation of another
     * renderer of that kind even after its referent is gone; only the matching remove method
     * (directly or through removeEffects) resets it. The ambient, image-ambient, music-rhythm and
     * diffuse slots have no remove method here, so they are set at most once per instance.
     */
    public WeakReference<BaseSurfaceLightEffect> mSurfaceLightEffectRef;
    public WeakReference<BaseInnerLightEffect> mInnerLightEffectRef;
    public WeakReference<BaseOuterGrowEffect> mOuterLightEffectRef;
    public WeakReference<TrailInnerStrokeEffect> mTrailInnerStrokeRef;
    public WeakReference<AmbientLightEffect> mAmbientEffectRef;
    public WeakReference<ImageAmbientLightEffect> mImageAmbientLightEffectRef;
    public WeakReference<MusicRhythmCardAmbientEffect> mMusicRhythmEffectRef;
    public WeakReference<DiffuseLightEffect> mDiffuseEffectRef;
    public WeakReference<BorderHighLightEffect> mBorderHighLightEffectRef;

    /**
     * Filled only by addEdgeLight, and only for view type 25.
     */
    public WeakReference<BaseEdgeLightEffect> mEdgeLightEffectRef;

    /**
     * Holds the single listener this instance registers on the view's RenderNode. Once it is
     * non-null, addPositionUpdateListener treats registration as done and does not build a second
     * listener.
     */
    public WeakReference<RenderNode.PositionUpdateListener> mPositionUpdateListenerRef = null;

    /**
     * Buffer reused for getLocationInWindow. The listener overwrites both entries on each position
     * change and reads them immediately, so its contents only mean something inside that callback.
     */
    public final int[] mLocation = new int[2];
    public boolean mIsNightMode;
    /**
     * Set by builder. Each renderer's id, name or label is this value plus '#' and the renderer's
     * simple class name, and every log line carries it.
     */
    public String mTargetId = null;

    public static final int BORDER_HL_VERSION_ONE = 1;     // 一代边框光效
    public static final int BORDER_HL_VERSION_TWO = 2;     // 二代边框光效
    /**
     * Holds the requested border version before addBorderHL and the resolved, possibly downgraded,
     * version once addBorderHL gets past its enable checks; getBorderHlRelVersion returns
     * whichever is current.
     */
    public int mBorderHLVersion = BORDER_HL_VERSION_ONE;

    /**
     * Add a position update listener if you want to receive an update after the position updated. Note
     * that this listener will be fired during each drawing, it's better to remove it when it's not needed.
     *
     * <strong>Never hold a strong reference to the RenderNode inside the listener, which will
     * cause memory leaks.</strong>
     */
    private ViewEffect addPositionUpdateListener() {
        // Runs at most once per instance, because of the null check on the listener slot. The
        // RenderNode is read from the view's mRenderNode field by reflection; if that gives null,
        // the slot has already been filled, so registration is not tried again on later calls.
        ifViewNotNUll(view -> {
            if (mPositionUpdateListenerRef == null) {
                mPositionUpdateListenerRef = new WeakReference<>(new RenderNode.PositionUpdateListener() {
                    @Override
                    public void positionChanged(long frameNumber, int left, int top, int right, int bottom) {
                        // Each position change is converted to window coordinates, and the same x
                        // and y go to the outer-glow, surface and edge renderers; renderers of
                        // other kinds are not moved by this listener.
                        view.getLocationInWindow(mLocation);
                        ifOuterGrowNotNUll(effect -> effect.updateMeshPosition(mLocation[0], mLocation[1]));
                        ifSurfaceLightNotNUll(effect -> effect.updateMeshPosition(mLocation[0], mLocation[1]));
                        ifEdgeLightEffectNotNUll(effect -> effect.updateMeshPosition(mLocation[0], mLocation[1]));

                    }

                    // Losing the position updates no renderer; the callback is empty on purpose so
                    // the interface is satisfied.
                    @Override
                    public void positionLost(long frameNumber) {

                    }
                });
                RenderNode renderNode = (RenderNode) ReflectUtils2.getFieldValue(view, "mRenderNode");
                if (renderNode != null) {
                    renderNode.addPositionUpdateListener(mPositionUpdateListenerRef.get());
                }
            }
        });
        return this;
    }

    public ViewEffect() {

    }

    /**
     * Entry point for the fluent API. It checks HDR support with the view's context, stores the
     * view weakly, builds the target id and applies ANIMATION_FPS. No renderer or dispatcher
     * exists yet, so setFPS here only stores 60 in mFps for renderers added later. A null view
     * throws at getContext before anything is stored.
     */
    public static ViewEffect builder(View view) {
        HdrUtils.checkHdrSupport(view.getContext());
        final ViewEffect viewEffect = new ViewEffect();
        viewEffect.mViewRef = new WeakReference<>(view);
        // The counter is post-incremented: if two builders ran earlier in the process, a Button
        // gets the id '[LightEffect]Button2' and the counter moves to 3.
        viewEffect.mTargetId = "[LightEffect]" + view.getClass().getSimpleName() + (sTargetIdIndex++);
        Logger17.debug(TAG, "builder id:" + viewEffect.mTargetId + ", support=" + DeviceFeatureInfo.getInstance().isSystemEffectSupported());
        viewEffect.setFPS(ANIMATION_FPS);
        return viewEffect;
    }

    /**
     * Gate for every step that needs the view. The consumer runs only when builder set a view, the
     * device reports system-effect support, and the view has not been collected. An instance made
     * with the public constructor has no view and skips all of these steps.
     */
    private void ifViewNotNUll(Consumer<View> consumer) {
        if (mViewRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            View view = mViewRef.get();
            if (view != null) {
                consumer.accept(view);
            }
        }
    }

    /**
     * 设置进入系统动效
     */
    private ViewEffect setAnimationDispatcher(FrameRenderer renderer) {
        // The first renderer creates the shared dispatcher at the current mFps; later renderers
        // reuse it. If the weak reference has cleared, the renderer is left unattached but still
        // gets setFps. Returns this so callers can chain setters, and those setters reach the new
        // renderer only if its slot was assigned before this call.
        ifViewNotNUll(view -> {
            AnimationDispatcher dispatcher = null;
            if (mDispatcherRef == null) {
                dispatcher = renderer.createAnimationDispatcher();
                dispatcher.setFrameRate(mFps);
                mDispatcherRef = new WeakReference<>(dispatcher);
            } else {
                dispatcher = mDispatcherRef.get();
            }
            if (dispatcher != null) {
                renderer.attachAnimationDispatcher(dispatcher);
            }
            renderer.setFps(mFps);

        });
        return this;
    }

    /**
     * Like every guard here, skips the consumer without logging when the slot is null, the
     * referent is gone or system effects are unsupported. The surface, outer and edge guards are
     * package-private because the position listener and setFPS use them; the rest are private.
     */
    final void ifSurfaceLightNotNUll(Consumer<BaseSurfaceLightEffect> consumer) {
        if (mSurfaceLightEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            BaseSurfaceLightEffect effect = mSurfaceLightEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    private void ifInnerGrowNotNUll(Consumer<BaseInnerLightEffect> consumer) {
        if (mInnerLightEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            BaseInnerLightEffect effect = mInnerLightEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    final void ifOuterGrowNotNUll(Consumer<BaseOuterGrowEffect> consumer) {
        if (mOuterLightEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            BaseOuterGrowEffect effect = mOuterLightEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    /**
     * Type 6 gives the view a hardware layer, draws the icon renderer at a fixed order of 2 and
     * lowers the rate to 30 (see addSurfaceLight); setIconEffectsBitmap then supplies the icon.
     */
    public ViewEffect addIconEffects() {
        Logger17.debug(TAG, "addIconEffects id:" + mTargetId);
        addSurfaceLight(6);
        return this;
    }

    @Deprecated
    public ViewEffect addButtonEffects(float viewRadius, boolean isG2Style) {
        Logger17.debug(TAG, "addButtonEffects radius:" + viewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        // The border comes first, so setBorderHLShapeType reaches whichever border version
        // addBorderHL built; the boolean overload turns (2, false, false) into edgeConfig 1,
        // innerConfig 0 and gradientConfig 0 for the version-2 renderer.
        addBorderHL()
                .setBorderHLShapeType(2, false, false)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(viewRadius);
        addSurfaceLight(0)
                .setSurfaceLightG2Style(isG2Style)
                .setSurfaceLightRadius(viewRadius);
        // Type 0 has no case in addOuterGlow's switch, so this call creates no outer glow, and the
        // chained outer-glow setters only affect one that was added earlier.
        addOuterGlow(0)
                .setOuterGlowG2Style(isG2Style)
                .setOuterGlowRadius(viewRadius);
        return this;
    }

    @Deprecated
    public ViewEffect addBlendEffectGroup(boolean isPanel) {
        return addImportantCardBlendEffectGroup(isPanel);
    }

    /**
     * Only viewType 25 builds a renderer (AmbientEdgeHLEffect at the border draw order); any other
     * value leaves the slot null, so a later call can still add one. The rate drops to 30 before
     * the dispatcher is attached, so a dispatcher created here starts at 30. The whole call is
     * skipped when border effects are disabled.
     */
    public ViewEffect addEdgeLight(final int viewType) {
        Logger17.debug(TAG, "addEdgeLight viewType:" + viewType + " id:" + mTargetId);
        if (!SystemEffectUtils.isBorderEnabled()) {
            return this;
        }

        ifViewNotNUll(view -> {
            if (mEdgeLightEffectRef == null) {
                BaseEdgeLightEffect effect = null;
                if (viewType == 25) {
                    AmbientEdgeHLEffect edgeEffect = new AmbientEdgeHLEffect(view.getContext());
                    LightEffectUtils.applyEffect(view, edgeEffect, mBorderHighLightDrawOrder);
                    effect = edgeEffect;
                    setFPS(30);
                }
                if (effect != null) {
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    mEdgeLightEffectRef = new WeakReference<>(effect);
                    setAnimationDispatcher(effect);
                    addPositionUpdateListener();
                }
            }
        });
        return this;
    }

    final void ifEdgeLightEffectNotNUll(Consumer<BaseEdgeLightEffect> consumer) {
        if (mEdgeLightEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            BaseEdgeLightEffect effect = mEdgeLightEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    /**
     * 增加边框光效
     *
     * @param context 创建光效所用的上下文
     * @return
     */
    public ViewEffect addBorderHL(Context context) {
        if (!SystemEffectUtils.isBorderEnabled()) {
            Logger17.debug(TAG, "addBorderHL set debug not support so return !");
            return this;
        }
        // Version resolution: a requested version 2 falls back to 1 when the device border version
        // is 1 or the space version is below 3. For example, space version 2 turns 2 into 1 and
        // sets forceV1. SystemEffectUtils.getBorderVersion may change the value again, and only a
        // final 1 or 2 leads to a renderer.
        final int systemSpaceVersion = DeviceFeatureInfo.getInstance().getSpaceVersion();
        if (DeviceFeatureInfo.getInstance().isBorderLightOff()) {
            Logger17.warn(TAG, "addBorderHL not support");
            return this;
        }
        boolean forceV1 = false;
        if (mBorderHLVersion == BORDER_HL_VERSION_TWO && (DeviceFeatureInfo.getInstance().getBorderLightVersion() == 1 || systemSpaceVersion < 3)) {
            Logger17.warn(TAG, "force set border light version to 1 !");
            mBorderHLVersion = BORDER_HL_VERSION_ONE;
            forceV1 = true; // 强制回退到一代光效
        }
        mBorderHLVersion = SystemEffectUtils.getBorderVersion(mBorderHLVersion);
        Logger17.debug(TAG, "addBorderHL id:" + mTargetId + ", Version:" + mBorderHLVersion + "; systemSpaceVersion = " + systemSpaceVersion);
        if (BORDER_HL_VERSION_ONE == mBorderHLVersion) {     // 一代光效
            // Copied into a final local because the lambda needs an effectively final value; the
            // version-1 renderer is then told whether it is there because of a downgrade.
            final boolean isForceToV1 = forceV1;
            ifViewNotNUll(view -> {
                // Each version has its own slot, so this call builds a renderer only when the slot
                // for the resolved version is empty. The border-enabled check is repeated inside
                // the lambda.
                if (mBorderHighLightEffectRef == null && SystemEffectUtils.isBorderEnabled()) {
                    BorderHighLightEffect effect = new BorderHighLightEffect(context);
                    LightEffectUtils.applyEffect(view, effect, mBorderHighLightDrawOrder);
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    mBorderHighLightEffectRef = new WeakReference<>(effect);
                    setAnimationDispatcher(effect);
                    effect.setForceVersionOne(isForceToV1);
                }
            });
        } else if (BORDER_HL_VERSION_TWO == mBorderHLVersion) { // 二代光效
            ifViewNotNUll(view -> {
                if (mTrailInnerStrokeRef == null) {
                    TrailInnerStrokeEffect effect = new TrailInnerStrokeEffect(context);
                    // The version-2 renderer is applied through the clipped variant with clipping
                    // turned off, while version 1 uses plain applyEffect; both use
                    // mBorderHighLightDrawOrder.
                    LightEffectUtils.applyEffectClipped(view, effect, mBorderHighLightDrawOrder, false);
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    mTrailInnerStrokeRef = new WeakReference<>(effect);
                    setAnimationDispatcher(effect);
                }
            });
        }
        return this;
    }

    private void ifBorderHighlightNotNUll(Consumer<BorderHighLightEffect> consumer) {
        if (mBorderHighLightEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            BorderHighLightEffect effect = mBorderHighLightEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    private void ifInnerStrokeNotNUll(Consumer<TrailInnerStrokeEffect> consumer) {
        if (mTrailInnerStrokeRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            TrailInnerStrokeEffect effect = mTrailInnerStrokeRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    public ViewEffect addAmbientLight() {
        return addAmbientLight(false);
    }

    /**
     * addAmbientLight must have succeeded first, or the guard logs and skips. The renderer takes
     * the radius before the centre, so the arguments are reordered here.
     */
    public ViewEffect addCircleAmbientEffect(int color, float centerX, float centerY, float radius) {
        ifAmbientLightEffectNotNUll(effect -> effect.addCircleAmbientEffect(color, radius, centerX, centerY));
        return this;
    }

    /**
     * Unlike the other guards, this one logs why it skipped: an error when the renderer has been
     * collected, and a debug line when the slot is empty or the device lacks support, since both
     * of those cases land in the second branch.
     */
    private void ifAmbientLightEffectNotNUll(Consumer<AmbientLightEffect> consumer) {
        if (mAmbientEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            AmbientLightEffect effect = mAmbientEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            } else {
                Logger17.error(TAG, "ifAmbientLightEffectNotNUll: ambient light effect is null");
            }
        } else {
            Logger17.debug(TAG, "ifAmbientLightEffectNotNUll: is not support system effect");
        }
    }

    /**
     * Created only when real-time blur is available; otherwise the slot stays null and a later
     * call tries again. This renderer gets no effect id and no dispatcher, so setFPS and the
     * shared dispatcher do not drive it.
     */
    public ViewEffect addImageAmbientLightEffect() {
        ifViewNotNUll(view -> {
            if (mImageAmbientLightEffectRef == null) {
                if (VibrancyUtils2.isRealtimeBlurEnabled(view.getContext())) {
                    final Context context = view.getContext();
                    ImageAmbientLightEffect effect = new ImageAmbientLightEffect(context);
                    LightEffectUtils.applyEffect(view, effect, mImageAmbientLightDrawOrder);
                    mImageAmbientLightEffectRef = new WeakReference<>(effect);
                } else {
                    Logger17.debug(TAG, "addImageAmbientLightEffect: 当前环境不支持环境光 id:" + mTargetId);
                }
            }
        });
        return this;
    }

    private void ifImageAmbientLightEffectNotNUll(Consumer<ImageAmbientLightEffect> consumer) {
        if (mImageAmbientLightEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            ImageAmbientLightEffect effect = mImageAmbientLightEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    private void ifMusicRhythmEffectNotNUll(Consumer<MusicRhythmCardAmbientEffect> consumer) {
        if (mMusicRhythmEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            MusicRhythmCardAmbientEffect effect = mMusicRhythmEffectRef.get();
            if (effect != null) {
                consumer.accept(effect);
            }
        }
    }

    /**
     * Needs real-time blur, like the image ambient light. isLiquidGlassStyle is passed as the clip
     * flag of applyEffectClipped. Unlike the ambient renderers, this one joins the shared
     * dispatcher and gets an effect id, so setFPS reaches it.
     */
    public ViewEffect addDiffuseLight(boolean isLiquidGlassStyle) {
        Logger17.debug(TAG, "addDiffuseLight id: " + mTargetId);
        ifViewNotNUll(view -> {
            if (mDiffuseEffectRef == null) {
                if (VibrancyUtils2.isRealtimeBlurEnabled(view.getContext())) {
                    final Context context = view.getContext();
                    DiffuseLightEffect effect = new DiffuseLightEffect(context);
                    LightEffectUtils.applyEffectClipped(view, effect, mDiffuseLightDrawOrder, isLiquidGlassStyle);
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    setAnimationDispatcher(effect);
                    mDiffuseEffectRef = new WeakReference<>(effect);
                } else {
                    Logger17.error(TAG, "addDiffuseLight not support, id: " + mTargetId);
                }
            }
        });
        return this;
    }

    /**
     * Precondition: no other surface renderer may be attached yet, because the cast to
     * GeneratingCtrlEffect applies to whatever the slot holds. If addSurfaceLight created nothing,
     * the guard skips and initWithBitmap never runs. The rate drops to 30 after the bitmap is set.
     */
    public ViewEffect addGeneratingCtrlEffect(Bitmap iconBitmap) {
        Logger17.debug(TAG, "addSpritesEffect iconBitmap:" + iconBitmap + " id:" + mTargetId);
        addSurfaceLight(22);
        ifSurfaceLightNotNUll(effect -> ((GeneratingCtrlEffect)effect).initWithBitmap(iconBitmap));
        setFPS(30);
        return this;
    }


    /**
     * Builds the keyboard renderer directly from all three flags and does not go through
     * addSurfaceLight or its surface-light check. addSurfaceLight types 4, 12, 13, 26 and 29 cover
     * only fixed flag combinations.
     */
    public ViewEffect addCustomKeyboardLight(boolean isFloating, boolean isNeedScanParticle, boolean isNeedInputBoxParticle) {
        Logger17.debug(TAG, "addCustomKeyboard: " + isFloating + ", isNeedScanParticle:" + isNeedScanParticle + ", isNeedInputBoxParticle:" + isNeedInputBoxParticle);
        ifViewNotNUll(view -> {
            if (mSurfaceLightEffectRef == null) {
                KeyboardSurfaceLightEffect effect = new KeyboardSurfaceLightEffect(view.getContext(), isFloating, isNeedScanParticle, isNeedInputBoxParticle);
                LightEffectUtils.applyEffect(view, effect, mSurfaceLightDrawOrder);
                effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect);
                addPositionUpdateListener();
            }

        });
        return this;
    }

    /**
     * Type 12 builds a keyboard renderer with all three flags false; the radius and style reach it
     * only if the surface slot was empty before this call.
     */
    public ViewEffect addFloatingKeyboardLight(float radius, boolean isLiquidGlassStyle) {
        addSurfaceLight(12)
                .setSurfaceLightRadius(radius).setSurfaceLightG2Style(isLiquidGlassStyle);
        return this;
    }

    /**
     * addDiffuseLight must have succeeded, or nothing happens; the bundle is passed straight
     * through with the size and colour.
     */
    public ViewEffect addBigDiffuseEffect(int width, int height, int mainColor, Bundle bundle) {
        ifDiffuseEffectNotNull(effect -> effect.addBigDiffuseEffectFromMainColor(width, height, mainColor, bundle));
        return this;
    }

    private void ifDiffuseEffectNotNull(Consumer<DiffuseLightEffect> consumer) {
        if (mDiffuseEffectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            DiffuseLightEffect diffuseLightEffect = mDiffuseEffectRef.get();
            if (diffuseLightEffect != null) {
                consumer.accept(diffuseLightEffect);
            }
        }
    }


    /**
     * Type 17 builds a LoadingLightEffect; applyLoadingDiffusionConfig and
     * startLoadingDiffusionAnim act only when the surface slot holds one.
     */
    public ViewEffect addLoadingLight() {
        // In each method that uses them, every AppMethodBeat.i call is matched by an .o with the
        // same id on each exit path, including early returns and the bodies of nested lambdas; new
        // return paths need the same pairing.
        AppMethodBeat.i(70412);
        ViewEffect effect = addSurfaceLight(17);
        AppMethodBeat.o(70412);
        return effect;
    }

    @Deprecated
    public ViewEffect addImportantCardBlendEffectGroupToParentView(boolean isG2Style) {
        AppMethodBeat.i(70180);
        Logger5.debug("ViewEffect", "addImportantCardBlendEffectGroupToParentView: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71151);
            if (mSurfaceLightEffectRef == null && SystemEffectUtils.isSurfaceEnabled()) {
                // setEffectDrawOrder(0, 0) also changes mSurfaceLightDrawOrder for any later
                // addSurfaceLight, while this renderer is applied with a literal 0. The slot,
                // dispatcher, G2 style and position listener are all set before applyEffect, so
                // the chained setters find the new renderer.
                setEffectDrawOrder(0, 0);
                BlendShapeGradientParentEffect effect = new BlendShapeGradientParentEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientParentEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();
                LightEffectUtils.applyEffect(view, effect, 0);
            }
            // Outer glow type 10 plus view vibrancy. The vibrancy calls run only when both outgrow
            // and vibrancy are enabled, and addOuterGlow also applies its own outer-glow check.
            if (SystemEffectUtils.isOutgrowEnabled()) {
                addOuterGlow(10).setOuterGlowColorMode(301)
                        .setOuterGlowG2Style(isG2Style);
                if (SystemEffectUtils.isVibrancyEnabled()) {
                    VibrancyUtils.setVibrancyEffectDefault(view, 2, 4, 3);
                    VibrancyUtils.setVibrancyEffectSymmetric(view, 33, 4);
                }
            }
            setFPS(30);
            AppMethodBeat.o(71151);
        });
        AppMethodBeat.o(70180);
        return this;
    }

    @Deprecated
    public ViewEffect addImportantCardBlendEffectGroup(boolean isG2Style) {
        AppMethodBeat.i(70176);
        Logger5.debug("ViewEffect", "addImportantCardBlendEffectGroup: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71158);
            if (mSurfaceLightEffectRef == null) {
                // The surface order field becomes 0 while the renderer is applied at order 2.
                // Unlike the parent-view variant, there is no surface-enabled check and no outgrow
                // or vibrancy check, so vibrancy is set on the view whenever it is alive and
                // supported.
                setEffectDrawOrder(0, 2);
                BlendShapeGradientEffect effect = new BlendShapeGradientEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();
                LightEffectUtils.applyEffect(view, effect, 2);
            }

            addOuterGlow(10).setOuterGlowColorMode(301)
                    .setOuterGlowG2Style(isG2Style);
            VibrancyUtils.setVibrancyEffectDefault(view, 2, 4, 3);
            VibrancyUtils.setVibrancyEffectSymmetric(view, 33, 4);
            setFPS(30);
            AppMethodBeat.o(71158);
        });
        AppMethodBeat.o(70176);
        return this;
    }

    @Deprecated
    public ViewEffect addImportantCardBlendEffectsForTest(boolean isG2Style) {
        AppMethodBeat.i(70184);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71137);
            // Both renderers are built only when both slots are empty, and then applied together
            // as one array at order 2. The second setEffectDrawOrder leaves
            // mBorderHighLightDrawOrder at 2 for later border additions; the outer glow is type
            // 19.
            if (mSurfaceLightEffectRef == null && mBorderHighLightEffectRef == null) {
                setEffectDrawOrder(0, 2);
                BlendShapeGradientParentEffect effect = new BlendShapeGradientParentEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientParentEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();

                setEffectDrawOrder(3, 2);
                BorderHighLightEffect effect2 = new BorderHighLightEffect(view.getContext());
                effect2.setAdaptMode(1);
                effect2.configureEffect(3, 1, 0, 0);
                effect2.setEffectId(mTargetId + "#" + BorderHighLightEffect.class.getSimpleName());
                mBorderHighLightEffectRef = new WeakReference<>(effect2);
                setAnimationDispatcher(effect2)
                        .setBorderHLOpenClipPath(false)
                        .setBorderHLG2Style(isG2Style);

                LightEffectUtils.applyEffectArray(view, new FrameRenderer[]{effect, effect2}, 2);
                Logger5.debug("ViewEffect", "addImportantCardBlendEffectsForTest: " + isG2Style + " id:" + mTargetId);
            }
            addOuterGlow(19).setOuterGlowColorMode(301)
                    .setOuterGlowG2Style(isG2Style);
            setFPS(30);
            AppMethodBeat.o(71137);
        });
        AppMethodBeat.o(70184);
        return this;
    }

    /**
     * 仅对卡片本身做处理，删除vibrancy的能力
     */
    public ViewEffect addImportantCardBlendEffects(boolean isG2Style) {
        AppMethodBeat.i(70190);
        Logger5.debug("ViewEffect", "addImportantCardBlendEffects: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71118);
            // The same steps as the parent-view blend group, except that the outer glow is type 19
            // and no vibrancy is set on the view.
            if (mSurfaceLightEffectRef == null && SystemEffectUtils.isSurfaceEnabled()) {
                setEffectDrawOrder(0, 0);
                BlendShapeGradientParentEffect effect = new BlendShapeGradientParentEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientParentEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();
                LightEffectUtils.applyEffect(view, effect, 0);
            }
            if (SystemEffectUtils.isOutgrowEnabled()) {
                addOuterGlow(19).setOuterGlowColorMode(301)
                        .setOuterGlowG2Style(isG2Style);
            }
            setFPS(30);
            AppMethodBeat.o(71118);
        });
        AppMethodBeat.o(70190);
        return this;
    }

    /**
     * 只针对处理Card的viewGroup，增加vibrancy的能力
     */
    public ViewEffect addImportantCardBlendVibrancyEffects(boolean isG2Style) {
        AppMethodBeat.i(70194);
        Logger5.debug("ViewEffect", "addImportantCardBlendVibrancyEffects: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71110);
            // Follows the same steps as addImportantCardBlendEffectGroupToParentView: surface
            // check, order 0, outer glow type 10, and vibrancy only when outgrow and vibrancy are
            // both enabled.
            if (mSurfaceLightEffectRef == null && SystemEffectUtils.isSurfaceEnabled()) {
                setEffectDrawOrder(0, 0);
                BlendShapeGradientParentEffect effect = new BlendShapeGradientParentEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientParentEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();
                LightEffectUtils.applyEffect(view, effect, 0);
            }
            if (SystemEffectUtils.isOutgrowEnabled()) {
                addOuterGlow(10).setOuterGlowColorMode(301)
                        .setOuterGlowG2Style(isG2Style);
                if (SystemEffectUtils.isVibrancyEnabled()) {
                    VibrancyUtils.setVibrancyEffectDefault(view, 2, 4, 3);
                    VibrancyUtils.setVibrancyEffectSymmetric(view, 33, 4);
                }
            }
            setFPS(30);
            AppMethodBeat.o(71110);
        });
        AppMethodBeat.o(70194);
        return this;
    }

    public ViewEffect addNormalCardBlendEffectGroupToParentView(boolean isG2Style) {
        AppMethodBeat.i(70211);
        Logger5.debug("ViewEffect", "addNormalCardBlendEffectGroupToParentView: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71057);
            // The border and inner renderers are built only together, when both slots are empty,
            // and applied as one array at order 0. Both setEffectDrawOrder calls leave the border
            // and inner order fields at 0 for later add calls. The outer glow is added either way,
            // as type 11.
            if (mBorderHighLightEffectRef == null && mInnerLightEffectRef == null) {
                setEffectDrawOrder(3, 0);
                BorderHighLightEffect effect = new BorderHighLightEffect(view.getContext());
                effect.enableAdapt();
                effect.configureEffect(3, 0, 1, 0);
                effect.setEffectId(mTargetId + "#" + BorderHighLightEffect.class.getSimpleName());
                mBorderHighLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect)
                        .setBorderHLOpenClipPath(false)
                        .setBorderHLG2Style(isG2Style);

                setEffectDrawOrder(2, 0);
                TrailFlowInnerGlowEffect effect2 = new TrailFlowInnerGlowEffect(view.getContext());
                effect2.setG2Style(isG2Style);
                effect2.setEffectId(mTargetId + "#" + TrailFlowInnerGlowEffect.class.getSimpleName());
                mInnerLightEffectRef = new WeakReference<>(effect2);
                setAnimationDispatcher(effect2);
                LightEffectUtils.applyEffectArray(view, new FrameRenderer[]{effect, effect2}, 0);
            }
            addOuterGlow(11).setOuterGlowG2Style(isG2Style);
            setFPS(30);
            AppMethodBeat.o(71057);
        });
        AppMethodBeat.o(70211);
        return this;
    }

    @Deprecated
    public ViewEffect addNormalCardBlendEffectGroup(boolean isG2Style) {
        AppMethodBeat.i(70204);
        Logger5.debug("ViewEffect", "addNormalCardBlendEffectGroup: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71096);
            // All three slots must be empty. The renderers are applied as one array at order 2,
            // and the draw-order calls leave surface at 0 and border and inner at 2 for later
            // additions.
            if (mSurfaceLightEffectRef == null && mBorderHighLightEffectRef == null
                    && mInnerLightEffectRef == null) {
                setEffectDrawOrder(0, 2);
                BlendShapeGradientEffect effect = new BlendShapeGradientEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();

                setEffectDrawOrder(3, 2);
                BorderHighLightEffect effect2 = new BorderHighLightEffect(view.getContext());
                effect2.enableAdapt();
                effect2.configureEffect(3, 0, 1, 0);
                effect2.setEffectId(mTargetId + "#" + BorderHighLightEffect.class.getSimpleName());
                mBorderHighLightEffectRef = new WeakReference<>(effect2);
                setAnimationDispatcher(effect2)
                        .setBorderHLOpenClipPath(false)
                        .setBorderHLG2Style(isG2Style);

                setEffectDrawOrder(2, 2);
                TrailFlowInnerGlowEffect effect3 = new TrailFlowInnerGlowEffect(view.getContext());
                effect3.setG2Style(isG2Style);
                effect3.setEffectId(mTargetId + "#" + TrailFlowInnerGlowEffect.class.getSimpleName());
                mInnerLightEffectRef = new WeakReference<>(effect3);
                setAnimationDispatcher(effect3);
                LightEffectUtils.applyEffectArray(view,
                        new FrameRenderer[]{effect, effect2, effect3}, 2);
            }
            addOuterGlow(11).setOuterGlowG2Style(isG2Style);
            setFPS(30);
            AppMethodBeat.o(71096);
        });
        AppMethodBeat.o(70204);
        return this;
    }

    public ViewEffect addLabelEffects() {
        AppMethodBeat.i(69121);
        Logger5.debug("ViewEffect", "addLabelEffects id:" + mTargetId);
        addSurfaceLight(7);
        AppMethodBeat.o(69121);
        return this;
    }

    public ViewEffect addNormalCardEffects(float parentViewRadius, boolean isG2Style) {
        AppMethodBeat.i(69075);
        Logger5.debug("ViewEffect", "addNormalCardEffects radius:" + parentViewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        // Requests border version 2, so addBorderHL normally builds the inner-stroke renderer. The
        // gradient-colour, alpha and target-alpha setters reach only that renderer; if addBorderHL
        // falls back to version 1, they do nothing, and only shape, style, radius and stroke width
        // apply.
        setBorderHlVersion(2);
        // 这种背影高光类型改用 version2，注意调整参数
        addBorderHL().setBorderHLShapeType(2, 3, 0, 0)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(parentViewRadius)
                .setBorderHLStrokeWidth(3.0f)
                .setBorderHLGradientColorV2(0xFF000000, 0)// 黑色
                .setBorderHLAlpha(7, 0)
                .setBorderHLTargetAlpha(7, 0);

        addSurfaceLight(2).setSurfaceLightG2Style(isG2Style)
                .setSurfaceLightRadius(parentViewRadius);
        addOuterGlow(2).setOuterGlowG2Style(isG2Style)
                .setOuterGlowRadius(parentViewRadius);
        AppMethodBeat.o(69075);
        return this;
    }

    /**
     * 增加边框高光、面光和外发光效果
     */
    @Deprecated
    public ViewEffect addImportantCardEffects(float parentViewRadius, boolean isG2Style) {
        AppMethodBeat.i(69090);
        Logger5.debug("ViewEffect", "addImportantCardEffects radius:" + parentViewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        // Uses whatever border version is currently requested (1 unless setBorderHlVersion changed
        // it). enableBorderHDR(1.6f) becomes the HDR ratio on version 1 and the highlight scale on
        // version 2.
        addBorderHL().setBorderHLShapeType(2, 1, 1, 0)
                .setBorderHLOpenClipPath(true)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(parentViewRadius)
                .setBorderHLInnerColor(0xFFFFFFFF) //白色
                .enableBorderHDR(1.6f);
        // Inner width and blur radius are given in dp and converted with the view's context, so
        // they are skipped when the view is gone; the blur radius reaches only the version-1
        // renderer.
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72221);
            setBorderHLInnerWidth(ScreenUtils.dpToPx(view.getContext(), 3.0f));
            setBorderHLInnerBlurMaskRadius(ScreenUtils.dpToPx(view.getContext(), 21.0f));
            AppMethodBeat.o(72221);
        });
        addSurfaceLight(3).setSurfaceLightG2Style(isG2Style)
                .setSurfaceLightRadius(parentViewRadius);
        addOuterGlow(3).setOuterGlowG2Style(isG2Style)
                .setOuterGlowRadius(parentViewRadius);

        AppMethodBeat.o(69090);
        return this;
    }

    /**
     * 与addImportantCardEffects的区别在于外发光类型和增加了vibrancy
     */
    @Deprecated
    public ViewEffect addImportantCardVibrancyEffects(float parentViewRadius, boolean isG2Style) {
        AppMethodBeat.i(69105);
        Logger5.debug("ViewEffect", "addImportantCardVibrancyEffects radius:" + parentViewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        addBorderHL().setBorderHLShapeType(2, 1, 1, 0)
                .setBorderHLOpenClipPath(true)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(parentViewRadius)
                .setBorderHLInnerColor(0xFFFFFFFF) //白色
                .enableBorderHDR(1.6f);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72219);
            setBorderHLInnerWidth(ScreenUtils.dpToPx(view.getContext(), 3.0f));
            setBorderHLInnerBlurMaskRadius(ScreenUtils.dpToPx(view.getContext(), 21.0f));
            AppMethodBeat.o(72219);
        });
        addSurfaceLight(3).setSurfaceLightG2Style(isG2Style)
                .setSurfaceLightRadius(parentViewRadius);
        // Differs from addImportantCardEffects in using outer glow type 14. The vibrancy calls
        // below run only if an outer glow exists afterwards; the lambda checks that it exists but
        // does not use the renderer.
        addOuterGlow(14).setOuterGlowG2Style(isG2Style)
                .setOuterGlowRadius(parentViewRadius);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72209);
            ifOuterGrowNotNUll(effect -> {
                AppMethodBeat.i(72214);
                VibrancyUtils.setVibrancyEffectDefault(view, 2, 4, 3);
                VibrancyUtils.setVibrancyEffectSymmetric(view, 33, 4);
                AppMethodBeat.o(72214);
            });
            AppMethodBeat.o(72209);
        });
        AppMethodBeat.o(69105);
        return this;
    }

    /**
     * 目前仅支持类型11
     */
    @Deprecated
    public ViewEffect addInnerGlow(int type) {
        // Only type 11 builds a renderer, at mInnerGrowDrawOrder; any other type leaves the slot
        // null, so a later call can still add one.
        AppMethodBeat.i(69232);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72149);
            if (mInnerLightEffectRef == null) {
                BaseInnerLightEffect innerLightEffect = null;
                if (type == 11) {
                    TrailFlowInnerGlowEffect effect = new TrailFlowInnerGlowEffect(view.getContext());
                    LightEffectUtils.applyEffect(view, effect, mInnerGrowDrawOrder);
                    innerLightEffect = effect;
                }
                if (innerLightEffect != null) {
                    innerLightEffect.setEffectId(mTargetId + "#" + innerLightEffect.getClass().getSimpleName());
                    mInnerLightEffectRef = new WeakReference<>(innerLightEffect);
                    setAnimationDispatcher(innerLightEffect);
                }
            }
            AppMethodBeat.o(72149);
        });
        AppMethodBeat.o(69232);
        return this;
    }

    public ViewEffect addMusicRhythmEffectLightNode(int colorA, int colorB, float cX, float cY, float topOffset, float bottomOffset, int animTime) {
        AppMethodBeat.i(70288);
        ifMusicRhythmEffectNotNUll(effect -> {
            AppMethodBeat.i(70976);
            effect.addMusicMeshLight(colorA, colorB, cX, cY, topOffset, bottomOffset, animTime);
            AppMethodBeat.o(70976);
        });
        AppMethodBeat.o(70288);
        return this;
    }

    /**
     * Needs real-time blur. It draws at a literal order of 1 rather than a field, and gets an
     * effect id but no dispatcher; addMusicRhythmEffectLightNode and the music setters then act on
     * it.
     */
    public ViewEffect addMusicRhythmAmbientLightEffect() {
        AppMethodBeat.i(70305);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(70965);
            if (mMusicRhythmEffectRef == null) {
                if (VibrancyUtils2.isRealtimeBlurEnabled(view.getContext())) {
                    MusicRhythmCardAmbientEffect effect = new MusicRhythmCardAmbientEffect(view.getContext());
                    LightEffectUtils.applyEffect(view, effect, 1);
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    mMusicRhythmEffectRef = new WeakReference<>(effect);
                } else {
                    Logger5.debug("ViewEffect", "addMusicRhythmAmbientLightEffect: 当前环境不支持环境光 id:" + mTargetId);
                }
            }
            AppMethodBeat.o(70965);
        });
        AppMethodBeat.o(70305);
        return this;
    }

    /**
     * Each listed type maps to one outer-glow renderer, all applied clipped with clipping off at
     * mOuterGrowDrawOrder. An unlisted type (0, for example) leaves the slot empty, so a later
     * call may still add one. A created renderer is named with setName, joins the dispatcher and
     * gets the position listener.
     */
    public ViewEffect addOuterGlow(final int viewType) {
        AppMethodBeat.i(69268);
        Logger17.log("ViewEffect", "addOuterGlow viewType:" + viewType + " id:" + mTargetId);
        if (!LightEffectSupport.isOuterGlowEnabled()) {
            AppMethodBeat.o(69268);
            return this;
        }
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72105);
            if (mOuterLightEffectRef == null) {
                BaseOuterGrowEffect outerLightEffect = null;
                switch (viewType) {
                    case 2:
                        outerLightEffect = new TrailFlowOuterGrowEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (TrailFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 3:
                        outerLightEffect = new FullFlowOuterGrowEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (FullFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 5:
                        outerLightEffect = new FullRandomFlowOuterGrowEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (FullRandomFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 6:
                        outerLightEffect = new FullFlowOuterGrowGradientEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (FullFlowOuterGrowGradientEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 25:
                        outerLightEffect = new ArcOuterGrowEffect(view.getContext());
                        ArcOuterGrowEffect arcOuterGrow = (ArcOuterGrowEffect) outerLightEffect;
                        LightEffectUtils.applyEffectClipped(view, arcOuterGrow, mOuterGrowDrawOrder, false);
                        break;
                    case 14:
                        outerLightEffect = new FullFlowOuterGrowVibrancyEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (FullFlowOuterGrowVibrancyEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 10:
                        outerLightEffect = new BlendShapeFullFlowOuterGrowEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (BlendShapeFullFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 19:
                        outerLightEffect = new BlendShapeFullFlowOuterGrowNoVibrancyEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (BlendShapeFullFlowOuterGrowNoVibrancyEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 11:
                        outerLightEffect = new BlendShapeTrailFlowOuterGrowEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (BlendShapeTrailFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 21:
                        outerLightEffect = new ExpandedImageFullFlowOuterGrowEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (ExpandedImageFullFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    default:
                        break;
                }
                if (outerLightEffect != null) {
                    outerLightEffect.setName(mTargetId + "#" + outerLightEffect.getClass().getSimpleName());
                    mOuterLightEffectRef = new WeakReference<>(outerLightEffect);
                    setAnimationDispatcher(outerLightEffect);
                    addPositionUpdateListener();
                }
            }
            AppMethodBeat.o(72105);
        });
        AppMethodBeat.o(69268);
        return this;
    }

    @Deprecated
    public ViewEffect configAlphaEnterAnim(AlphaEnterAnim alphaEnterAnim) {
        AppMethodBeat.i(69211);
        // A null animation is ignored; otherwise it is applied at once and not kept.
        if (alphaEnterAnim != null) {
            alphaEnterAnim.apply();
        }
        AppMethodBeat.o(69211);
        return this;
    }

    /**
     * The renderer takes the oval sizes and radius before the centre, so the arguments are
     * reordered here.
     */
    public ViewEffect addOvalAmbientEffect(int surfaceResId, float centerX, float centerY, float ovalH, float ovalV, float radius) {
        AppMethodBeat.i(69927);
        ifAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71403);
            effect.addOvalAmbientEffect(surfaceResId, ovalH, ovalV, radius, centerX, centerY);
            AppMethodBeat.o(71403);
        });
        AppMethodBeat.o(69927);
        return this;
    }

    /**
     * Turns edges into a size and a centre: left 10, top 20, right 50 and bottom 60 give size 40
     * and centre (30, 40). Only the horizontal extent is passed as the size.
     */
    public ViewEffect addRoundSquareAmbientEffect(int surfaceResId, float left, float top, float right, float bottom) {
        AppMethodBeat.i(69941);
        ifAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71397);
            effect.addRoundSquareAmbientEffect(surfaceResId, right - left, (left + right) / 2f, (top + bottom) / 2f, 0f);
            AppMethodBeat.o(71397);
        });
        AppMethodBeat.o(69941);
        return this;
    }

    /**
     * Width and height come from the edges and the centre from their midpoints: left 0, top 0,
     * right 100 and bottom 40 give 100 by 40 centred at (50, 20). Left and top are also passed as
     * the origin.
     */
    public ViewEffect addRoundRectAmbientEffect(int surfaceResId, float left, float top, float right, float bottom,
                                                float lTopR, float rTopR, float rBottomR, float lBottomR) {
        AppMethodBeat.i(69936);
        ifAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71400);
            effect.addRoundRectAmbientEffect(surfaceResId, right - left, bottom - top, (left + right) / 2f, (top + bottom) / 2f, left, top, lTopR, lTopR);
            AppMethodBeat.o(71400);
        });
        AppMethodBeat.o(69936);
        return this;
    }

    public ViewEffect addSmallDiffuseEffect(int surfaceResId, int directType, int touchType, Bundle args) {
        AppMethodBeat.i(70063);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71262);
            effect.addSmallDiffuseEffectFromMainColor(surfaceResId, directType, touchType, args);
            AppMethodBeat.o(71262);
        });
        AppMethodBeat.o(70063);
        return this;
    }

    public ViewEffect addTextEffects() {
        AppMethodBeat.i(69126);
        Logger17.log("ViewEffect", "addTextEffects id:" + mTargetId);
        addSurfaceLight(23);
        AppMethodBeat.o(69126);
        return this;
    }

    /**
     * Type 1 builds the panel surface renderer; enable is the G2 style flag given to that
     * renderer.
     */
    public ViewEffect addPanelEffects(float radius, boolean enable) {
        AppMethodBeat.i(69051);
        Logger17.log("ViewEffect", "addPanelEffects radius:" + radius + " isG2Style:" + enable + " id:" + mTargetId);
        addSurfaceLight(1)
                .setSurfaceLightG2Style(enable)
                .setSurfaceLightRadius(radius);
        AppMethodBeat.o(69051);
        return this;
    }

    /**
     * Acts only when the surface slot holds a LoadingLightEffect (type 17); other surface
     * renderers ignore the call.
     */
    public ViewEffect applyLoadingDiffusionConfig(final EdgeFadePaint.Vector2 config) {
        AppMethodBeat.i(69323);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71992);
            if (effect instanceof LoadingLightEffect) {
                LoadingLightEffect loadingLightEffect = (LoadingLightEffect) effect;
                loadingLightEffect.startDiffusion(config);
            }
            AppMethodBeat.o(71992);
        });
        AppMethodBeat.o(69323);
        return this;
    }

    /**
     * Maps viewType to one surface renderer, and several types share a class: 2 and 3 give the
     * card renderer, 1, 5 and 7 the panel, 10 and 11 the blend-shape gradient, and 4, 12, 13, 26
     * and 29 the keyboard with different flags. An unlisted type, or type 20 without bubble
     * support, creates nothing. Only the first successful call takes effect until
     * removeSurfaceLight.
     */
    public ViewEffect addSurfaceLight(final int viewType) {
        AppMethodBeat.i(69320);
        Logger17.log("ViewEffect", "addSurfaceLight viewType:" + viewType + " id:" + mTargetId);
        if (!LightEffectSupport.isSurfaceLightEnabled()) {
            AppMethodBeat.o(69320);
            return this;
        }
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72047);
            if (mSurfaceLightEffectRef == null) {
                BaseSurfaceLightEffect surfaceLightEffect = null;
                switch (viewType) {
                    case 0:
                        surfaceLightEffect = new ButtonSurfaceLightEffect(view.getContext());
                        ButtonSurfaceLightEffect buttonSurfaceLightEffect = (ButtonSurfaceLightEffect) surfaceLightEffect;
                        LightEffectUtils.applyEffect(view, buttonSurfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 2:
                    case 3:
                        surfaceLightEffect = new CardSurfaceLightEffect(view.getContext());
                        CardSurfaceLightEffect cardSurfaceLightEffect = (CardSurfaceLightEffect) surfaceLightEffect;
                        LightEffectUtils.applyEffect(view, cardSurfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 1:
                    case 5:
                    case 7:
                        surfaceLightEffect = new PanelSurfaceLightEffect(view.getContext());
                        PanelSurfaceLightEffect panelSurfaceLightEffect = (PanelSurfaceLightEffect) surfaceLightEffect;
                        LightEffectUtils.applyEffect(view, panelSurfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 17:
                        surfaceLightEffect = new LoadingLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (LoadingLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 18:
                        surfaceLightEffect = new GlobalSurfaceMaskLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (GlobalSurfaceMaskLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 8:
                        surfaceLightEffect = new ArcScanLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (ArcScanLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 28:
                        surfaceLightEffect = new WavesBoundScanLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (WavesBoundScanLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 12:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), false, false, false);
                        LightEffectUtils.applyEffect(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 13:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), true, false, true);
                        LightEffectUtils.applyEffect(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 6:
                        // Types 6 and 23 give the view a hardware layer and draw at a fixed order
                        // of 2 instead of mSurfaceLightDrawOrder. They lower the rate to 30 before
                        // the dispatcher is attached, so a dispatcher created here starts at 30.
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        surfaceLightEffect = new SimpleIconSurfaceLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (SimpleIconSurfaceLightEffect) surfaceLightEffect, 2);
                        setFPS(30);
                        break;
                    case 20:
                        // Breaking here leaves surfaceLightEffect null, so nothing is stored and a
                        // later call may try again.
                        if (!LightEffectSupport.isBubbleEffectSupported(view.getContext())) {
                            break;
                        }
                        BubbleSurfaceLightEffect bubbleSurfaceLightEffect = new BubbleSurfaceLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, bubbleSurfaceLightEffect, mSurfaceLightDrawOrder);
                        surfaceLightEffect = bubbleSurfaceLightEffect;
                        setFPS(30);
                        break;
                    case 16:
                        surfaceLightEffect = new SpriteFrameEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (SpriteFrameEffect) surfaceLightEffect, mSurfaceLightDrawOrder, false);
                        break;
                    case 10:
                    case 11:
                        surfaceLightEffect = new BlendShapeGradientEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (BlendShapeGradientEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 26:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), true, false, false);
                        LightEffectUtils.applyEffect(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 4:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), true, true, true);
                        LightEffectUtils.applyEffect(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 22:
                        surfaceLightEffect = new GeneratingCtrlEffect(view.getContext());
                        LightEffectUtils.applyEffectClipped(view, (GeneratingCtrlEffect) surfaceLightEffect, mSurfaceLightDrawOrder, false);
                        break;
                    case 23:
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        surfaceLightEffect = new TextSurfaceLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (TextSurfaceLightEffect) surfaceLightEffect, 2);
                        setFPS(30);
                        break;
                    case 27:
                        surfaceLightEffect = new ParticleSurfaceLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (ParticleSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 24:
                        // 始终支持
                        surfaceLightEffect = new InnerBubbleSurfaceLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (InnerBubbleSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        setFPS(30);
                        break;
                    case 25:
                        surfaceLightEffect = new MoonButtonSurfaceLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (MoonButtonSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        setFPS(30);
                        break;
                    case 9:
                        surfaceLightEffect = new WavesNoBoundScanLightEffect(view.getContext());
                        LightEffectUtils.applyEffect(view, (WavesNoBoundScanLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 29:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), false, false, true);
                        LightEffectUtils.applyEffect(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    default:
                        break;
                }
                // Naming, storing, dispatcher attachment and listener registration happen only for
                // a created renderer. The slot is filled before setAnimationDispatcher and
                // addPositionUpdateListener, so the listener's surface guard can already find this
                // renderer.
                if (surfaceLightEffect != null) {
                    surfaceLightEffect.setName(mTargetId + "#" + surfaceLightEffect.getClass().getSimpleName());
                    mSurfaceLightEffectRef = new WeakReference<>(surfaceLightEffect);
                    setAnimationDispatcher(surfaceLightEffect);
                    addPositionUpdateListener();
                }
            }
            AppMethodBeat.o(72047);
        });
        AppMethodBeat.o(69320);
        return this;
    }

    /**
     * The same precondition as addGeneratingCtrlEffect: the cast works only if the slot holds a
     * SpriteFrameEffect, which type 16 creates only when no surface renderer is attached yet. The
     * sprite is loaded before the rate drops to 30.
     */
    public ViewEffect addSpriteFrameEffect(final int resId, final int cfgId) {
        AppMethodBeat.i(70419);
        Logger17.log("ViewEffect", "addSpritesEffect resId:" + resId + " cfgId:" + cfgId + " id:" + mTargetId);
        addSurfaceLight(16);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(70608);
            SpriteFrameEffect spriteFrameEffect = (SpriteFrameEffect) effect;
            spriteFrameEffect.loadSprite(resId, cfgId);
            AppMethodBeat.o(70608);
        });
        setFPS(30);
        AppMethodBeat.o(70419);
        return this;
    }

    public ViewEffect changeMusicMeshLightGroup(int groupId, int lightGroup) {
        AppMethodBeat.i(70336);
        ifMusicRhythmEffectNotNUll(effect -> {
            AppMethodBeat.i(70686);
            effect.changeMusicMeshLightGroup(groupId, lightGroup);
            AppMethodBeat.o(70686);
        });
        AppMethodBeat.o(70336);
        return this;
    }

    /**
     * This state change, like the two below it, acts only on the random-flow outer glow (type 5);
     * other outer renderers ignore it.
     */
    public ViewEffect changeToRestoreState() {
        AppMethodBeat.i(70389);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(70631);
            if (effect instanceof FullRandomFlowOuterGrowEffect) {
                FullRandomFlowOuterGrowEffect growEffect = (FullRandomFlowOuterGrowEffect) effect;
                growEffect.changeToRestoreState();
            }
            AppMethodBeat.o(70631);
        });
        AppMethodBeat.o(70389);
        return this;
    }

    public ViewEffect changeToReadyCancelState() {
        AppMethodBeat.i(70385);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(70636);
            if (effect instanceof FullRandomFlowOuterGrowEffect) {
                FullRandomFlowOuterGrowEffect growEffect = (FullRandomFlowOuterGrowEffect) effect;
                growEffect.changeToReadyCancelState();
            }
            AppMethodBeat.o(70636);
        });
        AppMethodBeat.o(70385);
        return this;
    }

    public ViewEffect changeToCancelState() {
        AppMethodBeat.i(70381);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(70639);
            if (effect instanceof FullRandomFlowOuterGrowEffect) {
                FullRandomFlowOuterGrowEffect growEffect = (FullRandomFlowOuterGrowEffect) effect;
                growEffect.changeToCancelState();
            }
            AppMethodBeat.o(70639);
        });
        AppMethodBeat.o(70381);
        return this;
    }

    /**
     * Hides inner, outer, surface, border (both versions) and edge renderers; the ambient,
     * image-ambient, music-rhythm and diffuse renderers are not touched.
     */
    public ViewEffect hideEffects() {
        Logger17.log(TAG, "hideEffects id:" + mTargetId);
        hideInnerGlow();
        hideOuterGlow();
        hideSurfaceLight();
        hideBorderHL();
        hideEdgeLight();
        return this;
    }

    /**
     * Releases and detaches inner, outer, surface, border and edge renderers and clears their
     * slots, so the add calls for those kinds work again; the other kinds keep their slots.
     */
    public ViewEffect removeEffects() {
        Logger17.log(TAG, "removeEffects id:" + mTargetId);
        removeInnerGlow();
        removeOuterGlow();
        removeSurfaceLight();
        removeBorderHL();
        removeEdgeLight();
        return this;
    }

    /**
     * Unlike playEffects(int), this leaves the edge light alone and plays the surface light with
     * animation id 2000, while the other kinds use their no-argument play.
     */
    public ViewEffect playEffects() {
        Logger17.log(TAG, "playEffects id:" + mTargetId);
        playOuterGlow();
        playInnerGlow();
        playBorderHL();
        playSurfaceLight();
        return this;
    }

    public ViewEffect hideInnerGlow() {
        ifInnerGrowNotNUll(effect -> {
            effect.setVisible(false);
        });
        return this;
    }

    /**
     * release and clearEffect run only while the view is alive and effects are supported; the slot
     * is cleared either way, so a renderer whose view is gone is dropped without release.
     */
    public ViewEffect removeInnerGlow() {
        ifInnerGrowNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                LightEffectUtils.clearEffect(view, effect.getEffectKey());
            });
        });
        mInnerLightEffectRef = null;
        return this;
    }

    public ViewEffect playInnerGlow() {
        ifInnerGrowNotNUll(FrameRenderer::play);
        return this;
    }

    /**
     * Also hides a TrailFlowInnerGlowEffect, because showOuterGlow and playOuterGlow(int) drive
     * that inner glow together with the outer glow.
     */
    public ViewEffect hideOuterGlow() {
        ifOuterGrowNotNUll(effect -> {
            effect.setVisible(false);
        });
        ifInnerGrowNotNUll(effect -> {
            if (effect instanceof TrailFlowInnerGlowEffect) {
                effect.setVisible(false);
            }
        });
        return this;
    }

    public ViewEffect removeOuterGlow() {
        ifOuterGrowNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                LightEffectUtils.clearEffect(view, effect.getEffectKey());
            });
        });
        mOuterLightEffectRef = null;
        return this;
    }

    public ViewEffect playOuterGlow() {
        ifOuterGrowNotNUll(FrameRenderer::play);
        return this;
    }

    public ViewEffect hideSurfaceLight() {
        ifSurfaceLightNotNUll(effect -> effect.setVisible(false));
        return this;
    }

    public ViewEffect removeSurfaceLight() {
        Logger17.log(TAG, "removeSurfaceLight id:" + mTargetId);
        ifSurfaceLightNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                LightEffectUtils.clearEffect(view, effect.getEffectKey());
            });
        });
        mSurfaceLightEffectRef = null;
        return this;
    }

    public ViewEffect playSurfaceLight() {
        ifSurfaceLightNotNUll(effect -> effect.play(2000));
        return this;

    }

    public ViewEffect playTogetherSurfaceLight(int interval) {
        ifSurfaceLightNotNUll(effect -> effect.playTogether(interval));
        return this;
    }

    /**
     * Undoes enableBorderHDR on both versions: version 1 turns off HDR and version 2 resets its
     * highlight scale.
     */
    public ViewEffect disEnableBorderHDR() {
        Logger17.log(TAG, "disEnableBorderHDR id:" + mTargetId);
        ifBorderHighlightNotNUll(BorderHighLightEffect::disableHdr);
        ifInnerStrokeNotNUll(TrailInnerStrokeEffect::resetHighlightScale);
        return this;
    }

    /**
     * The same ratio becomes the HDR ratio for version 1 and the highlight scale for version 2.
     */
    public ViewEffect enableBorderHDR(float ratio) {
        Logger17.log(TAG, "enableBorderHDR ratio:" + ratio + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.enableHdr(ratio);
        });
        ifInnerStrokeNotNUll(effect -> {
            effect.setHighlightScale(ratio);
        });
        return this;
    }

    /**
     * Forwards with a vibrancyLightShape of 0; through the four-argument overload this means
     * material group -1 and, when enabled, blend mode 1 on the inner stroke.
     */
    public ViewEffect enableBorderLightVibrancy(boolean visible, int isDarkMode) {
        enableBorderLightVibrancy(visible, isDarkMode, 0);
        return this;
    }

    public ViewEffect hideBorderHL() {
        Logger17.log(TAG, "hideBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.setVisible(false);
        });
        ifInnerStrokeNotNUll(effect -> {
            effect.setVisible(false);
        });
        return this;
    }

    /**
     * Version 1 only; it is the fade-out counterpart of showBorderHLInnerAnim.
     */
    public ViewEffect dismissBorderHLInnerAnim() {
        Logger17.log(TAG, "dismissBorderHLInnerAnim id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.fadeOut();
        });
        return this;
    }

    public ViewEffect invalidateBorderHL() {
        Logger17.log(TAG, "invalidateBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.invalidateBorderHL();
        });
        ifInnerStrokeNotNUll(effect -> {
            effect.redrawLast();
        });
        return this;
    }

    /**
     * Clears the two version slots independently, so a later addBorderHL can build either version
     * again.
     */
    public ViewEffect removeBorderHL() {
        Logger17.log(TAG, "removeBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                LightEffectUtils.clearEffect(view, effect.getEffectKey());
            });
        });
        mBorderHighLightEffectRef = null;
        ifInnerStrokeNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                LightEffectUtils.clearEffect(view, effect.getEffectKey());
            });
        });
        mTrailInnerStrokeRef = null;
        return this;
    }

    public ViewEffect playBorderHL() {
        Logger17.log(TAG, "playBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(FrameRenderer::play);
        ifInnerStrokeNotNUll(FrameRenderer::play);
        return this;
    }

    public int getBorderHlRelVersion() {
        return mBorderHLVersion;
    }

    /**
     * Version 2 only, and only while the view is alive.
     */
    public ViewEffect releaseBorderHLDynamic() {
        ifViewNotNUll(view -> ifInnerStrokeNotNUll(effect -> {
            effect.releaseHighlightNode();
        }));

        return this;
    }

    /**
     * Unlike the guarded methods, this pair reads the inner-stroke slot directly and does not
     * check the system-effect support flag.
     */
    public void pauseBorderHLDraw() {
        TrailInnerStrokeEffect effect = mTrailInnerStrokeRef != null ? mTrailInnerStrokeRef.get() : null;
        if (effect != null) {
            effect.pauseBorderHl();
        }
    }

    public void resumeBorderHLDraw() {
        TrailInnerStrokeEffect effect = mTrailInnerStrokeRef != null ? mTrailInnerStrokeRef.get() : null;
        if(effect != null) {
            effect.resumeBorderHl();
        }
    }

    /**
     * Does nothing unless ambient-light vibrancy is supported, and also needs addAmbientLight to
     * have succeeded.
     */
    public ViewEffect enableAmbientLightVibrancy(boolean visible, int isDarkMode) {
        if (VibrancyUtils2.isAmbientLightVibrancySupported()) {
            ifAmbientLightEffectNotNUll(effect -> {
                effect.enableVibrancy(visible, isDarkMode);
            });
        }
        return this;
    }

    /**
     * When the hide animation ends, the view's vibrancy layer for the ambient light type (mapped
     * from mAmbientLightDrawOrder) is cleared if this renderer had vibrancy enabled; the view is
     * fetched again at that moment, so a view collected in the meantime is skipped.
     */
    public ViewEffect hideAmbientLightEffect(int type) {
        ifAmbientLightEffectNotNUll(effect -> {
            effect.hideAmbientLightEffect(type, () -> {
                if (effect.isVibrancyEnabled()) {
                    ifViewNotNUll(view -> {
                        VibrancyUtils.clearVibrancyEffect(view, VibrancyUtils.mapLightType(mAmbientLightDrawOrder), 1);
                    });
                }
            });
        });
        return this;
    }

    public ViewEffect removeBlendEffectGroup() {
        removeEffects();
        return this;
    }

    public ViewEffect hideBlendEffectGroup() {
        hideEffects();
        return this;
    }

    /**
     * Logs the view's clip state, then plays animation 1003 on the surface and outer renderers;
     * setBlendEffectGroupDiffusionInEnable and the end-callback setter configure that same surface
     * renderer.
     */
    public ViewEffect playBlendEffectGroupDiffusionIn() {
        Logger17.log(TAG, "playBlendEffectGroupDiffusionIn id:" + mTargetId);
        ifViewNotNUll(view -> {
            ViewDebugUtils.logViewClipInfo(view, mTargetId, "playBlendEffectGroupDiffusionIn");
        });
        ifSurfaceLightNotNUll(effect -> effect.play(1003));
        ifOuterGrowNotNUll(effect -> effect.play(1003));
        return this;
    }

    public ViewEffect hideMusicImageBackground(Object transition) {
        ifImageAmbientLightEffectNotNUll(effect -> effect.hideImageBackground(transition));
        return this;
    }

    public ViewEffect playDiffusePlaySceneAnimation(int sceneAnimation) {
        ifDiffuseEffectNotNull(effect -> {
            if(effect != null) {
                effect.showPlayScene(sceneAnimation);
            }
        });
        return this;
    }

    public ViewEffect playSosEffectAnimation(int radiusSmall, int radiusBold, boolean animOut) {
        ifDiffuseEffectNotNull(effect -> effect.playSosEffectAnimation(radiusSmall, radiusBold, animOut));
        return this;
    }

    /**
     * This method and the two hides below pass an empty completion callback, so the caller gets no
     * notice when the hide finishes.
     */
    public ViewEffect hideSmallDiffuseEffectAtSwitch(int radius) {
        ifDiffuseEffectNotNull(effect -> effect.hideSmallDiffuseAtSwitch(radius, () -> {
        }));
        return this;
    }

    public ViewEffect hideBigDiffuseEffectAtSwitch(int radius) {
        ifDiffuseEffectNotNull(effect -> effect.hideBigDiffuseEffectAtSwitch(radius, () -> {
        }));
        return this;
    }

    public ViewEffect hideDiffuseAmbientEffect(int radius) {
        ifDiffuseEffectNotNull(effect -> effect.hideDiffuseEffect(radius, () -> {
        }));
        return this;

    }

    public ViewEffect hideEdgeLight() {
        ifEdgeLightEffectNotNUll(effect -> effect.setVisible(false));
        return this;
    }

    public ViewEffect playEdgeLight(int type) {
        ifEdgeLightEffectNotNUll(effect -> effect.play(type));
        return this;

    }

    public  ViewEffect removeEdgeLight() {
        ifEdgeLightEffectNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                LightEffectUtils.clearEffect(view, effect.getEffectKey());
            });
        });
        mEdgeLightEffectRef = null;
        return this;
    }

    public ViewEffect payMusicRhythmAnimator() {
        ifMusicRhythmEffectNotNUll(effect -> effect.playAnimator());
        return this;
    }

    public ViewEffect pauseMusicRhythmAnimator() {
        ifMusicRhythmEffectNotNUll(effect -> effect.pauseAnimator());
        return this;
    }

    public ViewEffect restartMusicRhythmAnimator() {
        ifMusicRhythmEffectNotNUll(effect -> effect.restartRhythmAnimator());
        return this;
    }

    /**
     * Only keyboard and particle surface renderers stop; other surface renderers ignore the call.
     */
    public ViewEffect endWaveVolumeKeyboardLight() {
        ifSurfaceLightNotNUll(effect -> {
            if (effect instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) effect).endVolumeKeyboardLight();
            } else if (effect instanceof ParticleSurfaceLightEffect) {
                ((ParticleSurfaceLightEffect) effect).endVolumeKeyboardLight();
            }
        });
        return this;
    }

    /**
     * Covers inner, outer and surface renderers; border and edge renderers are not animated here.
     */
    public ViewEffect playColorModeChangeAnim(int colorMode) {
        playInnerGrowColorModeAnim(colorMode);
        playOuterGrowColorModeAnim(colorMode);
        playSurfaceLightColorModeAnim(colorMode);
        return this;
    }

    public void playInnerGrowColorModeAnim(int colorMode) {
        ifInnerGrowNotNUll(effect -> effect.playColorModeAnim(colorMode));
    }

    public void playOuterGrowColorModeAnim(int colorMode) {
        ifOuterGrowNotNUll(effect -> effect.playColorModeAnim(colorMode));
    }

    public void playSurfaceLightColorModeAnim(int colorMode) {
        ifSurfaceLightNotNUll(effect -> effect.playColorModeAnim(colorMode));
    }

    /**
     * Forwards the code and arguments to every kind except the ambient and diffuse renderers.
     */
    public ViewEffect debug(int code, Object... args) {
        ifSurfaceLightNotNUll(effect -> effect.debug(code, args));
        ifOuterGrowNotNUll(effect -> effect.debug(code, args));
        ifBorderHighlightNotNUll(effect -> effect.debug(code, args));
        ifImageAmbientLightEffectNotNUll(effect -> effect.debug(code, args));
        ifInnerStrokeNotNUll(effect -> effect.debug(code, args));
        ifInnerGrowNotNUll(effect -> effect.debug(code, args));
        ifMusicRhythmEffectNotNUll(effect -> effect.debug(code, args));
        ifEdgeLightEffectNotNUll(effect -> effect.debug(code, args));
        return this;
    }

    /**
     * The renderer takes alphas before positions, so the last two arguments are swapped here.
     */
    public ViewEffect setAmbientLightEffectColors(int index, int[] colors, float[] positions, float[] alphas) {
        ifAmbientLightEffectNotNUll(effect -> effect.setGradientStops(index, colors, alphas, positions));
        return this;
    }

    @Deprecated
    public ViewEffect setAmbientLightEffectHdrRadio(int index, float hdrRadio) {
        ifAmbientLightEffectNotNUll(effect -> effect.setHdrRatio(index, hdrRadio, null));
        return this;
    }

    public ViewEffect setAmbientLightEffectBlurRadius(int index, float blurRadius) {
        ifAmbientLightEffectNotNUll(effect -> effect.setBlurRadius(index, blurRadius));
        return this;
    }

    public ViewEffect setAmbientLightG2Style(int index, boolean isG2Style) {
        ifAmbientLightEffectNotNUll(effect -> effect.setG2Style(index, isG2Style));
        return this;
    }

    public ViewEffect setAmbientLightEffectAnimationDuration(int index, int duration) {
        ifAmbientLightEffectNotNUll(effect -> effect.setAnimationDuration(index, duration));
        return this;
    }

    public ViewEffect setAmbientLightAnimationStartRadius(int index, float startRadius) {
        ifAmbientLightEffectNotNUll(effect -> effect.setAnimationStartRadius(index, startRadius));
        return this;
    }

    /**
     * Sets one offset on the renderer, then expands it into a symmetric box through the
     * five-argument overload: an offset of 8 gives x -8, y -8, width 8 and height 8. index is
     * passed on as that overload's effectType.
     */
    public ViewEffect setAmbientLightOffset(int index, int offset) {
        ifAmbientLightEffectNotNUll(effect -> effect.setOffset(offset));
        setAmbientLightOffset(index, -offset, -offset, offset, offset);
        return this;
    }

    public ViewEffect setAmbientLightRotationZ(int index, float rotationZ) {
        ifAmbientLightEffectNotNUll(effect -> effect.setRotationZ(index, rotationZ));
        return this;
    }

    public ViewEffect setAmbientLightHideInterpolation(int index, Interpolator interpolator) {
        ifAmbientLightEffectNotNUll(effect -> effect.setHideInterpolator(index, interpolator));
        return this;
    }

    public ViewEffect setAmbientLightAppearInterpolation(int index, Interpolator interpolator) {
        ifAmbientLightEffectNotNUll(effect -> effect.setAppearInterpolator(index, interpolator));
        return this;
    }

    //------------------------------------------------ blendShape effect ---------------------------------------------------
    public ViewEffect setBlendEffectGroupRoundRect(RectF rect, float radius) {
        // One rect and corner radius go to every member of the group: outer, surface, both border
        // versions and inner glow. Version 1 takes them through setAnyShapeRoundRect with redraw
        // turned on. Edge, ambient and diffuse renderers are not included.
        ifOuterGrowNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        ifSurfaceLightNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        ifBorderHighlightNotNUll(effect -> effect.setAnyShapeRoundRect(rect, radius, true));
        ifInnerStrokeNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        ifInnerGrowNotNUll(effect -> {
            effect.setRect(rect);
            effect.setCornerRadius(radius);
        });
        return this;
    }

    /**
     * Version 1 of the border gets the path without size invalidation; the version-2 inner stroke
     * is not updated here, unlike in setBlendEffectGroupRoundRect.
     */
    public ViewEffect setBlendEffectGroupPath(Path groupPath) {
        ifOuterGrowNotNUll(effect -> effect.setPath(groupPath));
        ifSurfaceLightNotNUll(effect -> effect.setPath(groupPath));
        ifBorderHighlightNotNUll(effect -> effect.updateAnyShapePath(groupPath, false));
        ifInnerGrowNotNUll(effect -> effect.setPath(groupPath));
        return this;
    }

    /**
     * Changes only the surface renderer's alpha, as setSurfaceLightAlpha does, but without its
     * log.
     */
    public ViewEffect setBlendEffectGroupAlpha(float alpha) {
        ifSurfaceLightNotNUll(effect -> effect.setCurrentAlpha(alpha));
        return this;
    }

    /**
     * The fade applies only to the two blend-shape gradient surface renderers; any other surface
     * renderer ignores it.
     */
    public ViewEffect setBlendEffectGroupDiffusionInEnable(boolean isEnalbe) {
        Logger17.log(TAG, "setBlendEffectGroupDiffusionInEnable:" + isEnalbe + "; id: " + mTargetId);
        ifSurfaceLightNotNUll(effect -> {
            if (effect instanceof BlendShapeGradientEffect) {
                ((BlendShapeGradientEffect) effect).applyFade(isEnalbe);
            } else if (effect instanceof BlendShapeGradientParentEffect) {
                ((BlendShapeGradientParentEffect) effect).applyFade(isEnalbe);
            }
        });
        return this;
    }

    public ViewEffect setBlendEffectGroupDiffusionInEndCallback(ValueAnimation.EndListener listener) {
        ifSurfaceLightNotNUll(effect -> {
            if (effect instanceof BlendShapeGradientEffect) {
                ((BlendShapeGradientEffect) effect).setListener(listener);
            } else if (effect instanceof BlendShapeGradientParentEffect) {
                ((BlendShapeGradientParentEffect) effect).setListener(listener);
            }
        });
        return this;
    }

    /**
     * The group colour mode goes only to the surface renderer; use setColorMode to reach the other
     * kinds.
     */
    public ViewEffect setBlendEffectGroupColorMode(int mode) {
        Logger17.log(TAG, "setBlendEffectGroupColorMode:" + mode + "; id: " + mTargetId);
        setSurfaceLightColorMode(mode);
        return this;
    }

    //------------------------------------------------------ BorderHLEffect Begin -------------------------------
    @Deprecated
    public ViewEffect setBorderHLGradientColor(int color, int index) {
        Logger17.log(TAG, "setBorderHLGradientColor id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setGradientColor(color, index));
        return this;
    }

    /**
     * Version 1 takes the int alpha; version 2 gets it as a float with type 1.
     */
    public ViewEffect setBorderHLInnerAlpha(int alpha) {
        Logger17.log(TAG, "setBorderHLInnerAlpha id:" + mTargetId + ", alpha:" + alpha);
        ifBorderHighlightNotNUll(effect -> effect.setInnerAlpha(alpha));
        ifInnerStrokeNotNUll(effect -> effect.updateAlpha((float) alpha, 1));
        return this;
    }

    /**
     * Calls the same version-1 setter as setBorderHLInnerAlpha and leaves version 2 untouched.
     */
    public ViewEffect setBorderHLInnerTargetAlpha(int targetAlpha) {
        ifBorderHighlightNotNUll(effect -> effect.setInnerAlpha(targetAlpha));
        return this;
    }

    // 设置向内光效颜色
    public ViewEffect setBorderHLInnerColor(int innerColor) {
        // Version 2 receives the colour through applyPaintMode with index 1;
        // setBorderHLGradientColorV2 makes the same call with an index chosen by the caller.
        Logger17.log(TAG, "setBorderHLInnerColor: color = " + Integer.toHexString(
                innerColor) + "; id = " + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setInnerColor(innerColor));
        ifInnerStrokeNotNUll(effect -> effect.applyPaintMode(innerColor, 1));
        return this;
    }

    public ViewEffect setBorderHLInnerBlurMaskFilter(MaskFilter maskFilter) {
        Logger17.log(TAG, "setBorderHLInnerBlurMaskFilter id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setInnerMaskFilter(maskFilter));
        return this;
    }

    /**
     * Version 1 only; addImportantCardEffects sets it from 21 dp converted for the view.
     */
    public ViewEffect setBorderHLInnerBlurMaskRadius(float blurRadius) {
        ifBorderHighlightNotNUll(effect -> effect.setBlurRadius(blurRadius));
        return this;
    }

    public ViewEffect setBorderHLGradientLightColorArray(int[] colors, float[] positions) {
        ifBorderHighlightNotNUll(effect -> effect.setGradientColorsAndPositions(colors, positions));
        return this;
    }

    public ViewEffect setBorderHLColorPosArray(int[] color, float[] pos) {
        ifBorderHighlightNotNUll(effect -> effect.setLineGradient(color, pos));
        return this;
    }

    /**
     * Version 1 rotates its edge and version 2 sets its rotate angle.
     * setBorderHLRotateEdgeGradient sets that same version-2 angle, so on version 2 the later of
     * the two calls wins.
     */
    public ViewEffect setBorderHLRotate(float degree) {
        ifBorderHighlightNotNUll(effect -> effect.rotateEdgeTo(degree));
        ifInnerStrokeNotNUll(effect -> effect.setRotateAngle(degree));
        return this;
    }

    public ViewEffect setBorderHLSize(int width, int height) {
        Logger17.log(TAG, "setBorderHLSize id:" + mTargetId + " width: " + width + " height:" + height);
        ifBorderHighlightNotNUll(effect -> effect.setSize(width, height));
        ifInnerStrokeNotNUll(effect -> effect.setSize(width, height));
        return this;
    }

    public ViewEffect setBorderHLEdgeGradientPos(float[] pos) {
        ifBorderHighlightNotNUll(effect -> effect.setGradientPositions(pos));
        return this;
    }

    /**
     * For version 2 the value becomes the gradient blur rather than a distance.
     */
    public ViewEffect setBorderHLMaxDistance(float maxDistance) {
        ifBorderHighlightNotNUll(effect -> effect.setMaxDistance(maxDistance));
        ifInnerStrokeNotNUll(effect -> effect.setGradientBlur(maxDistance));
        return this;
    }

    @Deprecated
    public ViewEffect setBorderHLMaxArcAngle(float maxArcAngle) {
        ifBorderHighlightNotNUll(effect -> effect.setMaxArcAngle(maxArcAngle));
        return this;
    }

    /**
     * Version 2 gets the width through setStrokeWidthOrShadow with selector 0, the same selector
     * setBorderHLWidth uses; setBorderHLInnerWidth uses selector 1.
     */
    public ViewEffect setBorderHLStrokeWidth(float strokeWidth) {
        Logger17.log(TAG, "setBorderHLStrokeWidth strokeWidth:" + strokeWidth + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setStrokeWidth(strokeWidth));
        ifInnerStrokeNotNUll(effect -> effect.setStrokeWidthOrShadow(strokeWidth, 0));
        return this;
    }

    public ViewEffect setBorderHLPadding(int left, int top, int right, int bottom) {
        Logger17.log(TAG, "setBorderHLPadding id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setPadding(left, top, right, bottom));
        ifInnerStrokeNotNUll(effect -> effect.setPadding(left, top, right, bottom));
        return this;
    }

    public ViewEffect setBorderHLNightMode(boolean isNightMode) {
        Logger17.log(TAG, "setBorderHLNightMode isNightMode:" + isNightMode + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setDarkMode(isNightMode));
        ifInnerStrokeNotNUll(effect -> effect.setDarkMode(isNightMode));
        return this;
    }

    /**
     * Version 2 gets the booleans as 1 or 0 with a fixed edgeConfig of 1; for example, (2, true,
     * false) becomes applyStrokeConfig(2, 1, 1, 0).
     */
    public ViewEffect setBorderHLShapeType(int shapeType, boolean openInner, boolean openGradient) {
        Logger17.log(TAG, "setBorderHLShapeType shapeType:" + shapeType + " isOpenInnerLight:"
                + openInner + " isOpenGradientLight: " + openGradient + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setShapeType(shapeType, openInner, openGradient));
        ifInnerStrokeNotNUll(effect -> effect.applyStrokeConfig(shapeType, 1, openInner ? 1 : 0, openGradient ? 1 : 0));
        return this;
    }

    public ViewEffect setBorderHLRectRadius(float radius) {
        Logger17.log(TAG, "setBorderHLRectRadius radius:" + radius + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setCornerRadius(radius));
        ifInnerStrokeNotNUll(effect -> effect.setCornerRadius(radius));
        return this;
    }

    public ViewEffect setBorderHLG2Style(boolean isG2Style) {
        Logger17.log(TAG, "setBorderHLG2Style isG2Style:" + isG2Style + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setG2Style(isG2Style));
        ifInnerStrokeNotNUll(effect -> effect.setG2Style(isG2Style));
        return this;
    }

    public ViewEffect setBorderHLInnerWidth(float innerWidth) {
        Logger17.log(TAG, "setBorderHLInnerWidth width:" + innerWidth + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setInnerStrokeWidth(innerWidth));
        ifInnerStrokeNotNUll(effect -> effect.setStrokeWidthOrShadow(innerWidth, 1));
        return this;
    }

    public ViewEffect setBorderHLRotateEdgeGradient(float rotateEdgeGradient) {
        ifBorderHighlightNotNUll(effect -> effect.setSweepOffset(rotateEdgeGradient));
        ifInnerStrokeNotNUll(effect -> effect.setRotateAngle(rotateEdgeGradient));
        return this;
    }

    @Deprecated
    public ViewEffect setBorderHLAmbientRadius(float ambientRadius) {
        ifBorderHighlightNotNUll(effect -> effect.setAmbientRadius(ambientRadius));
        return this;
    }

    /**
     * 设置呼吸灯层 为任意图形
     *
     * @param path 呼吸灯即将生效的图形
     */
    public ViewEffect setBorderHLAnyShapePath(Path path) {
        Logger17.log(TAG, "setBorderHLAnyShapePath id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setAnyShapePath(path));
        ifInnerStrokeNotNUll(effect -> effect.setPath(path));
        return this;
    }

    /**
     * Version 1 only; the version-2 renderer has no clip switch here.
     */
    public ViewEffect setBorderHLOpenClipPath(boolean isOpem) {
        Logger17.log(TAG, "setBorderHLOpenClipPath id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> effect.setClipEnable(isOpem));
        return this;
    }
    //------------------------------------------------------ BorderHLEffect End ----------------------------

    //---------------------------------------------------- gradient BorderHLEffect Begin ---------------------
    public ViewEffect setBorderHLGradientColorV2(int color, int index) {
        // Version 2 only, so it does nothing when the border fell back to version 1.
        Logger17.log(TAG, "setBorderHLGradientColorV2: color = " + Integer.toHexString(
                color) + "; type = " + index + "; id = " + mTargetId);
        ifInnerStrokeNotNUll(effect -> effect.applyPaintMode(color, index));
        return this;
    }

    /**
     * Version 2 only; the alpha is passed as a float with the caller's type.
     */
    public ViewEffect setBorderHLAlpha(int alpha, int type) {
        Logger17.log(TAG, "setBorderHLAlpha alpha:" + alpha + ", type = " + type + ", id = " + mTargetId);
        ifInnerStrokeNotNUll(effect -> effect.updateAlpha((float) alpha, type));
        return this;
    }

    /**
     * 设置边缘高亮是否响应系统尺寸变化
     */
    public ViewEffect setBorderHLSystemSizeChange(boolean isEnabled) {
        // The same flag goes to version 1 as its size-change switch and to version 2 as its
        // keep-size setting.
        Logger17.log("ViewEffect", "setBorderHLSystemSizeChange isEnableSizeChange:" + isEnabled + " id:" + mTargetId);
        ifBorderHighlightNotNUll(it -> it.setSystemSizeChange(isEnabled));
        ifInnerStrokeNotNUll(it -> it.setKeepSize(isEnabled));

        return this;
    }

    /**
     * Set target alpha of the border highlight.
     */
    public ViewEffect setBorderHLTargetAlpha(int alpha, int alphaForStart) {
        ifInnerStrokeNotNUll(it -> it.setStrokeAlpha(alpha, alphaForStart));
        return this;
    }

    /**
     * Set width of the border highlight.
     */
    public ViewEffect setBorderHLWidth(float width, int blurDuration) {
        ifInnerStrokeNotNUll(it -> it.setStrokeWidthOrShadow(width, 0));

        return this;
    }

    /**
     * 设置描边高亮版本
     */
    public ViewEffect setBorderHlVersion(int version) {
        // Only stored; it takes effect at the next addBorderHL, which may still downgrade it.
        // Calling this after a border exists does not rebuild the renderer.
        Logger17.log("ViewEffect", "setBorderHlVersion:" + version + " id:" + mTargetId);
        this.mBorderHLVersion = version;
        return this;
    }

    /**
     * Set the direction used by circle button effects.
     */
    public ViewEffect setCircleButtonDirection(int direction) {
        // One direction value reaches three renderers, each only when its slot holds the matching
        // class: the type-25 edge light, the moon-button surface light and the arc outer glow.
        ifEdgeLightEffectNotNUll(it -> {
            if (it instanceof AmbientEdgeHLEffect) {
                ((AmbientEdgeHLEffect) it).updateAngleForOrientation(direction);
            }
        });
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof MoonButtonSurfaceLightEffect) {
                ((MoonButtonSurfaceLightEffect) it).setDirection(direction);
            }
        });
        ifOuterGrowNotNUll(it -> {
            if (it instanceof ArcOuterGrowEffect) {
                ((ArcOuterGrowEffect) it).setArcMode(direction);
            }
        });
        return this;
    }

    /**
     * Set color plate type used for all effects
     *
     * @param colorMode color type
     */
    public ViewEffect setColorMode(int colorMode) {
        // Inner, outer, surface and edge renderers get the mode; border renderers are not
        // included.
        Logger17.log("ViewEffect", "setColorMode mode:" + colorMode + " id:" + mTargetId);
        setInnerGlowColorMode(colorMode);
        setOuterGlowColorMode(colorMode);
        setSurfaceLightColorMode(colorMode);
        setEdgeLightColorMode(colorMode);
        return this;
    }

    /**
     * Set color plate scale used for all effects
     */
    public ViewEffect setColorPlateScale(float colorPlateScale) {
        // Applied to inner, outer, surface and edge renderers; border and ambient renderers are
        // not included.
        Logger17.log("ViewEffect", "setColorPlateScale colorPlateScale:" + colorPlateScale + " id:" + mTargetId);
        ifInnerGrowNotNUll(it -> it.setColorPlateScale(colorPlateScale));
        ifOuterGrowNotNUll(it -> it.setColorPlateScale(colorPlateScale));
        ifSurfaceLightNotNUll(it -> it.setColorPlateScale(colorPlateScale));
        ifEdgeLightEffectNotNUll(it -> it.setColorPlateScale(colorPlateScale));

        return this;
    }

    /**
     * 设置扩散光动画时长
     */
    public ViewEffect setDiffuseLightAnimDuration(int effectType, int duration) {
        ifDiffuseEffectNotNull(it -> it.setAnimationDuration(effectType, duration));
        return this;
    }

    /**
     * The flag is passed to setEffectEnabled for the given effect type.
     */
    public ViewEffect setDiffuseLightG2Style(int effectType, boolean isG2) {
        ifDiffuseEffectNotNull(it -> it.setEffectEnabled(effectType, isG2));
        return this;
    }

    /**
     * 设置边缘高亮颜色模式
     *
     * @param colorMode 颜色模式
     */
    public ViewEffect setEdgeLightColorMode(int colorMode) {
        ifEdgeLightEffectNotNUll(it -> it.setColorMode(colorMode));
        return this;
    }

    /**
     * Set the drawing order of the given light effect type.
     *
     * @param effectType effect indicator
     * @param drawOrder  drawing order of the effect
     */
    public ViewEffect setEffectDrawOrder(int effectType, int drawOrder) {
        // Writes a field only while the view is alive and effects are supported, and ignores an
        // index outside 0 to 6. Renderers that already exist keep their order; only later add
        // calls read the new value.
        Logger17.log("ViewEffect", "setEffectDrawOrder effectType:" + effectType + " drawOrder:" + drawOrder + " id:" + mTargetId);
        ifViewNotNUll(it -> {
            switch (effectType) {
                case 0:
                    mSurfaceLightDrawOrder = drawOrder;
                    break;
                case 1:
                    mOuterGrowDrawOrder = drawOrder;
                    break;
                case 2:
                    mInnerGrowDrawOrder = drawOrder;
                    break;
                case 3:
                    mBorderHighLightDrawOrder = drawOrder;
                    break;
                case 4:
                    mAmbientLightDrawOrder = drawOrder;
                    break;
                case 5:
                    mImageAmbientLightDrawOrder = drawOrder;
                    break;
                case 6:
                    mDiffuseLightDrawOrder = drawOrder;
                    break;
                default:
                    break;
            }
        });

        return this;
    }

    /**
     * Set the enviroment of the effects.
     */
    public ViewEffect setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        // HDR is requested only when the caller asks for it and HdrUtils reports support:
        // enableHdr true on an unsupported device passes false. Edge, ambient and diffuse
        // renderers are not included.
        boolean isSuport = HdrUtils.isHdrSupported();
        mIsNightMode = isNightMode;
        Logger17.log("ViewEffect", "setEffectEnv isNightMode:" + isNightMode
                + " enableHdr:" + enableHdr
                + " isHardwareSupportHdr:" + isSuport
                + " requestScene:" + requestScene
                + " id:" + mTargetId);
        ifOuterGrowNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifSurfaceLightNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifInnerGrowNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifBorderHighlightNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifInnerStrokeNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));

        return this;
    }

    /**
     * Set global level of the effects.
     */
    public ViewEffect setEffectLevel(int level) {
        Logger17.log("ViewEffect", "setEffectLevel level:" + level + " id:" + mTargetId);
        ifInnerGrowNotNUll(it -> it.setEffectLevel(level));
        ifOuterGrowNotNUll(it -> it.setEffectLevel(level));
        ifSurfaceLightNotNUll(it -> it.setEffectLevel(level));

        return this;
    }

    /**
     * Set alpha of the surface light effect
     */
    public ViewEffect setEffectsAlpha(float alpha) {
        setSurfaceLightAlpha(alpha);

        return this;
    }


    /**
     * 设置是否开启内描边传感器高亮
     */
    public ViewEffect setEnableRotateEdgeBySensor(boolean isEnable) {
        ifViewNotNUll(it -> {
            ifInnerStrokeNotNUll(effect -> {
                effect.enableSensorRotate(it, isEnable, false);
            });
        });

        return this;
    }


    /**
     * Set size config of the expanded image outer glow effect.
     */
    public ViewEffect setExpandedImageConfig(int bottomPaddingPx, int effectWidthPx) {
        ifOuterGrowNotNUll(effect -> {
            if (effect instanceof ExpandedImageFullFlowOuterGrowEffect) {
                ((ExpandedImageFullFlowOuterGrowEffect) effect).setSize(bottomPaddingPx, effectWidthPx);
            }
        });
        return this;
    }

    /**
     * 设置帧率
     */
    public ViewEffect setFPS(int fps) {
        // Updates the shared dispatcher first, records the rate for renderers created later, then
        // passes it to the surface, inner, version-1 border, outer, diffuse and edge renderers.
        // The version-2 border and the ambient, image-ambient and music-rhythm renderers get no
        // direct rate here.
        Logger17.log("ViewEffect", "setFPS fps:" + fps + " id:" + mTargetId);
        if (mDispatcherRef != null) {
            AnimationDispatcher dispatcher = mDispatcherRef.get();
            if (dispatcher != null) {
                dispatcher.setFrameRate(fps);
            }
        }
        mFps = fps;
        ifSurfaceLightNotNUll(it -> it.setFps(fps));
        ifInnerGrowNotNUll(it -> it.setFps(fps));
        ifBorderHighlightNotNUll(it -> it.setFps(fps));
        ifOuterGrowNotNUll(it -> it.setFps(fps));
        ifDiffuseEffectNotNull(it -> {
            it.setFps(fps);
        });
        ifEdgeLightEffectNotNUll(it -> {
            it.setFps(fps);
        });
        return this;
    }

    /**
     * Set fixed phone mode of the surface light effect.
     */
    public ViewEffect setFixedPhoneMode(boolean fixed, int offsetX, int offsetY) {
        // The fixed flag and offsets go to the surface renderer's setOffsetEnabled.
        ifSurfaceLightNotNUll(it -> it.setOffsetEnabled(fixed, offsetX, offsetY));
        return this;
    }

    /**
     * 设置是否是G2光效风格
     */
    public ViewEffect setG2Style(boolean isG2) {
        // Covers surface, inner, outer and both border versions; edge and ambient renderers are
        // not included.
        setSurfaceLightG2Style(isG2);
        setInnerGlowG2Style(isG2);
        setOuterGlowG2Style(isG2);
        setBorderHLG2Style(isG2);

        return this;
    }

    /**
     * 设置全局背景面光效展开收起
     */
    public ViewEffect setGlobalBackgroundSurfaceLightExpand(boolean expanded) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof GlobalSurfaceMaskLightEffect) {
                ((GlobalSurfaceMaskLightEffect) it).setBoardExpand(expanded);
            }
        });
        return this;
    }

    /**
     * 设置边缘高亮是否允许硬件加速
     */
    public ViewEffect setHardwareAccelerated(boolean enabled) {
        // Reaches both border versions, each only while the view is alive.
        ifViewNotNUll(it -> {
            ifBorderHighlightNotNUll(effect -> {
                effect.setHardwareAccelerated(enabled);
            });
        });

        ifViewNotNUll(it -> {
            ifInnerStrokeNotNUll(effect -> {
                effect.setHardwareAccelerated(enabled);
            });
        });

        return this;
    }

    /**
     * Set hide animation factor for highlight
     */
    public void setHighLightHideAnimationPara(PathInterpolator interpolator, int delayMs) {
        ifInnerStrokeNotNUll(it -> it.setResetAnimation(interpolator, delayMs));
    }

    /**
     * Set show animation factor for highlight
     */
    public void setHighLightShowAnimationPara(PathInterpolator interpolator, int delayMs) {
        ifInnerStrokeNotNUll(it -> it.setRadiaAnimation(interpolator, delayMs));
    }

    /**
     * Set icon used for icon effects
     */
    public ViewEffect setIconEffectsBitmap(Bitmap bitmap) {
        // Reaches only the icon renderer that addSurfaceLight type 6 (addIconEffects) builds.
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof SimpleIconSurfaceLightEffect) {
                ((SimpleIconSurfaceLightEffect) it).setIconBitmap(bitmap);
            }
        });
        return this;
    }

    /**
     * 设置图片环境光动画时长
     */
    public void setImageAmbientAnimationDuration(int duration) {
        ifImageAmbientLightEffectNotNUll(it -> it.setAnimDuration(duration));
    }

    /**
     * 设置图片环境光的图片参数
     */
    public ViewEffect setImageAmbientLightImageParam(float normalWidth, float adaptHeight, int minRGBLimit) {
        ifImageAmbientLightEffectNotNUll(it -> it.setAmbientLightParams(normalWidth, adaptHeight, minRGBLimit));
        return this;
    }

    /**
     * Set color plate type used for inner glow effect
     *
     * @param colorMode color type
     */
    public ViewEffect setInnerGlowColorMode(int colorMode) {
        ifInnerGrowNotNUll(it -> it.setColorMode(colorMode));
        return this;
    }

    /**
     * 设置内发光是否为G2样式
     */
    public ViewEffect setInnerGlowG2Style(boolean isG2) {
        ifInnerGrowNotNUll(it -> it.setG2Style(isG2));
        return this;
    }

    /**
     * Set padding for inner glow effect.
     */
    public ViewEffect setInnerGlowPadding(int top, int bottom, int left, int right) {
        ifInnerGrowNotNUll(innerGrowEffect -> innerGrowEffect.setPadding(top, bottom, left, right));

        return this;
    }

    /**
     * Set radius of inner glow effect
     */
    public ViewEffect setInnerGlowRadius(float radius) {
        ifInnerGrowNotNUll(it -> it.setRadius(radius));
        return this;
    }

    /**
     * 设置输入框语音振幅
     */
    public ViewEffect setInputBoxVoiceAmplitude(float amplitude) {
        // Acts only on the random-flow outer glow (type 5).
        ifOuterGrowNotNUll(it -> {
            if (it instanceof FullRandomFlowOuterGrowEffect) {
                ((FullRandomFlowOuterGrowEffect) it).setInputBoxVoiceAmplitude(amplitude);
            }
        });
        return this;
    }

    /**
     * This keyboard setter, like the ones that follow, casts only after an instanceof check, so it
     * does nothing for other surface renderers.
     */
    public ViewEffect setKeyBoardSurfaceFixedHeight(float surfaceHeight) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setKeyBoardSurfaceFixedHeight(surfaceHeight);
            }
        });
        return this;
    }

    /**
     * 设置键盘是否展开
     */
    public ViewEffect setKeyboardExpand(boolean expand) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setKeyboardExpand(expand);
            }
        });
        return this;
    }

    /**
     * 设置键盘渐变灯带空白区域宽度
     */
    public ViewEffect setKeyboardGradientBlankHeight(float blankHeight) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setGradientBlankWidth(blankHeight);
            }
        });
        return this;
    }

    /**
     * 设置渐变光带的方向
     */
    public ViewEffect setKeyboardGradientDir(float[] gradientDir) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setGradientDir(gradientDir);
            }
        });
        return this;
    }

    /**
     * Accepts either waves scan renderer: the bound one (type 28) or the unbounded one (type 9).
     */
    public ViewEffect setKeyboardScanLightAnimationStateListener(ScanLightAnimationStateListener stateListener) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof WavesNoBoundScanLightEffect) {
                ((WavesNoBoundScanLightEffect) it).setAnimationStateListener(stateListener);
            } else if (it instanceof WavesBoundScanLightEffect) {
                ((WavesBoundScanLightEffect) it).setAnimationStateListener(stateListener);
            }
        });
        return this;
    }

    public ViewEffect setKeyboardVoiceAmplitude(float amplitude) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setKeyboardVoiceAmplitude(amplitude);
            }
        });
        return this;
    }

    /**
     * 设置音乐韵律卡片模糊半径
     */
    public ViewEffect setMusicRhythmBlurRadius(int blurRadius, int lastBlurRadius) {
        ifMusicRhythmEffectNotNUll(it -> it.setBlurRadius(blurRadius, lastBlurRadius));
        return this;
    }

    /**
     * 设置音乐韵律颜色
     */
    public ViewEffect setMusicRhythmEffectColor(int value0, int value1, int value2) {
        ifMusicRhythmEffectNotNUll(it -> it.setEffectColor(value0, value1, value2));
        return this;
    }

    public ViewEffect showSurfaceLight() {
        AppMethodBeat.i(69341);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71961);
            effect.show(true);
            AppMethodBeat.o(71961);
        });
        AppMethodBeat.o(69341);
        return this;
    }

    public ViewEffect stopSurfaceLight() {
        AppMethodBeat.i(69404);
        ifSurfaceLightNotNUll(FrameRenderer::stop);
        AppMethodBeat.o(69404);
        return this;
    }

    /**
     * The single-flag form toggles the renderer's default bounds; the overloads further down set a
     * ratio range or fixed bounds instead.
     */
    public ViewEffect setSurfaceLightMaskEnable(final boolean enable) {
        AppMethodBeat.i(69363);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71948);
            effect.setDefaultBounds(enable);
            AppMethodBeat.o(71948);
        });
        AppMethodBeat.o(69363);
        return this;
    }

    public ViewEffect setSurfaceLightColorMode(final int mode) {
        AppMethodBeat.i(69336);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71968);
            effect.setColorMode(mode);
            AppMethodBeat.o(71968);
        });
        AppMethodBeat.o(69336);
        return this;
    }

    public ViewEffect setSurfaceLightG2Style(final boolean g2) {
        AppMethodBeat.i(69353);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71952);
            effect.setG2Style(g2);
            AppMethodBeat.o(71952);
        });
        AppMethodBeat.o(69353);
        return this;
    }

    public ViewEffect setSurfaceLightRadius(final float radius) {
        AppMethodBeat.i(69349);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71954);
            effect.setRadius(radius);
            AppMethodBeat.o(71954);
        });
        AppMethodBeat.o(69349);
        return this;
    }

    public ViewEffect setSurfaceLightPadding(final int l, final int t, final int r, final int b) {
        AppMethodBeat.i(69360);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71951);
            effect.setPadding(l, t, r, b);
            AppMethodBeat.o(71951);
        });
        AppMethodBeat.o(69360);
        return this;
    }

    public ViewEffect setSurfaceLightAlphaEnterTargetAlpha(final float alpha) {
        AppMethodBeat.i(69383);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71931);
            effect.setTargetAlpha(alpha);
            AppMethodBeat.o(71931);
        });
        AppMethodBeat.o(69383);
        return this;
    }

    /**
     * The duration is passed to the renderer's setExitProgress.
     */
    public ViewEffect setSurfaceLightAlphaExitAnimDuration(final int duration) {
        AppMethodBeat.i(69387);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71930);
            effect.setExitProgress(duration);
            AppMethodBeat.o(71930);
        });
        AppMethodBeat.o(69387);
        return this;
    }

    public ViewEffect setSurfaceLightAlpha(final float alpha) {
        AppMethodBeat.i(69400);
        Logger5.debug("ViewEffect", "setSurfaceLightAlpha: " + alpha + " id:" + this.mTargetId);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71919);
            effect.setCurrentAlpha(alpha);
            AppMethodBeat.o(71919);
        });
        AppMethodBeat.o(69400);
        return this;
    }

    public ViewEffect startWaveVolumeKeyboardLight() {
        AppMethodBeat.i(70368);
        ifSurfaceLightNotNUll(it -> {
            AppMethodBeat.i(70662);
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).startVolumeKeyboardLight();
            } else if (it instanceof ParticleSurfaceLightEffect) {
                ((ParticleSurfaceLightEffect) it).startVolumeKeyboardLight();
            }
            AppMethodBeat.o(70662);
        });
        AppMethodBeat.o(70368);
        return this;
    }

    /**
     * Acts only on the loading renderer (type 17).
     */
    public ViewEffect startLoadingDiffusionAnim(final boolean start, final boolean reverse) {
        AppMethodBeat.i(69325);
        ifSurfaceLightNotNUll(it -> {
            AppMethodBeat.i(71989);
            if (it instanceof LoadingLightEffect) {
                ((LoadingLightEffect) it).updateState(start, reverse);
            }
            AppMethodBeat.o(71989);
        });
        AppMethodBeat.o(69325);
        return this;
    }

    public ViewEffect showOuterGlow() {
        AppMethodBeat.i(69278);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(72074);
            effect.show(true);
            AppMethodBeat.o(72074);
        });
        // the trail flow inner glow is drawn together with the outer glow
        ifInnerGrowNotNUll(effect -> {
            AppMethodBeat.i(72072);
            if (effect instanceof TrailFlowInnerGlowEffect) {
                effect.show(true);
            }
            AppMethodBeat.o(72072);
        });
        AppMethodBeat.o(69278);
        return this;
    }

    public ViewEffect stopOuterGlow() {
        AppMethodBeat.i(69316);
        ifOuterGrowNotNUll(FrameRenderer::stop);
        AppMethodBeat.o(69316);
        return this;
    }

    public ViewEffect setOuterGlowColorMode(final int mode) {
        AppMethodBeat.i(69286);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(72061);
            effect.setColorMode(mode);
            AppMethodBeat.o(72061);
        });
        AppMethodBeat.o(69286);
        return this;
    }

    public ViewEffect setOuterGlowG2Style(final boolean g2) {
        AppMethodBeat.i(69303);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(72053);
            effect.setG2Style(g2);
            AppMethodBeat.o(72053);
        });
        AppMethodBeat.o(69303);
        return this;
    }

    public ViewEffect setOuterGlowRadius(final float radius) {
        AppMethodBeat.i(69290);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(72059);
            effect.setRadius(radius);
            AppMethodBeat.o(72059);
        });
        AppMethodBeat.o(69290);
        return this;
    }

    public ViewEffect setOuterGlowPadding(final int l, final int t, final int r, final int b) {
        AppMethodBeat.i(69305);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(72051);
            effect.setPadding(l, t, r, b);
            AppMethodBeat.o(72051);
        });
        AppMethodBeat.o(69305);
        return this;
    }

    /**
     * Applies a preset only to the vibrancy outer glow (type 14), and passes the view, so the view
     * must still be alive.
     */
    public ViewEffect setOuterGlowStrokeStyle(final int style) {
        AppMethodBeat.i(69299);
        Logger5.debug("ViewEffect", "setOuterGlowStrokeStyle:" + style + " id:" + this.mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72055);
            ifOuterGrowNotNUll(effect -> {
                AppMethodBeat.i(72058);
                if (effect instanceof FullFlowOuterGrowVibrancyEffect) {
                    ((FullFlowOuterGrowVibrancyEffect) effect).applyPreset(view, style);
                }
                AppMethodBeat.o(72058);
            });
            AppMethodBeat.o(72055);
        });
        AppMethodBeat.o(69299);
        return this;
    }

    /**
     * Shows the same five kinds that hideEffects hides; showOuterGlow also shows a trail-flow
     * inner glow, which showInnerGlow has already shown.
     */
    public ViewEffect showEffects() {
        AppMethodBeat.i(69140);
        Logger5.debug("ViewEffect", "showEffects id:" + this.mTargetId);
        showInnerGlow();
        showOuterGlow();
        showSurfaceLight();
        showBorderHL();
        showEdgeLight();
        AppMethodBeat.o(69140);
        return this;
    }

    /**
     * Stops outer, inner, border, surface and edge renderers; the ambient, diffuse and music
     * renderers have their own stop methods.
     */
    public ViewEffect stopEffects() {
        AppMethodBeat.i(69227);
        Logger5.debug("ViewEffect", "stopEffects id:" + this.mTargetId);
        stopOuterGlow();
        stopInnerGlow();
        stopBorderHL();
        stopSurfaceLight();
        stopEdgeLight();
        AppMethodBeat.o(69227);
        return this;
    }

    public ViewEffect showInnerGlow() {
        AppMethodBeat.i(69236);
        ifInnerGrowNotNUll(it -> {
            AppMethodBeat.i(72129);
            it.show(true);
            AppMethodBeat.o(72129);
        });
        AppMethodBeat.o(69236);
        return this;
    }

    public ViewEffect stopInnerGlow() {
        AppMethodBeat.i(69259);
        ifInnerGrowNotNUll(FrameRenderer::stop);
        AppMethodBeat.o(69259);
        return this;
    }

    /**
     * The border gets the value as a single corner radius; edge, ambient and diffuse renderers are
     * not included.
     */
    public ViewEffect setRadius(final float radius) {
        AppMethodBeat.i(69184);
        setSurfaceLightRadius(radius);
        setInnerGlowRadius(radius);
        setOuterGlowRadius(radius);
        setBorderHLRectRadius(radius);
        AppMethodBeat.o(69184);
        return this;
    }

    /**
     * The padding reaches outer, inner, border and surface renderers; the edge light is not
     * included.
     */
    public ViewEffect setPadding(final int l, final int t, final int r, final int b) {
        AppMethodBeat.i(69198);
        setOuterGlowPadding(l, t, r, b);
        setInnerGlowPadding(l, t, r, b);
        setBorderHLPadding(l, t, r, b);
        setSurfaceLightPadding(l, t, r, b);
        AppMethodBeat.o(69198);
        return this;
    }

    /**
     * Version 1 fades in without its inner animation (fadeIn(false)), and showBorderHLInnerAnim is
     * the variant with it; version 2 is simply shown.
     */
    public ViewEffect showBorderHL() {
        AppMethodBeat.i(69451);
        Logger5.debug("ViewEffect", "showBorderHL id:" + this.mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            AppMethodBeat.i(71868);
            effect.fadeIn(false);
            AppMethodBeat.o(71868);
        });
        ifInnerStrokeNotNUll(effect -> {
            AppMethodBeat.i(71861);
            effect.show(true);
            AppMethodBeat.o(71861);
        });
        AppMethodBeat.o(69451);
        return this;
    }

    public ViewEffect stopBorderHL() {
        AppMethodBeat.i(69534);
        Logger5.debug("ViewEffect", "stopBorderHL id:" + this.mTargetId);
        ifBorderHighlightNotNUll(FrameRenderer::stop);
        ifInnerStrokeNotNUll(FrameRenderer::stop);
        AppMethodBeat.o(69534);
        return this;
    }

    public ViewEffect showEdgeLight() {
        AppMethodBeat.i(70453);
        ifEdgeLightEffectNotNUll(effect -> {
            AppMethodBeat.i(70570);
            effect.show(true);
            AppMethodBeat.o(70570);
        });
        AppMethodBeat.o(70453);
        return this;
    }

    public ViewEffect stopEdgeLight() {
        AppMethodBeat.i(70436);
        ifEdgeLightEffectNotNUll(FrameRenderer::stop);
        AppMethodBeat.o(70436);
        return this;
    }

    public ViewEffect showBorderHLInnerAnim() {
        AppMethodBeat.i(69713);
        Logger5.debug("ViewEffect", "showBorderHLInnerAnim id:" + this.mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            AppMethodBeat.i(71609);
            effect.fadeIn(true);
            AppMethodBeat.o(71609);
        });
        AppMethodBeat.o(69713);
        return this;
    }

    /**
     * Both versions receive the start point, target point and duration; version 1 also gets a
     * fixed four-entry array of 110.
     */
    public ViewEffect updateBorderHL(final PointF sPoint, final PointF tPoint, final int duration) {
        AppMethodBeat.i(69823);
        ifViewNotNUll(it -> {
            AppMethodBeat.i(71501);
            ifBorderHighlightNotNUll(effect -> {
                AppMethodBeat.i(71508);
                effect.drawEdgeGradientHighlight(it, sPoint, tPoint, duration, new int[]{110, 110, 110, 110});
                AppMethodBeat.o(71508);
            });
            AppMethodBeat.o(71501);
        });
        ifViewNotNUll(it -> {
            AppMethodBeat.i(71494);
            ifInnerStrokeNotNUll(effect -> {
                AppMethodBeat.i(71498);
                effect.updateAmbientLight(it, sPoint, tPoint, duration);
                AppMethodBeat.o(71498);
            });
            AppMethodBeat.o(71494);
        });
        AppMethodBeat.o(69823);
        return this;
    }

    public ViewEffect updateBorderHLAnyShapePath(Path p) {
        AppMethodBeat.i(69748);
        Logger5.debug("ViewEffect", "updateBorderHLAnyShapePath id:" + this.mTargetId);
        updateBorderHLAnyShapePath(p, false);
        AppMethodBeat.o(69748);
        return this;
    }

    /**
     * Version 2 takes the radius before the rect and redraws its last frame only when isReDraw is
     * set, matching the flag version 1 receives.
     */
    public ViewEffect updateBorderHLAnyShapeRectPath(final RectF rect, final float rx, final boolean isReDraw) {
        AppMethodBeat.i(69774);
        Logger5.debug("ViewEffect", "updateBorderHLAnyShapeRectPath isReDraw:" + isReDraw + " id:" + this.mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            AppMethodBeat.i(71580);
            effect.setAnyShapeRoundRect(rect, rx, isReDraw);
            AppMethodBeat.o(71580);
        });
        ifInnerStrokeNotNUll(it -> {
            AppMethodBeat.i(71575);
            it.setRadius(rx);
            it.setRect(rect);
            if (isReDraw) {
                it.redrawLast();
            }
            AppMethodBeat.o(71575);
        });
        AppMethodBeat.o(69774);
        return this;
    }

    public ViewEffect showSmallDiffuseEffectAtSwitch(final int delay) {
        AppMethodBeat.i(70075);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71243);
            effect.showSmallDiffuseAtSwitch(delay);
            AppMethodBeat.o(71243);
        });
        AppMethodBeat.o(70075);
        return this;
    }

    public ViewEffect showBigDiffuseEffectAtSwitch(final int delay) {
        AppMethodBeat.i(70084);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71231);
            effect.showBigDiffuseAtSwitch(delay);
            AppMethodBeat.o(71231);
        });
        AppMethodBeat.o(70084);
        return this;
    }

    /**
     * Hides the play scene with an empty completion callback.
     */
    public ViewEffect stopDiffusePlaySceneAnimation(final int scene) {
        AppMethodBeat.i(70111);
        ifDiffuseEffectNotNull(diffuseLightEffect -> {
            AppMethodBeat.i(71204);
            if (diffuseLightEffect != null) {
                diffuseLightEffect.hidePlayScene(scene, () -> {});
            }
            AppMethodBeat.o(71204);
        });
        AppMethodBeat.o(70111);
        return this;
    }

    public ViewEffect stopSosEffectAnimation(final int extraDelay, final boolean isFinishAnim) {
        AppMethodBeat.i(70103);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71216);
            effect.stopSosEffectAnimation(extraDelay, isFinishAnim);
            AppMethodBeat.o(71216);
        });
        AppMethodBeat.o(70103);
        return this;
    }

    public ViewEffect updateDiffusePositionBounds(final int maxSize, final Bundle bundle) {
        AppMethodBeat.i(70142);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71184);
            effect.updateDiffusePositionBounds(maxSize, bundle);
            AppMethodBeat.o(71184);
        });
        AppMethodBeat.o(70142);
        return this;
    }

    public ViewEffect updateDiffuseMainColors(final int startColor, final int endColor) {
        AppMethodBeat.i(70125);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71193);
            effect.updateMainColors(startColor, endColor);
            AppMethodBeat.o(71193);
        });
        AppMethodBeat.o(70125);
        return this;
    }

    public ViewEffect updateBigDiffuseColors(final int sColor, final int mColor, final int eColor, final int start, final int middle, final int end) {
        AppMethodBeat.i(70136);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71187);
            effect.updateBigDiffuseColors(sColor, mColor, eColor, start, middle, end);
            AppMethodBeat.o(71187);
        });
        AppMethodBeat.o(70136);
        return this;
    }

    public ViewEffect updateDiffuseCornerRadius(final int cornerRadius, final int itemCornerRadius) {
        AppMethodBeat.i(70147);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71180);
            effect.updateDiffuseCornerRadius(cornerRadius, itemCornerRadius);
            AppMethodBeat.o(71180);
        });
        AppMethodBeat.o(70147);
        return this;
    }

    public ViewEffect showDiffuseAmbientEffect(final int scene) {
        AppMethodBeat.i(70071);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71253);
            effect.showDiffuseEffect(scene);
            AppMethodBeat.o(71253);
        });
        AppMethodBeat.o(70071);
        return this;
    }

    public ViewEffect showMusicImageBackground(final Object cacheKey, final Bitmap bitmap, final float bitmapX, final float bitmapY) {
        AppMethodBeat.i(70155);
        ifImageAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71177);
            effect.showImageBackground(cacheKey, bitmap, bitmapX, bitmapY);
            AppMethodBeat.o(71177);
        });
        AppMethodBeat.o(70155);
        return this;
    }

    public ViewEffect setNoiseFactor(final int rhythmRadius, final float axisBase) {
        AppMethodBeat.i(70300);
        ifMusicRhythmEffectNotNUll(effect -> {
            AppMethodBeat.i(70967);
            effect.setNoiseFactor(rhythmRadius, axisBase);
            AppMethodBeat.o(70967);
        });
        AppMethodBeat.o(70300);
        return this;
    }

    public ViewEffect stopMusicRhythmAnimator() {
        AppMethodBeat.i(70326);
        ifMusicRhythmEffectNotNUll(effect -> {
            AppMethodBeat.i(70689);
            effect.stopAnimator();
            AppMethodBeat.o(70689);
        });
        AppMethodBeat.o(70326);
        return this;
    }

    public ViewEffect setMusicRhythmMeshFPS(final int fps) {
        AppMethodBeat.i(70310);
        ifMusicRhythmEffectNotNUll(effect -> {
            AppMethodBeat.i(70961);
            effect.setMeshFps(fps);
            AppMethodBeat.o(70961);
        });
        AppMethodBeat.o(70310);
        return this;
    }

    public ViewEffect setScanViewExpand(final boolean isExpand) {
        AppMethodBeat.i(70408);
        ifSurfaceLightNotNUll(it -> {
            AppMethodBeat.i(70612);
            if (it instanceof WavesNoBoundScanLightEffect) {
                ((WavesNoBoundScanLightEffect) it).setScanViewExpand(isExpand);
            }
            AppMethodBeat.o(70612);
        });
        AppMethodBeat.o(70408);
        return this;
    }

    public ViewEffect setRoundedCorners(final boolean leftTop, final boolean rightTop, final boolean leftBottom, final boolean rightBottom) {
        AppMethodBeat.i(69871);
        ifInnerStrokeNotNUll(effect -> {
            AppMethodBeat.i(71450);
            effect.setClipEdges(leftTop, rightTop, rightBottom, leftBottom);
            AppMethodBeat.o(71450);
        });
        AppMethodBeat.o(69871);
        return this;
    }

    public ViewEffect setRoundRectAmbientDiffusion(final int radius, final boolean isRtl) {
        AppMethodBeat.i(70023);
        ifAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71302);
            effect.setRoundRectDiffusion(radius, isRtl);
            AppMethodBeat.o(71302);
        });
        AppMethodBeat.o(70023);
        return this;
    }

    public ViewEffect updateAmbientLightSizeAndPosition(final int parentWidth, final float cx, final float cy, final float width, final float height) {
        AppMethodBeat.i(69948);
        ifAmbientLightEffectNotNUll(it -> {
            AppMethodBeat.i(71394);
            it.updateSizeAndPosition(parentWidth, cx, cy, width, height);
            AppMethodBeat.o(71394);
        });
        AppMethodBeat.o(69948);
        return this;
    }

    public ViewEffect updateAmbientLightRadius(final int parentWidth, final float radius, final float maxRadius) {
        AppMethodBeat.i(69959);
        ifAmbientLightEffectNotNUll(it -> {
            AppMethodBeat.i(71386);
            it.updateRoundRadius(parentWidth, radius, maxRadius);
            AppMethodBeat.o(71386);
        });
        AppMethodBeat.o(69959);
        return this;
    }

    /**
     * If the renderer has vibrancy enabled, the view's vibrancy layer is set up before the effect
     * is shown. A non-zero symmetric offset takes priority over the four side offsets: symmetric 0
     * with left 5 uses setVibrancyOffset, while symmetric 4 ignores the sides. If the view is
     * gone, the vibrancy step is skipped but the effect is still shown.
     */
    public ViewEffect showAmbientEffect(final int scene) {
        AppMethodBeat.i(69970);
        ifAmbientLightEffectNotNUll(ambientLight -> {
            AppMethodBeat.i(71368);
            ifViewNotNUll(t -> {
                AppMethodBeat.i(71379);
                if (ambientLight.isVibrancyEnabled()) {
                    VibrancyUtils.setVibrancyEffect(t, ambientLight.getVibrancyStyle(), VibrancyUtils.mapLightType(mAmbientLightDrawOrder), 1, ambientLight.getVibrancyStrength());
                    if (ambientLight.getSymmetricOffset() != 0) {
                        VibrancyUtils.setVibrancyEffectSymmetric(t, ambientLight.getSymmetricOffset(), VibrancyUtils.mapLightType(mAmbientLightDrawOrder));
                    } else if (ambientLight.getLeftOffset() != 0 || ambientLight.getTopOffset() != 0 || ambientLight.getRightOffset() != 0 || ambientLight.getBottomOffset() != 0) {
                        VibrancyUtils.setVibrancyOffset(t, ambientLight.getLeftOffset(), ambientLight.getTopOffset(), ambientLight.getRightOffset(), ambientLight.getBottomOffset(), VibrancyUtils.mapLightType(mAmbientLightDrawOrder));
                    }
                }
                AppMethodBeat.o(71379);
            });
            ambientLight.showAmbientEffect(scene);
            AppMethodBeat.o(71368);
        });
        AppMethodBeat.o(69970);
        return this;
    }

    public ViewEffect showBlendEffectGroup() {
        AppMethodBeat.i(70222);
        showEffects();
        AppMethodBeat.o(70222);
        return this;
    }

    /**
     * postInvalidate schedules a redraw through the view's event loop, so this can be called from
     * a non-UI thread; the trace section wraps only the posting, not the redraw.
     */
    public ViewEffect updateBlendEffectGroup() {
        AppMethodBeat.i(70246);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71006);
            TraceReflector.traceBegin("[LightEffect]updateBlendEffectGroup#postInvalidate");
            view.postInvalidate();
            TraceReflector.traceEnd();
            AppMethodBeat.o(71006);
        });
        AppMethodBeat.o(70246);
        return this;
    }

    /**
     * 设置环境光HDR比例
     *
     * @param lightType        光效类型
     * @param backgroundLuma   背景的绝对亮度
     * @param backgroundBright 背景的相对亮度
     */
    public ViewEffect setAmbientLightEffectHdrRadio(int lightType, float backgroundLuma, HdrCallback backgroundBright) {
        AppMethodBeat.i(70052);
        ifAmbientLightEffectNotNUll((ambientLightEffect) -> {
            AppMethodBeat.i(71272);
            ambientLightEffect.setHdrRatio(lightType, backgroundLuma, backgroundBright);
            AppMethodBeat.o(71272);
        });
        AppMethodBeat.o(70052);
        return this;
    }

    /**
     * 输入框位置相关信息
     *
     * @param leftTopPointFView 左上角位置
     * @param width             输入框宽度
     * @param height            输入框高度
     */
    public ViewEffect updateInputBoxCoordinates(PointF leftTopPointFView, float width, float height) {
        // A null corner point returns early with a warning before any renderer is touched.
        // Keyboard renderers take the box as input-box coordinates, and particle renderers take it
        // as particle coordinates.
        AppMethodBeat.i(70365);
        if (leftTopPointFView == null) {
            Logger17.warn("ViewEffect", "[updateInputBoxCoordinates] leftTopPointFView is null");
            AppMethodBeat.o(70365);
            return this;
        }
        Logger17.debug("ViewEffect", "[updateInputBoxCoordinates] leftTopPointFView="
                + leftTopPointFView.x + "," + leftTopPointFView.y
                + ",width=" + width + ",height=" + height);
        ifSurfaceLightNotNUll((surfaceLightEffect) -> {
            AppMethodBeat.i(70667);
            if (surfaceLightEffect instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) surfaceLightEffect).updateInputBoxCoordinates(leftTopPointFView, width, height);
            } else if (surfaceLightEffect instanceof ParticleSurfaceLightEffect) {
                ((ParticleSurfaceLightEffect) surfaceLightEffect).updateParticleCoordinates(leftTopPointFView, width, height);
            }
            AppMethodBeat.o(70667);
        });
        AppMethodBeat.o(70365);
        return this;
    }

    /**
     * 更新控件大小位置
     *
     * @param viewWidth  控件的实际宽度
     * @param viewHeight 控件的实际高度
     * @param offsetX    控件水平方向偏移
     * @param offsetY    控件垂直方向偏移
     */
    public ViewEffect updateMusicRhythmEffectPositionAndSize(int lightType, float viewWidth, float viewHeight, float offsetX, float offsetY) {
        AppMethodBeat.i(70291);
        ifMusicRhythmEffectNotNUll((musicRhythmCardAmbientEffect) -> {
            AppMethodBeat.i(70972);
            musicRhythmCardAmbientEffect.setEffectBounds(lightType,viewWidth,viewHeight,offsetX,offsetY);
            AppMethodBeat.o(70972);
        });
        AppMethodBeat.o(70291);
        return this;
    }

    public ViewEffect updateSmallDiffuseColors(int headColor, int tailColor, int xColor, int yColor, int zColor, int backColor) {
        AppMethodBeat.i(70129);
        ifDiffuseEffectNotNull((diffuseLightEffect) -> {
            AppMethodBeat.i(71191);
            diffuseLightEffect.updateSmallDiffuseColors(headColor, tailColor, xColor, yColor, zColor, backColor);
            AppMethodBeat.o(71191);
        });
        AppMethodBeat.o(70129);
        return this;
    }

    // region 描边去渐变蒙层Node
    public ViewEffect useBorderHLMeshNode() {
        AppMethodBeat.i(69435);
        Logger17.debug("ViewEffect", "useBorderHLMeshNode id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71895);
            borderHighlight.useMeshNode(1);
            AppMethodBeat.o(71895);
        });
        AppMethodBeat.o(69435);
        return this;
    }

    /**
     * 添加环境光效果
     */
    public ViewEffect addAmbientLight(boolean isClip) {
        // Needs ambient-light support; the clip flag goes to applyEffectClipped. The renderer gets
        // a label but no dispatcher and no position listener, so setFPS and window moves do not
        // reach it.
        AppMethodBeat.i(69915);
        Logger17.debug("ViewEffect", "addAmbientLight id:" + mTargetId);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71416);
            if (mAmbientEffectRef == null) {
                if (VibrancyUtils2.isAmbientLightSupported(view.getContext())) {
                    AmbientLightEffect effect = new AmbientLightEffect(view.getContext());
                    LightEffectUtils.applyEffectClipped(view, effect, mAmbientLightDrawOrder, isClip);
                    effect.setLabel(mTargetId + "#" + effect.getClass().getSimpleName());
                    mAmbientEffectRef = new WeakReference<>(effect);
                } else {
                    Logger17.debug("ViewEffect", "addAmbientLight: 当前环境不支持环境光 id:" + mTargetId);
                }
            }
            AppMethodBeat.o(71416);
        });
        AppMethodBeat.o(69915);
        return this;
    }

    /**
     * 开启或关闭描边光的Vibrancy效果
     *
     * @param enable true:开启 false:关闭
     */
    public ViewEffect enableBorderLightVibrancy(boolean enable, int vibrancyLayerOrder, int vibrancyLightShape) {
        // Forwards with material group -1 to the four-argument overload.
        AppMethodBeat.i(69792);
        enableBorderLightVibrancy(enable, vibrancyLayerOrder, vibrancyLightShape, -1);
        AppMethodBeat.o(69792);
        return this;
    }

    /**
     * 关闭环境光
     */
    public ViewEffect hideAmbientLightEffect(int aniTime, final AnimationEndCallback listener) {
        // When the hide animation ends, the caller's listener runs first (a null listener is
        // skipped), and then the view's vibrancy layer is cleared if the renderer had vibrancy
        // enabled.
        AppMethodBeat.i(69982);
        ifAmbientLightEffectNotNUll((effect) -> {
            AppMethodBeat.i(71337);
            effect.hideAmbientLightEffect(aniTime, () -> {
                AppMethodBeat.i(71346);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                if (effect.isVibrancyEnabled()) {
                    ifViewNotNUll((view) -> {
                        AppMethodBeat.i(71351);
                        VibrancyUtils.clearVibrancyEffect(view, VibrancyUtils.mapLightType(mAmbientLightDrawOrder), 1);
                        AppMethodBeat.o(71351);
                    });
                }
                AppMethodBeat.o(71346);
            });
            AppMethodBeat.o(71337);
        });
        AppMethodBeat.o(69982);
        return this;
    }

    // region 表面光
    public ViewEffect playSurfaceLight(int animationId) {
        AppMethodBeat.i(69394);
        ifSurfaceLightNotNUll((surfaceLight) -> {
            AppMethodBeat.i(71925);
            surfaceLight.play(animationId);
            AppMethodBeat.o(71925);
        });
        AppMethodBeat.o(69394);
        return this;
    }

    /**
     * 设置表面光蒙层
     */
    public ViewEffect setSurfaceLightMaskEnable(boolean enable, float maskStart, float maskEnd) {
        // The flag and the start and end values are forwarded to the renderer as a ratio range.
        AppMethodBeat.i(69368);
        ifSurfaceLightNotNUll((surfaceLight) -> {
            AppMethodBeat.i(71945);
            surfaceLight.setRatio(enable, maskStart, maskEnd);
            AppMethodBeat.o(71945);
        });
        AppMethodBeat.o(69368);
        return this;
    }

    /**
     * 设置表面光蒙层
     */
    public ViewEffect setSurfaceLightMaskEnable(boolean enable, float left, float top, float right, float bottom) {
        // Edges become a size plus an origin: left 10, top 20, right 110 and bottom 70 give 100 by
        // 50 at (10, 20). The renderer's current corner radius and border stroke are passed back
        // unchanged.
        AppMethodBeat.i(69372);
        ifSurfaceLightNotNUll((surfaceLight) -> {
            AppMethodBeat.i(71939);
            surfaceLight.setFixedBounds(enable, right - left, bottom - top, left, top, surfaceLight.cornerRadius, surfaceLight.borderStroke);
            AppMethodBeat.o(71939);
        });
        AppMethodBeat.o(69372);
        return this;
    }

    /**
     * 设置表面光蒙层
     */
    public ViewEffect setSurfaceLightMaskEnable(boolean enable, float left, float top, float right, float bottom,
                                                float radiusX, float radiusY) {
        // Same as the five-edge form, except that radiusX replaces the renderer's stored corner
        // radius.
        AppMethodBeat.i(69379);
        ifSurfaceLightNotNUll((surfaceLight) -> {
            AppMethodBeat.i(71934);
            surfaceLight.setFixedBounds(enable, right - left, bottom - top, left, top, radiusX, surfaceLight.borderStroke);
            AppMethodBeat.o(71934);
        });
        AppMethodBeat.o(69379);
        return this;
    }

    public ViewEffect playInnerGlow(int animationId) {
        AppMethodBeat.i(69255);
        ifInnerGrowNotNUll((innerGlowEffect) -> {
            AppMethodBeat.i(72109);
            innerGlowEffect.play(animationId);
            AppMethodBeat.o(72109);
        });
        AppMethodBeat.o(69255);
        return this;
    }

    /**
     * A trail-flow inner glow plays the same animation id, since it is drawn together with the
     * outer glow.
     */
    public ViewEffect playOuterGlow(int animationId) {
        AppMethodBeat.i(69313);
        ifOuterGrowNotNUll((outGrowEffect) -> {
            AppMethodBeat.i(72050);
            outGrowEffect.play(animationId);
            AppMethodBeat.o(72050);
        });
        ifInnerGrowNotNUll((effect) -> {
            AppMethodBeat.i(72049);
            if (effect instanceof TrailFlowInnerGlowEffect) {
                effect.play(animationId);
            }
            AppMethodBeat.o(72049);
        });
        AppMethodBeat.o(69313);
        return this;
    }

    /**
     * 播放全部光效
     */
    public ViewEffect playEffects(int animationId) {
        // Plays every main kind with the same id, including the edge light, in this order: outer,
        // inner, border, surface, edge.
        AppMethodBeat.i(69220);
        Logger17.debug("ViewEffect", "playEffects animationId:" + animationId + " id:" + mTargetId);
        playOuterGlow(animationId);
        playInnerGlow(animationId);
        playBorderHL(animationId);
        playSurfaceLight(animationId);
        playEdgeLight(animationId);
        AppMethodBeat.o(69220);
        return this;
    }

    /**
     * 添加面板光效（描边与表面光）
     *
     * @param radius     表面光圆角半径
     * @param isG2Style  是否使用G2样式
     */
    public ViewEffect addPanelEffects(float radius, boolean isG2Style, boolean reserved1, boolean reserved2,
                                      boolean reserved3, boolean reserved4) {
        AppMethodBeat.i(69055);
        addBorderHL().setBorderHLShapeType(2, false, false).setBorderHLG2Style(isG2Style);
        addSurfaceLight(1).setSurfaceLightG2Style(isG2Style).setSurfaceLightRadius(radius);
        AppMethodBeat.o(69055);
        return this;
    }

    /**
     * 添加描边
     */
    public ViewEffect addBorderHL() {
        // Uses the view's context, so nothing happens once the view is gone; see
        // addBorderHL(Context) for how the version is resolved.
        AppMethodBeat.i(69431);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71900);
            addBorderHL(view.getContext());
            AppMethodBeat.o(71900);
        });
        AppMethodBeat.o(69431);
        return this;
    }

    /**
     * 设置描边形状及配置
     *
     * @param shapeType      形状类型
     * @param edgeConfig     边缘配置
     * @param innerConfig    内卡片配置
     * @param gradientConfig 渐变配置
     */
    public ViewEffect setBorderHLShapeType(int shapeType, int edgeConfig, int innerConfig, int gradientConfig) {
        // Both versions receive the same four values, unlike the boolean overload, which fixes
        // edgeConfig for version 2.
        AppMethodBeat.i(69486);
        Logger17.debug("ViewEffect", "setBorderHLShapeType shapeType: " + shapeType + " edgeConfig:" + edgeConfig + " innerConfig:" + innerConfig + " gradientConfig:" + gradientConfig + " id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71823);
            borderHighlight.configureEffect(shapeType, edgeConfig, innerConfig, gradientConfig);
            AppMethodBeat.o(71823);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71815);
            innerStrokeEffect.applyStrokeConfig(shapeType, edgeConfig, innerConfig, gradientConfig);
            AppMethodBeat.o(71815);
        });
        AppMethodBeat.o(69486);
        return this;
    }

    /**
     * 设置描边圆角
     *
     * @param rx           x圆角大小
     * @param ry           y圆角大小
     */
    public ViewEffect setBorderHLRectRadius(float rx, float ry) {
        AppMethodBeat.i(69503);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71798);
            borderHighlight.setCornerRadii(rx, ry);
            AppMethodBeat.o(71798);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71792);
            innerStrokeEffect.setRadius(rx, ry);
            AppMethodBeat.o(71792);
        });
        AppMethodBeat.o(69503);
        return this;
    }

    public ViewEffect playBorderHL(int animationId) {
        AppMethodBeat.i(69526);
        Logger17.debug("ViewEffect", "playBorderHL animationId:" + animationId + " id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71776);
            borderHighlight.play(animationId);
            AppMethodBeat.o(71776);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71767);
            innerStrokeEffect.play(animationId);
            AppMethodBeat.o(71767);
        });
        AppMethodBeat.o(69526);
        return this;
    }

    /**
     * 设置描边 Size
     *
     * @param width        宽度
     * @param height       高度
     * @param translationX 水平偏移
     * @param translationY 垂直偏移
     */
    public ViewEffect setBorderHLSize(int width, int height, float translationX, float translationY) {
        // Version 1 applies the size and translation with refresh turned on; the five-argument
        // form lets the caller choose. Version 2 always invalidates its size.
        AppMethodBeat.i(69681);
        Logger17.debug("ViewEffect", "setBorderHLSize2 id:" + mTargetId + " width: " + width + " height:" + height + " translationX:" + translationX + " translationY:" + translationY);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71637);
            borderHighlight.applySizeAndTranslation(width, height, translationX, translationY, true);
            AppMethodBeat.o(71637);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71632);
            innerStrokeEffect.invalidateSize(width, height, translationX, translationY);
            AppMethodBeat.o(71632);
        });
        AppMethodBeat.o(69681);
        return this;
    }

    /**
     * 设置描边 Size
     *
     * @param width        宽度
     * @param height       高度
     * @param translationX 水平偏移
     * @param translationY 垂直偏移
     */
    public ViewEffect setBorderHLSize(int width, int height, float translationX, float translationY, boolean autoRefresh) {
        AppMethodBeat.i(69694);
        Logger17.debug("ViewEffect", "setBorderHLSize2 id:" + mTargetId + " width: " + width + " height:" + height + " translationX:" + translationX + " translationY:" + translationY);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71629);
            borderHighlight.applySizeAndTranslation(width, height, translationX, translationY, autoRefresh);
            AppMethodBeat.o(71629);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71622);
            innerStrokeEffect.invalidateSize(width, height, translationX, translationY);
            AppMethodBeat.o(71622);
        });
        AppMethodBeat.o(69694);
        return this;
    }

    /**
     * Version 1 invalidates its size and translation; version 2 gets the same invalidateSize call
     * that setBorderHLSize makes.
     */
    public ViewEffect invalidateBorderHL(int width, int height, float translationX, float translationY) {
        AppMethodBeat.i(69658);
        Logger17.debug("ViewEffect", "invalidateBorderHL3 id:" + mTargetId + " width: " + width + " height:" + height + " translationX:" + translationX + " translationY:" + translationY);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71651);
            borderHighlight.invalidateBorderSizeWithTranslation(width, height, translationX, translationY);
            AppMethodBeat.o(71651);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71648);
            innerStrokeEffect.invalidateSize(width, height, translationX, translationY);
            AppMethodBeat.o(71648);
        });
        AppMethodBeat.o(69658);
        return this;
    }

    /**
     * 标记Size更新
     *
     * @param width  宽度
     * @param height 高度
     */
    public ViewEffect invalidateBorderHL(int width, int height) {
        // Version 2 does not use the new size here; it only redraws its last frame.
        AppMethodBeat.i(69651);
        Logger17.debug("ViewEffect", "invalidateBorderHL2 id:" + mTargetId + " width: " + width + " height:" + height);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71652);
            borderHighlight.invalidateBorderSize(width, height);
            AppMethodBeat.o(71652);
        });
        ifInnerStrokeNotNUll(TrailInnerStrokeEffect::redrawLast);
        AppMethodBeat.o(69651);
        return this;
    }

    /**
     * When the device's vibrancy blend mode is 0, only the version-2 material group id is set and
     * an error is logged; nothing is enabled. Otherwise version 1 updates its highlight and
     * version 2 gets a blend mode worked out from the flags.
     */
    public ViewEffect enableBorderLightVibrancy(boolean vibrancyModeEnable, int vibrancyLayerOrder, int vibrancyLightShape, int vibrancyGGlayout) {
        AppMethodBeat.i(69801);
        if (DeviceFeatureInfo.getInstance().getVibrancyBlendMode() == 0) {
            ifViewNotNUll((view) -> {
                AppMethodBeat.i(71562);
                ifInnerStrokeNotNUll((innerStrokeEffect) -> {
                    AppMethodBeat.i(71566);
                    innerStrokeEffect.setMaterialGroupId(vibrancyGGlayout);
                    AppMethodBeat.o(71566);
                });
                AppMethodBeat.o(71562);
            });
            Logger17.error("ViewEffect", "enableBorderLightVibrancy not surpport vibrancy");
            AppMethodBeat.o(69801);
            return this;
        }
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71552);
            ifBorderHighlightNotNUll((borderHighlight) -> {
                AppMethodBeat.i(71559);
                borderHighlight.updateHighLight(view, vibrancyModeEnable, vibrancyLayerOrder, vibrancyLightShape);
                AppMethodBeat.o(71559);
            });
            AppMethodBeat.o(71552);
        });
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71539);
            ifInnerStrokeNotNUll((innerStrokeEffect)->{
                AppMethodBeat.i(71547);
                // Blend mode is 0 when vibrancy is off, 1 when it is on with shape 0, and 2 when
                // it is on with any other shape; for example, (true, order, 3, group) applies mode
                // 2.
                int blendMode;
                if (vibrancyModeEnable) {
                    blendMode = vibrancyLightShape == 0 ? 1 : 2;
                } else {
                    blendMode = 0;
                }
                innerStrokeEffect.applyVibrancyMode(view, vibrancyLayerOrder, blendMode, vibrancyGGlayout);
                AppMethodBeat.o(71547);
            });
            AppMethodBeat.o(71539);
        });
        AppMethodBeat.o(69801);
        return this;
    }

    /**
     * 设置渐变色
     *
     * @param rim             描边
     * @param top             上方渐变色
     * @param rightAndLeftTop 右下以及右上渐变色
     */
    public ViewEffect setBorderHLGradientColor(int rim, int top, int rightAndLeftTop) {
        // Version 1 only; version 2 colours are set through setBorderHLGradientColorV2.
        AppMethodBeat.i(69568);
        Logger17.debug("ViewEffect", "setBorderHLGradientColor2 id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71744);
            borderHighlight.setColors(rim, top, rightAndLeftTop);
            AppMethodBeat.o(71744);
        });
        AppMethodBeat.o(69568);
        return this;
    }

    /**
     * 设置渐变色
     *
     * @param isNightMode 是否夜间模式
     */
    public ViewEffect setBorderHLGradientColor(boolean isNightMode) {
        // Has the same effect on both versions as setBorderHLNightMode, with a different log line.
        AppMethodBeat.i(69577);
        Logger17.debug("ViewEffect", "setBorderHLGradientColor3 id:" + mTargetId + " isNightMode: " + isNightMode);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71738);
            borderHighlight.setDarkMode(isNightMode);
            AppMethodBeat.o(71738);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71729);
            innerStrokeEffect.setDarkMode(isNightMode);
            AppMethodBeat.o(71729);
        });
        AppMethodBeat.o(69577);
        return this;
    }

    public ViewEffect showBorderHLInnerAnim(boolean isShowInner) {
        AppMethodBeat.i(69720);
        Logger17.debug("ViewEffect", "showBorderHLInnerAnim isShowInner:" + isShowInner + " id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71608);
            borderHighlight.fadeIn(isShowInner);
            AppMethodBeat.o(71608);
        });
        AppMethodBeat.o(69720);
        return this;
    }

    /**
     * Version 2 gets the centre and size with a last argument of 0; the four-argument overload
     * passes cylindViewPx in that position.
     */
    public ViewEffect updateBorderHL(PointF center, PointF size) {
        AppMethodBeat.i(69850);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71471);
            ifBorderHighlightNotNUll((borderHighlight) -> {
                AppMethodBeat.i(71474);
                borderHighlight.drawEdgeHighlight(view, center, size);
                AppMethodBeat.o(71474);
            });
            AppMethodBeat.o(71471);
        });
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71463);
            ifInnerStrokeNotNUll((innerStrokeEffect)->{
                AppMethodBeat.i(71465);
                innerStrokeEffect.updateAmbientLight(view,center,size,0);
                AppMethodBeat.o(71465);
            });
            AppMethodBeat.o(71463);
        });
        AppMethodBeat.o(69850);
        return this;
    }

    public ViewEffect updateBorderHL(PointF center, PointF size, int cylindViewPx, int[] scrollYarr) {
        AppMethodBeat.i(69843);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71486);
            ifBorderHighlightNotNUll((borderHighlight) -> {
                AppMethodBeat.i(71490);
                borderHighlight.drawEdgeGradientHighlight(view, center, size, cylindViewPx, scrollYarr);
                AppMethodBeat.o(71490);
            });
            AppMethodBeat.o(71486);
        });
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71477);
            ifInnerStrokeNotNUll((innerStrokeEffect)->{
                AppMethodBeat.i(71482);
                innerStrokeEffect.updateAmbientLight(view,center,size,cylindViewPx);
                AppMethodBeat.o(71482);
            });
            AppMethodBeat.o(71477);
        });
        AppMethodBeat.o(69843);
        return this;
    }

    /**
     * 设置描边是否随传感器旋转
     */
    public ViewEffect setEnableRotateEdgeBySensor(boolean enableRotateEdge, boolean enableSensor) {
        // Version 2 only; the one-argument form passes false for the sensor flag.
        AppMethodBeat.i(69901);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71423);
            ifInnerStrokeNotNUll((innerStrokeEffect) -> {
                AppMethodBeat.i(71426);
                innerStrokeEffect.enableSensorRotate(view, enableRotateEdge, enableSensor);
                AppMethodBeat.o(71426);
            });
            AppMethodBeat.o(71423);
        });
        AppMethodBeat.o(69901);
        return this;
    }

    /**
     * Version 2 is told not to redraw its gradient globe; the three-argument form lets the caller
     * choose, and both redraw the last frame only when invalidateSize is set.
     */
    public ViewEffect updateBorderHLAnyShapePath(Path path, boolean invalidateSize) {
        AppMethodBeat.i(69756);
        Logger17.debug("ViewEffect", "updateBorderHLAnyShapePath isReDraw:" + invalidateSize + " id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71597);
            borderHighlight.updateAnyShapePath(path, invalidateSize);
            AppMethodBeat.o(71597);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71595);
            innerStrokeEffect.setPath(path);
            innerStrokeEffect.setRedrawGradGlobe(false);// 默认不重绘梯度球动画
            if (invalidateSize) {
                innerStrokeEffect.redrawLast();
            }
            AppMethodBeat.o(71595);
        });
        AppMethodBeat.o(69756);
        return this;
    }

    /**
     * 更新任意形状的描边
     *
     * @param path            绘制的path
     * @param invalidateSize  Size是否有变更
     * @param redrawGradGlobe 梯度球动画是否重绘位置
     */
    public ViewEffect updateBorderHLAnyShapePath(Path path, boolean invalidateSize, boolean redrawGradGlobe) {
        AppMethodBeat.i(69764);
        Logger17.debug("ViewEffect", "updateBorderHLAnyShapePath isReDraw:" + invalidateSize + " id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71590);
            borderHighlight.updateAnyShapePath(path, invalidateSize);
            AppMethodBeat.o(71590);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71587);
            innerStrokeEffect.setPath(path);
            innerStrokeEffect.setRedrawGradGlobe(redrawGradGlobe);
            if (invalidateSize) {
                innerStrokeEffect.redrawLast();
            }
            AppMethodBeat.o(71587);
        });
        AppMethodBeat.o(69764);
        return this;
    }

    /**
     * 更新环境光椭圆大小与位置
     */
    public ViewEffect updateAmbientLightSizeAndPosition(int ovalLightShape, float ovalWidth, float ovalHeight,
                                                        float centerX, float centerY, float angle) {
        AppMethodBeat.i(69955);
        ifAmbientLightEffectNotNUll((ambientLightEffect) -> {
            AppMethodBeat.i(71389);
            ambientLightEffect.updateOvalSizeAndPosition(ovalLightShape, ovalWidth, ovalHeight, centerX, centerY, angle);
            AppMethodBeat.o(71389);
        });
        AppMethodBeat.o(69955);
        return this;
    }

    /**
     * Needs general vibrancy support, unlike the two-argument form, which checks ambient-light
     * vibrancy support.
     */
    public ViewEffect enableAmbientLightVibrancy(boolean vibrancyModeEnable, int vibrancyLayerOrder, int ovalLightShape) {
        AppMethodBeat.i(69993);
        if (VibrancyUtils2.isVibrancySupported()) {
            ifAmbientLightEffectNotNUll((ambientLightEffect) -> {
                AppMethodBeat.i(71327);
                ambientLightEffect.setVibrancyEnabled(vibrancyModeEnable, vibrancyLayerOrder);
                ambientLightEffect.setCenterX(ovalLightShape);
                AppMethodBeat.o(71327);
            });
        }
        AppMethodBeat.o(69993);
        return this;
    }

    /**
     * 设置环境光偏移与尺寸
     *
     * @param effectType    特效类型
     * @param effectOffsetX 水平偏移
     * @param effectOffsetY 垂直偏移
     * @param effectWidth   特效水平宽度
     * @param effectHeight  特效垂直高度
     */
    public ViewEffect setAmbientLightOffset(int effectType, int effectOffsetX, int effectOffsetY,
                                            int effectWidth, int effectHeight) {
        AppMethodBeat.i(70005);
        ifAmbientLightEffectNotNUll((ambientLightEffect) -> {
            AppMethodBeat.i(71321);
            ambientLightEffect.setOffsetX(effectOffsetX);
            ambientLightEffect.setOffsetY(effectOffsetY);
            ambientLightEffect.setEffectWidth(effectWidth);
            ambientLightEffect.setEffectHeight(effectHeight);
            AppMethodBeat.o(71321);
        });
        AppMethodBeat.o(70005);
        return this;
    }
}
