package com.baidu.input.shortcut.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.baidu.ShortcutCache
import com.baidu.WidgetToggleHelper
import com.baidu.input.shortcut.model.ShortcutType
import com.baidu.input.shortcut.strategy.widget.AILookWidgetProvider
import com.baidu.input.shortcut.strategy.widget.BaiduInputWidgetProvider
import com.baidu.input.shortcut.strategy.widget.GuQuanWidgetProvider

/**
 * The home-screen widgets of the shortcuts.
 */
object AppWidgetUtil {

    fun providerOf(type: ShortcutType): Class<*> = when (type) {
        ShortcutType.GuQuan -> GuQuanWidgetProvider::class.java
        ShortcutType.AILook -> AILookWidgetProvider::class.java
        else -> BaiduInputWidgetProvider::class.java
    }

    /**
     * Switches on again the widgets of the shortcuts that were offered (their description is
     * kept) while the shortcut switch allows it, and has those on the home screen drawn anew.
     */
    fun refreshWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (type in ShortcutType.values()) {
            if (ShortcutCache.INSTANCE.getShortcutBean(type) == null) {
                continue
            }
            WidgetToggleHelper.setWidgetEnableByType(context, type.typeId, true)
            val provider = ComponentName(context, providerOf(type))
            if (context.packageManager.getComponentEnabledSetting(provider) !=
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            ) {
                continue
            }
            val ids = manager.getAppWidgetIds(provider)
            if (ids.isEmpty()) {
                continue
            }
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
