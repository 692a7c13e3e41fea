/*
 * Holds int ids for animation resources. The two rom13_0 interpolator fields are set in the static
 * block, so unlike the inline ones they are not compile-time constants.
 */
package com.baidu;

public final class TorviriaAnimResources {
    public static final int torviria_anim_fab_down_rom14_0 = 2130772067;
    public static final int torviria_anim_fab_up_rom14_0 = 2130772068;
    public static final int torviria_anim_touch_down_interpolator_rom13_0;
    public static final int torviria_anim_touch_up_interpolator_rom13_0;

    static {
        torviria_anim_touch_down_interpolator_rom13_0 = 2130772069;
        torviria_anim_touch_up_interpolator_rom13_0 = 2130772070;
    }
}
