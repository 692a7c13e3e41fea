package com.baidu;

/**
 * Flags of the keyboard window's layout that the modules read through
 * {@code ImeHost.getLayoutFlags()}.
 */
public interface LayoutFlags {
    /** Whether the host's layout feature is on (ImeGlobal.isFeatureEnabled reads it beside a valid keyboard skin). */
    boolean isEnabled();

    /** Whether the views shown in the keyboard window draw with rounded corners. */
    boolean isRoundCornerEnabled();
}
