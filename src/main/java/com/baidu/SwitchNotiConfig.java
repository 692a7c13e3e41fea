package com.baidu;

/**
 * The switch notices that the server sends (CloudApiService.getSwitchNoti).
 * It carries the members that its readers use; none read it yet, so the reply's body is parsed
 * into an object without fields.
 */
public final class SwitchNotiConfig {

    private SwitchNotiConfig() {
    }

    /** The reply's data object. */
    public static final class ConfigData {
    }
}
