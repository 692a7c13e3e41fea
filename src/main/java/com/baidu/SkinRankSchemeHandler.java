/*
 * Handles a skin rank scheme URI by routing through ARouter to /shop/main with the skin_shop tab
 * selected. The route carries the URI's page_source, a no-ads flag that is the inverse of
 * isShowAd, and an Intent for SkinRankActivity stored under the redirect key.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.shop.ui.skin.rank.SkinRankActivity;

public final class SkinRankSchemeHandler extends AbsSchemeHandler {
    public final Uri uri;

    public SkinRankSchemeHandler(Uri uri) {
        super(uri);
        this.uri = uri;
    }

    @Override
    public void handleDefault(Activity activity) {
        AppMethodBeat.i(153201);
        // A null uri or a missing page_source query parameter puts a null string into the
        // open-app-from extra.
        String queryParameter = this.uri == null ? null : this.uri.getQueryParameter("page_source");
        Postcard postcard = ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), queryParameter).withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd());
        String redirectKey = IntentExtraKeys.instance.getRedirectIntentKey().getKey();
        SkinRankActivity.Companion companion = SkinRankActivity.Companion;
        // A null activity fails here, before the intent is built or navigation starts.
        Preconditions.checkNotNull(activity);
        postcard.withParcelable(redirectKey, companion.createIntent(activity).build()).navigation(activity);
        AppMethodBeat.o(153201);
    }
}
