/*
 * Handles a JSON message naming a shop tab and opens the ARouter page /shop/main with a tab key
 * set. The message's tab field is decoded into tabParams, which is kept on the instance and
 * overwritten by each message. Tabs 0 to 4 are accepted: tab 1 opens the emotion shop tab, every
 * other accepted tab opens the skin shop tab, and tab 0 with subTab 0 also passes a redirect
 * intent for SkinMineActivity. The callback, when non-null, receives null in the finally block, so
 * it is called on success and on failure alike.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;

import org.json.JSONObject;

public class ShopRouteHandler implements JsMessageHandler {
    public Context context;
    public ParamPair tabParams;

    public ShopRouteHandler(Context context){
        this.context = context;
    }

    public final void parseTab(JSONObject json){
        AppMethodBeat.i(150875);
        tabParams = ParamEncoder.decode(json.optString("tab"));
        AppMethodBeat.o(150875);
    }

    @Override
    public void onMessage(String str, JsonCallback jsonCallback) {
        Intent intent;
        AppMethodBeat.i(150874);
        try {
            parseTab(new JSONObject(str));
            // Example: tab 3 passes this check and reaches the final skin_shop branch, while tab 5
            // or -1 fails it.
            if (tabParams.tab >= 0 && tabParams.tab <= 4) {
                Context context = this.context;
                // Without a stored context, the application context from AppConfig3 is used to
                // launch.
                if (context == null) {
                    context = AppConfig3.getApplication();
                }
                Context launchContext = context;
                if (tabParams.tab == 0) {
                    if (tabParams.subTab == 0) {
                        intent = new Intent(launchContext, SkinMineActivity.class);
                        // The redirect intent travels as a parcelable extra under the redirect
                        // key, so the shop page receives the SkinMineActivity target along with
                        // the skin_shop tab.
                        ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withFlags(268435456).withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).navigation(launchContext);
                    } else {
                        ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withFlags(268435456).navigation(launchContext);
                    }
                } else if (tabParams.tab == 1) {
                    ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop").withFlags(268435456).navigation(launchContext);
                } else {
                    ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withFlags(268435456).navigation(launchContext);
                }
                return;
            }
            IllegalArgumentException exception = new IllegalArgumentException("param Tab is illegal");
            AppMethodBeat.o(150874);
            throw exception;
        } catch (Exception e) {
        } finally {
            if (jsonCallback != null) {
                jsonCallback.onResult(null);
            }
            AppMethodBeat.o(150874);
        }
    }
}
