/*
 * Turns a map of named parameters into an Intent for the emoticon pack detail screen. A shared
 * INSTANCE declares four ParamKey keys; createIntent reads each from the map with a default and
 * hands the values to the detail activity's builder. The id key is built with true as its second
 * argument, while title, auto-apply flag and auto-apply method are built with false.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.UnlockMode;
import com.baidu.input.shop.ui.emoticon.detail.EmoticonPackDetailActivity;

import java.util.Map;

/**
 * 表情包详情通用路由。
 */
public final class EmoticonPackDetailRoute extends IntentBuilder {

    public final static EmoticonPackDetailRoute INSTANCE;

    // 表情包id
    public static final ParamKey<String> ID_PARAM;
    // 界面标题
    public static final ParamKey<String> TITLE_PARAM;
    // 是否自动应用
    public static final ParamKey<Boolean> AUTO_APPLY_PARAM;
    // 自动应用方式
    public static final ParamKey<Integer> AUTO_APPLY_METHOD_PARAM;

    static {
        AppMethodBeat.i(26588);
        INSTANCE = new EmoticonPackDetailRoute();
        ID_PARAM = new ParamKey<String>("id", true);
        TITLE_PARAM = new ParamKey<String>("title", false);
        AUTO_APPLY_PARAM = new ParamKey<Boolean>("auto_apply", false);
        AUTO_APPLY_METHOD_PARAM = new ParamKey<Integer>("auto_apply_method", false);
        AppMethodBeat.o(26588);
    }

    public EmoticonPackDetailRoute() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Map<String, ?> params) {
        AppMethodBeat.i(26578);
        // Missing entries become an empty id and title, no auto-apply, and the value of
        // UnlockMode.UNDEFINED, which fromValue turns back into an UnlockMode.
        Intent intent = EmoticonPackDetailActivity.Companion.builder(context, ID_PARAM.getOrDefault(params, ""), TITLE_PARAM.getOrDefault(params, ""), AUTO_APPLY_PARAM.getOrDefault(params, false).booleanValue(), UnlockMode.Companion.fromValue(AUTO_APPLY_METHOD_PARAM.getOrDefault(params, Integer.valueOf(UnlockMode.UNDEFINED.getValue())).intValue())).build();
        AppMethodBeat.o(26578);
        return intent;
    }
}
