package com.baidu;

/**
 * Holds two integer constants used as drawable resource identifiers.
 */
public final class TorviRiaDrawableIds {
    public static final int torviria_vclickdrawable_bluetooth_radius = 2131166786;
    /**
     * Assigned in the static block, so unlike the field above it is not a compile-time constant
     * and is not inlined into callers.
     */
    public static final int torviria_vclickdrawable_radius;

    static {
        torviria_vclickdrawable_radius = 2131166787;
    }
}
