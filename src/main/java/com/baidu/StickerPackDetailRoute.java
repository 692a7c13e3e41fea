/*
 * Singleton route that turns a parameter map into the intent for the sticker pack detail screen.
 * Four typed keys read the id, title, auto-apply flag and auto-apply method from the map, each
 * with a default, and the activity's intent builder assembles the result.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.UnlockMode;
import com.baidu.input.shop.ui.sticker.detail.StickerPackDetailActivity;

import java.util.Map;

public final class StickerPackDetailRoute extends IntentBuilder {
    public static final StickerPackDetailRoute INSTANCE;
    public static final ParamKey<Boolean> AUTO_APPLY_KEY;
    public static final ParamKey<Integer> AUTO_APPLY_METHOD_KEY;
    public static final ParamKey<String> ID_KEY;
    public static final ParamKey<String> TITLE_KEY;

    static {
        AppMethodBeat.i(68149);
        INSTANCE = new StickerPackDetailRoute();
        ID_KEY = new ParamKey<>("id", true);
        TITLE_KEY = new ParamKey<>("title", false);
        AUTO_APPLY_KEY = new ParamKey<>("auto_apply", false);
        AUTO_APPLY_METHOD_KEY = new ParamKey<>("auto_apply_method", false);
        AppMethodBeat.o(68149);
    }

    public StickerPackDetailRoute() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ?> map) {
        AppMethodBeat.i(68141);
        // A null context or map fails these checks before any key is read.
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(map, "params");
        // Missing entries fall back: id and title to an empty string, auto-apply to false, and the
        // method to UnlockMode.UNDEFINED's value, which fromValue turns back into a mode before
        // the builder sees it.
        Intent intent = StickerPackDetailActivity.Companion.newIntentBuilder(context, ID_KEY.getOrDefault(map, ""), TITLE_KEY.getOrDefault(map, ""), AUTO_APPLY_KEY.getOrDefault(map, false).booleanValue(), UnlockMode.Companion.fromValue(AUTO_APPLY_METHOD_KEY.getOrDefault(map, Integer.valueOf(UnlockMode.UNDEFINED.getValue())).intValue())).build();
        AppMethodBeat.o(68141);
        return intent;
    }
}
