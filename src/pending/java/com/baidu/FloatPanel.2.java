package com.baidu;

/**
 * Members of FloatPanel that need pending types (StyleIndex); they join FloatPanel when these come
 * into the build.
 */
public class FloatPanel {
    /** The skin styles that the floating panel draws its candidates with. */
    private final Style style = new Style();

    /** The skin styles of the panel; its candidate styles are unset (null) until a skin sets them. */
    public Style getStyle() {
        return style;
    }

    /** The skin styles of the floating panel. */
    public static class Style {
        /** The styles of the panel's candidate cells. */
        public final CandStyle candStyle = new CandStyle();
    }

    /**
     * The styles a candidate cell of the floating panel draws with: the font facade (text
     * anti-aliasing), the background facade drawn under a cell, and the colour facade whose pressed
     * colour a pressed cell's text takes. A null style draws nothing.
     */
    public static class CandStyle {
        public StyleIndex fontFacade;
        public StyleIndex bgFacade;
        public StyleIndex colorFacade;
    }
}
