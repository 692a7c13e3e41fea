package com.torviria.widget.dialog;

import android.content.Context;

import com.torviria.widget.selection.VCheckBox;

/**
 * The check box that the vivo-style dialogs put in their rows: a VCheckBox of the given type
 * (6 is the dialogs' default), which may show the system's own check box instead of its own art.
 */
public class VDialogCustomCheckBox extends VCheckBox {
    public VDialogCustomCheckBox(Context context, int typeId) {
        super(context, typeId);
    }
}
