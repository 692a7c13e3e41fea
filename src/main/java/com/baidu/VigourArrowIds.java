/*
 * Constant drawable resource ids for nine dark and nine light arrow images, numbered 01 to 09.
 */
package com.baidu;

/**
 * Only compile-time constants, which javac inlines into the classes that read them.
 */
public final class VigourArrowIds {
    /**
     * The dark ids run one apart, and light_01 directly follows dark_09, so all eighteen form one
     * contiguous block.
     */
    public static final int vigour_arrow_dark_01 = 2131234402;
    public static final int vigour_arrow_dark_02 = 2131234403;
    public static final int vigour_arrow_dark_03 = 2131234404;
    public static final int vigour_arrow_dark_04 = 2131234405;
    public static final int vigour_arrow_dark_05 = 2131234406;
    public static final int vigour_arrow_dark_06 = 2131234407;
    public static final int vigour_arrow_dark_07 = 2131234408;
    public static final int vigour_arrow_dark_08 = 2131234409;
    public static final int vigour_arrow_dark_09 = 2131234410;
    public static final int vigour_arrow_light_01 = 2131234411;
    public static final int vigour_arrow_light_02 = 2131234412;
    public static final int vigour_arrow_light_03 = 2131234413;
    public static final int vigour_arrow_light_04 = 2131234414;
    public static final int vigour_arrow_light_05 = 2131234415;
    public static final int vigour_arrow_light_06 = 2131234416;
    public static final int vigour_arrow_light_07 = 2131234417;
    public static final int vigour_arrow_light_08 = 2131234418;
    public static final int vigour_arrow_light_09 = 2131234419;
}
