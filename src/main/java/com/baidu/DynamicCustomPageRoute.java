/*
 * Route that turns a parameter map into an Intent for DynamicCustomPageActivity, through a single
 * shared INSTANCE and two typed parameter keys.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;

import java.util.Map;

public final class DynamicCustomPageRoute extends IntentBuilder {
  public static final DynamicCustomPageRoute INSTANCE;
  
  public static final ParamKey<String> pageMarkParam;
  
  public static final ParamKey<String> fromParam;
  
  static {
    AppMethodBeat.i(9987);
    INSTANCE = new DynamicCustomPageRoute();
    pageMarkParam = new ParamKey<>("page_mark", true);
    fromParam = new ParamKey<>("from", false);
    AppMethodBeat.o(9987);
  }

  public DynamicCustomPageRoute() {
    super();
  }

  @Override
  public Intent createIntent(Context context, Map<String, ?> params) {
    AppMethodBeat.i(9983);
    // A missing page_mark falls back to an empty string, while a missing from stays null. Both
    // values are then handed to the activity's intent builder, and its built Intent is returned.
    String pageMark = pageMarkParam.getOrDefault(params, "");
    String from = fromParam.getOrDefault(params, null);
    Intent intent = DynamicCustomPageActivity.Companion.newIntentBuilder(context, pageMark, from).build();
    AppMethodBeat.o(9983);
    return intent;
  }
}
