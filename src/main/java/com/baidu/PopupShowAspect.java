package com.baidu;

import android.os.Looper;
import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Advice run before a popup window is shown at the woven showAtLocation call sites: it logs the
 * popup and its anchor, and warns when the anchor has no window token (the show would throw a
 * BadTokenException) or when the call comes off the main thread.
 */
public final class PopupShowAspect {
    private static final String TAG = "PopupShowAspect";
    private static final PopupShowAspect INSTANCE = new PopupShowAspect();

    private PopupShowAspect() {
    }

    public static PopupShowAspect aspectOf() {
        return INSTANCE;
    }

    /** The join point's target is the popup; its first argument is the anchor view. */
    public void beforeShowAtLocation(JoinPoint joinPoint) {
        if (joinPoint == null) {
            return;
        }
        Object popup = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        Object anchor = args != null && args.length > 0 ? args[0] : null;
        String popupName = popup == null ? "null" : popup.getClass().getSimpleName();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger5.warn(TAG, "showAtLocation off the main thread: " + popupName);
        } else if (anchor instanceof View && ((View) anchor).getWindowToken() == null) {
            Logger5.warn(TAG, "showAtLocation without a window token: " + popupName);
        } else {
            Logger5.debug(TAG, "showAtLocation: " + popupName);
        }
    }
}
