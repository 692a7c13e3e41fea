package com.baidu;

/**
 * PopupPositionHelper for the candidate bar shown above a hardware keyboard: that bar always sits
 * in a window of its own, so popups anchored on it are always moved onto the IME's overlay view.
 */
public class HardKeyboardPositionHelper extends PopupPositionHelper {
    public HardKeyboardPositionHelper(ImePopupWindow popup) {
        super(popup);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
