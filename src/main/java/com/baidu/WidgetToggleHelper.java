/*
 * Turns the three home-screen widget providers on or off through PackageManager component states,
 * singly by type id or all together. Enabling is refused while ShortcutSettings reports the
 * shortcut switch off; disabling is always allowed. Each public path ends in setWidgetEnabled,
 * which repeats the switch check so direct callers are held to the same rule.
 */
package com.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.input.shortcut.strategy.widget.AILookWidgetProvider;
import com.baidu.input.shortcut.strategy.widget.BaiduInputWidgetProvider;
import com.baidu.input.shortcut.strategy.widget.GuQuanWidgetProvider;

public final class WidgetToggleHelper {
    public static final void enableAllWidgets(Context context, boolean z) {
        AppMethodBeat.i(94885);
        Preconditions.checkNotNullParameter(context, "context");
        // Only enabling is blocked; z false passes through so widgets can always be turned off.
        if (z && !ShortcutSettings.isShortcutSwitchOn()) {
            Logger5.debug("widget", "enableAllWidget: 云控开关关闭了");
            AppMethodBeat.o(94885);
            return;
        }
        setWidgetEnabled(context, GuQuanWidgetProvider.class, z);
        setWidgetEnabled(context, BaiduInputWidgetProvider.class, z);
        setWidgetEnabled(context, AILookWidgetProvider.class, z);
        Logger5.debug("widget", Preconditions.concat("enableAllWidget: ", Boolean.valueOf(z)));
        AppMethodBeat.o(94885);
    }

    public static final void setWidgetEnableByType(Context context, int i, boolean z) {
        AppMethodBeat.i(94900);
        Preconditions.checkNotNullParameter(context, "context");
        if (z && !ShortcutSettings.isShortcutSwitchOn()) {
            Logger5.debug("widget", "setWidgetEnableByType: 云控开关关闭了");
            AppMethodBeat.o(94900);
            return;
        }
        Class cls;
        // Any id other than the GuQuan or AILook type ids falls through to
        // BaiduInputWidgetProvider.
        if (i == ShortcutType.GuQuan.getTypeId()) {
            cls = GuQuanWidgetProvider.class;
        } else if (i == ShortcutType.AILook.getTypeId()) {
            cls = AILookWidgetProvider.class;
        } else {
            ShortcutType.BaiduInput.getTypeId();
            cls = BaiduInputWidgetProvider.class;
        }
        setWidgetEnabled(context, cls, z);
        Logger5.debug("widget", "setWidgetEnableByType type=" + i + ", enabled=" + z);
        AppMethodBeat.o(94900);
    }

    public static final void setWidgetEnabled(Context context, Class<?> cls, boolean z) {
        AppMethodBeat.i(94914);
        // Repeated here because this method is public and can be called without the checks in the
        // two methods above.
        if (z && !ShortcutSettings.isShortcutSwitchOn()) {
            Logger5.debug("widget", "setWidgetEnable: 云控开关关闭了");
            AppMethodBeat.o(94914);
            return;
        }
        try {
            ComponentName componentName = new ComponentName(context, cls);
            PackageManager packageManager = context.getPackageManager();
            if (z) {
                // 1 and 2 are PackageManager.COMPONENT_ENABLED_STATE_ENABLED and
                // COMPONENT_ENABLED_STATE_DISABLED; the flag 1 is DONT_KILL_APP, so the app keeps
                // running when the state changes.
                packageManager.setComponentEnabledSetting(componentName, 1, 1);
            } else {
                packageManager.setComponentEnabledSetting(componentName, 2, 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        AppMethodBeat.o(94914);
    }
}
