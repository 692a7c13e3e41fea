package com.baidu;

/**
 * How the AR maker looks: in the legacy style (the emotion panel's classic style) or the mainline
 * one (the AI style), and whether it runs in the float (full-screen) maker or on the keyboard.
 */
public class ArConfig {
    public final boolean legacyStyle;
    public final boolean floatMode;

    public ArConfig(boolean legacyStyle, boolean floatMode) {
        this.legacyStyle = legacyStyle;
        this.floatMode = floatMode;
    }

    /** The keyboard's AR maker in the style the emotion panel was set up with. */
    public static ArConfig current() {
        return new ArConfig(!EmotionManager.isAiStyle(), false);
    }

    public boolean isLegacyStyle() {
        return legacyStyle;
    }

    public boolean isGradientStyle() {
        return !legacyStyle;
    }

    public boolean isFloatMode() {
        return floatMode;
    }

    /**
     * The float maker opens on the material it was started with, so no material is picked for
     * the user there; on the keyboard the first downloaded one is.
     */
    public boolean isAutoSelectDisabled() {
        return floatMode;
    }

    /** The legacy style shows its own placeholder while a material's thumbnail loads. */
    public boolean useAltPlaceholder() {
        return legacyStyle;
    }

    public int getMaterialItemLayout() {
        return legacyStyle ? LayoutIds5.aremotion_material_item : LayoutIds5.aremotion_material_item_normal;
    }
}
