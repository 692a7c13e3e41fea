/*
 * Receives app-level lifecycle events and per-activity callbacks, but only the app-level onStop
 * changes anything. When the owner stops, it empties the shortcut state held by ShortcutCache and
 * ShortcutManager. Every activity callback only passes its arguments to Preconditions4, between
 * paired AppMethodBeat calls that share one id. The class keeps no state of its own.
 */
package com.baidu.input.shortcut.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.AppLifecycleObserver;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.ShortcutManager;
import com.baidu.LifecycleHolder;
import com.baidu.Preconditions4;
import com.baidu.ShortcutCache;

public final class ShortcutAppLifecycleObserver implements AppLifecycleObserver, Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppMethodBeat.i(95977);
        // Each activity callback follows this shape and has no other effect. The saved-state
        // Bundle is left unchecked here because the platform passes null for it on a first launch.
        Preconditions4.checkNotNullParam(activity, "activity");
        AppMethodBeat.o(95977);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        AppMethodBeat.i(95999);
        Preconditions4.checkNotNullParam(activity, "activity");
        AppMethodBeat.o(95999);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        AppMethodBeat.i(95989);
        Preconditions4.checkNotNullParam(activity, "activity");
        AppMethodBeat.o(95989);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        AppMethodBeat.i(95985);
        Preconditions4.checkNotNullParam(activity, "activity");
        AppMethodBeat.o(95985);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AppMethodBeat.i(95997);
        Preconditions4.checkNotNullParam(activity, "activity");
        // Unlike the create bundle, outState is checked too, because the platform hands the
        // callback a Bundle to fill before the activity may be killed.
        Preconditions4.checkNotNullParam(bundle, "outState");
        AppMethodBeat.o(95997);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        AppMethodBeat.i(95982);
        Preconditions4.checkNotNullParam(activity, "activity");
        AppMethodBeat.o(95982);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        AppMethodBeat.i(95993);
        Preconditions4.checkNotNullParam(activity, "activity");
        AppMethodBeat.o(95993);
    }

    @Override // com.baidu.AppLifecycleObserver
    public void onStop(LifecycleHolder lifecycleHolder) {
        AppMethodBeat.i(95975);
        Preconditions4.checkNotNullParam(lifecycleHolder, "owner");
        // The interface's default onStop runs before any clearing, so whatever it defines still
        // happens. This override only adds to it.
        AppLifecycleObserver.super.onStop(lifecycleHolder);
        // The widget id set is cleared first and the plain shortcut id set second. Then
        // ShortcutManager drops its pending shortcut and after that its cache.
        ShortcutCache.INSTANCE.clearWidgetShortcutIds();
        ShortcutCache.INSTANCE.clearShortcutIds();
        ShortcutManager.INSTANCE.clearPending();
        ShortcutManager.INSTANCE.clearCache();
        AppMethodBeat.o(95975);
    }
}
