package com.torviria.widget.dialog;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * Overrides both hooks, so either constructor yields a VDialogCustomCheckBox.
 */
public class VCustomCheckBox extends CustomCheckBox {

    public VCustomCheckBox(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new VDialogCustomCheckBox(context, 6);
    }

    public VCustomCheckBox(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View createViewWithStyle(Context context, int themeResId) {
        // themeResId is applied through a themed context.
        return new VDialogCustomCheckBox(new ContextThemeWrapper(context, themeResId), 6);
    }
}
