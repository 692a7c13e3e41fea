/*
 * Stand-in for the phone maker's UI kit design token com.torviria.vbaseres.token.SymbolType (the
 * kit's base-resource library cannot be had; the first commit does not carry it). Only the
 * constants and members that the project calls are declared; the kit's obfuscated accessor names
 * g() and h() are kept because the callers use them.
 */
package com.torviria.vbaseres.token;

/**
 * Where a font symbol (an icon drawn from the symbol font) is used, and so its size and weight:
 * {@link #g()} is the size in dp and {@link #h()} the font weight (400 regular, 500 medium,
 * 700 bold).
 */
public enum SymbolType {
    /** The icon at the start of a list heading. */
    VLISTHEADING_ICON(20, 400),
    /** The arrow at the end of a list heading. */
    VLISTHEADING_ARROW(16, 400),
    /** The arrow at the end of a list item. */
    VLISTITEM_ARROW(16, 400),
    /** The icon inside a search box. */
    VSEARCHVIEW_ICON(20, 400),
    /** A toolbar icon that stands out (the main action). */
    VTOOLBAR_EMPHASIZE_ICON(24, 500),
    /** A toolbar icon. */
    VTOOLBAR_ICON(24, 400),
    /** A toolbar icon of a sliding (scrolling) toolbar. */
    VTOOLBAR_ICON_SLIDE(24, 400);

    private final int sizeDp;
    private final int weight;

    SymbolType(int sizeDp, int weight) {
        this.sizeDp = sizeDp;
        this.weight = weight;
    }

    /** The symbol's size, in dp. */
    public int g() {
        return sizeDp;
    }

    /** The symbol's font weight. */
    public int h() {
        return weight;
    }
}
