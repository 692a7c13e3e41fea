/*
 * Requests a splash ad through AdxApi and reports the outcome to the caller's callback. A failure
 * is passed on as AdBaseWrapper.Companion.create with a message, and a success as an
 * AdxSplashResult. loadAd keeps the Rx subscription in splashTask, and release disposes it and
 * clears the field. getType returns the constant 12 set in the constructor, while adType is a
 * public field that only callers set.
 */
package com.baidu;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.ad.impl.adx.AdxApi;
import com.baidu.input.ad.impl.adx.AdxDependencyComponent;
import com.baidu.input.ad.impl.adx.AdxSplashResult;

public final class AdxSplashAd implements Labeled2 {

    public int adType;
    public Disposable splashTask;
    public final int adxType;

    public AdxSplashAd() {
        adxType = 12;
    }

    @Override
    public String getAdKey() {
        AppMethodBeat.i(27857);
        // Delegates to the default getAdKey of Labeled2.
        String label = Labeled2.super.getAdKey();
        AppMethodBeat.o(27857);
        return label;
    }

    @Override
    public int getType() {
        return adxType;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public void release() {
        AppMethodBeat.i(27855);
        Disposable task = splashTask;
        if (task != null) {
            task.dispose();
        }
        // Cleared after dispose, so a second release call does nothing.
        splashTask = null;
        AppMethodBeat.o(27855);
    }

    @Override
    public void loadAd(Activity activity, AdParam param, Function1<? super AdBaseWrapper, Unit> callback) {
        AppMethodBeat.i(27847);
        Preconditions4.checkParameterIsNotNull(activity, "activity");
        Preconditions4.checkParameterIsNotNull(callback, "callback");
        // A null param returns without invoking the callback at all, so the caller gets no result.
        if (param == null) {
            AppMethodBeat.o(27847);
            return;
        }
        if (!AdxDependencyComponent.Companion.isEnabled()) {
            callback.invoke(AdBaseWrapper.Companion.create(param, "adx not enabled"));
            AppMethodBeat.o(27847);
            return;
        }
        // The current screen orientation is sent with the request.
        int orientation = activity.getResources().getConfiguration().orientation;
        AdLog.INSTANCE.log("", "" + orientation + "" + (int) AppConfig3.displayWidth + "" + (int) AppConfig3.displayWidth);
        // The subscription is stored so that release() can cancel a pending request.
        splashTask = AdxApi.INSTANCE.requestAd(0, orientation)
                .subscribe((Consumer<ApiResponse5<AdInfo>>) response -> {
                    // A nonzero error code and missing data both count as failure. The message
                    // joins code and text, so error 5 with msg "x" gives "5, x".
                    if (response.error != 0 || response.data == null) {
                        String msg = response.error + ", " + response.msg;
                        AdLog.INSTANCE.logError("", "load failed: " + msg, null);
                        callback.invoke(AdBaseWrapper.Companion.create(param, msg));
                        return;
                    }
                    AdLog.INSTANCE.log("", "" + response.data);
                    // The activity is cast to FragmentActivity, so passing a plain Activity throws
                    // ClassCastException here.
                    callback.invoke(new AdxSplashResult(param, (FragmentActivity) activity, response.data));
                }, (Consumer<Throwable>) error -> {
                    // Stream errors such as network failures end up here and report the
                    // throwable's message.
                    AdLog.INSTANCE.logError("", "load failed: " + error.getMessage(), null);
                    callback.invoke(AdBaseWrapper.Companion.create(param, error.getMessage()));
                });

        AppMethodBeat.o(27847);
    }

}
