/*
 * Applies one dialog look to the current activity and its widgets. applyTheme chooses the OS 5.0
 * or OS 2.0 style family and sets its base and day or night style. When the default theme is
 * requested, it also adds either a single default-color style or a matching overlay.
 * adjustDarkMode recolors the install message and the two text buttons by a dark-mode code of 1 or
 * 2, then leftButton, the checkbox and the progress. It mixes immediate color changes with tasks
 * posted 100 ms later. Both read the activity from VivoUpgradeActivityDialog.getActivity(), and
 * applyTheme does nothing without one.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.app.Activity;
import android.content.res.TypedArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.selection.VCheckBox;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

public final class CommonVDialog extends CommonUpgradeDialog {

    /**
     * curDarkModeRes selects how labelButton and rightButton are colored: 1 uses the theme color
     * for both, 2 uses the theme's negative text color, and any other value leaves both untouched.
     * The steps after the switch run for every value unless the checkbox branch returns early.
     */
    @Override
    public final void adjustDarkMode(int curDarkModeRes) {
        AppMethodBeat.i(102440);
        Logger2.debug("CommonVDialog", "adjustDarkMode");
        if (installMessageView != null) {
            installMessageView.setTextColor(DialogViewUtils.getThemeColor());
        }
        VivoUpgradeActivityDialog vivoUpgradeActivityDialog = VivoUpgradeActivityDialog.getActivity();
        // Without an activity the theme attributes can't be read, so only the two text buttons are
        // skipped and the later steps still run.
        if (vivoUpgradeActivityDialog == null) {
            Logger2.warn("CommonVDialog", "vivoUpgradeActivityDialog is null");
        } else {
            TypedArray a = vivoUpgradeActivityDialog.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
            // Each color falls back to a resource color when the theme leaves the attribute unset:
            // transparent for the single-button background, the night negative color for text.
            // Both are read as ints, so recycling before use is fine.
            int singleBtnBgColor = a.getColor(R.styleable.upgrade_color_vivo_upgrade_single_btn_bg_color, vivoUpgradeActivityDialog.getResources().getColor(android.R.color.transparent));
            int negativeColor = a.getColor(R.styleable.upgrade_color_vivo_upgrade_negative_btn_text_color, vivoUpgradeActivityDialog.getResources().getColor(R.color.vivo_upgrade_os20_negative_btn_text_color_night));
            a.recycle();
            switch (curDarkModeRes) {
                case 1:
                    // Read once when this case runs and captured by value in both tasks, so a
                    // theme change within the 100 ms does not reach them.
                    int color = DialogViewUtils.getThemeColor();
                    if (OsVersionUtils.supportsSystemColor()) {
                        rightButton.setDrawType(1);
                        labelButton.setDrawType(1);
                    } else {
                        labelButton.getView().setBackgroundColor(singleBtnBgColor);
                        rightButton.getView().setBackgroundColor(singleBtnBgColor);
                    }
                    // Text colors are applied 100 ms later through view posts, so they come after
                    // the style or background change above. NegativeColorTask sets
                    // labelButton's text and ButtonColorTask sets rightButton's, so both
                    // buttons end up in the theme color.
                    labelButton.getView().postDelayed(new NegativeColorTask(this, color), 100);
                    rightButton.getView().postDelayed(new ButtonColorTask(this, color), 100);
                    break;
                case 2:
                    if (OsVersionUtils.supportsSystemColor()) {
                        rightButton.setDrawType(1);
                        labelButton.setDrawType(1);
                    } else {
                        labelButton.getView().setBackgroundColor(singleBtnBgColor);
                        rightButton.getView().setBackgroundColor(singleBtnBgColor);
                    }
                    // Here labelButton gets the negative color at once. rightButton gets
                    // the same color 100 ms later through PrimaryColorTask.
                    labelButton.setTextColor(negativeColor);
                    rightButton.getView().postDelayed(new PrimaryColorTask(this, negativeColor), 100);
                    break;
                default:
                    break;
            }
        }
        // True only when system colors are supported, theme mapping is off and VThemeIconUtils.n()
        // returns true. For example, with theme mapping on it is false whatever the other two
        // give.
        boolean followSystemColor = OsVersionUtils.supportsSystemColor() && !UpgradeModleBuilder.isUseThemeMapping() && VThemeIconUtils.n();
        final int color = DialogViewUtils.getThemeColor();

        // leftButton takes the theme color as both text and background, unlike the overseas
        // dialog, which uses it for background and stroke.
        leftButton.setFollowSystemColor(followSystemColor);
        leftButton.setTextColor(color);
        leftButton.setBackgroundColor(color);

        if (checkBox != null && checkBox instanceof VCheckBox) {
            ((VCheckBox) checkBox).setFollowSystemColor(followSystemColor);
            ((VCheckBox) checkBox).setCheckBackgroundColor(DialogViewUtils.getThemeColor());
            // All three known night modes share one branch, so the frame color is set in day and
            // night alike; any other value leaves it unchanged.
            switch (UpgradeModleBuilder.getNightMode()) {
                case NOT_SUPPORT_NIGHT_MODE:
                case DAY_MODE:
                case NIGHT_MODE:
                    VivoUpgradeActivityDialog activityDialog = VivoUpgradeActivityDialog.getActivity();
                    // Returning here skips the progress recolor at the end. The matching
                    // AppMethodBeat.o call keeps the trace pair closed.
                    if (activityDialog == null) {
                        AppMethodBeat.o(102440);
                        return;
                    }
                    TypedArray a = activityDialog.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
                    int color1 = a.getColor(R.styleable.upgrade_color_vivo_upgrade_checkbox_unselect_color, activityDialog.getResources().getColor(R.color.vivo_upgrade_os20_checkbox_unselect_color_day_night));
                    a.recycle();
                    ((VCheckBox) checkBox).setCheckFrameColor(color1);
                    break;
                default:
                    break;
            }
        }

        VivoUpgradeActivityDialog vivoUpgradeActivityDialog1 = VivoUpgradeActivityDialog.getActivity();
        if (dialogContentView != null) {
            dialogContentView.setFollowSystemColor(followSystemColor);
            dialogContentView.setProgressColor(vivoUpgradeActivityDialog1, DialogViewUtils.getThemeColor());
        }
        AppMethodBeat.o(102440);
    }

    /**
     * Sets styles on the current activity in a fixed order: base style, day or night variant, then
     * optionally a default-theme style. Nothing changes without an activity.
     */
    @Override
    public final void applyTheme() {
        AppMethodBeat.i(102457);
        Activity activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(102457);
            return;
        }
        int defaultStyle;
        int dayStyle;
        int nightStyle;
        // Whenever isOs50() is false the os20 family is used, for both the base styles here and
        // the overlays below.
        if (OsVersionUtils.isOs50()) {
            defaultStyle = R.style.vivo_upgrade_os_50;
            dayStyle = R.style.vivo_upgrade_os_50_day;
            nightStyle = R.style.vivo_upgrade_os_50_night;
        } else {
            defaultStyle = R.style.vivo_upgrade_os_20;
            dayStyle = R.style.vivo_upgrade_os20_day;
            nightStyle = R.style.vivo_upgrade_os20_night;
        }
        // NOT_SUPPORT_NIGHT_MODE is treated as day. Any other mode value keeps only the base
        // style.
        activity.setTheme(defaultStyle);
        switch (UpgradeModleBuilder.getNightMode()) {
            case NOT_SUPPORT_NIGHT_MODE:
            case DAY_MODE:
                activity.setTheme(dayStyle);
                break;
            case NIGHT_MODE:
                activity.setTheme(nightStyle);
                break;
            default:
                break;
        }
        // Extra styling applies only when isUseDefaultTheme2() is true; otherwise the activity
        // keeps the styles set above.
        if (isUseDefaultTheme2()) {
            // Without system color support, one fixed default-color style is used with no day or
            // night variant. With support, the overlay family matching the same isOs50() choice is
            // set, followed by its day or night variant.
            if (!OsVersionUtils.supportsSystemColor()) {
                activity.setTheme(R.style.vivo_upgrade_default_theme_color);
            } else {
                int overlayStyle;
                int overlayDayStyle;
                int overlayNightStyle;
                if (OsVersionUtils.isOs50()) {
                    overlayStyle = R.style.vivo_upgrade_os50_theme_overLay;
                    overlayDayStyle = R.style.vivo_upgrade_os50_theme_overLay_day;
                    overlayNightStyle = R.style.vivo_upgrade_os50_theme_overLay_night;
                } else {
                    overlayStyle = R.style.vivo_upgrade_os20_theme_overLay;
                    overlayDayStyle = R.style.vivo_upgrade_os20_theme_overLay_day;
                    overlayNightStyle = R.style.vivo_upgrade_os20_theme_overLay_night;
                }
                activity.setTheme(overlayStyle);
                switch (UpgradeModleBuilder.getNightMode()) {
                    case NOT_SUPPORT_NIGHT_MODE:
                    case DAY_MODE:
                        activity.setTheme(overlayDayStyle);
                        break;
                    case NIGHT_MODE:
                        activity.setTheme(overlayNightStyle);
                        break;
                    default:
                        break;
                }
            }
        }
        AppMethodBeat.o(102457);
    }
}
