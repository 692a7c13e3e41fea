/*
 * Static helpers that switch the keyboard to Chinese input and, when the current skin or layout
 * may not fit a chosen language or input type, ask the user before resetting. The three
 * promptResetFor entry points all feed promptResetForSelection. That method builds a message, and
 * showConfirmDialog posts the dialog to the main looper. Confirming runs startSkinCompatActivity
 * with an action type of 1, 2 or 3. toggleInputLanguage rewrites keymap slots, preferences and the
 * live input mode through shared singletons such as LanguageManager, SettingsManager2 and
 * ImeGlobal.imeService, which are dereferenced without checks and so must already exist. Each
 * traced method closes its AppMethodBeat.i call with a matching o on every return path.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.international.util.ImeSkinCompatActivity;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public class ImeSwitchHelper {
    /**
     * Reads the first two records of the keymap switcher and returns true if either id is one of
     * the two codes isKnownImeCode accepts; a null record counts as unsupported. The portrait set
     * is used when the device is portrait or the account prefers a portrait keymap.
     */
    public static boolean hasSkinOrLayoutToReset() {
        AppMethodBeat.i(64223);
        KeymapSet keymapSet = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait || AccountManager2.getInstance().prefersPortraitKeymap());
        InputType first = keymapSet.getRecord(0);
        InputType second = keymapSet.getRecord(1);

        if (isInputTypeSupported(first) || isInputTypeSupported(second)) {
            AppMethodBeat.o(64223);
            return true;
        }
        AppMethodBeat.o(64223);
        return false;
    }

    /**
     * Returns true only while the keyboard panel's type byte is 16 or 17; a null panel yields
     * false. Unlike the other methods here it records no AppMethodBeat trace.
     */
    public static boolean isSpecialInputState() {
        KeyboardPanel keyboardPanel = ImeGlobal.imeService.inputView.keyboardPanel;
        if (keyboardPanel != null) {
            byte type = keyboardPanel.keyboardType;
            if (type == 16 || type == 17) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches to Chinese input and returns true when it acted. The candidate draw mode is
     * refreshed first. If the font flag is on, it toasts and selects the Chinese subtype through
     * its render engine. Otherwise, if hasSkinOrLayoutToReset finds a known record, it rewrites
     * the keymap set and preferences. If neither applies, it returns false.
     */
    public static boolean toggleInputLanguage() {
        AppMethodBeat.i(64348);
        boolean isAbTestEnabled = ImeGlobal.isAbTestEnabled();
        refreshInputMode();
        boolean isTouchExploration = ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isTouchExploration();
        boolean isBlocked = SettingsManager2.getInstance().isActive() && !isAbTestEnabled
                || DeviceRomInfo.isRestricted() || ImeGlobal.isLoginState();
        if (!isTouchExploration && isBlocked) {
            AppMethodBeat.o(64348);
            return false;
        }
        if (ImeGlobal.isSimejiFontEnabled()) {
            InputLanguage language = LanguageManager.getInstance().currentLanguage();
            String languageName = LanguageManager.getInstance().getLanguageName(language);
            // Under touch exploration the accessibility wording is used; the toast text is the
            // language name followed by that hint.
            String string = ImeGlobal.imeService.getResources().getString(isTouchExploration ? R.string.acc_hint_switch_cn : R.string.intl_hint_switch_cn);
            String str = languageName + string;
            ToastUtil.showText(ImeGlobal.imeService, str, Toast.LENGTH_SHORT);
            InputLanguage createChineseSubtype = SubtypeLayoutFactory.createChineseSubtype();
            RenderEngineManager.selectEngine(createChineseSubtype).selectLanguage(createChineseSubtype, false);
        } else if (hasSkinOrLayoutToReset()) {
            String string2 = ImeGlobal.imeService.getResources().getString(isTouchExploration ? R.string.acc_hint_switch_pyen : R.string.intl_hint_switch_pyen);
            ToastUtil.showText(ImeGlobal.imeService, string2, Toast.LENGTH_SHORT);
            // Picks the set from AppConfig3.isPortrait alone, without the account portrait
            // preference that hasSkinOrLayoutToReset also consults.
            KeymapSet keymapSet = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
            keymapSet.setSlot(0, "\u62fc\u97f3"); // 拼音
            keymapSet.setSlot(1, "\u82f1\u6587"); // 英文
            KeymapSwitcher.loadKeymaps();
            PrefEditor prefs = AppPrefs.defaultLog;
            // Stores fixed type values 32 and 33; 33 is the same type later passed to switchType.
            prefs.putInt("value_rec_port_inputtype_lang", 32);
            prefs.putInt("value_rec_port_inputtype_ch", 33);
            // Takes variant 0 of the Chinese subtype and then its layout of type 1; the result's
            // parent is used directly below, so both lookups must yield a layout.
            LayoutItem2 findVariantByType = KeyboardLanguageSettings.findLayoutByType(KeyboardLanguageSettings.findVariantByType(SubtypeLayoutFactory.createChineseSubtype(), (byte) 0), (byte) 1);
            // Enables the parent type only when it is not already enabled, makes it current, and
            // records this layout under it; applyChanges runs after all three edits.
            if (!keymapSet.isEnabled(findVariantByType.getParent())) {
                keymapSet.enable(findVariantByType.getParent());
            }
            keymapSet.setCurrent(findVariantByType.getParent());
            keymapSet.updateInfo(findVariantByType.getParent(), findVariantByType);
            keymapSet.applyChanges();
            // Under touch exploration the live input mode is left as it is, and only the keymap
            // set and preferences change.
            if (!isTouchExploration) {
                ImeGlobal.imeService.inputModeController.switchType((byte) 33, false);
                // The same steps as InputModeController.handleCommand(10): type 33 in half
                // sub-mode, cached as the default type; the skin reload compares the sub-modes.
                byte previousSubMode = ImeGlobal.imeService.inputModeController.getSubMode();
                ImeGlobal.imeService.inputModeController.setSubMode((byte) 1);
                ImeGlobal.imeService.inputModeController.cacheCurrentType();
                // Reload must follow cacheCurrentType so that it compares the applied sub-mode.
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, ImeGlobal.imeService.inputModeController.getSubMode());
                ImeGlobal.imeService.inputModeController.refreshMode();
            }
            // Clears the settings-active flag, which is one of the conditions that block this
            // method and send promptResetForSelection to its AB-test-only branch.
            SettingsManager2.getInstance().setActive(false);
        } else {
            AppMethodBeat.o(64348);
            return false;
        }
        AppMethodBeat.o(64348);
        return true;
    }

    /**
     * Recomputes the candidate draw type in place. With no theme, or a current type of 1 or below,
     * it takes ScaleConfigProvider.getCandMode(); otherwise it uses 3 when the theme has flag 2,
     * else 2. For example, type 2 with a flag-2 theme becomes 3. Missing draw info leaves
     * everything unchanged.
     */
    public static void refreshInputMode() {
        int i;
        AppMethodBeat.i(64356);
        CandidateDrawInfo drawInfo = SettingsManager2.getCurrent().getCandidateDrawInfo();
        CustomTheme theme = DeviceLevel.getCurrentPanel();
        if (drawInfo == null) {
            AppMethodBeat.o(64356);
            return;
        }
        if (theme == null || drawInfo.getType() <= 1) {
            i = ScaleConfigProvider.getCandMode();
        }
        else {
            i = theme.hasAnyFlag(2) ? (byte) 3 : (byte) 2;
        }
        // The cast narrows i to a byte; the theme branch values 2 and 3 fit, and getCandMode's
        // result is narrowed the same way.
        drawInfo.setType((byte) i);
        AppMethodBeat.o(64356);
    }

    /**
     * Zeroes and applies the preference under key index 223, disables the page cache flag, clears
     * the toolbar selection, and reloads sound and volume. Unless config option 2811 is on, it
     * also calls setSystemFont with null and reapplies the offsets. ImeGlobal.abTestConfig is
     * created lazily before its first read.
     */
    public static void resetInputSettings() {
        AppMethodBeat.i(64321);
        PrefEditor prefs = AppPrefs.legacyLog;
        prefs.putInt(PreferenceKeys.getInstance().getKey(223), 0);
        prefs.apply();
        ImeGlobal.getPageCache().setEnabledFlag(false);
        ToolbarIndexManager.getInstance().clearSelection();
        KeyboardDefaults.loadSoundSettings();
        KeyboardDefaults.refreshVolume();
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        if (!ImeGlobal.abTestConfig.getBoolOption(2811)) {
            DialogHelper.setSystemFont(AppConfig3.getApplication(), null);
            DialogHelper.applyCurrentOffsets();
        }
        AppMethodBeat.o(64321);
    }

    /**
     * Matches only these two fixed ids; any other value, including 0 and negatives, gives false.
     */
    public static boolean isKnownImeCode(int code) {
        return code == 34013184 || code == 34078720;
    }

    /**
     * A null input type is unsupported; otherwise the answer is isKnownImeCode of its id.
     */
    public static boolean isInputTypeSupported(InputType inputType) {
        AppMethodBeat.i(64231);
        if (inputType == null) {
            AppMethodBeat.o(64231);
            return false;
        }
        boolean result = isKnownImeCode(inputType.getId());
        AppMethodBeat.o(64231);
        return result;
    }

    /**
     * Passes the type's own language and no layout; a null type returns false without prompting.
     */
    public static boolean promptResetForInputType(InputType inputType) {
        AppMethodBeat.i(64236);
        if (inputType == null) {
            AppMethodBeat.o(64236);
            return false;
        }
        boolean promptResetForSelection = promptResetForSelection(inputType.getLanguage(), inputType, null);
        AppMethodBeat.o(64236);
        return promptResetForSelection;
    }

    /**
     * A null language is passed through unchanged, and promptResetForSelection rejects it with
     * false.
     */
    public static boolean promptResetForLanguage(InputLanguage inputLanguage) {
        AppMethodBeat.i(64238);
        boolean promptResetForSelection = promptResetForSelection(inputLanguage, null, null);
        AppMethodBeat.o(64238);
        return promptResetForSelection;
    }

    /**
     * Needs both the layout and its parent type, because the parent supplies the language as well
     * as the input type.
     */
    public static boolean promptResetForLayout(LayoutItem2 layoutItem2) {
        AppMethodBeat.i(64242);
        if (layoutItem2 == null || layoutItem2.getParent() == null) {
            AppMethodBeat.o(64242);
            return false;
        }
        boolean promptResetForSelection = promptResetForSelection(layoutItem2.getParent().getLanguage(), layoutItem2.getParent(), layoutItem2);
        AppMethodBeat.o(64242);
        return promptResetForSelection;
    }

    /**
     * Returns true when it has queued a confirm dialog and false when no prompt is needed. In the
     * normal state (settings inactive, ROM unrestricted, not logged in), a non-Chinese language
     * always prompts, while a Chinese language prompts only for a known input type. There the
     * action type is 3 with the AB test on, else 1. In a blocked state only the AB test path
     * prompts, always with action type 2 and the intl_hint_reason_acg text.
     */
    public static boolean promptResetForSelection(final InputLanguage language, final InputType inputType, final LayoutItem2 layoutItem2) {
        AppMethodBeat.i(64285);
        if (language == null) {
            AppMethodBeat.o(64285);
            return false;
        }
        // Negates the block condition without the AB-test exemption that toggleInputLanguage
        // applies.
        if (!SettingsManager2.getInstance().isActive() && !DeviceRomInfo.isRestricted() && !ImeGlobal.isLoginState()) {
            boolean isAbTestEnabled = ImeGlobal.isAbTestEnabled();
            if (!SubtypeLayoutFactory.isChineseSubtype(language)) {
                Resources resources = ImeGlobal.imeService.getResources();
                String languageName = LanguageManager.getInstance().getLanguageName(language);
                String string = resources.getString(R.string.intl_hint_reason_skin);
                String string2 = resources.getString(R.string.intl_hint_action_def);
                int i;
                // With the AB test on, the reason becomes the skin text, the separator and the acg
                // text, and the action text is replaced by intl_hint_reason_def_state.
                if (isAbTestEnabled) {
                    string = string + resources.getString(R.string.intl_hint_seprator) + resources.getString(R.string.intl_hint_reason_acg);
                    string2 = resources.getString(R.string.intl_hint_reason_def_state);
                    i = 3;
                } else {
                    i = 1;
                }
                // The format string takes the target name, the reason and the action, in that
                // order.
                String string3 = resources.getString(R.string.intl_hint_confirm_reset, languageName, string, string2);
                // Copied into a final local because i is assigned in two branches and the
                // anonymous Runnable can only capture a final value; the Runnable runs only when
                // the user confirms.
                final int i7 = i;
                showConfirmDialog(string3, new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(151287);
                        // Only this branch forwards the layout; every other branch passes null, so
                        // the activity then gets no layout_name extra.
                        ImeSwitchHelper.startSkinCompatActivity(language, inputType, layoutItem2, i7);
                        AppMethodBeat.o(151287);
                    }
                });
                AppMethodBeat.o(64285);
                return true;
            } else if (isInputTypeSupported(inputType)) {
                Resources resources2 = ImeGlobal.imeService.getResources();
                String string4 = resources2.getString(R.string.intl_hint_target_zycj);
                String string5 = resources2.getString(R.string.intl_hint_reason_skin);
                String string6 = resources2.getString(R.string.intl_hint_action_def);
                int i;
                if (isAbTestEnabled) {
                    string5 = string5 + resources2.getString(R.string.intl_hint_seprator) + resources2.getString(R.string.intl_hint_reason_acg);
                    // Here the AB-test case appends the classic action to the default action
                    // rather than replacing it as the non-Chinese branch does.
                    string6 = string6 + resources2.getString(R.string.intl_hint_seprator) + resources2.getString(R.string.intl_hint_action_classic);
                    i = 3;
                } else {
                    i = 1;
                }
                String string7 = resources2.getString(R.string.intl_hint_confirm_reset, string4, string5, string6);
                final int i8 = i;
                showConfirmDialog(string7, new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(131734);
                        ImeSwitchHelper.startSkinCompatActivity(language, inputType, null, i8);
                        AppMethodBeat.o(131734);
                    }
                });
                AppMethodBeat.o(64285);
                return true;
            }
        } else if (ImeGlobal.isAbTestEnabled()) {
            if (!SubtypeLayoutFactory.isChineseSubtype(language)) {
                Resources resources3 = ImeGlobal.imeService.getResources();
                String languageName2 = LanguageManager.getInstance().getLanguageName(language);
                String string8 = resources3.getString(R.string.intl_hint_reason_acg);
                String string9 = resources3.getString(R.string.intl_hint_action_classic);
                showConfirmDialog(resources3.getString(R.string.intl_hint_confirm_reset, languageName2, string8, string9), new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(143468);
                        ImeSwitchHelper.startSkinCompatActivity(language, inputType, null, 2);
                        AppMethodBeat.o(143468);
                    }
                });
                AppMethodBeat.o(64285);
                return true;
            } else if (isInputTypeSupported(inputType)) {
                Resources resources4 = ImeGlobal.imeService.getResources();
                String string10 = resources4.getString(R.string.intl_hint_target_zycj);
                String string11 = resources4.getString(R.string.intl_hint_reason_acg);
                String string12 = resources4.getString(R.string.intl_hint_action_classic);
                showConfirmDialog(resources4.getString(R.string.intl_hint_confirm_reset, string10, string11, string12), new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(142989);
                        ImeSwitchHelper.startSkinCompatActivity(language, inputType, null, 2);
                        AppMethodBeat.o(142989);
                    }
                });
                AppMethodBeat.o(64285);
                return true;
            }
        }
        // Reached for a Chinese language without a known input type, or in a blocked state with
        // the AB test off.
        AppMethodBeat.o(64285);
        return false;
    }

    /**
     * With no floating window holder it returns without showing anything, so a caller's true
     * result does not guarantee a dialog. Otherwise it hides any visible popup and posts dialog
     * construction to the main looper, so the dialog appears after this method returns.
     */
    public static void showConfirmDialog(final String str, final Runnable runnable) {
        AppMethodBeat.i(64292);
        Announcement popupView = ImeGlobal.floatingWindowHolder;
        if (popupView == null) {
            AppMethodBeat.o(64292);
            return;
        }
        if (popupView.isWindowShowing()) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(146332);
                DialogBuilder dialogBuilder = new DialogBuilder(ImeGlobal.imeService, -2);
                dialogBuilder.setTitleRes(R.string.ver_info_title);
                dialogBuilder.setNeutralText(str);
                // The button roles are crossed: the positive button carries the cancel label and
                // does nothing, while the negative button carries the confirm label and runs the
                // callback.
                dialogBuilder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                dialogBuilder.setNegativeButton(R.string.bt_intl_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppMethodBeat.i(139087);
                        // A null runnable makes confirm behave as a plain dismiss.
                        if (runnable != null) {
                            runnable.run();
                        }
                        AppMethodBeat.o(139087);
                    }
                });
                Dialog dialog = dialogBuilder.create();
                // The dialog stays published in AppConfig3.currentDialog until dismissal, when the
                // listener resets it to null.
                AppConfig3.currentDialog = dialog;
                dialog.setOnDismissListener(dialogInterface -> AppConfig3.currentDialog = null);
                ImeGlobal.showDialogDefault(dialog);
                AppMethodBeat.o(146332);
            }
        });
        AppMethodBeat.o(64292);
    }

    /**
     * Shows an informational dialog whose single confirm button only closes it. With z false it is
     * shown directly from the wrapped context. With z true it is stored in ImeGlobal.activeDialog,
     * closes on an outside touch, and is bound to the input view's window token as an attached
     * dialog. Any exception while building or showing is swallowed.
     */
    public static void showMessageDialog(Context context, String str, boolean z) {
        AppMethodBeat.i(64310);
        try {
            DialogBuilder dialogBuilder = new DialogBuilder(ImeGlobal.wrapContext(context));
            dialogBuilder.setTitleRes(com.qq.e.R.string.app_name);
            dialogBuilder.setTypeface(PunctuationTypeface.getInstance().getTypeface());
            dialogBuilder.setNeutralText(str);
            dialogBuilder.setNeutralButton(R.string.bt_confirm, null);
            if (!z) {
                dialogBuilder.create().show();
            } else {
                ImeGlobal.activeDialog = dialogBuilder.create();
                ImeGlobal.activeDialog.setCanceledOnTouchOutside(true);
                Window window = ImeGlobal.activeDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.token = ImeGlobal.imeService.inputView.getToken();
                attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                window.setAttributes(attributes);
                DialogHelper.showDialog(ImeGlobal.activeDialog);
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(64310);
    }

    /**
     * A null language aborts before any side effect. With the AB test on, resetInputSettings runs
     * first. The method then hides the soft keyboard and launches ImeSkinCompatActivity with the
     * action type and locales as extras.
     */
    public static void startSkinCompatActivity(InputLanguage inputLanguage, InputType inputType, LayoutItem2 layoutItem2, int actionType) {
        AppMethodBeat.i(64369);
        if (inputLanguage == null) {
            AppMethodBeat.o(64369);
            return;
        }
        if (ImeGlobal.isAbTestEnabled()) {
            resetInputSettings();
        }
        ImeGlobal.imeService.hideSoft(true);
        Intent intent = new Intent();
        intent.setClass(ImeGlobal.imeService, ImeSkinCompatActivity.class);
        // One launch flag depends on the API-level check; the other is always added.
        if (DeviceRomInfo.isAtLeastApi11()) {
            intent.addFlags(32768);
        }
        intent.addFlags(268435456);
        intent.putExtra("key", 48424);
        intent.putExtra("action_type", actionType);
        intent.putExtra("language_locale", inputLanguage.getLocale());
        // input_type_locale comes from the type's parent rather than the type itself, and is
        // absent when no type was given, as with promptResetForLanguage.
        if (inputType != null) {
            intent.putExtra("input_type_locale", inputType.getParent().getLocale());
        }
        if (layoutItem2 != null) {
            intent.putExtra("layout_name", layoutItem2.getName());
        }
        // The launch goes through ActivityRouter2 with the byte tag 92 rather than a direct
        // startActivity call.
        ActivityRouter2.startIntent(ImeGlobal.imeService, intent, (byte) 92);
        AppMethodBeat.o(64369);
    }
}
