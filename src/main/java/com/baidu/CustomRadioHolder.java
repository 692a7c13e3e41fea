/*
 * Wraps one view built by createView; the static create returns a RadioButtonItem, and
 * isSysRadioShown reports whether a radio button shows its system radio indicator.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.dialog.VDialogCustomRadioButton;

public class CustomRadioHolder {
    public View view;

    public View createView(Context context) {
        throw null;
    }

    /**
     * createView runs during construction, so an override in a subclass such as RadioButtonItem
     * runs before that subclass's own field initializers.
     */
    public CustomRadioHolder(Context context) {
        AppMethodBeat.i(39360);
        this.view = createView(context);
        AppMethodBeat.o(39360);
    }

    public static CustomRadioHolder create(Context context) {
        AppMethodBeat.i(39372);
        RadioButtonItem radioButtonItem =
                new RadioButtonItem(context);
        AppMethodBeat.o(39372);
        return radioButtonItem;
    }

    public View getView() {
        return view;
    }

    /**
     * Any button that is not a VDialogCustomRadioButton, null included, yields false, since only
     * that type carries the flag.
     */
    public boolean isSysRadioShown(RadioButton radioBtn) {
        AppMethodBeat.i(39377);
        if (radioBtn instanceof VDialogCustomRadioButton) {
            boolean isShowSysRadioBtn = ((VDialogCustomRadioButton) radioBtn).isShowSysRadioBtn();
            AppMethodBeat.o(39377);
            return isShowSysRadioBtn;
        }
        AppMethodBeat.o(39377);
        return false;
    }
}
