/*
 * Drives the input method's settings screens: it picks the preference fragment for a numeric
 * screen type, adjusts the loaded preferences once a fragment reports its state, and turns
 * preference taps into activity launches, dialogs, permission flows or in-place changes.
 * applySettype empties the current screen and installs a fragment, handing it this handler and the
 * type. onStateChanged then prunes, enables or relabels preferences for that same type, and
 * onPreferenceClick routes each tap by its key index. Most launches go through
 * startSettingsActivity, which may first show a user experience page and only launch from that
 * page's confirm callback. The handler keeps the activity, the same object typed as a Context, and
 * the current type, and it writes shared global state such as AppConfig3.currentDialog and
 * ImeGlobal flags.
 */
package com.baidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.BasePrefActivity;
import com.baidu.input.BaseVivoUrlActivity;
import com.baidu.input.ImeAcgFontActivity;
import com.baidu.input.ImeFloatModeActivity;
import com.baidu.input.ImeGameBoardSettingActivity;
import com.baidu.input.ImeMainConfigActivity;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input.ImeNoteListActivity;
import com.baidu.input.ImeOpenSourceLicencesActivity;
import com.baidu.input.ImePersonalizeAdActivity;
import com.baidu.input.ImeService;
import com.baidu.input.ImeSpEditActivity;
import com.baidu.input.ImeSpShowActivity;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.abtest.ABTestManager;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input.ime.editor.KeyTouchFeedBack;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pref.SeekBarPref;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.vivo.widget.VivoImeLoadingDialog;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements StateListener4 so its onStateChanged receives byte codes that use the same numbering
 * as the screen types in showFragmentForType and the values returned by mapToSettype.
 */
public final class SettingsPreferenceHandler implements StateListener4 {
    /**
     * Host activity; findPreference, removePreference2 and clearPreferences reach the current
     * fragment through it when it is a BasePrefActivity.
     */
    public Activity activity;
    /**
     * The same object as activity, kept as a Context for starting activities, reading resources
     * and the instanceof checks that pick the child-launch flag to set.
     */
    public Context context;
    /**
     * Type of the screen currently shown. applySettype replaces it, and onPreferenceClick only
     * runs its screen-key check when it is non-zero.
     */
    public byte settype;

    /**
     * Building the handler has UI side effects: applySettype runs at once, so the activity's
     * screen is cleared and a fragment is installed before the constructor returns.
     */
    public SettingsPreferenceHandler(Activity activityVar, byte initialSettype) {
        AppMethodBeat.i(123812);
        this.activity = activityVar;
        this.settype = initialSettype;
        this.context = activityVar;
        applySettype(this.settype);
        AppMethodBeat.o(123812);
    }

    /**
     * This bridge and the similar static ones below give the anonymous callbacks in
     * onPreferenceClick and checkUpdate a way to reach this instance's methods and fields while
     * keeping the AppMethodBeat trace numbers.
     */
    public static void callRequestContactsPermission(SettingsPreferenceHandler handler, PreferenceScreen preferenceScreen, Preference preference) {
        AppMethodBeat.i(124033);
        handler.requestContactsPermission(preferenceScreen, preference);
        AppMethodBeat.o(124033);
    }

    public static void callCheckUpdate(SettingsPreferenceHandler handler) {
        AppMethodBeat.i(124038);
        handler.checkUpdate();
        AppMethodBeat.o(124038);
    }

    public static Activity getActivity(SettingsPreferenceHandler handler) {
        return handler.activity;
    }

    public static void callOpenAccountLogin(SettingsPreferenceHandler handler) {
        AppMethodBeat.i(124043);
        handler.openAccountLogin();
        AppMethodBeat.o(124043);
    }

    public static Context getContext(SettingsPreferenceHandler handler) {
        return handler.context;
    }

    public static void callShowToggleToast(SettingsPreferenceHandler handler, Preference preference, boolean checked) {
        AppMethodBeat.i(124040);
        handler.showToggleToast(preference, checked);
        AppMethodBeat.o(124040);
    }

    /**
     * Chains indexOfKey and mapToSettype. For example, the key at index 4 gives settype 5, index
     * 362 gives 28, and any key with no mapped index, including an empty one, gives -1.
     */
    public static byte keyToSettype(String key) {
        AppMethodBeat.i(123843);
        byte result = mapToSettype(indexOfKey(key));
        AppMethodBeat.o(123843);
        return result;
    }

    /**
     * Empties the fragment's preference screen so the next fragment does not show stale entries.
     * It does nothing when the activity is not a BasePrefActivity or has no fragment.
     */
    public final void clearPreferences() {
        AppMethodBeat.i(124019);
        Activity activityVar = this.activity;
        if (activityVar != null && (activityVar instanceof BasePrefActivity)) {
            PrefFragment phoneFunctionManager = ((BasePrefActivity) activityVar).prefFragment;
            // removeAll runs only when the fragment is attached (its fragment manager is non-null)
            // and a screen exists, so calling this before a fragment is shown does nothing.
            if (phoneFunctionManager != null && phoneFunctionManager.getFragmentManager() != null && phoneFunctionManager.getPrefScreen() != null) {
                phoneFunctionManager.getPrefScreen().removeAll();
            }
        }
        AppMethodBeat.o(124019);
    }

    /**
     * Sets childLaunched on the sub-config activity. Several click branches call this where they
     * open or change something without going through startActivityWithLogo, which sets the same
     * flag itself.
     */
    public final void markSubConfigDirty() {
        Context currentContext = this.context;
        if (currentContext instanceof ImeSubConfigActivity) {
            ((ImeSubConfigActivity) currentContext).childLaunched = true;
        }
    }

    /**
     * Turns a preference key into its index in the PreferenceKeys table, or -1 when the key is
     * null, empty or not found.
     */
    public static int indexOfKey(String key) {
        AppMethodBeat.i(123805);
        int result = -1;
        if (TextUtils.isEmpty(key)) {
            AppMethodBeat.o(123805);
        } else if (key.contains(PreferenceKeys.getInstance().getKey(189))) {
            // A key that merely contains key 189 maps to 189 before the exact scan runs, so keys
            // built by adding a suffix to that key all share one index; the click handler later
            // cuts the suffix back out.
            AppMethodBeat.o(123805);
            return 189;
        } else {
            int keyCount = PreferenceKeys.getInstance().getKeyCount();
            int length = key.length();
            int index = 0;
            while (true) {
                if (index >= keyCount) {
                    break;
                } else if (PreferenceKeys.getInstance().getKey(index) != null && length == PreferenceKeys.getInstance().getKey(index).length() && PreferenceKeys.getInstance().getKey(index).equals(key)) {
                    // The scan stops at the first index whose key is equal. The length comparison
                    // is only a cheap filter before equals, and null table entries are skipped.
                    result = index;
                    break;
                } else {
                    index++;
                }
            }
            AppMethodBeat.o(123805);
        }
        return result;
    }

    /**
     * Fixed table from key index to screen type. Only the listed indices open a sub-screen by
     * themselves: for example, index 4 gives type 5, which showFragmentForType turns into a
     * CikuPreferenceFragment. Any other index, including -1, returns -1, meaning "no sub-screen".
     */
    public static byte mapToSettype(int index) {
        switch (index) {
            case 1:
                return (byte) 1;
            case 2:
                return (byte) 2;
            case 3:
                return (byte) 3;
            case 4:
                return (byte) 5;
            case 5:
                return (byte) 7;
            case 6:
                return (byte) 16;
            case 7:
                return (byte) 6;
            case 8:
                return (byte) 9;
            case 88:
                return (byte) 12;
            case 92:
                return (byte) 15;
            case 93:
                return (byte) 19;
            case 101:
                return (byte) 11;
            case 362:
                return (byte) 28;
            default:
                return -1;
        }
    }

    public void loadPreferences() {
    }

    /**
     * Relabels the account entry (key 337). The title depends on which account system VIVOUtils
     * reports, and the summary always comes from mode label 0. Without that preference on screen,
     * nothing changes.
     */
    public void refreshAccountPreference() {
        AppMethodBeat.i(123817);
        Preference findPreference = findPreference(PreferenceKeys.getInstance().getKey(337));
        if (findPreference != null) {
            if (VIVOUtils.useVivoAccount()) {
                findPreference.setTitle(ImeGlobal.imeService.getResources().getString(R.string.vivo_account));
            } else {
                findPreference.setTitle(ModeHintUtils.getLoginStateLabel(0));
            }
            if (DeviceRomInfo.isVivo()) {
                findPreference.setSummary(ModeHintUtils.getModeLabel(0));
            } else {
                findPreference.setSummary(ModeHintUtils.getModeLabel(0));
            }
        }
        AppMethodBeat.o(123817);
    }

