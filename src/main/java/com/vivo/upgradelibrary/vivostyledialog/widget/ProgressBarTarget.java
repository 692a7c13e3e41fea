/*
 * Adapts a platform ProgressBar to the dialog content interface so the upgrade dialog can recolor
 * its progress fill. The color change only happens on Android M and later, and following the
 * system color is not supported.
 */
package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

public final class ProgressBarTarget implements DialogContentView {

    public final ProgressBar progressBar;

    public ProgressBarTarget(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public ProgressBar getView() {
        return progressBar;
    }

    @Override
    public void setProgressColor(VivoUpgradeActivityDialog dialog, int progressColor) {
        // LayerDrawable.setDrawable and findIndexByLayerId need API 23, so on older devices the
        // bar keeps its current drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LayerDrawable mProgressDrawable =
                    (LayerDrawable) dialog.getDrawable(R.drawable.vivo_upgrade_progress_horizontal_os20);
            // Replaces the layer tagged android.R.id.progress with a solid color clipped from the
            // left, so the filled width follows the bar's level while the other layers stay as
            // loaded.
            mProgressDrawable.setDrawable(
                    mProgressDrawable.findIndexByLayerId(android.R.id.progress),
                    new ClipDrawable(new ColorDrawable(progressColor), Gravity.LEFT, ClipDrawable.HORIZONTAL));
            progressBar.setProgressDrawable(mProgressDrawable);
        }
    }

    @Override
    public void setFollowSystemColor(boolean follow) {
        // 原生ProgressBar不支持followSystemColor
    }
}
