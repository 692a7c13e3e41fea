package com.vivo.upgradelibrary.common.upgraderequest.app;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.IQueryManager;

/**
 * Runs the upgrade queries one at a time: a new query replaces the running one, except that a
 * push retry ("3") finishes first and the new query then starts (the request thread starts it when
 * it ends).
 */
public final class AppRequestManager implements IQueryManager {
    public static final AppRequestManager instance = new AppRequestManager();

    public ChainRequestThread currentRequest;
    public ChainRequestThread waitingRequest;

    @Override
    public synchronized void query(ChainRequestThread request) {
        ChainRequestThread current = currentRequest;
        if (current != null && current.isAlive()) {
            if ("3".equals(current.getCheckWay())) {
                Logger2.debug("AppRequestManager", "push retry query running, wait for it");
                waitingRequest = request;
                return;
            }
            current.cancel();
        }
        currentRequest = request;
        AppRequestHolder.state.requestThread = request;
        request.request();
    }
}
