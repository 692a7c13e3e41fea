/*
 * applySkinLight is the entry point and runs two independent conversions into a SkinResources2.
 * Panel layouts become per-item tracker holders through convertLayout and convertItem. Each named
 * animation config becomes idle and touch animation lists, a ripple parameter set and a flag,
 * built by convertAnimations, convertAnimation, convertFrames and convertRipple. The helpers
 * copyIntList, prefixKey and convertFillMode normalise color lists, color keys and fill modes
 * along the way. The resourceProvider field is read only by createSkinSource.
 */
package com.baidu;


import androidx.collection.ArrayMap;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.Colors;
import com.baidu.input.ime.params.facade.model.data.PanelLightAnimation;
import com.baidu.input.ime.params.facade.model.data.PanelLightAnimationConfig;
import com.baidu.input.ime.params.facade.model.data.PanelLightAnimationFrame;
import com.baidu.input.ime.params.facade.model.data.PanelLightFillMode;
import com.baidu.input.ime.params.facade.model.data.PanelLightItem;
import com.baidu.input.ime.params.facade.model.data.PanelLightLayoutConfig;
import com.baidu.input.ime.params.facade.model.data.RipplePluginLightAnimation;
import com.baidu.input.ime.params.facade.model.data.SkinLightAnimation;
import com.baidu.input.ime.params.facade.model.data.SkinLightLayoutConfig;
import com.baidu.input.ime.params.light.bean.LightFillMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns parsed panel-light settings into the tables held by SkinResources2. apply
 * (the appearance step) deliberately does nothing.
 */
public class PanelLightConverter implements AppearanceVisitor {
    /**
     * Passed into each ResultCheckTask that createSkinSource builds; it stays null until
     * setResourceProvider runs.
     */
    public SkinResourceProvider resourceProvider;

    @Override // com.baidu.AppearanceVisitor
    public void apply(AppearanceConfig appearanceConfig, SkinResources2 skinResources) {
    }

    public void applySkinLight(SkinLightLayoutConfig config, SkinLightAnimation lightConfig, SkinResources2 skinResources) {
        AppMethodBeat.i(93121);
        // When getPanelLayouts() is null, setAnimationTable is not called, and the table already
        // on skinResources stays as it was.
        if (config.getPanelLayouts() != null) {
            NestedStringMap nestedStringMap = new NestedStringMap();
            config.getLayoutWidth();
            config.getLayoutHeight();
            nestedStringMap.entries = new ArrayMap<>();
            for (Map.Entry<String, PanelLightLayoutConfig> entry : config.getPanelLayouts().entrySet()) {
                // Entries with a null value are skipped, so their keys are absent from the table
                // rather than mapped to null.
                if (!(entry == null || entry.getValue() == null)) {
                    nestedStringMap.entries.put(entry.getKey(), convertLayout(entry.getValue()));
                }
            }
            skinResources.setAnimationTable(nestedStringMap);
        }
        // Each non-null config writes under the same key across the four maps: idle layers and the
        // flag always, then either a ripple entry in the name map or touch layers, never both. A
        // config named "k" with getRipple() true lands in arrayMap2, arrayMap4 and arrayMap5 but
        // not in arrayMap3.
        if (lightConfig.getAnimationConfigs() != null) {
            ArrayMap<String, List<LayoutSpec>> arrayMap2 = new ArrayMap<>();
            ArrayMap<String, List<LayoutSpec>> arrayMap3 = new ArrayMap<>();
            ArrayMap<String, LightEffectParams> arrayMap4 = new ArrayMap<>();
            ArrayMap<String, Boolean> arrayMap5 = new ArrayMap<>();
            for (Map.Entry<String, PanelLightAnimationConfig> entry2 : lightConfig.getAnimationConfigs().entrySet()) {
                if (!(entry2 == null || entry2.getValue() == null)) {
                    // Idle animations pass false and touch animations pass true; the boolean ends
                    // up in setAddToBottom inside convertAnimation.
                    arrayMap2.put(entry2.getKey(), convertAnimations(entry2.getValue().getIdleAnimationsList(), false));
                    if (entry2.getValue().getRipple()) {
                        arrayMap4.put(entry2.getKey(), convertRipple(entry2.getValue().getRippleAnimation()));
                    } else {
                        arrayMap3.put(entry2.getKey(), convertAnimations(entry2.getValue().getTouchAnimationsList(), true));
                    }
                    arrayMap5.put(entry2.getKey(), entry2.getValue().getFlag());
                }
            }
            // All four maps replace what skinResources held, even when every config entry was
            // skipped and the maps are empty.
            skinResources.setLightLayers(arrayMap2);
            skinResources.setTouchLightLayers(arrayMap3);
            skinResources.setNameMap(arrayMap4);
            skinResources.setFlagMap(arrayMap5);
        }
        AppMethodBeat.o(93121);
    }

