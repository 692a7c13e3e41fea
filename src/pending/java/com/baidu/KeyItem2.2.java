package com.baidu;

/**
 * Piece of {@link KeyItem2}: the key's styles, whose type ({@link StyleIndex}) is still pending.
 * It joins KeyItem2 when StyleIndex moves into the build.
 */
public class KeyItem2 {
    /** The key's own style (its background), or null. */
    public StyleIndex style;
    /** The key's label styles: 0 the main label, 1 the hint; null when the key has none. */
    public StyleIndex[] styles;
    /** The key's foreground styles (drawn over the label), or null. */
    public StyleIndex[] foregroundStyles;
    /** The key's positions (each style's entry is a {@link ScaledPosition}), or null. */
    public StyleIndex[] positions;

    /** The key's own style (its background), or null. */
    public StyleIndex getStyle() {
        return style;
    }

    /** The key's background style: its own {@link #style}. */
    public StyleIndex getBackgroundStyle() {
        return style;
    }

    /** The key's label styles, or null. */
    public StyleIndex[] getStyles() {
        return styles;
    }

    /** The key's foreground styles, or null. */
    public StyleIndex[] getForegroundStyles() {
        return foregroundStyles;
    }
}
