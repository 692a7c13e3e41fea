/*
 * Decides when to offer an elder-mode guide dialog and, on confirm, switches the keyboard to input
 * type 37. The static elderModeEnabled comes from the secure setting system_simple_style via
 * loadElderModeSetting. It gates shouldShowElderGuide, which also needs a visible input view and
 * no other dialog or blocking flag. refreshKeyboardView redraws the active view and, on its next
 * animation frame, schedules a dialog check when the guide is due. The preference
 * elder_guide_already is set when the dialog shows or when input is already type 36 or 37, and it
 * keeps the guide from appearing again.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.StreamStats;

public class ElderGuideDialog implements DialogInterface.OnClickListener {
    /**
     * Shared by all instances and static checks; false until loaded or set.
     */
    public static boolean elderModeEnabled;
    public LottieAnimationView animationView;
    public Dialog dialog;

    public static boolean isElderModeEnabled() {
        return elderModeEnabled;
    }

    /** Switches the elder guide on or off for this session; off keeps shouldShowElderGuide false. */
    public static void setElderGuideEnabled(boolean enabled) {
        elderModeEnabled = enabled;
    }

    public static boolean shouldShowElderGuide() {
        AppMethodBeat.i(143248);
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(143248);
            return false;
        } else if (!ImeGlobal.imeService.isInputViewShown()) {
            AppMethodBeat.o(143248);
            return false;
        } else {
            ImeInputController imeInputController = ImeGlobal.imeService.inputController;
            if (imeInputController == null || imeInputController.cloudPanel == null || imeInputController.cloudPanel.isOldUserLayoutPending()) {
                AppMethodBeat.o(143248);
                return false;
            }
            byte keyboardType = ImeGlobal.imeService.inputModeController.currentType;
            // When the current type is 36 or 37 the guide is not shown and elder_guide_already is
            // set, so it stays off for later checks; 37 is the type onClick switches to.
            boolean isWebInput = keyboardType == 36 || keyboardType == 37;
            boolean showGuide;
            if (elderModeEnabled) {
                // With touch exploration active on other types the guide is held back without
                // marking it as shown.
                if (ImeGlobal.currentInputState == null || !ImeGlobal.currentInputState.isTouchExploration() || isWebInput) {
                    showGuide = !isWebInput;
                    if (isWebInput && !AppPrefs.defaultLog.getBoolean("elder_guide_already", false)) {
                        AppPrefs.defaultLog.putBoolean("elder_guide_already", true);
                    }
                } else {
                    showGuide = false;
                }
            } else {
                showGuide = false;
            }
            // Any valid permission record for 0, one of these feature flags, or the special mode
            // suppresses the guide outright.
            boolean hasExperience = CtaPermissionManager.hasAnyValid(0);
            if (hasExperience || ImeGlobal.featureFlags[74] || ImeGlobal.featureFlags[29] || ImeGlobal.featureFlags[77] || ImeGlobal.featureFlags[83] || ImeGlobal.featureFlags[82] || VIVOUtils.isSpecialMode()) {
                AppMethodBeat.o(143248);
                return false;
            } else if ((AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) || DelayedHandler.hasPending() || AppPrefs.defaultLog.getBoolean("elder_guide_already", false) || !showGuide) {
                AppMethodBeat.o(143248);
                return false;
            } else {
                // Reached only when no dialog is showing, no delayed task is pending, the guide
                // has not been shown and showGuide holds.
                AppMethodBeat.o(143248);
                return true;
            }
        }
    }

    /**
     * Any secure-setting value other than 1 turns elder mode off.
     */
    public static void loadElderModeSetting(Context context) {
        AppMethodBeat.i(143247);
        try {
            boolean z = true;
            // getInt without a default throws when the setting is absent; the catch then leaves
            // elderModeEnabled as it was.
            if (Settings.Secure.getInt(context.getContentResolver(), "system_simple_style") != 1) {
                z = false;
            }
            elderModeEnabled = z;
        } catch (Exception e) {
        }
        AppMethodBeat.o(143247);
    }

    public ElderGuideDialog(Context context) {
        AppMethodBeat.i(143245);
        DialogBuilder builder = new DialogBuilder(context, -2);
        builder.setTitleRes(R.string.elder_guide_title);
        builder.setNegativeButton(R.string.bt_switch, this);
        builder.setPositiveButton(com.baidu.input_vivo.R.string.bt_cancel, this);
        View customView = LayoutInflater.from(context).inflate(R.layout.vivo_elder_guide_view, null);
        builder.setCustomViewHolder(customView);
        this.animationView = (LottieAnimationView) customView.findViewById(R.id.lottie_hw_display);
        // The night-mode check picks the dark or light animation asset, and playback starts at 0.8
        // speed before the dialog is built.
        VivoNightModeHelper.applyNightModeToView(ImeGlobal.imeService, this.animationView);
        this.animationView.clearAnimation();
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            this.animationView.setAnimation("lottie/free_night.json");
        } else {
            this.animationView.setAnimation("lottie/free.json");
        }
        this.animationView.setSpeed(0.8f);
        this.animationView.playAnimation();
        builder.setOnDismissListener(dialogInterface -> {
        });
        this.dialog = builder.create();
        // The first time the dialog shows, it marks the guide as shown and logs one stats event;
        // later shows skip both.
        this.dialog.setOnShowListener(dialogInterface -> {
            AppMethodBeat.i(143251);
            if (!AppPrefs.defaultLog.getBoolean("elder_guide_already", false)) {
                AppPrefs.defaultLog.putBoolean("elder_guide_already", true);
                ServiceLocator.get(StreamStats.class).logWithMap("BIEPageKBPanel", "BISEventClick", "BIEElementElderHw", null);
            }
            AppMethodBeat.o(143251);
        });
        AppMethodBeat.o(143245);
    }

    public void showDialog() {
        AppMethodBeat.i(143249);
        // Publishing the dialog in AppConfig3.currentDialog makes shouldShowElderGuide return
        // false while it is showing.
        AppConfig3.currentDialog = this.dialog;
        ImeGlobal.showDialogDefault(AppConfig3.currentDialog);
        AppMethodBeat.o(143249);
    }

    public static void refreshKeyboardView(boolean forceRenew) {
        View inputView;
        AppMethodBeat.i(143246);
        // The candidate view wrapper's view is preferred and the keyboard view is the fallback;
        // nothing happens unless the keymap view manager contains the chosen view.
        if (ImeGlobal.imeService != null) {
            if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                inputView = ImeGlobal.imeService.getCandViewWrapper().getView();
            } else {
                inputView = null;
            }
            if (inputView == null && ImeGlobal.imeService.keyboardViewHolder != null) {
                inputView = ImeGlobal.imeService.keyboardViewHolder.getKeyboardView();
            }
            if (inputView != null && ImeGlobal.imeService.getKeymapViewManager().contains(inputView)) {
                inputView.invalidate();
                // The check runs on the next animation frame, after the invalidate, and only
                // schedules a dialog check instead of showing the dialog directly.
                inputView.postOnAnimation(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(145023);
                        if (ElderGuideDialog.shouldShowElderGuide()) {
                            DelayedHandler.scheduleDialogCheck(ImeGlobal.imeService);
                        }
                        AppMethodBeat.o(145023);
                    }
                });
            }
        }
        AppMethodBeat.o(143246);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(143250);
        // -1 is the positive button, -2 the negative one
        if (i != -2) {
            // Any other button id leaves the dialog open.
            if (i == -1) {
                boolean shouldEnable = false;
                // Option 2731 is written only when a config exists and the option is still false.
                if (ImeGlobal.abTestConfig != null && !ImeGlobal.abTestConfig.getBoolOption(2731)) {
                    shouldEnable = true;
                }
                if (shouldEnable) {
                    ImeGlobal.abTestConfig.setBoolOption(2731, true);
                }
                ServiceLocator.get(StreamStats.class).logWithMap("BIEPageKBPanel", "BISEventClick", "BIEElementElderHwConfirm", null);
                // With the font flag on, the Chinese subtype's engine is selected before the
                // switch.
                if (ImeGlobal.isSimejiFontEnabled()) {
                    InputLanguage language = SubtypeLayoutFactory.createChineseSubtype();
                    RenderEngineManager.selectEngine(language).selectLanguage(language, false);
                }
                PreferenceStore prefs = AppPrefs.defaultLog;
                // Portrait and landscape records both get 32 and 37, so both orientations store
                // the same pair.
                prefs.putInt("value_rec_port_inputtype_lang", 32);
                prefs.putInt("value_rec_port_inputtype_ch", 37);
                prefs.putInt("value_rec_land_inputtype_lang", 32);
                prefs.putInt("value_rec_land_inputtype_ch", 37);
                // The type is switched before it is cached, so cacheCurrentType stores 37.
                ImeGlobal.imeService.inputModeController.switchType((byte) 37, false);
                ImeGlobal.imeService.inputModeController.cacheCurrentType();
                ImeGlobal.imeService.inputModeController.refreshMode();
                ImeGlobal.imeService.reloadSkin((byte) 0);
                dialogInterface.dismiss();
            }
        } else {
            dialogInterface.dismiss();
        }
        AppMethodBeat.o(143250);
    }
}
