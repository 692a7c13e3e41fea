/*
 * Picks dialog styles and colours for Vos devices: an OS version of exactly 5.0 selects the vos50
 * styles, and any other value selects the vos60 ones. applyOverlayTheme, adjustDarkMode and
 * applyFollowSystemColor work on the activity from VivoUpgradeActivityDialog.getActivity() and do
 * nothing when it is null. adjustDarkMode removes the parent panel margins, lays the dialog out
 * against the Vos minimum width and then calls applyFollowSystemColor. That method sets the three
 * buttons, the checkbox and the progress view to the highlight colour and tells them whether to
 * follow system colours. Background alpha changes are ignored.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.baidu.ResIdTable;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.selection.VCheckBox;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.moduleui.common.utils.DialogUtils;
import com.vivo.upgradelibrary.moduleui.dialog.common.CommonDialog2;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogViewUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

/**
 * VOS 系统上的弹窗。
 **/
public final class VosDialog extends BaseUpgradeDialog {
    @Override
    public final int getDayThemeId() {
        AppMethodBeat.i(100873);
        int resId = R.style.vivo_upgrade_vos60_day;
        // The version is compared as a float for equality, so only exactly 5.0 picks vos50, while
        // 5.1 or 6.0 keep the vos60 style; every theme getter uses the same test.
        if (OsVersionUtils.isVos() && OsVersionUtils.getOsVersion() == 5.0F) {
            resId = R.style.vivo_upgrade_vos50_day;
        }

        AppMethodBeat.o(100873);
        return resId;
    }

    @Override
    public final int getNightThemeId() {
        AppMethodBeat.i(100876);
        int resId = R.style.vivo_upgrade_vos60_night;
        if (OsVersionUtils.isVos() && OsVersionUtils.getOsVersion() == 5.0F) {
            resId = R.style.vivo_upgrade_vos50_night;
        }

        AppMethodBeat.o(100876);
        return resId;
    }

    @Override
    public final void applyOverlayTheme() {
        AppMethodBeat.i(100888);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(100888);
            return;
        }
        int defaultColor = R.style.vivo_upgrade_vos60_theme_overLay;
        int dayColor2 = R.style.vivo_upgrade_vos60_theme_overLay_day;
        int nightColor2 = R.style.vivo_upgrade_vos60_theme_overLay_night;
        if (OsVersionUtils.isVos() && OsVersionUtils.getOsVersion() == 5.0F) {
            defaultColor = R.style.vivo_upgrade_vos50_theme_overLay;
            dayColor2 = R.style.vivo_upgrade_vos50_theme_overLay_day;
            nightColor2 = R.style.vivo_upgrade_vos50_theme_overLay_night;
        }
        // Without the default theme, the overlay is skipped when Material You is unsupported, or
        // when its overlay is enabled and dynamic colours exist. It is therefore applied with the
        // default theme, or when Material You is supported but the overlay or dynamic colours are
        // unavailable.
        if (!isUseDefaultTheme()) {
            if (!UpgradeModleBuilder.isSupportMaterialYou() || (DialogUtils.isMaterialYouOverlayEnabled(activity) && ExtendUtils.isDynamicColorsAvailable())) {
                AppMethodBeat.o(100888);
                return;
            }
        }

        // The base overlay comes first and the day or night overlay goes on top of it; an unlisted
        // night mode keeps only the base.
        activity.setTheme(defaultColor);
        switch (UpgradeModleBuilder.getNightMode()) {
            case DAY_MODE:
            case NOT_SUPPORT_NIGHT_MODE:
                activity.setTheme(dayColor2);
                break;
            case NIGHT_MODE:
                activity.setTheme(nightColor2);
                break;
            default:
                break;
        }

