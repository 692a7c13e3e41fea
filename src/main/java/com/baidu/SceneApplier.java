package com.baidu;

import com.baidu.input.ime.params.facade.model.data.FrameAnimationItem;
import com.baidu.input.ime.params.facade.model.data.SceneConfig;
import com.baidu.input.ime.params.facade.model.data.SceneItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a skin's scene config: each scene becomes a scene element of the skin (an
 * {@link OverlayController} of its layers), found under its name and bound by a rule to the
 * keyboard event that plays it. The scene's elements are then laid out against the scene's design
 * size (SkinResources2.applyScaleToLists reads it from the config), at the design scale.
 */
public class SceneApplier {
    public void apply(SceneConfig config, SkinResources2 target) {
        if (config == null || target == null) {
            return;
        }
        AnimationApplier frames = new AnimationApplier();
        ArrayList<EmotionDataSource> rules = new ArrayList<>();
        for (SceneItem item : config.getItemList()) {
            List<EventTrigger> triggers = new ArrayList<>();
            EventTrigger trigger = createTrigger(item.getEvent());
            triggers.add(trigger);
            final OverlayController controller = new OverlayController(
                    layerOf(frames, item.hasFront() ? item.getFront() : null),
                    layerOf(frames, item.hasBack() ? item.getBack() : null),
                    layerOf(frames, item.hasCenter() ? item.getCenter() : null),
                    layerOf(frames, item.hasSide() ? item.getSide() : null), triggers);
            int index = target.indexOfSceneElement(controller);
            List<DataBox> group = new ArrayList<>();
            group.add(new DataBox(target.getController(), index));
            target.putKeyedGroup(item.getName(), group);
            target.addAttachment(trigger);
            EmotionDataSource rule = new EmotionDataSource(item.getName());
            rule.setItems(triggers);
            // A scene plays while one of its layers can be shown.
            final SkinResources2 skin = target;
            rule.onAdEvent(() -> skin.validateSceneElement(controller) != null);
            rules.add(rule);
        }
        target.setSceneRules(rules);
        target.applyScaleToLists(1.0f);
    }

    /**
     * Makes the skin's scenes the keyboard's scene: the scene events of the skin loaded before stop
     * playing, and a handler hears the events of this skin's scenes. A skin without scenes (or a
     * skin of css files, null) gives the keyboard a scene that does not play.
     */
    public static void bindScenes(SkinResources2 skin) {
        com.baidu.SceneConfig old = SettingsManager2.getInstance().getSceneConfig();
        if (old != null && old.eventHandler != null) {
            old.eventHandler.resumeItems();
        }
        if (skin == null || skin.getSceneRules() == null || skin.getSceneRules().isEmpty()) {
            SettingsManager2.getInstance().setSceneConfig(new com.baidu.SceneConfig(null, null));
            return;
        }
        com.baidu.SceneConfig scene = new com.baidu.SceneConfig(skin, null);
        EventHandler2 handler = new EventHandler2();
        handler.setProvider(new DataBox(skin.getController(), 0));
        handler.reloadItems();
        scene.eventHandler = handler;
        SettingsManager2.getInstance().setSceneConfig(scene);
    }

    /**
     * The trigger of a scene event, numbered as in EventType: the keyboard showing (0), a click on a
     * scene element (1), the keyboard going idle (2).
     */
    public static EventTrigger createTrigger(int event) {
        switch (event) {
            case 1:
                return new EventTrigger(event, SceneClickEvent.class);
            case 2:
                return new EventTrigger(event, SingletonRegistrar.class);
            default:
                return new EventTrigger(0, SettingToggle.class);
        }
    }

    private static DrawableItem layerOf(AnimationApplier frames, FrameAnimationItem item) {
        LayoutSpec spec = frames.createFrameSpec(item, 0, 1);
        return spec == null ? null : spec.layoutFor(null);
    }
}
