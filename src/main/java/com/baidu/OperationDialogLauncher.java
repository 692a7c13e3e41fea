/*
 * Launcher handler that reports itself disabled, is tied to the ShowDialogsAfterSplashDismissed
 * event only, has the OperationDialog type, and whose launch finishes at once with a null result.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shop.launcher.api.ShopLauncherHandler;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class OperationDialogLauncher implements LauncherHandler {
    @Override // com.baidu.LauncherHandler
    @SuppressLint({"CheckResult"})
    public Object launch(Context context, Continuation<? super HandleResult> continuation) {
        // AppMethodBeat.i and AppMethodBeat.o with the same number bracket the body; keep them
        // paired on every return path.
        AppMethodBeat.i(142616);
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // The continuation is resumed with null before getOrThrow is read, so getOrThrow returns
        // that null rather than the suspension marker and the caller does not suspend.
        safeContinuation.resumeWith(null);
        Object orThrow = safeContinuation.getOrThrow();
        if (orThrow == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        AppMethodBeat.o(142616);
        return orThrow;
    }

    @Override // com.baidu.LauncherHandler
    public boolean isEnabled() {
        return false;
    }

    @Override // com.baidu.LauncherHandler
    public List<ShopLauncherEvent> getEvents() {
        AppMethodBeat.i(142615);
        // A one-element list holding only the ShowDialogsAfterSplashDismissed event.
        List<ShopLauncherEvent> singletonList = CollectionUtilsKt.toSingletonList(ShopLauncherEvent.ShowDialogsAfterSplashDismissed);
        AppMethodBeat.o(142615);
        return singletonList;
    }

    @Override // com.baidu.LauncherHandler
    public ShopLauncherHandler getHandlerType() {
        return ShopLauncherHandler.OperationDialog;
    }
}
