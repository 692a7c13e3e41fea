/*
 * Routes a web page request to a tab of the shop main screen. parseParams decodes the "tab" string
 * through ParamEncoder into a ParamPair, and onMessage checks that its tab is between 0 and 4. It
 * then picks the destination: tab 0 with subTab 0 redirects to the user's own skins inside the
 * skin shop, tab 1 opens the emotion shop, and every other valid tab opens the skin shop. Every
 * failure is swallowed, and the callback receives null.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ParamEncoder;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ParamPair;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;
import com.baidu.IntentExtraKeys;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;
import com.baidu.AppContext;

import org.json.JSONObject;

/**
 * Opens the shop main page on the requested tab
 */
public class OpenImeAppMainHandler implements JsMessageHandler {
    public Context context;
    /**
     * Replaced on every message by parseParams; onMessage reads its tab and subTab fields.
     */
    public ParamPair tabInfo;

    public OpenImeAppMainHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(140446);
        try {
            parseParams(new JSONObject(data));
            // Tabs outside 0..4 throw and are caught below, so nothing opens; for example, tab 5
            // is rejected while tab 3 passes.
            if (tabInfo.tab < 0 || tabInfo.tab > 4) {
                AppMethodBeat.o(140446);
                throw new IllegalArgumentException("param Tab is illegal");
            }
            Context ctx = context != null ? context : AppContext.getAppContext();
            if (tabInfo.tab == 0) {
                // Only subTab 0 adds the redirect to SkinMineActivity; any other subTab opens the
                // plain skin shop tab.
                if (tabInfo.subTab == 0) {
                    Intent intent = new Intent(ctx, SkinMineActivity.class);
                    ARouter.getInstance().build("/shop/main")
                            .withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent)
                            .navigation(ctx);
                } else {
                    ARouter.getInstance().build("/shop/main")
                            .withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(ctx);
                }
            } else if (tabInfo.tab == 1) {
                ARouter.getInstance().build("/shop/main")
                        .withString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(ctx);
            } else {
                // Tabs 2, 3 and 4 land here and open the skin shop, the same as tab 0 with a
                // nonzero subTab.
                ARouter.getInstance().build("/shop/main")
                        .withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(ctx);
            }
        } catch (Exception e) {
            // failures are ignored; the callback is still notified
        } finally {
            if (resultCallback2 != null) {
                // Runs in finally, so a null result is sent even for a rejected tab or bad JSON.
                resultCallback2.onResult(null);
            }
            AppMethodBeat.o(140446);
        }
    }

    /**
     * Field values are parsed by ParamEncoder; a missing "tab" passes it an empty string.
     */
    public final void parseParams(JSONObject data) {
        AppMethodBeat.i(140447);
        String tabId = data.optString("tab");
        tabInfo = ParamEncoder.decode(tabId);
        AppMethodBeat.o(140447);
    }
}
