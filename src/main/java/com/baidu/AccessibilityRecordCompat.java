/*
 * Forwards a source view and maximum scroll offsets to an AccessibilityRecord, but only on
 * platform versions that have those setters. On older versions each call leaves the record
 * unchanged.
 */
package com.baidu;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {
    public static void setSource(AccessibilityRecord accessibilityRecord, View view, int i) {
        // setSource with a virtual child id exists from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            accessibilityRecord.setSource(view, i);
        }
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int i) {
        // The max-scroll setters exist from API 15.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            accessibilityRecord.setMaxScrollY(i);
        }
    }

    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            accessibilityRecord.setMaxScrollX(i);
        }
    }
}
