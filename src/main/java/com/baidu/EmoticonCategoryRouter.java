/*
 * Builds the launch intent for the emoticon category screen from a parameter map, through one
 * shared instance; createIntent reads the tab id and hands it to the activity's launcher.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.emoticon.category.EmoticonCategoryActivity;

import java.util.Map;

public final class EmoticonCategoryRouter extends IntentBuilder {
    public static final EmoticonCategoryRouter INSTANCE;

    public static final ParamKey<Integer> TAB_ID_KEY;

    static {
        AppMethodBeat.i(73653);
        EmoticonCategoryRouter emoticonCategoryRouter = new EmoticonCategoryRouter();
        INSTANCE = emoticonCategoryRouter;
        TAB_ID_KEY = new ParamKey<>("tab_id", false);
        AppMethodBeat.o(73653);
    }

    public EmoticonCategoryRouter() {
        super();
    }

    @Override
    public Intent createIntent(final Context context, final Map<String, ?> params) {
        AppMethodBeat.i(73649);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(params, "params");
        // A params map without a tab_id entry opens tab 0.
        Intent intent = EmoticonCategoryActivity.Launcher.buildIntent(context, TAB_ID_KEY.getOrDefault(params, 0).intValue()).getIntent();
        AppMethodBeat.o(73649);
        return intent;
    }
}
