/*
 * Maps the single scheme host "emotioncollection" to a new ShopSchemeHandler for each URI. The
 * handler takes page_source from the URI when it is built. On default handling it opens the
 * "/shop/main" route through ARouter on the emotion_shop tab, passing the page source as the
 * open-from extra along with a no-ads flag.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

import java.util.List;

public final class HostSchemeProvider extends SchemeHandlerFactory {
    public final List<String> hosts;

    public HostSchemeProvider() {
        AppMethodBeat.i(150842);
        // Built once; getHosts returns this same list on every call.
        this.hosts = CollectionUtilsKt.toSingletonList("emotioncollection");
        AppMethodBeat.o(150842);
    }

    @Override
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(150843);
        ShopSchemeHandler handler = new ShopSchemeHandler(uri);
        AppMethodBeat.o(150843);
        return handler;
    }

    public static final class ShopSchemeHandler extends AbsSchemeHandler {
        public String pageSource;

        public ShopSchemeHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(142009);
            if (uri != null) {
                uri.getQueryParameter("parameters");
            }
            this.pageSource = UriHelper.INSTANCE.getQueryValue(uri, "page_source");
            AppMethodBeat.o(142009);
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(142010);
            // The no-ads extra is the inverse of isShowAd(): it is true exactly when ads are not
            // to be shown.
            ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), this.pageSource).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd()).navigation(activity);
            AppMethodBeat.o(142010);
        }
    }
}
