/*
 * Pluggable payment step that reports through the given callback, Serializable so an instance can
 * be placed in an Intent.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;

import com.baidu.JsonPayload;
import com.baidu.ResultCallback17;

import java.io.Serializable;

public interface IChannelPay extends Serializable {
    void pay(Activity activity, JsonPayload jsonPayload, ResultCallback17 resultCallback);
}
