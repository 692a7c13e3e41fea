package com.vivo.systemlighteffect.sdk;
import android.os.Bundle;
import android.view.View;
import com.baidu.AlphaEnterAnim;
import com.baidu.EffectAttacher;
import com.baidu.EffectLog;
import com.baidu.LightEffectSupport;
import com.baidu.LoadingDiffusion;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseOuterGrowEffect;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeFullFlowOuterGrowEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeFullFlowOuterGrowNoVibrancyEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeGradientEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeTrailFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.ArcOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.ExpandedImageFullFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowGradientEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowVibrancyEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullRandomFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.TrailFlowOuterGrowEffect;
import com.vivo.systemlighteffect.image.GeneratingCtrlEffect;
import com.vivo.systemlighteffect.image.SpriteFrameEffect;
import com.vivo.systemlighteffect.panellight.ArcScanLightEffect;
import com.vivo.systemlighteffect.panellight.BubbleSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.ButtonSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.CardSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.GlobalSurfaceMaskLightEffect;
import com.vivo.systemlighteffect.panellight.InnerBubbleSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.KeyboardSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.LoadingLightEffect;
import com.vivo.systemlighteffect.panellight.MoonButtonSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.PanelSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.ParticleSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.SimpleIconSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.TextSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.WavesBoundScanLightEffect;
import com.vivo.systemlighteffect.panellight.WavesNoBoundScanLightEffect;

import java.lang.ref.WeakReference;

/**
 * Builder that hangs light effects on one target view. It has two independent slots, an outer glow
 * and a surface light, and each slot holds at most one effect. Every public method returns this so
 * calls can be chained.
 */
public class ViewEffect {
    public String mTargetId;
    /**
     * Only weak references are kept, so this object does not keep an attached effect alive by
     * itself.
     */
    public WeakReference<BaseOuterGrowEffect> mOuterLightEffectRef;
    public WeakReference<BaseSurfaceLightEffect> mSurfaceLightEffectRef;
    /**
     * Both draw orders are read when an effect is created. Set them before the matching add call,
     * because changing them afterwards does not move an effect that is already attached.
     */
    public int mOuterGrowDrawOrder;
    public int mSurfaceLightDrawOrder;

