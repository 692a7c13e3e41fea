/*
 * Radio-button holder that supplies a VDialogCustomRadioButton as its view, built for the dialog
 * window mode cached in DialogCompatUtils; everything else comes from CustomRadioHolder.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.dialog.VDialogCustomRadioButton;

public class RadioButtonItem extends CustomRadioHolder {
    public RadioButtonItem(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        AppMethodBeat.i(41335);
        // Each call builds a new button and reads the cached window mode at that moment.
        VDialogCustomRadioButton vDialogCustomRadioButton = new VDialogCustomRadioButton(context, DialogCompatUtils.getCachedWindowMode());
        AppMethodBeat.o(41335);
        return vDialogCustomRadioButton;
    }
}
