/*
 * Passes one fixed string as both AppIdPair constructor arguments.
 */
package com.baidu;

public final class BuildInfo extends AppIdPair {

    public BuildInfo() {
        super("APP_ID_PLACEHOLDER", "APP_ID_PLACEHOLDER");
    }
}
