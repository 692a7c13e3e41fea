/*
 * Offers a switch to handwriting input in a dialog and decides when that offer may appear.
 * readSimpleStyle caches the system simple-style setting in the static simpleStyle.
 * shouldShowGuide combines that setting with keyboard visibility, input type, accessibility,
 * several AppCore flags, any open dialog and the persisted elder_guide_already preference.
 * refreshGuide redraws the candidate view and, on the next animation frame, asks shouldShowGuide
 * before calling GuideDialogUtils.showGuide. The constructor builds the dialog through
 * ComposeDialogBuilder with a Lottie animation, showing it sets the preference, and the positive
 * button stores input type 37 as the recommended type and switches the live input to it.
 */
package com.baidu.input.cta.vivo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.InputModeUtils;
import com.baidu.ClipSettingsUtils;
import com.baidu.PrefsHolder;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ModuleFinder;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;
import com.baidu.SyncManager;
import com.baidu.GuideDialogUtils;
import com.baidu.ArSession;
import com.baidu.ThemeUtils;
import com.baidu.AppCore;
import com.baidu.stats.impl.StreamStats;
import com.baidu.Session;
import com.baidu.SessionManager;
import com.baidu.PreferenceStore;
import com.baidu.AppContext;

/**
 * description:
 * 手写老年模式提示
 */
public class ElderGuideDialog implements DialogInterface.OnClickListener {
    /**
     * Set only by readSimpleStyle and false until that reads 1; while it is false, shouldShowGuide
     * returns false because simpleStyleChecked stays false.
     */
    public static boolean simpleStyle;
    public Dialog dialog;
    public LottieAnimationView animationView;

