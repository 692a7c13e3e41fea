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

/**
 * Fluent wrapper that attaches light effects to one view. The view, the effects and the dispatcher
 * are all held only through weak references. Each add method fills its slot at most once and
 * returns this.
 */
public class ViewEffect {
    public static final String TRACE_NAME_BLEND_UPDATE = "[LightEffect]updateBlendEffectGroup#postInvalidate";

    public static final String TAG = "ViewEffect";
    public static final int ANIMATION_FPS = 60;

    public static int sTargetIdIndex = 0;
    public WeakReference<View> mViewRef;
    public WeakReference<AnimationDispatcher> mDispatcherRef = null;

    public int mFps = 0;

    /**
     * Draw orders are passed to LightEffectUtils. Border highlight and inner grow share order 2,
     * while the three ambient kinds share order 1.
     */
    public int mSurfaceLightDrawOrder = 0;
    public int mInnerGrowDrawOrder = 2;
    public int mOuterGrowDrawOrder = 3;
    public int mBorderHighLightDrawOrder = 2;

    public int mAmbientLightDrawOrder = 1;

    public int mDiffuseLightDrawOrder = 1;
    public int mImageAmbientLightDrawOrder = 1;

    public WeakReference<BaseSurfaceLightEffect> mSurfaceLightEffectRef;
    public WeakReference<BaseInnerLightEffect> mInnerLightEffectRef;
    public WeakReference<BaseOuterGrowEffect> mOuterLightEffectRef;
    public WeakReference<TrailInnerStrokeEffect> mTrailInnerStrokeRef;
    public WeakReference<AmbientLightEffect> mAmbientEffectRef;
    public WeakReference<ImageAmbientLightEffect> mImageAmbientLightEffectRef;
    public WeakReference<MusicRhythmCardAmbientEffect> mMusicRhythmEffectRef;
    public WeakReference<DiffuseLightEffect> mDiffuseEffectRef;
    public WeakReference<BorderHighLightEffect> mBorderHighLightEffectRef;

    public WeakReference<BaseEdgeLightEffect> mEdgeLightEffectRef;

    public WeakReference<RenderNode.PositionUpdateListener> mPositionUpdateListenerRef = null;

    public final int[] mLocation = new int[2];
    public boolean mIsNightMode;
    public String mTargetId = null;

    /**
     * Border highlight generations. Version two can be lowered to one in addBorderHL.
     */
    public static final int BORDER_HL_VERSION_ONE = 1;     // 一代边框光效
    public static final int BORDER_HL_VERSION_TWO = 2;     // 二代边框光效
    public int mBorderHLVersion = BORDER_HL_VERSION_ONE;