    /**
     * Timing, speed, radius and alpha values are copied across unchanged, mode is always set to 1,
     * and a missing or empty color list becomes null through copyIntList.
     */
    public final LightEffectParams convertRipple(RipplePluginLightAnimation ripple) {
        AppMethodBeat.i(93129);
        LightEffectParams lightEffectParams = new LightEffectParams();
        lightEffectParams.setDuration(ripple.getDuration());
        lightEffectParams.setSpeed(ripple.getSpeed());
        lightEffectParams.setStartRadius(ripple.getStartRadius());
        lightEffectParams.setEndRadius(ripple.getEndRadius());
        lightEffectParams.setStartAlpha(ripple.getStartAlpha());
        lightEffectParams.setEndAlpha(ripple.getEndAlpha());
        lightEffectParams.setMode(1);
        lightEffectParams.setColors(copyIntList(ripple.getColorsList()));
        lightEffectParams.setFillMode(convertFillMode(ripple.getFillMode()));
        AppMethodBeat.o(93129);
        return lightEffectParams;
    }

    /**
     * Null and empty input both give null, so callers see a single "no colors" value; otherwise
     * the result is a new ArrayList with the same elements, which later changes to data do not
     * affect.
     */
    public final List<Integer> copyIntList(List<Integer> data) {
        AppMethodBeat.i(93134);
        if (data == null || data.isEmpty()) {
            AppMethodBeat.o(93134);
            return null;
        }
        ArrayList<Integer> arrayList = new ArrayList<>(data);
        AppMethodBeat.o(93134);
        return arrayList;
    }

    /**
     * A null list gives null, but a non-null list always gives a list, possibly empty. Null
     * elements are dropped, so [a, null, b] yields two specs in order. The repeat argument is
     * passed on as convertAnimation's addToBottom.
     */
    public final List<LayoutSpec> convertAnimations(List<PanelLightAnimation> animations, boolean repeat) {
        AppMethodBeat.i(93137);
        List<LayoutSpec> list = null;
        if (animations != null) {
            list = new ArrayList<>();
            for (PanelLightAnimation panelLightAnimation : animations) {
                if (panelLightAnimation != null) {
                    list.add(convertAnimation(panelLightAnimation, repeat));
                }
            }
        }
        AppMethodBeat.o(93137);
        return list;
    }

    /**
     * Each non-null frame becomes one map from prefixed key to color list. A non-empty
     * getColorLists() takes priority and its values lists are stored as given. Only when it is
     * null or empty are the single colors from getColors() used, each wrapped in a one-element
     * list, so {"a": 5} becomes {"KEY_a": [5]}. A frame with neither kind of color still adds an
     * empty map, so the output keeps one entry per non-null input frame.
     */
    public final List<StringIntListMap> convertFrames(List<PanelLightAnimationFrame> frames) {
        AppMethodBeat.i(93172);
        if (frames == null || frames.isEmpty()) {
            AppMethodBeat.o(93172);
            return null;
        }
        List<StringIntListMap> arrayList = new ArrayList<>();
        for (PanelLightAnimationFrame panelLightAnimationFrame : frames) {
            if (panelLightAnimationFrame != null) {
                StringIntListMap stringIntListMap = new StringIntListMap();
                stringIntListMap.indexMap = new HashMap<>();
                if (panelLightAnimationFrame.getColorLists() == null || panelLightAnimationFrame.getColorLists().size() <= 0) {
                    if (panelLightAnimationFrame.getColors() != null && panelLightAnimationFrame.getColors().size() > 0) {
                        for (Map.Entry<String, Integer> entry : panelLightAnimationFrame.getColors().entrySet()) {
                            List<Integer> arrayList2 = new ArrayList<>();
                            arrayList2.add(entry.getValue());
                            stringIntListMap.indexMap.put(prefixKey(entry.getKey()), arrayList2);
                        }
                    }
                } else {
                    for (Map.Entry<String, Colors> entry2 : panelLightAnimationFrame.getColorLists().entrySet()) {
                        stringIntListMap.indexMap.put(prefixKey(entry2.getKey()), entry2.getValue().getValuesList());
                    }
                }
                arrayList.add(stringIntListMap);
            }
        }
        AppMethodBeat.o(93172);
        return arrayList;
    }

    public final LayoutSpec convertAnimation(PanelLightAnimation source, boolean addToBottom) {
        AppMethodBeat.i(93211);
        if (source == null) {
            AppMethodBeat.o(93211);
            return null;
        }
        LightAnimationInfo lightAnimationInfo = new LightAnimationInfo();
        lightAnimationInfo.setDuration(source.getDuration());
        // A frame rate of 0 leaves the interval unset instead of dividing by zero. A rate of 60
        // gives (int) (1000.0F / 60) = 16, with the fraction truncated.
        if (source.getFrameRate() != 0) {
            // Frame rate is turned into the frame interval in milliseconds.
            lightAnimationInfo.setFrameInterval((int) (1000.0F / source.getFrameRate()));
        }
        lightAnimationInfo.setDelay(source.getDelay());
        lightAnimationInfo.setRepeatCount(source.getRepeatCount());
        lightAnimationInfo.setStartOffset(source.getStartOffset());
        // Primary and secondary frames go through the same conversion, and each becomes null when
        // its list is null or empty.
        lightAnimationInfo.setFrames(convertFrames(source.getFramesList()));
        lightAnimationInfo.setFillMode(convertFillMode(source.getFillMode()));
        lightAnimationInfo.setColors(copyIntList(source.getColorsList()));
        lightAnimationInfo.setSecondaryFrames(convertFrames(source.getSecondaryFramesList()));
        lightAnimationInfo.setAddToBottom(addToBottom);
        AppMethodBeat.o(93211);
        return lightAnimationInfo;
    }

