/*
 * App widget provider bound to ShortcutType.GuQuan. All callbacks pass that type to the common
 * ShortcutWidgetProvider helpers, which use it to choose which cached shortcut bean the widget
 * displays. Enable and disable run the platform handling before the type helper. Update and delete
 * use only the helpers.
 */
package com.baidu.input.shortcut.strategy.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.Preconditions4;
import com.baidu.ShortcutCache;

public final class GuQuanWidgetProvider extends ShortcutWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        AppMethodBeat.i(96753);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(appWidgetManager, "appWidgetManager");
        Preconditions4.checkParameterNotNull(bundle, "newOptions");
        // The base handling runs first. Then updateAppWidgetBySize lays the widget out for the new
        // options, using the GuQuan bean taken from ShortcutCache.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        ShortcutWidgetProvider.Companion.updateAppWidgetBySize(context, appWidgetManager, i, bundle, ShortcutCache.INSTANCE.getWidgetShortcutBean(ShortcutType.GuQuan));
        AppMethodBeat.o(96753);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDeleted(Context context, int[] iArr) {
        AppMethodBeat.i(96790);
        // Deletion goes only to the type-aware helper with the removed ids. The platform onDeleted
        // is skipped.
        super.onDeletedWidget(context, iArr, ShortcutType.GuQuan);
        AppMethodBeat.o(96790);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        AppMethodBeat.i(96797);
        super.onDisabled(context);
        super.onDisabledWidget(context, ShortcutType.GuQuan);
        AppMethodBeat.o(96797);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        AppMethodBeat.i(96793);
        super.onEnabled(context);
        super.onEnabledWidget(context, ShortcutType.GuQuan);
        AppMethodBeat.o(96793);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        AppMethodBeat.i(96726);
        super.onUpdateWidget(context, appWidgetManager, iArr, ShortcutType.GuQuan);
        AppMethodBeat.o(96726);
    }
}
