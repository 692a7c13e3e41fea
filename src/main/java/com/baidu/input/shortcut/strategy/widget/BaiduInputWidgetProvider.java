/*
 * App widget provider for ShortcutType.BaiduInput. It routes every widget callback to the
 * inherited ShortcutWidgetProvider helpers with that type, so the type selects the cached shortcut
 * bean to render. Enabling and disabling call the platform method first and the type helper
 * second. Updates and deletions are handed directly to the helpers.
 */
package com.baidu.input.shortcut.strategy.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.Preconditions4;
import com.baidu.ShortcutCache;

public final class BaiduInputWidgetProvider extends ShortcutWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        AppMethodBeat.i(95612);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(appWidgetManager, "appWidgetManager");
        Preconditions4.checkParameterNotNull(bundle, "newOptions");
        // After the superclass processes the change, the widget is redrawn at the size given by
        // the options Bundle. The redraw uses the widget bean cached for BaiduInput.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        ShortcutWidgetProvider.Companion.updateAppWidgetBySize(context, appWidgetManager, i, bundle, ShortcutCache.INSTANCE.getWidgetShortcutBean(ShortcutType.BaiduInput));
        AppMethodBeat.o(95612);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDeleted(Context context, int[] iArr) {
        AppMethodBeat.i(95614);
        // The unqualified helper calls resolve to the inherited ShortcutWidgetProvider methods,
        // because this class does not override them. The framework onDeleted is not called here.
        onDeletedWidget(context, iArr, ShortcutType.BaiduInput);
        AppMethodBeat.o(95614);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        AppMethodBeat.i(95619);
        super.onDisabled(context);
        onDisabledWidget(context, ShortcutType.BaiduInput);
        AppMethodBeat.o(95619);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        AppMethodBeat.i(95618);
        super.onEnabled(context);
        onEnabledWidget(context, ShortcutType.BaiduInput);
        AppMethodBeat.o(95618);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        AppMethodBeat.i(95606);
        onUpdateWidget(context, appWidgetManager, iArr, ShortcutType.BaiduInput);
        AppMethodBeat.o(95606);
    }
}
