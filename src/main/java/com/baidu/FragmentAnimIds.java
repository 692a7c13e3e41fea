/*
 * Integer constants for six fragment open, close and fade animations, with consecutive values,
 * inlined into callers as compile-time constants.
 */
package com.baidu;

public final class FragmentAnimIds {
   public static final int fragment_close_enter = 2130837530;
   public static final int fragment_close_exit = 2130837531;
   public static final int fragment_fade_enter = 2130837532;
   public static final int fragment_fade_exit = 2130837533;
   public static final int fragment_open_enter = 2130837534;
   public static final int fragment_open_exit = 2130837535;
}
