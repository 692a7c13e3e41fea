/*
 * Styles the upgrade dialog for phones with the vos theme set. It uses fixed normal, day and night
 * styles, a window width that depends on orientation, and a progress bar tinted with the theme
 * colour. applyTheme first marks CommonDialog2.osStyle as vos and then runs the base theming.
 * applyOverlayTheme picks an overlay style and a day or night variant. adjustDarkMode sizes the
 * window, calls adjustLayout and repaints the progress drawable. Both read the shared activity
 * from VivoUpgradeActivityDialog.getActivity() and do nothing when it is null.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Window;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.moduleui.common.utils.DialogUtils;
import com.vivo.upgradelibrary.moduleui.dialog.common.CommonDialog2;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogViewUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.CompatDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.DialogContentView;

public final class OverSeaPhoneDialogStyle extends BaseUpgradeDialog {
    @Override
    public final int getNormalThemeId() {
        return R.style.vivo_upgrade_vos20;
    }

    @Override
    public final int getAutoReverseThemeId() {
        return R.style.vivo_upgrade_auto_reverse_theme;
    }

    @Override
    public final int getDayThemeId() {
        return R.style.vivo_upgrade_vos20_day;
    }

    @Override
    public final int getNightThemeId() {
        return R.style.vivo_upgrade_vos20_night;
    }

    @Override
    public final void adjustDarkMode(int i) {
        AppMethodBeat.i(113327);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(113327);
            return;
        }
        CompatDialog compatDialog = this.compatDialog;
        // Sizing needs the inner Dialog and its window. Without them only the progress tint below
        // runs, and adjustLayout is not called.
        if (!(compatDialog == null || compatDialog.getDialog() == null)) {
            Window window = this.compatDialog.getDialog().getWindow();
            Resources resources = activity.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.vivo_upgrade_vos_min_dialog_width);
            int screenWidth = (int) TypedValue.applyDimension(1, (float) resources.getConfiguration().screenWidthDp, resources.getDisplayMetrics());
            if (!(window == null || activity.getResources() == null)) {
                Logger2.debug("OverSeaPhoneDialog", "showVosView width");
                int i2 = activity.getResources().getDisplayMetrics().widthPixels;
                int min;
                // Half the screen width in landscape, 89% in portrait
                if (activity.getResources() == null || activity.getResources().getConfiguration().orientation != 1) {
                    // Example: a 1080 px wide portrait screen gives round(961.2) = 961 px, which
                    // the vos min width resource or the dp-derived width can lower further. In
                    // landscape, 2400 px gives 1200.
                    min = Math.min(dimensionPixelSize, Math.min(Math.round((float) (i2 * 0.5d)), screenWidth));
                } else {
                    min = Math.min(dimensionPixelSize, Math.min(Math.round((float) (i2 * 0.89d)), screenWidth));
                }
                // The window and adjustLayout receive the same width, so the content is laid out
                // for the width the window actually has.
                window.setLayout(min, -2);
                adjustLayout(min, i);
            }
        }
        DialogContentView dialogContentView = this.dialogContentView;
        // Runs only on API 23 and later, where LayerDrawable.setDrawable is available, and only
        // when the content view and its progress view exist.
        if (!(dialogContentView == null || dialogContentView.getView() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            // Tint the progress bar track and progress with the theme color
            LayerDrawable layerDrawable = (LayerDrawable) activity.getDrawable(R.drawable.vivo_upgrade_progress_horizontal_os20);
            int h = DialogViewUtils.getThemeColor();
            int findIndexByLayerId = layerDrawable.findIndexByLayerId(16908288);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(h);
            // The track layer uses the theme colour at alpha 77 of 255, about 30% opacity.
            gradientDrawable.setAlpha(77);
            layerDrawable.setDrawable(findIndexByLayerId, gradientDrawable);
            // The drawable is set once after the track change and again after the progress layer
            // is replaced with a ClipDrawable of the solid theme colour.
            this.dialogContentView.getView().setProgressDrawable(layerDrawable);
            layerDrawable.setDrawable(layerDrawable.findIndexByLayerId(16908301), new ClipDrawable(new ColorDrawable(h), 3, 1));
            this.dialogContentView.getView().setProgressDrawable(layerDrawable);
        }
        AppMethodBeat.o(113327);
    }

    @Override
    public final void applyTheme() {
        AppMethodBeat.i(113295);
        Logger2.info("OverSeaPhoneDialog", "supportOS  vos");
        // osStyle is set before super.applyTheme so the value is already in place while the base
        // theming runs.
        CommonDialog2.osStyle = "vos";
        super.applyTheme();
        AppMethodBeat.o(113295);
    }

    @Override
    public final void applyOverlayTheme() {
        AppMethodBeat.i(113301);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(113301);
            return;
        }
        // The overlay applies when the default theme is wanted, or when the builder supports
        // Material You but the OS version, the overlay setting or dynamic colours rule it out.
        // Otherwise no theme is set here.
        if (isUseDefaultTheme() || (UpgradeModleBuilder.isSupportMaterialYou() && (!OsVersionUtils.isMaterialYouOsVersion() || !DialogUtils.isMaterialYouOverlayEnabled(activity) || !ExtendUtils.isDynamicColorsAvailable()))) {
            activity.setTheme(R.style.vivo_upgrade_oversea_theme_overLay);
            // The night or day variant is set on top of the base overlay. DAY_MODE and
            // NOT_SUPPORT_NIGHT_MODE both get the day variant, and any other mode keeps only the
            // base overlay.
            switch (UpgradeModleBuilder.getNightMode()) {
                case NIGHT_MODE:
                    activity.setTheme(R.style.vivo_upgrade_oversea_theme_overLay_night);
                    break;
                case DAY_MODE:
                case NOT_SUPPORT_NIGHT_MODE:
                    activity.setTheme(R.style.vivo_upgrade_oversea_theme_overLay_day);
                    break;
            }
        }
        AppMethodBeat.o(113301);
    }
}
