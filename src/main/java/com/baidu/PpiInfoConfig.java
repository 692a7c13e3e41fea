package com.baidu;

/**
 * The screen density (PPI) settings that the server sends for this device model (CloudApiService.getPpiInfo).
 * It carries the members that its readers use; none read it yet, so the reply's body is parsed
 * into an object without fields.
 */
public final class PpiInfoConfig {

    private PpiInfoConfig() {
    }

    /** The reply's data object. */
    public static final class PpiInfo {
    }
}
