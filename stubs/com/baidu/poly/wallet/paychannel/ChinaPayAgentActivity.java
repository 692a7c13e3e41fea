/*
 * Stand-in for the UnionPay SDK's agent page, a billing service that can't be had: opened with an
 * order, it reports the payment unpaid (status 3) to the callback left for it and closes.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.ResultCallback17;

public class ChinaPayAgentActivity extends Activity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private ResultCallback17 callback;

        public void setCallback(ResultCallback17 callback) {
            this.callback = callback;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultCallback17 callback = Companion.callback;
        Companion.callback = null;
        if (callback != null) {
            callback.onResult(3, "UnionPay unavailable");
        }
        finish();
    }
}
