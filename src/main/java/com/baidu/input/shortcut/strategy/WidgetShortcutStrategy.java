package com.baidu.input.shortcut.strategy;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.baidu.AppConfig3;
import com.baidu.CallbackRegistrar;
import com.baidu.Logger5;
import com.baidu.ShortcutBean;
import com.baidu.ShortcutCache;
import com.baidu.WidgetToggleHelper;
import com.baidu.input.shortcut.util.AppWidgetUtil;

/**
 * Creates a shortcut as a home-screen widget of its type: the widget's provider is switched on and
 * draws the shortcut kept here, the launcher asks the user to place it, and on success
 * ShortcutResultReceiver hears it.
 */
public class WidgetShortcutStrategy implements CallbackRegistrar {
    @Override
    public void createShortcut(ShortcutBean shortcutBean) {
        Context context = AppConfig3.getApplication();
        ShortcutCache.INSTANCE.saveShortcutBean(shortcutBean);
        WidgetToggleHelper.setWidgetEnableByType(context, shortcutBean.getIconType(), true);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            Logger5.log("ShortcutFactory", "pinned widgets are not supported");
            return;
        }
        PendingIntent created = PendingIntent.getBroadcast(context, shortcutBean.getIconType(),
                new Intent(context, ShortcutResultReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        manager.requestPinAppWidget(new ComponentName(context,
                AppWidgetUtil.INSTANCE.providerOf(shortcutBean.getShortcutType())), null, created);
    }
}
