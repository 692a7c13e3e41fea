package com.baidu;

import com.baidu.input.pub.CoreString;

/**
 * Reads out a suggestion string of the core (from {@code start} on) while touch exploration is
 * on; {@link DelegatingSearchListener} forwards the events to it.
 */
public class StringEventHandler implements AccessibilityHelper.OnStringEventListener {
    private final AccessibilityHelper owner;

    public StringEventHandler(AccessibilityHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onString(int event, CoreString text, int start) {
        AccessibilityTipManager manager = owner == null ? null : owner.resources;
        if (manager == null || text == null || text.value == null) {
            return;
        }
        String value = text.value;
        if (start > 0 && start < value.length()) {
            value = value.substring(start);
        }
        manager.speak(value);
    }
}
