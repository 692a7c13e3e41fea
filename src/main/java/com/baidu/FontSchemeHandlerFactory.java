/*
 * Handles deep-link URIs whose host is "font" or "openfont" and routes them to font screens
 * through ARouter. createHandler builds an OpenFontHandler, and its constructor parses the query
 * parameters straight away, so they are all set before handleDefault runs. handleDefault then
 * chooses one of three routes from the parsed page and token. Each method opens with an
 * AppMethodBeat.i call and closes with an AppMethodBeat.o call that carries the same number, on
 * every return path.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.font.FontDetailRouter;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.shop.font.ui.detail.FontDetailActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class FontSchemeHandlerFactory extends SchemeHandlerFactory {
    @Override
    public List<String> getHosts() {
        AppMethodBeat.i(152154);
        // The returned list has a fixed size of two, because Arrays.asList returns a view backed
        // by the array.
        List<String> hosts = Arrays.asList("font", "openfont");
        AppMethodBeat.o(152154);
        return hosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(152155);
        OpenFontHandler openFontHandler = new OpenFontHandler(uri);
        AppMethodBeat.o(152155);
        return openFontHandler;
    }

    public static final class OpenFontHandler extends AbsSchemeHandler {
        /**
         * Boolean.valueOf(String) gives true only for "true", ignoring case. A missing or other
         * value for autoApply therefore leaves it false.
         */
        public Boolean autoApply = false;
        public String fontToken;
        public String page;
        public String pageSource;

        public OpenFontHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(149296);
            parseParams(uri);
            AppMethodBeat.o(149296);
        }

        /**
         * Reads every value from the URI query once, at construction time. Any parameter that is
         * absent stays whatever UriHelper returns for a missing key.
         */
        public final void parseParams(Uri uri) {
            AppMethodBeat.i(149298);
            this.page = UriHelper.instance.getQueryParam(uri, "page");
            this.fontToken = UriHelper.instance.getQueryParam(uri, "fontToken");
            this.autoApply = Boolean.valueOf(UriHelper.instance.getQueryParam(uri, "autoApply"));
            UriHelper.instance.getQueryValue(uri, "fontid");
            this.pageSource = UriHelper.instance.getQueryParam(uri, "page_source");
            Logger5.d("AndroidScheme", "OpenFontHandlerFactory,page=" + this.page + ",fountToken" + this.fontToken + ",autoApply:" + this.autoApply);
            AppMethodBeat.o(149298);
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(149297);
            if (!TextUtils.isEmpty(this.page)) {
                if (Objects.equals(this.page, "detail")) {
                    if (!TextUtils.isEmpty(this.fontToken)) {
                        if (!TextUtils.isEmpty(this.fontToken)) {
                            FontDetailActivity.Companion companion = FontDetailActivity.Companion;
                            // A null activity throws NullPointerException here, before any
                            // navigation starts.
                            Objects.requireNonNull(activity);
                            // The detail intent is not started here. It is packed as a Parcelable
                            // extra, so the shop screen opens first and handles the redirect
                            // itself.
                            Intent intent = companion.create(activity, this.fontToken).build();
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The no-ads extra is the
                            // inverse of isShowAd(), so it is true when ads should be hidden.
                            ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "font_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), this.pageSource).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd()).withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).withFlags(268435456).navigation(activity);
                        }
                        AppMethodBeat.o(149297);
                        return;
                    }
                } else if (Objects.equals(this.page, "mine")) {
                    // The mine route passes fontToken even when it is empty or null, because only
                    // page is checked on this path.
                    ARouter.getInstance().build("/shop_font/mine").withString(FontDetailRouter.INSTANCE.getFontToken().getKey(), this.fontToken).withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), this.pageSource).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd()).navigation(activity);
                    AppMethodBeat.o(149297);
                    return;
                }
            }
            // This is the fallback route. It is the detail route without the redirect intent and
            // without the new-task flag.
            ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "font_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), this.pageSource).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd()).navigation(activity);
            AppMethodBeat.o(149297);
        }
    }
}
