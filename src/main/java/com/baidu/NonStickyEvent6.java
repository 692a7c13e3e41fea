/*
 * Event that is never sticky; the constructor ignores both its popup and event arguments.
 */
package com.baidu;

public class NonStickyEvent6 implements Event {
    public NonStickyEvent6(FloatPopupBase popupView, byte event) {
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
