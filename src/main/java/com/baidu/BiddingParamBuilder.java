package com.baidu;

import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.api.BiddingListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The bidding result that a mob SDK ad is told once a request is decided: the price it won
 * against, or the winner's price, source and why it lost. Sources as in BiddingUtilsKt: 2 the
 * mob SDK ("bqt"), 3 Pangolin ("csj"), 4 the QQ union ("ylh").
 */
public final class BiddingParamBuilder {
    private BiddingParamBuilder() {
    }

    public static Pair<LinkedHashMap<String, Object>, BiddingListener> build(boolean win, Integer price,
            boolean timedOut, Integer otherAdType, long showTime) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        if (price != null) {
            params.put("ecpm", price);
        }
        if (!win) {
            String adn = adnOf(otherAdType);
            if (adn != null) {
                params.put("adn", adn);
            }
            // The loss reason is "2" when the request timed out, otherwise "102" (a lower price).
            params.put("reason", timedOut ? "2" : "102");
        }
        if (showTime > 0) {
            params.put("ad_time", showTime);
        }
        BiddingListener listener = new BiddingListener() {
            @Override
            public void onBiddingResult(boolean success, String message, HashMap<String, Object> result) {
                AdLog.d("MobBidding", "onBiddingResult " + success + ", " + message);
            }
        };
        return new Pair<>(params, listener);
    }

    private static String adnOf(Integer adType) {
        if (adType == null) {
            return null;
        }
        switch (adType) {
            case 2:
                return "bqt";
            case 3:
                return "csj";
            case 4:
                return "ylh";
            default:
                return null;
        }
    }
}
