package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Gives the translation language picker its layout and the colours of the current skin style:
 * those of {@link ThemeColorProvider}, read anew on each call.
 */
public final class TranslateSkinManager {
    private static final TranslateSkinManager INSTANCE = new TranslateSkinManager();

    private final ThemeColorProvider palette = new ThemeColorProvider();

    private final Colors colors = new Colors();

    private TranslateSkinManager() {
    }

    public static TranslateSkinManager getInstance() {
        return INSTANCE;
    }

    /** The layout of the language picker (LayoutResourceIds.translate_language_select_view). */
    public int getLayoutId() {
        return R.layout.translate_language_select_view;
    }

    /** The picker's colours for the skin in use. */
    public Colors getSkinColors() {
        return colors;
    }

    /** The colour set of the picker's list page. */
    public ColorProvider.Palette getColorProvider() {
        return palette;
    }

    /** The picker's colours, taken from its colour set ({@link #getColorProvider()}). */
    public final class Colors {
        /** Background of the title, the list and the button row. */
        public int getBackgroundColor() {
            return palette.getBackgroundColor();
        }

        public int getDividerColor() {
            return palette.getDividerColor();
        }

        public int getHighlightColor() {
            return palette.getHighlightColor();
        }

        /** Icons are tinted with the text colour. */
        public int getIconColor() {
            return palette.getTextColor();
        }

        /** The close icon, a template drawable that the picker tints (DrawableRes6.ic_close_t). */
        public int getCloseIconRes() {
            return DrawableRes6.ic_close_t;
        }

        /** Text of the list's entries. */
        public int getTextColor() {
            return palette.getTextColor();
        }

        /** Text of the entry that is selected, and the add button: the highlight colour. */
        public int getSelectedColor() {
            return palette.getHighlightColor();
        }

        /** Text of an entry's description; the set has no colour of its own for it: the text colour. */
        public int getDescTextColor() {
            return palette.getTextColor();
        }
    }
}
