package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Gives the translation language picker its layout and the colours of the current skin. The
 * colours are the keyboard skin's ({@link com.baidu.SkinColors}), read anew on each call.
 */
public final class TranslateSkinManager {
    private static final TranslateSkinManager INSTANCE = new TranslateSkinManager();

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

    /** The picker's colours, taken from the keyboard skin's colours. */
    public static final class Colors {
        /** Background of the title, the list and the button row. */
        public int getBackgroundColor() {
            return SkinColors.getBackgroundColor();
        }

        public int getDividerColor() {
            return SkinColors.getDividerColor();
        }

        public int getHighlightColor() {
            return SkinColors.getHighlightColor();
        }

        /** Icons are tinted with the skin's text colour. */
        public int getIconColor() {
            return SkinColors.getTextColor();
        }

        /** The close icon, a template drawable that the picker tints (DrawableRes6.ic_close_t). */
        public int getCloseIconRes() {
            return DrawableRes6.ic_close_t;
        }

        /** Text of the list's entries: the skin's text colour. */
        public int getTextColor() {
            return SkinColors.getTextColor();
        }

        /** Text of the entry that is selected, and the add button: the skin's highlight colour. */
        public int getSelectedColor() {
            return SkinColors.getHighlightColor();
        }

        /** Text of an entry's description; the skin has no colour of its own for it: its text colour. */
        public int getDescTextColor() {
            return SkinColors.getTextColor();
        }
    }
}
