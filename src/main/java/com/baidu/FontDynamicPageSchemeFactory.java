/*
 * Maps two URI hosts to a handler that opens the shop's font tab and can forward from there to a
 * dynamic custom page. The factory reports its hosts and builds one handler per URI. The handler
 * reads its query parameters when it is built. handleDefault later turns them into an ARouter
 * navigation to "/shop/main" whose extras carry the tab, the source, an ad switch and a redirect
 * intent.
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

public final class FontDynamicPageSchemeFactory extends SchemeHandlerFactory {
    public final List<String> hosts;

    public FontDynamicPageSchemeFactory() {
        AppMethodBeat.i(150754);
        // These are the fixed host names this factory answers for; getHosts returns this same
        // list, which Arrays.asList makes fixed-size.
        this.hosts = Arrays.asList("fontdynamicpage", "openfontdynamicpage");
        AppMethodBeat.o(150754);
    }

    @Override
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(150755);
        FontDynamicPageHandler fontDynamicPageHandler = new FontDynamicPageHandler(uri);
        AppMethodBeat.o(150755);
        return fontDynamicPageHandler;
    }

    public static final class FontDynamicPageHandler extends AbsSchemeHandler {
        public String dynamicPage;
        public String pageSource;

        public FontDynamicPageHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(150859);
            // Both parameters are read once, here; a missing or empty dynamicPage falls back to
            // "font_shop", so a bare URI still names the font shop page.
            this.dynamicPage = UriHelper.instance.getQueryParameter(uri, "dynamicPage");
            this.pageSource = UriHelper.instance.getQueryParameter(uri, "page_source");
            if (TextUtils.isEmpty(this.dynamicPage)) {
                this.dynamicPage = "font_shop";
            }
            AppMethodBeat.o(150859);
        }

        @Override
        public void handleDefault(Activity activity) {
            Intent intent;
            AppMethodBeat.i(150860);
            String str = this.dynamicPage;
            // With the constructor default this is normally true; the intent stays null only if
            // the public field was later cleared.
            boolean hasDynamicPage = str != null && !TextUtils.isEmpty(str);
            if (hasDynamicPage) {
                DynamicCustomPageActivity.Companion builder = DynamicCustomPageActivity.Companion;
                Preconditions.checkNotNull(activity);
                String str2 = this.dynamicPage;
                Preconditions.checkNotNull((Object) str2);
                intent = builder.newIntentBuilder(activity, str2, ShopParamDynamicFrom.ACTIVITY.getValue()).build();
            } else {
                intent = null;
            }
            // The redirect intent travels as a parcelable extra, so the shop screen opens on its
            // font tab and can then forward to the dynamic page; the no-ads extra is the inverse
            // of isShowAd().
            ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "font_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), this.pageSource).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd()).withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).withFlags(268435456).navigation(activity);
            AppMethodBeat.o(150860);
        }
    }
}
