/*
 * Passes the fetched info to UpdateReporter.reportUpdate together with the request thread's exit
 * callback, a null third argument and true. It does not call the request thread's result callback
 * itself, and it always lets the request go on by returning true.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.upgrademode.UpdateReporter;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class PreInnerCallBackChain implements UpgradeChain {

    private static final String TAG = "PreInnerCallBackChain";

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(110855);
        Logger2.info(TAG, "PreInnerCallBackChain work");
        UpdateReporter.reportUpdate(appInfo, requestThread.getExitCallBack(), null, true);
        AppMethodBeat.o(110855);
        return true;
    }
}
