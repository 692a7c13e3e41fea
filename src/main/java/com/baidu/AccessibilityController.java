package com.baidu;

import android.content.Context;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityManager;

/**
 * Keeps the keyboard's accessibility hosts by slot (0 the candidate panel, 1 the keyboard) and
 * knows whether touch exploration is on.
 */
public class AccessibilityController {
    public final SparseArray<AccessibilityHost> hosts = new SparseArray<>();
    public final Context context;
    public boolean enabled;

    public AccessibilityController(Context context) {
        this.context = context;
        update();
    }

    /** Re-reads whether an accessibility service with touch exploration is running. */
    public void update() {
        AccessibilityManager manager = context == null ? null
                : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        enabled = manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Registers a host in a slot; an object that is no host clears the slot. */
    public void register(int slot, Object host) {
        if (host instanceof AccessibilityHost) {
            hosts.put(slot, (AccessibilityHost) host);
        } else {
            hosts.remove(slot);
        }
    }

    public AccessibilityHost getHost(int slot) {
        return hosts.get(slot);
    }
}
