/*
 * Turns a parameter map into the Intent that opens SkinDiyActivity. A shared INSTANCE and five
 * ParamKey constants name the map entries: the clip, mask and icon paths, the keyboard color, and
 * a default resource model. createIntent reads each entry with a fallback, hands all five values
 * to SkinDiyActivity.Companion.createIntent, and returns that result's Intent.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyCommonDefaultResParamsModel;
import com.baidu.input.shop.ui.skin.diy.SkinDiyActivity;

import java.util.Map;

public final class SkinDiyNavigator extends IntentBuilder {
    public static final SkinDiyNavigator INSTANCE;
    public static final ParamKey<String> clipPathKey;
    public static final ParamKey<String> maskPathKey;
    public static final ParamKey<String> iconPathKey;
    public static final ParamKey<Integer> keyboardColorKey;
    public static final ParamKey<SkinDiyCommonDefaultResParamsModel> defaultResParamsKey;

    static {
        AppMethodBeat.i(82618);
        INSTANCE = new SkinDiyNavigator();
        // Each key's string is the map key that createIntent looks up.
        clipPathKey = new ParamKey<>("custom_bg_clip_path", false);
        maskPathKey = new ParamKey<>("custom_bg_mask_path", false);
        iconPathKey = new ParamKey<>("custom_bg_icon_path", false);
        keyboardColorKey = new ParamKey<>("custom_bg_keyboard_color", false);
        defaultResParamsKey = new ParamKey<>("default_res_params", false);
        AppMethodBeat.o(82618);
    }

    public SkinDiyNavigator() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ? extends Object> map) {
        AppMethodBeat.i(82604);
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(map, "params");
        // A map with none of the keys passes "", "", "", 0 and null on to SkinDiyActivity.
        String str = clipPathKey.getOrDefault(map, "");
        String str2 = maskPathKey.getOrDefault(map, "");
        String str3 = iconPathKey.getOrDefault(map, "");
        int intValue = keyboardColorKey.getOrDefault(map, 0).intValue();
        SkinDiyCommonDefaultResParamsModel skinDiyCommonDefaultResParamsModel = defaultResParamsKey.getOrDefault(map, null);
        SkinDiyActivity.Companion companion = SkinDiyActivity.Companion;
        Intent intent = companion.createIntent(context, str, str2, str3, intValue, skinDiyCommonDefaultResParamsModel).getIntent();
        AppMethodBeat.o(82604);
        return intent;
    }
}
