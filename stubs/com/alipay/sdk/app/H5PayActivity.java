/*
 * Stand-in for com.alipay.sdk.app.H5PayActivity of the Alipay SDK, a billing service that can't be
 * had: the SDK's web cashier page, which it opens when no Alipay app is there. No payment starts
 * here, so the page is never opened.
 */
package com.alipay.sdk.app;

import android.app.Activity;

/** Stand-in: the Alipay SDK's web cashier page. */
public class H5PayActivity extends Activity {
}
