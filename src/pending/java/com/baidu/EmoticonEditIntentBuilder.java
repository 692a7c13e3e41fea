/*
 * Builds the intent that opens EmoticonEditActivity, taking optional text content from a parameter
 * map. A single shared INSTANCE and the CONTENT_KEY parameter key are created at class load.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.model.EmoticonDetailModel;
import com.baidu.input.shop.ui.emoticon.detail.EmoticonEditActivity;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EmoticonEditIntentBuilder extends IntentBuilder {

    public static final EmoticonEditIntentBuilder INSTANCE;
    public static final ParamKey<String> CONTENT_KEY;

    static {
        AppMethodBeat.i(60111);
        INSTANCE = new EmoticonEditIntentBuilder();
        CONTENT_KEY = new ParamKey<>("content", false, 2, null);
        AppMethodBeat.o(60111);
    }

    public EmoticonEditIntentBuilder() {
        super(null);
    }

    @Override
    public Intent createIntent(Context context, Map<String, ? extends Object> params) {
        AppMethodBeat.i(60108);
        // A null context or params map throws before any lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        // When the content value is present it is wrapped in a new EmoticonDetailModel; when
        // absent, the activity intent is built with a null model.
        String value = CONTENT_KEY.get(params);
        EmoticonDetailModel emoticonDetailModel = null;
        if (value != null) {
            emoticonDetailModel = new EmoticonDetailModel(null, null, value, false, false, 0, null, 123, null);
        }
        Intent intent = EmoticonEditActivity.Companion.newIntentBuilder(context, emoticonDetailModel).build();
        AppMethodBeat.o(60108);
        return intent;
    }
}
