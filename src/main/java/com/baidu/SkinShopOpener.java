/*
 * Handles a JS bridge message by opening the /shop/main route on its skin_shop tab, with a skin
 * rank intent attached as the redirect extra. It then replies to the callback with a JSON object
 * whose result is 0 on success or -1 if navigation failed. The message data is not read.
 */
package com.baidu;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.rank.SkinRankActivity;

import org.json.JSONObject;

public class SkinShopOpener implements JsMessageHandler {
    @Override
    public void onMessage(String data, JsonCallback callback) {
        AppMethodBeat.i(143078);
        JSONObject result = new JSONObject();
        try {
            try {
                // -1 is written first, so any exception before the final put leaves the failure
                // code in the reply.
                result.put("result", -1);
                Application application = AppConfig3.getApplication();
                Intent skinRank = SkinRankActivity.Companion.createIntent(application).build();
                ARouter.getInstance()
                        .build("/shop/main")
                        .withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop")
                        .withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), skinRank)
                        .withFlags(268435456)
                        .navigation(application);
                result.put("result", 0);
            } catch (Exception e) {
                Logger11.logException(e);
            }
        } catch (Throwable th) {
            if (callback != null) {
                callback.onResult(result.toString());
            }
            AppMethodBeat.o(143078);
            throw th;
        }
        if (callback != null) {
            callback.onResult(result.toString());
        }
        AppMethodBeat.o(143078);
    }
}
