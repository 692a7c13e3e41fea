/*
 * Stand-in for com.vivo.upgradelibrary.UpgrageModleHelper, the entry of vivo's app-upgrade SDK
 * (it asks vivo's app store server whether a newer build of the app exists and downloads it). The
 * SDK cannot be had here, so this one finds no update: a query answers with an AppUpdateInfo whose
 * stat is NO_UPDATE, and a download does nothing.
 */
package com.vivo.upgradelibrary;

import android.app.Application;

import com.vivo.upgradelibrary.common.bean.Identifier;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeQueryListener;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public class UpgrageModleHelper {

    /** Status of a query answer that found no newer build. */
    public static final int NO_UPDATE = 0;

    private static final UpgrageModleHelper INSTANCE = new UpgrageModleHelper();

    private Application application;
    private Identifier identifier;

    public static UpgrageModleHelper getInstance() {
        return INSTANCE;
    }

    /** Keeps the application and the device identifier that the SDK's requests would carry. */
    public void initialize(Application application, Identifier identifier) {
        this.application = application;
        this.identifier = identifier;
    }

    /** Answers the listener at once: no update. configure and the third argument are not read. */
    public void doQueryProgress(UpgradeConfigure configure, OnUpgradeQueryListener listener, Object extra) {
        if (listener != null) {
            AppUpdateInfo info = new AppUpdateInfo();
            info.stat = NO_UPDATE;
            info.msg = "no update";
            listener.onUpgradeQueryResult(info);
        }
    }

    /** Downloads nothing: there is never an update to fetch. */
    public void doDownloadProgress(AppUpdateInfo info, Object listener, Object extra) {
    }
}
