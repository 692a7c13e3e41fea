/*
 * Handles a web-page message that opens the skin shop. onMessage calls parseParams, which stores
 * url, name and category id in the public fields, and then openSkinPage, which reads those fields.
 * Depending on the category id, it opens either the skin category list or the detail page of one
 * category. The callback receives null whether the page opened or not.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.ActivityRouter2;
import com.baidu.AppContext;
import com.baidu.JsMessageHandler;
import com.baidu.JsonCallback;
import com.baidu.ShopPageParams;
import com.baidu.ShopRouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.router.ImeShopPage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 皮肤列表或者皮肤分类页的js接口
 *
 */
public class OpenSkinListHandler implements JsMessageHandler {

    /**
     * These fields hold the values from the most recent message, and each call to parseParams
     * overwrites them.
     */
    public String url;
    public String name;
    public int skinCategoryId;
    public Context context;

    public OpenSkinListHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String content, JsonCallback resultCallback) {
        AppMethodBeat.i(139136);
        try {
            parseParams(new JSONObject(content));
            // The url only has to be non-empty, since openSkinPage never reads it; an empty url
            // throws into the catch below, so no page opens.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Url must not be empty!");
            }
            openSkinPage();
        } catch (Exception e) {
            // 参数错误或跳转失败时忽略，仍然回调结果
        } finally {
            // The finally block answers the page with null on every path, including parse errors
            // and failed launches.
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            AppMethodBeat.o(139136);
        }
    }

    public final void openSkinPage() {
        AppMethodBeat.i(139137);
        // Falls back to the application context when the handler was built with a null context.
        Context context = this.context == null ? AppContext.getContext() : this.context;
        Map<String, Object> map;
        Intent intent;
        // A negative id, including the -1 default used when "skinCateV2" is absent or not numeric,
        // opens the category list. For example, {"skinCateV2": 12, "name": "Cute"} opens the
        // detail page for category 12 with that name.
        if (skinCategoryId < 0) {
            intent = ShopRouter.createShopPageIntent(context, ImeShopPage.SKIN_CATEGORY);
        } else {
            map = new HashMap<String, Object>();
            map.put(ShopPageParams.CATEGORY_ID.key, skinCategoryId);
            map.put(ShopPageParams.CATEGORY_NAME.key, name);
            intent = ShopRouter.createShopPageIntentWithParams(context, ImeShopPage.SKIN_CATEGORY_DETAIL, map);
        }
        ActivityRouter2.startIntent(context, intent, (byte) 0);
        AppMethodBeat.o(139137);
    }

    public final void parseParams(JSONObject jsonObject) {
        AppMethodBeat.i(139138);
        url = jsonObject.optString("url");
        name = jsonObject.optString("name");
        skinCategoryId = jsonObject.optInt("skinCateV2", -1);
        if (name == null) {
            name = "";
        }
        AppMethodBeat.o(139138);
    }
}
