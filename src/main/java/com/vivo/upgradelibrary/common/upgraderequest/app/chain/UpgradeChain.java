package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * One step of an upgrade query; false ends the query there (the step has told the caller what it
 * needs to know).
 */
public interface UpgradeChain {
    boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread);
}
