/*
 * Holds a fixed set of five preset option values, each a level with enabled and strict flags. They
 * are built once in the static block and also gathered in VALUES.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigOption {
    public static final ConfigOption DEFAULT;
    public static final ConfigOption EXTENDED;
    public static final ConfigOption FULL;
    @Deprecated
    public static final ConfigOption LEGACY;
    public static final ConfigOption RESTRICTED;
    public static final ConfigOption[] VALUES;
    public final boolean enabled;
    public final int level;
    public final boolean strict;

    static {
        AppMethodBeat.i(77097);
        DEFAULT = new ConfigOption(0, true, false);
        LEGACY = new ConfigOption(1, true, true);
        RESTRICTED = new ConfigOption(2, false, false);
        EXTENDED = new ConfigOption(3, true, false);
        FULL = new ConfigOption(4, true, false);
        // VALUES lists the presets by level, so VALUES[n].level equals n for n from 0 to 4; LEGACY
        // is the only strict preset and RESTRICTED the only disabled one.
        VALUES = new ConfigOption[]{DEFAULT, LEGACY, RESTRICTED, EXTENDED, FULL};
        AppMethodBeat.o(77097);
    }

    public ConfigOption(int i, boolean z, boolean z2) {
        this.level = i;
        this.enabled = z;
        this.strict = z2;
    }
}
