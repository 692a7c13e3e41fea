package com.baidu;

import android.content.Context;

/**
 * Accessibility helper of the edit panel: when touch exploration is on, a hover over one of the
 * panel's items (select, copy, paste, ...) is announced with the spoken tip of that item type.
 */
public class ItemActionListener extends AccessibilityAnnouncer2 {

    public ItemActionListener(Context context, AccessibilityTipManager tipManager) {
        super(context, tipManager);
    }

    /**
     * Announces the tip of the item {@code type} for a hover {@code action} (MotionEvent 9 enter,
     * 7 move, 10 exit); other actions send nothing.
     */
    public void sendHoverEvent(Announcement root, int type, int action) {
        String text = resources == null ? null : resources.getStateTip(type);
        announce(root, text, action);
    }
}
