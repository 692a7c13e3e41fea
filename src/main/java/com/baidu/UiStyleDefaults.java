/*
 * Holds style defaults as mutable static fields, so a write anywhere changes the value every later
 * reader sees.
 */
package com.baidu;

public class UiStyleDefaults {
    public static int itemSpacing = 8;
    public static int itemPadding = 10;
    public static float dimAlpha = 0.6f;
    public static int columnCount = 20;
    public static int rowCount = 20;
    public static float pressAlpha = 0.8f;
    public static float strokeWidth = 6.0f;
    public static int animDuration = 4000;
    /**
     * The color defaults are stored as signed ints, hence the negative literals.
     */
    public static int primaryColor = -35724;
    public static int accentColor = -17017;
    public static int shadowColor = -8399620;
    public static int highlightColor = -10779905;
    public static int dividerColor = -4417025;
    public static float scaleStart = 1.0f;
    public static float scaleEnd = 1.0f;
    public static float scaleMax = 2.0f;
}
