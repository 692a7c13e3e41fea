/*
 * Variant of the styled upgrade dialog that uses the CompatDialog's own positive, neutral and
 * negative buttons instead of the button row in the inflated layout. showDialog builds the dialog,
 * fetches the three buttons after show(), styles each one with applyButtonStyle and hides the
 * layout row ly_btn. setButtonText, setButtonListener, hideButtons and setPositiveButtonEnabled
 * then act on the stored buttons. Because of this they only reach the dialog after showDialog has
 * run, and before that the fields are null.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.interfaces.NightMode;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.moduleui.common.utils.DialogUtils;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogKeyListener;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogViewUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.CompatDialog;

public final class NativeAlertDialog extends StyledUpgradeDialog {
    /**
     * Filled by showDialog from the built dialog and replaced on every show; middleButton holds
     * the neutral button.
     */
    public Button positiveButton;
    public Button middleButton;
    public Button negativeButton;

    /**
     * Gives a button the background for the configured night mode, and gives the same background
     * to the view two levels above it. When an activity exists it also sets bold text and a
     * minimum height of 54 dp.
     */
    public static void applyButtonStyle(Button btn) {
        AppMethodBeat.i(109798);
        if (btn != null) {
            int buttonMinHeight = 0;
            Context context = ModuleBridge.instance.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    // Converts dp to px with rounding: at density 2.75, 54 × 2.75 = 148.5, and
                    // adding 0.5 gives 149. The height stays 0 if no context or resources are
                    // available.
                    buttonMinHeight = (int) ((resources.getDisplayMetrics().density * 54.0f) + 0.5f);
                }
            }
            ViewParent viewParent = btn.getParent();
            // Custom night mode uses the day/night color, auto-reverse is grouped with day mode,
            // and any other value leaves the backgrounds unchanged.
            switch (UpgradeModleBuilder.getNightMode()) {
                case CUSTOM_NIGHT_MODE:
                    if (viewParent != null
                            && viewParent.getParent() != null
                            && viewParent.getParent() instanceof ViewGroup) {
                        ((ViewGroup) viewParent.getParent()).setBackgroundResource(
                                R.color.vivo_upgrade_dialog_bg_color_day_night);
                    }

                    btn.setBackgroundResource(R.color.vivo_upgrade_dialog_bg_color_day_night);
                    break;
                case SYSTEM_AUTO_REVERSE_NIGHT_MODE:
                case DAY_MODE:
                case NOT_SUPPORT_NIGHT_MODE:
                    if (viewParent != null
                            && viewParent.getParent() != null
                            && viewParent.getParent() instanceof ViewGroup) {
                        ((ViewGroup) viewParent.getParent()).setBackgroundResource(
                                R.color.vivo_upgrade_dialog_bg_color_day);
                    }

                    btn.setBackgroundResource(R.color.vivo_upgrade_dialog_bg_color_day);
                    break;
                case NIGHT_MODE:
                    if (viewParent != null
                            && viewParent.getParent() != null
                            && viewParent.getParent() instanceof ViewGroup) {
                        ((ViewGroup) viewParent.getParent()).setBackgroundResource(
                                R.color.vivo_upgrade_dialog_bg_color_night);
                    }

                    btn.setBackgroundResource(R.color.vivo_upgrade_dialog_bg_color_night);
                    break;
                default:
                    break;
            }

            // Text color, typeface and height are applied only while the upgrade activity exists.
            if (VivoUpgradeActivityDialog.getActivity() != null) {
                btn.setTextColor(DialogViewUtils.getButtonTextColor());
                btn.setTypeface(Typeface.DEFAULT_BOLD);
                btn.setHeight(buttonMinHeight);
            }
        }
        AppMethodBeat.o(109798);
    }

    @Override
    public final void setButtonText(Integer type, String text) {
        AppMethodBeat.i(109847);
        // Type 11 is the positive button, 12 the middle and 13 the negative; setting text also
        // makes the button visible, and other types are ignored. Unlike setButtonListener, this
        // method does not call the superclass.
        switch (type) {
            case 11:
                DialogViewUtils.setButtonText(positiveButton, text);
                DialogViewUtils.setButtonVisibility(positiveButton, View.VISIBLE);
                break;
            case 12:
                DialogViewUtils.setButtonText(middleButton, text);
                DialogViewUtils.setButtonVisibility(middleButton, View.VISIBLE);
                break;
            case 13:
                DialogViewUtils.setButtonText(negativeButton, text);
                DialogViewUtils.setButtonVisibility(negativeButton, View.VISIBLE);
                break;
            default:
                break;
        }
        AppMethodBeat.o(109847);
    }

    @Override
    public final void showDialog() {
        AppMethodBeat.i(109823);
        // Calls the inherited applyTheme directly, then sets the shared supportSystemNight flag
        // the same way BaseUpgradeDialog.showDialog does.
        super.applyTheme();
        supportSystemNight =
                UpgradeModleBuilder.getNightMode() == NightMode.SYSTEM_AUTO_REVERSE_NIGHT_MODE
                        && SystemUtils.isNightModeOn(ModuleBridge.instance.getContext());
        Logger2.info("DialogUtils", "isSupportSystemNight " + supportSystemNight);
        VivoUpgradeActivityDialog activityDialog = VivoUpgradeActivityDialog.getActivity();
        if (activityDialog == null) {
            Logger2.error("NativeAlertDialog", "activityDialog is null!");
            // The trace exit is recorded on this early return too, so each i/o pair stays matched.
            AppMethodBeat.o(109823);
            return;
        }
        contentView = View.inflate(activityDialog, R.layout.vivo_upgrade_new_dialog_message, null);
        compatDialog = new CompatDialog(VivoUpgradeActivityDialog.getActivity());
        compatDialog.setView(contentView);
        // Gives all three buttons placeholder labels before buildDialog; setButtonText later
        // supplies the real text.
        compatDialog.setPositiveButton("1").setNegativeButton("2").setMiddleButton("3");
        compatDialog.buildDialog();
        compatDialog.show();
        // Here the panel is adjusted right after show() and before the listeners are attached, and
        // no dismiss listener is registered.
        DialogUtils.adjustDialogPanel(supportSystemNight, compatDialog);
        compatDialog.setCanceledOnTouchOutside(false);
        compatDialog.setOnKeyListener(new DialogKeyListener(this));
        // The buttons are fetched only after show(), so applyButtonStyle sees them attached to
        // their parents.
        positiveButton = compatDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        negativeButton = compatDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        middleButton = compatDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        applyButtonStyle(positiveButton);
        applyButtonStyle(middleButton);
        applyButtonStyle(negativeButton);
        // The layout's own button row is hidden because the native buttons take its place.
        contentView.findViewById(R.id.ly_btn).setVisibility(View.GONE);
        onDialogShown();
        adjustNightBackground(contentView);
        AppMethodBeat.o(109823);
    }

    @Override
    public final void hideButtons() {
        AppMethodBeat.i(109829);
        // Hides the superclass buttons first, then the three native ones.
        super.hideButtons();
        DialogViewUtils.setButtonVisibility(positiveButton, View.GONE);
        DialogViewUtils.setButtonVisibility(negativeButton, View.GONE);
        DialogViewUtils.setButtonVisibility(middleButton, View.GONE);
        AppMethodBeat.o(109829);
    }

    @Override
    public final void applyTheme() {
        AppMethodBeat.i(109834);
        super.applyTheme();
        AppMethodBeat.o(109834);
    }

    @Override
    public final void setPositiveButtonEnabled(boolean enabled) {
        AppMethodBeat.i(109838);
        Logger2.info("NativeAlertDialog", "onDestroy");
        // Only the positive button is affected.
        DialogViewUtils.setButtonEnabled(positiveButton, enabled);
        AppMethodBeat.o(109838);
    }

    @Override
    public final void setButtonListener(Integer type, View.OnClickListener listener) {
        AppMethodBeat.i(109858);
        // The superclass receives the listener first; then the same type codes as in setButtonText
        // pick the native button.
        super.setButtonListener(type, listener);
        switch (type) {
            case 11:
                DialogViewUtils.setButtonClickListener(positiveButton, listener);
                break;
            case 12:
                DialogViewUtils.setButtonClickListener(middleButton, listener);
                break;
            case 13:
                DialogViewUtils.setButtonClickListener(negativeButton, listener);
                break;
            default:
                break;
        }
        AppMethodBeat.o(109858);
    }
}
