/*
 * Singleton IntentBuilder whose intent opens SkinRankActivity. Context and params are checked for
 * null, but params is otherwise unused, so each call builds the same intent for the given context.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.rank.SkinRankActivity;

import java.util.Map;

public final class SkinRankIntentBuilder extends IntentBuilder {
    public static final SkinRankIntentBuilder INSTANCE;

    public SkinRankIntentBuilder() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ?> param) {
        AppMethodBeat.i(59770);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(param, "params");
        Intent intent = SkinRankActivity.Companion.createIntent(context).build();
        AppMethodBeat.o(59770);
        return intent;
    }

    static {
        AppMethodBeat.i(59772);
        // The shared instance is created once, when the class loads.
        INSTANCE = new SkinRankIntentBuilder();
        AppMethodBeat.o(59772);
    }
}
