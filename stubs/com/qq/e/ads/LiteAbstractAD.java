/*
 * Stand-in for com.qq.e.ads.LiteAbstractAD, the base of the ads of Tencent's union ad SDK (GDT),
 * which is not available to this build. An ad here never loads: it is never valid, carries no
 * extra info and bids 0; the bidding reports are kept (the last win price, the last loss info).
 */
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.Collections;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 5004;

    protected boolean loaded;
    private int winPrice = -1;
    private Map<String, Object> lossInfo;

    public boolean isValid() {
        return loaded;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public int getECPM() {
        return loaded ? 0 : -1;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(Map<String, Object> info) {
        lossInfo = info;
    }
}
