package com.baidu.input.shop.router;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shop.ui.skin.diy.SkinDiyActivity;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;
import com.baidu.input.shop.ui.skin.rank.SkinRankActivity;
import com.baidu.input.shop.ui.sticker.mine.EmotionMineActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The route table of the shop's pages: each page under the path of its {@code @Route}, in the
 * group that the path's first part names. The app adds it to the router at its start.
 */
public final class ShopRouteTable {
    private static final Object[][] ROUTES = {
            {"/shop/main", ImeShopMainActivity.class},
            {"/shop_skin/skin-detail", SkinDetailActivity.class},
            {"/shop_skin/skin-mine", SkinMineActivity.class},
            {"/shop_skin/skin-rank", SkinRankActivity.class},
            {"/shop_skin/skin-diy", SkinDiyActivity.class},
            {"/shop_sticker/sticker-mine", EmotionMineActivity.class},
    };

    private ShopRouteTable() {
    }

    /** Adds the shop's pages to the router, group by group. */
    public static void register(ARouter router) {
        Map<String, List<Object[]>> groups = new LinkedHashMap<>();
        for (Object[] route : ROUTES) {
            String path = (String) route[0];
            String group = path.substring(1, path.indexOf('/', 1));
            List<Object[]> routes = groups.get(group);
            if (routes == null) {
                routes = new ArrayList<>();
                groups.put(group, routes);
            }
            routes.add(route);
        }
        for (Map.Entry<String, List<Object[]>> group : groups.entrySet()) {
            router.addRouteGroup(atlas -> {
                for (Object[] route : group.getValue()) {
                    String path = (String) route[0];
                    atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, (Class<?>) route[1], path,
                            group.getKey(), null, -1, Integer.MIN_VALUE));
                }
            });
        }
    }
}
