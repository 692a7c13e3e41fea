/*
 * Wraps a VProgressBar so the dialog can set its progress color and turn system-color following on
 * or off, taking the track color from the dialog's theme.
 */
package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.ProgressBar;

import com.torviria.widget.components.progress.VProgressBar;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

public final class VProgressBarTarget implements DialogContentView {

    public final VProgressBar vProgressBar;

    public VProgressBarTarget(VProgressBar vProgressBar) {
        this.vProgressBar = vProgressBar;
    }

    @Override
    public ProgressBar getView() {
        return vProgressBar;
    }

    @Override
    public void setProgressColor(VivoUpgradeActivityDialog dialog, int progressColor) {
        // Reads the download progress background attribute from the dialog theme, and falls back
        // to the white color resource when the theme does not define it.
        TypedArray array = dialog.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
        int progressBackgroundColor = array.getColor(
                R.styleable.upgrade_color_vivo_upgrade_os20_download_progress_bg_color,
                dialog.getResources().getColor(R.color.vivo_upgrade_white));
        // The TypedArray is recycled right after the read and must not be used once it has gone
        // back to the pool.
        array.recycle();
        vProgressBar.setProgressDrawableAlternative(progressBackgroundColor, Color.WHITE, progressColor);
    }

    @Override
    public void setFollowSystemColor(boolean follow) {
        vProgressBar.setFollowSystemColor(follow);
    }
}
