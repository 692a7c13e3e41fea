/*
 * Builds the intent that opens SkinMineActivity, carrying the token found under tokenKey in the
 * route parameters. The shared instance and the key are created once in the static initializer.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;

import java.util.Map;

public final class DiySkinRouter extends IntentBuilder {
    public static final DiySkinRouter instance;

    public static final ParamKey<String> tokenKey;

    static {
        AppMethodBeat.i(6395);
        instance = new DiySkinRouter();
        tokenKey = new ParamKey<>("diy_skin_token", false);
        AppMethodBeat.o(6395);
    }

    public DiySkinRouter() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ?> params) {
        AppMethodBeat.i(6394);
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(params, "params");
        // The token is read through tokenKey with an empty string as the fallback argument, then
        // handed to SkinMineActivity's route builder, whose build call yields the returned intent.
        Intent intent = SkinMineActivity.Companion.buildRoute(context, tokenKey.getOrDefault(params, "")).build();
        AppMethodBeat.o(6394);
        return intent;
    }
}
