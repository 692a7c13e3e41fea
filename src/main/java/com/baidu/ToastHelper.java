package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ToastHelper {
    public static void showToast(String message, View parent) {
        AppMethodBeat.i(138679);
        // A null parent falls back to the IME container view.
        if (parent == null) {
            parent = ServiceLocator2.get(ImeHost.class).getLayoutSettings().getContainerView();
        }
        ToastPopup.showToast(message, 1500, parent);
        AppMethodBeat.o(138679);
    }

    public static void showToastResource(int resId, View parent) {
        AppMethodBeat.i(138681);
        showToast(AppConfig3.getApplication().getString(resId), parent);
        AppMethodBeat.o(138681);
    }

    /**
     * This overload takes no parent view: ImeHost shows the text to the user as a toast.
     */
    public static void showToastResource(int resId) {
        AppMethodBeat.i(138682);
        ServiceLocator2.get(ImeHost.class).commitText(AppConfig3.getApplication().getString(resId), false);
        AppMethodBeat.o(138682);
    }

    /**
     * Like the overload above, this hands the text to ImeHost, which shows it as a toast.
     */
    public static void showToast(String message) {
        AppMethodBeat.i(138684);
        ServiceLocator2.get(ImeHost.class).commitText(message, false);
        AppMethodBeat.o(138684);
    }
}
