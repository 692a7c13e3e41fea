/*
 * Links the "mypurchase" scheme host to a handler that opens GoodsDetailActivity. getHosts lists
 * the single host this factory answers for. createHandler wraps each incoming Uri in a new
 * GoodsDetailSchemeHandler, and that handler's handleDefault launches the activity from the given
 * Activity.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.shop.mycenter.goods.GoodsDetailActivity;

import java.util.List;

/**
 * 我的购买 Scheme 处理工厂
 */
public final class MyPurchaseSchemeFactory extends SchemeHandlerFactory {

    @Override
    public List<String> getHosts() {
        AppMethodBeat.i(131590);
        // A one-element list, so this factory is matched for exactly one host.
        List<String> singletonList = CollectionUtilsKt.toSingletonList("mypurchase");
        AppMethodBeat.o(131590);
        return singletonList;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(131593);
        // A new handler is built for each Uri, so no state carries over between scheme calls.
        GoodsDetailSchemeHandler goodsDetailSchemeHandler = new GoodsDetailSchemeHandler(uri);
        AppMethodBeat.o(131593);
        return goodsDetailSchemeHandler;
    }

    /**
     * Scheme跳转商品详情页面
     */
    public static final class GoodsDetailSchemeHandler extends AbsSchemeHandler {
        /**
         * 构造方法
         */
        public GoodsDetailSchemeHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(58699);
            UriHelper.INSTANCE.getQueryParam(uri, "page_source");
            AppMethodBeat.o(58699);
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(58705);
            Intent goodsDetailActivityIntent = new Intent(activity, GoodsDetailActivity.class);
            // The intent carries only the target class and FLAG_ACTIVITY_NEW_TASK, with no extras
            // taken from the Uri.
            goodsDetailActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (activity != null) {
                activity.startActivity(goodsDetailActivityIntent);
            }
            AppMethodBeat.o(58705);
        }
    }

}