        AppMethodBeat.o(100888);
    }

    @Override
    public final int getNormalThemeId() {
        AppMethodBeat.i(100869);
        int overLayStyle = R.style.vivo_upgrade_vos60;
        if (OsVersionUtils.isVos() && OsVersionUtils.getOsVersion() == 5.0F) {
            overLayStyle = R.style.vivo_upgrade_vos50;
        }

        AppMethodBeat.o(100869);
        return overLayStyle;
    }

    @Override
    public final int getAutoReverseThemeId() {
        return R.style.vivo_upgrade_auto_reverse_theme;
    }

    @Override
    public final void removeParentPanelMargins() {
        AppMethodBeat.i(100893);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        Dialog currentDialog2 = compatDialog.getDialog();
        Window window = currentDialog2.getWindow();
        if (activity == null || window == null) {
            AppMethodBeat.o(100893);
            return;
        }
        View view = window.findViewById(ResIdTable.parentPanel);
        if (view instanceof LinearLayout) {
            LinearLayout parentPanel = (LinearLayout) view;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                    parentPanel.getLayoutParams();
            // Both vertical margins are cleared, not halved as PhoneDialog does on Os20; a panel
            // that is not a LinearLayout is left unchanged.
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            parentPanel.setLayoutParams(lp);
        }
        AppMethodBeat.o(100893);
    }

    @Override
    public final void resetTitleStyle() {
        AppMethodBeat.i(100865);
        super.resetTitleStyle();
        // Applied after the base reset, so the title ends up in the normal typeface whatever the
        // base set.
        titleView.setTypeface(null, Typeface.NORMAL);
        AppMethodBeat.o(100865);
    }

    @Override
    public final void applyTheme() {
        AppMethodBeat.i(100879);
        Logger2.log("OverSeaVigourPhoneDialog", "supportOS  vos50+");
        // The style marker is set before the base applyTheme runs, so anything read during that
        // call already sees the value.
        CommonDialog2.osStyle = "vos";
        super.applyTheme();
        AppMethodBeat.o(100879);
    }

    /**
     * The incoming value goes to adjustLayout as its second argument, after the Vos minimum width
     * in pixels; unlike in PhoneDialog, the width is not clamped to the screen.
     */
    @Override
    public final void adjustDarkMode(int screenWidth) {
        AppMethodBeat.i(100891);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(100891);
            return;
        }

        // Margins and layout change only while the compat dialog holds a dialog;
        // applyFollowSystemColor runs either way once an activity exists.
        if (compatDialog != null && compatDialog.getDialog() != null) {
            removeParentPanelMargins();
            Dialog currentDialog2 = compatDialog.getDialog();
            Window window = currentDialog2.getWindow();
            int dialogWidth = activity.getResources().getDimensionPixelSize(
                    R.dimen.vivo_upgrade_vos_min_dialog_width);
            // adjustLayout also needs a window and resources; without them the margins are already
            // gone but the layout is left unchanged.
            if (window != null && activity.getResources() != null) {
                adjustLayout(dialogWidth, screenWidth);
            }
        }
        applyFollowSystemColor();
        AppMethodBeat.o(100891);
    }

    @Override
    public final void applyFollowSystemColor() {
        AppMethodBeat.i(100905);
        VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
        if (activity == null) {
            AppMethodBeat.o(100905);
            return;
        }
        boolean isMonetAvailable;
        // Follow-system colours are on only when Material You is supported, its overlay is enabled
        // on the activity and dynamic colours are available; failing any one of these turns them
        // off.
        if (UpgradeModleBuilder.isSupportMaterialYou()
                && DialogUtils.isMaterialYouOverlayEnabled(activity)
                && ExtendUtils.isDynamicColorsAvailable()) {
            isMonetAvailable = true;
        } else {
            isMonetAvailable = false;
        }
        int highLightColor = DialogViewUtils.getHighlightColor();
        leftButton.setFollowSystemColor(isMonetAvailable);
        leftButton.setTextColor(highLightColor);
        labelButton.setFollowSystemColor(isMonetAvailable);
        labelButton.setTextColor(highLightColor);
        rightButton.setFollowSystemColor(isMonetAvailable);
        rightButton.setTextColor(highLightColor);
        // Only a VCheckBox is recoloured: its checked fill uses the highlight colour and its frame
        // uses the theme's unselect colour, falling back to the resource colour when the attribute
        // is missing.
        if (checkBox instanceof VCheckBox) {
            TypedArray attrs = activity.getTheme().obtainStyledAttributes(R.styleable.upgrade_color);
            int unSelectColor = attrs.getColor(R.styleable.upgrade_color_vivo_upgrade_checkbox_unselect_color,
                    activity.getResources().getColor(R.color.vivo_upgrade_vos50_checkbox_unSelect_color_day_night));
            attrs.recycle();
            ((VCheckBox) checkBox).setFollowSystemColor(isMonetAvailable);
            ((VCheckBox) checkBox).setCheckBackgroundColor(highLightColor);
            ((VCheckBox) checkBox).setCheckFrameColor(unSelectColor);
        }
        // The progress colour is set on the content view with a freshly fetched activity.
        VivoUpgradeActivityDialog activity1 = VivoUpgradeActivityDialog.getActivity();
        dialogContentView.setFollowSystemColor(isMonetAvailable);
        dialogContentView.setProgressColor(activity1, highLightColor);
        AppMethodBeat.o(100905);
    }

    @Override
    public final void onBackgroundAlphaChanged(int backgroundAlpha) {
    }
}
