/*
 * Launcher step that, when the launch intent carries no parameters, shows the launch dialogs and
 * suspends the calling coroutine until they are dismissed. isEnabled negates hasLaunchParams, and
 * getEvents subscribes to the single after-splash event. launch bridges the dialog callback into a
 * suspend result through a SafeContinuation, which DismissResumer resumes on dismiss.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shop.launcher.api.ShopLauncherHandler;

import java.util.List;

import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * 闪屏消失后，没有启动参数时展示打开应用弹窗，并等待弹窗关闭
 */
public final class OpenAppDialogHandler implements LauncherHandler {
    @Override
    public ShopLauncherHandler getHandlerType() {
        return ShopLauncherHandler.OpenAppDialog;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(132289);
        boolean z = !hasLaunchParams();
        AppMethodBeat.o(132289);
        return z;
    }

    @Override
    public List<ShopLauncherEvent> getEvents() {
        AppMethodBeat.i(132287);
        List<ShopLauncherEvent> singletonList = CollectionUtilsKt.toSingletonList(ShopLauncherEvent.ShowDialogsAfterSplashDismissed);
        AppMethodBeat.o(132287);
        return singletonList;
    }

    @Override
    public Object launch(Context context, Continuation<? super HandleResult> continuation) {
        AppMethodBeat.i(132288);
        Continuation continuation2 = continuation;
        // SafeContinuation lets the result come back directly if the dismiss happens before
        // getOrThrow, or return the suspended marker if it happens later.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation2));
        LaunchDialogManager.getInstance().showDialogs(context, new DismissResumer(safeContinuation));
        // While the dialogs are still open this returns COROUTINE_SUSPENDED, and the caller then
        // waits for DismissResumer to resume it.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation2);
        }
        AppMethodBeat.o(132288);
        return result;
    }

    /**
     * Any one of four values counts as a launch parameter: a non-empty emotion_collection_params
     * string, a details int other than -1, or, inside the data bundle, a non-empty skin_token or a
     * skin_id other than -1. E.g. details=3 alone gives true; an intent with none of them gives
     * false.
     */
    public final boolean hasLaunchParams() {
        String str;
        AppMethodBeat.i(132290);
        Intent buildLaunchIntent = ModuleManager2.get(ShopLauncherHost.class).buildLaunchIntent();
        String stringExtra = buildLaunchIntent.getStringExtra("emotion_collection_params");
        int intExtra = buildLaunchIntent.getIntExtra("details", -1);
        Bundle bundleExtra = buildLaunchIntent.getBundleExtra("data");
        int skinId = -1;
        // Without a data bundle, skin_token stays null and skin_id stays -1, so only the two
        // top-level extras can count.
        if (bundleExtra != null) {
            str = bundleExtra.getString("skin_token");
        } else {
            str = null;
        }
        if (bundleExtra != null) {
            skinId = bundleExtra.getInt("skin_id", -1);
        }
        boolean z = true;
        if (TextUtils.isEmpty(stringExtra) && intExtra == -1 && TextUtils.isEmpty(str) && skinId == -1) {
            z = false;
        }
        AppMethodBeat.o(132290);
        return z;
    }

    /**
     * Dialog dismiss listener that holds the continuation of a suspended launch call.
     */
    public static final class DismissResumer implements DialogInterface.OnDismissListener {
        public final Continuation<HandleResult> continuation;

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            AppMethodBeat.i(153002);
            Continuation<HandleResult> continuation = this.continuation;
            // Resumes the waiting launch call with null passed as the result.
            continuation.resumeWith(null);
            AppMethodBeat.o(153002);
        }

        public DismissResumer(Continuation<? super HandleResult> continuation) {
            this.continuation = (Continuation<HandleResult>) continuation;
        }
    }
}
