/*
 * Turns a click on one logo-menu or candidate-toolbar icon into the action bound to its
 * MenuFunction. Every click goes through setChecked. It first updates the toolbar selection, the
 * red-dot key and the click statistics. Its switch then hides popups, shows toasts, opens pages
 * through ActivityRouter2, flips settings or sends events to the service's command dispatcher.
 * Last come a function-name log and an optional toolbar index reset. The branches work on
 * process-wide state in ImeGlobal, AppConfig3, SettingsManager and the preference stores, not on
 * fields of this object. Several branches defer their work to a permission callback or a static
 * experience-page callback, so it happens after setChecked returns.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeDeveloperActivity;
import com.baidu.input.ImeMainConfigActivity;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.mechanicalkb.MlKbActivity;
import com.baidu.input.ImeNoteListActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.StreamStats;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.FeatureType;
import com.torviria.widget.dialog.VDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 悬浮工具栏小图标类
 */
public class MenuIcon implements LogoMenuItem2, SugSettingView.OnAllowChangedListener {
    /**
     * Static AspectJ join-point part describing a call to showAtLocation(View, int, int, int). It
     * is built once in the static initializer below. The CLICK_INDEX_SUG branch combines it with
     * concrete arguments each time it shows its popup.
     */
    public static final JoinPoint.StaticPart joinPoint;
    /**
     * Cached bitmap. The two constructors that take a Bitmap store it here; otherwise resolveIcon
     * fills or overwrites it on every call.
     */
    public Bitmap icon;
    /**
     * True only when a constructor received a bitmap. While false, resolveIcon reloads the bitmap
     * from CandIconManager on each call and replaces any earlier value. Being volatile, a write
     * made on one thread is visible to a thread that later reads it.
     */
    public volatile boolean bitmapProvided = false;
    /**
     * Chooses the branch of setChecked, the statistics name and the toolbar code. It is the only
     * field that equals and hashCode look at.
     */
    public MenuFunction function;
    /**
     * Returned by getTitle and getKey. It is also the key for the red-dot removal and the
     * BehaviorLogger count, and it is passed on as "page_source=" to the settings, skin-store and
     * emoji-store pages.
     */
    public String pageSource;
    /**
     * Set only by the constructors that take it, so it is 0 otherwise. resolveIcon treats values
     * at or above 0x1F3D as icons to load from CandSwitchRepository, and getCode returns it
     * unchanged.
     */
    public short code;

    static {
        // join point for the traced showAtLocation call
        Factory factory = new Factory("MenuIcon.java", MenuIcon.class);
        // The signature records the declaring type, the parameter types and names, and the void
        // return. A tracer reading the join point therefore sees a showAtLocation call with
        // parent, gravity, x and y arguments.
        joinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "showAtLocation", "com.baidu.input.ime.floatmode.FloatPopupWindow",
                        "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 928);
    }

    /**
     * Leaves code at 0, which is below 0x1F3D. resolveIcon therefore skips the repository load,
     * and because bitmapProvided is true it returns the given bitmap unchanged on every call.
     */
    public MenuIcon(MenuFunction function, String pageSource, Bitmap icon) {
        super();
        this.function = function;
        this.pageSource = pageSource;
        this.icon = icon;
        this.bitmapProvided = true;
    }

    /**
     * With a bitmap and a code, the bitmap is kept only while code is below 0x1F3D. At or above
     * it, resolveIcon replaces the bitmap with the repository icon on each call.
     */
    public MenuIcon(MenuFunction function, short code, String pageSource, Bitmap icon) {
        super();
        this.code = code;
        this.function = function;
        this.pageSource = pageSource;
        this.icon = icon;
        this.bitmapProvided = true;
    }

    /**
     * Without a bitmap, bitmapProvided stays false, so resolveIcon always finishes with the
     * CandIconManager icon for the function. Example: code 0x1F3D first loads the repository icon,
     * and the next step in resolveIcon overwrites it.
     */
    public MenuIcon(MenuFunction function, short code, String pageSource) {
        super();
        this.code = code;
        this.function = function;
        this.pageSource = pageSource;
    }

    /**
     * Changes which branch the next click takes and how the icon compares. It leaves icon and
     * bitmapProvided as they are, so a supplied bitmap stays in use.
     */
    public void setFunction(MenuFunction function) {
        this.function = function;
    }

    /**
     * 处理菜单图标点击
     *
     * @param checked 为 false 时上报图标点击信息
     */
    @Override
    public void setChecked(boolean checked) {
        // Reached with false from performAction. Every click is logged here before any guard, so
        // refused clicks also show up in the log.
        Logger5.log("bdimelog", "panel switch process ---> enter menu click, function=" + function);
        // A special keyboard layout blocks every function. The toast and the return happen before
        // the toolbar selection, statistics, trailing log and index reset, so none of them run.
        if (ImeGlobal.imeService.keyboardView != null && ImeGlobal.imeService.keyboardView.isSpecialLayout()) {
            ToastUtil.show(ImeGlobal.imeService, R.string.aremotion_others_function_disable);
            return;
        }
        // Built once per click but read only by the emoji-inversion close branch, which formats it
        // into its toast.
        final char cross = '❌';
        String crossMark = String.valueOf(new char[]{cross});
        // Held in a final local so that the anonymous permission and experience callbacks below
        // can capture it after setChecked has returned.
        final ImeService service = ImeGlobal.imeService;
        if (service == null) {
            return;
        }
        // For functions that ToolbarIndexManager tracks, the toolbar highlights the icon's slot.
        // It does so only when the slot lies inside the candidate-switch count. Example: with a
        // count of 5, index 2 selects slot 2, while index -1 or 7 clears the selection.
        if (ToolbarIndexManager.getInstance().isIndexFunction(function) && service != null
                && service.getCandViewWrapper() != null
                && service.getCandViewWrapper().getToolbar() != null) {
            int index = ToolbarIndexManager.getInstance()
                    .indexOfShort(MenuFunctionCodes.codeOf(function));
            if (index >= 0 && index < CandidateSwitchHelper.getCandSwitchCount()) {
                if (service != null && service.getCandViewWrapper() != null) {
                    service.getCandViewWrapper().getToolbar().selectIndex(index);
                }
            } else {
                service.getCandViewWrapper().getToolbar().clearSelection();
            }

        }

        // Clears the red-dot mark stored under this icon's title, the same key that getKey
        // returns. A null title is still passed here, but the count below is skipped for it.
        ToolbarLogo.getInstance().removeLogoKey(getTitle());
        // Read before the switch runs. The translate branch therefore compares against the input
        // type as it was at click time, not after its own changes.
        byte currentType = ImeGlobal.imeService.inputModeController.getEffectiveType();
        if (getTitle() != null) {
            BehaviorLogger.getInstance().addCount(50831, getTitle());
        }
        // Only unchecked clicks, the ones performAction makes, send the candidate-icon click
        // report. A click with true skips the report but still runs the switch.
        if (!checked) {
            List<Short> activeList = ToolbarIndexManager.getInstance().getActiveList();
            boolean isClickCandIcon = false;
            // Only the first getOperatingStartIndex() slots of the active list count as icons on
            // the candidate bar. A match there reports "onCand", otherwise "inMenu". Entries are
            // compared with the function's code. Example: with a start index of 3 and the code
            // found only at slot 4, the click reports "inMenu".
            for (int i = 0; i < CandIconManager.getOperatingStartIndex() &&
                    activeList != null && i < activeList.size(); i++) {
                Short s = activeList.get(i);
                if (s != null && s == MenuFunctionCodes.codeOf(function)) {
                    isClickCandIcon = true;
                }
            }
            //点击cand icon时上报信息
            HashMap bisParams = new HashMap<>();
            bisParams.put("BISParamCandIconName", function.getStatName());
            bisParams.put("BISParamOnCandOrInMenu", isClickCandIcon ? "onCand" : "inMenu");
            bisParams.put("BISParamInputTypeWhenClick", InputModeName.getCurrentInputMode());
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageCandIconClick",
                    "BISEventClick",
                    "BISElementCandIconClick",
                    bisParams);
        }

