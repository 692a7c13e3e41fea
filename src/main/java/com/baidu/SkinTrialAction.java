/*
 * Opens the shop's skin trial screen through ARouter for the skin currently in use. The current
 * token is wrapped in a SkinLocalInfo with every other field empty or zero and serialised to JSON
 * with Moshi. That JSON is passed as the extra value unless the token marks a built-in, default or
 * DIY skin, in which case the extra is null. A null activity does nothing.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.IntToBooleanAdapter;
import com.baidu.input.shop.api.StringToBooleanAdapter;
import com.baidu.input.shop.api.model.TrialMode;
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class SkinTrialAction implements SchemeHandler {
    @Override // com.baidu.SchemeHandler
    public void handle(Activity activity) {
        AppMethodBeat.i(60045);
        if (activity == null) {
            AppMethodBeat.o(60045);
            return;
        }
        String currentToken = InputContext.getCurrentSkinToken();
        Preconditions4.checkNotNullExpressionValue(currentToken, "curToken");
        String str = null;
        if (currentToken == null) {
            // A null token becomes an empty string, so SkinLocalInfo and the string checks below
            // get a value.
            currentToken = "";
        }
        SkinLocalInfo skinLocalInfo2 = new SkinLocalInfo(currentToken, null, 0, null, null, null, 0, null, false, false, false, false, null, null, 0, 0);
        // The two custom adapters are added before KotlinJsonAdapterFactory. Moshi consults
        // adapters in the order they were added, so these take precedence for the types they
        // handle.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new IntToBooleanAdapter());
        builder.add(new StringToBooleanAdapter());
        builder.add(new KotlinJsonAdapterFactory());
        Preconditions4.checkNotNullExpressionValue(builder, "Builder()\n            .a…StringToBooleanAdapter())");
        String json = builder.build().adapter(SkinLocalInfo.class).toJson(skinLocalInfo2);
        Preconditions4.checkNotNullExpressionValue(json, "adapter.toJson(t)");
        // Built-in, default and DIY skins are previewed without their info
        if (!(Preconditions4.areEqual("default", currentToken) || Preconditions4.areEqual("默认", currentToken) || currentToken.startsWith("DiyCommon") || currentToken.contains("43ce94c9e4db940fe6ef66a5a7d613de"))) {
            str = json;
        }
        // The type extra carries TrialMode.SKIN's value. The extra key gets the JSON, or null for
        // the skins excluded above.
        ARouter.getInstance().build("/shop/trial").withInt(ItemExtraKeys.TYPE_KEY.getKey(), TrialMode.SKIN.getValue()).withString(ItemExtraKeys.EXTRA_KEY.getKey(), str).navigation(activity);
        AppMethodBeat.o(60045);
    }
}
