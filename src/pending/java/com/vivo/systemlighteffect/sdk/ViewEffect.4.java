package com.vivo.systemlighteffect.sdk;
import com.baidu.EffectViewHelper;
import com.baidu.FrameRenderer;
import com.baidu.LightEffectLog;
import com.baidu.VibrancySupport;
import com.baidu.VibrancyUtils;
import com.baidu.ViewDebugUtils;
import com.vivo.systemlighteffect.base.BaseEdgeLightEffect;
import com.vivo.systemlighteffect.base.BaseInnerLightEffect;
import com.vivo.systemlighteffect.base.BaseOuterGrowEffect;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;
import com.vivo.systemlighteffect.edgelight.TrailFlowInnerGlowEffect;
import com.vivo.systemlighteffect.meshgradient.BorderHighLightEffect;
import com.vivo.systemlighteffect.meshgradient.v2.TrailInnerStrokeEffect;
import com.vivo.systemlighteffect.panellight.KeyboardSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.ParticleSurfaceLightEffect;

import java.lang.ref.WeakReference;

/**
 * Holds the light effects attached to one target view, named by mTargetId. It keeps them through
 * weak references, so this object does not keep any effect alive. Most methods return this so
 * calls can be chained.
 */
public class ViewEffect {
    private static final String TAG = "ViewEffect";
    public String mTargetId;

    public WeakReference<BaseInnerLightEffect> mInnerLightEffectRef;
    public WeakReference<BaseOuterGrowEffect> mOuterLightEffectRef;
    public WeakReference<BaseSurfaceLightEffect> mSurfaceLightEffectRef;
    public WeakReference<BorderHighLightEffect> mBorderHighLightEffectRef;
    public WeakReference<BaseEdgeLightEffect> mEdgeLightEffectRef;
    public WeakReference<TrailInnerStrokeEffect> mTrailInnerStrokeRef;
    public int mAmbientLightDrawOrder;
    public int mBorderHLVersion;

    /**
     * Ambient and diffuse effects are not hidden here.
     */
    public ViewEffect hideEffects() {
        LightEffectLog.log(TAG, "hideEffects id:" + mTargetId);
        hideInnerGlow();
        hideOuterGlow();
        hideSurfaceLight();
        hideBorderHL();
        hideEdgeLight();
        return this;
    }

    public ViewEffect removeEffects() {
        LightEffectLog.log(TAG, "removeEffects id:" + mTargetId);
        removeInnerGlow();
        removeOuterGlow();
        removeSurfaceLight();
        removeBorderHL();
        removeEdgeLight();
        return this;
    }

    /**
     * Edge light is not started here, because playEdgeLight needs a type.
     */
    public ViewEffect playEffects() {
        LightEffectLog.log(TAG, "playEffects id:" + mTargetId);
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
     * Release and key clearing run only inside the view callback. The reference is dropped either
     * way, so a later remove or play does nothing for this effect.
     */
    public ViewEffect removeInnerGlow() {
        ifInnerGrowNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                EffectViewHelper.clearEffect(view, effect.getEffectKey());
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
     * A TrailFlowInnerGlowEffect held as the inner glow is hidden here as well, so hiding the
     * outer glow also hides that trail glow. Other inner glows stay visible.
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
                EffectViewHelper.clearEffect(view, effect.getEffectKey());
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
        LightEffectLog.log(TAG, "removeSurfaceLight id:" + mTargetId);
        ifSurfaceLightNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                EffectViewHelper.clearEffect(view, effect.getEffectKey());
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
     * Applies to both the border highlight and the inner stroke, so either kind of border effect
     * stops using HDR.
     */
    public ViewEffect disEnableBorderHDR() {
        LightEffectLog.log(TAG, "disEnableBorderHDR id:" + mTargetId);
        ifBorderHighlightNotNUll(BorderHighLightEffect::disableHdr);
        ifInnerStrokeNotNUll(TrailInnerStrokeEffect::disableHdr);
        return this;
    }

    public ViewEffect enableBorderHDR(float ratio) {
        LightEffectLog.log(TAG, "enableBorderHDR ratio:" + ratio + " id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.enableHdr(ratio);
        });
        ifInnerStrokeNotNUll(effect -> {
            effect.enableHdr(ratio);
        });
        return this;
    }

    public ViewEffect enableBorderLightVibrancy(boolean visible, int isDarkMode) {
        // Passes 0 as the third argument of the three-argument overload.
        enableBorderLightVibrancy(visible, isDarkMode, 0);
        return this;
    }

    public ViewEffect hideBorderHL() {
        LightEffectLog.log(TAG, "hideBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.setVisible(false);
        });
        ifInnerStrokeNotNUll(effect -> {
            effect.setVisible(false);
        });
        return this;
    }

