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

    /** The record buttons (animated picture, picture, video) when chosen. */
    public int[] getNormalIcons() {
        return new int[]{DrawableResources2.ar_record_gif_normal, DrawableResources2.ar_record_photo_normal,
                DrawableResources2.ar_record_video_normal};
    }

    /** The record buttons when not chosen. */
    public int[] getIdleIcons() {
        return new int[]{DrawableResources2.ar_record_gif_unfocus, DrawableResources2.ar_record_photo_unfocus,
                DrawableResources2.ar_record_video_unfocus};
    }

    /** The chosen record button while it records. */
    public int[] getCountingIcons() {
        return new int[]{DrawableResources2.aremotion_record_gif_press, DrawableResources2.aremotion_record_capture_press,
                DrawableResources2.aremotion_record_video_press};
    }

    /** The record buttons of the half-height maker when chosen. */
    public int[] getHalfScreenNormalIcons() {
        return new int[]{DrawableResources2.ar_record_gif_small, DrawableResources2.ar_record_photo_small,
                DrawableResources2.ar_record_video_small};
    }

    /** The record buttons of the half-height maker when not chosen. */
    public int[] getHalfScreenIdleIcons() {
        return new int[]{DrawableResources2.ar_record_gif_unfocused, DrawableResources2.ar_record_capture_unfocused,
                DrawableResources2.ar_record_video_unfocused};
    }

    /** The colour of the ring a record button draws while recording. */
    public int getRingColor() {
        return com.baidu.input_vivo.R.color.ar_record_ring;
    }

    public int getRecordRingColor() {
        return com.baidu.input_vivo.R.color.ar_record_ring;
    }

    public int getPickImageIcon() {
        return floatMode ? DrawableResources2.ar_pick_image_full : DrawableResources2.ar_pick_image;
    }

    public int getPickImageDisabledIcon() {
        return floatMode ? DrawableResources2.ar_pick_image_disable_full : DrawableResources2.ar_pick_image_disable;
    }

    /** The pick button while a picked picture is shown: it takes the picture away. */
    public int getPickedImageIcon() {
        return DrawableResources2.ar_pick_image_back;
    }

    public int getLiveImageIcon() {
        return DrawableResources2.ar_add_livephoto;
    }

    public int getEffectIcon() {
        return floatMode ? DrawableResources2.ar_effect_change_full : DrawableResources2.ar_effect_change;
    }

    public int getEffectSelectedIcon() {
        return floatMode ? DrawableResources2.ar_effect_change_selected_full : DrawableResources2.ar_effect_change_selected;
    }

    public int getEffectDisabledIcon() {
        return floatMode ? DrawableResources2.ar_effect_change_disable_full : DrawableResources2.ar_effect_change_disable;
    }

    public int getFlipIcon() {
        return floatMode ? DrawableResources2.ar_flip_camera_full : DrawableResources2.ar_flip_camera;
    }

    public int getFlipDisabledIcon() {
        return floatMode ? DrawableResources2.ar_flip_camera_disable_full : DrawableResources2.ar_flip_camera_disable;
    }

    public int getMusicIcon() {
        return floatMode ? DrawableResources2.ar_music_on_full : DrawableResources2.ar_music_on;
    }

    public int getMusicMuteIcon() {
        return floatMode ? DrawableResources2.ar_music_off_full : DrawableResources2.ar_music_off;
    }

    /** The gradient style covers the camera's frame with its own rounded cover. */
    public boolean useCameraCover() {
        return !legacyStyle;
    }

    public int getButtonBackground() {
        return DrawableResources2.ar_item_btn_bg;
    }
}
