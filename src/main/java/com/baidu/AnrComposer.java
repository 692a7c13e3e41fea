/*
 * Appends an ANR trace's duration and then its ANR flag to the collected JSON array, always in
 * that order. All three arguments must be non-null or Intrinsics throws; moduleContext is
 * otherwise unused.
 */
package com.baidu;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

public final class AnrComposer extends CommonInfoComposer<AnrTraceInfo> {
    @Override
    public void composeExtendInfo(JSONArray collected, AnrTraceInfo extendInfo, ModuleContext moduleContext) {
        Intrinsics.checkNotNullParameter(collected, "collected");
        Intrinsics.checkNotNullParameter(extendInfo, "extendInfo");
        Intrinsics.checkNotNullParameter(moduleContext, "moduleContext");
        collected.put(extendInfo.getDuration());
        collected.put(extendInfo.isAnr());
    }
}
