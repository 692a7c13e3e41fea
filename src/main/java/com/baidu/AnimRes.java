/*
 * Integer resource identifiers for three animations, kept as compile-time constants.
 */
package com.baidu;

public final class AnimRes {
    public static final int anim_back_validation_activity = 2130771983;
    public static final int anim_open_validation_activity = 2130771986;
    public static final int anim_sweep_light_trans = 2130771989;
}
