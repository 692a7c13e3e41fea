package com.baidu;

import com.baidu.util.FeatureType;

/**
 * Tips shown when a feature is tapped while it is not available; the text is the feature's
 * restriction hint. Callers reach it as {@code FeatureTips.INSTANCE}.
 */
public final class FeatureTips {
    public static final FeatureTips INSTANCE = new FeatureTips();

    private FeatureTips() {
    }

    public String getTip(FeatureType type) {
        return FeatureRestriction.Companion.getDisabledHint(type);
    }
}
