/*
 * Pluggable authorization step, Serializable so an implementation can be passed as an Intent
 * extra, as AgreeNoPwdPayAuthActivity does.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;

import com.baidu.JsonModel;

import java.io.Serializable;

import org.json.JSONObject;

public interface IChannelAuth extends Serializable {
    void authorize(Activity activity, String str, JsonModel<JSONObject> jsonModel);
}
