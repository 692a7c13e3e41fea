package com.baidu;

import android.graphics.Bitmap;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

/**
 * One entry of the logo menu (the keyboard's tool menu): its function and code, title, icon bitmap,
 * whether it shows, and what a tap on it does. It is a {@link CandidateIcon}, so the menu's pages
 * (lists of candidate icons) hold it.
 */
public interface LogoMenuItem2 extends CandidateIcon {

    /** The function this entry stands for. */
    MenuFunction getFunction();

    /** The entry's code (its function's index). */
    short getCode();

    /** The title shown under the icon. */
    String getTitle();

    /** The icon bitmap, or null. */
    Bitmap getBitmap2();

    /** Whether the entry shows in the menu now. */
    boolean isVisible();

    /** Runs the entry's action (a tap on it). */
    void performAction();
}