    public ViewEffect addOuterGlow(final int viewType) {
        AppMethodBeat.i(69268);
        EffectLog.log("ViewEffect", "addOuterGlow viewType:" + viewType + " id:" + mTargetId);
        // When outer glow is disabled, the call returns before touching the view, and the slot
        // stays empty.
        if (!LightEffectSupport.isOuterGlowEnabled()) {
            AppMethodBeat.o(69268);
            return this;
        }
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72105);
            // The slot is filled once. A second call with any viewType is ignored while the
            // reference is non-null, even if it asks for a different type.
            if (mOuterLightEffectRef == null) {
                BaseOuterGrowEffect outerLightEffect = null;
                // Outer glow codes are their own numbering and do not match the surface light
                // codes. For example, 2 here is a trail flow glow, but 2 in addSurfaceLight is a
                // card. Codes that are not listed leave outerLightEffect null.
                switch (viewType) {
                    case 2:
                        outerLightEffect = new TrailFlowOuterGrowEffect(view.getContext());
                        EffectAttacher.attach(view, (TrailFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 3:
                        outerLightEffect = new FullFlowOuterGrowEffect(view.getContext());
                        EffectAttacher.attach(view, (FullFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 5:
                        outerLightEffect = new FullRandomFlowOuterGrowEffect(view.getContext());
                        EffectAttacher.attach(view, (FullRandomFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 6:
                        outerLightEffect = new FullFlowOuterGrowGradientEffect(view.getContext());
                        EffectAttacher.attach(view, (FullFlowOuterGrowGradientEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 25:
                        outerLightEffect = new ArcOuterGrowEffect(view.getContext());
                        ArcOuterGrowEffect arcOuterGrow = (ArcOuterGrowEffect) outerLightEffect;
                        EffectAttacher.attach(view, arcOuterGrow, mOuterGrowDrawOrder, false);
                        break;
                    case 14:
                        outerLightEffect = new FullFlowOuterGrowVibrancyEffect(view.getContext());
                        EffectAttacher.attach(view, (FullFlowOuterGrowVibrancyEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 10:
                        outerLightEffect = new BlendShapeFullFlowOuterGrowEffect(view.getContext());
                        EffectAttacher.attach(view, (BlendShapeFullFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 19:
                        outerLightEffect = new BlendShapeFullFlowOuterGrowNoVibrancyEffect(view.getContext());
                        EffectAttacher.attach(view, (BlendShapeFullFlowOuterGrowNoVibrancyEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 11:
                        outerLightEffect = new BlendShapeTrailFlowOuterGrowEffect(view.getContext());
                        EffectAttacher.attach(view, (BlendShapeTrailFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    case 21:
                        outerLightEffect = new ExpandedImageFullFlowOuterGrowEffect(view.getContext());
                        EffectAttacher.attach(view, (ExpandedImageFullFlowOuterGrowEffect) outerLightEffect, mOuterGrowDrawOrder, false);
                        break;
                    default:
                        break;
                }
                // An unknown viewType leaves the reference null, so a later call with a valid code
                // can still fill the slot.
                if (outerLightEffect != null) {
                    // The name is the target id and the effect class joined by '#', for example
                    // "card1#TrailFlowOuterGrowEffect". A null mTargetId gives
                    // "null#TrailFlowOuterGrowEffect".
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
        // A null argument leaves this method a no-op that returns this.
        if (alphaEnterAnim != null) {
            alphaEnterAnim.apply();
            throw null;
        }
        AppMethodBeat.o(69211);
        return this;
    }

    public ViewEffect addOvalAmbientEffect(int surfaceResId, float centerX, float centerY, float ovalH, float ovalV, float radius) {
        AppMethodBeat.i(69927);
        // The oval is forwarded only through the ambient-effect helper. The method returns this
        // either way.
        ifAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71403);
            effect.addOval(surfaceResId, centerX, centerY, ovalH, ovalV, radius);
            AppMethodBeat.o(71403);
        });
        AppMethodBeat.o(69927);
        return this;
    }

    public ViewEffect addRoundSquareAmbientEffect(int surfaceResId, float left, float top, float right, float bottom) {
        AppMethodBeat.i(69941);
        // Same forwarding as the oval variant, with a rounded square given by its four edges.
        ifAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71397);
            effect.addRoundSquare(surfaceResId, left, top, right, bottom);
            AppMethodBeat.o(71397);
        });
        AppMethodBeat.o(69941);
        return this;
    }

    public ViewEffect addRoundRectAmbientEffect(int surfaceResId, float left, float top, float right, float bottom,
                                                float lTopR, float rTopR, float rBottomR, float lBottomR) {
        AppMethodBeat.i(69936);
        // The four trailing radii go clockwise from the top-left corner: top-left, top-right,
        // bottom-right, bottom-left.
        ifAmbientLightEffectNotNUll(effect -> {
            AppMethodBeat.i(71400);
            effect.addRoundRect(surfaceResId, left, top, right, bottom, lTopR, rTopR, rBottomR, lBottomR);
            AppMethodBeat.o(71400);
        });
        AppMethodBeat.o(69936);
        return this;
    }

    public ViewEffect addSmallDiffuseEffect(int surfaceResId, int directType, int touchType, Bundle args) {
        AppMethodBeat.i(70063);
        // The surface resource, direction, touch type and extra args are passed unchanged to the
        // diffuse effect's addSmall.
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71262);
            effect.addSmall(surfaceResId, directType, touchType, args);
            AppMethodBeat.o(71262);
        });
        AppMethodBeat.o(70063);
        return this;
    }

    public ViewEffect addTextEffects() {
        AppMethodBeat.i(69126);
        EffectLog.log("ViewEffect", "addTextEffects id:" + mTargetId);
        // Code 23 is the text surface light, which also switches the view to a hardware layer.
        addSurfaceLight(23);
        AppMethodBeat.o(69126);
        return this;
    }

    public ViewEffect addPanelEffects(float radius, boolean enable) {
        AppMethodBeat.i(69051);
        EffectLog.log("ViewEffect", "addPanelEffects radius:" + radius + " isG2Style:" + enable + " id:" + mTargetId);
        // addSurfaceLight returns this even when it creates nothing, so the style and radius
        // setters always run on this ViewEffect. This includes the case where the slot already
        // holds another type.
        addSurfaceLight(1)
                .setSurfaceLightG2Style(enable)
                .setSurfaceLightRadius(radius);
        AppMethodBeat.o(69051);
        return this;
    }

    public ViewEffect applyLoadingDiffusionConfig(final LoadingDiffusion.Config config) {
        AppMethodBeat.i(69323);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71992);
            // The config only takes effect when the surface light is a LoadingLightEffect (code
            // 17). Any other surface light ignores it.
            if (effect instanceof LoadingLightEffect) {
                LoadingLightEffect loadingLightEffect = (LoadingLightEffect) effect;
                loadingLightEffect.startDiffusion(config);
            }
            AppMethodBeat.o(71992);
        });
        AppMethodBeat.o(69323);
        return this;
    }

    public ViewEffect addSurfaceLight(final int viewType) {
        AppMethodBeat.i(69320);
        EffectLog.log("ViewEffect", "addSurfaceLight viewType:" + viewType + " id:" + mTargetId);
        // When surface light is disabled, the call returns before the view is touched and nothing
        // is logged beyond the request.
        if (!LightEffectSupport.isSurfaceLightEnabled()) {
            AppMethodBeat.o(69320);
            return this;
        }
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72047);
            // As with the outer glow, only the first effect created for this slot is kept. Later
            // calls are ignored whatever their type.
            if (mSurfaceLightEffectRef == null) {
                BaseSurfaceLightEffect surfaceLightEffect = null;
                // Several codes share one class: 2 and 3 give a card, 1, 5 and 7 give a panel, 10
                // and 11 give a blend shape gradient. Keyboard codes 4, 12, 13, 26 and 29 differ
                // only in the constructor flags.
                switch (viewType) {
                    case 0:
                        surfaceLightEffect = new ButtonSurfaceLightEffect(view.getContext());
                        ButtonSurfaceLightEffect buttonSurfaceLightEffect = (ButtonSurfaceLightEffect) surfaceLightEffect;
                        EffectAttacher.attach(view, buttonSurfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 2:
                    case 3:
                        surfaceLightEffect = new CardSurfaceLightEffect(view.getContext());
                        CardSurfaceLightEffect cardSurfaceLightEffect = (CardSurfaceLightEffect) surfaceLightEffect;
                        EffectAttacher.attach(view, cardSurfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 1:
                    case 5:
                    case 7:
                        surfaceLightEffect = new PanelSurfaceLightEffect(view.getContext());
                        PanelSurfaceLightEffect panelSurfaceLightEffect = (PanelSurfaceLightEffect) surfaceLightEffect;
                        EffectAttacher.attach(view, panelSurfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 17:
                        surfaceLightEffect = new LoadingLightEffect(view.getContext());
                        EffectAttacher.attach(view, (LoadingLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 18:
                        surfaceLightEffect = new GlobalSurfaceMaskLightEffect(view.getContext());
                        EffectAttacher.attach(view, (GlobalSurfaceMaskLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 8:
                        surfaceLightEffect = new ArcScanLightEffect(view.getContext());
                        EffectAttacher.attach(view, (ArcScanLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 28:
                        surfaceLightEffect = new WavesBoundScanLightEffect(view.getContext());
                        EffectAttacher.attach(view, (WavesBoundScanLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 12:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), false, false, false);
                        EffectAttacher.attach(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 13:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), true, false, true);
                        EffectAttacher.attach(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 6:
                        // The icon and text effects (codes 6 and 23) put the view on a hardware
                        // layer before attaching. They use the fixed draw order 2 rather than
                        // mSurfaceLightDrawOrder, and they cap the frame rate at 30.
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        surfaceLightEffect = new SimpleIconSurfaceLightEffect(view.getContext());
                        EffectAttacher.attach(view, (SimpleIconSurfaceLightEffect) surfaceLightEffect, 2);
                        setFPS(30);
                        break;
                    case 20:
                        // When bubbles are unsupported, the switch breaks with surfaceLightEffect
                        // still null. Nothing is attached and the slot stays open for another
                        // type.
                        if (!LightEffectSupport.isBubbleEffectSupported(view.getContext())) {
                            break;
                        }
                        BubbleSurfaceLightEffect bubbleSurfaceLightEffect = new BubbleSurfaceLightEffect(view.getContext());
                        EffectAttacher.attach(view, bubbleSurfaceLightEffect, mSurfaceLightDrawOrder);
                        surfaceLightEffect = bubbleSurfaceLightEffect;
                        setFPS(30);
                        break;
                    case 16:
                        surfaceLightEffect = new SpriteFrameEffect(view.getContext());
                        EffectAttacher.attach(view, (SpriteFrameEffect) surfaceLightEffect, mSurfaceLightDrawOrder, false);
                        break;
                    case 10:
                    case 11:
                        surfaceLightEffect = new BlendShapeGradientEffect(view.getContext());
                        EffectAttacher.attach(view, (BlendShapeGradientEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 26:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), true, false, false);
                        EffectAttacher.attach(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 4:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), true, true, true);
                        EffectAttacher.attach(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 22:
                        surfaceLightEffect = new GeneratingCtrlEffect(view.getContext());
                        EffectAttacher.attach(view, (GeneratingCtrlEffect) surfaceLightEffect, mSurfaceLightDrawOrder, false);
                        break;
                    case 23:
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        surfaceLightEffect = new TextSurfaceLightEffect(view.getContext());
                        EffectAttacher.attach(view, (TextSurfaceLightEffect) surfaceLightEffect, 2);
                        setFPS(30);
                        break;
                    case 27:
                        surfaceLightEffect = new ParticleSurfaceLightEffect(view.getContext());
                        EffectAttacher.attach(view, (ParticleSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 24:
                        // 始终支持
                        surfaceLightEffect = new InnerBubbleSurfaceLightEffect(view.getContext());
                        EffectAttacher.attach(view, (InnerBubbleSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        setFPS(30);
                        break;
                    case 25:
                        surfaceLightEffect = new MoonButtonSurfaceLightEffect(view.getContext());
                        EffectAttacher.attach(view, (MoonButtonSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        setFPS(30);
                        break;
                    case 9:
                        surfaceLightEffect = new WavesNoBoundScanLightEffect(view.getContext());
                        EffectAttacher.attach(view, (WavesNoBoundScanLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    case 29:
                        surfaceLightEffect = new KeyboardSurfaceLightEffect(view.getContext(), false, false, true);
                        EffectAttacher.attach(view, (KeyboardSurfaceLightEffect) surfaceLightEffect, mSurfaceLightDrawOrder);
                        break;
                    default:
                        break;
                }
                // Naming, the weak reference, the dispatcher and the position listener are set up
                // only when an effect was actually created and attached.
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

    public ViewEffect addSpriteFrameEffect(final int resId, final int cfgId) {
        AppMethodBeat.i(70419);
        EffectLog.log("ViewEffect", "addSpritesEffect resId:" + resId + " cfgId:" + cfgId + " id:" + mTargetId);
        addSurfaceLight(16);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(70608);
            // The cast assumes the surface slot holds a SpriteFrameEffect. If an earlier call
            // already filled the slot with another type, addSurfaceLight(16) adds nothing and this
            // cast throws ClassCastException.
            SpriteFrameEffect spriteFrameEffect = (SpriteFrameEffect) effect;
            spriteFrameEffect.loadSprite(resId, cfgId);
            AppMethodBeat.o(70608);
        });
        // The frame rate is set to 30 even when no sprite effect exists.
        setFPS(30);
        AppMethodBeat.o(70419);
        return this;
    }

    public ViewEffect changeMusicMeshLightGroup(int groupId, int lightGroup) {
        AppMethodBeat.i(70336);
        // The group ids are passed unchanged to the music rhythm effect. The method returns this
        // whether or not that effect exists.
        ifMusicRhythmEffectNotNUll(effect -> {
            AppMethodBeat.i(70686);
            effect.setLightGroup(groupId, lightGroup);
            AppMethodBeat.o(70686);
        });
        AppMethodBeat.o(70336);
        return this;
    }

    public ViewEffect changeToRestoreState() {
        AppMethodBeat.i(70389);
        ifOuterGrowNotNUll(effect -> {
            AppMethodBeat.i(70631);
            // Only the random flow outer glow (outer code 5) has states. Other outer glow types
            // ignore this call, as do the two state methods below.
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
}
