/*
 * Stand-in for the phone maker's UI kit design token com.torviria.vbaseres.token.ColorType (the
 * kit's base-resource library cannot be had; the first commit does not carry it). Only the
 * constants and members that the project calls are declared; the kit's obfuscated accessor name
 * g() is kept because the callers use it. The kit's own colour resources are not here, so the
 * tokens name the platform's colours.
 */
package com.torviria.vbaseres.token;

/**
 * The colour of a font symbol by its grey level: G2 is the dark colour of main icons, G5 and G6
 * the lighter greys of secondary icons and arrows. {@link #g()} is the colour resource id (0 for
 * none).
 */
public enum ColorType {
    /** Main icons: near black. */
    ICON_G2(android.R.color.black),
    /** Secondary icons: grey. */
    ICON_G5(android.R.color.darker_gray),
    /** Arrows and hints: light grey. */
    ICON_G6(android.R.color.darker_gray);

    private final int colorRes;

    ColorType(int colorRes) {
        this.colorRes = colorRes;
    }

    /** The colour resource id of this token. */
    public int g() {
        return colorRes;
    }
}
