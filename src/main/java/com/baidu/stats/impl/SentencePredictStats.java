/*
 * Records sentence-prediction events as JSON objects into the stats cache under the "logsp" path,
 * each gated by filter switch 0 and a non-empty sign string.
 */
package com.baidu.stats.impl;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.StatsFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class SentencePredictStats extends BaseStats {
    public SentencePredictStats(Context context) {
        super(context, "logsp");
    }

    /** Starts taking predictions, once its cipher, switch and uploader are set. */
    public void start() {
        markStart();
    }

    public final boolean isReady(String pay) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            return false;
        }
        // A missing filter, switch 0 off, or a null or empty string all mean not ready, and
        // recordPrediction then stores nothing.
        return sourceConfig.isEnabled(0) && !TextUtils.isEmpty(pay);
    }

    public void recordPrediction(String predict, String sign, String input, String result) {
        if (!isReady(sign)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("", predict);
            json.put("", sign);
            json.put("", input);
            json.put("", System.currentTimeMillis());
            json.put("", result);
            // Writes hold the storage lock so concurrent records don't interleave; getBytes uses
            // the platform default charset.
            synchronized (this.storage) {
                this.storage.writeBytes(json.toString().getBytes());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
