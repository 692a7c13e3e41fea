/*
 * Supplies the check box views for a CheckBoxHolder subclass, and every box it builds is a
 * VDialogCustomCheckBox.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.dialog.VDialogCustomCheckBox;

public class CheckBoxDialogItem extends CheckBoxHolder {
    public CheckBoxDialogItem(Context context) {
        super(context);
    }

    public CheckBoxDialogItem(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public View createCheckBox(Context context) {
        AppMethodBeat.i(41960);
        // The plain variant always uses style 6, while createStyledCheckBox passes the caller's
        // style through instead.
        VDialogCustomCheckBox box = new VDialogCustomCheckBox(context, 6);
        AppMethodBeat.o(41960);
        return box;
    }

    @Override
    public View createStyledCheckBox(Context context, int i) {
        AppMethodBeat.i(41967);
        // The style value reaches the box unchanged, with no range check here.
        VDialogCustomCheckBox box = new VDialogCustomCheckBox(context, i);
        AppMethodBeat.o(41967);
        return box;
    }
}
