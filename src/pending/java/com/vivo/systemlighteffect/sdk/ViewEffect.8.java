package com.vivo.systemlighteffect.sdk;

import android.graphics.Path;
import android.graphics.PointF;
import com.baidu.DeviceFeatureInfo;
import com.baidu.EffectAnimation.AnimationEndListener;
import com.baidu.HdrBrightness;
import com.baidu.LightEffectUtils;
import com.baidu.Logger17;
import com.baidu.VibrancyUtils;
import com.baidu.VibrancyUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.ambientlight.AmbientLightEffect;
import com.vivo.systemlighteffect.edgelight.TrailFlowInnerGlowEffect;
import com.vivo.systemlighteffect.meshgradient.v2.TrailInnerStrokeEffect;
import com.vivo.systemlighteffect.panellight.KeyboardSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.ParticleSurfaceLightEffect;

import java.lang.ref.WeakReference;

/**
 * 控件的视效类
 */
public class ViewEffect {
    /**
     * Only a weak reference is kept, so this object never keeps the ambient light effect alive on
     * its own. It is assigned only in addAmbientLight.
     */
    public WeakReference<AmbientLightEffect> mAmbientEffectRef;
    /**
     * The same draw order is used when attaching the ambient light and when clearing its vibrancy
     * in hideAmbientLightEffect. Changing it between those calls makes the clear target a
     * different layer.
     */
    public int mAmbientLightDrawOrder;

    /**
     * Used in every log line and as the prefix of the ambient light label, so it should be set
     * before addAmbientLight.
     */
    public String mTargetId;

