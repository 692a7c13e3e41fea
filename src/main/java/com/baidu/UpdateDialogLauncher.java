/*
 * Shop launcher handler of the upgrade-dialog type that listens for the event raised after the
 * splash screen is dismissed, though isEnabled reports false. launch suspends the calling
 * coroutine. It subscribes a DialogResultObserver wrapping a SafeContinuation to an observable
 * that shows an UpdateDialog on subscription. The dialog's dismiss listener emits true, and that
 * resumes the coroutine.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.update.UpdateDialog;
import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shop.launcher.api.ShopLauncherHandler;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class UpdateDialogLauncher implements LauncherHandler {
    @Override
    public ShopLauncherHandler getHandlerType() {
        return ShopLauncherHandler.UpgradeDialog;
    }

    @Override
    public List<ShopLauncherEvent> getEvents() {
        AppMethodBeat.i(118370);
        List<ShopLauncherEvent> singletonList = CollectionUtilsKt.toSingletonList(ShopLauncherEvent.ShowDialogsAfterSplashDismissed);
        AppMethodBeat.o(118370);
        return singletonList;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    // Suspends until the update dialog has been dismissed.
    @Override
    @SuppressLint({"CheckResult"})
    public Object launch(Context context, Continuation<? super HandleResult> continuation) {
        AppMethodBeat.i(118372);
        // SafeContinuation lets a resume that happens before getOrThrow hand back the result at
        // once; otherwise getOrThrow returns COROUTINE_SUSPENDED and the caller waits for the
        // dismissal.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        createDialogObservable(context).subscribe(new DialogResultObserver(safeContinuation));
        Object orThrow = safeContinuation.getOrThrow();
        // The debug probe is told of the suspension only when the coroutine really suspends.
        if (orThrow == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        AppMethodBeat.o(118372);
        return orThrow;
    }

    public final Observable<Boolean> createDialogObservable(final Context context) {
        AppMethodBeat.i(118374);
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> emitter) {
                // Each subscription builds and shows a new dialog, so subscribing twice shows two
                // dialogs.
                UpdateDialogLauncher.showUpdateDialog(context, emitter);
            }
        });
        Preconditions.checkNotNullExpressionValue(observable, "create { emitter: Observ…teDialog.show()\n        }");
        AppMethodBeat.o(118374);
        return observable;
    }

    public static final void showUpdateDialog(Context context, ObservableEmitter<Boolean> emitter) {
        AppMethodBeat.i(118378);
        Preconditions.checkNotNullParameter(context, "$context");
        Preconditions.checkNotNullParameter(emitter, "emitter");
        UpdateDialog updateDialog = new UpdateDialog(context);
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                UpdateDialogLauncher.onDialogDismissed(emitter, dialogInterface);
            }
        });
        // The dismiss listener is attached before show, so the dismissal that ends the wait always
        // reaches the emitter.
        updateDialog.show();
        AppMethodBeat.o(118378);
    }

    public static final void onDialogDismissed(ObservableEmitter<Boolean> emitter, DialogInterface dialogInterface) {
        AppMethodBeat.i(118375);
        Preconditions.checkNotNullParameter(emitter, "$emitter");
        // Each dismissal emits one true value, and the observer turns it into the single resume of
        // the coroutine.
        emitter.onNext(true);
        AppMethodBeat.o(118375);
    }
}
