package com.vivo.upgradelibrary;

/**
 * The flags of an upgrade query: bit 0x4000000 marks a query the user asked for (no cache, toasts
 * for "current" and failures, the dialog offered whatever the automatic limits say), 0x10 a light
 * upgrade, 2 that patches may be offered, 4 a query that only checks.
 */
public class UpgradeConfigure {

    private final int flags;

    private UpgradeConfigure(int flags) {
        this.flags = flags;
    }

    /** A configure carrying the given flag bits. */
    public static UpgradeConfigure getConfigure(int flags) {
        return new UpgradeConfigure(flags);
    }

    public int getFlags() {
        return flags;
    }
}
