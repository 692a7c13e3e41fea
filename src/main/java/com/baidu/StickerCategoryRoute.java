/*
 * Singleton route that builds an Intent for StickerCategoryActivity from a parameter map, reading
 * an optional integer under the tab_id key through tabIdKey.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.sticker.category.StickerCategoryActivity;

import java.util.Map;

public final class StickerCategoryRoute extends IntentBuilder {
    public static final StickerCategoryRoute INSTANCE;
    /**
     * Built with false as its second argument; createIntent passes 0 as the fallback tab id.
     */
    public static final ParamKey<Integer> tabIdKey;

    static {
        AppMethodBeat.i(3925);
        INSTANCE = new StickerCategoryRoute();
        tabIdKey = new ParamKey<>("tab_id", false);
        AppMethodBeat.o(3925);
    }

    public StickerCategoryRoute() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ?> params) {
        AppMethodBeat.i(3921);
        Preconditions4.checkNotNullParam(context, "context");
        Preconditions4.checkNotNullParam(params, "params");
        // The value is read through Number, so any boxed numeric value is narrowed to an int tab
        // id before the activity factory builds the Intent.
        Intent intent = StickerCategoryActivity.factory.create(context, ((Number) tabIdKey.getOrDefault(params, 0)).intValue()).build();
        AppMethodBeat.o(3921);
        return intent;
    }
}
