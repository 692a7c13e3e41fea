/*
 * Answers every FeatureConfig query with a fixed value. All feature flags report on except
 * isFeatureThreeDisabled, which returns false, and the three config id getters return constant
 * strings.
 */
package com.baidu;

public class RuntimeFeatureConfig implements FeatureConfig {
    @Override
    public boolean isFeatureOneEnabled() {
        return true;
    }

    @Override
    public boolean isFeatureTwoEnabled() {
        return true;
    }

    /**
     * Each id getter returns its own literal on every call; nothing is read at runtime.
     */
    @Override
    public String getConfigIdPrimary() {
        return "1030334p";
    }

    @Override
    public boolean isFeatureThreeDisabled() {
        return false;
    }

    @Override
    public boolean isFeatureFourEnabled() {
        return true;
    }

    @Override
    public String getConfigIdSecondary() {
        return "1030352y";
    }

    @Override
    public boolean isFeatureFiveEnabled() {
        return true;
    }

    @Override
    public boolean isFeatureSixEnabled() {
        return true;
    }

    @Override
    public String getConfigIdTertiary() {
        return "1030334o";
    }

    @Override
    public boolean isFeatureSevenEnabled() {
        return true;
    }

    @Override
    public boolean isFeatureEightEnabled() {
        return true;
    }
}
