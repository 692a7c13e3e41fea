package com.torviria.widget.dialog;

import android.content.Context;
import android.view.View;

import com.torviria.widget.selection.VRadioButton;

/**
 * Replaces the plain RadioButton with a VDialogCustomRadioButton using the default ButtonStyles
 * type.
 */
public class VCustomRadioButton extends CustomRadioButton {
    @Override
    public View createView(Context context) {
        return new VDialogCustomRadioButton(context, VRadioButton.DEFAULT_COMPAT_TYPE);
    }

    public VCustomRadioButton(Context context) {
        super(context);
    }
}
