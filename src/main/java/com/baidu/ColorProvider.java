package com.baidu;

/** The colour sets that the side bar's pages draw with. */
public interface ColorProvider {

    /**
     * The colours of a list page in the current skin style (the translate language picker's:
     * {@link ThemeColorProvider}).
     */
    interface Palette {
        int getItemBackgroundColor();

        int getTextColor();

        int getHighlightColor();

        int getHintTextColor();

        int getBackgroundColor();

        int getSecondaryTextColor();

        int getHintBackgroundColor();

        int getDividerColor();

        /** The page's back icon. */
        int getBackIconRes();
    }
}
