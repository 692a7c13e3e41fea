/*
 * Thin forwarders for dialog handling. Each method looks up CoreKeyboard.instance().getRouter() at
 * call time and delegates to it, so no router reference is kept. showDialog2 unpacks a
 * VoiceMessage into its listener and text and returns the router's result.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class DialogHelper2 {
    public void dismissAlertDialog2() {
        AppMethodBeat.i(24336);
        CoreKeyboard.instance().getRouter().dismissAlertDialog();
        AppMethodBeat.o(24336);
    }

    public boolean isDialogShowing2() {
        AppMethodBeat.i(24333);
        boolean isDialogShowing = CoreKeyboard.instance().getRouter().isDialogShowing();
        AppMethodBeat.o(24333);
        return isDialogShowing;
    }

    public void showDialog3(Dialog dialog, boolean z) {
        AppMethodBeat.i(24340);
        CoreKeyboard.instance().getRouter().showDialog(dialog, z);
        AppMethodBeat.o(24340);
    }

    public boolean showDialog2(VoiceMessage voiceMessage) {
        AppMethodBeat.i(24345);
        // voiceMessage must be non-null, because its fields are read directly.
        boolean showDialog = CoreKeyboard.instance().getRouter().showDialog(voiceMessage.listener, voiceMessage.text);
        AppMethodBeat.o(24345);
        return showDialog;
    }
}
