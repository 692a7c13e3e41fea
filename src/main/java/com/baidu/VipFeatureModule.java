package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * The paid-feature module ({@link VipFeature}). Its switches say whether the toolbar popup and the
 * soft popups are placed by the window host's popup strategy; both are off, so those popups keep
 * windows of their own. It keeps the flags set on entries by their first character.
 */
public class VipFeatureModule implements VipFeature {
    private final Switch off = () -> false;
    private final Map<Character, Integer> flags = new HashMap<>();

    @Override
    public Switch getConfig() {
        return off;
    }

    @Override
    public Switch getFeatureFlags() {
        return off;
    }

    @Override
    public synchronized void applyFlag(char first, int flag) {
        flags.put(first, flag);
    }
}
