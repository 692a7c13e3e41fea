/*
 * Opens a skin's detail page, reached through the shop's skin tab. parseParams stores the id, type
 * and token, and openSkinDetail checks them and builds the redirect intent, so the two must run in
 * order. Validation failures throw IllegalArgumentException, and onMessage swallows it along with
 * any other exception. The callback always receives null.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.IntentExtraKeys;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;
import com.baidu.AppContext;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Open the page of skin detail
 */
public class OpenSkinDetailHandler implements JsMessageHandler {
    /**
     * -1 means absent; parseParams resets these fields on every message, so values from an earlier
     * message do not carry over.
     */
    public int skinId = -1;
    public int skinType = -1;
    public String token;
    public Context context;

    public OpenSkinDetailHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(131845);
        try {
            parseParams(new JSONObject(data));
            openSkinDetail();
        } catch (Exception e) {
            // failures are ignored; the callback is still notified
        } finally {
            if (resultCallback2 != null) {
                resultCallback2.onResult(null);
            }
            AppMethodBeat.o(131845);
        }
    }

    public final void parseParams(JSONObject data) {
        AppMethodBeat.i(131847);
        skinId = data.optInt("id", -1);
        skinType = data.optInt("type", -1);
        token = data.optString("token");
        AppMethodBeat.o(131847);
    }

    public final void openSkinDetail() {
        AppMethodBeat.i(131846);
        // At least one identifier is required: a skin id of 0 or more, or a non-empty token.
        if (TextUtils.isEmpty(token) && skinId < 0) {
            AppMethodBeat.o(131846);
            throw new IllegalArgumentException("token and id are all empty!");
        }
        // The type must be 0 or more; for example, "type":-1 or a missing type throws even when
        // the id is valid.
        if (skinType < 0) {
            AppMethodBeat.o(131846);
            throw new IllegalArgumentException("type can not be empty!");
        }
        Context ctx = context != null ? context : AppContext.getAppContext();
        Intent intent = null;
        // After the first check, one of these conditions always holds here, so a detail intent is
        // always built; for example, id -1 with token "t" builds it from the token.
        if (skinId > -1 || !TextUtils.isEmpty(token)) {
            // The route request turns into an intent with no extra arguments, since the map passed
            // is empty.
            intent = SkinDetailActivity.Companion.createRouteRequest(ctx, skinId, token, false)
                    .createIntent(ctx, Collections.<String, Object>emptyMap());
        }
        // Opens the shop's skin tab, which then opens the detail intent passed under the redirect
        // key.
        ARouter.getInstance().build("/shop/main")
                .withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop")
                .withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(ctx);
        AppMethodBeat.o(131846);
    }
}
