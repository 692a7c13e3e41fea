/*
 * Collects WebView counters in public fields, where -1 means unset, and turns them into two JSON
 * objects: one for the sf counters and one for the click, evajs and loadurl events. Each build
 * method resets its own group after a successful build or a failure, so every value is reported at
 * most once.
 */
package com.baidu;

import com.baidu.webkit.sdk.Log;

import org.json.JSONObject;

/**
 * WebView统计信息聚合类，支持序列化JSON格式
 * 内部管理sf、click、evajs和loadurl等统计项，序列化后重置
 */
public final class WebViewStats {
    public JSONObject extras;

    // 统计字段，默认值为-1表示未设置
    public long clickCount = -1;

    public long evaJsCount = -1;

    public long loadUrlCount = -1;

    public long sf1Count = -1;

    public long sf2Count = -1;

    public long sf3Count = -1;

    public long sf4Count = -1;


    /**
     * Returns null while sf1 is unset, even if sf2 to sf4 hold values; those values then stay
     * until sf1 is set. For example sf1 = 3, sf2 = -1, sf4 = 7 yields {"sf1":3,"sf4":7} and all
     * four go back to -1.
     */
    public final JSONObject buildSfObject() {
        if (sf1Count == -1) {
            return null;
        }

        JSONObject sfObj;
        try {
            sfObj = new JSONObject();
            if (sf1Count != -1) {
                sfObj.put("sf1", sf1Count);
            }
            if (sf2Count != -1) {
                sfObj.put("sf2", sf2Count);
            }
            if (sf3Count != -1) {
                sfObj.put("sf3", sf3Count);
            }
            if (sf4Count != -1) {
                sfObj.put("sf4", sf4Count);
            }
            resetSfCounters();
        } catch (Throwable e) {
            Log.printStackTrace(e);
            resetSfCounters();
            return null;
        }
        return sfObj;
    }

    /**
     * Returns null only when all three event counters are unset; otherwise only the set ones are
     * written, e.g. click = 2 alone gives {"click":2}.
     */
    public final JSONObject buildEventObject() {
        if (clickCount == -1 && evaJsCount == -1 && loadUrlCount == -1) {
            return null;
        }

        JSONObject eventObj;
        try {
            eventObj = new JSONObject();
            if (clickCount != -1) {
                eventObj.put("click", clickCount);
            }
            if (evaJsCount != -1) {
                eventObj.put("evajs", evaJsCount);
            }
            if (loadUrlCount != -1) {
                eventObj.put("loadurl", loadUrlCount);
            }
            // 重置计数器
            resetEventCounters();
        } catch (Throwable e) {
            Log.printStackTrace(e);
            resetEventCounters();
            return null;
        }

        return eventObj;
    }

    /**
     * 重置事件统计项为初始值 -1
     */
    public final void resetEventCounters() {
        clickCount = -1;
        evaJsCount = -1;
        loadUrlCount = -1;
    }

    /**
     * 重置SF统计项为初始值 -1
     */
    public final void resetSfCounters() {
        sf1Count = -1;
        sf2Count = -1;
        sf3Count = -1;
        sf4Count = -1;
    }
}
