package com.torviria.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

/**
 * Same pattern as CustomCheckBox: the overridable createView runs inside the constructor.
 */
public class CustomRadioButton {
    public View createView(Context context) {
        return new RadioButton(context);
    }

    public View view;

    public CustomRadioButton(Context context) {
        view = createView(context);
    }

    public View getView() {
        return view;
    }

    /**
     * Always returns the VCustomRadioButton subclass.
     */
    public static CustomRadioButton createRadioButton(Context context) {
        return new VCustomRadioButton(context);
    }

    public boolean isSystemRadioButton(RadioButton view) {
        // Stays false for null or for any RadioButton that is not a VDialogCustomRadioButton.
        boolean isSystemRadioBtn = false;
        if (view instanceof VDialogCustomRadioButton) {
            VDialogCustomRadioButton vDialogCustomRadioButton = (VDialogCustomRadioButton) view;
            isSystemRadioBtn = vDialogCustomRadioButton.isShowSysRadioBtn();
        }
        return isSystemRadioBtn;
    }

}
