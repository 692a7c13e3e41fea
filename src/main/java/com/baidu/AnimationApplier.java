package com.baidu;

import com.baidu.input.ime.params.facade.adapter.AnimScope;
import com.baidu.input.ime.params.facade.model.data.AnimationConfig;
import com.baidu.input.ime.params.facade.model.data.AnimationLocation;
import com.baidu.input.ime.params.facade.model.data.AttitudeResourceConfig;
import com.baidu.input.ime.params.facade.model.data.AttitudeScene;
import com.baidu.input.ime.params.facade.model.data.EventType;
import com.baidu.input.ime.params.facade.model.data.FrameAnimationItem;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a skin's animation config into the skin's animation managers (light elements, see
 * SkinResources2.addLightElements): one {@link AnimationManager} per element tag and scope, each
 * holding the frame animations that keyboard events start on it. A key ending in "_BACK" plays
 * under the keys, one ending in "_FORE" over them. {@link AttitudeAnimationBuilder} builds the
 * tilt scenes the same way.
 */
public class AnimationApplier {
    public SkinResources2 skinResources;
    /** The managers made so far, by tag and then scope, in the order they were made. */
    public final Map<String, Map<AnimScope, AnimationManager>> managers = new LinkedHashMap<>();

    public List<PageDataSource> buildAnimationTable(AnimationConfig animationConfig, SkinResources2 skinResources) {
        this.skinResources = skinResources;
        if (animationConfig == null || animationConfig.getAnimationCount() == 0) {
            return new ArrayList<>();
        }
        for (Map.Entry<String, FrameAnimationItem> entry : animationConfig.getAnimationMap().entrySet()) {
            String key = entry.getKey();
            FrameAnimationItem item = entry.getValue();
            if (TextUtils.isEmpty(key) || item == null) {
                continue;
            }
            AnimationLocation location = AnimationLocation.TOP;
            if (key.endsWith("_BACK")) {
                location = AnimationLocation.BOTTOM;
                key = key.substring(0, key.length() - "_BACK".length());
            } else if (key.endsWith("_FORE")) {
                key = key.substring(0, key.length() - "_FORE".length());
            }
            AnimationManager manager = findManager(key, AnimScope.ISOLATION);
            if (manager == null) {
                manager = new AnimationManager();
                manager.setAnimScope(AnimScope.ISOLATION);
                manager.setTag(key);
            }
            LayoutSpec spec = createFrameSpec(item, 0, 1);
            if (spec != null) {
                WrappedAnimation animation = new WrappedAnimation(spec);
                animation.setLocation(location);
                manager.addAnimation(createTrigger(eventOf(item.getEvent())), animation);
            }
            putManager(key, AnimScope.ISOLATION, manager);
        }
        return collectPages();
    }

    private static EventType eventOf(int number) {
        EventType[] types = EventType.values();
        return number >= 0 && number < types.length ? types[number] : EventType.KeyboardWillShow;
    }

    /** The manager already made for a tag and scope, or null. */
    public AnimationManager findManager(String tag, AnimScope scope) {
        Map<AnimScope, AnimationManager> byScope = managers.get(tag);
        return byScope != null ? byScope.get(scope) : null;
    }

    public void putManager(String tag, AnimScope scope, AnimationManager manager) {
        Map<AnimScope, AnimationManager> byScope = managers.get(tag);
        if (byScope == null) {
            byScope = new LinkedHashMap<>();
            managers.put(tag, byScope);
        }
        byScope.put(scope, manager);
    }

    /** All managers made, as the skin's light elements. */
    public List<PageDataSource> collectPages() {
        List<PageDataSource> pages = new ArrayList<>();
        for (Map<AnimScope, AnimationManager> byScope : managers.values()) {
            pages.addAll(byScope.values());
        }
        return pages;
    }

    /**
     * The trigger of a keyboard event: the prebuilt trigger numbered as the event (an unknown event
     * takes the keyboard's showing).
     */
    public EventTrigger createTrigger(EventType eventType) {
        int index = eventType == null || eventType == EventType.UNRECOGNIZED ? 0 : eventType.ordinal();
        return EventTrigger.getPrebuilt((byte) index);
    }

    /** The frame animation of a tilt scene; the resource config gives what the scene leaves out. */
    public LayoutSpec createLayoutSpec(AttitudeScene scene, AttitudeResourceConfig resourceConfig) {
        if (scene == null || !scene.hasAnimation()) {
            return null;
        }
        int interpolator = resourceConfig != null ? resourceConfig.getInterpolator() : 0;
        int repeat = resourceConfig != null ? resourceConfig.getRepeatCount() : 1;
        return createFrameSpec(scene.getAnimation(), interpolator, repeat);
    }

    /** A frame animation spec, or null when the item has no frames. */
    public LayoutSpec createFrameSpec(FrameAnimationItem item, int defaultInterpolator, int defaultRepeat) {
        if (item == null || item.getFrameDurationsCount() == 0) {
            return null;
        }
        int[] durations = new int[item.getFrameDurationsCount()];
        for (int i = 0; i < durations.length; i++) {
            durations[i] = item.getFrameDurations(i);
        }
        FrameAnimParam param = new FrameAnimParam((byte) 5);
        param.setFrames(durations);
        param.setRepeatCount(item.getRepeatCount() > 0 ? item.getRepeatCount() : defaultRepeat);
        int interpolator = item.getInterpolator() > 0 ? item.getInterpolator() : defaultInterpolator;
        if (interpolator >= 0 && interpolator <= 4) {
            param.setInterpolatorType((byte) interpolator);
        }
        return param;
    }
}
