/*
 * Contract for an item offering a bitmap, code, MenuFunction, icon and title, enabled, selected
 * and visible state, an action and a checked setter.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

public interface CandidateIcon {
    Bitmap getBitmap2();

    short getCode();

    MenuFunction getFunction();

    Object getIcon();

    String getTitle();

    boolean isEnabled();

    boolean isSelectedState();

    boolean isVisible();

    void performAction();

    void setChecked(boolean checked);
}
