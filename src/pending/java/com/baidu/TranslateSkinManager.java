package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Gives the translation language picker its layout and the colours of the current skin. The
 * colours come from {@link TranslateColorScheme}, the translate panel's skin colours.
 */
public final class TranslateSkinManager {
    private static final TranslateSkinManager INSTANCE = new TranslateSkinManager();

    private final SkinColors skinColors = new SkinColors(new TranslateColorScheme());

    private TranslateSkinManager() {
    }

    public static TranslateSkinManager getInstance() {
        return INSTANCE;
    }

    /** The layout of the language picker (LayoutResourceIds.translate_language_select_view). */
    public int getLayoutId() {
        return R.layout.translate_language_select_view;
    }

    /** The picker's colours for the skin in use, read anew on each call. */
    public SkinColors getSkinColors() {
        return skinColors;
    }

    /** The picker's colours, read from the translate panel's colour scheme. */
    public static final class SkinColors {
        private final TranslateColorScheme scheme;

        SkinColors(TranslateColorScheme scheme) {
            this.scheme = scheme;
        }

        /** Background of the title, the list and the button row: the panel's toolbar colour. */
        public int getBackgroundColor() {
            return scheme.getToolbarBackgroundColor();
        }

        public int getDividerColor() {
            return scheme.getDividerColor();
        }

        public int getHighlightColor() {
            return scheme.getHighlightColor();
        }

        public int getIconColor() {
            return scheme.getIconColor();
        }

        /** The close icon, a template drawable that the picker tints (DrawableRes6.ic_close_t). */
        public int getCloseIconRes() {
            return DrawableRes6.ic_close_t;
        }
    }
}
