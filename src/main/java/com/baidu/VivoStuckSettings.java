package com.baidu;

/**
 * The stutter-monitoring settings that the server sends for vivo phones (CloudApiService.getVivoStuckConfig).
 * It carries the members that its readers use; none read it yet, so the reply's body is parsed
 * into an object without fields.
 */
public final class VivoStuckSettings {

    private VivoStuckSettings() {
    }

    /** The reply's data object. */
    public static final class VivoStuckConfig {
    }
}
