/*
 * Handles a scheme URI by opening the shop page. It passes the URI's page_source query value and a
 * no-ads flag along in a Bundle.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

public final class NewWordSchemeHandler extends AbsSchemeHandler {
    /**
     * May be null; handleDefault then leaves page_source out.
     */
    public final Uri uri;

    public NewWordSchemeHandler(Uri uri) {
        super(uri);
        this.uri = uri;
    }

    @Override // com.baidu.input.business.imescheme.handlers.AbsSchemeHandler
    public void handleDefault(Activity activity) {
        String str;
        AppMethodBeat.i(136241);
        Uri uri = this.uri;
        if (uri == null) {
            str = null;
        } else {
            str = uri.getQueryParameter("page_source");
        }
        Bundle bundle = new Bundle();
        // An empty or absent page_source is left out of the bundle entirely.
        if (!TextUtils.isEmpty(str)) {
            bundle.putString("page_source", str);
        }
        // The no-ads flag is the inverse of isShowAd(), so true means no ads are shown.
        bundle.putBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd());
        ActivityRouter2.openShopPage(activity, 0, bundle, null);
        AppMethodBeat.o(136241);
    }
}
