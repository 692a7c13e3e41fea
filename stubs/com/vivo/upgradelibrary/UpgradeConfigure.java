/*
 * Stand-in for com.vivo.upgradelibrary.UpgradeConfigure of vivo's app-upgrade SDK: the flags of an
 * upgrade query (which dialogs and checks the SDK applies). It only keeps the flags here, since the
 * stand-in UpgrageModleHelper never finds an update.
 */
package com.vivo.upgradelibrary;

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
