package com.baidu;

import android.view.View;

/**
 * Popup controller contract; no method declares a checked exception.
 */
public interface PopupController3 extends StatePopup {
    void attachTo(View view);

    void dismiss();

    void dismissMore();

    int getHeight();

    int getWidth();

    boolean isExpanded();

    boolean isShowing();

    void refresh();

    void setAnchor(View view);

    void setExpanded(boolean z);

    void setPosition(int i, int i2, int i3);

    void show();

    void showAt(View view, int i, boolean z);

    /** The presenter of a phone's hard keyboard. */
    int MODE_PHONE = 0;
    /** The presenter of a pad's hard keyboard. */
    int MODE_PAD = 1;

    /** Which kind of presenter this is: {@link #MODE_PHONE} unless it says otherwise. */
    default int getMode() {
        return MODE_PHONE;
    }
}
