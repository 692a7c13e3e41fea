package com.baidu.input.style.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that a view opens over its screen (the skin lists' install and share
 * progress). {@link #showDialog()} shows it only while that screen is alive.
 */
public class BaseProgerssDialogForView extends ProgressDialog {

    public BaseProgerssDialogForView(Context context) {
        super(context);
    }

    /** Shows the dialog, unless its screen is finishing or gone. */
    public void showDialog() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        show();
    }
}
