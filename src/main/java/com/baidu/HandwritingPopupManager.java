/*
 * Process-wide singleton that tracks one anchored popup and lets callers dismiss it or ask whether
 * it is on screen. getInstance builds the instance lazily with double-checked locking on a
 * volatile field. The static isPopupShowing reads that field without creating the instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HandwritingPopupManager {
    public static volatile HandwritingPopupManager instance;
    public AnchoredPopup popup;

    public HandwritingPopupManager() {
        AppMethodBeat.i(149788);
        SharePanel sharePanel = ServiceLocator2.get(SharePanel.class);
        AppMethodBeat.o(149788);
    }

    public static HandwritingPopupManager getInstance() {
        AppMethodBeat.i(149789);
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HandwritingPopupManager.class) {
                if (instance == null) {
                    instance = new HandwritingPopupManager();
                }
            }
        }
        HandwritingPopupManager handwritingPopupManager = instance;
        AppMethodBeat.o(149789);
        return handwritingPopupManager;
    }

    public void dismissPopup() {
        AppMethodBeat.i(149792);
        AnchoredPopup popupWindow = this.popup;
        // Dismiss runs only for a popup that exists and is showing, so repeat calls, or calls
        // before any popup is set, do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popup.dismiss();
        }
        AppMethodBeat.o(149792);
    }

    public static boolean isPopupShowing() {
        AppMethodBeat.i(149794);
        // The field is read once into a local so the null check and the call see the same
        // instance. The result is false if getInstance has never run.
        HandwritingPopupManager handwritingPopupManager = instance;
        boolean result = handwritingPopupManager != null && handwritingPopupManager.isPopupVisible();
        AppMethodBeat.o(149794);
        return result;
    }

    public final boolean isPopupVisible() {
        AppMethodBeat.i(149795);
        AnchoredPopup popupWindow = this.popup;
        boolean result = popupWindow != null && popupWindow.isShowing();
        AppMethodBeat.o(149795);
        return result;
    }
}
