package com.vivo.systemlighteffect.sdk;

import com.baidu.AnimationScheduler;
import com.baidu.LightEffectUtils;
import com.baidu.Logger;
import com.baidu.ScreenUtils;
import com.baidu.SystemEffectUtils;
import com.baidu.VibrancyUtils;
import com.baidu.VibrancyUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.ambientlight.MusicRhythmCardAmbientEffect;
import com.vivo.systemlighteffect.base.BaseInnerLightEffect;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeGradientEffect;
import com.vivo.systemlighteffect.blendshape.BlendShapeGradientParentEffect;
import com.vivo.systemlighteffect.edgelight.TrailFlowInnerGlowEffect;
import com.vivo.systemlighteffect.meshgradient.BorderHighLightEffect;

import java.lang.ref.WeakReference;

/**
 * Attaches light effects to one target view and keeps only weak references to them. Every builder
 * method returns this, so calls can be chained. Each AppMethodBeat.i call is paired with an
 * AppMethodBeat.o call that uses the same id, and the pair must enclose the whole body, lambdas
 * included.
 */
public class ViewEffect {

    /**
     * These fields are tested against null as references, not for a live referent. Once a field is
     * assigned, later calls on this ViewEffect skip creating that effect again, even if the
     * referent has since been collected.
     */
    public WeakReference<BaseSurfaceLightEffect> mSurfaceLightEffectRef;
    public WeakReference<BorderHighLightEffect> mBorderHighLightEffectRef;
    public WeakReference<BaseInnerLightEffect> mInnerLightEffectRef;


    public WeakReference<MusicRhythmCardAmbientEffect> mMusicRhythmEffectRef;

    public int mInnerGrowDrawOrder;

    public String mTargetId;

    public ViewEffect addLoadingLight() {
        AppMethodBeat.i(70412);
        // Returns whatever addSurfaceLight returns, not necessarily this.
        ViewEffect effect = addSurfaceLight(17);
        AppMethodBeat.o(70412);
        return effect;
    }

