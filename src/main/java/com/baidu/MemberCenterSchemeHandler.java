/*
 * Opens the member center for a handled URI, using the from type, page source and goods product
 * stored on the MemberCenterScheme that created it. Nothing happens until the user has agreed to
 * the privacy terms. In the app whose package matches AppConfig3.getPackageName2(), ARouter
 * navigates directly. In any other package, the route is only resolved to its destination class,
 * and an explicit Intent for it is passed to ActivityRouter2.openShopPage together with a no-ads
 * flag.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

import java.util.Objects;

/**
 * 会员中心SchemeHandler
 */
public final class MemberCenterSchemeHandler extends AbsSchemeHandler {
    private final MemberCenterScheme scheme;

    /**
     * constructor
     * @param data uri
     * @param scheme scheme
     */
    public MemberCenterSchemeHandler(Uri data, MemberCenterScheme scheme) {
        super(data);
        this.scheme = scheme;
    }

    /**
     * 打开会员中心
     */
    @Override
    public void handleDefault(Activity activity) {
        // Returns silently with no fallback when privacy is not agreed, so the URI is effectively
        // dropped.
        PrivacyConfig privacyConfig = ServiceLocator2.get(PrivacyConfig.class);
        if (!privacyConfig.isPrivacyAgreed()) {
            return;
        }
        // When the running application's package matches AppConfig3.getPackageName(), the route
        // opens directly. Otherwise its destination is wrapped in an explicit Intent started from
        // ImeGlobal.imeService.
        if (Objects.equals(AppConfig3.getApplication().getPackageName(), AppConfig3.getPackageName2())) {
            // Here the page source goes under the open-app-from extra key, while the other path
            // stores it under "page_source".
            ARouter.getInstance().build("/ime_member/member_center")
                    .withInt("from_type", scheme.getFromType())
                    .withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), scheme.getPageSource())
                    .withParcelable("goods_product", scheme.getGoodsProduct())
                    .navigation();
        } else {
            MemberCenterScheme memberCenterScheme =  scheme;
            int fromType =  scheme.getFromType();
            Postcard postcard = memberCenterScheme.createMemberCenterPostcard(
                    fromType,  scheme.getGoodsProduct());
            // completion fills in the postcard's destination class from ARouter's route table;
            // getDestination below depends on this having run first.
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(ImeGlobal.imeService,
                    postcard == null ? null : postcard.getDestination());
            intent.putExtra("page_source",  scheme.getPageSource());
            Bundle b = new Bundle();
            // The flag is the inverse of isShowAd(), so a handler that shows ads sends false.
            b.putBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd());
            ActivityRouter2.openShopPage(ImeGlobal.imeService, 0, b, intent);

        }
    }
}
