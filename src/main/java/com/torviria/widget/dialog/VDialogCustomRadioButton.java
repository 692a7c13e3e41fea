package com.torviria.widget.dialog;

import android.content.Context;

import com.torviria.widget.selection.VRadioButton;

/**
 * The radio button that the vivo-style dialogs put in their single-choice rows: a VRadioButton of
 * the given compat type, which may show the system's own radio button instead of its own art
 * (see {@link VRadioButton#isShowSysRadioBtn()}).
 */
public class VDialogCustomRadioButton extends VRadioButton {
    public VDialogCustomRadioButton(Context context, int compatType) {
        super(context, compatType);
    }
}
