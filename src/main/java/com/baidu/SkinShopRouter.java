/*
 * Handles a JSON message that opens the skin shop. parseParams fills the url, name and category
 * fields, onMessage requires a non-empty url, and launchSkinShop builds a shop intent and opens it
 * through ActivityRouter2. The fields are overwritten by each message, so the instance keeps the
 * last message's values.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.router.ImeShopPage;

import java.util.HashMap;

import org.json.JSONObject;

public class SkinShopRouter implements JsMessageHandler {
    public Context context;
    public int category;
    public String name;
    public String url;

    public SkinShopRouter(Context context) {
        this.context = context;
    }

    @Override // com.baidu.JsMessageHandler
    public void onMessage(String message, JsonCallback callback) {
        AppMethodBeat.i(149550);
        try {
            // The IllegalArgumentException thrown below for an empty url, and a JSONException from
            // bad input, are both caught by the catch (Exception) that follows. Either one only
            // yields callback.onResult(null) and never escapes, so the callback gets null on
            // success and on failure alike.
            parseParams(new JSONObject(message));
            if (!TextUtils.isEmpty(this.url)) {
                launchSkinShop();
                if (callback != null) {
                    callback.onResult(null);
                    AppMethodBeat.o(149550);
                    return;
                }
                AppMethodBeat.o(149550);
                return;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Url must not be empty!");
            AppMethodBeat.o(149550);
            throw illegalArgumentException;
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(null);
                AppMethodBeat.o(149550);
                return;
            }
            AppMethodBeat.o(149550);
        } catch (Throwable th) {
            if (callback != null) {
                callback.onResult(null);
            }
            AppMethodBeat.o(149550);
            throw th;
        }
    }

    public final void launchSkinShop() {
        Intent createShopPageIntent;
        AppMethodBeat.i(149551);
        Context context = this.context;
        // Falls back to the application from AppConfig3 when no context was given.
        if (context == null) {
            context = AppConfig3.getApplication();
        }
        // A negative category, including the -1 default used when skinCateV2 is absent, opens the
        // category list. For example, skinCateV2 5 opens the detail page with id 5 and the parsed
        // name.
        if (this.category < 0) {
            createShopPageIntent = ShopRouter.createShopPageIntent(context, ImeShopPage.SKIN_CATEGORY);
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put(ShopPageParams.CATEGORY_ID.key, Integer.valueOf(this.category));
            hashMap.put(ShopPageParams.CATEGORY_NAME.key, this.name);
            createShopPageIntent = ShopRouter.createShopPageIntentWithParams(context, ImeShopPage.SKIN_CATEGORY_DETAIL, hashMap);
        }
        ActivityRouter2.openShop(context, 0, createShopPageIntent);
        AppMethodBeat.o(149551);
    }

    public final void parseParams(JSONObject json) {
        AppMethodBeat.i(149552);
        this.url = json.optString("url");
        String optString = json.optString("name");
        this.name = optString;
        if (optString == null) {
            this.name = "";
        }
        this.category = json.optInt("skinCateV2", -1);
        AppMethodBeat.o(149552);
    }
}
