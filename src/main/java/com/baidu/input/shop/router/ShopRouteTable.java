package com.baidu.input.shop.router;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.CellWordService;
import com.baidu.input.shop.font.ui.detail.FontDetailActivity;
import com.baidu.input.shop.font.ui.mine.FontMineActivity;
import com.baidu.input.shop.font.ui.tag.FontTagSearchActivity;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shop.ui.skin.diy.SkinDiyActivity;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;
import com.baidu.input.shop.ui.skin.rank.SkinRankActivity;
import com.baidu.input.shop.ui.emoticon.category.EmoticonCategoryActivity;
import com.baidu.input.shop.ui.emoticon.detail.EmoticonPackDetailActivity;
import com.baidu.input.shop.ui.sticker.category.StickerCategoryActivity;
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity;
import com.baidu.input.shop.ui.sticker.detail.StickerPackDetailActivity;
import com.baidu.input.shop.ui.trial.InputMethodTrialActivity;
import com.baidu.input.shop.ui.sticker.mine.EmotionMineActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The route table of the shop's pages: each page under the path of its {@code @Route}, in the
 * group that the path's first part names, the app's pages that they open (settings, update, text
 * recognition), and the app's services (providers). The app adds it
 * to the router at its start.
 */
public final class ShopRouteTable {
    private static final Object[][] ROUTES = {
            {"/shop/main", ImeShopMainActivity.class},
            {"/shop_skin/skin-detail", SkinDetailActivity.class},
            {"/shop_skin/skin-mine", SkinMineActivity.class},
            {"/shop_font/mine", FontMineActivity.class},
            {"/shop_font/detail", FontDetailActivity.class},
            {"/shop_font/tag_search", FontTagSearchActivity.class},
            {"/shop_skin/skin-rank", SkinRankActivity.class},
            {"/shop_skin/skin-diy", SkinDiyActivity.class},
            {"/shop_sticker/sticker-mine", EmotionMineActivity.class},
            {"/shop_sticker/sticker-detail", StickerDetailActivity.class},
            {"/shop_sticker/sticker-pack-detail", StickerPackDetailActivity.class},
            {"/shop_sticker/sticker-category", StickerCategoryActivity.class},
            {"/shop_sticker/emoticon-pack-detail", EmoticonPackDetailActivity.class},
            {"/shop_sticker/emoticon-category", EmoticonCategoryActivity.class},
            {"/shop/trial", InputMethodTrialActivity.class},
            {"/shop_base/custom_dynamic", com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity.class},
            {"/app/cell-word", CellWordService.class},
            {"/settings1/main", com.baidu.input.ImeMainConfigActivity.class},
            {"/settings1/sub", com.baidu.input.ImeSubConfigActivity.class},
            {"/settings2/update", com.baidu.input.ImeUpdateActivity.class},
            {"/ocr/main", com.baidu.input.ime.ocr.ui.OcrCameraActivity.class},
            {"/thirdPartyFeedApi/rewardvideo", com.baidu.input.rewardvideo.imp.ImeMobRewardVideoAdActivity.class},
            {"/thirdPartyFeedApi/adTest", com.baidu.input.ad.api.test.PangolinTestActivity.class},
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
                    Class<?> target = (Class<?>) route[1];
                    RouteType type = IProvider.class.isAssignableFrom(target) ? RouteType.PROVIDER : RouteType.ACTIVITY;
                    atlas.put(path, RouteMeta.build(type, target, path,
                            group.getKey(), null, -1, Integer.MIN_VALUE));
                }
            });
        }
    }
}
