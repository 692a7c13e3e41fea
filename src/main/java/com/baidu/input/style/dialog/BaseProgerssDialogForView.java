package com.baidu.input.style.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.baidu.ViewUtils;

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
        Activity activity = ViewUtils.getActivity(getContext());
        if (activity != null && !ViewUtils.isActivityAlive(activity)) {
            return;
        }
        show();
    }
}
