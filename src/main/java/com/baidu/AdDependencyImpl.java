package com.baidu;

/**
 * The host app's AdDependency. The ad module's test mode (overrides, test ids, shake logs) is on
 * only in a debuggable build, so a release build keeps the production ids and no overrides.
 */
public class AdDependencyImpl implements AdDependency {

    @Override
    public boolean isAdEnabled() {
        return FeatureFlags.isDebugMode();
    }
}
