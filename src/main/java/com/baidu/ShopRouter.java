/*
 * Builds Intents that open shop pages and logs each target under the tag ImeShopRouter.
 * createShopPageIntent passes mask 4 to createShopPageIntentWithDefaults, which substitutes an
 * empty map and hands off to createShopPageIntentWithParams, where the page's route builds the
 * Intent. createMainRedirectIntent instead builds the shop main activity's route from a tab id and
 * an optional redirect Intent. INSTANCE is the single object made in the static block, while the
 * methods themselves are static.
 */
package com.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.router.ImeShopPage;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;

import java.util.Map;

/**
 * 商店路由
 *
 */
public final class ShopRouter {
    public static final ShopRouter INSTANCE;

    static {
        AppMethodBeat.i(43907);
        INSTANCE = new ShopRouter();
        AppMethodBeat.o(43907);
    }

    /**
     * 创建启动商店页面的 Intent
     */
    public static final Intent createShopPageIntentWithParams(
            Context context,
            ImeShopPage page,
            Map<String, ?> defaultParams
    ) {
        AppMethodBeat.i(43875);
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(page, "page");
        Preconditions4.checkNotNullParameter(defaultParams, "params");
        Intent intent = page.getRoute().createIntent(context, defaultParams);
        // The component may be absent, in which case a null class name is passed to the log.
        ComponentName target = intent.getComponent();
        Logger5.log("ImeShopRouter",
                Preconditions4.stringPlus("open ", target == null ? null : target.getClassName()));
        AppMethodBeat.o(43875);
        return intent;
    }

    /**
     * 从主页创建商店主页的 Intent
     */
    public static final Intent createMainRedirectIntent(
            Context context,
            Map<String, ?> mainParams,
            Intent defaultRedirectTarget
    ) {
        AppMethodBeat.i(43890);
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(mainParams, "mainParams");
        String tabId = ShopMainRoute.tabIdKey.get(mainParams);
        // A params map without a tab id yields an empty tab id rather than null.
        if (tabId == null) {
            tabId = "";
        }
        String targetClassName = null;
        // The redirect Intent is optional; its class name is read only for logging and stays null
        // when the Intent or its component is missing.
        if (defaultRedirectTarget != null) {
            ComponentName target = defaultRedirectTarget.getComponent();
            if (target != null) {
                targetClassName = target.getClassName();
            }
        }
        Logger5.log("ImeShopRouter", Preconditions4.stringPlus("openFromMain, redirect to ", targetClassName));
        Intent intent = ImeShopMainActivity.Companion.buildRoute(context, tabId, defaultRedirectTarget).toIntent();
        AppMethodBeat.o(43890);
        return intent;
    }

    /**
     * 使用默认参数创建启动商店页面的 Intent
     */
    public static Intent createShopPageIntentWithDefaults(
            Context context,
            ImeShopPage page,
            Map map,
            int mask,
            Object constructorMarker
    ) {
        AppMethodBeat.i(43882);
        // When bit 4 of mask is set, map is replaced with an empty map, so the null map from
        // createShopPageIntent never reaches the non-null check. With that bit clear, map is
        // forwarded as given and must be non-null. constructorMarker is ignored.
        Intent intent = createShopPageIntentWithParams(context, page, (mask & 4) != 0 ? java.util.Collections.emptyMap() : map);
        AppMethodBeat.o(43882);
        return intent;
    }

    /**
     * 创建启动商店页面的 Intent
     */
    public static final Intent createShopPageIntent(Context context, ImeShopPage page) {
        AppMethodBeat.i(43899);
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(page, "page");

        Intent shopPageIntentWithDefaults = createShopPageIntentWithDefaults(context, page, null, 4, null);
        AppMethodBeat.o(43899);
        return shopPageIntentWithDefaults;
    }
}
