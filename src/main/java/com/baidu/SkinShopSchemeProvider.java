/*
 * Handles deep links whose host is "skindynamicpage" or "openskindynamicpage"; createHandler wraps
 * each such Uri in a SkinShopSchemeHandler. That handler reads the dynamicPage and page_source
 * query values, using "skin_shop" when dynamicPage is null or empty. handleDefault opens the
 * shop's main route on its skin_shop tab through ARouter. It passes along the page source, a
 * no-ads flag that is the opposite of isShowAd(), and an intent for the dynamic custom page, which
 * is attached as a redirect when the page name is not blank.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.shopbase.stats.ShopParamDynamicFrom;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;

import java.util.Arrays;
import java.util.List;

public final class SkinShopSchemeProvider extends SchemeHandlerFactory {
    public final List<String> schemes;

    public static final class SkinShopSchemeHandler extends AbsSchemeHandler {
        public String dynamicPage;
        public String pageSource;

        public SkinShopSchemeHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(152648);
            // The constructor's default means dynamicPage is never empty after this point, though
            // it may still be only whitespace.
            this.dynamicPage = UriHelper.instance.getQueryParam(uri, "dynamicPage");
            this.pageSource = UriHelper.instance.getQueryParam(uri, "page_source");
            if (TextUtils.isEmpty(this.dynamicPage)) {
                this.dynamicPage = "skin_shop";
            }
            AppMethodBeat.o(152648);
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(152649);
            Intent intent = null;
            String str = this.dynamicPage;
            // isBlank also catches whitespace: a dynamicPage of " " passes the constructor's empty
            // check but leaves the redirect intent null here.
            if (!(str == null || kotlin.text.StringsKt.isBlank((CharSequence) str))) {
                DynamicCustomPageActivity.Companion companion = DynamicCustomPageActivity.Companion;
                Preconditions.checkNotNull(activity);
                String page = this.dynamicPage;
                Preconditions.checkNotNull((Object) page);
                intent = companion.newIntentBuilder(activity, page, ShopParamDynamicFrom.ACTIVITY.getValue()).build();
            }
            // The no-ads flag is isShowAd() ^ true, which is its negation. 268435456 is
            // Intent.FLAG_ACTIVITY_NEW_TASK. The redirect extra is null when no dynamic page
            // intent was built.
            ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), this.pageSource).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), isShowAd() ^ true).withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).withFlags(268435456).navigation(activity);
            AppMethodBeat.o(152649);
        }
    }

    public SkinShopSchemeProvider() {
        AppMethodBeat.i(134451);
        // Arrays.asList gives a fixed-size list, and getHosts returns this same list to callers.
        this.schemes = Arrays.asList("skindynamicpage", "openskindynamicpage");
        AppMethodBeat.o(134451);
    }

    @Override
    public List<String> getHosts() {
        return this.schemes;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(134452);
        SchemeHandler skinShopSchemeHandler = new SkinShopSchemeHandler(uri);
        AppMethodBeat.o(134452);
        return skinShopSchemeHandler;
    }
}