    public ElderGuideDialog(@NonNull Context context) {
        AppMethodBeat.i(132912);
        // WRAP_CONTENT (-2) is passed to the delegate's init as the dialog height, where the
        // one-argument builder constructor would pass 0.
        ComposeDialogBuilder builder = new ComposeDialogBuilder(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setTitle(R.string.elder_guide_title);
        builder.setPositiveButton(R.string.bt_switch, this);
        builder.setNegativeButton(R.string.bt_cancel, this);
        // The view is inflated with a null parent, so root layout attributes that depend on a
        // parent are not applied at inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.vivo_elder_guide_view, null);
        builder.setView2(view);
        animationView = view.findViewById(R.id.lottie_hw_display);
        // Theme and night mode are read from AppCore.imeService, not from the context argument.
        ThemeUtils.applyTheme(AppCore.imeService, animationView);
        animationView.clearAnimation();
        if (ThemeUtils.isNightMode(AppCore.imeService)) {
            animationView.setAnimation("lottie/free_night.json");
        } else {
            animationView.setAnimation("lottie/free.json");
        }
        // The animation starts here at 0.8 times normal speed, before the dialog is created or
        // shown.
        animationView.setSpeed(0.8f);
        animationView.playAnimation();
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AppMethodBeat.i(132918);
                // Only a show with the key still unset records the stat event and sets the key;
                // later shows, or shows after shouldShowGuide already stored the key, record
                // nothing.
                if (!PrefsHolder.preferences.getBoolean(KEY_ELDER_GUIDE_ALREADY, false)) {
                    PrefsHolder.preferences.putBoolean(KEY_ELDER_GUIDE_ALREADY, true);
                    ModuleFinder.get(StreamStats.class).recordEvent(STAT_PAGE_SOFTPAD, STAT_BIEEVENTCLICK, STAT_BIEELEMEN_ELDER_HW, null);
                }
                AppMethodBeat.o(132918);
            }
        });
        AppMethodBeat.o(132912);
    }


    /**
     * Persisted flag read by shouldShowGuide; once it is true, that check never again allows the
     * guide.
     */
    private static final String KEY_ELDER_GUIDE_ALREADY = "elder_guide_already";
    private static final String STAT_PAGE_SOFTPAD = "BIEPageKBPanel";
    private static final String STAT_BIEEVENTCLICK = "BISEventClick";
    private static final String STAT_BIEELEMEN_ELDER_HW = "BIEElementElderHw";
    private static final String STAT_BIEELEMEN_ELDER_HW_CONFIRM = "BIEElementElderHwConfirm";

    // 参数未使用，总是重绘
    public static void refreshGuide(boolean invalidate) {
        AppMethodBeat.i(132913);
        if (AppCore.imeService == null) {
            AppMethodBeat.o(132913);
            return;
        }
        View parent = null;
        // Prefers the candidate view wrapper's view and falls back to candidateHost only when the
        // wrapper is absent or gives a null view.
        if (AppCore.imeService.getCandViewWrapper() != null) {
            parent = AppCore.imeService.getCandViewWrapper().getView();
        }
        if (null == parent && AppCore.imeService.candidateHost != null) {
            parent = AppCore.imeService.candidateHost.getView();
        }
        // Without a parent that the keymap view manager holds there is no view to post on, so
        // nothing is scheduled.
        if (null == parent || !AppCore.imeService.getKeymapViewManager().contains(parent)) {
            AppMethodBeat.o(132913);
            return;
        }
        parent.invalidate();
        // Posting on the animation loop runs the check on the next frame, after the invalidate
        // above, so the conditions are read then and not now.
        parent.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(134618);
                if (shouldShowGuide()) {
                    GuideDialogUtils.showGuide(AppCore.imeService);
                }
                AppMethodBeat.o(134618);
            }
        });
        AppMethodBeat.o(132913);
    }

    public static boolean shouldShowGuide() {
        AppMethodBeat.i(132915);
        if (AppCore.imeService == null) {
            AppMethodBeat.o(132915);
            return false;
        }
        if (!AppCore.imeService.isInputViewShown()) {
            AppMethodBeat.o(132915);
            return false;
        }
        ArSession session = AppCore.imeService.session;
        if (session == null || session.keyboard == null || session.keyboard.isHidden()) {
            AppMethodBeat.o(132915);
            return false;
        }
        // Input types 36 and 37 count as handwriting; the positive button below selects 37.
        boolean isHW = AppCore.imeService.inputManager.inputType == 36 || AppCore.imeService.inputManager.inputType == 37;
        // 系统简易模式下，非手写且无障碍未开启时才提示；当前已是手写则记为已提示
        boolean simpleStyleChecked = false;
        // Example: simple style on, accessibility disabled and input type 37 give isHW true, so
        // simpleStyleChecked is false and the key is stored true, which blocks the guide from then
        // on. The same state with a non-handwriting type gives simpleStyleChecked true. With
        // accessibility enabled and a non-handwriting type the block is skipped and
        // simpleStyleChecked stays false.
        if (isSimpleStyle()) {
            if (AppCore.accessibilityManager == null || !AppCore.accessibilityManager.isEnabled() || isHW) {
                simpleStyleChecked = !isHW;
                if (isHW && !PrefsHolder.preferences.getBoolean(KEY_ELDER_GUIDE_ALREADY, false)) {
                    PrefsHolder.preferences.putBoolean(KEY_ELDER_GUIDE_ALREADY, true);
                }
            }
        }
        // Every condition must hold. The key is read after the block above, so a key stored there
        // already makes the result false.
        boolean result = !InputModeUtils.isModeOn(0)
                && !AppCore.flags[74]
                && !AppCore.flags[29]
                && !AppCore.flags[77]
                && !AppCore.flags[83]
                && !AppCore.flags[82]
                && !ClipSettingsUtils.isOpened()
                && (null == AppContext.currentDialog || !AppContext.currentDialog.isShowing())
                && !GuideDialogUtils.isGuideShowing()
                && !PrefsHolder.preferences.getBoolean(KEY_ELDER_GUIDE_ALREADY, false)
                && simpleStyleChecked;
        AppMethodBeat.o(132915);
        return result;
    }

    /**
     * description:
     * 点击事件处理
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(132917);
        // Any other button value, such as a neutral button, does nothing except the trace calls.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // set feature on
                if (AppCore.actionSender != null && !AppCore.actionSender.isEnabled(2731)) {
                    // Option 2731 is turned on only when the sender exists and reports it off.
                    AppCore.actionSender.setEnabled(2731, true);
                }
                ModuleFinder.get(StreamStats.class).recordEvent(STAT_PAGE_SOFTPAD, STAT_BIEEVENTCLICK, STAT_BIEELEMEN_ELDER_HW_CONFIRM, null);
                if (AppCore.needSync()) {
                    Session ime = SessionManager.current();
                    SyncManager.of(ime).sync(ime, false);
                }
                PreferenceStore pkb = PrefsHolder.preferences;
                // The recommended types are written under four keys, 32 for the language key and
                // 37 for the Chinese key, in both portrait and landscape.
                pkb.putInt("value_rec_port_inputtype_lang", 32);
                pkb.putInt("value_rec_port_inputtype_ch", 37);
                pkb.putInt("value_rec_land_inputtype_lang", 32);
                pkb.putInt("value_rec_land_inputtype_ch", 37);
                // The live type changes to 37 with false as the second argument, and only then are
                // the keyboard, state and skin refreshed.
                AppCore.imeService.inputManager.setInputType((byte) 37, false);
                AppCore.imeService.inputManager.updateKeyboard();
                AppCore.imeService.inputManager.updateState();
                AppCore.imeService.reloadSkin((byte) 0);
                dialog.dismiss();
                break;
        }
        AppMethodBeat.o(132917);
    }

    public static boolean isSimpleStyle() {
        return simpleStyle;
    }

    public static void readSimpleStyle(@NonNull Context context) {
        AppMethodBeat.i(132914);
        try {
            // Any stored value other than 1 sets simpleStyle to false.
            simpleStyle = Settings.Secure.getInt(context.getContentResolver(), "system_simple_style") == 1;
        } catch (Exception e) {
            // 读取失败时保持原值
        }
        AppMethodBeat.o(132914);
    }


    public void showDialog() {
        AppMethodBeat.i(132916);
        // Because the dialog is recorded as currentDialog before it is shown, shouldShowGuide
        // treats it as an open dialog while it is showing.
        AppContext.currentDialog = dialog;
        AppCore.showDialog(AppContext.currentDialog);
        AppMethodBeat.o(132916);
    }
}