    /**
     * Add a position update listener if you want to receive an update after the position updated. Note
     * that this listener will be fired during each drawing, it's better to remove it when it's not needed.
     *
     * <strong>Never hold a strong reference to the RenderNode inside the listener, which will
     * cause memory leaks.</strong>
     */
    private ViewEffect addPositionUpdateListener() {
        ifViewNotNUll(view -> {
            if (mPositionUpdateListenerRef == null) {
                // The listener is created only once per ViewEffect. This side holds it only
                // weakly. The anonymous class captures both the view and this ViewEffect.
                mPositionUpdateListenerRef = new WeakReference<>(new RenderNode.PositionUpdateListener() {
                    @Override
                    public void positionChanged(long frameNumber, int left, int top, int right, int bottom) {
                        // mLocation is one shared two-slot buffer that is overwritten on every
                        // callback. All three effects receive the same window coordinates from a
                        // single lookup.
                        view.getLocationInWindow(mLocation);
                        ifOuterGrowNotNUll(effect -> effect.updateMeshPosition(mLocation[0], mLocation[1]));
                        ifSurfaceLightNotNUll(effect -> effect.updateMeshPosition(mLocation[0], mLocation[1]));
                        ifEdgeLightEffectNotNUll(effect -> effect.updateMeshPosition(mLocation[0], mLocation[1]));

                    }

                    @Override
                    public void positionLost(long frameNumber) {

                    }
                });
                // The private "mRenderNode" field is read by reflection. If it comes back null,
                // the listener is never registered, yet mPositionUpdateListenerRef is already set,
                // so later calls will not try again.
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

    public static ViewEffect builder(View view) {
        // view must be non-null, because view.getContext() is dereferenced before anything else
        // happens.
        HdrUtils.checkHdrSupport(view.getContext());
        final ViewEffect viewEffect = new ViewEffect();
        viewEffect.mViewRef = new WeakReference<>(view);
        // The static counter is incremented without synchronization and is never reset. For
        // example, the first and second Button views get "[LightEffect]Button0" and
        // "[LightEffect]Button1".
        viewEffect.mTargetId = "[LightEffect]" + view.getClass().getSimpleName() + (sTargetIdIndex++);
        Logger17.debug(TAG, "builder id:" + viewEffect.mTargetId + ", support=" + DeviceFeatureInfo.getInstance().isSystemEffectSupported());
        // Every instance starts at ANIMATION_FPS. Some add methods lower this to 30.
        viewEffect.setFPS(ANIMATION_FPS);
        return viewEffect;
    }

    private void ifViewNotNUll(Consumer<View> consumer) {
        // Each if...NotNUll guard silently skips the consumer when the weak ref was never set, its
        // referent is gone, or system effects are unsupported on the device.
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
        ifViewNotNUll(view -> {
            AnimationDispatcher dispatcher = null;
            // The dispatcher is created once, using whatever mFps is at that moment. Later calls
            // reuse it and only call renderer.setFps, so its own frame rate stays as first set.
            if (mDispatcherRef == null) {
                dispatcher = renderer.createAnimationDispatcher();
                dispatcher.setFrameRate(mFps);
                mDispatcherRef = new WeakReference<>(dispatcher);
            } else {
                // If the weak referent has been collected, nothing is attached. Because
                // mDispatcherRef is already non-null, no new dispatcher is created, but
                // renderer.setFps still runs.
                dispatcher = mDispatcherRef.get();
            }
            if (dispatcher != null) {
                renderer.attachAnimationDispatcher(dispatcher);
            }
            renderer.setFps(mFps);

        });
        return this;
    }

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

    public ViewEffect addIconEffects() {
        Logger17.debug(TAG, "addIconEffects id:" + mTargetId);
        // Type 6 selects the icon surface light, the only effect this method adds.
        addSurfaceLight(6);
        return this;
    }

    @Deprecated
    public ViewEffect addButtonEffects(float viewRadius, boolean isG2Style) {
        Logger17.debug(TAG, "addButtonEffects radius:" + viewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        addBorderHL()
                .setBorderHLShapeType(2, false, false)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(viewRadius);
        addSurfaceLight(0)
                .setSurfaceLightG2Style(isG2Style)
                .setSurfaceLightRadius(viewRadius);
        addOuterGlow(0)
                .setOuterGlowG2Style(isG2Style)
                .setOuterGlowRadius(viewRadius);
        return this;
    }

    @Deprecated
    public ViewEffect addBlendEffectGroup(boolean isPanel) {
        return addImportantCardBlendEffectGroup(isPanel);
    }

    public ViewEffect addEdgeLight(final int viewType) {
        Logger17.debug(TAG, "addEdgeLight viewType:" + viewType + " id:" + mTargetId);
        if (!SystemEffectUtils.isBorderEnabled()) {
            return this;
        }

        ifViewNotNUll(view -> {
            if (mEdgeLightEffectRef == null) {
                BaseEdgeLightEffect effect = null;
                // Only viewType 25 produces an edge effect. Any other value leaves
                // mEdgeLightEffectRef null, so a later call with 25 can still create one.
                if (viewType == 25) {
                    AmbientEdgeHLEffect edgeEffect = new AmbientEdgeHLEffect(view.getContext());
                    LightEffectUtils.applyEffect(view, edgeEffect, mBorderHighLightDrawOrder);
                    effect = edgeEffect;
                    // This runs before setAnimationDispatcher, so a dispatcher first created here
                    // gets 30 fps instead of the builder's 60. An existing dispatcher keeps its
                    // earlier rate.
                    setFPS(30);
                }
                if (effect != null) {
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    mEdgeLightEffectRef = new WeakReference<>(effect);
                    // The dispatcher is attached before the position listener. The listener
                    // updates only effects whose refs are already set.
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
        final int systemSpaceVersion = DeviceFeatureInfo.getInstance().getSpaceVersion();
        if (DeviceFeatureInfo.getInstance().isBorderLightOff()) {
            Logger17.warn(TAG, "addBorderHL not support");
            return this;
        }
        boolean forceV1 = false;
        // A version-two request is lowered to version one when the device reports border light
        // version 1 or a space version below 3. forceV1 records this so the version-one effect can
        // be told it was forced.
        if (mBorderHLVersion == BORDER_HL_VERSION_TWO && (DeviceFeatureInfo.getInstance().getBorderLightVersion() == 1 || systemSpaceVersion < 3)) {
            Logger17.warn(TAG, "force set border light version to 1 !");
            mBorderHLVersion = BORDER_HL_VERSION_ONE;
            forceV1 = true; // 强制回退到一代光效
        }
        // The version may be changed again here. A result other than 1 or 2 creates no border
        // effect at all.
        mBorderHLVersion = SystemEffectUtils.getBorderVersion(mBorderHLVersion);
        Logger17.debug(TAG, "addBorderHL id:" + mTargetId + ", Version:" + mBorderHLVersion + "; systemSpaceVersion = " + systemSpaceVersion);
        if (BORDER_HL_VERSION_ONE == mBorderHLVersion) {     // 一代光效
            final boolean isForceToV1 = forceV1;
            ifViewNotNUll(view -> {
                // The border switch is read again inside the view callback, so a change in between
                // still stops creation.
                if (mBorderHighLightEffectRef == null && SystemEffectUtils.isBorderEnabled()) {
                    BorderHighLightEffect effect = new BorderHighLightEffect(context);
                    LightEffectUtils.applyEffect(view, effect, mBorderHighLightDrawOrder);
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    mBorderHighLightEffectRef = new WeakReference<>(effect);
                    setAnimationDispatcher(effect);
                    // The forced flag is applied after the effect is attached and given its
                    // dispatcher.
                    effect.setForceVersionOne(isForceToV1);
                }
            });
        } else if (BORDER_HL_VERSION_TWO == mBorderHLVersion) { // 二代光效
            ifViewNotNUll(view -> {
                if (mTrailInnerStrokeRef == null) {
                    TrailInnerStrokeEffect effect = new TrailInnerStrokeEffect(context);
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

    public ViewEffect addCircleAmbientEffect(int color, float centerX, float centerY, float radius) {
        // This does nothing unless an ambient light effect was created earlier and is still
        // reachable.
        ifAmbientLightEffectNotNUll(effect -> effect.addCircleEffect(color, centerX, centerY, radius));
        return this;
    }

    /**
     * Unlike the other guards, this one logs both a collected effect and unsupported system
     * effects.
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

    public ViewEffect addImageAmbientLightEffect() {
        ifViewNotNUll(view -> {
            // If realtime blur is disabled, the slot stays null, so a later call can still create
            // the effect once blur is available.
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

    public ViewEffect addDiffuseLight(boolean isLiquidGlassStyle) {
        Logger17.debug(TAG, "addDiffuseLight id: " + mTargetId);
        ifViewNotNUll(view -> {
            if (mDiffuseEffectRef == null) {
                // If blur is unsupported, nothing is stored, and later addBigDiffuseEffect calls
                // do nothing.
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

    public ViewEffect addGeneratingCtrlEffect(Bitmap iconBitmap) {
        Logger17.debug(TAG, "addSpritesEffect iconBitmap:" + iconBitmap + " id:" + mTargetId);
        addSurfaceLight(22);
        // This cast requires the surface light slot to hold a GeneratingCtrlEffect.
        // addSurfaceLight(22) is expected to have created it, but only if the slot was still
        // empty.
        ifSurfaceLightNotNUll(effect -> ((GeneratingCtrlEffect)effect).initWithBitmap(iconBitmap));
        setFPS(30);
        return this;
    }


    public ViewEffect addCustomKeyboardLight(boolean isFloating, boolean isNeedScanParticle, boolean isNeedInputBoxParticle) {
        Logger17.debug(TAG, "addCustomKeyboard: " + isFloating + ", isNeedScanParticle:" + isNeedScanParticle + ", isNeedInputBoxParticle:" + isNeedInputBoxParticle);
        ifViewNotNUll(view -> {
            // This shares the surface light slot with addSurfaceLight. If any surface effect
            // already exists, this call does nothing.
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

    public ViewEffect addFloatingKeyboardLight(float radius, boolean isLiquidGlassStyle) {
        addSurfaceLight(12)
                .setSurfaceLightRadius(radius).setSurfaceLightG2Style(isLiquidGlassStyle);
        return this;
    }

    public ViewEffect addBigDiffuseEffect(int width, int height, int mainColor, Bundle bundle) {
        // This does nothing unless addDiffuseLight has already created the diffuse effect.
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
}
