package com.baidu;

import org.json.JSONArray;

public final class AnrComposer extends CommonInfoComposer<AnrTraceInfo> {
    @Override
    public void composeExtendInfo(JSONArray collected, AnrTraceInfo extendInfo, ModuleContext moduleContext) {
        q7c.c(collected, "collected");
        q7c.c(extendInfo, "extendInfo");
        q7c.c(moduleContext, "moduleContext");
        // JSONArray is positional, so putting duration and then the ANR flag fixes their indexes.
        collected.put(extendInfo.getDuration());
        collected.put(extendInfo.isAnr());
    }
}
