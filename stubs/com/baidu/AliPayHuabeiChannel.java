/*
 * Stand-in for the Alipay SDK's pay channels (Alipay, Huabei and its instalments), a billing
 * service that can't be had: every payment ends unpaid (status 3).
 */
package com.baidu;

import android.app.Activity;

public class AliPayHuabeiChannel {
    public void pay(Activity activity, JsonPayload payload, ResultCallback17 callback) {
        callback.onResult(3, new PayError("-101", "Alipay is not installed").toString());
    }
}
