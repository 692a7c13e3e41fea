package com.vivo.upgradelibrary.common.interfaces;

import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * Receives the result of an upgrade query: the update info that the server gave (null when there
 * is none).
 */
public interface OnUpgradeQueryListener {
    void onUpgradeQueryResult(AppUpdateInfo appUpdateInfo);
}
