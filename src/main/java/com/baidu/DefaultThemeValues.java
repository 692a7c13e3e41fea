/*
 * Shared default theme colors, corner radii, sizes and spacings. Every field is static and not
 * final, so code can change a default at runtime and all later readers see the new value. Colors
 * are packed ARGB ints.
 */
package com.baidu;

public class DefaultThemeValues {
    public static int colorAccent = -234876;
    public static int colorPrimary = -14430465;
    public static int colorSecondary = -14448129;
    public static int colorTertiary = -5867009;
    public static float radiusTopLeft = 15.0f;
    public static float radiusTopRight = 15.0f;
    public static float radiusBottomLeft = 15.0f;
    public static int textSizeSmall = 10;
    public static float strokeWidth = 5.0f;
    public static float itemHeight = 60.0f;
    public static float lineSpacing = 1.5f;
    public static float shadowRadius = 3.0f;
    public static float borderWidth = 2.0f;
    public static float paddingSmall = 4.0f;
    public static float paddingLarge = 8.0f;
    public static float dividerHeight = 2.0f;
}
