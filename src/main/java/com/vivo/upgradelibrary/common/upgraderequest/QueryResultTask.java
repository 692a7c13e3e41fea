/*
 * Delivers one query result on whichever thread runs it; ChainRequestThread posts it to the main
 * looper. It first resets the update level to -1 when the oversea compliance check asks for it. It
 * then logs the info and calls onUpgradeQueryResult only when the flags include bit 2.
 */
package com.vivo.upgradelibrary.common.upgraderequest;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgraderequest.app.QueryListenerHolder;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class QueryResultTask implements Runnable {
    public final QueryListenerHolder queryListener;
    public final AppUpdateInfo updateInfo;
    public final int callbackFlags;

    public QueryResultTask(AppUpdateInfo appUpdateInfo, QueryListenerHolder queryListenerHolder, int resultCode, int flags) {
        this.updateInfo = appUpdateInfo;
        this.queryListener = queryListenerHolder;
        this.callbackFlags = flags;
    }

    @Override
    public final void run() {
        if (this.updateInfo != null && BuildFlags.needOverseaLevelCompliance(this.updateInfo)) {
            Logger2.info(ChainRequestThread.TAG, "OverSeaLevelCompliance : " + this.updateInfo.level + " to -1");
            // This changes the AppUpdateInfo object itself, so every other holder of the same
            // reference also sees level -1.
            this.updateInfo.level = -1;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("callback from upgrade");
        stringBuilder.append(":callback info is ");
        String info = this.updateInfo == null ? "null " : this.updateInfo.toString();
        stringBuilder.append(info);
        Logger2.info(ChainRequestThread.TAG, stringBuilder.toString());
        QueryListenerHolder queryListenerHolder = this.queryListener;
        AppUpdateInfo appUpdateInfo = this.updateInfo;
        int flags = this.callbackFlags;
        // The holder itself must be non-null, which callResultToCaller checks before posting. With
        // flags 2 the listener runs; with flags 4 alone it does not.
        if (!(queryListenerHolder.listener == null || (flags & 2) != 2)) {
            queryListenerHolder.listener.onUpgradeQueryResult(appUpdateInfo);
        }
    }
}
