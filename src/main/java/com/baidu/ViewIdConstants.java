/*
 * Groups integer id constants named after directions, orders and shapes.
 */
package com.baidu;

public final class ViewIdConstants {
    public static final int circular = 2131362430;
    public static final int clockwise = 2131362459;
    public static final int counterclockwise = 2131362584;
    public static final int endToStart = 2131362808;
    public static final int inward = 2131363166;
    public static final int leftToRight = 2131363380;
    public static final int linear = 2131363406;
    public static final int none = 2131363785;
    public static final int torviria_vmoveboolbutton_rotateloading_loadingColor_rom15_0;
    public static final int torviria_vmoveboolbutton_rotateloading_ringEndColor_rom15_0;
    public static final int outward = 2131363910;
    public static final int rightToLeft = 2131364230;
    public static final int startToEnd = 2131364832;

    static {
        // These two are assigned in the static initializer rather than inline, so they are not
        // compile-time constants and other classes read them at run time instead of inlining them.
        torviria_vmoveboolbutton_rotateloading_loadingColor_rom15_0 = 2131363884;
        torviria_vmoveboolbutton_rotateloading_ringEndColor_rom15_0 = 2131363885;
    }
}