    /**
     * Scale data and matrix data are optional and handled separately. Scale data becomes the
     * holder's tracker and matrix data becomes its listener, so an item with neither returns a
     * holder with both unset. In each branch a null bounds object leaves the source rectangle
     * unset, and the base values are filled in before scale or applyScale is called with 1.0f.
     */
    public final TrackerHolder convertItem(PanelLightItem source) {
        AppMethodBeat.i(93231);
        TrackerHolder trackerHolder = new TrackerHolder();
        if (source.getScale() != null) {
            ScaleTransform scaleTransform = new ScaleTransform();
            scaleTransform.baseScaleX = source.getScale().getScaleX();
            scaleTransform.baseScaleY = source.getScale().getScaleY();
            if (source.getScale().getBounds() != null) {
                scaleTransform.sourceBounds = new LightGradient(source.getScale().getBounds().getLeft(), source.getScale().getBounds().getTop(), source.getScale().getBounds().getRight(), source.getScale().getBounds().getBottom());
            }
            scaleTransform.baseRotation = source.getScale().getRotation();
            scaleTransform.scale(1.0f, 1.0f);
            trackerHolder.setTracker(scaleTransform);
        }
        if (source.getMatrix() != null) {
            ScaledMatrixState scaledMatrixState = new ScaledMatrixState();
            scaledMatrixState.scaleX = source.getMatrix().getScaleX();
            scaledMatrixState.scaleY = source.getMatrix().getScaleY();
            scaledMatrixState.translateX = source.getMatrix().getTranslateX();
            scaledMatrixState.translateY = source.getMatrix().getTranslateY();
            if (source.getMatrix().getBounds() != null) {
                scaledMatrixState.sourceMatrix = new LightGradient(source.getMatrix().getBounds().getLeft(), source.getMatrix().getBounds().getTop(), source.getMatrix().getBounds().getRight(), source.getMatrix().getBounds().getBottom());
            }
            scaledMatrixState.applyScale(1.0f, 1.0f);
            trackerHolder.setListener(scaledMatrixState);
        }
        AppMethodBeat.o(93231);
        return trackerHolder;
    }

    /**
     * resourceProvider is read at call time, so a provider set later does not reach tasks already
     * created.
     */
    public final AdEvent createSkinSource(String path) {
        AppMethodBeat.i(93235);
        ResultCheckTask resultCheckTask = new ResultCheckTask(path, this.resourceProvider);
        AppMethodBeat.o(93235);
        return resultCheckTask;
    }

    /**
     * Adds the KEY_ prefix once: "shift" becomes "KEY_shift", "KEY_shift" is returned as is, and
     * null stays null.
     */
    public final String prefixKey(String key) {
        AppMethodBeat.i(93188);
        if (key == null || key.startsWith("KEY_")) {
            AppMethodBeat.o(93188);
            return key;
        }
        String str = "KEY_" + key;
        AppMethodBeat.o(93188);
        return str;
    }

    /**
     * Only the sequence and random modes have a counterpart here; any other value maps to NONE.
     */
    public final LightFillMode convertFillMode(PanelLightFillMode source) {
        AppMethodBeat.i(93197);
        LightFillMode lightFillMode = LightFillMode.NONE;
        switch (source) {
            case PanelLightFillModeSeq:
                lightFillMode = LightFillMode.SEQ;
                break;
            case PanelLightFillModeRandom:
                lightFillMode = LightFillMode.RANDOM;
                break;
        }
        AppMethodBeat.o(93197);
        return lightFillMode;
    }

    /**
     * Keys are kept as given and each item goes through convertItem; null entries are skipped.
     */
    public final ArrayMap<String, TrackerHolder> convertLayout(PanelLightLayoutConfig config) {
        AppMethodBeat.i(93204);
        ArrayMap<String, TrackerHolder> arrayMap = new ArrayMap<>();
        for (Map.Entry<String, PanelLightItem> entry : config.getItems().entrySet()) {
            if (entry != null) {
                arrayMap.put(entry.getKey(), convertItem(entry.getValue()));
            }
        }
        AppMethodBeat.o(93204);
        return arrayMap;
    }

    /**
     * Affects only ResultCheckTask objects created after this call.
     */
    public void setResourceProvider(SkinResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }
}
