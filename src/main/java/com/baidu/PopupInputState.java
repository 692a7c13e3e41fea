package com.baidu;

/**
 * A candidate state (type 6) whose input is shown in a popup of its own, over the keyboard.
 */
public interface PopupInputState extends CandState {
    /** The popup of this state. */
    StatePopup getPopup();
}
