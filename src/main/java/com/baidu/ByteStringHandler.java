package com.baidu;

import com.baidu.input.pub.CoreString;

/**
 * Reads out the text that the core hands over with a byte key (a committed word, a key's text)
 * while touch exploration is on; {@link DelegatingSearchListener} forwards the events to it.
 */
public class ByteStringHandler implements AccessibilityHelper.OnByteStringListener {
    private final AccessibilityHelper owner;

    public ByteStringHandler(AccessibilityHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(byte key, CoreString text) {
        AccessibilityTipManager manager = owner == null ? null : owner.resources;
        if (manager == null || text == null || text.value == null) {
            return;
        }
        manager.speak(text.value);
    }
}
