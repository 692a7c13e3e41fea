/*
 * Builds the Intent for the sticker detail screen from a parameter map, reading the sticker id
 * under the key "sticker_id". INSTANCE is one shared instance created in the static block.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity;

import java.util.Map;

public final class StickerDetailRouter extends IntentBuilder {
    public static final StickerDetailRouter INSTANCE;
    public static final ParamKey<String> STICKER_ID_KEY;

    static {
        AppMethodBeat.i(5212);
        INSTANCE = new StickerDetailRouter();
        STICKER_ID_KEY = new ParamKey<>("sticker_id", true);
        AppMethodBeat.o(5212);
    }

    public StickerDetailRouter() {
        super();
    }

    @Override
    public Intent createIntent(Context ctx, Map<String, ?> params) {
        AppMethodBeat.i(5208);
        Preconditions4.checkNotNull(ctx, "context");
        Preconditions4.checkNotNull(params, "params");
        // A missing sticker id becomes the empty string, and the launcher's third argument is
        // passed as null.
        Intent intent = StickerDetailActivity.Companion.buildLauncher(ctx, STICKER_ID_KEY.getOrDefault(params, ""), null).getIntent();
        AppMethodBeat.o(5208);
        return intent;
    }
}
