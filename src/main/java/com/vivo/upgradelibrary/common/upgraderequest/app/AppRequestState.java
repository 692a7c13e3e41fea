package com.vivo.upgradelibrary.common.upgraderequest.app;

import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * The query running now and the last answer a query got (an automatic query within a minute gets
 * it again without asking the server).
 */
public final class AppRequestState {
    public volatile ChainRequestThread requestThread;
    public volatile AppUpdateInfo updateInfo;
}
