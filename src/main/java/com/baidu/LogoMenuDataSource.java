package com.baidu;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

import java.util.HashMap;
import java.util.List;

/** A source of the logo menu's function codes: which codes it shows, in which order. */
public interface LogoMenuDataSource {
    /** Loads the codes (the defaults, or what was saved). */
    void reset();

    /** The codes shown, in order; null before {@link #reset}. */
    List<Short> getShortcutKeys();

    /** The position of a code, or -1. */
    int findPosition(short code);

    /** 1 applies the current codes; 0 goes back to the defaults. */
    void setSelected(int mode);

    /** Shows or hides the menu entry at a position. */
    void setMenuVisible(boolean visible, int position);

    /** The position each removed code had, by code; null when none is kept. */
    HashMap<Short, Integer> getCounts();

    /** Whether the source shows the function (or its counterpart). */
    boolean addFunction(MenuFunction function);
}
