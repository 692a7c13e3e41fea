/*
 * Supplies the theme resources and overlay that BaseUpgradeDialog.applyTheme applies to the
 * upgrade activity, and computes the width passed to adjustLayout. applyOverlayTheme and
 * adjustDarkMode both do nothing when no activity exists.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import android.content.res.Resources;
import android.util.TypedValue;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.moduleui.common.utils.DialogUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

public class StyledUpgradeDialog extends BaseUpgradeDialog {
    @Override
    public final void adjustDarkMode(int screenWidth) {
        AppMethodBeat.i(109755);
        VivoUpgradeActivityDialog activityDialog = VivoUpgradeActivityDialog.getActivity();
        if (activityDialog == null) {
            AppMethodBeat.o(109755);
            return;
        }
        Resources resources = activityDialog.getResources();
        // The width is the smallest of this dimension, screenWidthDp in pixels and the real
        // display width. For example, a 400 dp window at density 2.75 gives 1100 px, a display
        // width of 1080 brings it down to 1080, and the dimension lowers it further if it is
        // smaller.
        int minScreenWidth =
                activityDialog
                        .getResources()
                        .getDimensionPixelSize(R.dimen.vivo_upgrade_phone_min_dialog_width);
        float fixedTextScreenWidth =
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        resources.getConfiguration().screenWidthDp,
                        resources.getDisplayMetrics());

        int minFixedScreenWidth = Math.min((int) fixedTextScreenWidth, resources.getDisplayMetrics().widthPixels);
        adjustLayout(Math.min(minScreenWidth, minFixedScreenWidth), screenWidth);
        AppMethodBeat.o(109755);
    }

    @Override
    public final void applyOverlayTheme() {
        AppMethodBeat.i(109744);
        VivoUpgradeActivityDialog activityDialog = VivoUpgradeActivityDialog.getActivity();
        // The overlay is applied for the default theme, or when Material You is supported but its
        // overlay is off or dynamic colors are unavailable; otherwise the activity keeps the
        // themes set earlier.
        if (activityDialog != null
                && (isUseDefaultTheme()
                || (UpgradeModleBuilder.isSupportMaterialYou() && (
                !DialogUtils.isMaterialYouOverlayEnabled(activityDialog) || !ExtendUtils.isDynamicColorsAvailable())))) {
            activityDialog.setTheme(
                    OsVersionUtils.isMonsterUi()
                            ? R.style.vivo_upgrade_monster_ui_theme_overLay
                            : R.style.vivo_upgrade_fos_theme_overLay);
        }
        AppMethodBeat.o(109744);
    }

    @Override
    public final int getAutoReverseThemeId() {
        return R.style.vivo_upgrade_auto_reverse_theme;
    }

    @Override
    public final int getDayThemeId() {
        return R.style.vivo_upgrade_normal_day;
    }

    @Override
    public final int getNormalThemeId() {
        return R.style.vivo_upgrade_normal;
    }

    @Override
    public final int getNightThemeId() {
        return R.style.vivo_upgrade_normal_night;
    }

    @Override
    public void applyTheme() {
        AppMethodBeat.i(109738);
        super.applyTheme();
        AppMethodBeat.o(109738);
    }
}
