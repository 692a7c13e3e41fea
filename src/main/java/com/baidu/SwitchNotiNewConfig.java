package com.baidu;

/**
 * The switch notices of the newer format that the server sends (CloudApiService.getSwitchNotiNew).
 * It carries the members that its readers use; none read it yet, so the reply's body is parsed
 * into an object without fields.
 */
public final class SwitchNotiNewConfig {

    private SwitchNotiNewConfig() {
    }

    /** The reply's data object. */
    public static final class SwitchNotiNewInfo {
    }
}
