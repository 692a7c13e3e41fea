package com.baidu;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Answers a JS bridge message by opening the shop main page on its skin tab, with the user's skins
 * (DiySkinRouter's SkinMineActivity) passed as the redirect intent.
 */
public class SkinShopJsHandler implements JsMessageHandler {
    @Override
    public void onMessage(String str, JsonCallback callback) {
        AppMethodBeat.i(143394);
        JSONObject jSONObject = new JSONObject();
        try {
            try {
                // Preset to failure, so any exception before the navigation finishes leaves -1 in
                // the reply.
                jSONObject.put("result", -1);
                readSkinTab(new JSONObject(str));
                Application application = AppConfig3.getApplication();
                Intent intent = DiySkinRouter.instance.createIntent(application, Collections.<String, Object>emptyMap());
                // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because navigation starts from
                // the application context, not an activity.
                ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).withFlags(268435456).navigation(application);
                jSONObject.put("result", 0);
            } catch (Exception e) {
                Logger11.logError(e);
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions still deliver the reply before being rethrown.
            if (callback != null) {
                callback.onResult(jSONObject.toString());
            }
            AppMethodBeat.o(143394);
            throw th;
        }
        // The callback always receives the result, -1 on failure and 0 on success.
        if (callback != null) {
            callback.onResult(jSONObject.toString());
        }
        AppMethodBeat.o(143394);
    }

    public final void readSkinTab(JSONObject jSONObject) {
        AppMethodBeat.i(143395);
        jSONObject.optInt("mySkinTab");
        AppMethodBeat.o(143395);
    }
}
