package com.baidu;

/**
 * The radio button style: its drawables {checked, unchecked, unchecking animation, checking
 * animation} and the colour layers (background, frame, and their strokes) that take the button's
 * colours; layers that a drawable does not name are skipped.
 */
public class RadioDelegate implements CheckBoxDelegate {

    private static final int[][] RES_IDS = {
            {TorviRiaResIds2.torviria_vradiobutton_on_normal_light_13_5,
                    TorviRiaResIds2.torviria_vradiobutton_off_normal_light_13_5,
                    TorviRiaResIds2.torviria_vradiobutton_light_anim_off_13_5,
                    TorviRiaResIds2.torviria_vradiobutton_light_anim_on_13_5}
    };

    private static boolean[][] allLayers() {
        return new boolean[][]{{true, true, true, true, true}};
    }

    @Override
    public int[][] getResIds() {
        return RES_IDS;
    }

    @Override
    public boolean[][] getCheckedStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getUncheckedStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getCheckedAnimIntStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getCheckedAnimRefreshStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getUncheckedAnimIntStates() {
        return allLayers();
    }

    @Override
    public boolean[][] getUncheckedAnimRefreshStates() {
        return allLayers();
    }
}
