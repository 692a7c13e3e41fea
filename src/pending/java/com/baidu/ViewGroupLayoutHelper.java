/*
 * Picks a ViewGroup layout helper and a layout-suppression path by API level, calling
 * suppressLayout directly on API 29 and above.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupLayoutHelper {
    /**
     * Shared by every caller; once set to false it stays false for the process.
     */
    public static boolean suppressLayoutSupported = true;

    public static LayoutHelper createHelper(ViewGroup group) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewOverlayWrapper(group);
        }
        return PanelHolder.fromGroup(group);
    }

    public static void setSuppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= 18) {
            suppressLayoutSafely(group, suppress);
        } else {
            LegacyLayoutSuppressor.suppressLayout(group, suppress);
        }
    }

    @SuppressLint({"NewApi"})
    public static void suppressLayoutSafely(ViewGroup group, boolean suppress) {
        // After the first NoSuchMethodError the flag turns off, so later calls on API 18 to 28 do
        // nothing.
        if (suppressLayoutSupported) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }
}
