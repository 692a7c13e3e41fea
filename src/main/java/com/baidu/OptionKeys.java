package com.baidu;

/** Names of preference keys that the option store's start-up checks write. */
public final class OptionKeys {
    /** Set once the version check of a start has run (ImeConfig). */
    public static final String versionCheckKey = "pref_key_version_checked";

    private OptionKeys() {
    }
}
