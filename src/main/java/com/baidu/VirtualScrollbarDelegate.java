/*
 * Optional scrollbar helper whose default methods forward to getIndentHelper(), which is null
 * unless overridden. create builds a ScrollbarIndentHelper only on qualifying ROM versions and
 * returns null otherwise.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public interface VirtualScrollbarDelegate {
    static VirtualScrollbarDelegate create(View view, Context context) {
        float versionName = VRomVersion.getMergedRomVersion(context);
        boolean isFunTouch = "Funtouch".equals(ReflectionUtils.getOsName());
        // && binds tighter than ||, so domestic Funtouch needs a version above 14.0 and overseas
        // needs one above 6.0 whatever the OS name. For example, domestic 14.0 gives null and
        // overseas 6.5 gives a helper.
        boolean enabled = isFunTouch && !ReflectionUtils.isOverSeas() && versionName > 14.0f
                || ReflectionUtils.isOverSeas() && versionName > 6.0f;
        if (TorviRiaLog.DEBUG) {
            TorviRiaLog.logDebugWithCaller("vscrollbar_6.0.2.2 romVersion=" + versionName + " isFunTouch=" + isFunTouch);
        }
        if (enabled) {
            return new ScrollbarIndentHelper(view, context);
        }
        return null;
    }

    /**
     * With no helper, formatting counts as enabled and configuration changes are ignored.
     */
    default boolean isFormattingEnabled() {
        if (getIndentHelper() != null) {
            return getIndentHelper().isFormattingEnabled();
        }
        return true;
    }

    default void onConfigurationChanged2(Configuration configuration) {
        if (getIndentHelper() != null) {
            getIndentHelper().onConfigurationChanged2(configuration);
        }
    }

    default VirtualScrollbarDelegate getIndentHelper() {
        return null;
    }

    /**
     * Unlike the other defaults, this has no null check, so it requires getIndentHelper() to
     * return a helper.
     */
    default void setUseViewIntent(boolean z, int i) {
        getIndentHelper().setUseViewIntent(z, i);
    }
}
