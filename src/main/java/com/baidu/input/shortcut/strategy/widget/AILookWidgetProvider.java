/*
 * App widget provider tied to ShortcutType.AILook. Each framework callback is forwarded to the
 * shared ShortcutWidgetProvider helpers along with that type, and the type decides which cached
 * shortcut bean the widget shows. Enable and disable first run the platform's own handling and
 * then the type-specific helper. Update and delete go straight to the helpers.
 */
package com.baidu.input.shortcut.strategy.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.Preconditions4;
import com.baidu.ShortcutCache;

public final class AILookWidgetProvider extends ShortcutWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        AppMethodBeat.i(95242);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(appWidgetManager, "appWidgetManager");
        Preconditions4.checkParameterNotNull(bundle, "newOptions");
        // The base class handles the options change first. The widget is then laid out again for
        // its new size from the options Bundle, using the bean that ShortcutCache holds for
        // AILook.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        ShortcutWidgetProvider.Companion.updateAppWidgetBySize(context, appWidgetManager, i, bundle, ShortcutCache.INSTANCE.getWidgetShortcutBean(ShortcutType.AILook));
        AppMethodBeat.o(95242);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDeleted(Context context, int[] iArr) {
        AppMethodBeat.i(95247);
        // Only the type-aware helper runs here, not the framework onDeleted. The removed widget
        // ids are passed to it unchanged.
        super.onDeletedWidget(context, iArr, ShortcutType.AILook);
        AppMethodBeat.o(95247);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        AppMethodBeat.i(95264);
        super.onDisabled(context);
        super.onDisabledWidget(context, ShortcutType.AILook);
        AppMethodBeat.o(95264);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        AppMethodBeat.i(95256);
        super.onEnabled(context);
        super.onEnabledWidget(context, ShortcutType.AILook);
        AppMethodBeat.o(95256);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        AppMethodBeat.i(95228);
        super.onUpdateWidget(context, appWidgetManager, iArr, ShortcutType.AILook);
        AppMethodBeat.o(95228);
    }
}
