/*
 * Animates pairs of gradient light nodes drawn on a warped mesh loaded from an asset. A looping
 * rhythm animation advances a phase in [0,1]. The phase picks the mesh warp frame and a
 * four-segment alpha curve, and the animation counts ticks that swap each pair's colours back and
 * forth. A short fade animation cross-fades the group being left against the group being entered,
 * then drops the old group's nodes. playState links these steps: 1 runs, 2 freezes the tick, 3
 * skips one tick after a group change, and 0 pauses animator id 1 once the fade ends; each draw
 * pushes the current mesh, alphas and colours into the node shaders before the superclass draws.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.baidu.FrameRenderer;
import com.baidu.FileUtils;
import com.baidu.HostInfo;
import com.baidu.ValueAnimation;
import com.baidu.Logger5;
import com.baidu.MeshWarpingParser;
import com.baidu.OvalGradientDrawer;
import com.baidu.WarpMesh;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MusicRhythmCardAmbientEffect extends FrameRenderer {
    /**
     * Ticks per full colour swap: interpolateGroupColors blends over ticks 1–300 toward the
     * partner's colours and over 301–600 back, using a fixed 300, so this value sets only where
     * frameCount wraps.
     */
    public static int rhythmCycleLength = 600;

    /**
     * Both stay null until onSizeChanged reads the mesh asset, and applyUniforms does nothing
     * while either is null.
     */
    public MeshWarpingParser meshBuilder;
    public WarpMesh mesh;
    /**
     * Rhythm ticks since the last wrap, in 1..rhythmCycleLength; it counts callbacks, not time, so
     * the colour swap speed follows the tick rate.
     */
    public int frameCount;

    public Context context;
    public ValueAnimation rhythmAnimator;
    public ValueAnimation fadeAnimator;

    /**
     * Timeline position in [0,1] last computed by the rhythm tick; it selects the mesh warp frame.
     */
    public float rhythmPhase;
    public int playState;
    /**
     * Phase saved on pause or group change; each tick adds the animator's interpolation to it and
     * wraps past 1, e.g. 0.7 + 0.5 = 1.2 becomes 0.2.
     */
    public float pausedPhase;
    /**
     * Alphas for the first and second node of every pair; 0.8 holds only until a tick runs
     * updateAlphas.
     */
    public float primaryAlpha = ( float ) 0.8;
    public float secondaryAlpha = ( float ) 0.8;
    /**
     * Cross-fade multipliers: nodes of newGroupId use fadeInAlpha and nodes of oldGroupId use
     * fadeOutAlpha; every assignment keeps their sum at 1.
     */
    public float fadeInAlpha = 1.f;
    public float fadeOutAlpha = 0.f;
    /**
     * Integer.MIN_VALUE means no group; stopRhythmAnimator passes it as the new group so nothing
     * fades in.
     */
    public int oldGroupId = Integer.MIN_VALUE;
    public int newGroupId = Integer.MIN_VALUE;

    /**
     * Every node by effectId, used by the per-effect setters; entries stay after a fade drops
     * their group, so re-adding the same effectId reuses the node.
     */
    public Map<Integer, OvalGradientDrawer> effectNodes = new HashMap<>(2);
    /**
     * Nodes by group id, then effectId; only groups holding exactly two nodes are updated by
     * interpolateGroupColors and applyUniforms.
     */
    public Map<Integer, Map<Integer, OvalGradientDrawer>> groupedEffectNodes = new HashMap<>();
    /**
     * Trough of primaryAlpha at time 2500 in updateAlphas; event 11002 sets it.
     */
    public float noiseMix = 0.35f;

    public MusicRhythmCardAmbientEffect(Context context) {
        super(context);
        this.context = context;

        // State 2 leaves everything frozen; state 3 uses up one tick to switch back to 1, so later
        // ticks build on the pausedPhase just saved.
        rhythmAnimator = new ValueAnimation(0, 10000, (interpolation) -> {
            if (this.playState == 2) {
                return;
            }
            if (this.playState == 3) {
                this.playState = 1;
                return;
            }
            // Wrapping before the increment keeps frameCount within 1..rhythmCycleLength.
            if (this.frameCount >= rhythmCycleLength) {
                this.frameCount = 0;
            }

            float step = pausedPhase + interpolation;
            if (pausedPhase + interpolation > 1) {
                step = step - 1;
            }
            this.frameCount += 1;

            // The step is scaled to the 0..10000 range that updateAlphas splits into four 2500
            // segments.
            updateAlphas(step * 10000);
            interpolateGroupColors();
            rhythmPhase = step;
        }, () -> {
            Logger5.debug("MusicRhythmCardAmbientEffect", "phythmAnimation onEnd");
        });
        rhythmAnimator.setRepeat(1, Integer.MAX_VALUE);
        // Both animators are added under id 1, the id that the pause and start calls act on.
        addAnimator(1, rhythmAnimator);

        int alphaCycleLength = 250;
        // Each fade tick raises the entering group's alpha as the leaving group's falls.
        fadeAnimator = new ValueAnimation(0, alphaCycleLength, (interpolation) -> {
            Logger5.debug("MusicRhythmCardAmbientEffect", "alpha animation t=" + interpolation);
            fadeInAlpha = interpolation;
            fadeOutAlpha = 1.f - fadeInAlpha;
        }, () -> {
            Logger5.debug("MusicRhythmCardAmbientEffect", "alpha animation onEnd");
            // On end, pins the alphas at fully faded, detaches every node of oldGroupId from the
            // renderer and drops that group; in state 0, set by stopRhythmAnimator, it then pauses
            // id 1, so the light freezes only after the fade out.
            fadeInAlpha = 1.f;
            fadeOutAlpha = 0.f;
            if (groupedEffectNodes.get(oldGroupId) != null) {
                for (OvalGradientDrawer node : groupedEffectNodes.get(oldGroupId).values()) {
                    removeChild(node.getPaintWrapper());
                }
                groupedEffectNodes.remove(oldGroupId);
            }
            Logger5.debug("MusicRhythmCardAmbientEffect", "mGroupsOfMusicMeshEffectNodes SIZE:" + groupedEffectNodes.size());

            if (playState == 0) {
                pauseAnimator(1);
            }
        });
        addAnimator(1, fadeAnimator);
    }

    public void setMeshFps(int meshFPS) {
        Logger5.debug("MusicRhythmCardAmbientEffect", "setMeshFPS fps:" + meshFPS);
        // Passes the mesh frame rate straight to the renderer.
        setFps(meshFPS);
    }

    /**
     * 设置模糊半径
     */
    public void setBlurRadius(int effectId, int blurRadius) {
        // An unknown effectId is ignored.
        Logger5.debug("MusicRhythmCardAmbientEffect", "setBlurRadius");
        OvalGradientDrawer node = effectNodes.get(effectId);
        if (node != null) {
            node.setBlurRadius(blurRadius);
        }
    }

    /**
     * Maps a time in 0..10000 onto a closed loop: at 0 both alphas are 0.6, at 2500 primary is
     * noiseMix and secondary 0.85, at 5000 primary is 0.85 and secondary 0.35, at 7500 they are
     * 0.35 and 0.85, and at 10000 both are back at 0.6. E.g. time 6250 gives T 0.5 and both alphas
     * 0.6.
     */
    public final void updateAlphas(float time) {
        // 0.25 0.35 0.85 0.6
        if (time >= 7500) {
            float T = (time - 7500) / 2500;
            primaryAlpha = 0.25f * (Math.max(T, 0)) + 0.35f;
            secondaryAlpha = 0.85f - (0.25f * Math.max(T, 0));
        } else if (time >= 5000) {
            float T = (time - 5000) / 2500;
            primaryAlpha = 0.85f - (0.5f * Math.max(T, 0));
            secondaryAlpha = 0.35f + (0.5f * Math.max(T, 0));
        } else if (time >= 2500) {
            float T = (time - 2500) / 2500;
            primaryAlpha = noiseMix  + (0.85f - noiseMix) * (Math.max(T, 0));
            secondaryAlpha = 0.85f - 0.45f * (Math.max(T, 0));
        } else {
            // Math.max keeps T at 0 for a negative time, holding the first segment's start values.
            float T = time / 2500;
            primaryAlpha = 0.6f - (0.6f - noiseMix) * (Math.max(T, 0));
            secondaryAlpha = 0.6f + (0.25f * Math.max(T, 0));
        }
    }

    /**
     * For every two-node group, blends the current colours between the two nodes' fixed base start
     * and end colours, so head and tail trade looks over ticks 1–300 and trade back over 301–600.
     * At frameCount 150 each node shows the midpoint of its own and its partner's base colours, at
     * 300 fully the partner's, and at 450 it is halfway back; groups of any other size are left as
     * they are.
     */
    public final void interpolateGroupColors() {
        ArgbEvaluator evaluator = ArgbEvaluator.getInstance();
        for (Map.Entry<Integer, Map<Integer, OvalGradientDrawer>> groupNodes : groupedEffectNodes.entrySet()) {
            Map<Integer, OvalGradientDrawer> groupNode = groupNodes.getValue();
            if (groupNode != null) {
                Set<Map.Entry<Integer, OvalGradientDrawer>> groupNodeEntrySet = groupNode.entrySet();
                Map.Entry<Integer, OvalGradientDrawer> head = null;
                Map.Entry<Integer, OvalGradientDrawer> tail = null;
                int headColorIndex = Integer.MIN_VALUE;
                int size = groupNodeEntrySet.size();
                if (size == 2) {
                    int[] newHeadColors = new int[2];
                    int[] newTailColors = new int[2];
                    int headColor0 = -1;
                    int headColor1 = -1;
                    int tailColor0 = -1;
                    int tailColor1 = -1;
                    // Head is whichever entry the HashMap yields first, not the first one added;
                    // getColors must hold at least two entries for the copies.
                    for (Map.Entry<Integer, OvalGradientDrawer> item : groupNodeEntrySet) {
                        if (headColorIndex == Integer.MIN_VALUE) {
                            headColorIndex = item.getKey();
                            head = item;
                            headColor0 = head.getValue().getStartColor();
                            headColor1 = head.getValue().getEndColor();
                            System.arraycopy(head.getValue().getColors(), 0, newHeadColors, 0, 2);

                        } else {
                            tail = item;
                            tailColor0 = tail.getValue().getStartColor();
                            tailColor1 = tail.getValue().getEndColor();
                            System.arraycopy(item.getValue().getColors(), 0, newTailColors, 0, 2);
                        }
                    }

                    // Fraction is frameCount / 300, e.g. 75 gives 0.25.
                    if (frameCount <= 300) {
                        newHeadColors[0] = (int) evaluator.evaluate((frameCount * (1.0f / 300)), headColor0, tailColor0);
                        newHeadColors[1] = (int) evaluator.evaluate((frameCount * (1.0f / 300)), headColor1, tailColor1);
                        head.getValue().setColors(newHeadColors);

                        newTailColors[0] = (int) evaluator.evaluate((frameCount * (1.0f / 300)), tailColor0, headColor0);
                        newTailColors[1] = (int) evaluator.evaluate((frameCount * (1.0f / 300)), tailColor1, headColor1);
                        if (tail != null) {
                            tail.getValue().setColors(newTailColors);
                        }
                    } else {
                        // The second half runs the blend in reverse, e.g. frameCount 375 gives
                        // 0.25 of the way back to the node's own colours.
                        newHeadColors[0] = (int) evaluator.evaluate(((frameCount - 300) * (1.0f / 300)), tailColor0, headColor0);
                        newHeadColors[1] = (int) evaluator.evaluate(((frameCount - 300) * (1.0f / 300)), tailColor1, headColor1);
                        head.getValue().setColors(newHeadColors);

                        newTailColors[0] = (int) evaluator.evaluate(((frameCount - 300) * (1.0f / 300)), headColor0, tailColor0);
                        newTailColors[1] = (int) evaluator.evaluate(((frameCount - 300) * (1.0f / 300)), headColor1, tailColor1);
                        if (tail != null) {
                            tail.getValue().setColors(newTailColors);
                        }
                    }
                }

            }

        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// 对外APIs //////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置时间轴暂停
     */
    public void pauseRhythmAnimator() {
        Logger5.debug("MusicRhythmCardAmbientEffect", "pauseMusicRhythmAnimator");
        // Storing the phase gives later ticks their base; state 2 turns any further rhythm tick
        // into a no-op, and the fade animator leaves id 1 until resume adds it back.
        pausedPhase = rhythmPhase;
        pauseAnimator(1);
        playState = 2;
        removeAnimator(1, fadeAnimator);
    }

    /**
     * 设置时间轴开始
     */
    public void resumeRhythmAnimator() {
        Logger5.debug("MusicRhythmCardAmbientEffect", "payMusicRhythmAnimator");
        // Re-registers the fade animator before starting id 1; state 1 lets ticks advance again
        // from pausedPhase.
        playState = 1;
        removeAnimator(1, fadeAnimator);
        addAnimator(1, fadeAnimator);
        startAnimator(1);
    }


    /**
     * 设置时间轴重新开始
     */
    public void restartRhythmAnimator() {
        Logger5.debug("MusicRhythmCardAmbientEffect", "restartMusicRhythmAnimator");
        // Unlike resume, this does not re-add the fade animator.
        playState = 1;
        startAnimator(1);
    }


    /**
     * 停止时间轴：淡出当前灯带组，淡出结束后暂停
     */
    public void stopRhythmAnimator() {
        Logger5.debug("MusicRhythmCardAmbientEffect", "stopMusicRhythmAnimator");
        // Fades the current group out toward no group; playState must be set to 0 after this call,
        // which sets 3, so that the fade end pauses the animators.
        changeMusicMeshLightGroup(newGroupId, Integer.MIN_VALUE);
        playState = 0;
    }


    /**
     * 切换灯带clips
     */
    public void changeMusicMeshLightGroup(int oldId, int newId) {
        Logger5.debug("MusicRhythmCardAmbientEffect", "changeMusicMeshLightGroup:oldGroupId=" + oldId + ",newGroupId=" + newId);
        // Records both ids for applyUniforms and the fade end, starts the cross-fade fully on the
        // old group, and saves the current phase as the base for later ticks; state 3 makes the
        // next rhythm tick only reset the state to 1.
        newGroupId = newId;
        oldGroupId = oldId;
        fadeInAlpha = 0.f;
        fadeOutAlpha = 1.f;
        playState = 3;
        // The fade animator is taken out and registered again under id 1 before startAnimator(1).
        removeAnimator(1, fadeAnimator);
        addAnimator(1, fadeAnimator);

        pausedPhase = rhythmPhase;
        startAnimator(1);
    }

    public void addMusicMeshLight(int groupId, int effectId, float width, float height, float centerX, float centerY, int laneId) {
        Logger5.debug("MusicRhythmCardAmbientEffect", "addMusicMeshLight: groupId=" + groupId + ", effectId=" + effectId + ", effectWidth=" + width + ", effectHeight=" + height + ", centerX=" + centerX + ", centerY=" + centerY + ", rotation=" + laneId);
        // Creates or reuses the node for effectId, sets its geometry and files it under groupId;
        // laneId is passed as the rotation.
        OvalGradientDrawer node = effectNodes.get(effectId);
        if (node == null) {
            node = new OvalGradientDrawer(context, groupId, effectId);
        }
        node.setWidth(width);
        node.setHeight(height);
        node.setCenterX(centerX);
        node.setCenterY(centerY);
        node.setRotation(laneId);
        effectNodes.put(effectId, node);

        Map<Integer, OvalGradientDrawer> groupNode = groupedEffectNodes.get(groupId);
        if (groupNode == null) {
            groupNode = new HashMap<>();
            groupedEffectNodes.put(groupId, groupNode);
        }
        // The size uniform is set only here and in setEffectBounds; applyUniforms does not refresh
        // it.
        node.getShader().setFloatUniform("size", width, height);
        groupNode.put(effectId, node);
        // Removing before adding keeps a reused node's paint attached only once.
        removeChild(node.getPaintWrapper());
        addChild(node.getPaintWrapper());
    }

    public void setEffectColor(int effectId, int headColor, int tailColor) {
        Logger5.debug("MusicRhythmCardAmbientEffect", "setEffectColor");
        OvalGradientDrawer node = effectNodes.get(effectId);
        if (node != null) {
            // Sets the current colours and also the base colours that interpolateGroupColors
            // blends between.
            node.setColors(new int[]{headColor, tailColor});
            node.setStartColor(headColor);
            node.setEndColor(tailColor);
        }
    }

    public void setEffectBounds(int effectId, float width, float height, float centerX, float centerY) {
        OvalGradientDrawer node = effectNodes.get(effectId);
        if (node != null) {
            // A negative width or height skips the whole size update, the uniform included.
            if (width >= 0 && height >= 0) {
                node.setWidth(width);
                node.setHeight(height);
                node.getShader().setFloatUniform("size", width, height);
            }
            // Integer.MIN_VALUE 表示不修改中心点
            if (centerX != Integer.MIN_VALUE) {
                node.setCenterX(centerX);
            }
            if (centerY != Integer.MIN_VALUE) {
                node.setCenterY(centerY);
            }
        }
    }

    public void setNoiseFactor(int effectId, float noiseFactor) {
        Logger5.debug("MusicRhythmCardAmbientEffect", "setNoiseFactor:" + noiseFactor);
        // Affects one node; event 11002 sets the same uniform on every grouped node.
        OvalGradientDrawer node = effectNodes.get(effectId);
        if (node != null) {
            node.getShader().setFloatUniform("noiseFactor", noiseFactor);
        }
    }

    public final void applyUniforms() {
        // Sends the current frame state to each node's shader, and does nothing until
        // onSizeChanged has built the mesh.
        if (meshBuilder == null || mesh == null) {
            return;
        }

        // Warps the shared vertex array to the current rhythm phase; all nodes are given the same
        // mesh arrays.
        meshBuilder.getFrameData2(rhythmPhase, mesh.getVertices());

        for (Map.Entry<Integer, Map<Integer, OvalGradientDrawer>> groupNodes : groupedEffectNodes.entrySet()) {
            // 利用 fadeInAlpha、fadeOutAlpha完成透明度渐变
            float animFade = 1.f;
            // If one id is both old and new, the fade-out value applies.
            if (groupNodes.getKey() == oldGroupId) {
                animFade = fadeOutAlpha;
            } else if (groupNodes.getKey() == newGroupId) {
                animFade = fadeInAlpha;
            }

            Map<Integer, OvalGradientDrawer> groupNode = groupNodes.getValue();
            if (groupNode != null) {
                Set<Map.Entry<Integer, OvalGradientDrawer>> groupNodeEntrySet = groupNode.entrySet();
                int size = groupNodeEntrySet.size();
                if (size != 2) {
                    continue;
                }
                int index = 0;
                for (Map.Entry<Integer, OvalGradientDrawer> item : groupNodeEntrySet) {
                    item.getValue().getPaintWrapper().setVertices(mesh.getVertices());
                    item.getValue().getPaintWrapper().setIndices(mesh.getIndices());
                    item.getValue().getPaintWrapper().setTexCoords(mesh.getTexCoords());

                    item.getValue().getShader().setFloatUniform("center", item.getValue().getCenterX(), item.getValue().getCenterY());
                    item.getValue().getShader().setFloatUniform("radius", item.getValue().getRadiusX() / 2, item.getValue().getRadiusY() / 2);
                    // The first node iterated gets primaryAlpha and the second secondaryAlpha,
                    // each scaled by the group's fade.
                    if (index == 0) {
                        item.getValue().getShader().setFloatUniform("uAlpha", primaryAlpha * animFade);
                    } else {
                        item.getValue().getShader().setFloatUniform("uAlpha", secondaryAlpha * animFade);
                    }
                    index++;
                    // Colour channels reach the shader as 0..1 floats, e.g. red 255 becomes 1.0
                    // and 51 becomes 0.2.
                    item.getValue().getShader().setFloatUniform("centerColor", Color.red(item.getValue().getColors()[0]) / 255.0f,
                                    Color.green(item.getValue().getColors()[0]) / 255.0f,
                            Color.blue(item.getValue().getColors()[0]) / 255.0f,
                            Color.alpha(item.getValue().getColors()[0]) / 255.0f);
                    item.getValue().getShader().setFloatUniform("edgeColor", Color.red(item.getValue().getColors()[1]) / 255.0f,
                                    Color.green(item.getValue().getColors()[1]) / 255.0f,
                            Color.blue(item.getValue().getColors()[1]) / 255.0f,
                            Color.alpha(item.getValue().getColors()[1]) / 255.0f);
                }
            }
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Uniforms are pushed first so this frame draws with the latest phase, alphas and colours.
        applyUniforms();
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger5.debug("onSizeChanged", "w:" + w + ",h:" + h + ",oldw:" + oldw + ",oldh:" + oldh);
        // The asset is read again and the parser and mesh are rebuilt on every size change.
        byte[] meshData = FileUtils.readAssetBytes(new HostInfo(context, 1, "sample/mesh_data_1166x530.bin"));

        // On a failed read the previous mesh stays, or, before any success, both fields stay null
        // and applyUniforms skips.
        if (meshData == null) {
            Logger5.error("MusicRhythmCardAmbientEffect", "meshData is null");
            return;
        }

        meshBuilder = new MeshWarpingParser();
        meshBuilder.init3(meshData);
        mesh = new WarpMesh(1166, 530, meshBuilder.getHeader().columns, meshBuilder.getHeader().rows);
        // Scale is the view size over the mesh size; with a mesh.width of 1166, a 583-pixel wide
        // view gives 0.5.
        meshBuilder.setScale(Float.valueOf(w) / mesh.width, (Float.valueOf(h) / mesh.height));

        // Texture coordinates are taken once from phase 0; only the vertices change per frame.
        meshBuilder.getFrameData2(0, mesh.getTexCoords());
    }

    @Override
    public void onEvent(int eventId, Object... params) {
        super.onEvent(eventId, params);
        // 11002: params[0] 为透明度下限, params[1] 为噪声系数
        if (eventId == 11002) {
            // params must hold boxed Floats or the casts throw; without a second value only
            // noiseMix changes.
            noiseMix = (float) params[0];
            if (params.length > 1) {
                float ratio = (float) params[1];
                for (Map.Entry<Integer, Map<Integer, OvalGradientDrawer>> groupNodes : groupedEffectNodes.entrySet()) {
                    Map<Integer, OvalGradientDrawer> groupNode = groupNodes.getValue();
                    if (groupNode != null) {
                        for (Map.Entry<Integer, OvalGradientDrawer> groupNodeEntry : groupNode.entrySet()) {
                            Logger5.debug("MusicRhythmCardAmbientEffect", "entry.getKey()=" + groupNodeEntry.getKey() + ",mix=" + ratio);
                            groupNodeEntry.getValue().getShader().setFloatUniform("noiseFactor", ratio);
                        }
                    }
                }
            }

        }
    }
}
