/*
 * Turns the scene map of an attitude configuration into one animation manager per scene name and
 * returns the pages gathered from them. buildAnimations stores the skin resources on the inherited
 * field. It then calls addSceneAnimation for each entry with a non-empty key and a non-null scene.
 * Each such call finds or creates an isolation-scoped manager tagged with the scene name minus its
 * marker. It adds at most one hidden animation, triggered when the keyboard will show, and stores
 * the manager back. collectPages then builds the result from the managers stored this way.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.adapter.AnimScope;
import com.baidu.input.ime.params.facade.model.data.AnimationLocation;
import com.baidu.input.ime.params.facade.model.data.AttitudeConfig;
import com.baidu.input.ime.params.facade.model.data.AttitudeScene;
import com.baidu.input.ime.params.facade.model.data.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttitudeAnimationBuilder extends AnimationApplier {
    public List<PageDataSource> buildAnimations(AttitudeConfig attitudeConfig, SkinResources2 skinResources) {
        AppMethodBeat.i(125527);
        ArrayList<PageDataSource> arrayList = new ArrayList<>();
        this.skinResources = skinResources;
        Map<String, AttitudeScene> scenes = attitudeConfig.getSceneMap();
        // An empty scene map returns a new empty list and never reaches collectPages.
        if (CollectionUtils2.isEmpty(scenes)) {
            AppMethodBeat.o(125527);
            return arrayList;
        }
        for (String str : scenes.keySet()) {
            AttitudeScene attitudeScene = scenes.get(str);
            if (attitudeScene != null && !TextUtils.isEmpty(str)) {
                addSceneAnimation(str, attitudeScene, attitudeConfig);
            }
        }
        List<PageDataSource> result = collectPages();
        AppMethodBeat.o(125527);
        return result;
    }

    public final void addSceneAnimation(String str, AttitudeScene attitudeScene, AttitudeConfig attitudeConfig) {
        AnimationLocation animationLocation;
        AppMethodBeat.i(125531);
        // A "_BACK" marker places the animation at the bottom and "_FORE" at the top. The marker
        // is stripped so both variants share one manager; for example "PANEL_BACK" and
        // "PANEL_FORE" both use the tag "PANEL". replace removes every occurrence, not only a
        // trailing one.
        AnimationLocation unrecognized = AnimationLocation.UNRECOGNIZED;
        if (str.contains("_BACK")) {
            animationLocation = AnimationLocation.BOTTOM;
            str = str.replace("_BACK", "");
        } else if (str.contains("_FORE")) {
            animationLocation = AnimationLocation.TOP;
            str = str.replace("_FORE", "");
        } else {
            animationLocation = unrecognized;
        }
        AnimationManager manager = findManager(str, AnimScope.ISOLATION);
        if (manager == null) {
            manager = new AnimationManager();
            manager.setAnimScope(AnimScope.ISOLATION);
            manager.setTag(str);
        }
        EventTrigger trigger = createTrigger(EventType.KeyboardWillShow);
        LayoutSpec layoutSpec = createLayoutSpec(attitudeScene, attitudeConfig.getResourceConfig());
        // A scene without a layout spec adds no animation, but its manager is still stored below.
        if (layoutSpec != null) {
            WrappedAnimation wrappedAnimation = new WrappedAnimation(layoutSpec);
            // A name with neither marker defaults to the bottom for "PANEL" and to the top for any
            // other name.
            if (animationLocation == AnimationLocation.UNRECOGNIZED) {
                if ("PANEL".equals(str)) {
                    animationLocation = AnimationLocation.BOTTOM;
                } else {
                    animationLocation = AnimationLocation.TOP;
                }
            }
            wrappedAnimation.setLocation(animationLocation);
            wrappedAnimation.setVisible2(false);
            manager.addAnimation(trigger, wrappedAnimation);
        }
        putManager(str, AnimScope.ISOLATION, manager);
        AppMethodBeat.o(125531);
    }
}
