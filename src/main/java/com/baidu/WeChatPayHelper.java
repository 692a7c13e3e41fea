/*
 * Starts a WeChat open SDK payment from a JSON payload and reports failures through a callback
 * with result code 3. buildPayReq copies the payload's fields into a PayReq. startWeChatPay then
 * checks the app id, whether the app is installed and the app's API level before sending the
 * request. Each failure path logs a stat event with the trade number and an error code, and shows
 * a toast where one applies.
 */
package com.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayHelper {
    /**
     * Static and shared across instances; it is overwritten by every payment attempt that gets
     * past the payload check, so concurrent attempts share it.
     */
    public static String lastTradeNo;

    public void startWeChatPay(Activity activity, JsonPayload wx, ResultCallback17 callback) {
        AppMethodBeat.i(103385);
        try {
            // A missing payload or JSON fails before any stat logging, with a plain message
            // instead of a PayError.
            if (wx == null || wx.json == null) {
                callback.onResult(3, "wx pay info error");
                AppMethodBeat.o(103385);
                return;
            }
            // Stored before the request is built so every later stat log, including the one in the
            // catch block, carries this trade number.
            lastTradeNo = wx.name;
            PayReq payReq = buildPayReq(wx);
            // optString returns "" for a missing key, so a payload without appid fails here with
            // code -104.
            if (payReq == null || TextUtils.isEmpty(payReq.appId)) {
                StatLogger.log(119102, "3", lastTradeNo, "-104", "调起微信支付失败");
                callback.onResult(3, new PayError("-104", "调起微信支付失败").toString());
                AppMethodBeat.o(103385);
                return;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            api.registerApp(payReq.appId);
            if (!api.isWXAppInstalled()) {
                StatLogger.log(119102, "3", lastTradeNo, "-101", "没有安装微信");
                Toast.makeText(activity, "您没有安装微信，请选择其他支付方式", 0).show();
                callback.onResult(3, new PayError("-101", "没有安装微信").toString());
                AppMethodBeat.o(103385);
            } else if (api.getWXAppSupportAPI() < 570425345) {
                StatLogger.log(119102, "3", lastTradeNo, "-102", "微信版本不支持");
                Toast.makeText(activity, "微信版本不支持，请选择其他支付方式", 0).show();
                callback.onResult(3, new PayError("-102", "微信版本不支持").toString());
                AppMethodBeat.o(103385);
            } else {
                // A successful send produces no callback here; only a false return from sendReq
                // reports -404404.
                if (!api.sendReq(payReq)) {
                    StatLogger.log(119102, "3", lastTradeNo, "-404404", "调起微信支付失败");
                    callback.onResult(3, new PayError("-404404", "调起微信支付失败").toString());
                }
                AppMethodBeat.o(103385);
            }
        } catch (Throwable th) {
            // Any exception thrown above ends here with code -404404; the callback is null-checked
            // because this path can be reached with a null callback.
            StatLogger.log(119102, "3", lastTradeNo, "-404404", "调起微信支付失败");
            if (callback != null) {
                callback.onResult(3, new PayError("-404404", "调起微信支付失败").toString());
            }
            ErrorLogger2.logError("WeChatPay Error", th);
            AppMethodBeat.o(103385);
        }
    }

    public final PayReq buildPayReq(JsonPayload payload) {
        AppMethodBeat.i(103328);
        PayReq req = new PayReq();
        // A null payload or missing JSON returns a PayReq whose fields are left unset.
        if (!(payload == null || payload.json == null)) {
            req.appId = payload.json.optString("appid");
            req.partnerId = payload.json.optString("partnerid");
            req.prepayId = payload.json.optString("prepayid");
            // The package value is read from the "packagealias" key, not from a key named
            // "package".
            req.packageValue = payload.json.optString("packagealias");
            req.nonceStr = payload.json.optString("noncestr");
            req.timeStamp = payload.json.optString("timestamp");
            req.sign = payload.json.optString("sign");
        }
        AppMethodBeat.o(103328);
        return req;
    }
}
