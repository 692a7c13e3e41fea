/*
 * Holds one checkbox view built when the holder is constructed, and offers static factories that
 * return CheckBoxDialogItem instances typed as holders. Both constructors go through the create
 * methods, so a subclass that overrides createCheckBox or createStyledCheckBox changes the view
 * each constructor stores. Every method that traces brackets its body with AppMethodBeat.i and
 * AppMethodBeat.o using one matching number, including on each return path.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.dialog.VDialogCustomCheckBox;

public class CheckBoxHolder {

    /**
     * Set once by whichever constructor runs; getView returns it.
     */
    public View view;

    public CheckBoxHolder(Context context, int checkboxStyle) {
        AppMethodBeat.i(40902);
        this.view = createStyledCheckBox(context, checkboxStyle);
        AppMethodBeat.o(40902);
    }

    public CheckBoxHolder(Context context) {
        AppMethodBeat.i(40899);
        this.view = createCheckBox(context);
        AppMethodBeat.o(40899);
    }

    public View createStyledCheckBox(Context context, int checkboxStyle) {
        AppMethodBeat.i(40913);
        View view = createCheckBox(context);
        AppMethodBeat.o(40913);
        return view;
    }

    public View createCheckBox(Context context) {
        AppMethodBeat.i(40907);
        CheckBox checkBox = new CheckBox(context);
        AppMethodBeat.o(40907);
        return checkBox;
    }

    public static CheckBoxHolder createHolder(Context context) {
        AppMethodBeat.i(40919);
        CheckBoxDialogItem checkBoxDialogItem = new CheckBoxDialogItem(context);
        AppMethodBeat.o(40919);
        return checkBoxDialogItem;
    }

    public static CheckBoxHolder createStyledHolder(Context context, int checkboxStyle) {
        AppMethodBeat.i(40925);
        CheckBoxDialogItem checkBoxDialogItem = new CheckBoxDialogItem(context, checkboxStyle);
        AppMethodBeat.o(40925);
        return checkBoxDialogItem;
    }

    public View getView() {
        return this.view;
    }

    /**
     * Returns the isShowSysCheckBox flag only for a VDialogCustomCheckBox; any other CheckBox, and
     * null (instanceof is false for null), yields false.
     */
    public boolean isSystemCheckBox(CheckBox checkBox) {
        AppMethodBeat.i(40930);
        if (checkBox instanceof VDialogCustomCheckBox) {
            boolean isShowSysCheckBox = ((VDialogCustomCheckBox) checkBox).isShowSysCheckBox();
            AppMethodBeat.o(40930);
            return isShowSysCheckBox;
        }
        AppMethodBeat.o(40930);
        return false;
    }
}
