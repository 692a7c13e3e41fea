/*
 * Groups layout specs under the event trigger that fires them, keeping one list per trigger in
 * actionMap. addAnimation appends to a trigger's list, and getAnimations and getItemList read the
 * lists and keys back. onPageScrolled pushes the current scroll offset, as the start value, into
 * every AnimParam held in any list. The current-item accessors of the page-data-source contract
 * hold no state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.adapter.AnimScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动画集合，按触发事件分组
 */
public class AnimationManager implements PageDataSource {

    /**
     * Each trigger maps to its specs in insertion order; a trigger becomes a key only once
     * addAnimation has stored a non-null spec for it.
     */
    public Map<EventTrigger, List<LayoutSpec>> actionMap;
    public String tag;
    public AnimScope animScope;

    public AnimationManager() {
        AppMethodBeat.i(92484);
        actionMap = new HashMap<>();
        AppMethodBeat.o(92484);
    }

    public List<LayoutSpec> getAnimations(EventTrigger trigger) {
        AppMethodBeat.i(92499);
        List<LayoutSpec> specList = actionMap.get(trigger);
        // A trigger with no list gets a fresh empty list that is not stored, so adding to the
        // returned list does not change the map.
        if (specList == null) {
            specList = new ArrayList<>(); // 避免NPE错误
        }
        AppMethodBeat.o(92499);
        return specList;
    }

    /**
     * 获取所有动画触发点
     *
     * @return trigger列表
     */
    @Override
    public List<EventTrigger> getItemList() {
        AppMethodBeat.i(92493);
        // Copies the keys so callers get a snapshot; the order follows HashMap iteration and is
        // not stable between runs.
        ArrayList<EventTrigger> list = new ArrayList<>(actionMap.keySet());
        AppMethodBeat.o(92493);
        return list;
    }

    public AnimScope getAnimScope() {
        return animScope;
    }

    public String getTag() {
        return tag;
    }

    public void addAnimation(EventTrigger trigger, LayoutSpec layoutSpec) {
        AppMethodBeat.i(92507);
        // Null specs are dropped, so this method never leaves a trigger mapped to an empty list.
        if (layoutSpec == null) {
            AppMethodBeat.o(92507);
            return;
        }
        List<LayoutSpec> specList = actionMap.get(trigger);
        if (specList == null) {
            specList = new ArrayList<>();
        }
        specList.add(layoutSpec);
        // The put matters only for a newly created list; for an existing one it stores the same
        // list again.
        actionMap.put(trigger, specList);
        AppMethodBeat.o(92507);
    }

    public AnimationManager setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AnimationManager setAnimScope(AnimScope animScope) {
        this.animScope = animScope;
        return this;
    }

    @Override
    public FacadeDrawer getCurrentItem() {
        return null;
    }

    @Override
    public void setCurrentItem(FacadeDrawer item) {
    }

    @Override
    public void onPageScrolled(float positionOffset, int scrollState, int positionSharp) {
        AppMethodBeat.i(92533);
        if (CollectionUtils2.isEmpty(actionMap)) {
            AppMethodBeat.o(92533);
            return;
        }
        for (EventTrigger key : actionMap.keySet()) {
            List<LayoutSpec> specList = actionMap.get(key);
            if (CollectionUtils2.isEmpty(specList)) {
                continue;
            }
            for (LayoutSpec layoutSpec : specList) {
                // Only AnimParam entries take the offset; other LayoutSpec kinds in the same list
                // are left unchanged.
                if (layoutSpec instanceof AnimParam) {
                    ((AnimParam) layoutSpec).setStartValue(positionOffset);
                }
            }
        }
        AppMethodBeat.o(92533);
    }
}
