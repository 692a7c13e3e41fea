package com.baidu;

/**
 * The popup of a {@link PopupInputState}.
 */
public interface StatePopup {
    boolean isShowing();

    void show();

    void dismiss();
}
