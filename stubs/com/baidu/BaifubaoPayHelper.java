/*
 * Stand-in for the Baifubao wallet SDK's pay channel, a billing service that can't be had: every
 * payment ends unpaid (status 3).
 */
package com.baidu;

import android.app.Activity;

public class BaifubaoPayHelper {
    public void startPay(Activity activity, JsonPayload payload, ResultCallback17 callback) {
        callback.onResult(3, new PayError("-101", "Baifubao wallet unavailable").toString());
    }
}
