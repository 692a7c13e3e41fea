/*
 * Appends the config's extend key and then its extend value as two consecutive entries of the
 * collected array. Each of the three parameters is checked first, and a null one throws before
 * anything is appended.
 */
package com.baidu;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendInfoComposer extends CommonInfoComposer<FLogConfig> {
  @Override
  public void composeExtendInfo(JSONArray collected, FLogConfig extendInfo, ModuleContext moduleContext) {
    Intrinsics.checkNotNullParameter(collected, "collected");
    Intrinsics.checkNotNullParameter(extendInfo, "extendInfo");
    Intrinsics.checkNotNullParameter(moduleContext, "moduleContext");
    collected.put(extendInfo.getExtendKey());
    collected.put(extendInfo.getExtendValue());
  }
}
