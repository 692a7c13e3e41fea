/*
 * Fixed integer resource ids for the hint switch enter and exit animations and their
 * interpolators.
 */
package com.baidu;

public final class HintSwitchConstants {

    public static final int hint_switch_alpha_interpolator = 2130772054;
    public static final int hint_switch_enter_anim = 2130772055;
    public static final int hint_switch_out_anim = 2130772056;
    public static final int hint_switch_translate_interpolator = 2130772057;

}
