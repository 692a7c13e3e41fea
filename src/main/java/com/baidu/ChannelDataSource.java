/*
 * Declares a provider of keyed candidate items and layout plans: buildIndex takes maps of the same
 * types that getCandidates and getSlots return, and buildPlans takes buildIndex's result type with
 * LightEffectParams.
 */
package com.baidu;

import java.util.List;
import java.util.Map;

public interface ChannelDataSource {
    Map<String, List<StringIntListMap>> buildIndex(Map<String, Map<Integer, List<KeyItem2>>> map, Map<Integer, Integer[]> map2);

    List<LayoutSpec> buildPlans(Map<String, List<StringIntListMap>> map, LightEffectParams lightEffectParams);

    Map<String, Map<Integer, List<KeyItem2>>> getCandidates();

    int getVersion();

    Map<Integer, Integer[]> getSlots(int i);

    void fillCandidates(KeyItem2[] items, KeyItem2 item, LightEffectParams params);

}
