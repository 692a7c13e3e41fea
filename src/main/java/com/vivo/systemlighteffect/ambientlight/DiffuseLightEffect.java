/*
 * Keeps a set of diffuse light effects, each a DiffuseEffectNode stored in a map under a
 * caller-chosen effect id, and draws and animates them through the FrameRenderer base class. An
 * add method first creates a node as type 1 (small) or type 2 (big), with its colors, corner
 * radius and optional explicit bounds, and leaves it detached. A show, SOS or play-scene call then
 * attaches the node. It either just invalidates, when the node's duration is 0, or starts an
 * animator. Colors, bounds, radius, G2 style and duration can be changed later by id. Hide calls
 * detach the node at once or when its hide or pause-scene animator ends, and unlike the show, SOS
 * and play-scene calls they have no realtime-blur check.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.baidu.ColorUtils6;
import com.baidu.DiffuseEffectNode;
import com.baidu.FrameRenderer;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.VibrancyUtils2;

import java.util.HashMap;

public class DiffuseLightEffect extends FrameRenderer {
    
    /**
     * 每个颜色各自控制透明度
     */
    public static final float[] smallColorWeights = { 0.40f, 0.30f, 0.75f, 0.20f, 0.06f };
    /**
     * Weights for the type 2 node, in the order ovalColor1, ovalColor2, left-bottom stroke,
     * right-bottom stroke, shadow. The small table above follows the order left, middle, right,
     * blurred stroke, sharp stroke. Each entry is paired with the main color both when a node is
     * created from a main color and when updateMainColors recolors it, so changing an entry
     * affects both paths.
     */
    public static final float[] bigColorWeights = { 0.20f, 0.08f, 0.20f, 0.20f, 0.25f };

    /**
     * Used to construct nodes and to run the realtime-blur check that gates the show, SOS and
     * play-scene entry points.
     */
    public Context context;
    /**
     * Every node created by the add methods, keyed by the caller's effect id. Nothing in this
     * class removes entries, so an id stays bound to the type it was first created with, and a
     * later add call for the other type is refused rather than replacing it.
     */
    public HashMap<Integer, DiffuseEffectNode> effects;

    public DiffuseLightEffect(Context context) {
        super(context);
        // Capacity 2 is only the starting size; the map grows if more ids are added.
        effects = new HashMap<Integer, DiffuseEffectNode>(2);
        this.context = context;
    }

    /**
     * Adds only a debug log of the new and old sizes; any size handling is left to FrameRenderer
     * through the super call.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger17.debug("DiffuseLightEffect", "onSizeChanged:" + w + " h" + h + "oldw " + oldw + " oldh" + oldh);
    }

    /**
     * Builds the five small-node colors by pairing mainColor with each smallColorWeights entry in
     * slot order, then delegates to addSmallDiffuseEffect. If a small node already exists under
     * this id, those colors are dropped and only the bounds are applied, so use updateMainColors
     * to recolor it.
     */
    public void addSmallDiffuseEffectFromMainColor(int effectId, int mainColor, int cornerRadius, Bundle positionBounds) {
        addSmallDiffuseEffect(effectId,
                ColorUtils6.withAlpha(mainColor, smallColorWeights[0]),
                ColorUtils6.withAlpha(mainColor, smallColorWeights[1]),
                ColorUtils6.withAlpha(mainColor, smallColorWeights[2]),
                ColorUtils6.withAlpha(mainColor, smallColorWeights[3]),
                ColorUtils6.withAlpha(mainColor, smallColorWeights[4]),
                cornerRadius, positionBounds
        );
    }

    /**
     * Type 2 counterpart of addSmallDiffuseEffectFromMainColor, built from bigColorWeights; an
     * existing big node under this id keeps its old colors and only gets the new bounds.
     */
    public void addBigDiffuseEffectFromMainColor(int effectId, int mainColor, int cornerRadius, Bundle positionBounds) {
        addBigDiffuseEffect(effectId,
                ColorUtils6.withAlpha(mainColor, bigColorWeights[0]),
                ColorUtils6.withAlpha(mainColor, bigColorWeights[1]),
                ColorUtils6.withAlpha(mainColor, bigColorWeights[2]),
                ColorUtils6.withAlpha(mainColor, bigColorWeights[3]),
                ColorUtils6.withAlpha(mainColor, bigColorWeights[4]),
                cornerRadius, positionBounds
        );
    }

    /**
     * Creates the type 1 node for effectId on the first call, or reuses the existing one. Either
     * way it applies the bounds and leaves the node detached from the renderer, so a show call is
     * needed before it draws. On reuse, the colors and corner radius passed here are ignored; the
     * update methods change those.
     */
    public void addSmallDiffuseEffect(int effectId, int colorLeft, int colorMiddle, int colorRight,
                                      int strokeColorBlur, int strokeColorSharp, int cornerRadius, Bundle positionBounds) {
        Logger17.debug("DiffuseLightEffect",
                "addSmallDiffuseEffect, effectId: " + effectId
                        + ", colorLeft: " + colorLeft
                        + ", colorMiddle: " + colorMiddle
                        + ", colorRight: " + colorRight
                        + ", strokeColorBlur: " + strokeColorBlur
                        + ", strokeColorSharp: " + strokeColorSharp
                        + ", cornerRadiusPx: " + cornerRadius
                        + ", positionBounds: " + positionBounds);

        // Every return after this point has to close this trace section, as the type-mismatch
        // branch does, to keep begin and end calls balanced.
        Trace.beginSection("DiffuseLightEffect" + "addSmallDiffuseEffect");
        DiffuseEffectNode effectNode = effects.get(effectId);
        if (effectNode == null) {
            // 创建效果节点
            effectNode = new DiffuseEffectNode(1, context);
            effectNode.setEffectId(effectId);
            // Colors and radius are applied only while the node is new, before prepareShader,
            // which in this class runs only in this creation branch.
            effectNode.setIslandColors(colorLeft, colorMiddle, colorRight, strokeColorBlur, strokeColorSharp);
            effectNode.setCornerRadius(cornerRadius, cornerRadius);
            // A null bundle at creation turns offset following off, and nothing in this class
            // turns it back on for this node.
            if (positionBounds == null) {
                // 关闭效果跟随
                effectNode.getEffectNode().setOffsetEnabled(false);
            }
            effectNode.prepareShader();
            effects.put(effectId, effectNode);
        } else {
            // An id already held by a node of another type is refused with a debug log and no
            // change.
            int effectType = effectNode.getIslandEffectType();
            if (effectType != 1) {
                Logger17.debug("DiffuseLightEffect", "effectType is not small");
                Trace.endSection();
                return;
            }
        }
        // Explicit bounds switch off automatic sizing and place the node by its center, and a
        // missing key reads as 0. Example: width 300, height 120, centerX 540, centerY 80 give
        // size [300, 120] centered at (540, 80). A bundle without width and height gives a 0 by 0
        // size.
        if (positionBounds != null) {
            effectNode.setSizeChangeEnabled(false);
            float outWidth = positionBounds.getFloat("width", 0);
            float outHeight = positionBounds.getFloat("height", 0);
            float centerX = positionBounds.getFloat("centerX", 0);
            float centerY = positionBounds.getFloat("centerY", 0);

            float[] outSize = new float[] {outWidth, outHeight};
            effectNode.setSize(outSize);
            effectNode.setPosition(centerX, centerY);
        } else {
            // With no bounds the node goes back to automatic sizing, even if an earlier call had
            // set explicit bounds.
            effectNode.setSizeChangeEnabled(true);
        }

        // Takes the node's render node off the renderer, so an add call on an effect that is
        // showing takes it off until the next show call.
        removeChild(effectNode.getEffectNode());
        Trace.endSection();
    }

    /**
     * Same flow as addSmallDiffuseEffect, for type 2 nodes with the five style-2 colors. The node
     * is stored before prepareShader here, and a type 1 node under this id causes the refusal.
     */
    public void addBigDiffuseEffect(int effectId, int ovalColor1, int ovalColor2, int strokeColorLeftBottom, int strokeColorRightBottom,
                                                 int shadowColor, int cornerRadiusPx, Bundle positionBound) {
        Logger17.debug("DiffuseLightEffect",
                "addBigDiffuseEffect, effectId: " + effectId
                        + ", ovalColor1: " + ovalColor1
                        + ", ovalColor2: " + ovalColor2
                        + ", strokeColorLeftBottom: " + strokeColorLeftBottom
                        + ", stokeColorRightBottom: " + strokeColorRightBottom
                        + ", shadowColor: " + shadowColor
                        + ", cornerRadiusPx: " + cornerRadiusPx
                        + ", positionBounds: " + positionBound);

        Trace.beginSection("DiffuseLightEffect" + "addBigDiffuseEffect");
        DiffuseEffectNode effectNode = effects.get(effectId);
        if (effectNode == null) {
            effectNode = new DiffuseEffectNode(2, context);
            effectNode.setEffectId(effectId);
            effectNode.setStyle2Colors(ovalColor1, ovalColor2, strokeColorLeftBottom, strokeColorRightBottom, shadowColor);
            effectNode.setCornerRadius(cornerRadiusPx, cornerRadiusPx);
            effects.put(effectId, effectNode);
            if (positionBound == null) {
                // 关闭效果跟随
                effectNode.getEffectNode().setOffsetEnabled(false);
            }
            effectNode.prepareShader();
        } else {
            int effectType = effectNode.getIslandEffectType();
            if (effectType != 2) {
                Logger17.debug("DiffuseLightEffect", "effectType is not big");
                Trace.endSection();
                return;
            }
        }
        // Bounds handling matches the small variant: missing keys read as 0, and null re-enables
        // automatic sizing.
        if (positionBound != null) {
            effectNode.setSizeChangeEnabled(false);
            float outWidth = positionBound.getFloat("width", 0);
            float outHeight = positionBound.getFloat("height", 0);
            float centerX = positionBound.getFloat("centerX", 0);
            float centerY = positionBound.getFloat("centerY", 0);

            float[] outSize = new float[] {outWidth, outHeight};
            effectNode.setSize(outSize);
            effectNode.setPosition(centerX, centerY);
        } else {
            effectNode.setSizeChangeEnabled(true);
        }

        removeChild(effectNode.getEffectNode());
        Trace.endSection();
    }

    /**
     * Recolors an existing type 1 node, pushes the colors to its shader parameters and then
     * requests a redraw. An unknown id returns after the debug log only. A node of another type
     * logs an error and is left unchanged.
     */
    public void updateSmallDiffuseColors(
            int effectId,
            int colorLeft,
            int colorMiddle,
            int colorRight,
            int strokeColorBlur,
            int strokeColorSharp
    ) {
        Logger17.debug("DiffuseLightEffect",
                "updateSmallDiffuseColors, colorLeft: " + colorLeft
                        + ", colorMiddle: " + colorMiddle
                        + ", colorRight: " + colorRight
                        + ", strokeColorBlur: " + strokeColorBlur
                        + ", strokeColorSharp: " + strokeColorSharp
                        + ", effectId: " + effectId);

        DiffuseEffectNode diffuseEffect = effects.get(effectId);
        if (diffuseEffect != null) {
            int effectType = diffuseEffect.getIslandEffectType();
            if (1 != effectType) {
                Logger17.error("DiffuseLightEffect", "updateSmallDiffuseColors, type error: " + effectType);
                return;
            }
            diffuseEffect.setIslandColors(colorLeft, colorMiddle, colorRight, strokeColorBlur, strokeColorSharp);
            diffuseEffect.updateIslandShaderParams(effectType);
            invalidate();
        }
    }

    /**
     * Type 2 counterpart of updateSmallDiffuseColors, with the same handling for unknown ids and
     * wrong types.
     */
    public void updateBigDiffuseColors(
            int effectId,
            int ovalColor1,
            int ovalColor2,
            int strokeColorLeftBottom,
            int strokeColorRightBottom,
            int shadowColor
    ) {
        Logger17.debug("DiffuseLightEffect",
                "updateBigDiffuseColors, effectId: " + effectId
                        + ", ovalColor1: " + ovalColor1
                        + ", ovalColor2: " + ovalColor2
                        + ", strokeColorLeftBottom: " + strokeColorLeftBottom
                        + ", stokeColorRightBottom: " + strokeColorRightBottom
                        + ", shadowColor: " + shadowColor);

        DiffuseEffectNode effectNode = effects.get(effectId);
        if (effectNode != null) {
            int effectType = effectNode.getIslandEffectType();
            if (2 != effectType) {
                Logger17.error("DiffuseLightEffect", "updateBigDiffuseColors, type error: " + effectType);
                return;
            }
            effectNode.setStyle2Colors(ovalColor1, ovalColor2, strokeColorLeftBottom, strokeColorRightBottom, shadowColor);
            effectNode.updateIslandShaderParams(effectType);
            invalidate();
        }
    }

    /**
     * 主色彩更新，同步更新关联的颜色
     */
    public void updateMainColors(int effectId, int mainColor) {
        // An unknown id is ignored. The node's type picks the weight table and the
        // update method. Types other than 1 and 2 change nothing.
        DiffuseEffectNode effectNode = effects.get(effectId);
        if (effectNode == null) {
            return;
        }
        int effectType = effectNode.getIslandEffectType();
        Logger17.debug("DiffuseLightEffect", "updateMainColors, effectId: " + effectId + ", mainColor: " + mainColor + ", effectType: " + effectType);

        // All five colors are recomputed from the weight table, so per-slot colors set earlier
        // through the add or update methods are overwritten.
        if (1 == effectType) {
            updateSmallDiffuseColors(effectId,
                    ColorUtils6.withAlpha(mainColor, smallColorWeights[0]),
                    ColorUtils6.withAlpha(mainColor, smallColorWeights[1]),
                    ColorUtils6.withAlpha(mainColor, smallColorWeights[2]),
                    ColorUtils6.withAlpha(mainColor, smallColorWeights[3]),
                    ColorUtils6.withAlpha(mainColor, smallColorWeights[4])
            );
        } else if (2 == effectType) {
            updateBigDiffuseColors(effectId,
                    ColorUtils6.withAlpha(mainColor, bigColorWeights[0]),
                    ColorUtils6.withAlpha(mainColor, bigColorWeights[1]),
                    ColorUtils6.withAlpha(mainColor, bigColorWeights[2]),
                    ColorUtils6.withAlpha(mainColor, bigColorWeights[3]),
                    ColorUtils6.withAlpha(mainColor, bigColorWeights[4])
            );
        }
    }

    /**
     * 更新光效的边界参数
     */
    public void updateDiffusePositionBounds(int effectId, Bundle positionBound) {
        Logger17.debug("DiffuseLightEffect", "updateDiffusePositionBounds, effectId: " + effectId + ", positionBounds: " + positionBound);

        // A null bundle is ignored here, unlike the add methods where null re-enables automatic
        // sizing, so this method cannot switch a node back to automatic sizing.
        if (positionBound == null) {
            return;
        }

        DiffuseEffectNode effectNode = effects.get(effectId);
        // Works on either node type, since no type check is made; an unknown id does nothing and
        // no redraw is requested.
        if (effectNode != null) {
            // 关闭自动设置尺寸
            effectNode.setSizeChangeEnabled(false);

            float outWidth = positionBound.getFloat("width", 0);
            float outHeight = positionBound.getFloat("height", 0);
            float centerX = positionBound.getFloat("centerX", 0);
            float centerY = positionBound.getFloat("centerY", 0);

            float[] outSize = new float[] {outWidth, outHeight};
            effectNode.setSize(outSize);
            effectNode.setPosition(centerX, centerY);
            invalidate();
        }
    }

    /**
     * Sets the radius on an existing node of either type. Unlike the color and bounds updates,
     * this method issues no invalidate itself.
     */
    public void updateDiffuseCornerRadius(int effectId, int cornerRadiusPx) {
        Logger17.debug("DiffuseLightEffect", "updateDiffuseCornerRadius, effectId: " + effectId + ", cornerRadiusPx: " + cornerRadiusPx);

        DiffuseEffectNode effectNode = effects.get(effectId);
        if (effectNode != null) {
            effectNode.setCornerRadius(cornerRadiusPx, cornerRadiusPx);
        }
    }

    /**
     * 是否开启g2模式
     */
    public void setEffectEnabled(int effectId, boolean enableG2) {
        // Sets only the node's G2 style flag from enableG2. Attachment, animators and the map
        // entry are left as they are, and no invalidate is issued.
        DiffuseEffectNode effectNode = effects.get(effectId);
        if (effectNode != null) {
            effectNode.setG2Style(enableG2);
        }
    }

    /**
     * Attaches the node and makes it visible, either at once when its duration is 0 or through the
     * appear animation. It does nothing when realtime blur is not enabled for the context, or when
     * the id is unknown.
     */
    public void showDiffuseEffect(int effectId) {
        if (!VibrancyUtils2.isRealtimeBlurEnabled(context)) {
            Logger17.debug("DiffuseLightEffect", "showDiffuseEffect effectId = " + effectId + " is not support ambient light");
            return;
        }
        Logger17.debug("DiffuseLightEffect", "showDiffuseEffect effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect" + "showDiffuseEffect");

        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            // Removing before adding means repeated show calls leave the node attached once.
            removeChild(diffuseEffectNode.getEffectNode());
            addChild(diffuseEffectNode.getEffectNode());
            // A duration of 0 skips animation and only requests a redraw.
            if (diffuseEffectNode.getDuration() == 0) {
                invalidate();
            } else {
                // false selects the non-switch animation parameters for the node's own type; the
                // AtSwitch variants pass true.
                diffuseEffectNode.initAnimationParams2(diffuseEffectNode.getIslandEffectType(), false);
                startAppearAnimation(diffuseEffectNode, null);
            }
        }
        Trace.endSection();
    }

    /**
     * Same as showDiffuseEffect except that initAnimationParams2 gets the switch flag set. The
     * node's type is not checked, so a big node under this id animates with its own type's
     * parameters.
     */
    public void showSmallDiffuseAtSwitch(int effectId) {
        if (!VibrancyUtils2.isRealtimeBlurEnabled(context)) {
            Logger17.debug("DiffuseLightEffect", "showSmallDiffuseEffectAtSwitch effectId = " + effectId + " is not support ambient light");
            return;
        }
        Logger17.debug("DiffuseLightEffect", "showSmallDiffuseEffectAtSwitch effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect" + "showSmallDiffuseEffectAtSwitch");

        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            removeChild(diffuseEffectNode.getEffectNode());
            addChild(diffuseEffectNode.getEffectNode());
            if (diffuseEffectNode.getDuration() == 0) {
                invalidate();
            } else {
                diffuseEffectNode.initAnimationParams2(diffuseEffectNode.getIslandEffectType(), true);
                startAppearAnimation(diffuseEffectNode, null);
            }
        }
        Trace.endSection();
    }

    /**
     * Behaves the same as showSmallDiffuseAtSwitch; only the log and trace labels differ.
     */
    public void showBigDiffuseAtSwitch(int effectId) {
        if (!VibrancyUtils2.isRealtimeBlurEnabled(context)) {
            Logger17.debug("DiffuseLightEffect", "showBigDiffuseEffectAtSwitch effectId = " + effectId + " is not support ambient light");
            return;
        }
        Logger17.debug("DiffuseLightEffect", "showBigDiffuseEffectAtSwitch effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect" + "showBigDiffuseEffectAtSwitch");

        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            removeChild(diffuseEffectNode.getEffectNode());
            addChild(diffuseEffectNode.getEffectNode());
            if (diffuseEffectNode.getDuration() == 0) {
                invalidate();
            } else {
                diffuseEffectNode.initAnimationParams2(diffuseEffectNode.getIslandEffectType(), true);
                startAppearAnimation(diffuseEffectNode, null);
            }
        }
        Trace.endSection();
    }

    /**
     * With duration 0 the node is detached at once and endListener is never called. Otherwise
     * endListener runs when the hide animation ends, before the node is detached.
     */
    public void hideDiffuseEffect(int effectId, DiffuseEffectNode.OnEndListener endListener) {
        Logger17.debug("DiffuseLightEffect", "hideDiffuseEffect effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect.hideDiffuseEffect");
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            if (diffuseEffectNode.getDuration() == 0) {
                removeChild(diffuseEffectNode.getEffectNode());
                invalidate();
            } else {
                diffuseEffectNode.initAnimationParams2(diffuseEffectNode.getIslandEffectType(), false);
                startHideAnimation(diffuseEffectNode, endListener);
            }
        }

        Trace.endSection();
    }

    /**
     * Same as hideDiffuseEffect, except that the switch flag is passed to initAnimationParams2.
     */
    public void hideSmallDiffuseAtSwitch(int effectId, DiffuseEffectNode.OnEndListener endListener) {
        Logger17.debug("DiffuseLightEffect", "hideSmallDiffuseEffectAtSwitch effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect.hideSmallDiffuseEffectAtSwitch");
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            if (diffuseEffectNode.getDuration() == 0) {
                removeChild(diffuseEffectNode.getEffectNode());
                invalidate();
            } else {
                diffuseEffectNode.initAnimationParams2(diffuseEffectNode.getIslandEffectType(), true);
                startHideAnimation(diffuseEffectNode, endListener);
            }
        }
        Trace.endSection();
    }

    /**
     * Same as hideSmallDiffuseAtSwitch apart from its log and trace labels, and neither checks the
     * node type.
     */
    public void hideBigDiffuseEffectAtSwitch(int effectId, DiffuseEffectNode.OnEndListener endListener) {
        Logger17.debug("DiffuseLightEffect", "hideBigDiffuseEffectAtSwitch effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect.hideBigDiffuseEffectAtSwitch");
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            if (diffuseEffectNode.getDuration() == 0) {
                removeChild(diffuseEffectNode.getEffectNode());
                invalidate();
            } else {
                diffuseEffectNode.initAnimationParams2(diffuseEffectNode.getIslandEffectType(), true);
                startHideAnimation(diffuseEffectNode, endListener);
            }
        }
        Trace.endSection();
    }

    /**
     * Attaches the node and runs its SOS animation with effectStyle. Duration is not consulted on
     * this path. A node whose paint alpha is 0 or below is first brought in by the appear
     * animation, and that animation's end callback then starts the SOS animator. Otherwise SOS
     * starts right away.
     */
    public void playSosEffectAnimation(int effectId, int effectStyle, boolean showWhenSosEnd) {
        if (!VibrancyUtils2.isRealtimeBlurEnabled(context)) {
            Logger17.debug("DiffuseLightEffect", "playSosEffectAnimation effectId = " + effectId + " is not support ambient light");
            return;
        }
        Logger17.debug("DiffuseLightEffect", "playSosEffectAnimation effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect.playSosEffectAnimation");
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            removeChild(diffuseEffectNode.getEffectNode());
            addChild(diffuseEffectNode.getEffectNode());
            // The style reaches the node before either branch, so it is already set when the SOS
            // animator starts later from the appear callback.
            diffuseEffectNode.startSosAnimation(effectStyle);
            if (diffuseEffectNode.getPaintAlpha() <= 0) {
                startAppearAnimation(diffuseEffectNode, () -> startSosAnimation(diffuseEffectNode, showWhenSosEnd));
            } else {
                startSosAnimation(diffuseEffectNode, showWhenSosEnd);
            }
        }
        Trace.endSection();
    }

    /**
     * Acts only while the node's SOS animator is marked running. It then calls the node's
     * startSosAnimation with style 0. The renderer's animator list is not touched here.
     */
    public void stopSosEffectAnimation(int effectId, boolean showWhenStopSos) {
        if (!VibrancyUtils2.isRealtimeBlurEnabled(context)) {
            Logger17.debug("DiffuseLightEffect", "stopSosEffectAnimation effectId = " + effectId + " is not support ambient light");
            return;
        }
        Logger17.debug("DiffuseLightEffect", "stopSosEffectAnimation effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect.stopSosEffectAnimation");
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null && diffuseEffectNode.getSosAnimator().running) {
            diffuseEffectNode.startSosAnimation(0);
        }
        Trace.endSection();
    }

    /**
     * Attaches the node and, unless its duration is 0, puts it in play mode and starts the
     * play-scene animator, which resets the node's animation progress first.
     */
    public void showPlayScene(int effectId) {
        if (!VibrancyUtils2.isRealtimeBlurEnabled(context)) {
            Logger17.debug("DiffuseLightEffect", "showPlaySceneEffect effectId = " + effectId + " is not support ambient light");
            return;
        }
        Logger17.debug("DiffuseLightEffect", "showPlaySceneEffect effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect" + ".showPlaySceneEffect");
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            removeChild(diffuseEffectNode.getEffectNode());
            addChild(diffuseEffectNode.getEffectNode());
            if (diffuseEffectNode.getDuration() == 0) {
                invalidate();
            } else {
                diffuseEffectNode.setPlayMode(true);
                startPlaySceneAnimation(diffuseEffectNode, null);
            }
        }
        Trace.endSection();
    }

    /**
     * With duration 0 the node is detached at once and endListener is not called. Otherwise the
     * pause-scene animator runs; when it ends, the listener runs and then the node and that
     * animator are removed.
     */
    public void hidePlayScene(int effectId, DiffuseEffectNode.OnEndListener endListener) {
        Logger17.debug("DiffuseLightEffect", "hidePlaySceneEffect effectId = " + effectId);
        Trace.beginSection("DiffuseLightEffect" + ".hidePlaySceneEffect");
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            if (diffuseEffectNode.getDuration() == 0) {
                removeChild(diffuseEffectNode.getEffectNode());
                invalidate();
            } else {
                diffuseEffectNode.setPlayMode(true);
                startPauseSceneAnimation(diffuseEffectNode, endListener);
            }
        }
        Trace.endSection();

    }

    /**
     * Stores the duration on the node. A value of 0 makes the show, hide and play-scene paths skip
     * their animators, and any other value takes the animated path; the SOS paths do not check it.
     */
    public void setAnimationDuration(int effectId, int duration) {
        Logger17.debug("DiffuseLightEffect", "setAnimationDuration effectId = " + effectId + ", duration = " + duration);
        DiffuseEffectNode diffuseEffectNode = effects.get(effectId);
        if (diffuseEffectNode != null) {
            diffuseEffectNode.setDuration(duration);
        }
    }

    /**
     * Starts the node's appear animator from reset progress. The end listener is installed before
     * the animator is marked running and registered under the effect id. Then the hide,
     * pause-scene and play-scene animators are marked stopped and unregistered so they no longer
     * drive the same node. Only after that does startAnimator run for this id. The SOS animator is
     * left alone.
     */
    public final void startAppearAnimation(DiffuseEffectNode effectNode, DiffuseEffectNode.OnEndListener listener) {
        effectNode.resetAnimationProgress();
        ValueAnimation appearAnimator = effectNode.getAppearAnimator();
        effectNode.setAppearEndListener(new DiffuseEffectNode.OnEndListener() {
            @Override
            public void onEnd() {
                Logger17.debug("DiffuseLightEffect", "startAppearAnimation onAnimationEnd effectId:" + effectNode.getEffectId());
                // The caller's callback runs before the redraw, so a chained callback such as the
                // SOS start from playSosEffectAnimation has registered its animator by the time
                // invalidate is requested.
                if (listener != null) {
                    listener.onEnd();
                }
                refreshAfterAppear(DiffuseLightEffect.this);
            }
        });
        // The running flag on the animator object and its registration are set together here, and
        // every stop path clears both.
        appearAnimator.running = true;
        addAnimator(effectNode.getEffectId(), appearAnimator);
        Logger17.debug("DiffuseLightEffect", "effectId:" + effectNode.getEffectId() + " startAppearAnimation remove hideAnimation:" + effectNode.getHideAnimator().hashCode());
        effectNode.getHideAnimator().running = false;
        removeAnimator(effectNode.getEffectId(), effectNode.getHideAnimator());

        ValueAnimation pauseSceneAnimator = effectNode.getPauseSceneAnimator();
        ValueAnimation playSceneAnimator = effectNode.getPlaySceneAnimator();
        if (pauseSceneAnimator != null) {
            pauseSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), pauseSceneAnimator);
        }
        if (playSceneAnimator != null) {
            playSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), playSceneAnimator);
        }
        startAnimator(effectNode.getEffectId());
    }

    /**
     * Unlike startAppearAnimation, progress is not reset here. The appear animator is stopped
     * before the hide animator is registered. The end listener is installed after registration but
     * before startAnimator, and the scene animators are stopped as well.
     */
    public final void startHideAnimation(DiffuseEffectNode effectNode, DiffuseEffectNode.OnEndListener listener) {
        ValueAnimation hideAnimator = effectNode.getHideAnimator();
        ValueAnimation appearAnimator = effectNode.getAppearAnimator();
        Logger17.debug("DiffuseLightEffect", "effectId:" + effectNode.getEffectId() + " hideAnimation remove appearAnimation:" + appearAnimator.hashCode());
        appearAnimator.running = false;
        removeAnimator(effectNode.getEffectId(), appearAnimator);

        hideAnimator.running = true;
        addAnimator(effectNode.getEffectId(), hideAnimator);
        effectNode.setHideEndListener(new DiffuseEffectNode.OnEndListener() {
            @Override
            public void onEnd() {
                // The caller's callback runs first, while the node is still attached. Then the
                // node is detached and the hide animator is unregistered.
                if (listener != null) {
                    listener.onEnd();
                }
                DiffuseLightEffect.this.removeChild(effectNode.getEffectNode());
                Logger17.debug("DiffuseLightEffect", "effectId:" + effectNode.getEffectId() + " hideAnimation onAnimationEnd remove hideAnimation:" + hideAnimator.hashCode());
                DiffuseLightEffect.this.removeAnimator(effectNode.getEffectId(), hideAnimator);
            }
        });
        ValueAnimation pauseSceneAnimator = effectNode.getPauseSceneAnimator();
        ValueAnimation playSceneAnimator = effectNode.getPlaySceneAnimator();
        if (pauseSceneAnimator != null) {
            pauseSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), pauseSceneAnimator);
        }
        if (playSceneAnimator != null) {
            playSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), playSceneAnimator);
        }
        startAnimator(effectNode.getEffectId());
    }

    /**
     * Registers the SOS animator and stops the hide, appear, pause-scene and play-scene animators,
     * each behind a null check. When SOS ends, its animator is marked stopped and unregistered. If
     * showWhenSosEnd is true, the hide animation then starts through runHideAnimation with no
     * listener, and its end detaches the node.
     */
    public final void startSosAnimation(DiffuseEffectNode effectNode, boolean showWhenSosEnd) {
        ValueAnimation sosAnimator = effectNode.getSosAnimator();
        effectNode.setSosEndListener(new DiffuseEffectNode.OnEndListener() {
            @Override
            public void onEnd() {
                Logger17.debug("DiffuseLightEffect", "startSosAnimation onAnimationEnd effectId:" + effectNode.getEffectId());
                ValueAnimation sosAnimator = effectNode.getSosAnimator();
                sosAnimator.running = false;
                DiffuseLightEffect.this.removeAnimator(effectNode.getEffectId(), sosAnimator);
                if (showWhenSosEnd) {
                    runHideAnimation(DiffuseLightEffect.this, effectNode, null);
                }
            }
        });
        sosAnimator.running = true;
        addAnimator(effectNode.getEffectId(), sosAnimator);
        Logger17.debug("DiffuseLightEffect", "effectId:" + effectNode.getEffectId() + " startSosAnimation");

        ValueAnimation hideAnimator = effectNode.getHideAnimator();
        ValueAnimation appearAnimator = effectNode.getAppearAnimator();
        if (hideAnimator != null) {
            hideAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), hideAnimator);
        }
        if (appearAnimator != null) {
            appearAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), appearAnimator);
        }
        ValueAnimation pauseSceneAnimator = effectNode.getPauseSceneAnimator();
        ValueAnimation playSceneAnimator = effectNode.getPlaySceneAnimator();
        if (pauseSceneAnimator != null) {
            pauseSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), pauseSceneAnimator);
        }
        if (playSceneAnimator != null) {
            playSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), playSceneAnimator);
        }
        startAnimator(effectNode.getEffectId());
    }

    /**
     * Starts the play-scene animator from reset progress and stops the pause-scene, hide and
     * appear animators, but not the SOS animator. When it ends, the caller's listener runs and
     * then refreshAfterPlay requests a redraw. The node stays attached.
     */
    public final void startPlaySceneAnimation(DiffuseEffectNode effectNode, DiffuseEffectNode.OnEndListener listener) {
        effectNode.resetAnimationProgress();
        ValueAnimation playSceneAnimator = effectNode.getPlaySceneAnimator();

        effectNode.setPlaySceneEndListener(new DiffuseEffectNode.OnEndListener() {
            @Override
            public void onEnd() {
                Logger17.debug("DiffuseLightEffect", "startPlaySceneAnimation onAnimationEnd effectId:" + effectNode.getEffectId());
                if (listener != null) {
                    listener.onEnd();
                }
                refreshAfterPlay(DiffuseLightEffect.this);
            }
        });
        playSceneAnimator.running = true;
        addAnimator(effectNode.getEffectId(), playSceneAnimator);

        ValueAnimation pauseSceneAnimator = effectNode.getPauseSceneAnimator();
        if (pauseSceneAnimator != null) {
            pauseSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), pauseSceneAnimator);
            Logger17.debug("DiffuseLightEffect", "effectId:" + effectNode.getEffectId() + " startPlaySceneAnimation remove pauseSceneAnimation:" + pauseSceneAnimator.hashCode());
        }
        ValueAnimation hideAnimator = effectNode.getHideAnimator();
        ValueAnimation appearAnimator = effectNode.getAppearAnimator();
        if (hideAnimator != null) {
            hideAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), hideAnimator);
        }
        if (appearAnimator != null) {
            appearAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), appearAnimator);
        }
        startAnimator(effectNode.getEffectId());
    }

    /**
     * Stops the play-scene, hide and appear animators first, then registers the pause-scene
     * animator. The end listener is installed after registration but before startAnimator. When it
     * ends, the caller's listener runs, then the node is detached and the pause-scene animator is
     * unregistered, which makes this the animated hide for play scenes.
     */
    public final void startPauseSceneAnimation(DiffuseEffectNode effectNode, DiffuseEffectNode.OnEndListener listener) {
        ValueAnimation pauseSceneAnimator = effectNode.getPauseSceneAnimator();

        ValueAnimation playSceneAnimator = effectNode.getPlaySceneAnimator();

        if (playSceneAnimator != null) {
            playSceneAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), playSceneAnimator);
            Logger17.debug("DiffuseLightEffect", "effectId:" + effectNode.getEffectId() + " startPauseSceneAnimation remove playSceneAnimation:" + playSceneAnimator.hashCode());
        }

        ValueAnimation hideAnimator = effectNode.getHideAnimator();
        ValueAnimation appearAnimator = effectNode.getAppearAnimator();
        if (hideAnimator != null) {
            hideAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), hideAnimator);
        }
        if (appearAnimator != null) {
            appearAnimator.running = false;
            removeAnimator(effectNode.getEffectId(), appearAnimator);
        }

        pauseSceneAnimator.running = true;
        addAnimator(effectNode.getEffectId(), pauseSceneAnimator);

        effectNode.setPauseSceneEndListener(new DiffuseEffectNode.OnEndListener() {
            @Override
            public void onEnd() {
                if (listener != null) {
                    listener.onEnd();
                }
                DiffuseLightEffect.this.removeChild(effectNode.getEffectNode());
                Logger17.debug("DiffuseLightEffect", "effectId:" + effectNode.getEffectId() + " pauseSceneAnimation onAnimationEnd remove pauseSceneAnimation:" + pauseSceneAnimator.hashCode());
                DiffuseLightEffect.this.removeAnimator(effectNode.getEffectId(), pauseSceneAnimator);
            }
        });
        startAnimator(effectNode.getEffectId());

    }

    /**
     * Static helper called by the play-scene end listener; it only requests a redraw of the given
     * renderer.
     */
    public static void refreshAfterPlay(DiffuseLightEffect diffuseLightEffect) {
        diffuseLightEffect.invalidate();
    }

    /**
     * Static helper called by the appear end listener; it only requests a redraw of the given
     * renderer.
     */
    public static void refreshAfterAppear(DiffuseLightEffect diffuseLightEffect) {
        diffuseLightEffect.invalidate();
    }

    /**
     * Static helper the SOS end listener uses to start the hide animation on the given renderer,
     * passing the listener through unchanged.
     */
    public static void runHideAnimation(DiffuseLightEffect diffuseLightEffect, DiffuseEffectNode diffuseEffectNode, DiffuseEffectNode.OnEndListener listener) {
        diffuseLightEffect.startHideAnimation(diffuseEffectNode, listener);
    }
}
