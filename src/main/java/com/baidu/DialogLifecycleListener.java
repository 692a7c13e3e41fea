package com.baidu;

import android.app.Dialog;

/**
 * Told of the life of each dialog that the dialog module builds: made, shown, dismissed and
 * destroyed.
 */
public interface DialogLifecycleListener {
    void onDialogCreated(Dialog dialog);

    void onDialogShown(Dialog dialog);

    void onDialogDismissed(Dialog dialog);

    void onDialogDestroyed(Dialog dialog);
}
