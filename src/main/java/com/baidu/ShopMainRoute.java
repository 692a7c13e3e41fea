/*
 * Route that builds the Intent opening the shop's main activity and passes it the tab named by the
 * tab_id parameter. The shared instance and tabIdKey are made once in the static block.
 * createIntent reads that key from the params map, with an empty string as the default.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;

import java.util.Map;

/**
 * 商城主页路由
 */
public final class ShopMainRoute extends IntentBuilder {
    public static final ShopMainRoute instance;

    /**
     * 启动主页时选择指定标签
     */
    public static final ParamKey<String> tabIdKey;

    static {
        AppMethodBeat.i(67385);
        instance = new ShopMainRoute();
        tabIdKey = new ParamKey<>("tab_id", false);
        AppMethodBeat.o(67385);
    }

    public ShopMainRoute() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ?> map) {
        AppMethodBeat.i(67383);
        // Both arguments must be non-null, and both are checked before any Intent is built.
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(map, "params");
        // A map without tab_id gives an empty tab id to the builder.
        Intent intent = ImeShopMainActivity.Companion.newIntentBuilder(ImeShopMainActivity.companion, context, tabIdKey.getOrDefault(map, ""), null, 4, null).build();
        AppMethodBeat.o(67383);
        return intent;
    }
}