        // Branches that break fall through to the trailing click log and the index reset after the
        // switch. Branches that return skip both, and so do the refusal paths and some success
        // paths.
        switch (function) {
            // The checks run in a fixed order: a blocked skin install shows the blocking dialog
            // first, then a disabled feature shows its hint. Only after both does the page open,
            // either at once or behind the permission request.
            case CLICK_INDEX_THEME: {
                if (SkinInstallGuard.isInstallBlocked()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                    // The target name is formatted into the not-allowed hint. The final true
                    // argument is passed on to showBlockedDialog unchanged.
                    String target = service.getResources().getString(R.string.intl_hint_target_zycj);
                    SkinInstallGuard.showBlockedDialog(service,
                            service.getResources().getString(R.string.intl_hint_not_allow_install_skin, target), true);
                    return;
                }
                if (MenuFunction.isDisabled(function)) {
                    ToastUtil.show(service, FeatureRestriction.Companion.getDisabledHint(FeatureType.SKIN));
                    return;
                }
                // When hasAnyValid(1, 2) is true, the skin page opens only from onResult. Denial
                // leaves everything as it is, popups included.
                if (CtaPermissionManager.hasAnyValid(1, 2)) {
                    // The permission manager is set up in steps: with, types, callback, then
                    // start. onResult receives a status but never reads it, so the skin page opens
                    // whatever the status is. onCancel does nothing.
                    CtaPermissionManager permissionManager = CtaPermissionManager.with(service);
                    permissionManager.types(new int[]{1, 2});
                    permissionManager.callback(new PermissionCallback3() {
                        @Override
                        public void onResult(PermissionCheckStatus status) {
                            openSkinSettings(service);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    permissionManager.start();
                    break;
                }
                // No pending permission types, so the skin page opens at once on this thread.
                openSkinSettings(service);
                break;
            }
            case CLICK_INDEX_SETTING:
                // Bumps counter 2 and sends trace bytes 1, 1, 1 before the picture-in-picture
                // guard, so refused clicks are counted too.
                ImeGlobal.abTestConfig.incrementBufferValue((short) 2);
                ServiceLocator5.get(TraceStats.class).sendByte((byte) 1, (byte) 1, (byte) 1);
                // The refusal uses break, not return, so the trailing click log and the index
                // reset still run for it.
                if (MultiWindowUtils.isGameModeOnly() && SettingsManager.getInstance().isPictureInPicture()) {
                    ToastUtil.show(ImeGlobal.imeService, R.string.toast_unsupported_in_mode_pip);
                    break;
                }

                // When the service's package equals AppConfig3.getPackageName2(), the main config
                // activity is never opened, and navigation type 2 is used instead.
                final boolean isSameApp = service.getPackageName().equals(AppConfig3.getPackageName2());
                if (CtaPermissionManager.hasAnyValid(2)) {
                    CtaPermissionManager permissionManager = CtaPermissionManager.with(service);
                    permissionManager.types(new int[]{2});
                    permissionManager.callback(new PermissionCallback3() {
                        @Override
                        public void onResult(PermissionCheckStatus status) {
                            // AppMethodBeat.i and AppMethodBeat.o bracket the callback with id
                            // 142128. Both exit paths call o, so each i has its matching o.
                            AppMethodBeat.i(142128);
                            // When SystemModeUtil.alwaysFalse(null) returns true, the callback
                            // ends without navigating or hiding anything.
                            if (SystemModeUtil.alwaysFalse(null)) {
                                AppMethodBeat.o(142128);
                                return;
                            }
                            // In the callback path, the main config page opens only when
                            // SettingsSwitch is enabled and open and the package differs.
                            // Otherwise navigation type 2 runs with a null argument, after an
                            // ad-load report.
                            if (SettingsSwitch.isEnabled()
                                    && SettingsSwitch.isOpen() && !isSameApp) {
                                openMainConfig((Context) service);
                            } else {
                                ModuleManager2.get(FloatingPanelView.class)
                                        .getConfig().reportAdLoadSimple(0, 1, "setting switch disabled", null);
                                ActivityRouter2.navigate((Context) service, (byte) 2, (String) null);
                            }
                            CandidateView5.hideAll();
                            ImeGlobal.floatingWindowHolder.hidePopup();
                            AppMethodBeat.o(142128);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    permissionManager.start();
                    // Return instead of break, so when the permission request starts, the trailing
                    // click log and the index reset are skipped.
                    return;
                } else {
                    // Without pending permissions, the main config page opens when SettingsSwitch
                    // is enabled, the floating panel reports isAnimating() and the package
                    // differs. Otherwise type 2 opens with the page_source argument.
                    if (SettingsSwitch.isEnabled()
                            && ModuleManager2.get(FloatingPanelView.class).isAnimating() && !isSameApp) {
                        openMainConfig((Context) service);
                    } else {
                        ModuleManager2.get(FloatingPanelView.class)
                                .getConfig().reportAdLoadSimple(0, 1, "setting switch disabled", null);
                        ActivityRouter2.navigate(service, (byte) 2, "page_source=" + pageSource);
                    }
                    CandidateView5.hideAll();
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                break;
            // Under touch exploration the language page is not opened. The disabled message is
            // spoken, and break still lets the trailing log run.
            case CLICK_INDEX_IM: {
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                if (announcer != null && announcer.isTouchExploration()) {
                    String name = ImeGlobal.imeService.getString(R.string.more_lang_disable);
                    ImeGlobal.currentInputState.speak(name);
                    break;
                }
                ImeGlobal.abTestConfig.incrementBufferValue((short) 8);
                ServiceLocator5.get(TraceStats.class).sendByte((byte) 1, (byte) 1, (byte) 4);
                ActivityRouter2.navigate((Context) service, (byte) 34,
                        (String) null);
                // If a cloud panel exists, it gets key event 2 with arguments -1 and 1 after the
                // navigation starts.
                CloudPanel cloudPanel = service.commandDispatcher.cloudPanel;
                if (null != cloudPanel) {
                    cloudPanel.onKeyEvent((byte) 2, -1, 1);
                }
                CandidateView5.hideAll();
                ImeGlobal.floatingWindowHolder.hidePopup();
                break;
            }
            // Same permission pattern as the theme branch. Either path ends in openFeature, except
            // that in the callback a true result from SystemModeUtil.alwaysFalse(null) stops it.
            case CLICK_INDEX_CK:
                if (CtaPermissionManager.hasAnyValid(1, 2)) {
                    CtaPermissionManager permissionManager = CtaPermissionManager.with(service);
                    permissionManager.types(new int[]{1, 2});
                    permissionManager.callback(new PermissionCallback3() {
                        @Override
                        public void onResult(PermissionCheckStatus status) {
                            if (SystemModeUtil.alwaysFalse(null)) {
                                return;
                            }
                            openFeature(service);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    permissionManager.start();
                } else {
                    openFeature(service);
                }
                break;
            // Both functions share one body: a disabled check, an optional spoken announcement,
            // counter 30, event 114, then the dialog or the direct switch.
            case CLICK_INDEX_NIGHTMODE:
            case CLICK_INDEX_DAYMODE: {
                if (MenuFunction.isDisabled(function)) {
                    ToastUtil.show(service, FeatureRestriction.Companion.getDisabledHint(FeatureType.NIGHT_MODE));
                    return;
                }
                boolean isTurnToNightMode = function == MenuFunction.CLICK_INDEX_NIGHTMODE;
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                // Under touch exploration the action still runs after speaking. This differs from
                // several other branches, which speak and return.
                if (announcer != null && announcer.isTouchExploration()) {
                    String postfixNightMode = isTurnToNightMode
                            ? ImeGlobal.imeService.getString(R.string.func_for_acc_open)
                            :
                            ImeGlobal.imeService.getString(R.string.func_for_acc_close);
                    String name =
                            ImeGlobal.imeService.getString(R.string.menu_icon_name_nightmode) + postfixNightMode;
                    ImeGlobal.currentInputState.speak(name);
                }
                // Counted before the dialog is built, so every click that passes the disabled
                // check is recorded.
                ImeGlobal.abTestConfig.incrementBufferValue((short) 30);
                StatisticsManager.getInstance().onEvent(114);
                NightModeDialog themeController = new NightModeDialog(service, (byte) 1);
                // API 29 is the first Android level with a system-wide dark theme, so there the
                // dialog also offers to follow the system setting; below it the mode is switched
                // directly. The night-or-day choice above only changes the spoken text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themeController.show();
                } else {
                    themeController.applyNightMode(true);
                }
                break;
            }
            // Under touch exploration, height adjustment is refused. The popup is hidden and the
            // return skips the trailing log.
            case CLICK_INDEX_ADJUSTHEIGHT: {
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                if (announcer != null && announcer.isTouchExploration()) {
                    String postfixAdjustHeight = ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                    String name =
                            ImeGlobal.imeService.getString(R.string.menu_icon_name_adjustheight) + postfixAdjustHeight;
                    ImeGlobal.currentInputState.speak(name);
                    if (ImeGlobal.floatingWindowHolder != null) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    return;
                }
                // In portrait with bool option 70 set, and for any type except 36 and 37, popup
                // handler 16 is shown and option 2515 is set. Types 36 and 37 drop through to the
                // steps below.
                if (AppConfig3.isPortrait &&
                        ImeGlobal.abTestConfig.getBoolOption(70)) {
                    byte displayType = ImeGlobal.imeService.inputModeController.currentType;
                    if (displayType != 37 &&
                            displayType != 36) {
                        if (ImeGlobal.floatingWindowHolder != null) {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                            ImeGlobal.abTestConfig.setBoolOption(2515, true);
                            ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 16);
                            ImeGlobal.floatingWindowHolder.showAt(
                                    ImeGlobal.imeService.getKeymapViewManager().getAnchorView());
                        }
                        break;
                    }
                }
                // When adjustInFloatMode is set, the branch only hides the popup and, in skin
                // mode, shows the keyboard container. It skips counter 10 and the handler 7 popup.
                if (ImeSettingsLoader.adjustInFloatMode) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                    if (ImeGlobal.isInSkinMode()) {
                        KeyboardContainer.getInstance(service).showKeyboard();
                    }
                    break;
                } else {
                    ImeGlobal.abTestConfig.incrementBufferValue((short) 10);
                }
                // The normal path: trace bytes 1, 1, 5, then the popup is swapped for handler 7 at
                // the keymap anchor view.
                ServiceLocator5.get(TraceStats.class).sendByte((byte) 1, (byte) 1, (byte) 5);
                ImeGlobal.floatingWindowHolder.hidePopup();
                ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 7);
                ImeGlobal.floatingWindowHolder.showAt(service.getKeymapViewManager().getAnchorView());
                break;
            }
            // Refusal checks run in order: touch exploration, expanded fold, split screen, the
            // CloudBarSettings layout, then types 37 and 36 in portrait. Landscape is refused in
            // the last else.
            case CLICK_INDEX_SINGLE:
            case CLICK_INDEX_DOUBLE: {
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                if (announcer != null && announcer.isTouchExploration()) {
                    //单手模式在无障碍下禁用
                    String postSingle = ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                    String name =
                            ImeGlobal.imeService.getString(R.string.menu_icon_name_single) + postSingle;
                    ImeGlobal.currentInputState.speak(name);
                    if (ImeGlobal.floatingWindowHolder != null) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    return;
                }
                if (VIVOUtils.isFoldExpanded()) {
                    ToastUtil.show(ImeGlobal.imeService, R.string.single_mode_not_support_in_keyboard_fold_expand);
                    return;
                }
                if (SettingsManager.getInstance().isSplitAndSupported()) {
                    ToastUtil.show(ImeGlobal.imeService, R.string.single_mode_not_support_in_splitscreen);
                    return;
                }
                if (CloudBarSettings.shouldUseVivoLayout()) {
                    ToastUtil.show(ImeGlobal.imeService, R.string.single_mode_not_support_in_keyboard_split);
                    return;
                } else if (AppConfig3.isPortrait) {
                    if (ImeGlobal.imeService.inputModeController.getEffectiveType() == 37 ||
                            ImeGlobal.imeService.inputModeController.getEffectiveType() == 36) {
                        ToastUtil.show(ImeGlobal.imeService, R.string.single_mode_disable_tips);
                        return;
                    }

                    if (ImeGlobal.isInSkinMode()) {
                        // In skin mode, event 61441 is sent before single mode changes; the
                        // pad-mode branch sends the same event.
                        service.commandDispatcher.sendEvent(61441);
                    }
                    // The setting is read before the change and again after it. An equal value
                    // means the stored setting did not change and is logged as an error. Example:
                    // 1 before and 1 after logs the failure but keeps going.
                    int mode = FastSingleManager.getVivoKeyboardSetting();
                    // Bool option 70 picks the direction: when it is set, single mode is turned
                    // off with counter 34, otherwise it is turned on with counter 36.
                    if (ImeGlobal.abTestConfig
                            .getBoolOption(70)) {
                        FastSingleManager.getInstance().setSingleMode(false);
                        ImeGlobal.abTestConfig.incrementBufferValue((short) 34);
                        ToastUtil.show(ImeGlobal.imeService, R.string.single_mode_close_tips);
                    } else {
                        FastSingleManager.getInstance().setSingleMode(true);
                        ImeGlobal.abTestConfig.incrementBufferValue((short) 36);
                        ToastUtil.show(ImeGlobal.imeService, R.string.single_mode_open_tips);
                    }

                    if (mode == FastSingleManager.getVivoKeyboardSetting()) {
                        Logger5.error("bdimelog", "save system single mode fail , mode " + mode);
                    }

                    // Event 61454 is sent after the toggle and the toast, then the popup is
                    // hidden.
                    service.commandDispatcher.sendEvent(61454);
                    ImeGlobal.floatingWindowHolder.hidePopup();
                } else {
                    // In landscape the popup is hidden only if it is showing, and the
                    // not-supported toast follows.
                    if (ImeGlobal.floatingWindowHolder != null) {
                        if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                        }
                    }
                    ToastUtil.show(ImeGlobal.imeService, R.string.single_mode_not_support_in_landscape);
                }
                break;
            }
            // Both functions flip enableSpell, whichever one was clicked, and store the new value
            // under preference key 37. The function only picks the toast. Example: enableSpell
            // false and a click on TRADITIONAL leaves it true.
            case CLICK_INDEX_TRADITIONAL:
            case CLICK_INDEX_SIMPLIFIED:
                if (MenuFunction.isDisabled(function)) {
                    ToastUtil.show(ImeGlobal.imeService,
                            R.string.toast_menuicon_traditional_diable);
                    return;
                }
                String toastString = null;
                // Only the TRADITIONAL path clears the big5-from-setting preference and disables
                // FontSwitchView. SIMPLIFIED sets neither back.
                if (function == MenuFunction.CLICK_INDEX_TRADITIONAL) {
                    toastString = ((Context) service)
                            .getString(R.string.toast_menuicon_traditional_open);
                    AppPrefs.defaultLog.putBoolean("pref key_set_big5_from_setting", false).apply();
                    FontSwitchView.getInstance().setEnabled(false);
                } else if (function == MenuFunction.CLICK_INDEX_SIMPLIFIED) {
                    toastString = ((Context) service)
                            .getString(R.string.toast_menuicon_traditional_close);
                }
                // The toolbar reset and the candidate refresh happen before the flag flips, so
                // they do not see the new value.
                ImeGlobal.imeService.getCandViewWrapper().getToolbar().reset(false, false);
                ImeGlobal.imeService.getCandViewWrapper().refreshCandidates();
                ImeGlobal.abTestConfig
                        .incrementBufferValue((short) 38);
                ImeSettingsLoader.enableSpell = !ImeSettingsLoader.enableSpell;
                // 更新设置
                AppPrefs.legacyLog
                        .putBoolean(PreferenceKeys.getInstance().getKey(37),
                                ImeSettingsLoader.enableSpell).apply();
                // 更新界面
                ImeGlobal.getPageCache().setEnabledFlag(ImeSettingsLoader.enableSpell);
                // resetSysState runs after the preference and the page cache hold the new value.
                service.resetSysState();
                ImeGlobal.floatingWindowHolder.hidePopup();
                ToastUtil.show(ImeGlobal.imeService, toastString);
                break;
            // Under touch exploration game keyboard changes are refused. Otherwise the outcome
            // depends on the landscape game state; see below.
            case CLICK_INDEX_GAME_KEYBOARD_OPEN:
            case CLICK_INDEX_GAME_KEYBOARD_CLOSE: {
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                if (announcer != null && announcer.isTouchExploration()) {
                    String postfixGameKeyboard = ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                    String name =
                            ImeGlobal.imeService.getString(R.string.menu_icon_name_gamekeyboardopen)
                                    + postfixGameKeyboard;
                    ImeGlobal.currentInputState.speak(name);
                    if (ImeGlobal.floatingWindowHolder != null) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    return;
                }
                // syncState runs before isGameMode is read, so the check uses current settings.
                SettingsManager.getInstance().syncState();
                // In landscape game mode, CLOSE in the game-float or tiny-voice state disables the
                // keyboard, and CLOSE in any other state toggles it. OPEN in those states toggles
                // it, and OPEN elsewhere enables it. In portrait or outside game mode, the
                // keyboard is always toggled.
                if ((SettingsManager.getInstance().isGameMode()
                        || MultiWindowUtils.isGameModeOnly()) && !AppConfig3.isPortrait) {
                    if (function == MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE) {
                        if (ImeGlobal.imeService.getCurentState() ==
                                ImeGlobal.imeService.getGameFloatCandState() ||
                                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService
                                        .getTinyVoiceFloatCandState()) {
                            disableGameKeyboard();
                        } else {
                            toggleGameKeyboard();
                        }
                    } else {
                        if (ImeGlobal.imeService.getCurentState() ==
                                ImeGlobal.imeService.getGameFloatCandState() ||
                                ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService
                                        .getTinyVoiceFloatCandState()) {
                            toggleGameKeyboard();
                        } else {
                            enableGameKeyboard();
                        }
                    }
                } else {
                    toggleGameKeyboard();
                }
                break;
            }
            // Does nothing when the corpus is not supported; the popup then stays as it is.
            // Otherwise the corpus is set open or closed and a showing popup is hidden.
            case CLICK_INDEX_HARMONY_CORPUS_OPEN:
            case CLICK_INDEX_HARMONY_CORPUS_CLOSE:
                if (SettingsManager.getInstance().isHarmonyCorpusSupported()) {
                    if (function == MenuFunction.CLICK_INDEX_HARMONY_CORPUS_OPEN) {
                        SettingsManager.getInstance().setHarmonyCorpusOpen(true);
                    } else {
                        SettingsManager.getInstance().setHarmonyCorpusOpen(false);
                    }
                    if (ImeGlobal.floatingWindowHolder != null &&
                            ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                }
                break;
            // Replaces the current popup with handler 30 at the keymap anchor view. Nothing
            // happens when the holder is null.
            case CLICK_INDEX_FONTSIZE: {
                if (ImeGlobal.floatingWindowHolder != null) {
                    ImeGlobal.floatingWindowHolder.dismissPopup(true);
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 30);
                    ImeGlobal.floatingWindowHolder.showAt(
                            ImeGlobal.imeService.getKeymapViewManager().getAnchorView());
                }
                break;
            }
            // Counter 40, then the popup is dismissed and reopened with handler 24 at the keymap
            // anchor view.
            case CLICK_INDEX_SOUND:
                ImeGlobal.abTestConfig.incrementBufferValue((short) 40);
                ImeGlobal.floatingWindowHolder.dismissPopup(true);
                ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 24);
                ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getAnchorView());
                break;
            // Counter 42, then the function itself is passed to the command dispatcher's
            // handleMenuClick.
            case CLICK_INDEX_VIBRATE:
                ImeGlobal.abTestConfig.incrementBufferValue((short) 42);
                ImeGlobal.floatingWindowHolder.hidePopup();
                service.commandDispatcher.handleMenuClick(function);
                break;
            // Under touch exploration writing changes are refused and the branch returns.
            case CLICK_INDEX_KEYWRITE:
            case CLICK_INDEX_NO_KEYWRITE: {
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                if (announcer != null && announcer.isTouchExploration()) {
                    String postfixKeyWrite = ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                    String name =
                            ImeGlobal.imeService.getString(R.string.menu_icon_name_keywrite) + postfixKeyWrite;
                    ImeGlobal.currentInputState.speak(name);
                    if (ImeGlobal.floatingWindowHolder != null) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    return;
                }

                // KEYWRITE gives mode 2 and NO_KEYWRITE gives mode 0. Mode 0 is refused while
                // slide input is on.
                final int mode = function == MenuFunction.CLICK_INDEX_KEYWRITE ? 2 : 0;

                if (mode != 2) {
                    if (ImeGlobal.getThemeFactory().isSlideInputOn()) {
                        ToastUtil.show(
                                AppConfig3.getApplication(),
                                AppConfig3.getApplication().getString(R.string.slide_or_handmode_cannot_open));
                        return;
                    }
                }
                // saveLayoutMode stores the mode and sets enterKeyType, which updateKeyboardState
                // reads next. Example: KEYWRITE stores 2, so the default case leaves hardware mode
                // 0, because only 0 and 1 map to 3 and 4.
                saveLayoutMode(mode);
                if (ImeGlobal.imeService != null) {
                    updateKeyboardState();
                    ImeGlobal.imeService.keyboardView.updateHwKeyboardView();
                }

                // Mode 2 shows the writing_close text and mode 0 shows the writing_open text.
                String toast;
                if (mode == 2) {
                    toast = ((Context) service).getString(R.string.keyborard_writing_close);
                } else {
                    toast = ((Context) service).getString(R.string.keyborard_writing_open);
                }
                ToastUtil.show(ImeGlobal.imeService, toast);
                ImeGlobal.floatingWindowHolder.hidePopup();
                break;
            }
            // initInfo runs first, then keyboardVisible decides. Android resource ids are nonzero,
            // so any id above 0 means the mm_nosd toast and a return.
            case CLICK_INDEX_TOOL_MANAGER: {
                AppInitializer.initInfo(service);
                int id = AppConfig3.keyboardVisible ? 0 : R.string.mm_nosd;
                if (id > 0) {
                    ToastUtil.show(ImeGlobal.imeService, ((Context) service).getString(id));
                    return;
                }
                CandidateView5.hideAll();
                ImeGlobal.floatingWindowHolder.hidePopup();
                ActivityRouter2.navigate((Context) service, (byte) 47,
                        (String) null);
                // After the tool manager page opens, counter 370 is bumped and option 1713 set.
                // Each step checks abTestConfig for null on its own.
                ImeConfig configStore2 = ImeGlobal.abTestConfig;
                if (configStore2 != null) {
                    configStore2.incrementBufferValue((short) 370);
                }
                configStore2 = ImeGlobal.abTestConfig;
                if (configStore2 != null) {
                    configStore2.setBoolOption(1713, true);
                }
                break;
            }
            // Hides the popup and shows the neon notice with the application context, not the
            // service.
            case CLICK_INDEX_HANDWRITE_MODE:
                ImeGlobal.floatingWindowHolder.hidePopup();
                NeonSupportHelper.showNeonNotice(service.getApplicationContext());
                break;
            // Only navigates with type 58. The popup is not hidden here.
            case CLICK_INDEX_FEEDBACK:
                ActivityRouter2.navigate((Context) service, (byte) 58, (String) null);
                break;
            // NON_PADMOD turns pad mode on and PADMODE turns it off; the same flag goes to
            // switchWithFallback. The Chinese layout is then selected or deselected again, as the
            // steps below describe.
            case CLICK_INDEX_PADMODE:
            case CLICK_INDEX_NON_PADMOD: {
                boolean isNonNoPadMode = function == MenuFunction.CLICK_INDEX_NON_PADMOD;
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                if (announcer != null && announcer.isTouchExploration()) {
                    String postfixPadMod = isNonNoPadMode
                            ? ImeGlobal.imeService.getString(R.string.func_for_acc_open)
                            : ImeGlobal.imeService.getString(R.string.func_for_acc_close);
                    String name =
                            ImeGlobal.imeService.getString(R.string.menu_icon_name_padmode) + postfixPadMod;
                    ImeGlobal.currentInputState.speak(name);
                }
                ImeGlobal.imeService.padModeHelper.getPadMode().setEnabled(isNonNoPadMode);
                CandidateView5.hideAll();
                ImeGlobal.imeService.inputModeController.switchWithFallback(isNonNoPadMode);

                KeymapSet keymapSet =
                        LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
                // A layout variant matching the current sub mode is wrapped in
                // ScheduledTaskHandle. With no variant, a record is wrapped in SelectableRecord
                // only when its id is 33882112. Otherwise info stays null and no selection
                // changes.
                InputType lastInputType = keymapSet.findRecord(SubtypeLayoutFactory.createChineseSubtype());
                Selectable info = null;
                int selectedKeymap = ImeGlobal.imeService.inputModeController.getSubMode();
                LayoutItem2 variant = KeyboardLanguageSettings.findLayoutByType(lastInputType, (byte) selectedKeymap);
                if (variant != null) {
                    info = new ScheduledTaskHandle(variant, keymapSet);
                } else if (lastInputType != null && (lastInputType
                        .getId() == 33882112)) {
                    info = new SelectableRecord(lastInputType, keymapSet);
                }
                // In skin mode the layout is deselected and event 61441 is sent. Otherwise it is
                // selected.
                if (ImeGlobal.isInSkinMode()) {
                    if (info != null) {
                        info.setSelected(false);
                    }
                    ImeGlobal.imeService.commandDispatcher.sendEvent(61441);
                } else {
                    if (info != null) {
                        info.setSelected(true);
                    }
                }
                ImeGlobal.floatingWindowHolder.hidePopup();

                // NON_PADMOD shows the open_pad_skin text, PADMODE the close_pad_skin text.
                String toast = (function == MenuFunction.CLICK_INDEX_NON_PADMOD) ? service
                        .getString(R.string.open_pad_skin) : service
                        .getString(R.string.close_pad_skin);
                ToastUtil.show(ImeGlobal.imeService, toast);
                break;
            }
            // Acts only when coverage is enabled. A true result from startPrivacyCheck stops it
            // before anything is hidden.
            case CLICK_INDEX_DEVELOPER_MODE:
                if (CoverageReporter.isCoverageEnabled()) {
                    if (SystemModeUtil.startPrivacyCheck(AppConfig3.getApplication(), null)) {
                        return;
                    }
                    FloatViewManager.getInstance().hideContent();
                    ImeGlobal.imeService.hideSoft(true);
                    Intent intent = new Intent(ImeGlobal.imeService, ImeDeveloperActivity.class);
                    // NEW_TASK is needed because the activity is started from the service, which
                    // is not an activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ImeGlobal.imeService.startActivity(intent);
                }
                break;
            // Under touch exploration float mode changes are refused. Otherwise the two functions
            // differ only in the counter they bump.
            case CLICK_INDEX_NOT_FLOAT_MODE:
            case CLICK_INDEX_FLOAT_MODE: {
                AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                if (announcer != null && announcer.isTouchExploration()) {
                    String postfixFlowMode = ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                    String name =
                            ImeGlobal.imeService.getString(R.string.menu_icon_name_floatmode) + postfixFlowMode;
                    ImeGlobal.currentInputState.speak(name);
                    if (ImeGlobal.floatingWindowHolder != null) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    return;
                }
                // Counters: in portrait, FLOAT bumps 538 and NOT_FLOAT bumps 540. In landscape
                // they bump 554 and 556.
                if (null != ImeGlobal.abTestConfig) {
                    if (AppConfig3.isPortrait) {
                        if (function == MenuFunction.CLICK_INDEX_FLOAT_MODE) {
                            ImeGlobal.abTestConfig
                                    .incrementBufferValue((short) 538);
                        } else {
                            ImeGlobal.abTestConfig
                                    .incrementBufferValue((short) 540);
                        }
                    } else {
                        if (function == MenuFunction.CLICK_INDEX_FLOAT_MODE) {
                            ImeGlobal.abTestConfig
                                    .incrementBufferValue((short) 554);
                        } else {
                            ImeGlobal.abTestConfig
                                    .incrementBufferValue((short) 556);
                        }
                    }
                }
                // The toolbar is reset, then the keyboard container's onDismiss runs.
                if (ImeGlobal.imeService.getCandViewWrapper().getToolbar() != null) {
                    ImeGlobal.imeService.getCandViewWrapper().getToolbar().reset(false, false);
                }
                KeyboardContainer container = KeyboardContainer.getInstance(service);
                container.onDismiss();
                break;
            }
            // Editor sends event 83. Search and card search both send event 82, so they act the
            // same here and differ only in the statistics name.
            case CLICK_INDEX_EDITOR:
                service.commandDispatcher.sendEvent(83);
                break;
            case CLICK_INDEX_SEARCH:
                service.commandDispatcher.sendEvent(82);
                break;
            case CLICK_INDEX_CARD_SEARCH:
                service.commandDispatcher.sendEvent(82);
                break;
            // Without isAtLeastApi9 the voice-not-supported toast is shown. With it, the network
            // info is refreshed before the skin check.
            case CLICK_INDEX_VOICE:
                if (DeviceRomInfo.isAtLeastApi9()) {
                    NetworkUtil.updateNetworkInfo(service);
                    // With a non-default skin, the experience page opens with argument "1" and
                    // candidate mode starts only from onConfirm; refusal does nothing. The listener
                    // is a static field, so a later click that sets it replaces this one.
                    if (ImeGlobal.isSkinNotDefault()) {
                        ActivityRouter2.navigate(service, (byte) 37, "1");
                        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                            @Override
                            public void onCancel(byte currentType) {
                            }

                            @Override
                            public void onConfirm(byte currentType) {
                                openCandidateMode();
                            }
                        };
                    } else {
                        openCandidateMode();
                    }
                } else {
                    ToastUtil.show(ImeGlobal.imeService, R.string.voice_rec_not_supported);
                }
                break;
            // A positive keyCodeBuffer[1] is reset to 0 together with option 1709. Then counter
            // 108 is bumped and several options cleared before event 7 and a refresh of the input
            // view.
            case CLICK_INDEX_EMOJI: {
                if (ImeGlobal.keyCodeBuffer[1] > 0) {
                    ImeGlobal.keyCodeBuffer[1] = 0;
                    ImeGlobal.abTestConfig.setBoolOption(1709, false);
                }
                ImeGlobal.abTestConfig.incrementBufferValue((short) 108);
                ImeGlobal.abTestConfig.removeOption(2460);
                ImeGlobal.abTestConfig.setBoolOption(2783, false);
                ImeGlobal.abTestConfig.setByteOption(2895, 0);
                service.commandDispatcher.sendEvent(7);
                service.commandDispatcher.refreshInputView();
                ImeGlobal.floatingWindowHolder.hidePopup();
                break;
            }
            // Sends event 77 and then clears options 2876, 2814 and 2897. The popup is not hidden
            // here.
            case CLICK_INDEX_LAZY:
                service.commandDispatcher.sendEvent(77);
                ImeGlobal.abTestConfig.setBoolOption(2876, false);
                ImeGlobal.abTestConfig.setBoolOption(2814, false);
                ImeGlobal.abTestConfig.setByteOption(2897, 0);
                break;
            case CLICK_INDEX_CLIPBOARD:
                service.commandDispatcher.sendEvent(76);
                break;
            // Only navigates with type 31.
            case CLICK_INDEX_SYN: {
                ActivityRouter2.navigate((Context) service, (byte) 31, (String) null);
                break;
            }
            // Both input-manager functions send event 84.
            case CLICK_INDEX_INPUT_MANAGER:
            case CLICK_INDEX_INPUT_MANAGER_2:
                service.commandDispatcher.sendEvent(84);
                break;
            // The panel is created with this icon as its listener, so onAllowChanged can dismiss
            // the popup through inputCallbackHolder. The popup is stored there before it is shown.
            case CLICK_INDEX_SUG: {
                ImeGlobal.floatingWindowHolder.hidePopup();
                ImePopupWindow sugPopup = new ImePopupWindow(ComponentFactory3.createPanel(service, this));
                ImeGlobal.inputCallbackHolder = sugPopup;
                // updateCandidateLocation fills position, and both coordinates are negated as
                // offsets. Example: (40, 900) shows the popup at (-40, -900) with gravity 0,
                // before it is resized to the full display.
                int[] position = new int[2];
                ImeGlobal.updateCandidateLocation(position);
                ImeGlobal.inputCallbackHolder.setClippingEnabled(false);
                sugPopup.setKeepAlive(true);

                ImePopupWindow imePopupWindow = sugPopup;
                KeyboardContainerView keyboardContainerView = service.keyboardView.getContainerView();
                int x = -position[0];
                int y = -position[1];

                // trace hook for the showAtLocation call
                JoinPoint vm = Factory.makeJP(
                        joinPoint, this, imePopupWindow,
                        new Object[]{
                            keyboardContainerView, Conversions.intObject(0), Conversions.intObject(x), Conversions.intObject(y)});
                // The tracer is told before the real showAtLocation call, and it gets a join point
                // holding the same four arguments.
                TraceManager2.getInstance().onShowPopup(vm);
                imePopupWindow.showAtLocation(
                        keyboardContainerView, 0, x, y
                );
                // After showing, the popup is resized to the display width and height held in
                // AppConfig3.
                ImeGlobal.inputCallbackHolder.update(AppConfig3.displayWidth,
                        AppConfig3.displayHeight);
                break;
            }
            // Only hides the popup, and only when the holder exists.
            case CLICK_INDEX_CLOSE_LOGOMENU:
                if (ImeGlobal.floatingWindowHolder != null) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                break;
            case CLICK_INDEX_HIDE_SOFTVIEW:
                service.commandDispatcher.sendEvent(8);
                break;
            // OPEN shows a TwoStepConfirmView in mode 0 at the candidate anchor view. CLOSE turns
            // inversion off in preference 229 and in the page cache. Its toast is a format string
            // whose first placeholder crossMark fills, and String.format ignores the argument if
            // the text has no placeholder.
            case CLICK_INDEX_EMOJI_INVER_CLOSE:
            case CLICK_INDEX_EMOJI_INVER_OPEN: {
                if (ImeGlobal.floatingWindowHolder != null &&
                        ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                if (function == MenuFunction.CLICK_INDEX_EMOJI_INVER_OPEN) {
                    TwoStepConfirmView logoPopup = new TwoStepConfirmView(ImeGlobal.floatingWindowHolder);
                    logoPopup.setMode(0);
                    ImeGlobal.floatingWindowHolder.show(logoPopup, (byte) 31);
                    ImeGlobal.floatingWindowHolder.showAt(
                            ImeGlobal.imeService.getKeymapViewManager().getCandAnchorView());
                } else {
                    AppPrefs.legacyLog
                            .putBoolean(229, false).apply();
                    ImeGlobal.getPageCache().setEmojiInversion(false);
                    String toast = service
                            .getString(R.string.toast_menuicon_emoji_inver_close);
                    toast = String.format(toast, crossMark);
                    ToastUtil.show(ImeGlobal.imeService, toast);
                }
                break;
            }
            // While candidate icons are visible, the popup is hidden only if its handler is a
            // LogoMenuPopupView. While they are hidden, the input controller switches to state 8.
            case CLICK_INDEX_LOGOMENU_DIY: {
                if (!CandIconManager.isHidden()) {
                    if (ImeGlobal.floatingWindowHolder
                            .getPopupHandler() instanceof LogoMenuPopupView) {
                        Announcement holder = ImeGlobal.floatingWindowHolder;
                        if (holder != null) {
                            holder.hidePopup();
                        }
                    }
                } else {
                    ImeGlobal.imeService.inputController.switchState((byte) 8);
                }
                break;
            }
            // Any showing popup and current dialog are closed first. A new Announcement with
            // handler 47 then becomes the body of the selection dialog.
            case CLICK_INDEX_LANGUAGE: {
                if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                if (AppConfig3.currentDialog != null
                        && AppConfig3.currentDialog.isShowing()) {
                    AppConfig3.currentDialog.dismiss();
                }

                final Announcement lmpv = new Announcement(ImeGlobal.imeService);
                lmpv.setPopupHandler((byte) 47);

                final DialogBuilder build = new DialogBuilder(ImeGlobal.imeService);
                build.setTitleRes(R.string.input_type_select_title);
                build.setCustomViewHolder(lmpv);
                Dialog dialog = build.create();
                ImeGlobal.showDialogDefault(dialog);

                // 禁用选择键盘弹窗滚动
                if (dialog instanceof VDialog
                        && ((VDialog) dialog).getTopScrollView() != null) {
                    ((VDialog) dialog).getTopScrollView().setSupportScrollable(false);
                }
                // Recorded so that later branches can dismiss it. The listener registered on the
                // builder sets it back to null.
                AppConfig3.currentDialog = dialog;
                build.setOnDismissListener((DialogInterface.OnDismissListener) di -> {
                    AppConfig3.currentDialog = null;
                });

                if (ImeGlobal.isSimejiFontEnabled()) {
                    BehaviorLogger.getInstance().addCount(
                            50144,
                            "intl");
                } else {
                    BehaviorLogger.getInstance().addCount(
                            50144,
                            "cn_logo");
                }
                break;
            }
            // Sends event 61466.
            case CLICK_INDEX_OCR:
                service.commandDispatcher.sendEvent(61466);
                break;
            // A showing corpus dialog is dismissed first. Then the popup is toggled: a showing
            // popup is hidden, otherwise handler 51 is shown and the soft view becomes INVISIBLE.
            case CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE:
            case CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN:
                if (CorpusEditorState.getCorpusConfig() != null) {
                    if (CorpusEditorState.getCorpusConfig().isShowing()) {
                        CorpusEditorState.getCorpusConfig().dismiss();
                    }
                }
                if (ImeGlobal.floatingWindowHolder == null) {
                    break;
                }
                if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                } else {
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 51);
                    ImeGlobal.floatingWindowHolder.showAt(
                            service.getKeymapViewManager().getAnchorView());
                    final KeyboardContainer container = KeyboardContainer.getInstance(
                            AppConfig3.getApplication());
                    container.setSoftViewVisible(View.INVISIBLE);
                }
                break;
            // Acts only when the float candidate mode is not 0. It switches to the tiny-voice
            // state and sets the mode to 0, then refreshes the layout or stops editing depending
            // on the expanded flag.
            case CLICK_INDEX_GAMEFLOATKEYBOARD_FLOATTINYVOICE_SWITCH:
                if (ImeGlobal.floatingWindowHolder != null
                        && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                if (CorpusEditorState.getCorpusConfig() != null) {
                    if (CorpusEditorState.getCorpusConfig().isShowing()) {
                        CorpusEditorState.getCorpusConfig().dismiss();
                    }
                }
                if (SettingsManager.getInstance().getFloatCandMode() != 0) {
                    ImeGlobal.imeService.switchToFloatTinyVoiceCandState();
                    SettingsManager.getInstance()
                            .setFloatCandMode(0);
                    if (SettingsManager.getInstance().isTinyVoiceExpanded()) {
                        KeyboardContainer keyboardContainer = KeyboardContainer.getInstance(
                                AppConfig3.getApplication());
                        keyboardContainer.refreshLayout();
                    } else {
                        KeyboardContainer container = KeyboardContainer.getInstance(AppConfig3.getApplication());
                        container.stopEdit();
                    }
                }
                break;
            // Same experience-page gate as voice, with argument "33". A current dialog is
            // dismissed first, and the note list opens only from onConfirm.
            case CLICK_INDEX_MEETING:
                if (ImeGlobal.isSkinNotDefault()) {
                    if (AppConfig3.currentDialog != null) {
                        AppConfig3.currentDialog.dismiss();
                    }
                    ActivityRouter2.navigate(ImeGlobal.imeService,
                            (byte) 37, "33");
                    ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                        @Override
                        public void onCancel(byte currentType) {
                        }

                        @Override
                        public void onConfirm(byte currentType) {
                            openNoteList();
                        }
                    };
                } else {
                    openNoteList();
                }
                break;
            // The first matching reason wins: skin mode, then mini map, then landscape. Example:
            // skin mode in landscape reports the float-mode name. The chosen name is formatted
            // into the start-error text.
            case CLICK_INDEX_SKY_WRITING: {
                int noSupportTextResId = 0;
                if (ImeGlobal.isInSkinMode()) {
                    noSupportTextResId = R.string.menu_icon_name_floatmode;
                } else if (ImeGlobal.isMiniMapMode()){
                    noSupportTextResId = R.string.single_hand_mode;
                } else if (!AppConfig3.isPortrait) {
                    noSupportTextResId = R.string.landscape;
                }
                //不可点击情况
                if (noSupportTextResId != 0) {
                    String text = String.format(service.getString(R.string.sky_writing_start_error),
                            service.getString(noSupportTextResId));
                    ToastUtil.show(service, text);
                    return;
                } else if (ImeGlobal.floatingWindowHolder != null) {
                    if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 55);
                    ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getAnchorView());
                    StatisticsManager.getInstance().onEvent(950);
                }
                break;
            }
                // Disabled shows the hint and returns. Otherwise the permission request runs when
                // needed, and the keyboard page opens either at once or from onResult.
                case CLICK_MECHANICAL_KEYBOARD:
                    //机械键盘
                    if (MenuFunction.isDisabled(function)) {
                        ToastUtil.show(service, FeatureRestriction.Companion.getDisabledHint(FeatureType.MECHANICAL_KEYBOARD));
                        return;
                    } else {
                        if (CtaPermissionManager.hasAnyValid(1, 2)) {
                            CtaPermissionManager permissionManager = CtaPermissionManager.with(service);
                            permissionManager.types(new int[]{1, 2});
                            permissionManager.callback(new PermissionCallback3() {
                                @Override
                                public void onResult(PermissionCheckStatus status) {
                                    // When SystemModeUtil.alwaysFalse returns true, this callback
                                    // stops. The nested callback may later open the page, but only
                                    // when grantResults[0] is true, and it is bracketed by
                                    // AppMethodBeat id 152548.
                                    if (SystemModeUtil.alwaysFalse(new PermissionCallback() {
                                        @Override
                                        public void onResult(boolean[] grantResults, int index) {
                                            AppMethodBeat.i(152548);
                                            if (grantResults[0]) {
                                                openMechanicalKeyboard();
                                            }
                                            AppMethodBeat.o(152548);
                                        }
                                    })) {
                                        return;
                                    }
                                    openMechanicalKeyboard();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            permissionManager.start();
                        } else {
                            openMechanicalKeyboard();
                        }
                    }
                    break;
                // The red dot is cleared on every click. If the illustration terms are agreed, the
                // switch toggles at once. Otherwise a non-default skin waits for the experience
                // page with argument "43".
                case CLICK_INDEX_AI_PEITU_OPEN:
                case CLICK_INDEX_AI_PEITU:
                    //去除AI配图小红点
                    RedPointUtil.hideAiPeituLogoMenuRedPoint();
                    IllustrationSettings illustrationSettings = new IllustrationSettings();
                    if (illustrationSettings.isAgreed()) {
                        reportSwitchState();
                    } else if (ImeGlobal.isSkinNotDefault()) {
                        ActivityRouter2.navigate(service, (byte) 37, "43");
                        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                            @Override
                            public void onCancel(byte currentType) {
                            }

                            @Override
                            public void onConfirm(byte currentType) {
                                reportSwitchState();
                            }
                        };
                    } else {
                        reportSwitchState();
                    }
                    break;
                // The spoken suffix only tells whether the action opens or closes. Mini-map mode
                // refuses both directions with different texts and returns.
                case CLICK_INDEX_KEYBOARD_SPLIT_OPEN:
                case CLICK_INDEX_KEYBOARD_SPLIT: {
                    boolean isSplitKeyboard = function == MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT;
                    AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                    if (announcer != null && announcer.isTouchExploration()) {
                        String postfixSplitModel = isSplitKeyboard
                                ? ImeGlobal.imeService.getString(R.string.func_for_acc_open)
                                : ImeGlobal.imeService.getString(R.string.func_for_acc_close);
                        String name =
                                ImeGlobal.imeService.getString(R.string.menu_icon_name_keyboard_split) + postfixSplitModel;
                        ImeGlobal.currentInputState.speak(name);
                    }
                    if (ImeGlobal.isMiniMapMode()) {
                        if (function == MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT) {
                            ToastUtil.show(ImeGlobal.imeService, R.string.mini_map_mode_not_support_split);
                        } else {
                            ToastUtil.show(ImeGlobal.imeService, R.string.mini_map_mode_not_support_split_close);
                        }
                        return;
                    }
                    if (ImeGlobal.isHandwritingAvailable()) {
                        // enable is false in skin mode. The split turns on only when enable holds
                        // and option 70 is not combined with a nonzero handwriting mode. Example:
                        // in skin mode the popup is hidden at once and toggleKeymapSplit(false)
                        // runs.
                        final boolean enable = !ImeGlobal.isInSkinMode();
                        if (!(ImeGlobal.abTestConfig.getBoolOption(70)
                                && ImeGlobal.imeService.inputModeController.getEffectiveHwMode() != 0) && enable) {
                            ImeGlobal.toggleKeymapSplit(true);
                            // The popup hide is scheduled 100 ms later, so it runs after this
                            // click handling and the trailing log, not before.
                            ImeGlobal.floatingWindowHolder.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ImeGlobal.floatingWindowHolder.hidePopup();
                                }
                            }, 100L);
                        } else {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                            ImeGlobal.toggleKeymapSplit(false);
                        }

                    } else {
                        ToastUtil.show(ImeGlobal.imeService, R.string.third_skin_not_support_split);
                    }
                    break;
                }
                case CLICK_INDEX_26_SYM_OPEN:
                case CLICK_INDEX_26_SYM_CLOSE: {
                    // The disabled hint changes to the not-available text when layout 30 cannot be
                    // applied.
                    if (MenuFunction.isDisabled(function)) {
                        String disableHint = ImeGlobal.imeService
                                .getString(R.string.sym_26_disable_tip);
                        if(!ScaleConfigProvider.canApplyLayout((byte) 30)) {
                            disableHint = ImeGlobal.imeService
                                    .getString(R.string.sym_26_not_available_tip);
                        }
                        ToastUtil.show(ImeGlobal.imeService, disableHint);
                        return;
                    } else {
                        boolean is26SymOpen;
                        // OPEN stores true. CLOSE stores false, after any sym26 keymap that is
                        // showing has been left through event 4.
                        if (function == MenuFunction.CLICK_INDEX_26_SYM_OPEN) {
                            is26SymOpen = true;
                            ToastUtil.show(ImeGlobal.imeService, ImeGlobal.imeService
                                    .getString(R.string.sym_26_open_tip));
                        } else {
                            ToastUtil.show(ImeGlobal.imeService, ImeGlobal.imeService
                                    .getString(R.string.sym_26_close_tip));
                            // Closing while the current keymap is the sym26 panel sends event 4 and
                            // refreshes the input view, before the pref is set to false.
                            boolean symMode = service.keyboardView.currentKeymap != null && service.keyboardView.currentKeymap.isSym26Panel();
                            if (symMode) {
                                service.commandDispatcher.sendEvent(4);
                                service.commandDispatcher.refreshInputView();
                            }
                            is26SymOpen = false;
                        }
                        AppPrefs.defaultLog.putBoolean("enable_sym26_panel", is26SymOpen)
                                .apply();
                        ImeGlobal.floatingWindowHolder.hidePopup();
                        // Counter 50827 is labeled with the input type reported after the change.
                        String inputType = ImeGlobal.imeService.getBuriedPointInputType();
                        BehaviorLogger.getInstance().addCount(50827, inputType);
                    }
                    break;
                }
                case CLICK_INDEX_SLIDE_INPUT_CLOSED:
                case CLICK_INDEX_SLIDE_INPUT_OPENED: {
                    // Disabled gives three cases. Keymap enabled shows the split text. Type 33
                    // without number slide shows a toast only in landscape pad mode with keymap id
                    // 10, and otherwise returns silently. All other cases show the general text.
                    if (MenuFunction.isDisabled(function)) {
                        if (ImeGlobal.isKeymapEnabled()) {
                            ToastUtil.show(ImeGlobal.imeService,
                                    ImeGlobal.imeService.getString(R.string.slide_input_disable_toast_for_split));
                        } else if(ImeGlobal.imeService.inputModeController.currentType == 33 &&
                                !MenuFunction.isNumberSlideEnabled()){
                            if (!AppConfig3.isPortrait && ImeGlobal.imeService.padModeHelper.getPadMode().isEnabled()
                                    && ImeGlobal.imeService.inputModeController.mapTypeToKeymapId(false) == 10) {
                                ToastUtil.show(ImeGlobal.imeService,
                                        ImeGlobal.imeService
                                                .getString(R.string.slide_input_disable_toast_for_cur));
                            }
                        } else {
                            ToastUtil.show(ImeGlobal.imeService,
                                    ImeGlobal.imeService.getString(R.string.slide_input_disable_toast));
                        }
                        return;
                    }

                    // CLOSED turns slide input on and OPENED turns it off.
                    boolean enableSlideInput = function == MenuFunction.CLICK_INDEX_SLIDE_INPUT_CLOSED;
                    AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                    if (announcer != null && announcer.isTouchExploration()) {
                        String name = ImeGlobal.imeService.getString(R.string.menu_icon_name_slide_input)
                                + ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                        String candText = ImeGlobal.cachedCandidateText;
                        // A cached candidate text containing "en" replaces the spoken name with
                        // the English literal.
                        if (candText != null && candText.contains("en")) {
                            name = "Slide Input" +
                                    ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                        }
                        ImeGlobal.currentInputState.speak(name);
                        if (ImeGlobal.floatingWindowHolder != null) {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                        }
                        return;
                    }

                    if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                    }
                    AccessibilityTipManager currentAnnouncer = ImeGlobal.currentInputState;
                    if (currentAnnouncer != null && currentAnnouncer.isTouchExploration()) {
                        ToastUtil.show(service, R.string.slide_input_accessibility);
                        return;
                    }
                    // onEventOnce is used, so event 710 is presumably counted once rather than on
                    // every click.
                    StatisticsManager.getInstance().onEventOnce(710);
                    // Turning on with a model present goes through resetKeyboardMode. Turning off
                    // shows a toast and closes it through the theme factory.
                    if (enableSlideInput && !ImeGlobal.getCacheManager().hasSlideModel()) {
                        // Without its model the slide input asks to download it first; the guide
                        // turns it on once the model is in place.
                        new SlideInputDialog(0).show(service);
                    } else if (enableSlideInput) {
                        resetKeyboardMode();
                    } else {
                        ToastUtil.show(ImeGlobal.imeService, R.string.slide_input_close_toast);
                        ImeGlobal.getThemeFactory().close();
                    }
                    break;
                }
                // A stored traditional layout choice blocks the toolbox, and so does the disabled
                // flag. Otherwise handler 61 is shown at the keymap anchor view.
                case DIY_LOGO_ORDER: {
                    if (AppPrefs.defaultLog
                            .getBoolean("choose_layout_tradition", false)) {
                        ToastUtil.show(service, R.string.diy_toolbox_disable_in_layout_tradition);
                        return;
                    }
                    if (MenuFunction.isDisabled(function)) {
                        ToastUtil.show(service, FeatureRestriction.Companion.getDisabledHint(FeatureType.TOOLBAR));
                        return;
                    }
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 61);
                    ImeGlobal.floatingWindowHolder
                            .showAt(ImeGlobal.imeService.getKeymapViewManager().getAnchorView());
                    break;
                }
                // Refused when disabled or in skin mode. An open translation is closed with
                // show(false). A closed one opens at once, or from onConfirm when the skin is not
                // the default.
                case CLICK_INDEX_TRANSLATE_CLOSE:
                case CLICK_INDEX_TRANSLATE_OPEN: {
                    if (MenuFunction.isDisabled(function)) {
                        ToastUtil.show(service, FeatureRestriction.Companion.getDisabledHint(FeatureType.QUICK_TRANSLATE));
                        return;
                    }

                    if (ImeGlobal.isInSkinMode()) {
                        ToastUtil.show(service, R.string.trans_disable_when_float_model);
                        return;
                    }
                    boolean enable = function == MenuFunction.CLICK_INDEX_TRANSLATE_OPEN;
                    AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                    if (announcer != null && announcer.isTouchExploration()) {
                        String name = ImeGlobal.imeService.getString(R.string.menu_icon_name_translate)
                                + (enable
                                ? ImeGlobal.imeService.getString(R.string.func_for_acc_open)
                                : ImeGlobal.imeService.getString(R.string.func_for_acc_close));
                        ImeGlobal.currentInputState.speak(name);
                    }

                    if (TranslateHelper.getTranslateService().isTranslateOpen()) {
                        TranslateHelper.getTranslateService().show(false);
                    } else {
                        if (ImeGlobal.isSkinNotDefault()) {
                            ActivityRouter2.navigate(service,
                                    (byte) 37,
                                    "1");
                            ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                                @Override
                                public void onCancel(byte currentType) {

                                }

                                @Override
                                public void onConfirm(byte currentType) {
                                    TranslateHelper.getTranslateService().show(true);
                                }
                            };
                        } else {
                            TranslateHelper.getTranslateService().show(true);
                        }
                    }
                    HashMap properties = new HashMap<>();
                    // The value is 0 when translation reads as open and 1 when it reads as closed.
                    // It is read immediately, before any deferred onConfirm callback from the
                    // experience page runs.
                    properties.put("BISParamQuickTranslationSwitchStatus", 1 - (TranslateManager2.getInstance().isTranslateOpen() ? 1 : 0));
                    ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageLogoPopPanel",
                            "BISEventClick", "BIEElementLogoPopPanelCell", properties);
                    // Runs after the stats report, whichever way the switch went.
                    VIVOUtils.onTranslateSwitch();
                    // A click-time type of 36 hides the popup, and the return skips the trailing
                    // log and the index reset. Example: currentType 36 ends here, while any other
                    // type breaks normally.
                    if (currentType == 36) {
                        ImeGlobal.floatingWindowHolder.hidePopup();
                        return;
                    }
                    break;
                }
                // Under touch exploration the store is refused. Otherwise the page_source argument
                // is built once and captured for the callback.
                case EMOJI_STORE: {
                    AccessibilityTipManager announcer = ImeGlobal.currentInputState;
                    if (announcer != null && announcer.isTouchExploration()) {
                        String name = ImeGlobal.imeService.getString(R.string.emoji_store)
                                + ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                        ImeGlobal.currentInputState.speak(name);
                        if (ImeGlobal.floatingWindowHolder != null) {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                        }
                        return;
                    }
                    final String pageSourceArg = "page_source=" + pageSource;
                    if (CtaPermissionManager.hasAnyValid(1, 2)) {
                        CtaPermissionManager permissionManager = CtaPermissionManager.with(service);
                        permissionManager.types(new int[]{1, 2});
                        permissionManager.callback(new PermissionCallback3() {
                                    @Override
                                    public void onResult(PermissionCheckStatus status) {
                                        // Navigation type 42 is bracketed by AppMethodBeat id
                                        // 140337. The break after start means the direct
                                        // navigation below never runs in the same click.
                                        AppMethodBeat.i(140337);
                                        ActivityRouter2.navigate(
                                                service,
                                                (byte) 42,
                                                pageSourceArg
                                        );
                                        AppMethodBeat.o(140337);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        permissionManager.start();
                        break;
                    }
                    ActivityRouter2.navigate(
                            service,
                            (byte) 42,
                            pageSourceArg
                    );
                    break;
                }
                // Both service-extension functions pass only their statistics name to
                // CandSwitchRepository.
                case CLICK_INDEX_SERVICE_EXTENSION_ICON:
                case CLICK_INDEX_SERVICE_EXTENSION_ICON_2:
                    CandSwitchRepository.onServiceIconClick(function.getStatName());
                    break;
                default:
                    break;
          }
        // Reached only by branches that break. Functions that needsIndexReset marks then have
        // their toolbar index reset.
        ServiceLocator5.get(StreamStats.class).logWithValue("BIEPageLogoPopPanel",
                "BISEventClick", "BIEElementLogoPopPanelCell",
                "BISParamFunctionName", function.getStatName());
        if (MenuFunction.needsIndexReset(function)) {
            ToolbarIndexManager.getInstance().resetIndex();
        }
    }

    /**
     * The popup is always hidden. Voice entry 1, event 72 and the trace bytes follow unless the
     * current type is 40 or 53. Example: type 40 only hides the popup.
     */
    private void openCandidateMode() {
        ImeGlobal.floatingWindowHolder.hidePopup();
        final ImeService imeService = ImeGlobal.imeService;
        final byte currentDispType = imeService.inputModeController.currentType;
        if (currentDispType != 40
                && currentDispType != 53) {
            VoiceLauncher.setEntry(1);
            imeService.commandDispatcher.sendEvent(72);
            ServiceLocator5.get(TraceStats.class).sendByte((byte) 4, (byte) 1, (byte) 1);
        }
    }

    /**
     * Event 750 is counted even when the service is null and nothing opens. NEW_TASK is needed
     * because the start goes through the application context.
     */
    private void openNoteList() {

        StatisticsManager.getInstance().onEvent(750);
        final ImeService imeService = ImeGlobal.imeService;
        if (null == imeService) {
            return;
        }
        imeService.hideSoft(true);
        final Intent intent = new Intent(ImeGlobal.imeService, ImeNoteListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig3.getApplication().startActivity(intent);
    }

    /**
     * Reached from the AI illustration branch, either directly or from the experience page's
     * onConfirm. It hides the popup before toggling.
     */
    private void reportSwitchState() {
        ImeGlobal.floatingWindowHolder.hidePopup();
        // The toggle runs before the count, so the ON/OFF label reads the switch state after
        // the toggle.
        AiIllustrationDelegate.showOrToggleIllustration(false);
        BehaviorLogger.getInstance().addCount(50307,
                new IllustrationSettings().isAgreed() ? "ON" : "OFF");
    }

    /**
     * The soft keyboard is hidden only when no mechanical keyboard is connected. The red-hint
     * preference is cleared after the activity starts, so it is cleared on every open.
     */
    private void openMechanicalKeyboard() {
        if (!MechanicalKbUtils.isConnected()) {
            ImeGlobal.imeService.hideSoft(true);
        }
        final Intent intent = new Intent(ImeGlobal.imeService,
                MlKbActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_from", "from_menuicon");
        AppConfig3.getApplication().startActivity(intent);
        AppPrefs.defaultLog
                .putBoolean("pref_key_mechanical_kb_menu_icon_red_hint",
                false)
                .apply();
    }

    /**
     * The intent carries CLEAR_TASK and checkimestate false. openShopIntent with 0 launches it
     * rather than a direct startActivity.
     */
    private void openMainConfig(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ImeMainConfigActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("checkimestate", false);
        ActivityRouter2.openShopIntent(context, 0, intent);
    }

    /**
     * Shared by both CK paths. It counts, hides the candidates and the popup, navigates with type
     * 1 and then resets byte option 2896.
     */
    private void openFeature(ImeService service) {
        ImeGlobal.abTestConfig.incrementBufferValue((short) 6);
        ServiceLocator5.get(TraceStats.class).sendByte((byte) 1, (byte) 1, (byte) 3);
        CandidateView5.hideAll();
        ImeGlobal.floatingWindowHolder.hidePopup();
        ActivityRouter2.navigate((Context) service, (byte) 1, (String) null);
        ImeGlobal.abTestConfig.setByteOption(2896, 0);
    }

    /**
     * initInfo runs before keyboardVisible is read. If the keyboard is not visible, the
     * sdcard-removed toast replaces all navigation.
     */
    private void openSkinSettings(ImeService service) {
        AppInitializer.initInfo(service);
        if (AppConfig3.keyboardVisible) {
            ImeGlobal.abTestConfig
                    .incrementBufferValue((short) 4);
            ServiceLocator5.get(TraceStats.class).sendByte((byte) 1, (byte) 1, (byte) 2);
            // If the IME's own skin store is hidden, navigation type 103 is used; the stored shop
            // target is not read but is still cleared below.
            if(ModuleHolderManager.Companion.getInstance().getCustomizer().isShowImeSkinStore(false)) {
                // A stored shop target is used only when all four values are valid: type and id at
                // least 0, a non-null token and a position other than -1. Example: position -1
                // falls back to navigation type 9.
                PreferenceStore store = AppPrefs.legacyLog;
                if (store != null) {
                    int skinType = store.getInt(280, -1);
                    int skinId = store.getInt(281, -1);
                    String skinToken = store.getString(282, null);
                    int position = store.getInt(283, -1);
                    if (skinType >= 0 && skinId >= 0 && skinToken != null && position != -1) {
                        Bundle data = new Bundle();
                        data.putInt("skin_type", skinType);
                        data.putInt("skin_id", skinId);

                        data.putString("skin_token", skinToken);
                        data.putString("page_source", pageSource);

                        ActivityRouter2.openShopPage(service, 0, data, null);
                    } else {
                        ActivityRouter2.navigate(service, (byte) 9,
                            "page_source=" + pageSource);
                    }
                }
            } else {
                ActivityRouter2.navigate(
                        (Context) service,
                        (byte) 103,
                        (String) null);
            }
            CandidateView5.hideAll();
            ImeGlobal.floatingWindowHolder.hidePopup();
        } else {
            ToastUtil.show(ImeGlobal.imeService, R.string.sdcard_removed);
        }
        // Runs on both paths, including the toast path, so the stored shop target is used by at
        // most one click.
        if (ImeGlobal.abTestConfig != null) {
            ImeGlobal.abTestConfig.setBoolOption(1736, true);
            ImeGlobal.abTestConfig.setBoolOption(2813,
                    false);
            ImeGlobal.abTestConfig.setByteOption(2894,
                    0);

            PreferenceStore legacyLog = AppPrefs.legacyLog;
            legacyLog.putInt(280, -1);
            legacyLog.putInt(281, -1);
            legacyLog.putString(282, null);
            legacyLog.putInt(283, -1);
            legacyLog.apply();
        }
    }

    /**
     * Maps the input type to a handwriting mode: 36 gives 2 and 37 gives 1. Other types start at
     * 0, then take 3 or 4 when enterKeyType is 0 or 1, outside type group 48 and type 40. Example:
     * enterKeyType 2 keeps 0.
     */
    public static void updateKeyboardState() {
        final InputModeController inputMode = ImeGlobal.imeService.inputModeController;
        if (inputMode == null) {
            return;
        }
        byte oldType = inputMode.currentType;
        byte oldHwMode = inputMode.getEffectiveHwMode();
        switch (oldType) {
            case 36:
                ImeGlobal.imeService.inputModeController.setHwMode((byte) 2);
                break;
            case 37:
                ImeGlobal.imeService.inputModeController.setHwMode((byte) 1);
                break;
            default:
                ImeGlobal.imeService.inputModeController.setHwMode((byte) 0);
                if (ImeGlobal.imeService.inputModeController.typeGroup != 48
                        && ImeGlobal.imeService.inputModeController.currentType != 40) {
                    if (ImeSettingsLoader.enterKeyType == 0) {
                        ImeGlobal.imeService.inputModeController.setHwMode((byte) 3);
                    } else if (ImeSettingsLoader.enterKeyType == 1) {
                        ImeGlobal.imeService.inputModeController.setHwMode((byte) 4);
                    }
                }
        }
        // When needsHwSwitch reports a change between the old and new values, the handwriting view
        // is marked for cleaning.
        if (inputMode.needsHwSwitch(
                oldType, oldHwMode, inputMode.getEffectiveHwMode())) {
            TouchTrackView handwritingView = ImeGlobal.imeService.keyboardView.handwritingView;
            if (handwritingView != null) {
                handwritingView.setShouldClean(true);
            }
        }
    }

    /**
     * toggle game keyboard
     */
    public final void toggleGameKeyboard() {
        // Flips the game keyboard setting, then looks for the CLOSE code in the active list and
        // falls back to the OPEN code. A found index below the operating start index reloads the
        // icons, and so does -1 when neither code is found.
        if (ImeGlobal.floatingWindowHolder != null &&
                ImeGlobal.floatingWindowHolder.isWindowShowing()) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        SettingsManager.getInstance().setGameKeyboardOn(!SettingsManager.getInstance().isGameKeyboardOn());
        int index = ToolbarIndexManager.getInstance().getIndexInActive(
                MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE));
        if (index < 0) {
            index = ToolbarIndexManager.getInstance().getIndexInActive(
                    MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_GAME_KEYBOARD_OPEN));
        }
        if (index < CandIconManager.getOperatingStartIndex()) {
            if (ImeGlobal.imeService != null &&
                    ImeGlobal.imeService.getCandViewWrapper() != null &&
                    ImeGlobal.imeService.getCandViewWrapper().getToolbar() != null) {
                ToolbarIndexManager.getInstance().resetIndex();
                ImeGlobal.imeService.getCandViewWrapper().getToolbar()
                        .reloadIcons();
                ImeGlobal.imeService.getCandViewWrapper().updateLayout();
            }
        }
    }

    /**
     * The hold flag is cleared before hiding, so hidePopup is not held back. Then the setting goes
     * off and the service leaves the game keyboard.
     */
    public void disableGameKeyboard() {
        if (ImeGlobal.floatingWindowHolder != null &&
                ImeGlobal.floatingWindowHolder.isWindowShowing()) {
            ImeGlobal.floatingWindowHolder.clearHoldFlag();
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        SettingsManager.getInstance().setGameKeyboardOn(false);
        ImeGlobal.imeService.exitGameKeyBoard();
    }

    /**
     * Mirrors disableGameKeyboard: the same hold-flag clear and hide, then the setting goes on and
     * the service enters the game keyboard.
     */
    public void enableGameKeyboard() {
        if (ImeGlobal.floatingWindowHolder != null &&
                ImeGlobal.floatingWindowHolder.isWindowShowing()) {
            ImeGlobal.floatingWindowHolder.clearHoldFlag();
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        SettingsManager.getInstance().setGameKeyboardOn(true);
        ImeGlobal.imeService.enterGameKeyBoard();
    }

    /**
     * Used when slide input is turned on. It stores layout mode 2 and updates the keyboard state,
     * as the KEYWRITE path does, then opens the theme factory.
     */
    public static void resetKeyboardMode() {
        saveLayoutMode(2);
        if (ImeGlobal.imeService != null) {
            updateKeyboardState();
            ImeGlobal.imeService.keyboardView.updateHwKeyboardView();
        }
        ImeGlobal.getThemeFactory().open();
    }

    /**
     * With a null store, neither the preference nor enterKeyType changes. The int is narrowed to
     * byte; the callers here pass 0 or 2.
     */
    public static final void saveLayoutMode(int mode) {
        PreferenceStore store = AppPrefs.legacyLog;
        if (null != store) {
            store.putInt(PreferenceKeys.getInstance().getKey(160), mode).apply();
            ImeSettingsLoader.enterKeyType = (byte) mode;
        }
    }

    /**
     * Returns pageSource, so the title and the red-dot key are the same string.
     */
    @Override
    public String getTitle() {
        return pageSource;
    }

    /**
     * isEnabled, isVisible and isSelectedState all return false whatever the state.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isSelectedState() {
        return false;
    }

    /**
     * getIcon and getBitmap2 both call resolveIcon, so each call may reload the bitmap.
     */
    @Override
    public Object getIcon() {
        return resolveIcon();
    }

    @Override
    public Bitmap getBitmap2() {
        return resolveIcon();
    }

    /**
     * The order matters: a repository load for a high code is overwritten whenever no bitmap was
     * supplied. Only icons built with a bitmap and a high code return the repository icon.
     */
    public Bitmap resolveIcon() {
        if (code >= 0x1F3D) {
            icon = CandSwitchRepository.loadIcon(code);
        }
        if (!bitmapProvided) {
            icon = CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(function));
        }
        return icon;
    }

    /**
     * Runs the click path with false, so the candidate-icon click report is always sent.
     */
    @Override
    public void performAction() {
        setChecked(false);
    }

    /**
     * Only function is compared. Two icons with different page sources, codes or bitmaps are equal
     * when their functions match, and two null functions count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MenuIcon)) {
            return false;
        }

        MenuIcon other = (MenuIcon) obj;
        return !(function != other.function);
    }

    /**
     * Built from function alone, to match equals: 31 * 17 plus the function's hash. A null
     * function makes this throw NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + function.hashCode();
        return result;
    }

    @Override
    public MenuFunction getFunction() {
        return function;
    }

    @Override
    public short getCode() {
        return code;
    }

    /**
     * Ignores the value and dismisses the suggestion popup that the CLICK_INDEX_SUG branch stored,
     * whenever one is held.
     */
    @Override
    public void onAllowChanged(boolean value) {
        if (ImeGlobal.inputCallbackHolder != null) {
            ImeGlobal.inputCallbackHolder.dismiss();
        }
    }

    /**
     * The key that the logo's red-dot marks are stored under: the item's title, the same name
     * that the click path clears with removeLogoKey(getTitle()).
     */
    public String getKey() {
        return getTitle();
    }
}