    /**
     * Moves an extra height between the panel's bottom padding and the candidate width stored in
     * CloudBarSettings. Expanding puts the extra height into the bottom and adds it to the width;
     * collapsing takes it back out.
     */
    public static void adjustKeyboardHeight(boolean expand, boolean notifyService) {
        AppMethodBeat.i(123809);
        int extraHeight = PanelHeight.getExtraHeight();
        if (expand) {
            PanelHeight.saveBottomHeight(extraHeight);
            CloudBarSettings.saveCandidateWidth(extraHeight + CloudBarSettings.getCandidateWidth());
        } else {
            int bottomHeight = 0;
            // When collapsing, the bottom falls back to 21 dp converted to pixels if the device
            // needs padding, otherwise to zero.
            if (VIVOUtils.needsBottomPadding()) {
                bottomHeight = DensityUtils3.dpToPx(21.0f);
            }
            PanelHeight.saveBottomHeight(bottomHeight);
            int candidateWidth = CloudBarSettings.getCandidateWidth();
            // Stops the width from going negative. With an extra height of 30 and a width of 100,
            // it becomes 70; with a width of 20, the subtraction is skipped and the width is set
            // to the new bottom height instead.
            if (candidateWidth >= extraHeight) {
                CloudBarSettings.saveCandidateWidth(candidateWidth - extraHeight);
            } else {
                CloudBarSettings.saveCandidateWidth(bottomHeight);
            }
        }
        // The running input service is told only when asked, so callers can batch several changes
        // before the keyboard redraws.
        if (notifyService) {
            ImeGlobal.imeService.onKeyboardHeightChanged();
        }
        AppMethodBeat.o(123809);
    }

    /**
     * Order matters: the type is stored first, then the old screen is emptied, then the new
     * fragment is installed. Types with no fragment therefore leave an empty screen rather than
     * the previous one.
     */
    public void applySettype(byte newSettype) {
        AppMethodBeat.i(123819);
        this.settype = newSettype;
        clearPreferences();
        showFragmentForType(newSettype);
        AppMethodBeat.o(123819);
    }

    /**
     * Chooses the fragment class for a screen type. It only acts inside a BasePrefActivity, since
     * replacing fragments needs that host.
     */
    public final void showFragmentForType(byte type) {
        AppMethodBeat.i(124006);
        Activity activityVar = this.activity;
        if (activityVar instanceof BasePrefActivity) {
            BasePreferenceFragment basePreferenceFragment = null;
            switch (type) {
                case 0:
                    basePreferenceFragment = new ImeSettingsFragment();
                    break;
                case 1:
                    basePreferenceFragment = new GeneralSettingsFragment();
                    break;
                case 2:
                    basePreferenceFragment = new VirtualSettingsFragment();
                    break;
                // Types 3, 18, 19 and any value without a case produce no fragment, so nothing
                // replaces the screen cleared in applySettype.
                case 3:
                    break;
                case 5:
                    basePreferenceFragment = new CikuPreferenceFragment();
                    break;
                case 6:
                    // In simple mode, type 6 gets no fragment at all.
                    if (!SettingsManager2.getInstance().isSimpleMode()) {
                        basePreferenceFragment = new MiscSettingsFragment();
                    }
                    break;
                case 7:
                    basePreferenceFragment = new AdvancedSettingsFragment();
                    break;
                case 9:
                    basePreferenceFragment = new HelpPreferenceFragment();
                    break;
                case 10:
                    basePreferenceFragment = new AboutFragment();
                    break;
                case 11:
                    basePreferenceFragment = new PhrasePreferenceFragment();
                    break;
                case 12:
                    basePreferenceFragment = new LocalDataPrefFragment();
                    break;
                case 15:
                    basePreferenceFragment = new OverlayPermissionPrefFragment();
                    break;
                case 16:
                    basePreferenceFragment = new MorePreferenceFragment();
                    break;
                case 17:
                    basePreferenceFragment = new NotificationPrefFragment();
                    break;
                case 18:
                case 19:
                    break;
                case 20:
                    basePreferenceFragment = new GameBoardSettingsFragment();
                    break;
                case 22:
                    basePreferenceFragment = new AccountPreferenceFragment();
                    break;
                case 28:
                    basePreferenceFragment = new PrivacySettingFragment();
                    break;
                case 31:
                case 41:
                    basePreferenceFragment = new ShuangpinPrefFragment();
                    break;
                case 54:
                    basePreferenceFragment = new FuzzyVoicePrefsFragment();
                    break;
                case 56:
                    basePreferenceFragment = new UserExperienceSettingsFragment();
                    break;
                case 57:
                    basePreferenceFragment = new NestedPreferenceFragment();
                    break;
                case 58:
                    basePreferenceFragment = new EmojiPreferenceFragment();
                    break;
                case 59:
                    basePreferenceFragment = new AssociationPreferenceFragment();
                    break;
                default:
                    break;
            }
            // After the fragment is put in place, it receives this handler as presenter and the
            // type as its pending state; the type is the same code that onStateChanged switches
            // on.
            if (basePreferenceFragment != null) {
                ((BasePrefActivity) this.activity).replaceFragment(basePreferenceFragment);
                basePreferenceFragment.setPresenter(this);
                basePreferenceFragment.setPendingState(type);
            }
        }
        AppMethodBeat.o(124006);
    }

    /**
     * Rebuilds the screen for a new type and then refreshes the login summary of key 0 if that
     * entry exists on the new screen. It does nothing when there is no activity.
     */
    public void applyAndRefresh(byte newSettype) {
        AppMethodBeat.i(123841);
        if (this.activity != null) {
            applySettype(newSettype);
            Preference findPreference = findPreference(PreferenceKeys.getInstance().getKey(0));
            if (findPreference != null) {
                new LoginPreference(this.activity, findPreference).refreshSummary();
            }
        }
        AppMethodBeat.o(123841);
    }

