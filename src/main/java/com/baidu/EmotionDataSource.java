/*
 * Carries a name and a list of EventTrigger items, and answers ad readiness by asking whichever
 * AdEvent was last passed to onAdEvent; with none set, isAdReady returns false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class EmotionDataSource implements AdListener {
    public String name;
    public List<EventTrigger> items;
    public AdEvent listener;

    public EmotionDataSource(String name) {
        this.name = name;
    }

    @Override
    public void onAdEvent(AdEvent listener) {
        this.listener = listener;
    }

    public List<EventTrigger> getItems() {
        return items;
    }

    @Override
    public boolean isAdReady() {
        AppMethodBeat.i(91401);
        // Reads the field once into a local so the null check and the isReady call use the same
        // reference even if onAdEvent replaces it in between.
        AdEvent listener = this.listener;
        if (listener != null) {
            boolean ready = listener.isReady();
            AppMethodBeat.o(91401);
            return ready;
        }
        AppMethodBeat.o(91401);
        return false;
    }

    public void setItems(List<EventTrigger> items) {
        this.items = items;
    }

    // The name set at construction is kept.
    public void setName(String name) {
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
}