    /**
     * Affects only the border highlight. A TrailInnerStrokeEffect has no fade-out here.
     */
    public ViewEffect dismissBorderHLInnerAnim() {
        LightEffectLog.log(TAG, "dismissBorderHLInnerAnim id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.fadeOut();
        });
        return this;
    }

    /**
     * The two border kinds refresh differently: the highlight invalidates its border, and the
     * inner stroke redraws its last frame.
     */
    public ViewEffect invalidateBorderHL() {
        LightEffectLog.log(TAG, "invalidateBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            effect.invalidateBorder();
        });
        ifInnerStrokeNotNUll(effect -> {
            effect.redrawLast();
        });
        return this;
    }

    /**
     * Both border kinds are torn down. Each reference is cleared right after its own release
     * attempt, even when the view callback did not run.
     */
    public ViewEffect removeBorderHL() {
        LightEffectLog.log(TAG, "removeBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                EffectViewHelper.clearEffect(view, effect.getEffectKey());
            });
        });
        mBorderHighLightEffectRef = null;
        ifInnerStrokeNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                EffectViewHelper.clearEffect(view, effect.getEffectKey());
            });
        });
        mTrailInnerStrokeRef = null;
        return this;
    }

    public ViewEffect playBorderHL() {
        LightEffectLog.log(TAG, "playBorderHL id:" + mTargetId);
        ifBorderHighlightNotNUll(FrameRenderer::play);
        ifInnerStrokeNotNUll(FrameRenderer::play);
        return this;
    }

    public int getBorderHlRelVersion() {
        return mBorderHLVersion;
    }

    /**
     * Releases only the inner stroke's highlight node. The effect itself and its reference stay in
     * place.
     */
    public ViewEffect releaseBorderHLDynamic() {
        ifViewNotNUll(view -> ifInnerStrokeNotNUll(effect -> {
            effect.releaseHighlightNode();
        }));

        return this;
    }

    public void pauseBorderHLDraw() {
        // Reads the weak reference once. A second get() could return null if the referent was
        // collected in between.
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
     * When vibrancy is not supported, this does nothing and still returns this.
     */
    public ViewEffect enableAmbientLightVibrancy(boolean visible, int isDarkMode) {
        if (VibrancySupport.isSupported()) {
            ifAmbientLightEffectNotNUll(effect -> {
                effect.enableVibrancy(visible, isDarkMode);
            });
        }
        return this;
    }

    /**
     * The vibrancy clear runs in the hide callback, so it happens only after the hide completes.
     * It runs only if vibrancy was enabled. The light type comes from mAmbientLightDrawOrder, so
     * that field must match the order the effect was drawn with.
     */
    public ViewEffect hideAmbientLightEffect(int type) {
        ifAmbientLightEffectNotNUll(effect -> {
            effect.hide(type, () -> {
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
     * Starts the surface light and the outer glow with the same code 1003, so the two play
     * together. The inner glow and border are not started.
     */
    public ViewEffect playBlendEffectGroupDiffusionIn() {
        LightEffectLog.log(TAG, "playBlendEffectGroupDiffusionIn id:" + mTargetId);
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
                effect.playSceneAnimation(sceneAnimation);
            }
        });
        return this;
    }

    public ViewEffect playSosEffectAnimation(int radiusSmall, int radiusBold, boolean animOut) {
        ifDiffuseEffectNotNull(effect -> effect.playSosAnimation(radiusSmall, radiusBold, animOut));
        return this;
    }

    public ViewEffect hideSmallDiffuseEffectAtSwitch(int radius) {
        // Passes an empty callback, so nothing runs when this hide finishes.
        ifDiffuseEffectNotNull(effect -> effect.hideSmallDiffuse(radius, () -> {
        }));
        return this;
    }

    public ViewEffect hideBigDiffuseEffectAtSwitch(int radius) {
        ifDiffuseEffectNotNull(effect -> effect.hideBigDiffuse(radius, () -> {
        }));
        return this;
    }

    public ViewEffect hideDiffuseAmbientEffect(int radius) {
        ifDiffuseEffectNotNull(effect -> effect.hideAmbient(radius, () -> {
        }));
        return this;

    }

    public ViewEffect hideEdgeLight() {
        ifEdgeLightEffectNotNUll(effect -> effect.setVisible(false));
        return this;
    }

    public ViewEffect playEdgeLight(int type) {
        ifEdgeLightEffectNotNUll(effect -> effect.playEdgeLight(type));
        return this;

    }

    public  ViewEffect removeEdgeLight() {
        ifEdgeLightEffectNotNUll(effect -> {
            ifViewNotNUll(view -> {
                effect.release();
                EffectViewHelper.clearEffect(view, effect.getEffectKey());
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
        ifMusicRhythmEffectNotNUll(effect -> effect.restartAnimator());
        return this;
    }

    public ViewEffect endWaveVolumeKeyboardLight() {
        ifSurfaceLightNotNUll(effect -> {
            // Only these two surface light types respond. Any other surface light is left
            // unchanged.
            if (effect instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) effect).endVolumeKeyboardLight();
            } else if (effect instanceof ParticleSurfaceLightEffect) {
                ((ParticleSurfaceLightEffect) effect).endVolumeKeyboardLight();
            }
        });
        return this;
    }

    /**
     * Border and edge effects do not receive the color mode change.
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
     * Sends the same code and arguments to every effect kind this class reaches.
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
}
