/*
 * Handles skin-category scheme links: the factory answers for five host names and builds a
 * SkinCategoryHandler per Uri. The handler parses the link's skin fields in its constructor, then
 * handleDefault turns the parsed category into a shop page intent, either the general skin
 * category page or a category detail page, and opens it with a no-ads flag.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.shop.router.ImeShopPage;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SkinCategorySchemeHandler extends SchemeHandlerFactory {
    /**
     * Host names this factory claims; returned as is by getHosts.
     */
    public final List<String> hosts;

    public SkinCategorySchemeHandler() {
        AppMethodBeat.i(141432);
        hosts = CollectionsKt.listOf(new String[]{"skincategory", "openskincategory", "openskindetail", "skincategorypreviewitem", "openskincategorypreviewitem"});
        AppMethodBeat.o(141432);
    }

    public static final class SkinCategoryHandler extends AbsSchemeHandler {
        public String atoken;
        public String category;
        public String pageSource;
        public String skinCategoryV2;
        public String skinId;
        public String skinType;
        public String url;

        public SkinCategoryHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(153348);
            // Parsing runs at construction, so every field is filled before handleDefault reads
            // it.
            parseParams(uri);
            AppMethodBeat.o(153348);
        }

        public final void parseParams(Uri uri) {
            String str;
            AppMethodBeat.i(153349);
            try {
                Preconditions4.checkNotNull(uri);
                String queryParameter = uri.getQueryParameter("params");
                String queryParameter2 = uri.getQueryParameter("parameters");
                // Uses plain query parameters only when both params and parameters are empty;
                // otherwise the values come from a JSON object held in one of them.
                if (TextUtils.isEmpty(queryParameter) && TextUtils.isEmpty(queryParameter2)) {
                    // Missing query keys give null, so any of these fields can be null after this
                    // branch.
                    this.skinType = uri.getQueryParameter("skin_type");
                    this.skinId = uri.getQueryParameter("skin_id");
                    this.atoken = uri.getQueryParameter("atoken");
                    this.skinCategoryV2 = uri.getQueryParameter("skinCateV2");
                    this.url = uri.getQueryParameter("url");
                    this.category = uri.getQueryParameter("cate");
                    uri.getQueryParameter("cateId");
                    // Skin id falls back from skin_id to id to imageID, each tried only while the
                    // previous one is empty.
                    if (TextUtils.isEmpty(this.skinId)) {
                        String queryParameter3 = uri.getQueryParameter("id");
                        if (TextUtils.isEmpty(queryParameter3)) {
                            this.skinId = uri.getQueryParameter("imageID");
                        } else {
                            this.skinId = queryParameter3;
                        }
                    }
                    // In this branch the token falls back from atoken to skin_token to token, the
                    // reverse of the JSON branch's order.
                    if (TextUtils.isEmpty(this.atoken)) {
                        String queryParameter4 = uri.getQueryParameter("skin_token");
                        if (!TextUtils.isEmpty(queryParameter4)) {
                            this.atoken = queryParameter4;
                        } else {
                            this.atoken = uri.getQueryParameter("token");
                        }
                    }
                    if (TextUtils.isEmpty(this.skinType)) {
                        this.skinType = uri.getQueryParameter("type");
                    }
                    this.pageSource = uri.getQueryParameter("page_source");
                } else {
                    // params wins when both carry a value.
                    if (!TextUtils.isEmpty(queryParameter)) {
                        str = queryParameter;
                    } else {
                        str = queryParameter2;
                    }
                    // optString returns an empty string for missing keys, so in this branch fields
                    // end up empty rather than null; e.g. params={"id":"7"} leaves skin_id empty
                    // and sets skinId to 7 through the id fallback.
                    JSONObject jSONObject = new JSONObject(str);
                    this.skinType = jSONObject.optString("skin_type");
                    this.skinId = jSONObject.optString("skin_id");
                    this.atoken = jSONObject.optString("atoken");
                    this.pageSource = jSONObject.optString("page_source");
                    this.url = jSONObject.optString("url");
                    this.skinCategoryV2 = jSONObject.optString("skinCateV2");
                    this.category = jSONObject.optString("cate");
                    jSONObject.optString("cateId");
                    // Token falls back from atoken to token to skin_token here.
                    if (TextUtils.isEmpty(this.atoken)) {
                        String optString = jSONObject.optString("token");
                        if (!TextUtils.isEmpty(optString)) {
                            this.atoken = optString;
                        } else {
                            this.atoken = jSONObject.optString("skin_token");
                        }
                    }
                    if (TextUtils.isEmpty(this.skinId)) {
                        String optString2 = jSONObject.optString("id");
                        if (TextUtils.isEmpty(optString2)) {
                            this.skinId = jSONObject.optString("imageID");
                        } else {
                            this.skinId = optString2;
                        }
                    }
                    // skin_type falls back to type in both branches.
                    if (TextUtils.isEmpty(this.skinType)) {
                        this.skinType = jSONObject.optString("type");
                    }
                }
                AppMethodBeat.o(153349);
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(153349);
            }
        }

        @Override // com.baidu.input.business.imescheme.handlers.AbsSchemeHandler
        public void handleDefault(Activity activity) {
            Intent intent;
            AppMethodBeat.i(153350);
            Intent intent2 = new Intent();
            intent2.putExtra("url", Uri.decode(this.url));
            String str = this.skinCategoryV2;
            // A null or non-numeric category gives -1; e.g. "12" leads to the detail page with id
            // 12, while "abc" or "-3" leads to the general category page.
            Integer categoryId = str != null ? StringsKt.toIntOrNull(str) : null;
            int intValue = categoryId != null ? categoryId.intValue() : -1;
            if (intValue < 0) {
                Preconditions4.checkNotNull(activity);
                intent = ShopRouter.createShopPageIntentWithDefaults(activity, ImeShopPage.SKIN_CATEGORY, null, 4, null);
            } else {
                Preconditions4.checkNotNull(activity);
                ImeShopPage imeShopPage = ImeShopPage.SKIN_CATEGORY_DETAIL;
                Pair[] pairArr = new Pair[2];
                String str2 = ShopPageParams.CATEGORY_ID.key;
                String str3 = this.skinCategoryV2;
                Preconditions4.checkNotNull((Object) str3);
                // parseInt reads the same string toIntOrNull already accepted, so the id equals
                // intValue.
                pairArr[0] = TuplesKt.to(str2, Integer.valueOf(Integer.parseInt(str3)));
                // The category name is URL-decoded before it is passed as a page parameter.
                pairArr[1] = TuplesKt.to(ShopPageParams.CATEGORY_NAME.key, Uri.decode(this.category));
                intent = ShopRouter.createShopPageIntentWithParams(activity, imeShopPage, MapsKt.mapOf(pairArr));
            }
            // page_source is forwarded only when non-empty.
            if (!TextUtils.isEmpty(this.pageSource)) {
                intent.putExtra("page_source", this.pageSource);
            }
            Bundle bundle = new Bundle();
            // The no-ads flag is the inverse of isShowAd(), so ads are suppressed when isShowAd()
            // is false.
            bundle.putBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd());
            ActivityRouter2.openShopPage(activity, 0, bundle, intent);
            AppMethodBeat.o(153350);
        }
    }

    @Override // com.baidu.SchemeHandlerFactory
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override // com.baidu.SchemeHandlerFactory
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(141433);
        SkinCategoryHandler skinCategoryHandler = new SkinCategoryHandler(uri);
        AppMethodBeat.o(141433);
        return skinCategoryHandler;
    }
}
