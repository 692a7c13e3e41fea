package com.torviria.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

/**
 * Wraps a view built in the constructor by overridable hooks. Overrides therefore run before
 * subclass fields are initialized.
 */
public class CustomCheckBox {
    public View view;

    public CustomCheckBox(Context context) {
        view = createView(context);
    }

    public CustomCheckBox(Context context, int themeResId) {
        view = createViewWithStyle(context, themeResId);
    }

    public View getView() {
        return view;
    }

    public View createView(Context context) {
        return new CheckBox(context);
    }

    /**
     * The base version ignores themeResId.
     */
    public View createViewWithStyle(Context context, int themeResId) {
        return createView(context);
    }

    /**
     * Always returns the VCustomCheckBox subclass.
     */
    public static CustomCheckBox createCheckBox(Context context, int themeResId) {
        return new VCustomCheckBox(context, themeResId);
    }


    public boolean isSystemCheckBox(CheckBox view) {
        // Stays false for null or for any CheckBox that is not a VDialogCustomCheckBox.
        boolean showSysCheckbox = false;
        if (view instanceof VDialogCustomCheckBox) {
            VDialogCustomCheckBox vDialogCustomCheckBox = (VDialogCustomCheckBox) view;
            showSysCheckbox = vDialogCustomCheckBox.isShowSysCheckBox();
        }
        return showSysCheckbox;
    }
}
