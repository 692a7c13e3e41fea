package com.baidu;

import org.json.JSONArray;

public final class ExtendInfoComposer extends CommonInfoComposer<FLogConfig> {
  @Override
  public void composeExtendInfo(JSONArray collected, FLogConfig extendInfo, ModuleContext moduleContext) {
    q7c.c(collected, "collected");
    q7c.c(extendInfo, "extendInfo");
    q7c.c(moduleContext, "moduleContext");
    // Key and value go in as two consecutive array entries, key first.
    collected.put(extendInfo.getExtendKey());
    collected.put(extendInfo.getExtendValue());
  }
}
