/*
 * Launcher handler for the shortcut dialog. It is always enabled and subscribes only to
 * ShowDialogsAfterSplashDismissed, and launchShortcut performs the GoApp shortcut action through
 * ShortcutManager before completing the suspend call.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shop.launcher.api.ShopLauncherHandler;
import com.baidu.input.shortcut.ShortcutManager;
import com.baidu.input.shortcut.model.ActionType;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ShortcutDialogLauncher implements LauncherHandler {

    @Override
    public ShopLauncherHandler getHandler() {
        return ShopLauncherHandler.ShortcutDialog;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    // 挂起函数形式：执行快捷方式动作后立即以 null 恢复
    @Override
    public Object launchShortcut(Context context, Continuation<? super HandleResult> continuation) {
        AppMethodBeat.i(128863);
        SafeContinuation2 safeContinuation = new SafeContinuation2<>(IntrinsicsKt.intercepted(continuation));
        ShortcutManager.Companion.performAction(context, ActionType.GoApp, null, -2);
        Result.Companion companion = Result.Companion;
        Result.a(null);
        safeContinuation.resumeWith(null);
        // getOrThrow's value is what this suspend call returns; the continuation is reported to
        // CoroutineProbes only when that value is the suspended marker.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineMarkers.getSuspended()) {
            CoroutineProbes.probeSuspended(continuation);
        }
        AppMethodBeat.o(128863);
        return result;
    }

    @Override
    public List<ShopLauncherEvent> getEvents() {
        AppMethodBeat.i(128860);
        // The handler listens for exactly one event.
        List list = CollectionHelper.listOf(
                ShopLauncherEvent.ShowDialogsAfterSplashDismissed);
        AppMethodBeat.o(128860);
        return list;
    }
}