    /**
     * 设置环境光HDR比例
     *
     * @param lightType        光效类型
     * @param backgroundLuma   背景的绝对亮度
     * @param backgroundBright 背景的相对亮度
     */
    public ViewEffect setAmbientLightEffectHdrRadio(int lightType, float backgroundLuma, HdrBrightness backgroundBright) {
        // Every AppMethodBeat.i is paired with an o carrying the same number on each exit path,
        // including early returns and inside lambdas. A new return must keep that pairing.
        AppMethodBeat.i(70052);
        ifAmbientLightEffectNotNUll((ambientLightEffect) -> {
            AppMethodBeat.i(71272);
            ambientLightEffect.setHdrRatio(lightType, backgroundLuma, backgroundBright);
            AppMethodBeat.o(71272);
        });
        AppMethodBeat.o(70052);
        // All public methods return this so calls can be chained, even when the target effect is
        // absent.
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
        AppMethodBeat.i(70365);
        // A null corner makes the method log, do nothing else and still return this. Width and
        // height are passed on as given, with no range check.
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
            // Only keyboard and particle surface lights take input box coordinates; any other
            // surface light ignores this call without a log.
            if (surfaceLightEffect instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) surfaceLightEffect).updateInputBoxCoordinates(leftTopPointFView, width, height);
            } else if (surfaceLightEffect instanceof ParticleSurfaceLightEffect) {
                ((ParticleSurfaceLightEffect) surfaceLightEffect).updateInputBoxCoordinates(leftTopPointFView, width, height);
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
            musicRhythmCardAmbientEffect.updatePositionAndSize(lightType,viewWidth,viewHeight,offsetX,offsetY);
            AppMethodBeat.o(70972);
        });
        AppMethodBeat.o(70291);
        return this;
    }

    /**
     * The six colours are forwarded unchanged and in this order to the diffuse effect's small
     * colour update; nothing happens if no diffuse effect exists.
     */
    public ViewEffect updateSmallDiffuseColors(int headColor, int tailColor, int xColor, int yColor, int zColor, int backColor) {
        AppMethodBeat.i(70129);
        ifDiffuseEffectNotNull((diffuseLightEffect) -> {
            AppMethodBeat.i(71191);
            diffuseLightEffect.updateSmallColors(headColor, tailColor, xColor, yColor, zColor, backColor);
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
            // The argument 1 is passed to useMeshNode as is; only the border highlight is
            // affected, not the inner stroke.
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
        AppMethodBeat.i(69915);
        Logger17.debug("ViewEffect", "addAmbientLight id:" + mTargetId);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71416);
            // The guard tests the reference field itself, not what it points to. Once set, later
            // calls add nothing, even if the effect it referred to is no longer reachable through
            // it.
            if (mAmbientEffectRef == null) {
                // Support is checked only when no effect has been recorded. An unsupported device
                // leaves the field null, so every later call repeats the check and logs again.
                if (VibrancyUtils2.isAmbientLightSupported(view.getContext())) {
                    AmbientLightEffect effect = new AmbientLightEffect(view.getContext());
                    LightEffectUtils.applyEffectClipped(view, effect, mAmbientLightDrawOrder, isClip);
                    // The label combines the target id and the effect's simple class name, for
                    // example "card1#AmbientLightEffect". A null id yields
                    // "null#AmbientLightEffect" by string concatenation.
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
        AppMethodBeat.i(69792);
        // This overload fixes vibrancyGGlayout at -1; use the four-argument form to pass another
        // value.
        enableBorderLightVibrancy(enable, vibrancyLayerOrder, vibrancyLightShape, -1);
        AppMethodBeat.o(69792);
        return this;
    }

    /**
     * 关闭环境光
     */
    public ViewEffect hideAmbientLightEffect(int aniTime, final AnimationEndListener listener) {
        AppMethodBeat.i(69982);
        ifAmbientLightEffectNotNUll((effect) -> {
            AppMethodBeat.i(71337);
            // The view is looked up when the hide animation ends, not when this method is called.
            // The caller's listener always runs first, and vibrancy is cleared only afterwards.
            effect.hideAmbientLightEffect(aniTime, () -> {
                AppMethodBeat.i(71346);
                // listener may be null; the vibrancy clean-up below still runs.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                // Vibrancy is cleared only when the effect reports true from getType, using the
                // draw order mapped through mapLightType.
                if (effect.getType()) {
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
        AppMethodBeat.i(69368);
        ifSurfaceLightNotNUll((surfaceLight) -> {
            AppMethodBeat.i(71945);
            surfaceLight.setMaskEnable(enable, maskStart, maskEnd);
            AppMethodBeat.o(71945);
        });
        AppMethodBeat.o(69368);
        return this;
    }

    /**
     * 设置表面光蒙层
     */
    public ViewEffect setSurfaceLightMaskEnable(boolean enable, float left, float top, float right, float bottom) {
        AppMethodBeat.i(69372);
        ifSurfaceLightNotNUll((surfaceLight) -> {
            AppMethodBeat.i(71939);
            surfaceLight.setMaskEnable(enable, left, top, right, bottom);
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
        AppMethodBeat.i(69379);
        ifSurfaceLightNotNUll((surfaceLight) -> {
            AppMethodBeat.i(71934);
            surfaceLight.setMaskEnable(enable, left, top, right, bottom, radiusX, radiusY);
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

    public ViewEffect playOuterGlow(int animationId) {
        AppMethodBeat.i(69313);
        ifOuterGrowNotNUll((outGrowEffect) -> {
            AppMethodBeat.i(72050);
            outGrowEffect.play(animationId);
            AppMethodBeat.o(72050);
        });
        // A trail flow inner glow is played here together with the outer glow. Through
        // playEffects, which also calls playInnerGlow, such an effect receives play with the same
        // animationId twice, once from each call.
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
        AppMethodBeat.i(69220);
        Logger17.debug("ViewEffect", "playEffects animationId:" + animationId + " id:" + mTargetId);
        // Effects are started in a fixed order: outer glow, inner glow, border highlight with
        // inner stroke, surface light, edge light. Each call only touches effects that currently
        // exist, so absent ones are skipped rather than created.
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
        // Panel effects always use shape type 2 for the border highlight and surface light mode 1.
        // The G2 style is applied to both so they match.
        addBorderHL().setBorderHLShapeType(2, false, false).setBorderHLG2Style(isG2Style);
        addSurfaceLight(1).setSurfaceLightG2Style(isG2Style).setSurfaceLightRadius(radius);
        AppMethodBeat.o(69055);
        return this;
    }

    /**
     * 添加描边
     */
    public ViewEffect addBorderHL() {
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
        AppMethodBeat.i(69486);
        Logger17.debug("ViewEffect", "setBorderHLShapeType shapeType: " + shapeType + " edgeConfig:" + edgeConfig + " innerConfig:" + innerConfig + " gradientConfig:" + gradientConfig + " id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71823);
            // Shape type and configs go to both the border highlight and the inner stroke so the
            // two outlines stay consistent. The same pairing holds for radius, size, night mode
            // and play.
            borderHighlight.setShapeType(shapeType, edgeConfig, innerConfig, gradientConfig);
            AppMethodBeat.o(71823);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71815);
            innerStrokeEffect.setShapeType(shapeType, edgeConfig, innerConfig, gradientConfig);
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
            borderHighlight.setRectRadius(rx, ry);
            AppMethodBeat.o(71798);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71792);
            innerStrokeEffect.setRectRadius(rx, ry);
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
        AppMethodBeat.i(69681);
        Logger17.debug("ViewEffect", "setBorderHLSize2 id:" + mTargetId + " width: " + width + " height:" + height + " translationX:" + translationX + " translationY:" + translationY);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71637);
            // This overload always passes true as autoRefresh to the border highlight. The inner
            // stroke's setSize takes no refresh flag in either overload.
            borderHighlight.setSize(width, height, translationX, translationY, true);
            AppMethodBeat.o(71637);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71632);
            innerStrokeEffect.setSize(width, height, translationX, translationY);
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
            borderHighlight.setSize(width, height, translationX, translationY, autoRefresh);
            AppMethodBeat.o(71629);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71622);
            innerStrokeEffect.setSize(width, height, translationX, translationY);
            AppMethodBeat.o(71622);
        });
        AppMethodBeat.o(69694);
        return this;
    }

    public ViewEffect invalidateBorderHL(int width, int height, float translationX, float translationY) {
        AppMethodBeat.i(69658);
        Logger17.debug("ViewEffect", "invalidateBorderHL3 id:" + mTargetId + " width: " + width + " height:" + height + " translationX:" + translationX + " translationY:" + translationY);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71651);
            borderHighlight.invalidateSize(width, height, translationX, translationY);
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
        AppMethodBeat.i(69651);
        Logger17.debug("ViewEffect", "invalidateBorderHL2 id:" + mTargetId + " width: " + width + " height:" + height);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71652);
            borderHighlight.invalidateSize(width, height);
            AppMethodBeat.o(71652);
        });
        // Without translation values the inner stroke is only redrawn, and no new size is passed
        // to it.
        ifInnerStrokeNotNUll(TrailInnerStrokeEffect::redraw);
        AppMethodBeat.o(69651);
        return this;
    }

    public ViewEffect enableBorderLightVibrancy(boolean vibrancyModeEnable, int vibrancyLayerOrder, int vibrancyLightShape, int vibrancyGGlayout) {
        AppMethodBeat.i(69801);
        // When the device reports vibrancy blend mode 0, only the inner stroke gets the GG layout
        // value, an error is logged and the method returns early. vibrancyModeEnable,
        // vibrancyLayerOrder and vibrancyLightShape are not applied to either effect in this case.
        if (DeviceFeatureInfo.getInstance().getVibrancyBlendMode() == 0) {
            ifViewNotNUll((view) -> {
                AppMethodBeat.i(71562);
                ifInnerStrokeNotNUll((innerStrokeEffect) -> {
                    AppMethodBeat.i(71566);
                    innerStrokeEffect.setVibrancyGGlayout(vibrancyGGlayout);
                    AppMethodBeat.o(71566);
                });
                AppMethodBeat.o(71562);
            });
            Logger17.error("ViewEffect", "enableBorderLightVibrancy not surpport vibrancy");
            AppMethodBeat.o(69801);
            return this;
        }
        // Border highlight and inner stroke are handled in two separate view lookups, so the
        // highlight is always updated before the stroke. Unlike the stroke, the highlight receives
        // the raw enable flag and shape rather than a derived blend mode.
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71552);
            ifBorderHighlightNotNUll((borderHighlight) -> {
                AppMethodBeat.i(71559);
                borderHighlight.enableVibrancy(view, vibrancyModeEnable, vibrancyLayerOrder, vibrancyLightShape);
                AppMethodBeat.o(71559);
            });
            AppMethodBeat.o(71552);
        });
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71539);
            ifInnerStrokeNotNUll((innerStrokeEffect)->{
                AppMethodBeat.i(71547);
                // Inner stroke blend mode comes from the two flags. Enabled with shape 0 gives 1,
                // enabled with any other shape (for example 3) gives 2, and disabled gives 0
                // whatever the shape is.
                int blendMode;
                if (vibrancyModeEnable) {
                    blendMode = vibrancyLightShape == 0 ? 1 : 2;
                } else {
                    blendMode = 0;
                }
                innerStrokeEffect.enableVibrancy(view, vibrancyLayerOrder, blendMode, vibrancyGGlayout);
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
        AppMethodBeat.i(69568);
        Logger17.debug("ViewEffect", "setBorderHLGradientColor2 id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71744);
            borderHighlight.setGradientColor(rim, top, rightAndLeftTop);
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
        AppMethodBeat.i(69577);
        Logger17.debug("ViewEffect", "setBorderHLGradientColor3 id:" + mTargetId + " isNightMode: " + isNightMode);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71738);
            // Only night mode is set here; the three-colour overload changes the border highlight
            // alone and leaves the inner stroke's colours as they were.
            borderHighlight.setNightMode(isNightMode);
            AppMethodBeat.o(71738);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71729);
            innerStrokeEffect.setNightMode(isNightMode);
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
            borderHighlight.showInnerAnim(isShowInner);
            AppMethodBeat.o(71608);
        });
        AppMethodBeat.o(69720);
        return this;
    }

    public ViewEffect updateBorderHL(PointF center, PointF size) {
        AppMethodBeat.i(69850);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71471);
            ifBorderHighlightNotNUll((borderHighlight) -> {
                AppMethodBeat.i(71474);
                borderHighlight.updateBorder(view, center, size);
                AppMethodBeat.o(71474);
            });
            AppMethodBeat.o(71471);
        });
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71463);
            ifInnerStrokeNotNUll((innerStrokeEffect)->{
                AppMethodBeat.i(71465);
                // The fourth argument 0 fills the slot that the four-argument updateBorderHL fills
                // with cylindViewPx. scrollYarr is never passed to the inner stroke.
                innerStrokeEffect.updateBorder(view,center,size,0);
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
                borderHighlight.updateBorder(view, center, size, cylindViewPx, scrollYarr);
                AppMethodBeat.o(71490);
            });
            AppMethodBeat.o(71486);
        });
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71477);
            ifInnerStrokeNotNUll((innerStrokeEffect)->{
                AppMethodBeat.i(71482);
                innerStrokeEffect.updateBorder(view,center,size,cylindViewPx);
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
        AppMethodBeat.i(69901);
        ifViewNotNUll((view) -> {
            AppMethodBeat.i(71423);
            ifInnerStrokeNotNUll((innerStrokeEffect) -> {
                AppMethodBeat.i(71426);
                innerStrokeEffect.setEnableRotateEdgeBySensor(view, enableRotateEdge, enableSensor);
                AppMethodBeat.o(71426);
            });
            AppMethodBeat.o(71423);
        });
        AppMethodBeat.o(69901);
        return this;
    }

    public ViewEffect updateBorderHLAnyShapePath(Path path, boolean invalidateSize) {
        AppMethodBeat.i(69756);
        Logger17.debug("ViewEffect", "updateBorderHLAnyShapePath isReDraw:" + invalidateSize + " id:" + mTargetId);
        ifBorderHighlightNotNUll((borderHighlight) -> {
            AppMethodBeat.i(71597);
            borderHighlight.updatePath(path, invalidateSize);
            AppMethodBeat.o(71597);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71595);
            // The path is always set on the inner stroke, but it is redrawn only when
            // invalidateSize is true.
            innerStrokeEffect.setPath(path);
            // This overload always turns off redrawing of the gradient globe. Use the
            // three-argument overload to let it redraw.
            innerStrokeEffect.setRedrawGradGlobe(false);// 默认不重绘梯度球动画
            if (invalidateSize) {
                innerStrokeEffect.redraw();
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
            borderHighlight.updatePath(path, invalidateSize);
            AppMethodBeat.o(71590);
        });
        ifInnerStrokeNotNUll((innerStrokeEffect) -> {
            AppMethodBeat.i(71587);
            innerStrokeEffect.setPath(path);
            innerStrokeEffect.setRedrawGradGlobe(redrawGradGlobe);
            if (invalidateSize) {
                innerStrokeEffect.redraw();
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

    public ViewEffect enableAmbientLightVibrancy(boolean vibrancyModeEnable, int vibrancyLayerOrder, int ovalLightShape) {
        AppMethodBeat.i(69993);
        // When vibrancy is unsupported nothing is changed and nothing is logged; the method still
        // returns this.
        if (VibrancyUtils2.isVibrancySupported()) {
            ifAmbientLightEffectNotNUll((ambientLightEffect) -> {
                AppMethodBeat.i(71327);
                ambientLightEffect.setVibrancyEnabled(vibrancyModeEnable, vibrancyLayerOrder);
                // ovalLightShape is forwarded to setCenterX exactly as given.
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
