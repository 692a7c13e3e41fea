package com.baidu.input.shop.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.baidu.IntentBuilder;
import com.baidu.ShopSearchRoute;
import com.baidu.SkinDetailRoute;
import com.baidu.SkinDiyNavigator;
import com.baidu.EmoticonCategoryRouter;
import com.baidu.EmoticonPackDetailRoute;
import com.baidu.StickerCategoryRoute;
import com.baidu.StickerDetailRouter;
import com.baidu.StickerPackDetailRoute;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * The shop's pages that the app opens by name (ShopRouter.createShopPageIntent): each has the
 * route that turns its parameters into the intent opening it.
 */
public enum ImeShopPage {
    /** The list of skin categories: the shop home on its skin tab. */
    SKIN_CATEGORY(new HomeTabRoute("skin")),
    /** One skin category (category id and name in the parameters): the skin tab with them. */
    SKIN_CATEGORY_DETAIL(new HomeTabRoute("skin")),
    /** The user's own stickers and emoticons. */
    EMOTION_MINE(new ClassRoute("com.baidu.input.shop.ui.sticker.mine.EmotionMineActivity")),
    /** One skin's detail page (skin id or token in the parameters). */
    SKIN_DETAIL(SkinDetailRoute.INSTANCE),
    /** The sticker packs by category (the category's tab id in the parameters). */
    STICKER_CATEGORY(StickerCategoryRoute.INSTANCE),
    /** One sticker pack's detail page (pack id and title in the parameters). */
    STICKER_PACK_DETAIL(StickerPackDetailRoute.INSTANCE),
    /** One sticker's detail page (the sticker id in the parameters). */
    STICKER_DETAIL(StickerDetailRouter.INSTANCE),
    /** The shop's search page (its search type, and a keyword or a hint, in the parameters). */
    SEARCH(ShopSearchRoute.INSTANCE),
    /** The skin editor (its background's clip, mask and icon paths, keyboard colour and default
     * resources in the parameters). */
    SKIN_DIY(SkinDiyNavigator.INSTANCE),
    /** The emoticon packs by category (the category's tab id in the parameters). */
    EMOTICON_CATEGORY(EmoticonCategoryRouter.INSTANCE),
    /** One emoticon pack's detail page (pack id and title in the parameters). */
    EMOTICON_PACK_DETAIL(EmoticonPackDetailRoute.INSTANCE);

    private final IntentBuilder route;

    ImeShopPage(IntentBuilder route) {
        this.route = route;
    }

    /** The route that makes this page's intent. */
    public IntentBuilder getRoute() {
        return route;
    }

    /** Copies the parameters that an intent can carry into its extras. */
    static void putParams(Intent intent, Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        Bundle extras = new Bundle();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            }
        }
        intent.putExtras(extras);
    }

    /** Opens the shop home on a tab, with the parameters as extras. */
    static final class HomeTabRoute extends IntentBuilder {
        private final String tabId;

        HomeTabRoute(String tabId) {
            this.tabId = tabId;
        }

        @Override
        public Intent createIntent(Context context, Map<String, ?> params) {
            Intent intent = ImeShopMainActivity.Companion.buildRoute(context, tabId, null).build();
            putParams(intent, params);
            return intent;
        }
    }

    /** Opens a shop screen by its class name, with the parameters as extras. */
    static final class ClassRoute extends IntentBuilder {
        private final String className;

        ClassRoute(String className) {
            this.className = className;
        }

        @Override
        public Intent createIntent(Context context, Map<String, ?> params) {
            Intent intent = new Intent().setClassName(context, className);
            putParams(intent, params);
            return intent;
        }
    }
}
