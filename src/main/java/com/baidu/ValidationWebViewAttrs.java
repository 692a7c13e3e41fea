/*
 * Holds a styleable-style array of attribute ids and the slot of each corner attribute in it, from
 * bottom_left at 0 to top_right at 3.
 */
package com.baidu;

public final class ValidationWebViewAttrs {
    public static final int[] ValidationWebView = {2130968870, 2130968871, 2130970833, 2130970834};
    public static final int ValidationWebView_bottom_left = 0;
    public static final int ValidationWebView_bottom_right = 1;
    public static final int ValidationWebView_top_left = 2;
    public static final int ValidationWebView_top_right = 3;
}
