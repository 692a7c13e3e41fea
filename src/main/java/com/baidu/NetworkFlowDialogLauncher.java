/*
 * Turns a navigation and the answer to a dialog into a suspending call. launch registers a
 * NetworkFlowCallback on ImeUserExperienceActivity, starts navigation, and returns either the
 * answer or the suspension marker. The handler answers only the ShowNetworkFlowDialog event, and
 * isEnabled gates it on ImeGlobal.isSkinNotDefault.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shop.launcher.api.ShopLauncherHandler;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class NetworkFlowDialogLauncher implements LauncherHandler {
    @Override
    public Object launch(Context context, Continuation<? super HandleResult> continuation) {
        AppMethodBeat.i(145988);
        // Wrapping the intercepted continuation lets the callback resume on the caller's
        // dispatcher. It also lets getOrThrow below detect whether the answer came back
        // synchronously.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // The listener lives in a static field, so a newer request replaces an older one. It is set
        // before the question is asked: an agreement already given answers at once.
        ImeUserExperienceActivity.callback = new NetworkFlowCallback(safeContinuation);
        ActivityRouter2.navigate(context, (byte) 37, "33");
        // getOrThrow yields the HandleResult if the callback already resumed during navigate.
        // Otherwise it yields COROUTINE_SUSPENDED, which tells the calling coroutine to wait for
        // the later resume.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        AppMethodBeat.o(145988);
        return result;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(145989);
        boolean isSkinNotDefault = ImeGlobal.isSkinNotDefault();
        AppMethodBeat.o(145989);
        return isSkinNotDefault;
    }

    @Override
    public List<ShopLauncherEvent> getEvents() {
        AppMethodBeat.i(145987);
        List<ShopLauncherEvent> singletonList = CollectionUtilsKt.toSingletonList(ShopLauncherEvent.ShowNetworkFlowDialog);
        AppMethodBeat.o(145987);
        return singletonList;
    }

    @Override
    public ShopLauncherHandler getHandlerType() {
        return ShopLauncherHandler.ShowNetworkFlowDialog;
    }
}
