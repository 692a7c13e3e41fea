/*
 * Builds the intent for the skin detail screen from a parameter map. skin_id defaults to 0 and
 * skin_token to an empty string when absent. The actual intent comes from SkinDetailActivity's
 * route request, which receives the same context and map. context and params are checked as
 * non-null before anything else.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;

import java.util.Map;

public final class SkinDetailRoute extends IntentBuilder {
    public static final SkinDetailRoute INSTANCE;
    public static final ParamKey<String> skinTokenParam;
    public static final ParamKey<Integer> skinIdParam;

    static {
        AppMethodBeat.i(70971);
        INSTANCE = new SkinDetailRoute();
        skinTokenParam = new ParamKey<>("skin_token", false);
        skinIdParam = new ParamKey<>("skin_id", false);
        AppMethodBeat.o(70971);
    }

    public SkinDetailRoute() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ?> params) {
        AppMethodBeat.i(70966);
        Preconditions4.checkNotNull(context, "context");
        Preconditions4.checkNotNull(params, "params");
        // The fourth argument to createRouteRequest is false on every route call.
        Intent intent = SkinDetailActivity.Companion.createRouteRequest(context, skinIdParam.getOrDefault(params, Integer.valueOf(0)), skinTokenParam.getOrDefault(params, ""), false).createIntent(context, params);
        AppMethodBeat.o(70966);
        return intent;
    }
}
