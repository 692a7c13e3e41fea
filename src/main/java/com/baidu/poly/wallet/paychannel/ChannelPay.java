/*
 * Sends a payment to a channel handler chosen by the exact jsonPayload.name string, then finishes
 * the host activity. The name is first mapped to an index, and the index picks the handler. The
 * three Alipay names share one handler, while WeChat, Baifubao and ChinaPay each have their own;
 * any other name is reported with code 3.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AliPayHuabeiChannel;
import com.baidu.BaifubaoPayHelper;
import com.baidu.JsonPayload;
import com.baidu.ResultCallback17;
import com.baidu.UnionPayLauncher;
import com.baidu.WeChatPayHelper;

public class ChannelPay implements IChannelPay {
    @Override
    public void pay(Activity activity, JsonPayload jsonPayload, ResultCallback17 resultCallback) {
        AppMethodBeat.i(103182);
        // A null payload or an empty name reports code 3 and returns without finishing the
        // activity.
        if (jsonPayload == null || TextUtils.isEmpty(jsonPayload.name)) {
            resultCallback.onResult(3, "\u652f\u4ed8\u6e20\u9053\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            int c;
            // Matching is case-sensitive. For example, "baidu-alipay-wise" falls through to the
            // default -1 and gets the unknown-channel result.
            switch (jsonPayload.name) {
                case "BAIDU-ALIPAY-WISE-HUABEI-INSTALLMENT":
                    c = 2;
                    break;
                case "BAIDU-ALIPAY-WISE-HUABEI-PAY":
                    c = 1;
                    break;
                case "BAIDU-BAIFUBAO-WISE":
                    c = 4;
                    break;
                case "BAIDU-ALIPAY-WISE":
                    c = 0;
                    break;
                case "BAIDU-CHINAPAY-B2C":
                    c = 5;
                    break;
                case "BAIDU-SUPER-WECHAT-WISE":
                    c = 3;
                    break;
                default:
                    c = -1;
                    break;
            }
            if (c == 0 || c == 1 || c == 2) {
                new AliPayHuabeiChannel().pay(activity, jsonPayload, resultCallback);
            } else if (c == 3) {
                new WeChatPayHelper().startWeChatPay(activity, jsonPayload, resultCallback);
            } else if (c == 4) {
                new BaifubaoPayHelper().startPay(activity, jsonPayload, resultCallback);
            } else if (c != 5) {
                resultCallback.onResult(3, "\u672a\u77e5\u7684\u652f\u4ed8\u65b9\u5f0f");
            } else {
                // ChinaPay receives only the payload's json, not the whole payload.
                UnionPayLauncher.launch(activity, jsonPayload.json, resultCallback);
            }
            // Runs right after the handler is started, even for an unknown name. The activity is
            // therefore finished whether or not the handler has produced a result yet.
            activity.finish();
        }
        AppMethodBeat.o(103182);
    }
}
