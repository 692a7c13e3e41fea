/*
 * A progress dialog that keeps its creating Context so it can load the loading-message string.
 */
package com.baidu.input.privacy.impl.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.baidu.Preconditions4;
import com.baidu.StringResourceIds4;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class LoadingDialog extends ProgressDialog {
    public Context mContext;

    public LoadingDialog(Context context) {
        super(context);

        AppMethodBeat.i(80283);
        Preconditions4.checkNotNullParameter(context, "context");
        this.mContext = context;
        AppMethodBeat.o(80283);
    }

    /**
     * Configures the dialog passed in, not necessarily this one, and shows it at once. Because it
     * is not cancelable, back presses won't close it, so the caller must dismiss it.
     */
    public final void initProgressDialog(ProgressDialog progressDialog) {
        AppMethodBeat.i(80291);
        Preconditions4.checkNotNullParameter(progressDialog, "progressDialog");
        progressDialog.setMessage(this.mContext.getString(StringResourceIds4.dialog_msg_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppMethodBeat.o(80291);
    }
}
