package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;

/**
 * Runs the upgrade queries one at a time.
 */
public interface IQueryManager {
    void query(ChainRequestThread request);
}
