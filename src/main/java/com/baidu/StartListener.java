/*
 * Receives the GDT SDK's start result and passes it to QqUnionAdManager. On success it marks the
 * manager initialized before finishing, so later init calls answer at once. On failure initialized
 * stays false and the queued callbacks get the exception message, so a later init retries startup.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import com.qq.e.comm.managers.GDTAdSdk;

public final class StartListener implements GDTAdSdk.OnStartListener {

    @Override
    public void onStartSuccess() {
        AppMethodBeat.i(33609);
        QqUnionAdManager qqUnionAdManager = QqUnionAdManager.instance;
        QqUnionAdManager.setInitialized(true);
        AdLog.INSTANCE.log("QQUnionAd", "onStartSuccess");
        QqUnionAdManager.finishInit$default(QqUnionAdManager.instance, true, null, 2, null);
        AppMethodBeat.o(33609);
    }

    @Override
    public void onStartFailed(Exception exc) {
        AppMethodBeat.i(33613);
        ArgChecks.checkParameterIsNotNull(exc, "e");
        AdLog.INSTANCE.logWithThrowable("QQUnionAd", "onStartFailed:", exc);
        QqUnionAdManager.access$finishInit(QqUnionAdManager.instance, false, exc.getMessage());
        AppMethodBeat.o(33613);
    }
}
