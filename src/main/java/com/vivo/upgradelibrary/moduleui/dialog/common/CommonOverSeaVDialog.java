/*
 * Applies the overseas dialog look to the current activity and its widgets. applyTheme sets the
 * vos60 base style and its day or night variant from the night-mode setting. It then adds an
 * overlay style when the default theme is requested, or when Material You is supported but its
 * overlay or dynamic colors are off. adjustDarkMode recolors the buttons, the checkbox and the
 * progress with DialogViewUtils' theme color and tells each widget whether to follow the system
 * color. Both methods read the activity from VivoUpgradeActivityDialog.getActivity(): applyTheme
 * does nothing without it, and adjustDarkMode needs it only for the checkbox frame color.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.content.res.TypedArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.selection.VCheckBox;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.moduleui.common.utils.DialogUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

public final class CommonOverSeaVDialog extends CommonUpgradeDialog {

    /**
     * Ignores curDarkModeRes. The same theme color and follow flag are applied whatever value is
     * passed.
     */
    @Override
    public final void adjustDarkMode(final int curDarkModeRes) {
        AppMethodBeat.i(111173);
        Logger2.debug("CommonVDialog", "adjustDarkMode");
        if (this.installMessageView != null) {
            this.installMessageView.setTextColor(DialogViewUtils.getThemeColor());
        }
        final VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        // True only when all three checks pass. For example, Material You supported and overlay
        // enabled but no dynamic colors gives false, and in that same case applyTheme sets the
        // overlay style.
        final boolean followSystemColor = UpgradeModleBuilder.isSupportMaterialYou() && DialogUtils.isMaterialYouOverlayEnabled(activity) && ExtendUtils.isDynamicColorsAvailable();
        Logger2.debug("CommonOverSeaVDialog", "adjustThemeColorOversea  shouldFollowSystemColor=" + followSystemColor);
        final int color = DialogViewUtils.getThemeColor();
        // leftButton takes the theme color as background and stroke, while labelButton and
        // rightButton take it as text color.
        this.leftButton.setFollowSystemColor(followSystemColor);
        this.leftButton.setBackgroundColor(color);
        this.leftButton.setStrokeColor(color);
        this.labelButton.setFollowSystemColor(followSystemColor);
        this.labelButton.setTextColor(color);
        this.rightButton.setFollowSystemColor(followSystemColor);
        this.rightButton.setTextColor(color);
        // Only a VCheckBox is recolored; any other checkbox type keeps its own colors.
        if (this.checkBox != null && this.checkBox instanceof VCheckBox) {
            ((VCheckBox)this.checkBox).setFollowSystemColor(followSystemColor);
            ((VCheckBox)this.checkBox).setCheckBackgroundColor(DialogViewUtils.getThemeColor());
            // All three known night modes share one branch, so the frame color is set in day and
            // night alike. Only a value outside them reaches default and leaves the frame color
            // unchanged.
            switch (UpgradeModleBuilder.getNightMode()) {
                case NOT_SUPPORT_NIGHT_MODE:
                case DAY_MODE:
                case NIGHT_MODE:
                    // Returning here also skips the progress recolor at the end. So with a
                    // VCheckBox and no activity, the content view keeps its current progress
                    // color.
                    if (activity == null) {
                        Logger2.debug("CommonOverSeaVDialog", "UpgradeModleBuilder.isSupportMaterialYou()=false");
                        AppMethodBeat.o(111173);
                        return;
                    }
                    final TypedArray obtainStyledAttributes = activity.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
                    // The unselected frame color comes from the activity theme's upgrade_color
                    // attributes, with the day/night resource color used when the theme leaves it
                    // unset. Only the int is kept, so the array can be recycled right after.
                    final int color2 = obtainStyledAttributes.getColor(R.styleable.upgrade_color_vivo_upgrade_checkbox_unselect_color, activity.getResources().getColor(R.color.vivo_upgrade_os20_checkbox_unselect_color_day_night));
                    obtainStyledAttributes.recycle();
                    ((VCheckBox)this.checkBox).setCheckFrameColor(color2);
                    break;
                default:
                    break;
            }
        }
        final VivoUpgradeActivityDialog activity2 = VivoUpgradeActivityDialog.getActivity();
        if (this.contentView != null) {
            this.dialogContentView.setFollowSystemColor(followSystemColor);
            this.dialogContentView.setProgressColor(activity2, DialogViewUtils.getThemeColor());
        }
        Logger2.debug("CommonOverSeaVDialog", "UpgradeModleBuilder.isSupportMaterialYou()=false");
        AppMethodBeat.o(111173);
    }

    /**
     * Sets styles in a fixed order: base vos60, then its day or night variant, then optionally the
     * overlay and its variant. Nothing changes when there is no activity.
     */
    @Override
    public final void applyTheme() {
        AppMethodBeat.i(111194);
        final VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(111194);
            return;
        }
        final int vivo_upgrade_vos60 = R.style.vivo_upgrade_vos60;
        final int vivo_upgrade_vos60_day = R.style.vivo_upgrade_vos60_day;
        final int vivo_upgrade_vos60_night = R.style.vivo_upgrade_vos60_night;
        // NOT_SUPPORT_NIGHT_MODE is treated as day. Any other mode value keeps only the base
        // style.
        activity.setTheme(vivo_upgrade_vos60);
        switch (UpgradeModleBuilder.getNightMode()) {
            case NOT_SUPPORT_NIGHT_MODE:
            case DAY_MODE:
                activity.setTheme(vivo_upgrade_vos60_day);
                break;
            case NIGHT_MODE:
                activity.setTheme(vivo_upgrade_vos60_night);
                break;
            default:
                break;
        }
        final int vivo_upgrade_vos60_theme_overLay = R.style.vivo_upgrade_vos60_theme_overLay;
        final int vivo_upgrade_vos60_theme_overLay_day = R.style.vivo_upgrade_vos60_theme_overLay_day;
        final int vivo_upgrade_vos60_theme_overLay_night = R.style.vivo_upgrade_vos60_theme_overLay_night;
        // && binds tighter than ||, so the overlay is set when isUseDefaultTheme2() is true, or
        // when Material You is supported but the overlay or dynamic colors are off. Example:
        // default theme off, Material You supported, overlay enabled, dynamic colors available
        // gives false, so no overlay is set and adjustDarkMode follows the system color instead.
        if (this.isUseDefaultTheme2() || UpgradeModleBuilder.isSupportMaterialYou() && (!DialogUtils.isMaterialYouOverlayEnabled(activity) || !ExtendUtils.isDynamicColorsAvailable())) {
            activity.setTheme(vivo_upgrade_vos60_theme_overLay);
            Logger2.debug("CommonOverSeaVDialog", "UpgradeModleBuilder.isSupportMaterialYou() ");
            // The same day/night choice as above, applied to the overlay styles.
            switch (UpgradeModleBuilder.getNightMode()) {
                case NOT_SUPPORT_NIGHT_MODE:
                case DAY_MODE:
                    activity.setTheme(vivo_upgrade_vos60_theme_overLay_day);
                    break;
                case NIGHT_MODE:
                    activity.setTheme(vivo_upgrade_vos60_theme_overLay_night);
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(111194);
    }
}
