/*
 * Holds named int constants for card attributes, with no behaviour of its own.
 */
package com.baidu;

public final class CardViewIds {
    public static final int cardBackgroundColor = 2130968936;
    public static final int cardCornerRadius = 2130968937;
    public static final int cardElevation = 2130968938;
    public static final int cardMaxElevation = 2130968940;
    public static final int cardPreventCornerOverlap = 2130968941;
    public static final int cardUseCompatPadding = 2130968942;
    public static final int cardViewStyle;
    public static final int contentPadding = 2130969096;
    public static final int contentPaddingBottom = 2130969097;
    public static final int contentPaddingLeft = 2130969099;
    public static final int contentPaddingRight = 2130969100;
    public static final int contentPaddingTop = 2130969102;

    static {
        // Assigned here rather than at the declaration, so cardViewStyle is not a compile-time
        // constant and cannot be used as a switch case label.
        cardViewStyle = 2130968943;
    }
}
