package com.baidu.input.ime.cand.brandexposure;

/** Where a set of trigger words comes from: the engine's common list, the cloud, or the map. */
public enum TriggerWordType {
    COMMON,
    CLOUD,
    MAP
}
