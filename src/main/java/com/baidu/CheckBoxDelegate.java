package com.baidu;

/**
 * The drawables and colour layers of a check box (or radio button) style. Arrays are indexed by the
 * box's type (plain, partly selected, picture, dialog, ...); per type the drawable ids are
 * {checked, unchecked, checking animation, unchecking animation} and each boolean array says which
 * colour layers (background, frame, tick, tick stroke, mask) of that drawable take the box's colours.
 */
public interface CheckBoxDelegate {

    /** Check box drawables per type. */
    default int[][] getDrawableIds() {
        return null;
    }

    /** Radio button drawables per type. */
    default int[][] getResIds() {
        return null;
    }

    default boolean[][] getOnColorStates() {
        return null;
    }

    default boolean[][] getOffColorStates() {
        return null;
    }

    default boolean[][] getCheckedAnimOnStates() {
        return null;
    }

    default boolean[][] getCheckedAnimOffStates() {
        return null;
    }

    default boolean[][] getUncheckedAnimOnStates() {
        return null;
    }

    default boolean[][] getUncheckedAnimOffStates() {
        return null;
    }

    default boolean[][] getCheckedStates() {
        return null;
    }

    default boolean[][] getUncheckedStates() {
        return null;
    }

    default boolean[][] getCheckedAnimIntStates() {
        return null;
    }

    default boolean[][] getCheckedAnimRefreshStates() {
        return null;
    }

    default boolean[][] getUncheckedAnimIntStates() {
        return null;
    }

    default boolean[][] getUncheckedAnimRefreshStates() {
        return null;
    }
}
