package com.baidu;

/**
 * The check box style of ROM 14 and later (the "14_0" drawables).
 */
public class ModernCheckBoxDelegate implements CheckBoxDelegate {

    /** Per type: checked, unchecked, checking animation, unchecking animation. */
    private static final int[][] DRAWABLE_IDS = {
            // plain
            {TorviRiaResIds2.torviria_vcheckbox_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_off_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_none_anim_on_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_none_anim_off_light_14_0},
            // partly selected
            {TorviRiaResIds2.torviria_vcheckbox_part_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_off_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_part_none_anim_on_light_14_0, TorviRiaResIds2.torviria_vcheckbox_part_none_anim_off_light_14_0},
            // all / partly selected
            {TorviRiaResIds2.torviria_vcheckbox_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_part_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_part_anim_on_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_part_anim_off_light_14_0},
            // on a picture
            {TorviRiaResIds2.torviria_vcheckbox_picture_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_picture_off_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_none_picture_anim_on_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_none_picture_anim_off_light_14_0},
            // partly selected, on a picture
            {TorviRiaResIds2.torviria_vcheckbox_picture_part_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_picture_off_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_part_none_picture_anim_on_light_14_0, TorviRiaResIds2.torviria_vcheckbox_part_none_picture_anim_off_light_14_0},
            // all / partly selected, on a picture
            {TorviRiaResIds2.torviria_vcheckbox_picture_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_picture_part_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_part_picture_anim_on_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_part_picture_anim_off_light_14_0},
            // in a dialog
            {TorviRiaResIds2.torviria_vcheckbox_dialog_on_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_dialog_off_normal_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_none_dialog_anim_on_light_14_0, TorviRiaResIds2.torviria_vcheckbox_all_none_dialog_anim_off_light_14_0}
    };

    /** Every colour layer that a drawable names takes the box's colour (absent layers are skipped). */
    private static final boolean[] ALL_LAYERS = {true, true, true, true, false};

    private static boolean[][] allLayers() {
        boolean[][] states = new boolean[DRAWABLE_IDS.length][];
        for (int i = 0; i < states.length; i++) {
            states[i] = ALL_LAYERS.clone();
        }
        return states;
    }

    @Override
    public int[][] getDrawableIds() {
        return DRAWABLE_IDS;
    }

    @Override
    public boolean[][] getOnColorStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getOffColorStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getCheckedAnimOnStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getCheckedAnimOffStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getUncheckedAnimOnStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getUncheckedAnimOffStates() {
        return allLayers();
    }
}
