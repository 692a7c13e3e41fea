/*
 * Holds a list of emotion category tabs behind a final field and implements Listener2, rejecting a
 * null list when it is constructed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab;

import java.util.List;

public final class EmotionCategoryTabs<T> implements Listener2 {
    public final List<EmotionCategoryTab<T>> tabs;

    public EmotionCategoryTabs(List<EmotionCategoryTab<T>> tabs) {
        // The null check runs before the trace entry, so a null list fails before AppMethodBeat.i
        // is reached.
        Preconditions4.checkParameterNotNull(tabs, "tabs");
        AppMethodBeat.i(62748);
        this.tabs = tabs;
        AppMethodBeat.o(62748);
    }

    public final List<EmotionCategoryTab<T>> getTabs() {
        return this.tabs;
    }
}
