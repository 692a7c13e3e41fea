package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.widget.ProgressBar;

import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

/**
 * The download progress bar of the upgrade dialog, coloured with the dialog's theme.
 */
public interface DialogContentView {
    ProgressBar getView();

    void setProgressColor(VivoUpgradeActivityDialog dialog, int progressColor);

    void setFollowSystemColor(boolean follow);
}