    @Deprecated
    public ViewEffect addImportantCardBlendEffectGroupToParentView(boolean isG2Style) {
        AppMethodBeat.i(70180);
        Logger.debug("ViewEffect", "addImportantCardBlendEffectGroupToParentView: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71151);
            // If surface light is disabled, the reference stays null. A later call after it
            // becomes enabled can still create the effect.
            if (mSurfaceLightEffectRef == null && SystemEffectUtils.isSurfaceEnabled()) {
                // The second argument matches the order passed to applyEffect below (0 here, 2 in
                // the non-parent variants). Keep the two values the same when changing either one.
                setEffectDrawOrder(0, 0);
                BlendShapeGradientParentEffect effect = new BlendShapeGradientParentEffect(view.getContext());
                // The id is the target id plus the effect's simple class name, for example
                // "card1#BlendShapeGradientParentEffect". A null mTargetId yields "null#…".
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientParentEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();
                LightEffectUtils.applyEffect(view, effect, 0);
            }
            // Vibrancy is nested inside the outgrow check. With outgrow disabled, no vibrancy is
            // set even when vibrancy is enabled.
            if (SystemEffectUtils.isOutgrowEnabled()) {
                addOuterGlow(10).setOuterGlowColorMode(301)
                        .setOuterGlowG2Style(isG2Style);
                if (SystemEffectUtils.isVibrancyEnabled()) {
                    VibrancyUtils.setVibrancyEffectDefault(view, 2, 4, 3);
                    VibrancyUtils.setVibrancyEffectSymmetric(view, 33, 4);
                }
            }
            // This runs on every call, whether or not any effect was created above.
            setFPS(30);
            AppMethodBeat.o(71151);
        });
        AppMethodBeat.o(70180);
        return this;
    }

    @Deprecated
    public ViewEffect addImportantCardBlendEffectGroup(boolean isG2Style) {
        AppMethodBeat.i(70176);
        Logger.debug("ViewEffect", "addImportantCardBlendEffectGroup: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71158);
            // Unlike the parent-view variant, creation here does not check
            // SystemEffectUtils.isSurfaceEnabled().
            if (mSurfaceLightEffectRef == null) {
                setEffectDrawOrder(0, 2);
                BlendShapeGradientEffect effect = new BlendShapeGradientEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();
                LightEffectUtils.applyEffect(view, effect, 2);
            }

            // Outer glow and vibrancy are applied on every call, with no Outgrow or Vibrancy
            // feature check.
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
            // Creation needs both references to be null. If either effect already exists, neither
            // is created, but the outer glow and FPS below are still applied.
            if (mSurfaceLightEffectRef == null && mBorderHighLightEffectRef == null) {
                setEffectDrawOrder(0, 2);
                BlendShapeGradientParentEffect effect = new BlendShapeGradientParentEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientParentEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();

                // The draw order is changed before each effect in the group is built. Every effect
                // gets its own first value (0, 3, 2) and shares the second value with the
                // applyEffectArray call.
                setEffectDrawOrder(3, 2);
                BorderHighLightEffect effect2 = new BorderHighLightEffect(view.getContext());
                effect2.enableAdaptiveMode(1);
                effect2.configureEffect(3, 1, 0, 0);
                effect2.setEffectId(mTargetId + "#" + BorderHighLightEffect.class.getSimpleName());
                mBorderHighLightEffectRef = new WeakReference<>(effect2);
                setAnimationDispatcher(effect2)
                        .setBorderHLOpenClipPath(false)
                        .setBorderHLG2Style(isG2Style);

                // Both effects are applied in one call with the same order, 2, after both have
                // been set up.
                LightEffectUtils.applyEffectArray(view, new AnimationScheduler[]{effect, effect2}, 2);
                Logger.debug("ViewEffect", "addImportantCardBlendEffectsForTest: " + isG2Style + " id:" + mTargetId);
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
        Logger.debug("ViewEffect", "addImportantCardBlendEffects: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71118);
            if (mSurfaceLightEffectRef == null && SystemEffectUtils.isSurfaceEnabled()) {
                setEffectDrawOrder(0, 0);
                BlendShapeGradientParentEffect effect = new BlendShapeGradientParentEffect(view.getContext());
                effect.setEffectId(mTargetId + "#" + BlendShapeGradientParentEffect.class.getSimpleName());
                mSurfaceLightEffectRef = new WeakReference<>(effect);
                setAnimationDispatcher(effect).setSurfaceLightG2Style(isG2Style)
                        .addPositionUpdateListener();
                LightEffectUtils.applyEffect(view, effect, 0);
            }
            // Unlike addImportantCardBlendVibrancyEffects, this uses glow type 19 and sets no
            // vibrancy on the view.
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
        Logger.debug("ViewEffect", "addImportantCardBlendVibrancyEffects: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71110);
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
        Logger.debug("ViewEffect", "addNormalCardBlendEffectGroupToParentView: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71057);
            // Both the border highlight and the inner glow must be absent, so the pair is always
            // created together or not at all.
            if (mBorderHighLightEffectRef == null && mInnerLightEffectRef == null) {
                setEffectDrawOrder(3, 0);
                BorderHighLightEffect effect = new BorderHighLightEffect(view.getContext());
                effect.enableDefaultAdaptiveMode();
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
                // The effects are applied only after both references have been stored and both
                // dispatchers set.
                LightEffectUtils.applyEffectArray(view, new AnimationScheduler[]{effect, effect2}, 0);
            }
            // Runs on every call, even when the guard above skipped creation.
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
        Logger.debug("ViewEffect", "addNormalCardBlendEffectGroup: " + isG2Style + " id:" + mTargetId);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(71096);
            // All three references must be null; otherwise none of the three effects is created.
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
                effect2.enableDefaultAdaptiveMode();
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
                        new AnimationScheduler[]{effect, effect2, effect3}, 2);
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
        Logger.debug("ViewEffect", "addLabelEffects id:" + mTargetId);
        addSurfaceLight(7);
        AppMethodBeat.o(69121);
        return this;
    }

    public ViewEffect addNormalCardEffects(float parentViewRadius, boolean isG2Style) {
        AppMethodBeat.i(69075);
        Logger.debug("ViewEffect", "addNormalCardEffects radius:" + parentViewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        // The version is set before addBorderHL. The setters that follow include the V2 gradient
        // color, so the version and these parameters have to change together.
        setBorderHlVersion(2);
        // 这种背影高光类型改用 version2，注意调整参数
        addBorderHL().setBorderHLShapeType(2, 3, 0, 0)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(parentViewRadius)
                .setBorderHLStrokeWidth(3.0f)
                .setBorderHLGradientColorV2(0xFF000000, 0)// 黑色
                .setBorderHLAlpha(7, 0)
                .setBorderHLTargetAlpha(7, 0);

        // Surface light and outer glow take the same radius as the border highlight so all three
        // follow the card's corners.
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
        Logger.debug("ViewEffect", "addImportantCardEffects radius:" + parentViewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        addBorderHL().setBorderHLShapeType(2, 1, 1, 0)
                .setBorderHLOpenClipPath(true)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(parentViewRadius)
                .setBorderHLInnerColor(0xFFFFFFFF) //白色
                .enableBorderHDR(1.6f);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72221);
            // Pixel sizes need the view's context. If the view is gone, the inner width and blur
            // radius are left unset while the rest of the chain still runs. For example, 3 dp is 9
            // px at a density of 3.0.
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
        Logger.debug("ViewEffect", "addImportantCardVibrancyEffects radius:" + parentViewRadius + " isG2Style:" + isG2Style + " id:" + mTargetId);
        addBorderHL().setBorderHLShapeType(2, 1, 1, 0)
                .setBorderHLOpenClipPath(true)
                .setBorderHLG2Style(isG2Style)
                .setBorderHLRectRadius(parentViewRadius)
                .setBorderHLInnerColor(0xFFFFFFFF) //白色
                .enableBorderHDR(1.6f);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72219);
            // Same dp-to-px conversion as in addImportantCardEffects: 21 dp becomes 63 px at a
            // density of 3.0.
            setBorderHLInnerWidth(ScreenUtils.dpToPx(view.getContext(), 3.0f));
            setBorderHLInnerBlurMaskRadius(ScreenUtils.dpToPx(view.getContext(), 21.0f));
            AppMethodBeat.o(72219);
        });
        addSurfaceLight(3).setSurfaceLightG2Style(isG2Style)
                .setSurfaceLightRadius(parentViewRadius);
        // Type 14 replaces the type 3 used by addImportantCardEffects; the border and surface
        // setup is identical.
        addOuterGlow(14).setOuterGlowG2Style(isG2Style)
                .setOuterGlowRadius(parentViewRadius);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72209);
            // Vibrancy is applied only when an outer glow exists. If addOuterGlow(14) produced
            // nothing, the view gets no vibrancy.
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
        AppMethodBeat.i(69232);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(72149);
            if (mInnerLightEffectRef == null) {
                BaseInnerLightEffect innerLightEffect = null;
                // Only type 11 builds an effect. Any other type leaves mInnerLightEffectRef null,
                // so a later call with type 11 can still add the inner glow.
                if (type == 11) {
                    TrailFlowInnerGlowEffect effect = new TrailFlowInnerGlowEffect(view.getContext());
                    // mInnerGrowDrawOrder is read when the lambda runs, so it must be set before
                    // this method is called.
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
        // Does nothing until addMusicRhythmAmbientLightEffect has created the ambient effect.
        ifMusicRhythmEffectNotNUll(effect -> {
            AppMethodBeat.i(70976);
            effect.addMusicMeshLight(colorA, colorB, cX, cY, topOffset, bottomOffset, animTime);
            AppMethodBeat.o(70976);
        });
        AppMethodBeat.o(70288);
        return this;
    }

    public ViewEffect addMusicRhythmAmbientLightEffect() {
        AppMethodBeat.i(70305);
        ifViewNotNUll(view -> {
            AppMethodBeat.i(70965);
            if (mMusicRhythmEffectRef == null) {
                // When realtime blur is unavailable, the reference stays null and nothing is
                // applied, so a later call checks again.
                if (VibrancyUtils2.isRealtimeBlurEnabled(view.getContext())) {
                    MusicRhythmCardAmbientEffect effect = new MusicRhythmCardAmbientEffect(view.getContext());
                    // Applied with order 1 before the id is set and the reference stored.
                    LightEffectUtils.applyEffect(view, effect, 1);
                    effect.setEffectId(mTargetId + "#" + effect.getClass().getSimpleName());
                    mMusicRhythmEffectRef = new WeakReference<>(effect);
                } else {
                    Logger.debug("ViewEffect", "addMusicRhythmAmbientLightEffect: 当前环境不支持环境光 id:" + mTargetId);
                }
            }
            AppMethodBeat.o(70965);
        });
        AppMethodBeat.o(70305);
        return this;
    }
}