    /**
     * Central tap handler. It resolves the key to an index and a default target type, then either
     * handles the tap in place and returns, or prepares an intent that startSettingsActivity
     * launches at the end. An intent set to null means nothing is launched, and a target type of 0
     * or more makes the intent open ImeSubConfigActivity for that type. Unless an early return is
     * taken, the method always ends by reloading settings and refreshing the toolbar.
     */
    public void onPreferenceClick(PreferenceScreen preferenceScreen, Preference preference) {
        AppMethodBeat.i(123918);
        String key = preference.getKey();
        if (key != null) {
            // Tapping the local user dictionary root adds one to statistics counter 808, whatever
            // else the tap does.
            if (key.equals(this.context.getResources().getString(R.string.pref_key_local_user_ciku_root))) {
                StatisticsManager.getInstance().addCount(808);
            }
            int indexOfKey = indexOfKey(key);
            Intent intent = new Intent();
            // Precomputed so that keys covered by mapToSettype, such as index 1 giving type 1,
            // fall through to the default case with a usable target.
            byte targetSettype = mapToSettype(indexOfKey);
            // Keys missing from the PreferenceKeys table are matched here by literal string. Some
            // of these return at once, while others only set a target type and continue into the
            // switch with index -1.
            if (indexOfKey == -1) {
                if (PrefKeys.openSourceKey.equals(key)) {
                    Context currentContext = this.context;
                    if (currentContext instanceof ImeSubConfigActivity) {
                        ((ImeSubConfigActivity) currentContext).childLaunched = true;
                    }
                    Intent licencesIntent = new Intent(this.context, ImeOpenSourceLicencesActivity.class);
                    this.context.startActivity(licencesIntent);
                    // Every return path calls AppMethodBeat.o with this method's number first so
                    // the trace calls stay paired; any new early return must do the same.
                    AppMethodBeat.o(123918);
                    return;
                }
                // A tap on this key is ignored and also skips the settings reload at the end.
                if (PrefKeys.oemPrivacyNoticeKey.equals(key)) {
                    AppMethodBeat.o(123918);
                    return;
                } else if ("pref_key_user_experience_improvement_plan".equals(key)) {
                    Intent planIntent = new Intent(this.context, ImeSubConfigActivity.class);
                    planIntent.putExtra("settype", (byte) 56);
                    startActivityWithLogo(this.context, planIntent);
                    AppMethodBeat.o(123918);
                    return;
                } else if ("pref_key_service_agreement_and_privacy_policy".equals(key)) {
                    Context currentContext = this.context;
                    startActivityWithLogo(currentContext, BaseVivoUrlActivity.updateIntent(currentContext, new Intent(), BaseVivoUrlActivity.WebType.PRIVACY_POLICY));
                    AppMethodBeat.o(123918);
                    return;
                } else if ("mohuyin_settings_root".equals(key)) {
                    // These string keys have no table index, so their sub-screen types (54, 41,
                    // 58, 59) are set here. The switch then reaches its default case with a blank
                    // intent, and the common launch turns that intent into a sub-config screen.
                    targetSettype = 54;
                } else if ("shuangpin_case_root".equals(key)) {
                    targetSettype = 41;
                } else if ("emoji".equals(key)) {
                    targetSettype = 58;
                } else if ("intelligent_association".equals(key)) {
                    targetSettype = 59;
                } else if ("intelligent_association_cb".equals(key)) {
                    AppMethodBeat.o(123918);
                    return;
                } else if ("association_weather_cb".equals(key)) {
                    // Association toggles are checked here but do not return. They continue into
                    // the default case, where the target type is -1, so no activity starts, and
                    // then run the settings reload.
                    onAssociationToggle(preferenceScreen, preference);
                } else if ("association_location_cb".equals(key)) {
                    onAssociationToggle(preferenceScreen, preference);
                } else if ("association_movie_cb".equals(key)) {
                    onAssociationToggle(preferenceScreen, preference);
                } else if ("sp_keymap".equals(key)) {
                    // Opens the key-map page directly. The following default case nulls the intent
                    // because the type is -1, so nothing further is launched.
                    Intent keymapIntent = new Intent(this.context, ImeSpShowActivity.class);
                    startActivityWithLogo(this.context, keymapIntent);
                }
            }
            // Above -1 the launch first passes through the user experience agreement page.
            int experienceIndex = -1;
            // Case order has no meaning. Each case either returns, sets intent to null (handled in
            // place), or leaves the intent for the launch after the switch.
            switch (indexOfKey) {
                case 223:
                    break;
                case 224:
                    intent.setClass(this.activity, ImeAcgFontActivity.class);
                    if (ImeGlobal.isCustomFontEnabled()) {
                        ToastUtil.showText(AppConfig3.getApplication(), this.context.getString(R.string.font_set_hint), Toast.LENGTH_SHORT);
                    }
                    // The font page opens through the router on its font shop tab. The intent is
                    // then nulled, so the common launch after the switch does nothing.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "font_shop").navigation(this.context);
                    experienceIndex = 35;
                    intent = null;
                    break;
                // Logged-in users get sub-screen type 22 (the account fragment). Others get the
                // login activity. Both paths carry user experience index 5.
                case 337: {
                    experienceIndex = 5;
                    if (AccountManager4.getInstance().isLogin()) {
                        targetSettype = 22;
                    } else {
                        // A mode value of 0 stops the login attempt with a network error toast,
                        // and the method returns before the settings reload.
                        if (AppConfig3.mode == 0) {
                            ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.network_err, Toast.LENGTH_SHORT);
                            AppMethodBeat.o(123918);
                            return;
                        }
                        // The class set here survives because mapToSettype(337) is -1.
                        // startSettingsActivity only replaces the class with ImeSubConfigActivity
                        // when the type is 0 or more.
                        intent.setClass(this.activity, ImeAccountActivity.class);
                        Activity activityVar = this.activity;
                        if (activityVar instanceof ImeMainConfigActivity) {
                            ((ImeMainConfigActivity) activityVar).childLaunched = true;
                        }
                    }
                    break;
                }
                case 338: {
                    // Logs out in place. It launches nothing and only flags the sub-config
                    // activity as having a child launch.
                    AccountManager4.getInstance().logout();
                    Activity activityVar = this.activity;
                    if (activityVar instanceof ImeSubConfigActivity) {
                        ((ImeSubConfigActivity) activityVar).childLaunched = true;
                    }
                    intent = null;
                    break;
                }
                // Opens the language and input type page. The class holds because index 9 has no
                // entry in mapToSettype.
                case 9:
                    experienceIndex = 36;
                    intent.setClass(this.context, LanguageAndInputTypeSettingActivity.class);
                    intent.putExtra("key_uid", 48424);
                    break;
                case 16:
                    intent = null;
                    break;
                case 52: {
                    // Handwriting opens only when no accessibility tip state is active; otherwise
                    // a tip made of the feature name and a "forbidden" message is shown instead.
                    AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
                    if (tipManager == null || !tipManager.isActive()) {
                        KeyWriteLauncher.show(this.context, null);
                        KeyWriteLauncher.attachPreference(preference);
                    } else {
                        String forbiddenTip = ImeGlobal.imeService.getString(R.string.menu_icon_name_keywrite) + ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                        ImeGlobal.currentInputState.showTip(forbiddenTip);
                    }
                    intent = null;
                    break;
                }
                case 79:
                    // Sets the lowest bit of the cached keyboard type and keeps any bits already
                    // set.
                    ImeGlobal.cachedKeyboardType |= 1;
                    intent = null;
                    break;
                case 89:
                    // Same gate as startSettingsActivity, applied by hand: with a non-default
                    // skin, the user experience page (screen 37, item "6") is shown first and the
                    // install starts only from its confirm callback; otherwise it starts right
                    // away.
                    if (ImeGlobal.isSkinNotDefault()) {
                        ActivityRouter2.navigate(this.context, (byte) 37, "6");
                        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                            @Override
                            public void onConfirm(byte state) {
                                AppMethodBeat.i(101198);
                                new CloudSyncInstaller(SettingsPreferenceHandler.getContext(SettingsPreferenceHandler.this)).startInstall();
                                AppMethodBeat.o(101198);
                            }

                            @Override
                            public void onCancel(byte state) {
                            }
                        };
                    } else {
                        new CloudSyncInstaller(this.context).startInstall();
                    }
                    AppMethodBeat.o(123918);
                    return;
                case 91:
                    // Opens the reset dialog titled after the tapped preference, then returns
                    // before the settings reload.
                    new ResetInstaller(this.context, (byte) 1, preference.getTitle().toString()).showResetDialog();
                    AppMethodBeat.o(123918);
                    return;
                case 94:
                    // Only raises the global authorization flag; nothing is launched, but the tail
                    // reload still runs.
                    ImeGlobal.isAuthorized = true;
                    intent = null;
                    break;
                case 95:
                    intent.setClass(this.context, ImeSpEditActivity.class);
                    intent.putExtra("key", (byte) 2);
                    markSubConfigDirty();
                    break;
                case 96:
                    // The edit page needs a system file on internal storage. When that file is
                    // missing, an info dialog is shown in the shared current-dialog slot and
                    // nothing is launched.
                    if (!new File(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[2])).exists()) {
                        DialogBuilder dialogBuilder = new DialogBuilder(this.context);
                        dialogBuilder.setTitle(AppConfig3.defaultText);
                        dialogBuilder.setNeutralText(ResourceStrings.infos[5]);
                        dialogBuilder.setNeutralButton(R.string.bt_confirm, null);
                        AppConfig3.currentDialog = dialogBuilder.create();
                        AppConfig3.currentDialog.show();
                        intent = null;
                        break;
                    }
                    intent.setClass(this.context, ImeSpEditActivity.class);
                    intent.putExtra("key", (byte) 6);
                    break;
                case 97:
                case 102:
                case 105:
                case 127: {
                    // Maps the four keys to 0 to 3, and restype adds 2. For example, index 105
                    // gives resIndex 2 and restype 4, and index 97 gives restype 2.
                    int resIndex = indexOfKey == 102 ? 1 : indexOfKey == 105 ? 2 : indexOfKey == 127 ? 3 : 0;
                    intent.setClass(this.context, ImeUpdateActivity.class);
                    intent.putExtra("type", (byte) 11);
                    intent.putExtra("name", preference.getTitle());
                    intent.putExtra("restype", (byte) (resIndex + 2));
                    break;
                }
                case 98:
                case 103:
                case 106:
                case 128:
                case 136: {
                    // Starts at 2 for index 103. For example, 98 gives 1, 106 gives 3, 128 gives 4
                    // and 136 gives 0, so the restype values come out as 2, 3, 4, 5 and 1.
                    int resIndex = 2;
                    if (indexOfKey == 98) {
                        resIndex = 1;
                    } else if (indexOfKey != 103) {
                        resIndex = indexOfKey == 106 ? 3 : indexOfKey == 128 ? 4 : 0;
                    }
                    intent.setClass(this.context, ImeUpdateActivity.class);
                    intent.putExtra("type", (byte) 8);
                    intent.putExtra("name", preference.getTitle());
                    intent.putExtra("restype", (byte) (resIndex + 1));
                    break;
                }
                case 99:
                case 104:
                case 107: {
                    // 99, 104 and 107 give 1, 2 and 3, so restype is 2, 3 or 4. The trailing 0
                    // cannot be reached from these three cases.
                    int resIndex = indexOfKey == 99 ? 1 : indexOfKey == 104 ? 2 : indexOfKey == 107 ? 3 : 0;
                    intent.setClass(this.context, ImeUpdateActivity.class);
                    intent.putExtra("type", (byte) 12);
                    intent.putExtra("name", preference.getTitle());
                    intent.putExtra("restype", (byte) (resIndex + 1));
                    break;
                }
                case 100:
                    // Shows the wubi mode dialog. The blank intent is kept and passed on to the
                    // common launch.
                    WubiModeSettings.showModeDialog(this.activity, preference);
                    break;
                case 108:
                    new DataImportInstaller(this.context).start();
                    AppMethodBeat.o(123918);
                    return;
                case 110:
                    // Same skin gate as the cloud sync case. The update check runs either directly
                    // or from the user experience page's confirm callback.
                    if (ImeGlobal.isSkinNotDefault()) {
                        ActivityRouter2.navigate(this.context, (byte) 37, "6");
                        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                            @Override
                            public void onConfirm(byte state) {
                                AppMethodBeat.i(141526);
                                SettingsPreferenceHandler.callCheckUpdate(SettingsPreferenceHandler.this);
                                AppMethodBeat.o(141526);
                            }

                            @Override
                            public void onCancel(byte state) {
                            }
                        };
                    } else {
                        checkUpdate();
                    }
                    AppMethodBeat.o(123918);
                    return;
                case 113: {
                    // When permission type 1 still needs handling, the feature entry opens only
                    // from the permission callback's result; cancelling opens nothing. Otherwise
                    // it opens at once. Both paths mark the main config activity as having
                    // launched a child.
                    if (CtaPermissionManager.hasAnyValid(1)) {
                        CtaPermissionManager permissionManager = CtaPermissionManager.with(this.context);
                        permissionManager.types(new int[]{1});
                        permissionManager.callback(new PermissionCallback3() {
                            @Override
                            public void onResult(PermissionCheckStatus status) {
                                AppMethodBeat.i(57569);
                                if (SettingsPreferenceHandler.getActivity(SettingsPreferenceHandler.this) instanceof ImeMainConfigActivity) {
                                    ((ImeMainConfigActivity) SettingsPreferenceHandler.getActivity(SettingsPreferenceHandler.this)).childLaunched = true;
                                }
                                ServiceLocator2.get(FeatureEntryService.class).open(AppConfig3.getApplication(), FeatureEntryService.SOURCE_SETTINGS);
                                AppMethodBeat.o(57569);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        permissionManager.start();
                        break;
                    }
                    Activity activityVar = this.activity;
                    if (activityVar instanceof ImeMainConfigActivity) {
                        ((ImeMainConfigActivity) activityVar).childLaunched = true;
                    }
                    ServiceLocator2.get(FeatureEntryService.class).open(AppConfig3.getApplication(), FeatureEntryService.SOURCE_SETTINGS);
                    break;
                }
                case 114:
                    // Wraps a plain-text share in a chooser. Index 15 can route the chooser
                    // through the user experience page first.
                    experienceIndex = 15;
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", ResourceStrings.infos[18]);
                    intent = Intent.createChooser(intent, this.context.getString(R.string.tofriend));
                    break;
                case 115:
                    markSubConfigDirty();
                    intent = null;
                    break;
                case 116:
                    // The added flag is the only launch option set before pointing the intent at
                    // the user experience activity with key 1.
                    intent.addFlags(1073741824);
                    intent.setClass(this.context, ImeUserExperienceActivity.class);
                    intent.putExtra("key", 1);
                    break;
                case 117:
                    // Fills the blank intent in place for the service agreement web page;
                    // mapToSettype gives -1 here, so it is launched as built.
                    BaseVivoUrlActivity.updateIntent(this.context, intent, BaseVivoUrlActivity.WebType.SERVICE_AGREEMENT);
                    break;
                case 118: {
                    Context currentContext = this.context;
                    startActivityWithLogo(currentContext, BaseVivoUrlActivity.updateIntent(currentContext, new Intent(), BaseVivoUrlActivity.WebType.PRIVACY_POLICY));
                    AppMethodBeat.o(123918);
                    return;
                }
                // Type 10 makes the common launch open a sub-config screen that
                // showFragmentForType fills with AboutFragment.
                case 119:
                    targetSettype = 10;
                    break;
                case 126:
                    intent.putExtra("key", 48424);
                    intent.setClass(this.context, ImeMyPhraseActivity.class);
                    break;
                case 134: {
                    Intent noteIntent = new Intent(this.context.getApplicationContext(), ImeNoteListActivity.class);
                    noteIntent.putExtra("key", 48424);
                    this.context.startActivity(noteIntent);
                    intent = null;
                    break;
                }
                case 135:
                    intent.putExtra("type", (byte) 9);
                    intent.setClass(this.context, ImeUpdateActivity.class);
                    break;
                case 137:
                    intent.putExtra("type", (byte) 10);
                    intent.setClass(this.context, ImeUpdateActivity.class);
                    break;
                case 187: {
                    // Shows the current checked state reverted, then asks. "Yes" (wired to the
                    // negative button) applies the change and sets recAdaptState to 1 when
                    // re-checking or 3 when unchecking. "No" leaves the reverted state in place.
                    CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
                    DialogBuilder dialogBuilder2 = new DialogBuilder(this.context, -2);
                    dialogBuilder2.setTitle(AppConfig3.defaultText);
                    if (checkBoxPreference.isChecked()) {
                        checkBoxPreference.setChecked(false);
                        dialogBuilder2.setMessageRes(R.string.rec_adapt_info);
                        // Confirming restores the checked state and marks rec-adapt state 1.
                        dialogBuilder2.setNegativeButton(R.string.bt_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                AppMethodBeat.i(142431);
                                checkBoxPreference.setChecked(true);
                                ImeSettingsLoader.recAdaptState = 1;
                                AppMethodBeat.o(142431);
                            }
                        });
                    } else {
                        checkBoxPreference.setChecked(true);
                        dialogBuilder2.setMessageRes(R.string.rec_adapt_clear_info);
                        dialogBuilder2.setNegativeButton(R.string.bt_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                AppMethodBeat.i(153280);
                                checkBoxPreference.setChecked(false);
                                ImeSettingsLoader.recAdaptState = 3;
                                AppMethodBeat.o(153280);
                            }
                        });
                    }
                    // The positive button has no listener, so it only closes the dialog.
                    dialogBuilder2.setPositiveButton(R.string.bt_no, null);
                    AppConfig3.currentDialog = dialogBuilder2.create();
                    AppConfig3.currentDialog.show();
                    intent = null;
                    break;
                }
                case 189: {
                    markSubConfigDirty();
                    // Key 189 is matched by substring in indexOfKey. The first 12 characters are
                    // cut off, and the rest is passed to the router for screen 5.
                    String substring = key.substring(12);
                    ActivityRouter2.navigate(this.context, (byte) 5, substring);
                    intent = null;
                    break;
                }
                case 192:
                    ActivityRouter2.navigate(this.context, (byte) 56, (String) null);
                    intent = null;
                    break;
                // This cast assumes the host is the main config activity.
                case 193:
                    ((ImeMainConfigActivity) this.activity).childLaunched = true;
                    intent = null;
                    break;
                case 194:
                case 196:
                    break;
                case 195:
                    markSubConfigDirty();
                    intent = null;
                    break;
                case 203:
                    // Shows the guide dialog; no activity is launched.
                    FrontUtils.showMiuiGuideDialog(this.context, null, false, false);
                    intent = null;
                    break;
                case 205:
                    intent.setClass(this.context, ImeFloatModeActivity.class);
                    intent.putExtra("key", 48424);
                    break;
                case 293: {
                    // Turning this option on while permission type 1 still needs handling runs the
                    // permission flow: the box stays checked only if nothing is left unauthorized,
                    // and declining or cancelling unchecks it.
                    CheckBoxPreference checkBoxPreference2 = (CheckBoxPreference) preference;
                    if (checkBoxPreference2.isChecked()) {
                        CtaPermissionManager.with(this.context);
                        if (CtaPermissionManager.hasAnyValid(1)) {
                            CtaPermissionManager permissionManager = CtaPermissionManager.with(this.context);
                            permissionManager.types(new int[]{1});
                            permissionManager.callback(new PermissionCallback3() {
                                @Override
                                public void onResult(PermissionCheckStatus status) {
                                    AppMethodBeat.i(120933);
                                    // When nothing is unauthorized, the toast reports whichever
                                    // state the box has by then.
                                    if (status.hasNoUnauthorized()) {
                                        SettingsPreferenceHandler.callShowToggleToast(SettingsPreferenceHandler.this, preference, checkBoxPreference2.isChecked());
                                    } else {
                                        checkBoxPreference2.setChecked(false);
                                    }
                                    AppMethodBeat.o(120933);
                                }

                                @Override
                                public void onDeclined() {
                                    AppMethodBeat.i(120938);
                                    checkBoxPreference2.setChecked(false);
                                    AppMethodBeat.o(120938);
                                }

                                @Override
                                public void onCancel() {
                                    AppMethodBeat.i(120934);
                                    checkBoxPreference2.setChecked(false);
                                    AppMethodBeat.o(120934);
                                }
                            });
                            permissionManager.start();
                            intent = null;
                            break;
                        }
                    }
                    // Reached when the box was turned off, or when no permission flow was needed.
                    // The toast reflects the new state.
                    showToggleToast(preference, checkBoxPreference2.isChecked());
                    intent = null;
                    break;
                }
                case 299: {
                    String summary;
                    // Only refreshes the summary to match the stored flag, which defaults to
                    // false; it returns before the settings reload.
                    if (AppPrefs.mainPrefs.getBooleanByIndex(299, false)) {
                        summary = AppConfig3.getApplication().getString(R.string.settings_all_word_marked_pinyin);
                    } else {
                        summary = AppConfig3.getApplication().getString(R.string.settings_uncommon_word_marked_pinyin);
                    }
                    if (DeviceRomInfo.isVivo()) {
                        preference.setSummary(summary);
                    } else {
                        preference.setSummary(summary);
                    }
                    AppMethodBeat.o(123918);
                    return;
                }
                case 316:
                    intent.setClass(this.context, ImeGameBoardSettingActivity.class);
                    break;
                case 324:
                    targetSettype = 21;
                    break;
                case 354:
                    // Copies the toggle's new state straight into the feature switch.
                    FeatureSwitch3.setEnabled(((TwoStatePreference) preference).isChecked());
                    break;
                case 362:
                    targetSettype = 28;
                    break;
                case 363:
                    intent.setClass(this.activity, ImePersonalizeAdActivity.class);
                    break;
                case 364: {
                    Context currentContext = this.context;
                    startActivityWithLogo(currentContext, BaseVivoUrlActivity.updateIntent(currentContext, new Intent(), BaseVivoUrlActivity.WebType.SDK_DESCRIPTION));
                    AppMethodBeat.o(123918);
                    return;
                }
                case 365:
                    // Before the user agreement is accepted, permission types 1 and 2 are
                    // requested and login opens from the result callback; cancelling opens
                    // nothing.
                    if (!SystemModeUtil.isUserAgreed()) {
                        CtaPermissionManager permissionManager = CtaPermissionManager.with(this.activity);
                        permissionManager.types(new int[]{1, 2});
                        permissionManager.callback(new PermissionCallback3() {
                            @Override
                            public void onResult(PermissionCheckStatus status) {
                                AppMethodBeat.i(141319);
                                SettingsPreferenceHandler.callOpenAccountLogin(SettingsPreferenceHandler.this);
                                AppMethodBeat.o(141319);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        permissionManager.start();
                    } else {
                        openAccountLogin();
                    }
                    AppMethodBeat.o(123918);
                    return;
                case 68: {
                    // The summary follows the stored flag, which is treated as true when unset.
                    // The method returns before the settings reload.
                    boolean onTop = AppPrefs.mainPrefs.getBoolean(PreferenceKeys.getInstance().getKey(68), true);
                    String string = this.activity.getString(onTop ? R.string.settings_board_top : R.string.settings_underlined_display);
                    if (DeviceRomInfo.isVivo()) {
                        preference.setSummary(string);
                    } else {
                        preference.setSummary(string);
                    }
                    AppMethodBeat.o(123918);
                    return;
                }
                case 69: {
                    // A gear view bound to the font size function is both the dialog's content and
                    // the confirm listener, so it applies the chosen level itself. This dialog can
                    // also be closed by tapping outside it.
                    GearAdjustmentView gearAdjustmentView = new GearAdjustmentView(this.context);
                    gearAdjustmentView.bindMenuFunction(MenuFunction.CLICK_INDEX_FONTSIZE);
                    DialogBuilder dialogBuilder3 = new DialogBuilder(this.context);
                    dialogBuilder3.setCustomViewHolder(gearAdjustmentView);
                    dialogBuilder3.setTitleRes(R.string.candsize);
                    dialogBuilder3.setNegativeButton(R.string.bt_confirm, gearAdjustmentView);
                    AppConfig3.currentDialog = dialogBuilder3.create();
                    AppConfig3.currentDialog.setCanceledOnTouchOutside(true);
                    AppConfig3.currentDialog.show();
                    intent = null;
                    break;
                }
                case 70: {
                    // AppConfig3.currentDialog holds one dialog at a time and is overwritten
                    // below, so any dialog still showing is dismissed first to avoid leaving it
                    // orphaned.
                    Dialog dialog = AppConfig3.currentDialog;
                    if (dialog != null && dialog.isShowing()) {
                        AppConfig3.currentDialog.dismiss();
                    }
                    DialogBuilder dialogBuilder4 = new DialogBuilder(this.context, -2);
                    View inflate = this.activity.getLayoutInflater().inflate(R.layout.view_vivoalert_keytouch_feedback, null, false);
                    KeyTouchFeedBack keyTouchFeedBack = (KeyTouchFeedBack) inflate.findViewById(R.id.touchFeedView);
                    TextView textView = (TextView) keyTouchFeedBack.findViewById(R.id.label_seekbar_sound);
                    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = 0;
                    // The vibrate label's top margin is set to 15 dp converted to pixels, and the
                    // sound label's margin was cleared to 0 above.
                    TextView textView2 = (TextView) keyTouchFeedBack.findViewById(R.id.label_seekbar_vibrate);
                    ((ViewGroup.MarginLayoutParams) textView2.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(1, 15.0f, this.context.getResources().getDisplayMetrics());
                    if (VivoNightModeHelper.isNightModeEnabled(this.activity)) {
                        NightModeUtils.applyNightTextColor(textView);
                        NightModeUtils.applyNightTextColor(textView2);
                    }
                    // The feedback view is the dismiss listener and also handles both the save and
                    // cancel buttons, so the dialog code itself stores nothing.
                    dialogBuilder4.setOnDismissListener((DialogInterface.OnDismissListener) keyTouchFeedBack);
                    dialogBuilder4.setTitleRes(R.string.vibrate);
                    dialogBuilder4.setPositiveButtonText(this.activity.getString(com.baidu.input_vivo.R.string.save), keyTouchFeedBack);
                    dialogBuilder4.setNegativeButtonText(this.activity.getString(com.baidu.input_vivo.R.string.bt_cancel), keyTouchFeedBack);
                    dialogBuilder4.setCustomViewHolder(inflate);
                    AppConfig3.currentDialog = dialogBuilder4.create();
                    AppConfig3.currentDialog.setCanceledOnTouchOutside(true);
                    AppConfig3.currentDialog.show();
                    intent = null;
                    break;
                }
                case 71: {
                    // Same pattern as the font size dialog, bound to the key sound function. This
                    // one does not set cancel-on-touch-outside.
                    GearAdjustmentView gearAdjustmentView2 = new GearAdjustmentView(this.context);
                    gearAdjustmentView2.bindMenuFunction(MenuFunction.CLICK_INDEX_SOUND);
                    DialogBuilder dialogBuilder5 = new DialogBuilder(this.context);
                    dialogBuilder5.setCustomViewHolder(gearAdjustmentView2);
                    dialogBuilder5.setTitleRes(R.string.keywav);
                    dialogBuilder5.setNegativeButton(R.string.bt_confirm, gearAdjustmentView2);
                    AppConfig3.currentDialog = dialogBuilder5.create();
                    AppConfig3.currentDialog.show();
                    intent = null;
                    break;
                }
                case 84: {
                    // Opens a sub-config screen of type 57 (the nested fragment) and passes the
                    // tapped title only when it is non-empty.
                    Intent subIntent = new Intent(this.context, ImeSubConfigActivity.class);
                    subIntent.putExtra("settype", (byte) 57);
                    if (!TextUtils.isEmpty(preference.getTitle())) {
                        subIntent.putExtra("title", preference.getTitle());
                    }
                    startActivityWithLogo(this.context, subIntent);
                    AppMethodBeat.o(123918);
                    return;
                }
                case 85:
                    // Runs in stages: the permission flow for types 1 and 5 first, then the
                    // contacts runtime permission, then the installer. Each stage that is granted
                    // moves on to the next.
                    if (CtaPermissionManager.hasAnyValid(1, 5)) {
                        CtaPermissionManager permissionManager = CtaPermissionManager.with(this.context);
                        permissionManager.types(new int[]{1, 5});
                        permissionManager.callback(new PermissionCallback3() {
                            @Override
                            public void onResult(PermissionCheckStatus status) {
                                AppMethodBeat.i(147159);
                                if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_CONTACTS")) {
                                    SettingsPreferenceHandler.callRequestContactsPermission(SettingsPreferenceHandler.this, preferenceScreen, preference);
                                } else {
                                    new PromptInstaller(SettingsPreferenceHandler.getContext(SettingsPreferenceHandler.this)).startInstall();
                                }
                                AppMethodBeat.o(147159);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        permissionManager.start();
                        AppMethodBeat.o(123918);
                        return;
                    }
                    // Without the contacts grant, requestContactsPermission asks for it and, if it
                    // is granted, replays this same tap.
                    if (!CtaPermissionManager.isAllGranted(new int[]{5})) {
                        requestContactsPermission(preferenceScreen, preference);
                        AppMethodBeat.o(123918);
                        return;
                    }
                    new PromptInstaller(this.context).startInstall();
                    AppMethodBeat.o(123918);
                    return;
                case 86:
                    // Ignored, and the tail reload is skipped.
                    AppMethodBeat.o(123918);
                    return;
                case 87:
                    intent.putExtra("type", (byte) 14);
                    intent.setClass(this.context, ImeUpdateActivity.class);
                    break;
                default:
                    // Index 1 maps to type 1, so it keeps its blank intent and opens the general
                    // settings screen. Indices with no type (-1) have their intent nulled, so
                    // nothing launches.
                    if (targetSettype < 0) {
                        intent = null;
                    }
                    break;
            }
            // Funnel for every path that did not return. The tapped title becomes the sub-screen
            // title when a type is set, and a null intent makes this a no-op.
            startSettingsActivity(this.context, targetSettype, (String) preference.getTitle(), intent, experienceIndex, null);
            // For index 346, an extra statistics event is recorded only while the stored numInEn26
            // flag is on.
            if (indexOfKey == 346 && AppPrefs.mainPrefs.getBoolean(PrefKeys.numInEn26Key, false)) {
                StatManager.getInstance().addEvent(50839, "");
            }
        }
        // Runs for null keys too. On any non-root screen whose parent screen key equals table key
        // 84, the sub-config activity is flagged.
        if (this.settype != 0 && preferenceScreen != null) {
            String screenKey = preferenceScreen.getKey();
            if (screenKey != null && screenKey.equals(PreferenceKeys.getInstance().getKey(84))) {
                markSubConfigDirty();
            }
        }
        // Every tap that reaches this point reloads settings from the application context and
        // refreshes the toolbar, so changes made by the tap take effect at once.
        ImeGlobal.isSplitMode = true;
        ImeSettingsLoader.loadSettings(AppConfig3.getApplication(), true);
        ToolbarIndexManager.getInstance().refresh();
        AppMethodBeat.o(123918);
    }

    @Override
    public void onStateChanged(byte state) {
        AppMethodBeat.i(123838);
        // MARKS supplies seek bar end labels. Cases 1 and 2 use entries 0 to 5, so the array needs
        // at least six entries.
        String[] stringArray = this.context.getResources().getStringArray(R.array.MARKS);
        switch (state) {
            case 0: {
                // Main screen: key 3 is removed unless its code is blocked, and the version entry
                // shows "V" followed by the version text.
                if (!ModeHintUtils.isCodeBlocked(3)) {
                    removePreference2(PreferenceKeys.getInstance().getKey(3));
                }
                Preference findPreference10 = findPreference(PreferenceKeys.getInstance().getKey(110));
                if (findPreference10 != null) {
                    // Only set when the version entry is present on this screen.
                    findPreference10.setSummary("V" + AppConfig3.valueText);
                }
                break;
            }
            case 1: {
                // Several lookups here are dereferenced without a null check, so these keys must
                // be on this screen.
                if (!DeviceRomInfo.hasNeon()) {
                    findPreference(PreferenceKeys.getInstance().getKey(45)).setEnabled(false);
                    findPreference(PreferenceKeys.getInstance().getKey(46)).setEnabled(false);
                }
                if (!ModeHintUtils.isKeyCodeAllowed(100)) {
                    findPreference(PreferenceKeys.getInstance().getKey(100)).setEnabled(false);
                }
                WubiModeSettings.refreshSummary(findPreference(PreferenceKeys.getInstance().getKey(100)));
                // When code 190 is not blocked, the whole category is removed. Otherwise at most
                // one of 51 and 50 is removed from it, and both seek bars are configured.
                if (!ModeHintUtils.isCodeBlocked(190)) {
                    removePreference2(PreferenceKeys.getInstance().getKey(190));
                } else {
                    PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference(PreferenceKeys.getInstance().getKey(190));
                    if (!ModeHintUtils.isCodeBlocked(51)) {
                        if (preferenceCategory != null) {
                            preferenceCategory.removePreference(findPreference(PreferenceKeys.getInstance().getKey(51)));
                        }
                    } else if (!ModeHintUtils.isCodeBlocked(50) && preferenceCategory != null) {
                        preferenceCategory.removePreference(findPreference(PreferenceKeys.getInstance().getKey(50)));
                    }
                    SeekBarPref seekBarPref = (SeekBarPref) findPreference(PreferenceKeys.getInstance().getKey(47));
                    // Both seek bars get the parameters 1, 1, 4. Key 47 takes MARKS entries 4 and
                    // 5 as labels, and key 49 takes entries 2 and 3.
                    seekBarPref.setParam(1, 1, 4);
                    seekBarPref.setLabel(stringArray[4], stringArray[5]);
                    SeekBarPref seekBarPref2 = (SeekBarPref) findPreference(PreferenceKeys.getInstance().getKey(49));
                    seekBarPref2.setParam(1, 1, 4);
                    seekBarPref2.setLabel(stringArray[2], stringArray[3]);
                }
                break;
            }
            case 2: {
                // The seek bar for key 191 gets the parameters 0, 1, 5 and the first two MARKS
                // labels.
                SeekBarPref seekBarPref3 = (SeekBarPref) findPreference(PreferenceKeys.getInstance().getKey(191));
                if (seekBarPref3 != null) {
                    seekBarPref3.setParam(0, 1, 5);
                    seekBarPref3.setLabel(stringArray[0], stringArray[1]);
                }
                // The candidate size entry (69) is enabled only when a stored size is non-zero,
                // the window width is positive and the input service exists.
                if (AppPrefs.optionPrefs.getInt("opt_now_cand_size", 0) != 0 && AppConfig3.windowWidth > 0 && ImeGlobal.imeService != null) {
                    findPreference(PreferenceKeys.getInstance().getKey(69)).setEnabled(true);
                } else {
                    findPreference(PreferenceKeys.getInstance().getKey(69)).setEnabled(false);
                }
                Preference findPreference = findPreference(PreferenceKeys.getInstance().getKey(348));
                if (findPreference != null) {
                    findPreference.setEnabled(!VIVOUtils.isRestrictedMode);
                }
                if (!ModeHintUtils.isCodeBlocked(62)) {
                    removePreference2(PreferenceKeys.getInstance().getKey(62));
                }
                if (AppConfig3.isTablet) {
                    removePreference2(PreferenceKeys.getInstance().getKey(75));
                }
                // Lite builds drop the unique-result switch from the "keyboard_effect" group.
                // Other builds sync its checked state instead.
                if (CommonUtils.isLiteBuild()) {
                    Preference findPreference2 = findPreference("keyboard_effect");
                    if (findPreference2 != null && findPreference2 instanceof PreferenceGroup && findPreference(PrefKeys.uniqueResultSwitchKey) != null) {
                        ((PreferenceGroup) findPreference2).removePreference(findPreference(PrefKeys.uniqueResultSwitchKey));
                    }
                } else {
                    Preference findPreference3 = findPreference(PrefKeys.uniqueResultSwitchKey);
                    if (findPreference3 != null && TextUtils.equals(findPreference3.getKey(), PrefKeys.uniqueResultSwitchKey)) {
                        // When it is on by default, the box shows the stored value, defaulting to
                        // true. Otherwise, if SMS is unavailable, it is set to
                        // isUniqueResultDefaultOn(), which returned false in the check just made.
                        if (VIVOUtils.isUniqueResultDefaultOn()) {
                            ((CheckBoxPreference) findPreference3).setChecked(AppPrefs.mainPrefs.getBoolean(PrefKeys.uniqueResultSwitchKey, true));
                        } else if (!SmsVerificationCodeManager.getInstance().isSmsAvailable()) {
                            ((CheckBoxPreference) findPreference3).setChecked(VIVOUtils.isUniqueResultDefaultOn());
                        }
                    }
                }
                // Enabled only if SettingsManager2 reports support; the checked state is read from
                // storage, defaulting to false.
                Preference findPreference4 = findPreference(PreferenceKeys.getInstance().getKey(366));
                if (findPreference4 != null) {
                    findPreference4.setEnabled(SettingsManager2.getInstance().isSupported());
                    ((CheckBoxPreference) findPreference4).setChecked(AppPrefs.mainPrefs.getBoolean(PreferenceKeys.getInstance().getKey(366), false));
                }
                break;
            }
            case 5:
                // Lite builds drop key 84. Keys 88 and 83 are greyed out while the keyboard is not
                // visible.
                if (CommonUtils.isLiteBuild()) {
                    removePreference2(PreferenceKeys.getInstance().getKey(84));
                }
                if (!AppConfig3.keyboardVisible) {
                    findPreference(PreferenceKeys.getInstance().getKey(88)).setEnabled(false);
                    findPreference(PreferenceKeys.getInstance().getKey(83)).setEnabled(false);
                }
                break;
            case 6:
                // Outside simple mode, the update entry (110) is disabled while an accessibility
                // tip state is active.
                if (!SettingsManager2.getInstance().isSimpleMode()) {
                    AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
                    if (tipManager != null && tipManager.isActive()) {
                        findPreference(PreferenceKeys.getInstance().getKey(110)).setEnabled(false);
                    }
                }
                break;
            case 7: {
                if (!AppConfig3.keyboardVisible) {
                    // Disables keys 97 to 105 inclusive, nine entries, when the keyboard is
                    // hidden; keys missing from the screen are skipped.
                    for (int i = 97; i <= 105; i++) {
                        Preference findPreference8 = findPreference(PreferenceKeys.getInstance().getKey(i));
                        if (findPreference8 != null) {
                            findPreference8.setEnabled(false);
                        }
                    }
                }
                if (!TextUtils.isEmpty(ModeHintUtils.getModeLabel(92))) {
                    findPreference(PreferenceKeys.getInstance().getKey(92)).setSummary(ModeHintUtils.getModeLabel(92));
                }
                Preference findPreference9 = findPreference(PreferenceKeys.getInstance().getKey(223));
                if (findPreference9 != null) {
                    findPreference9.setSummary(ModeHintUtils.getModeLabel(223));
                }
                // Key 293 is unchecked while permission type 1 still needs handling, so the screen
                // never shows it enabled without that permission, and its title is refreshed.
                CheckBoxPreference checkBoxPreference3 = (CheckBoxPreference) findPreference(PreferenceKeys.getInstance().getKey(293));
                if (checkBoxPreference3 != null) {
                    CtaPermissionManager.with(ImeGlobal.imeService);
                    if (CtaPermissionManager.hasAnyValid(1) && checkBoxPreference3.isChecked()) {
                        checkBoxPreference3.setChecked(false);
                    }
                    checkBoxPreference3.setTitle(SmartPredictHelper.getInstance().getPredictText(this.context));
                }
                break;
            }
            case 22:
                if (VIVOUtils.isLogoutHidden()) {
                    removePreference2(PreferenceKeys.getInstance().getKey(338));
                }
                break;
            case 28: {
                // The personalized ad entry stays only when the A/B value is exactly "1", with "0"
                // as the default. On ROM version 15 or later, the explanation card uses type 3
                // when the entry is removed and type 4 when it stays; that card must exist or
                // requireNonNull throws.
                boolean equals = "1".equals(ABTestManager.getValue("oem_progadv_switch_show", "0"));
                Preference findPreference5 = findPreference("3rd_data_share_explanation");
                if (!equals) {
                    removePreference2("pref_key_personalize_ad");
                    // Compared as a float, so any version from 15.0 upward takes the card style.
                    if (DeviceInfo2.getRomVersion() >= 15.0f) {
                        PreferenceCardStyle.of(Objects.requireNonNull(findPreference5)).setCardType(3);
                    }
                } else if (DeviceInfo2.getRomVersion() >= 15.0f) {
                    PreferenceCardStyle.of(Objects.requireNonNull(findPreference5)).setCardType(4);
                }
                break;
            }
            case 41:
            case 54:
                break;
            case 9:
                if (SettingsManager2.getInstance().isSimpleMode()) {
                    removePreference2(PreferenceKeys.getInstance().getKey(116));
                }
                break;
            case 10:
                break;
            case 11:
                if (!AppConfig3.keyboardVisible) {
                    Preference findPreference6 = findPreference(PreferenceKeys.getInstance().getKey(127));
                    if (findPreference6 != null) {
                        findPreference6.setEnabled(false);
                    }
                }
                break;
            case 12:
                if (!AppConfig3.keyboardVisible) {
                    findPreference(PreferenceKeys.getInstance().getKey(135)).setEnabled(false);
                    findPreference(PreferenceKeys.getInstance().getKey(136)).setEnabled(false);
                    findPreference(PreferenceKeys.getInstance().getKey(137)).setEnabled(false);
                }
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                break;
            case 56:
            case 57:
            case 58:
                break;
            case 59: {
                Preference findPreference7 = findPreference("intelligent_association_cb");
                // When the master association box is unchecked, the three topic boxes are removed.
                // A missing master box leaves them in place.
                if ((findPreference7 instanceof CheckBoxPreference) && !((CheckBoxPreference) findPreference7).isChecked()) {
                    removePreference2("association_weather_cb");
                    removePreference2("association_location_cb");
                    removePreference2("association_movie_cb");
                }
                break;
            }
            default: {
                // Any state without a case, for example 3 or 21, closes the activity.
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    activity2.finish();
                }
                break;
            }
        }
        AppMethodBeat.o(123838);
    }

    /**
     * Requests READ_CONTACTS under request code 64. If it is granted, the original tap is replayed
     * through onPreferenceClick, which then finds the permission present and moves to the next
     * stage.
     */
    public final void requestContactsPermission(PreferenceScreen preferenceScreen, Preference preference) {
        AppMethodBeat.i(124022);
        PermissionManager.getInstance().requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 64, (results, permissions) -> {
            AppMethodBeat.i(124025);
            // results[0] is the outcome for the single permission requested.
            if (results[0]) {
                onPreferenceClick(preferenceScreen, preference);
            }
            AppMethodBeat.o(124025);
        }, true);
        AppMethodBeat.o(124022);
    }

    /**
     * Reports the smart-predict toggle with an on or off toast and refreshes the toolbar. It does
     * nothing when the input service or its predictor is absent; the state is read from the
     * preference itself, not from the checked argument.
     */
    public final void showToggleToast(Preference preference, boolean checked) {
        AppMethodBeat.i(123934);
        ImeService service = ImeGlobal.imeService;
        if (service == null || service.getSmartPredictor() == null) {
            AppMethodBeat.o(123934);
            return;
        }
        if (((CheckBoxPreference) preference).isChecked()) {
            ToastUtil.showText(this.context, SmartPredictHelper.getInstance().getOpenText(this.context), Toast.LENGTH_SHORT);
        } else {
            ToastUtil.showText(this.context, SmartPredictHelper.getInstance().getCloseText(this.context), Toast.LENGTH_SHORT);
        }
        ToolbarIndexManager.getInstance().refresh();
        AppMethodBeat.o(123934);
    }

    /**
     * Logged-in users go to the account center. Otherwise the login activity starts for a result
     * with request code 19, with the context cast to the sub-config activity.
     */
    public final void openAccountLogin() {
        AppMethodBeat.i(123923);
        Context currentContext = this.context;
        if (currentContext instanceof ImeSubConfigActivity) {
            ((ImeSubConfigActivity) currentContext).childLaunched = true;
        }
        if (AccountManager4.getInstance().isLogin()) {
            ServiceLocator2.get(AccountCenterService.class).openAccountCenter(this.context);
        } else {
            Intent intent = new Intent();
            intent.setClass(this.context, ImeAccountActivity.class);
            ((ImeSubConfigActivity) this.context).startActivityForResult(intent, 19);
        }
        AppMethodBeat.o(123923);
    }

    /**
     * Keeps at least one association topic on. The checked value is read before any correction, so
     * unchecking the last topic re-checks it and shows a long toast.
     */
    public final void onAssociationToggle(PreferenceScreen preferenceScreen, Preference preference) {
        AppMethodBeat.i(123949);
        if (preference instanceof CheckBoxPreference) {
            TwoStatePreference checkBoxPreference = (CheckBoxPreference) preference;
            boolean checked = checkBoxPreference.isChecked();
            // At least one association option has to stay on.
            if (!checked && allAssociationsOff(preferenceScreen)) {
                // The box is checked again after the toast, so the stored state never has all
                // three topics off.
                ToastUtil.showTextRes(this.context, R.string.pref_association_toast, Toast.LENGTH_LONG);
                checkBoxPreference.setChecked(true);
            }
            HashMap hashMap = new HashMap<>();
            hashMap.put("stat", checked ? "1" : "0");
            if (preference.getKey().equals("association_weather_cb")) {
                hashMap.put("vtc", "1");
            } else if (preference.getKey().equals("association_location_cb")) {
                hashMap.put("vtc", "2");
            } else if (preference.getKey().equals("association_movie_cb")) {
                hashMap.put("vtc", "3");
            }
        }
        AppMethodBeat.o(123949);
    }

    /**
     * Returns true only when all three topic entries exist as checkboxes and are all unchecked. A
     * missing or non-checkbox entry counts as on.
     */
    public final boolean allAssociationsOff(PreferenceScreen preferenceScreen) {
        AppMethodBeat.i(123952);
        Preference findPreference = preferenceScreen.findPreference(this.activity.getString(R.string.pref_key_association_weather_cb));
        Preference findPreference2 = preferenceScreen.findPreference(this.activity.getString(R.string.pref_key_association_location_cb));
        Preference findPreference3 = preferenceScreen.findPreference(this.activity.getString(R.string.pref_key_association_movie_cb));
        boolean weatherOn = (findPreference instanceof CheckBoxPreference) ? ((CheckBoxPreference) findPreference).isChecked() : true;
        boolean locationOn = (findPreference2 instanceof CheckBoxPreference) ? ((CheckBoxPreference) findPreference2).isChecked() : true;
        boolean movieOn = (findPreference3 instanceof CheckBoxPreference) ? ((CheckBoxPreference) findPreference3).isChecked() : true;
        if (weatherOn || locationOn || movieOn) {
            AppMethodBeat.o(123952);
            return false;
        }
        AppMethodBeat.o(123952);
        return true;
    }

    /**
     * Shows a loading dialog, then queries for an upgrade asynchronously. The callback closes the
     * dialog and starts a download only when the status is 210.
     */
    public final void checkUpdate() {
        AppMethodBeat.i(123973);
        VivoImeLoadingDialog vivoImeLoadingDialog = new VivoImeLoadingDialog(ImeGlobal.wrapContext(this.context));
        vivoImeLoadingDialog.setLoadingTxt(this.context.getString(R.string.check_update));
        vivoImeLoadingDialog.show();
        UpgradeManager.queryUpgradeWithConfig(appUpdateInfo -> {
            AppMethodBeat.i(124029);
            // The dialog may already be detached by the time the callback runs; an
            // IllegalArgumentException from dismiss is logged rather than allowed to crash.
            try {
                vivoImeLoadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Logger11.logException(e);
            }
            int stat = appUpdateInfo.stat;
            // Only status 210 starts a download. 200 and every other value end without further
            // action.
            if (stat != 200 && stat == 210) {
                UpgradeManager.downloadUpgrade(appUpdateInfo);
            }
            AppMethodBeat.o(124029);
        });
        AppMethodBeat.o(123973);
    }

    /**
     * Convenience overload that passes no parent keys.
     */
    public static void startSettingsActivity(Context context2, byte settype, String title, Intent intent, int experienceIndex, String selfKey) {
        AppMethodBeat.i(123981);
        startSettingsActivity(context2, settype, title, intent, experienceIndex, null, selfKey);
        AppMethodBeat.o(123981);
    }

    /**
     * Final launcher for settings navigation. A null intent does nothing. A type of 0 or more
     * re-targets the intent to ImeSubConfigActivity and adds the type, the title, the parent keys
     * and a non-empty self key as extras.
     */
    public static void startSettingsActivity(Context context2, byte settype, String title, Intent intent, int experienceIndex, String[] allParentKeys, String selfKey) {
        AppMethodBeat.i(123986);
        if (intent != null) {
            // A negative type keeps whatever class or action the caller already set on the intent.
            if (settype >= 0) {
                intent.setClass(context2, ImeSubConfigActivity.class);
                intent.putExtra("settype", settype);
                if (title != null) {
                    intent.putExtra("title", title);
                }
                if (allParentKeys != null) {
                    intent.putExtra("allParentKey", allParentKeys);
                }
                if (!TextUtils.isEmpty(selfKey)) {
                    intent.putExtra("self_key", selfKey);
                }
            }
            // An index above -1 defers the launch while the skin is not default or the user
            // agreement is not yet accepted: the user experience page (screen 37) opens with the
            // index as text, and the real launch waits for its confirm.
            if (experienceIndex > -1 && (ImeGlobal.isSkinNotDefault() || !SystemModeUtil.isUserAgreed())) {
                ActivityRouter2.navigate(context2, (byte) 37, "" + experienceIndex);
                // The callback is a single static slot, so a later deferred launch replaces an
                // earlier one still waiting. Cancelling launches nothing.
                ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                    @Override
                    public void onConfirm(byte state) {
                        AppMethodBeat.i(141441);
                        SettingsPreferenceHandler.startActivityWithLogo(context2, intent);
                        AppMethodBeat.o(141441);
                    }

                    @Override
                    public void onCancel(byte state) {
                    }
                };
            } else {
                startActivityWithLogo(context2, intent);
            }
        }
        AppMethodBeat.o(123986);
    }

    /**
     * Every launch passes through here so the host's child-launch flag is set. From the sub-config
     * activity it also passes that activity's menu logo as an extra and sets the global split-mode
     * flag.
     */
    public static final void startActivityWithLogo(Context context2, Intent intent) {
        AppMethodBeat.i(123993);
        if (context2 instanceof ImeSubConfigActivity) {
            ImeSubConfigActivity imeSubConfigActivity = (ImeSubConfigActivity) context2;
            intent.putExtra("menulogo", imeSubConfigActivity.menuLogo);
            imeSubConfigActivity.childLaunched = true;
            ImeGlobal.isSplitMode = true;
        } else if (context2 instanceof ImeMainConfigActivity) {
            ((ImeMainConfigActivity) context2).childLaunched = true;
        }
        // Any exception from startActivity, such as an unresolvable intent, is swallowed, so a
        // failed launch leaves no error and no activity.
        try {
            context2.startActivity(intent);
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(123993);
    }

    /**
     * Looks the key up through the current fragment. It returns null when there is no fragment or
     * the host is not a BasePrefActivity.
     */
    public final Preference findPreference(String key) {
        PrefFragment phoneFunctionManager;
        AppMethodBeat.i(124011);
        Activity activity2 = this.activity;
        if ((activity2 instanceof BasePrefActivity) && (phoneFunctionManager = ((BasePrefActivity) activity2).prefFragment) != null) {
            Preference found = phoneFunctionManager.findPref(key);
            AppMethodBeat.o(124011);
            return found;
        }
        AppMethodBeat.o(124011);
        return null;
    }

    /**
     * Depth-first search for the group that directly contains the given preference, compared by
     * identity. It returns null when the preference is not anywhere under the group.
     */
    public final PreferenceGroup findParentGroup(PreferenceGroup preferenceGroup, Preference preference) {
        AppMethodBeat.i(124017);
        for (int i = 0; i < preferenceGroup.getPreferenceCount(); i++) {
            Preference preference2 = preferenceGroup.getPreference(i);
            if (preference2 == preference) {
                AppMethodBeat.o(124017);
                return preferenceGroup;
            } else if (preference2 instanceof PreferenceGroup) {
                PreferenceGroup parentGroup = findParentGroup((PreferenceGroup) preference2, preference);
                if (parentGroup != null) {
                    AppMethodBeat.o(124017);
                    return parentGroup;
                }
            }
        }
        AppMethodBeat.o(124017);
        return null;
    }

    /**
     * Removes a preference from whichever group holds it. A key that is not on the screen leaves
     * the screen unchanged.
     */
    public final void removePreference2(String key) {
        AppMethodBeat.i(124015);
        Activity activity2;
        // Where DeviceRomInfo allows parent lookup, the preference's own parent reference is used.
        if (DeviceRomInfo.supportsParentLookup() && (activity2 = this.activity) != null) {
            Preference preference = null;
            if (activity2 instanceof BasePrefActivity) {
                PrefFragment phoneFunctionManager = ((BasePrefActivity) activity2).prefFragment;
                if (phoneFunctionManager != null) {
                    preference = phoneFunctionManager.findPref(key);
                }
            }
            if (preference != null && preference.getParent() != null) {
                preference.getParent().removePreference(preference);
            }
        } else {
            // Otherwise the parent group is found by walking the tree from the fragment's root
            // screen with findParentGroup.
            Activity activity3 = this.activity;
            if (activity3 != null && activity3 instanceof BasePrefActivity) {
                PrefFragment phoneFunctionManager2 = ((BasePrefActivity) activity3).prefFragment;
                if (phoneFunctionManager2 != null && phoneFunctionManager2.getPrefScreen() != null) {
                    Preference preference = phoneFunctionManager2.findPref(key);
                    PreferenceGroup parentGroup = findParentGroup((PreferenceGroup) phoneFunctionManager2.getPrefScreen(), preference);
                    if (parentGroup != null && preference != null) {
                        parentGroup.removePreference(preference);
                    }
                }
            }
        }
        AppMethodBeat.o(124015);
    }
}
