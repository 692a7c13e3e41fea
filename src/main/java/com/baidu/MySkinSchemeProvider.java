/*
 * Maps two scheme hosts to a handler that opens the shop's main page on its skin tab and carries
 * the my-skin screen along as a redirect. The factory supplies the host list and creates one
 * handler per Uri. The handler reads its query parameters when built and does the navigation in
 * handleDefault.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MySkinSchemeProvider extends SchemeHandlerFactory {

    /**
     * Fixed at construction; getHosts returns this same list instance each time.
     */
    public final List<String> schemeHosts;

    public MySkinSchemeProvider() {
        AppMethodBeat.i(152131);
        this.schemeHosts = CollectionsKt.listOf(new String[]{"openmyskin", "myskin"});
        AppMethodBeat.o(152131);
    }

    @Override
    public List<String> getHosts() {
        return this.schemeHosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(152132);
        MySkinSchemeHandler mySkinSchemeHandler = new MySkinSchemeHandler(uri);
        AppMethodBeat.o(152132);
        return mySkinSchemeHandler;
    }

    public static final class MySkinSchemeHandler extends AbsSchemeHandler {
        public String mySkinTab;
        public String pageSource;

        public MySkinSchemeHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(115912);
            // Both parameters are read once here and may be absent; handleDefault defaults only
            // the tab.
            this.mySkinTab = UriHelper.instance.getQueryParameter(uri, "mySkinTab");
            this.pageSource = UriHelper.instance.getQueryParameter(uri, "page_source");
            AppMethodBeat.o(115912);
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(115928);
            // An empty or missing tab falls back to "0", so a Uri without mySkinTab opens tab "0".
            if (TextUtils.isEmpty(this.mySkinTab)) {
                this.mySkinTab = "0";
            }
            // The my-skin intent is only built here and passed as a parcelable extra, so the shop
            // route receives it rather than it being launched directly.
            Intent intent = SkinMineActivity.Companion.buildRoute(activity, this.mySkinTab).build();
            // Flag 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; the no-ads extra is the inverse of
            // isShowAd(), and page_source is forwarded as the open-app-from value even when null.
            ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), this.pageSource).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd()).withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).withFlags(268435456).navigation(activity);
            AppMethodBeat.o(115928);
        }
    }
}
