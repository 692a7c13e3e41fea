package com.vivo.systemlighteffect.sdk;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AbsLightEffect;
import com.baidu.LogUtils;
import com.baidu.TraceUtils;
import com.baidu.VibrancyUtils;
import com.vivo.systemlighteffect.edgelight.TrailFlowInnerGlowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowVibrancyEffect;
import com.vivo.systemlighteffect.panellight.KeyboardSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.LoadingLightEffect;
import com.vivo.systemlighteffect.panellight.ParticleSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.WavesNoBoundScanLightEffect;

/**
 * Chainable front end over the light effects attached to one target. Every public method returns
 * this. The work is done in callbacks handed to the if...NotNUll helpers, one helper per effect
 * kind. Each AppMethodBeat.i is matched by an AppMethodBeat.o with the same number, including
 * inside callbacks; keep them paired when adding a branch or an early return.
 */
public class ViewEffect {
    /**
     * Passed through VibrancyUtils.mapLightType each time showAmbientEffect configures vibrancy.
     */
    public int mAmbientLightDrawOrder;
    /**
     * Used in log lines here, to tell targets apart.
     */
    public String mTargetId;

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
        ifSurfaceLightNotNUll(AbsLightEffect::stop);
        AppMethodBeat.o(69404);
        return this;
    }

    public ViewEffect setSurfaceLightMaskEnable(final boolean enable) {
        AppMethodBeat.i(69363);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71948);
            effect.setMaskEnable(enable);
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
            effect.setEnterTargetAlpha(alpha);
            AppMethodBeat.o(71931);
        });
        AppMethodBeat.o(69383);
        return this;
    }

    public ViewEffect setSurfaceLightAlphaExitAnimDuration(final int duration) {
        AppMethodBeat.i(69387);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71930);
            effect.setAlphaExitAnimDuration(duration);
            AppMethodBeat.o(71930);
        });
        AppMethodBeat.o(69387);
        return this;
    }

    /**
     * Logs the requested alpha before forwarding it.
     */
    public ViewEffect setSurfaceLightAlpha(final float alpha) {
        AppMethodBeat.i(69400);
        LogUtils.d("ViewEffect", "setSurfaceLightAlpha: " + alpha + " id:" + this.mTargetId);
        ifSurfaceLightNotNUll(effect -> {
            AppMethodBeat.i(71919);
            effect.setAlpha(alpha);
            AppMethodBeat.o(71919);
        });
        AppMethodBeat.o(69400);
        return this;
    }

    /**
     * Only keyboard and particle surface lights react. Any other surface light kind makes this a
     * no-op.
     */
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
     * Only a LoadingLightEffect reacts; start and reverse are passed through as given.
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

    /**
     * Outer glow is shown first. Any other inner glow kind is left as it is and needs
     * showInnerGlow.
     */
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

    /**
     * Unlike showOuterGlow, this does not stop the trail-flow inner glow; use stopInnerGlow or
     * stopEffects for that.
     */
    public ViewEffect stopOuterGlow() {
        AppMethodBeat.i(69316);
        ifOuterGrowNotNUll(AbsLightEffect::stop);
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
     * Needs the view as well as the outer glow. Only a FullFlowOuterGrowVibrancyEffect takes a
     * stroke style; for any other outer glow kind, the call only logs.
     */
    public ViewEffect setOuterGlowStrokeStyle(final int style) {
        AppMethodBeat.i(69299);
        LogUtils.d("ViewEffect", "setOuterGlowStrokeStyle:" + style + " id:" + this.mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72055);
            ifOuterGrowNotNUll(effect -> {
                AppMethodBeat.i(72058);
                if (effect instanceof FullFlowOuterGrowVibrancyEffect) {
                    ((FullFlowOuterGrowVibrancyEffect) effect).setStrokeStyle(view, style);
                }
                AppMethodBeat.o(72058);
            });
            AppMethodBeat.o(72055);
        });
        AppMethodBeat.o(69299);
        return this;
    }

    /**
     * Shows inner glow, outer glow, surface light, border highlight and edge light. Diffuse,
     * ambient, image and music rhythm effects are not touched here. A trail-flow inner glow gets
     * show(true) twice, once from showInnerGlow and once from showOuterGlow.
     */
    public ViewEffect showEffects() {
        AppMethodBeat.i(69140);
        LogUtils.d("ViewEffect", "showEffects id:" + this.mTargetId);
        showInnerGlow();
        showOuterGlow();
        showSurfaceLight();
        showBorderHL();
        showEdgeLight();
        AppMethodBeat.o(69140);
        return this;
    }

    /**
     * Stops the same five groups that showEffects shows, in a different order. A new group added
     * to one method needs adding to the other.
     */
    public ViewEffect stopEffects() {
        AppMethodBeat.i(69227);
        LogUtils.d("ViewEffect", "stopEffects id:" + this.mTargetId);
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
        ifInnerGrowNotNUll(AbsLightEffect::stop);
        AppMethodBeat.o(69259);
        return this;
    }

    /**
     * Applies one radius to surface light, inner glow, outer glow and the border highlight rect.
     * Edge light and the diffuse corner radii are not included.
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
     * Same l, t, r, b for outer glow, inner glow, border highlight and surface light. Edge light
     * is not included.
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

    public ViewEffect showBorderHL() {
        AppMethodBeat.i(69451);
        LogUtils.d("ViewEffect", "showBorderHL id:" + this.mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            AppMethodBeat.i(71868);
            effect.show(true);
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
        LogUtils.d("ViewEffect", "stopBorderHL id:" + this.mTargetId);
        ifBorderHighlightNotNUll(AbsLightEffect::stop);
        ifInnerStrokeNotNUll(AbsLightEffect::stop);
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
        ifEdgeLightEffectNotNUll(AbsLightEffect::stop);
        AppMethodBeat.o(70436);
        return this;
    }

    public ViewEffect showBorderHLInnerAnim() {
        AppMethodBeat.i(69713);
        LogUtils.d("ViewEffect", "showBorderHLInnerAnim id:" + this.mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            AppMethodBeat.i(71609);
            effect.showInnerAnim(true);
            AppMethodBeat.o(71609);
        });
        AppMethodBeat.o(69713);
        return this;
    }

    /**
     * Border highlight and inner stroke each get their own view check, so either can update
     * without the other. The border highlight also receives a fixed four-element int array; the
     * inner stroke receives none. Keep the two in step if the trail arguments change.
     */
    public ViewEffect updateBorderHL(final PointF sPoint, final PointF tPoint, final int duration) {
        AppMethodBeat.i(69823);
        ifViewNotNUll(it -> {
            AppMethodBeat.i(71501);
            ifBorderHighlightNotNUll(effect -> {
                AppMethodBeat.i(71508);
                effect.updateTrail(it, sPoint, tPoint, duration, new int[]{110, 110, 110, 110});
                AppMethodBeat.o(71508);
            });
            AppMethodBeat.o(71501);
        });
        ifViewNotNUll(it -> {
            AppMethodBeat.i(71494);
            ifInnerStrokeNotNUll(effect -> {
                AppMethodBeat.i(71498);
                effect.updateTrail(it, sPoint, tPoint, duration);
                AppMethodBeat.o(71498);
            });
            AppMethodBeat.o(71494);
        });
        AppMethodBeat.o(69823);
        return this;
    }

    /**
     * Passes false as the second argument to the two-argument overload.
     */
    public ViewEffect updateBorderHLAnyShapePath(Path p) {
        AppMethodBeat.i(69748);
        LogUtils.d("ViewEffect", "updateBorderHLAnyShapePath id:" + this.mTargetId);
        updateBorderHLAnyShapePath(p, false);
        AppMethodBeat.o(69748);
        return this;
    }

    /**
     * The border highlight receives isReDraw and decides itself. The inner stroke is given its
     * radius before its rect and is redrawn only when isReDraw is true, so with false the new
     * shape waits for the next draw.
     */
    public ViewEffect updateBorderHLAnyShapeRectPath(final RectF rect, final float rx, final boolean isReDraw) {
        AppMethodBeat.i(69774);
        LogUtils.d("ViewEffect", "updateBorderHLAnyShapeRectPath isReDraw:" + isReDraw + " id:" + this.mTargetId);
        ifBorderHighlightNotNUll(effect -> {
            AppMethodBeat.i(71580);
            effect.updateRectPath(rect, rx, isReDraw);
            AppMethodBeat.o(71580);
        });
        ifInnerStrokeNotNUll(it -> {
            AppMethodBeat.i(71575);
            it.setRadius(rx);
            it.setRect(rect);
            if (isReDraw) {
                it.redraw();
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
            effect.showSmallAtSwitch(delay);
            AppMethodBeat.o(71243);
        });
        AppMethodBeat.o(70075);
        return this;
    }

    public ViewEffect showBigDiffuseEffectAtSwitch(final int delay) {
        AppMethodBeat.i(70084);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71231);
            effect.showBigAtSwitch(delay);
            AppMethodBeat.o(71231);
        });
        AppMethodBeat.o(70084);
        return this;
    }

    /**
     * An empty completion callback is passed, so nothing runs after the scene animation stops.
     */
    public ViewEffect stopDiffusePlaySceneAnimation(final int scene) {
        AppMethodBeat.i(70111);
        ifDiffuseEffectNotNull(diffuseLightEffect -> {
            AppMethodBeat.i(71204);
            if (diffuseLightEffect != null) {
                diffuseLightEffect.stopPlaySceneAnimation(scene, () -> {});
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
            effect.stopSosAnimation(extraDelay, isFinishAnim);
            AppMethodBeat.o(71216);
        });
        AppMethodBeat.o(70103);
        return this;
    }

    public ViewEffect updateDiffusePositionBounds(final int maxSize, final Bundle bundle) {
        AppMethodBeat.i(70142);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71184);
            effect.updatePositionBounds(maxSize, bundle);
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
            effect.updateBigColors(sColor, mColor, eColor, start, middle, end);
            AppMethodBeat.o(71187);
        });
        AppMethodBeat.o(70136);
        return this;
    }

    public ViewEffect updateDiffuseCornerRadius(final int cornerRadius, final int itemCornerRadius) {
        AppMethodBeat.i(70147);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71180);
            effect.updateCornerRadius(cornerRadius, itemCornerRadius);
            AppMethodBeat.o(71180);
        });
        AppMethodBeat.o(70147);
        return this;
    }

    public ViewEffect showDiffuseAmbientEffect(final int scene) {
        AppMethodBeat.i(70071);
        ifDiffuseEffectNotNull(effect -> {
            AppMethodBeat.i(71253);
            effect.showAmbient(scene);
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

    /**
     * Only a WavesNoBoundScanLightEffect reacts; other surface lights ignore the flag.
     */
    public ViewEffect setScanViewExpand(final boolean isExpand) {
        AppMethodBeat.i(70408);
        ifSurfaceLightNotNUll(it -> {
            AppMethodBeat.i(70612);
            if (it instanceof WavesNoBoundScanLightEffect) {
                ((WavesNoBoundScanLightEffect) it).setExpand(isExpand);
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
            effect.setRoundedCorners(leftTop, rightTop, leftBottom, rightBottom);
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
            it.updateRadius(parentWidth, radius, maxRadius);
            AppMethodBeat.o(71386);
        });
        AppMethodBeat.o(69959);
        return this;
    }

    /**
     * Configures vibrancy on the view before show(scene), so the effect starts with its vibrancy
     * already set. If the view is absent, vibrancy is skipped but show(scene) still runs.
     * mAmbientLightDrawOrder is read at call time, so set it before calling this.
     */
    public ViewEffect showAmbientEffect(final int scene) {
        AppMethodBeat.i(69970);
        ifAmbientLightEffectNotNUll(ambientLight -> {
            AppMethodBeat.i(71368);
            ifViewNotNUll(t -> {
                AppMethodBeat.i(71379);
                if (ambientLight.isVibrancyEnabled()) {
                    VibrancyUtils.setVibrancyEffect(t, ambientLight.getVibrancyStyle(), VibrancyUtils.mapLightType(mAmbientLightDrawOrder), 1, ambientLight.getVibrancyStrength());
                    // A non-zero symmetric offset takes precedence: the four per-side offsets are
                    // ignored even if they are non-zero.
                    if (ambientLight.getSymmetricOffset() != 0) {
                        VibrancyUtils.setVibrancyEffectSymmetric(t, ambientLight.getSymmetricOffset(), VibrancyUtils.mapLightType(mAmbientLightDrawOrder));
                    } else if (ambientLight.getLeftOffset() != 0 || ambientLight.getTopOffset() != 0 || ambientLight.getRightOffset() != 0 || ambientLight.getBottomOffset() != 0) {
                        VibrancyUtils.setVibrancyOffset(t, ambientLight.getLeftOffset(), ambientLight.getTopOffset(), ambientLight.getRightOffset(), ambientLight.getBottomOffset(), VibrancyUtils.mapLightType(mAmbientLightDrawOrder));
                    }
                }
                AppMethodBeat.o(71379);
            });
            // Runs whether or not vibrancy is enabled.
            ambientLight.show(scene);
            AppMethodBeat.o(71368);
        });
        AppMethodBeat.o(69970);
        return this;
    }

    /**
     * Same as showEffects; there is no separate blend-group logic.
     */
    public ViewEffect showBlendEffectGroup() {
        AppMethodBeat.i(70222);
        showEffects();
        AppMethodBeat.o(70222);
        return this;
    }

    /**
     * Does not redraw synchronously. postInvalidate queues a redraw of the view and may be called
     * off the UI thread. The trace section spans only that call; beginSection and endSection must
     * stay paired.
     */
    public ViewEffect updateBlendEffectGroup() {
        AppMethodBeat.i(70246);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71006);
            TraceUtils.beginSection("[LightEffect]updateBlendEffectGroup#postInvalidate");
            view.postInvalidate();
            TraceUtils.endSection();
            AppMethodBeat.o(71006);
        });
        AppMethodBeat.o(70246);
        return this;
    }
}
