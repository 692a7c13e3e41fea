package com.baidu;

import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the ad feedback window to StreamStats: its show and the clicks in it, with the ad type, the
 * business code, the request id and the text the ad network returned.
 */
public final class AdFeedbackStats {
    public static final AdFeedbackStats INSTANCE = new AdFeedbackStats();

    public final void onShow(int adType, int businessCode, String sessionId, String retInfo) {
        log("BISEventDisplay", adType, businessCode, sessionId, retInfo);
    }

    public final void onClick(int adType, int businessCode, String sessionId, String retInfo) {
        log("BISEventClick", adType, businessCode, sessionId, retInfo);
    }

    private void log(String event, int adType, int businessCode, String sessionId, String retInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", adType);
        params.put("BISParamBusinessCode", businessCode);
        params.put("BISParamRequestID", sessionId == null ? "" : sessionId);
        params.put("emsg", retInfo == null ? "" : retInfo);
        ServiceLocator5.getService(StreamStats.class).logWithMap("BICPageAdFeedback", event, "BICElementAdFeedback", params);
    }
}
