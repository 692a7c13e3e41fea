/*
 * Builds and drives one settings screen inside a PreferenceActivity. The constructor calls
 * buildScreen, which loads the preference XML chosen by a setting-type byte, prunes or disables
 * entries based on feature flags, device traits and storage readiness, picks a screen-specific
 * PreferenceCallbacks as subHandler, and binds change listeners. Clicks come in through
 * handleClick: subHandler gets the first chance, then the key is mapped to a numeric id with
 * getKeyId, and the click either acts in place (dialogs, permission requests, toggles) or fills an
 * Intent for startSettingActivity. Value changes for a few keys come in through
 * onPreferenceChange. Global state in AppConfig, AppConfig3, AppContext and AppSettings is read
 * and written throughout.
 */
package com.baidu.input.pref;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.preference.VivoCheckBoxPreference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.AccessibilityHelper;
import com.baidu.AccountLauncher;
import com.baidu.AccountManager;
import com.baidu.AccountPreference;
import com.baidu.ActionRecorder;
import com.baidu.ActionTracker;
import com.baidu.AlertDialogBuilder;
import com.baidu.AlertDialogs;
import com.baidu.AppConfig;
import com.baidu.AppConfig3;
import com.baidu.DirectBootHandler;
import com.baidu.AppContext;
import com.baidu.AppSettings;
import com.baidu.ConfigFlags;
import com.baidu.ContactSync;
import com.baidu.DeviceUtils;
import com.baidu.DialogLifecycleCallback;
import com.baidu.DialogLifecycleHelper;
import com.baidu.DialogPopup;
import com.baidu.EventBus;
import com.baidu.FeatureFlags;
import com.baidu.FeatureSwitch;
import com.baidu.FilePathProvider;
import com.baidu.FontSizeSelector;
import com.baidu.ImeSettingsUtil;
import com.baidu.ImeUpdater;
import com.baidu.InputAlertDialog;
import com.baidu.KeyboardHeight;
import com.baidu.KeywriteSetting;
import com.baidu.NumberParser;
import com.baidu.PanelHeight;
import com.baidu.PermissionCallback;
import com.baidu.PermissionManager;
import com.baidu.PermissionRequester;
import com.baidu.PermissionResult;
import com.baidu.PermissionUtils;
import com.baidu.PrefKeys;
import com.baidu.PrefsEditor;
import com.baidu.PreferenceCallbacks;
import com.baidu.PreferenceDecorator;
import com.baidu.PreferenceUtils;
import com.baidu.ResourceCompat;
import com.baidu.SettingsChangedEvent;
import com.baidu.SettingsDialog;
import com.baidu.ShareHelper;
import com.baidu.ResourceStrings;
import com.baidu.SmsPermissionManager;
import com.baidu.StatManager;
import com.baidu.SyncManager;
import com.baidu.TextFormatter;
import com.baidu.TitleDialog;
import com.baidu.ToastUtil;
import com.baidu.ToggleHelper;
import com.baidu.UpgradeChecker;
import com.baidu.VivoAccountUtils;
import com.baidu.input.BaseVivoUrlActivity;
import com.baidu.input.ImeAcgFontActivity;
import com.baidu.input.ImeAppMainActivity;
import com.baidu.input.ImeFloatModeActivity;
import com.baidu.input.ImeGameBoardSettingActivity;
import com.baidu.input.ImeMainConfigActivity;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input.ImeNoteListActivity;
import com.baidu.input.ImeOpenSourceLicencesActivity;
import com.baidu.input.ImeService;
import com.baidu.input.ImeSpEditActivity;
import com.baidu.input.ImeSpShowActivity;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.VivoAuthorizationActivity;
import com.baidu.input.ime.editor.KeyTouchFeedBack;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.util.CommonUtils;
import com.baidu.util.PixelUtil;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分发PerferenceActivity中的事件处理
 *
 */

public final class PreferenceHandler implements
        Preference.OnPreferenceChangeListener {
    /**
     * Screen-specific callbacks, assigned by buildScreen for only some setting types. handleClick
     * and onActivityResult consult it first. A click it reports as consumed skips all handling
     * below, including the save and sync at the end of handleClick. Types that assign nothing
     * leave whatever an earlier buildScreen call stored here.
     */
    public PreferenceCallbacks subHandler;
    public PreferenceActivity activity;
    /**
     * Setting type passed to the constructor. reloadPreferences builds a different type without
     * changing this field, so handleClick's check near its end still sees the original value.
     */
    public byte settingType;
    public Context context;

    /**
     * 对话框生命周期回调，满足条件时将对话框居中显示
     */
    public static final DialogLifecycleCallback dialogCallback = new DialogLifecycleCallback() {
        @Override
        public void onShow(Dialog dialog) {
            DialogLifecycleHelper.onShow(this, dialog);
            // Walks outward through ContextThemeWrapper layers from the dialog's context until it
            // reaches an Activity. The loop stops at the first context that is not a wrapper, so
            // act stays null for dialogs whose context chain holds no Activity.
            Activity act = null;
            for (Context ctx = dialog.getContext();
                 ctx instanceof ContextThemeWrapper; ctx = ((ContextThemeWrapper) ctx).getBaseContext()) {
                if (ctx instanceof Activity) {
                    act = (Activity) ctx;
                    break;
                }
            }

            // Gravity is changed only on large screens and only for dialogs backed by an Activity.
            // All other dialogs keep their default placement.
            if (AppConfig3.isLargeScreen && act != null) {
                dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            }
        }

        @Override
        public void onDestroy(Dialog dialog) {
        }

        @Override
        public void onCreate(Dialog dialog) {
        }

        @Override
        public void onDismiss(Dialog dialog) {
            // Only show and dismiss are forwarded to DialogLifecycleHelper. The create, start,
            // stop and destroy hooks are left empty.
            DialogLifecycleHelper.onDismiss(this, dialog);
        }

        @Override
        public void onStop(Dialog dialog) {
        }

        @Override
        public void onStart(Dialog dialog) {
        }
    };

    /**
     * The screen is built during construction, and buildScreen reads resources from context, so
     * activity must not be null here even though other methods check it.
     */
    public PreferenceHandler(PreferenceActivity activity, byte type) {
        this.activity = activity;
        settingType = type;
        context = activity;
        buildScreen(settingType);
    }

    /**
     * Returns the index of key in PreferenceKeys, or -1 for null, empty or unknown keys. A key
     * containing the string stored at index 188 returns 188 before any exact match is tried. For
     * example, a key made of that string plus a suffix maps to 188. That id's click branch uses
     * only the text after the first 12 characters.
     */
    public static int getKeyId(String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        if (key.contains(PreferenceKeys.getInstance().getKey(188))) {
            return 188;
        }
        int count = PreferenceKeys.getInstance().getCount();
        int l = key.length();
        // Linear scan over all registered keys. The cheap length comparison screens out most
        // entries before equals runs, and null slots are skipped. The first matching index wins.
        for (int i = 0; i < count; i++) {
            if (PreferenceKeys.getInstance().getKey(i) != null && l == PreferenceKeys.getInstance()
                    .getKey(i).length()) {
                if (PreferenceKeys.getInstance().getKey(i).equals(key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Clears the whole root screen so that buildScreen can add a fresh XML without stacking
     * entries from an earlier type.
     */
    public final void removeAllPreferences() {
        if (activity != null && activity.getPreferenceScreen() != null) {
            activity.getPreferenceScreen().removeAll();
        }
    }

    /**
     * Installs an inflater factory used only by the type-41 screen, which calls this before adding
     * its XML. The factory never builds views itself. It only watches for rows inflated under the
     * activity's list view and recolours the row whose text matches settings_key_keymap.
     */
    public final void setLayoutFactory() {
        if (activity != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            // LayoutInflater accepts a factory only once and throws if one is already set. This
            // check keeps a second call, or a factory set elsewhere, from failing.
            if (layoutInflater.getFactory2() == null) {
                layoutInflater.setFactory2(new LayoutInflater.Factory2() {
                    @Override
                    public View onCreateView(View parent, final String name, final Context context, AttributeSet attrs) {
                        if (null != parent) {
                            // Only views whose parent is the preference list trigger the search.
                            // Views inflated under other parents pass through untouched.
                            if (parent == getActivity(PreferenceHandler.this).getListView()) {
                                final ListView listView = getActivity(PreferenceHandler.this).getListView();
                                // The lookup is posted rather than run inline, because at
                                // inflation time the row is not yet attached and holds no text.
                                // The post runs after layout, when findViewsWithText can see it.
                                // Only the first matching TextView is recoloured, and nothing
                                // happens if none is found.
                                listView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ArrayList<View> findContent = new ArrayList<View>();
                                        String findString = getActivity(PreferenceHandler.this).getString(R.string.settings_key_keymap);
                                        listView.findViewsWithText(findContent, findString, View.FIND_VIEWS_WITH_TEXT);
                                        if (!findContent.isEmpty()) {
                                            TextView view = (TextView) findContent.get(0);
                                            view.setTextColor(ResourceCompat.getColor(context,
                                                    R.color.vigour_alert_dialog_btn_ok));
                                        }
                                    }
                                });
                            }
                        }
                        // Returning null lets the inflater fall back to its normal view creation,
                        // so every view is still created as usual.
                        return null;
                    }

                    @Override
                    public View onCreateView(String name, Context context, AttributeSet attrs) {
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Flags the sub-config activity for refresh. This does nothing when the handler is hosted by
     * any other activity.
     */
    public final void markSubConfigDirty() {
        if (context instanceof ImeSubConfigActivity) {
            ((ImeSubConfigActivity) context).needRefresh =
                        true;
        }
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // Dispatches on the changed key. Every branch, and the fallthrough, returns true, so the
        // platform always accepts and persists the new value. Branches that need to veto a change
        // do it afterwards by resetting the checkbox themselves.
        final String key = preference.getKey();

        final PrefsEditor edit = AppConfig.editor;

        // Key 112 mirrors its checkbox into AppSettings.wifiDownload and the editor. Turning it
        // off asks for confirmation first. Turning it on is stored at once.
        if (PreferenceKeys.getInstance().getKey(112).equals(key)) {
            final boolean tag = (Boolean) newValue;

            // Switching off shows a confirm dialog. Confirm stores false. Cancel dismisses the
            // dialog and re-checks the box, so the stored value and the runtime flag stay true
            // unless the user confirms.
            if (!tag) {
                String msg = activity.getString(R.string.noti_wifi_down_quit);
                DialogInterface.OnClickListener pListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppSettings.wifiDownload =
                                tag;
                        edit.putBoolean(PreferenceKeys.getInstance().getKey(112), tag)
                                .apply();
                    }
                };

                // Re-checking here is what undoes the change that the true return value already
                // let the platform apply.
                DialogInterface.OnClickListener nListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((CheckBoxPreference) preference).setChecked(true);
                    }
                };

                // The dialog is not cancelable, so back and outside taps cannot close it. One of
                // the two buttons must settle the state.
                AlertDialogs.showConfirm(context, R.drawable.noti,
                        "", msg, R.string.bt_confirm, pListener, R.string.bt_cancel, nListener)
                        .setCancelable(false);
            } else {
                // Enabling applies the value immediately, with no dialog.
                AppSettings.wifiDownload =
                        tag;
                edit.putBoolean(PreferenceKeys.getInstance().getKey(112), tag).apply();
            }

            // Returns early so the key-112 change skips the SMS and panel checks below.
            return true;
        }

        // Key 335 has no early return. Its new value is stored as a decimal string, and feature
        // switch 2481 is set to whether the value equals 1.
        if (PreferenceKeys.getInstance().getKey(335).equals(key)) {
            final PrefsEditor editor = AppConfig.editor;
            if (null != editor) {
                // Unparsable input falls back to 0. For example "1" stores "1" and turns switch
                // 2481 on, while "abc" stores "0" and turns it off.
                Integer value = NumberParser.parseInt(String.valueOf(newValue), 0);
                editor.putStringById(335,
                        String.valueOf(value)).apply();
                AppContext.featureSwitches.set(2481,
                        value.intValue() == 1);
            }
        }
        // Enabling SMS notification hands off to SmsPermissionManager. If the user denies, the
        // callback unchecks the box again, even though this method has already returned true.
        if (PrefKeys.SMS_NOTIFY.equals(key)) {
            boolean isOpen = Boolean.parseBoolean(String.valueOf(newValue));
            if (isOpen) {
                SmsPermissionManager.getInstance().requestOpen(context,
                        new SmsPermissionManager.DeniedCallback() {
                            @Override
                            public void onDenied() {
                                Preference p = preference;
                                ((CheckBoxPreference) p).setChecked(false);
                                Log.i("bdvivoime", "try open sms and result is user dined");
                            }
                        });
            } else {
                SmsPermissionManager.getInstance().close();
                Log.i("bdvivoime", "sms close");
            }
        }

        // Boolean.valueOf on the string form yields true only for "true" in any letter case. Any
        // other value disables the higher panel.
        if ("PANEL_HIGHER".equals(key)) {
            final boolean higher = Boolean.valueOf(String.valueOf(newValue));
            applyPanelHigher(higher, true);
        }
        // Keys with no branch above are accepted unchanged.
        return true;
    }

    /**
     * Raises or lowers the keyboard panel by a fixed 17dp. The panel offset is set to that amount
     * or to 0, and the keyboard height is adjusted relative to its current value rather than to an
     * absolute one.
     */
    public static void applyPanelHigher(boolean enable, boolean reloadKeyboard) {
        // The pixel amount depends on screen density. For example, at density 3.0 it is 51 px.
        int px = (int) PixelUtil.toPixelFromDIP(17);
        if (enable) {
            PanelHeight.setOffset(px);
            int originH = KeyboardHeight.getHeight();
            KeyboardHeight.setHeight(originH + px);
        } else {
            PanelHeight.setOffset(0);
            int originH = KeyboardHeight.getHeight();
            // Lowering never goes below zero. With px 51, a height of 600 becomes 549, while a
            // height of 30 becomes 0 instead of -21.
            int h = originH >= px ? originH - px : 0;
            KeyboardHeight.setHeight(h);
        }
        // The IME is told about the new height only on request, so startup code can set the height
        // without a reload. AppContext.imeService must be non-null when reloadKeyboard is true.
        if (reloadKeyboard) {
            AppContext.imeService.onKeyboardHeightChanged();
        }
    }

    /**
     * Forwards results to the screen-specific handler. Returns false when no subHandler is set, so
     * the caller can treat the result as not handled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean res = false;
        if (subHandler != null) {
            res = subHandler.onActivityResult(requestCode, resultCode, data);
        }
        return res;
    }

    /**
     * Composes getKeyId and getSettingTypeById. An unknown key gives id -1, which maps to setting
     * type -1.
     */
    public static byte getSettingTypeByKey(String key) {
        int id = getKeyId(key);
        return getSettingTypeById(id);
    }

    /**
     * Map a preference id to a setting type.
     *
     * @param id preference id
     * @return setting type
     */
    public static byte getSettingTypeById(int id) {
        // Translates a key id into the setting-type byte that buildScreen and ImeSubConfigActivity
        // use. For example, id 4 maps to type 5, which buildScreen fills from pref_ciku. Only the
        // ids listed here open a sub-screen on their own.
        switch (id) {
            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 5;

            case 5:
                return 7;

            case 6:
                return 16;

            case 7:
                return 6;

            case 8:
                return 9;

            case 92:
                return 15;

            case 93:
                return 19;

            case 88:
                return 12;

            case 101:
                return 11;

            default:
                break;
        }

        // All unlisted ids, including -1, give -1. handleClick treats a negative type as "no
        // sub-screen".
        return -1;
    }

    /**
     * Handle click events from the preference tree.
     *
     * @param preferenceScreen the preference screen
     * @param preference       the clicked preference
     */
    public void handleClick(final PreferenceScreen preferenceScreen, final Preference preference) {
        // The flow below: offer the click to subHandler, derive id, an empty intent, experienceId
        // and a setting type, then let special keys and the id switch either act and return, null
        // the intent, or fill it. Finally, startSettingActivity launches whatever intent is left,
        // and the settings are saved and synced.
        String key = preference.getKey();
        // A handler that consumes the click prevents all handling below, including the save and
        // sync at the end.
        if (subHandler != null) {
            if (subHandler.onPreferenceClick(preference)) {
                return;
            }
        }

        if (key != null) {
            // Clicks on the local user dictionary root are only recorded as action 808. Handling
            // then continues normally.
            if (key.equals(context.getResources().getString(R.string.pref_key_local_user_ciku_root))) {
                ActionRecorder.getInstance().record(808);
            }

            int id = getKeyId(key);
            Intent intent = new Intent();
            int experienceId = -1;
            // This local settingType shadows the field of the same name. Branches below may
            // overwrite it, and it decides whether startSettingActivity redirects the intent to
            // ImeSubConfigActivity.
            byte settingType = getSettingTypeById(id);
            // Keys without an id are matched by their literal strings. Some launch an activity and
            // return. Others only set settingType and then fall into the switch's default branch
            // with id -1.
            if (id == -1) {
                if (PrefKeys.OPEN_SOURCE_LICENCES.equals(key)) {//开源许可功能页面
                    if (context instanceof ImeSubConfigActivity) {
                        ImeSubConfigActivity subconfig = (ImeSubConfigActivity) context;
                        subconfig.needRefresh = true;
                    }
                    intent = new Intent(context, ImeOpenSourceLicencesActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // A click on the ignored key returns before the save and sync at the end of the
                // method.
                if (PrefKeys.IGNORED_CLICK.equals(key)) {
                    return;
                } else if ("pref_key_user_experience_improvement_plan".equals(key)) {//用户体验改进计划
                    intent = new Intent(context, ImeSubConfigActivity.class);
                    intent.putExtra("settype", (byte) 56);
                    startActivitySafe(intent);
                    return;
                } else if ("pref_key_service_agreement_and_privacy_policy".equals(key)) {//用户服务条款及隐私政策
                    intent = BaseVivoUrlActivity.updateIntent(context, intent,
                            BaseVivoUrlActivity.WebType.PRIVACY_POLICY);
                    startActivitySafe(intent);
                    return;
                } else if ("mohuyin_settings_root".equals(key)) {//特殊处理模糊音设置键
                    // Example: "mohuyin_settings_root" has id -1 and type 54, so the switch
                    // default keeps the empty intent. startSettingActivity then opens
                    // ImeSubConfigActivity with settype 54, which buildScreen fills from
                    // pref_mohu.
                    settingType = 54;
                } else if ("shuangpin_case_root".equals(key)) {//特殊处理双拼方案设置键
                    settingType = 41;
                } else if ("emoji".equals(key)) {//特殊处理表情符号设置键
                    settingType = 58;
                } else if ("intelligent_association".equals(key)) {
                    settingType = 59;
                } else if ("intelligent_association_cb".equals(key)) {
                    // 屏蔽化点击事件
                    return;
                } else if ("association_weather_cb".equals(key)) {
                    // The three association checkboxes share onAssociationClick. Afterwards they
                    // reach the default branch with type -1, so no page is opened.
                    onAssociationClick(preferenceScreen, preference);
                } else if ("association_location_cb".equals(key)) {
                    onAssociationClick(preferenceScreen, preference);
                } else if ("association_movie_cb".equals(key)) {
                    onAssociationClick(preferenceScreen, preference);
                } else if ("sp_keymap".equals(key)) {//自定义按键映射
                    // The keymap page is started here. The switch default then nulls the intent
                    // because settingType is -1, so nothing else is launched.
                    startActivitySafe(new Intent(context, ImeSpShowActivity.class));
                }
            }

            // intent 置为 null 时不启动任何页面
            switch (id) {
                case 222:
                    break;
                // The font page opens only when fonts are not locked. Otherwise a hint toast is
                // shown and the intent is nulled.
                case 223:
                    experienceId = 35;
                    intent.setClass(activity, ImeAcgFontActivity.class);
                    if (!DeviceUtils.isFontLocked()) {
                        intent.setClass(activity, ImeAcgFontActivity.class);
                        intent.putExtra("key", 48424);
                        break;
                    }
                    ToastUtil.show(AppConfig3.getAppContext(),
                            context.getString(R.string.font_set_hint), Toast.LENGTH_SHORT);
                    intent = null;
                    break;
                // When not logged in, the authorisation page is opened, except in AppConfig3.mode
                // 0, where a network-error toast is shown and the method returns. When logged in,
                // type 22 turns the launch into the account sub-screen, which buildScreen fills
                // only while the account is still logged in.
                case 336:
                    if (!AccountManager.getInstance().isLogin()) {
                        if (AppConfig3.mode == 0) {
                            ToastUtil.show(AppConfig3.getAppContext(), R.string.network_err, Toast.LENGTH_SHORT);
                            return;
                        }
                        intent.setClass(activity, VivoAuthorizationActivity.class);
                        if (activity instanceof ImeMainConfigActivity) {
                            ((ImeMainConfigActivity) activity).needRefresh = true;
                        }
                        experienceId = 5;
                        break;
                    }
                    settingType = 22;
                    experienceId = 5;
                    break;
                // The account launcher opens its own page. The intent is nulled so nothing else is
                // launched, and the sub-config activity is flagged to refresh when it comes back.
                case 337:
                    AccountLauncher.getInstance().open();
                    if (activity instanceof ImeSubConfigActivity) {
                        ((ImeSubConfigActivity) activity).needRefresh = true;
                    }
                    intent = null;
                    break;
                // With accessibility active, the input-type page is blocked. A spoken message
                // replaces it, and the method returns without saving.
                case 9: {
                    AccessibilityHelper accHelper = AppContext.accessibilityHelper;
                    if (accHelper != null && accHelper.isEnabled()) {
                        String msg = activity.getString(R.string.input_type_accessibility_disable);
                        AppContext.accessibilityHelper.announce(msg);
                        return;
                    }
                    experienceId = 36;
                    intent.setClass(context, LanguageAndInputTypeSettingActivity.class);
                    intent.putExtra("key_uid", 48424);
                    break;
                }
                // Enables or disables the fuzzy-pinyin children to match this checkbox. No page is
                // opened.
                case 16:
                    applyCheckedState(preference, findPref("mohuyin_settings_root"));
                    intent = null;
                    break;
                // With accessibility active, only an announcement is made. Otherwise the keywrite
                // setting is attached and the preference refreshed. Either way no page is opened.
                case 52: {
                    AccessibilityHelper accHelper = AppContext.accessibilityHelper;
                    if (accHelper != null && accHelper.isEnabled()) {
                        String msg = AppContext.imeService.getString(R.string.menu_icon_name_keywrite)
                                + AppContext.imeService.getString(R.string.func_for_acc_forbidden);
                        AppContext.accessibilityHelper.announce(msg);
                    } else {
                        KeywriteSetting.attach(context, null);
                        KeywriteSetting.update(preference);
                    }
                    intent = null;
                    break;
                }
                // Sets bit 0 of the global setting flags and leaves the other bits unchanged.
                case 79:
                    AppContext.settingFlags |= 1;
                    intent = null;
                    break;
                // If the experience plan must be shown first, the popup is deferred into the
                // consent callback and appears only on agreement. Otherwise it is shown at once.
                // Both paths return before saving.
                case 89:
                    if (AppContext.shouldShowExperiencePlan()) {
                        ActionTracker.launch(context, (byte) 37, "6");
                        ImeUserExperienceActivity.pendingCallback =
                                new ImeUserExperienceActivity.ExperienceCallback() {
                                    @Override
                                    public void onAgree(byte type) {
                                        new DialogPopup(PreferenceHandler.getContext(PreferenceHandler.this)).show();
                                    }

                                    @Override
                                    public void onDisagree(byte type) {
                                    }
                                };
                    } else {
                        new DialogPopup(context).show();
                    }
                    return;
                case 91:
                    new TitleDialog(context, (byte) 1, preference.getTitle().toString()).show();
                    return;
                // Same as the fuzzy-pinyin case, applied to the double-pinyin root, and it also
                // marks double-pinyin as changed.
                case 94:
                    applyCheckedState(preference, findPref("shuangpin_case_root"));
                    AppContext.shuangpinChanged = true;
                    intent = null;
                    break;
                case 95:
                    intent.setClass(context, ImeSpEditActivity.class);
                    intent.putExtra("key", (byte) 2);
                    markSubConfigDirty();
                    break;
                // The edit page needs the system file at sysFiles[2]. When that file is missing,
                // an info dialog stored in AppConfig3.currentDialog is shown instead.
                case 96:
                    if (!new File(FilePathProvider.getInstance().resolve(ResourceStrings.sysFiles[2])).exists()) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(context);
                        builder.setTitle(AppConfig3.defaultText);
                        builder.setMessage(ResourceStrings.infos[5]);
                        builder.setNeutralButton(R.string.bt_confirm, null);
                        AppConfig3.currentDialog = builder.create();
                        AppConfig3.currentDialog.show();
                        intent = null;
                        break;
                    }
                    intent.setClass(context, ImeSpEditActivity.class);
                    intent.putExtra("key", (byte) 6);
                    break;
                // These four ids share one update page and differ only in restype: 97 gives 2, 102
                // gives 3, 105 gives 4 and 126 gives 5. The inner fallback 0 is reached only by
                // 97.
                case 97:
                case 102:
                case 105:
                case 126: {
                    int type = id == 102 ? 1 : id == 105 ? 2 : id == 126 ? 3 : 0;
                    intent.setClass(context, ImeUpdateActivity.class);
                    intent.putExtra("type", (byte) 11);
                    intent.putExtra("name", preference.getTitle());
                    intent.putExtra("restype", (byte) (type + 2));
                    break;
                }
                // restype is type plus 1: 98 gives 2, 103 gives 3, 106 gives 4, 127 gives 5. 135
                // reaches the final fallback 0 and so gives 1.
                case 98:
                case 103:
                case 106:
                case 127:
                case 135: {
                    int type = 2;
                    if (id == 98) {
                        type = 1;
                    } else if (id != 103) {
                        type = id == 106 ? 3 : id == 127 ? 4 : 0;
                    }
                    intent.setClass(context, ImeUpdateActivity.class);
                    intent.putExtra("type", (byte) 8);
                    intent.putExtra("name", preference.getTitle());
                    intent.putExtra("restype", (byte) (type + 1));
                    break;
                }
                // Here 99, 104 and 107 give restype 2, 3 and 4 with update-page type 12.
                case 99:
                case 104:
                case 107: {
                    int type = id == 99 ? 1 : id == 104 ? 2 : id == 107 ? 3 : 0;
                    intent.setClass(context, ImeUpdateActivity.class);
                    intent.putExtra("type", (byte) 12);
                    intent.putExtra("name", preference.getTitle());
                    intent.putExtra("restype", (byte) (type + 1));
                    break;
                }
                // The click is handed to PreferenceUtils. The intent is not nulled, so the generic
                // launch below still runs.
                case 100:
                    PreferenceUtils.onClick(activity, preference);
                    break;
                // Checking for updates waits for consent when the experience plan must be shown
                // first. The callback runs checkUpdate only on agreement.
                case 110:
                    if (AppContext.shouldShowExperiencePlan()) {
                        ActionTracker.launch(context, (byte) 37, "6");
                        ImeUserExperienceActivity.pendingCallback =
                                new ImeUserExperienceActivity.ExperienceCallback() {
                                    @Override
                                    public void onAgree(byte type) {
                                        PreferenceHandler.triggerCheckUpdate(PreferenceHandler.this);
                                    }

                                    @Override
                                    public void onDisagree(byte type) {
                                    }
                                };
                    } else {
                        checkUpdate();
                    }
                    return;
                // The box is first put back to the opposite state and changed only if the user
                // answers yes. Yes on a box that read checked re-checks it and sets recAdaptState
                // to 1. Yes on a box that read unchecked clears it and sets state 3. No leaves the
                // reverted state.
                case 186: {
                    final CheckBoxPreference box = (CheckBoxPreference) preference;
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.setTitle(AppConfig3.defaultText);
                    if (box.isChecked()) {
                        box.setChecked(false);
                        builder.setMessage(R.string.rec_adapt_info);
                        builder.setPositiveButton(R.string.bt_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                box.setChecked(true);
                                AppSettings.recAdaptState = 1;
                            }
                        });
                    } else {
                        box.setChecked(true);
                        builder.setMessage(R.string.rec_adapt_clear_info);
                        builder.setPositiveButton(R.string.bt_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                box.setChecked(false);
                                AppSettings.recAdaptState = 3;
                            }
                        });
                    }
                    builder.setNegativeButton(R.string.bt_no, null);
                    AppConfig3.currentDialog = builder.create();
                    AppConfig3.currentDialog.show();
                    intent = null;
                    break;
                }
                // Launches an action with the key text after its first 12 characters. The
                // sub-config page is flagged to refresh.
                case 188:
                    markSubConfigDirty();
                    ActionTracker.launch(context, (byte) 5, key.substring(12));
                    intent = null;
                    break;
                case 202:
                    ImeUpdater.start(context, null, false, false);
                    intent = null;
                    break;
                case 204:
                    intent.setClass(context, ImeFloatModeActivity.class);
                    intent.putExtra("key", 48424);
                    break;
                // The intent is nulled first, so this case never opens a page. When the box is
                // checked and permission group 1 is still needed, the toast waits for a grant, and
                // denial or cancel unchecks the box. Otherwise the toast is shown at once.
                case 292: {
                    final CheckBoxPreference box1 = (CheckBoxPreference) preference;
                    intent = null;
                    if (box1.isChecked()) {
                        PermissionRequester.from(context);
                        if (PermissionRequester.needsRequest(1)) {
                            PermissionRequester requester = PermissionRequester.from(context);
                            requester.setGroups(new int[]{1});
                            requester.setCallback(
                                    new PermissionCallback() {
                                        @Override
                                        public void onResult(final PermissionResult result) {
                                            if (result.isGranted()) {
                                                PreferenceHandler.updateCheckToast(PreferenceHandler.this,
                                                        preference, box1.isChecked());
                                            } else {
                                                box1.setChecked(false);
                                            }
                                        }

                                        @Override
                                        public void onDenied() {
                                            box1.setChecked(false);
                                        }

                                        @Override
                                        public void onCancel() {
                                            box1.setChecked(false);
                                        }
                                    });
                            requester.request();
                            break;
                        }
                    }
                    showCheckToast(preference, box1.isChecked());
                    break;
                }
                // Refreshes the summary from the stored id-298 flag: all words when true, uncommon
                // words when false. The early return skips the save and sync.
                case 298://标注拼音
                    if (subHandler != null) {
                        boolean checked = AppConfig.editor.getBooleanById(298, false);
                        String text = checked ? AppConfig3.getAppContext()
                                .getString(R.string.settings_all_word_marked_pinyin) :
                                AppConfig3.getAppContext().getString(R.string.settings_uncommon_word_marked_pinyin);
                        subHandler.updateSummary(preference, text);
                    }
                    return;
                case 315://蓝牙手柄映射
                    intent.setClass(context, ImeGameBoardSettingActivity.class);
                    break;
                case 323:
                    settingType = 21;
                    break;
                case 353:
                    ToggleHelper.setEnabled(((TwoStatePreference) preference).isChecked());
                    break;
                // Summary shows the top-of-board text when key 68 reads true, defaulting to true
                // when unset, and the underlined text otherwise. This path also returns before
                // saving.
                case 68:// 候选位置
                    if (subHandler != null) {
                        boolean check = AppConfig.editor.getBoolean(PreferenceKeys.getInstance()
                                .getKey(68), true);
                        String text = activity.getString(R.string.settings_board_top);
                        if (!check) {
                            text = activity.getString(R.string.settings_underlined_display);
                        }
                        subHandler.updateSummary(preference, text);
                    }
                    return;
                // The selector is both the dialog content and the positive-button listener, so it
                // applies the chosen size itself. Tapping outside cancels.
                case 69: {
                    FontSizeSelector candsize = new FontSizeSelector(context);
                    candsize.setClickIndex(MenuFunction.CLICK_INDEX_FONTSIZE);
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.setView(candsize);
                    builder.setTitle(R.string.candsize);
                    builder.setPositiveButton(R.string.bt_confirm, candsize);

                    AppConfig3.currentDialog = builder.create();
                    AppConfig3.currentDialog.setCanceledOnTouchOutside(true);
                    AppConfig3.currentDialog.show();
                    intent = null;
                    break;
                }
                case 70: {//按键反馈
                    // AppConfig3.currentDialog holds a single reference and is overwritten below,
                    // so a dialog that is still showing is closed first.
                    if (AppConfig3.currentDialog != null
                            && AppConfig3.currentDialog.isShowing()) {
                        AppConfig3.currentDialog.dismiss();
                    }

                    // The dialog is built as an InputAlertDialog so that a lifecycle callback can
                    // be attached before it is shown.
                    AlertDialogBuilder builder =
                            new AlertDialogBuilder(context);
                    final InputAlertDialog dialog = builder.createInputDialog();
                    // On show, the shared callback first centres the dialog on large screens. The
                    // rest of the button bar is then trimmed.
                    DialogLifecycleCallback callBack = new DialogLifecycleCallback() {
                        @Override
                        public void onShow(Dialog dialog) {
                            DialogLifecycleHelper.onShow(this, dialog);
                            DialogLifecycleCallback highVerionDialougCallBack = dialogCallback;
                            highVerionDialougCallBack.onShow(dialog);
                            final Context context = dialog.getContext();
                            // Looks up the platform's internal button-panel id by name. A result
                            // of 0 means it was not found, and the trim is skipped.
                            int id = context.getResources().getIdentifier(
                                    "buttonPanel", "id", "android");
                            View content = dialog.findViewById(android.R.id.button1);
                            if (content != null) {
                                if (id == 0) {
                                    return;
                                }
                                if (dialog.findViewById(id) instanceof ViewGroup) {
                                    ViewGroup viewGroup = (ViewGroup) dialog.findViewById(id);
                                    // Every child of the panel except the container that holds the
                                    // positive button is made invisible rather than gone, so the
                                    // panel keeps its layout size.
                                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                                        View view = viewGroup.getChildAt(i);
                                        if (view != content.getParent()) {
                                            view.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDestroy(Dialog dialog) {
                        }

                        @Override
                        public void onCreate(Dialog dialog) {
                        }

                        @Override
                        public void onDismiss(Dialog dialog) {
                            DialogLifecycleHelper.onDismiss(this, dialog);
                        }

                        @Override
                        public void onStop(Dialog dialog) {
                        }

                        @Override
                        public void onStart(Dialog dialog) {
                        }
                    };
                    dialog.setInputAlertDialogLifecycleCallBack(callBack);
                    View contentView = activity.getLayoutInflater()
                            .inflate(R.layout.view_vivoalert_keytouch_feedback, null, false);
                    final KeyTouchFeedBack touchFeedBack = (KeyTouchFeedBack)
                            contentView.findViewById(R.id.touchFeedView);
                    // The sound label loses its top margin. The vibrate label gets 15dp, for
                    // example 45 px at density 3.0, to space the two sliders.
                    View tv = touchFeedBack.findViewById(R.id.label_seekbar_sound);
                    ViewGroup.MarginLayoutParams mp =
                            (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                    mp.topMargin = 0;

                    tv = touchFeedBack.findViewById(R.id.label_seekbar_vibrate);
                    mp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                    mp.topMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

                    // The feedback view handles save, cancel and dismiss itself, so its settings
                    // are applied or discarded there.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnDismissListener(touchFeedBack);
                    dialog.setTitle(R.string.vibrate);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            activity.getString(R.string.save), touchFeedBack);
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                            activity.getString(R.string.bt_cancel), touchFeedBack);
                    dialog.setView(contentView);
                    // Button restyling applies only when useVigourStyle is true. The buttons exist
                    // only once the dialog is showing, which is why this runs on show.
                    dialog.get().setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface di) {
                            if (!VivoAccountUtils.useVigourStyle()) {
                                return;
                            }
                            Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            Resources rs = btn.getResources();
                            btn.setBackground(ResourceCompat.getDrawable(activity,
                                    R.drawable.vigour_alert_dialog_btn_background_ok));
                            btn.setTextColor(rs.getColorStateList(
                                    R.color.vigour_alert_dialog_btn_text_ok, null));
                            Button cBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            cBtn.setTextColor(ResourceCompat.getColor(activity,
                                    R.color.vivoalert_item_title_color));
                        }
                    });

                    // The reference is kept so the next click on this entry can close this dialog
                    // first.
                    AppConfig3.currentDialog = dialog.get();
                    AppContext.showDialog(dialog.get());
                    intent = null;
                    break;
                }
                case 71: {//开关按键音
                    FontSizeSelector keywav = new FontSizeSelector(context);
                    keywav.setClickIndex(MenuFunction.CLICK_INDEX_SOUND);
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.setView(keywav);
                    builder.setTitle(R.string.keywav);
                    builder.setPositiveButton(R.string.bt_confirm, keywav);

                    AppConfig3.currentDialog = builder.create();
                    AppConfig3.currentDialog.show();
                    intent = null;
                    break;
                }
                case 84:
                    intent = new Intent(context, ImeSubConfigActivity.class);
                    intent.putExtra("settype", (byte) 57);
                    startActivitySafe(intent);
                    return;
                // When permission groups 1 and 5 are needed, they are requested first. Without
                // contact read access afterwards, the request is retried through
                // handleClickWithPermission. With it, contact sync starts. Cancel does nothing.
                case 85:
                    if (PermissionRequester.needsRequest(1, 5)) {
                        PermissionRequester requester = PermissionRequester.from(context);
                        requester.setGroups(new int[]{1, 5});
                        requester.setCallback(
                                new PermissionCallback() {
                                    @Override
                                    public void onResult(final PermissionResult result) {
                                        if (!PermissionUtils
                                                .hasPermission("android.permission.READ_CONTACTS")) {
                                            PreferenceHandler.requestPermissionClick(PreferenceHandler.this,
                                                    preferenceScreen, preference);
                                        } else {
                                            new ContactSync(PreferenceHandler.getContext(PreferenceHandler.this)).start();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        requester.request();
                        return;
                    }
                    new ContactSync(context).start();
                    return;
                // Checking the box enables contact dictionary sync. When permissions are still
                // missing, sync waits for a grant, and denial or cancel unchecks the box.
                // Unchecking disables sync. The method returns, so no save or sync follows.
                case 86: {
                    if (preference instanceof CheckBoxPreference) {
                        final CheckBoxPreference mCheckBoxPreference = (CheckBoxPreference) preference;
                        boolean ischecked = mCheckBoxPreference.isChecked();
                        if (ischecked) {
                            if (PermissionRequester.needsRequest(1, 5)) {
                                PermissionRequester requester = PermissionRequester.from(context);
                                requester.setGroups(new int[]{1, 5});
                                requester.enableGuide();
                                requester.setCallback(
                                        new PermissionCallback() {
                                            @Override
                                            public void onResult(final PermissionResult result) {
                                                if (result.isGranted()) {
                                                    AppContext.setContactCikuSync(true);
                                                } else {
                                                    mCheckBoxPreference.setChecked(false);
                                                }
                                            }

                                            @Override
                                            public void onDenied() {
                                                mCheckBoxPreference.setChecked(false);
                                            }

                                            @Override
                                            public void onCancel() {
                                                mCheckBoxPreference.setChecked(false);
                                            }
                                        });
                                requester.request();
                            } else {
                                AppContext.setContactCikuSync(true);
                            }
                        } else {
                            AppContext.setContactCikuSync(false);
                        }
                    }
                    return;
                }
                // The version-info page is the update activity opened with type 14.
                case 87:// 版本信息
                    intent.putExtra("type", (byte) 14);
                    intent.setClass(context, ImeUpdateActivity.class);
                    break;
                case 108:
                    new SettingsDialog(context).show();
                    return;
                // The settings-changed event is dispatched with the current settings. When
                // permission is needed, the dispatch waits for the request result, and it runs
                // whatever that result is.
                case 113:
                    if (PermissionRequester.needsRequest(1)) {
                        PermissionRequester requester = PermissionRequester.from(context);
                        requester.setGroups(new int[]{1});
                        requester.setCallback(
                                new PermissionCallback() {
                                    @Override
                                    public void onResult(final PermissionResult result) {
                                        if (PreferenceHandler.getActivity(PreferenceHandler.this) instanceof ImeMainConfigActivity) {
                                            ((ImeMainConfigActivity) PreferenceHandler.getActivity(PreferenceHandler.this)).needRefresh =
                                                    true;
                                        }
                                        EventBus.get(SettingsChangedEvent.class).dispatch(
                                                AppConfig3.getAppContext(), ImeSettingsUtil.current());
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        requester.request();
                    } else {
                        if (activity instanceof ImeMainConfigActivity) {
                            ((ImeMainConfigActivity) activity).needRefresh = true;
                        }
                        EventBus.get(SettingsChangedEvent.class).dispatch(
                                AppConfig3.getAppContext(), ImeSettingsUtil.current());
                    }
                    break;
                // The share intent is wrapped in a chooser. experienceId 15 may defer the launch
                // behind the consent flow.
                case 114:// 推荐好友
                    experienceId = 15;
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, ResourceStrings.infos[18]);
                    intent = Intent.createChooser(intent, context.getString(R.string.tofriend));
                    break;
                case 115:
                    markSubConfigDirty();
                    intent = null;
                    break;
                case 116:
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.setClass(context, ImeUserExperienceActivity.class);
                    intent.putExtra("key", (byte) 1);
                    break;
                case 117://服务条款
                    // The passed intent is the one launched below. The value this call returns is
                    // not used.
                    BaseVivoUrlActivity.updateIntent(context, intent,
                            BaseVivoUrlActivity.WebType.SERVICE_AGREEMENT);
                    break;
                case 118:
                    startActivitySafe(BaseVivoUrlActivity.updateIntent(context,
                            new Intent(), BaseVivoUrlActivity.WebType.PRIVACY_POLICY));
                    return;
                case 119:
                    new ShareHelper(context).show();
                    return;
                case 125://我的短语
                    intent.putExtra("key", 48424);
                    intent.setClass(context, ImeMyPhraseActivity.class);
                    break;
                case 133: {
                    // The note list is started right away from the application context. The intent
                    // is nulled, so the launch below does nothing.
                    Intent noteList = new Intent(context.getApplicationContext(),
                            ImeNoteListActivity.class);
                    noteList.putExtra("key", 48424);
                    context.startActivity(noteList);
                    intent = null;
                    break;
                }
                case 134:
                    intent.putExtra("type", (byte) 9);
                    intent.setClass(context, ImeUpdateActivity.class);
                    break;
                case 136:
                    intent.putExtra("type", (byte) 10);
                    intent.setClass(context, ImeUpdateActivity.class);
                    break;
                case 191:
                    ActionTracker.launch(context, (byte) 56, null);
                    intent = null;
                    break;
                case 192:
                    ((ImeMainConfigActivity) activity).needRefresh = true;
                    intent = null;
                    break;
                case 193:
                    intent.setClass(context, ImeAppMainActivity.class);
                    intent.putExtra("index", 2);
                    intent.putExtra("launcher", false);
                    markSubConfigDirty();
                    break;
                case 194:
                    markSubConfigDirty();
                    intent = null;
                    break;
                case 195:
                    intent.setClass(context, ImeAppMainActivity.class);
                    intent.putExtra("index", 2);
                    intent.putExtra("launcher", false);
                    break;
                default:
                    // Ids without a case open a page only when they map to a setting type of 0 or
                    // more. Unknown keys end here with no launch.
                    if (settingType < 0) {
                        intent = null;
                    }
                    break;
            }

            // A null intent makes this a no-op, which is how the cases above suppress a launch.
            startSettingActivity(context, settingType, (String) preference.getTitle(),
                    intent, experienceId, null);
            // Id 345 is reported only when the report switch is set. The report follows the launch
            // attempt.
            if (id == 345 && AppConfig.editor.getBoolean(PrefKeys.REPORT_SWITCH, false)) {
                StatManager.getInstance().report(50839, "");
            }
        }

        // Uses the field, not the local type, so this depends on the screen the handler was built
        // for.
        if (this.settingType != 0) {
            String key0 = preferenceScreen.getKey();
            if (key0 != null && key0.equals(PreferenceKeys.getInstance().getKey(84))) {
                markSubConfigDirty();
            }
        }

        // Runs for every click that reaches this point, including keys that are null: settings are
        // marked changed, saved and synced.
        AppContext.settingsChanged = true;
        AppSettings.save(AppConfig3.getAppContext(), true);
        SyncManager.getInstance().sync();
    }

    /**
     * Requests contact read access, and on grant replays the same click through handleClick. On
     * denial nothing further happens.
     */
    public final void handleClickWithPermission(final PreferenceScreen preferenceScreen,
                                                final Preference preference) {
        PermissionManager.getInstance().request(
                new String[]{"android.permission.READ_CONTACTS"}, 64, (boolean[] granted, int grantCode1) -> {
                    if (granted[0]) {
                        handleClick(preferenceScreen, preference);
                    }
                }, true);
    }

    public PreferenceCallbacks getSubHandler() {
        return subHandler;
    }

    /**
     * Rebuilds the screen for another setting type without updating the settingType field. If the
     * screen has a key-0 entry, it is then decorated.
     */
    public void reloadPreferences(byte settingType) {
        if (activity != null) {
            buildScreen(settingType);
            Preference preference = findPref(PreferenceKeys.getInstance().getKey(0));
            if (preference != null) {
                PreferenceDecorator decorator = new PreferenceDecorator(activity, preference);
                decorator.apply();
            }
        }
    }

    /**
     * Title follows the account type. The summary is updated only when a subHandler exists.
     * Nothing happens if the screen has no key-336 entry.
     */
    public void updateAccountPreference() {
        Preference preference = findPref(PreferenceKeys.getInstance().getKey(336));
        if (preference != null) {
            if (VivoAccountUtils.isVivoAccount()) {
                preference.setTitle(AppContext.imeService.getResources().getString(R.string.vivo_account));
            } else {
                preference.setTitle(FeatureFlags.getTitle(0));
            }
            if (subHandler != null) {
                subHandler.updateSummary(preference, FeatureFlags.getSummary(0));
            }
        }
    }

    public void release() {
    }

    /**
     * Clears the screen, then adds the XML for the given type and adjusts entries. Only some types
     * assign subHandler. Unknown types finish the activity and return before listeners are bound.
     */
    public final void buildScreen(byte settingType) {
        String[] markStrs = context.getResources().getStringArray(R.array.MARKS);
        removeAllPreferences();
        switch (settingType) {
            // Root screen. Key 3 is removed when its feature is off, and the version entry's
            // summary becomes "V" plus the version name.
            case 0: {
                addPreferencesXml(R.xml.pref_root);
                subHandler = new VivoRootPreference(activity);
                if (!FeatureFlags.isEnabled(3)) {
                    removePref(PreferenceKeys.getInstance().getKey(3));
                }

                Preference version_info =
                        findPref(PreferenceKeys.getInstance().getKey(110));
                if (version_info != null) {
                    String versionNameNew = "V" + AppConfig3.versionName;
                    version_info.setSummary(versionNameNew);
                }
                break;
            }

            // General screen. Fuzzy-pinyin children start enabled to match their checkbox.
            // Vibration entries are disabled on devices without support, and key 335 is routed to
            // onPreferenceChange.
            case 1: {
                addPreferencesXml(R.xml.pref_general);
                subHandler = new VivoGeneralPreference(activity);
                applyCheckedState(findPref(PreferenceKeys.getInstance().getKey(16)),
                        findPref("mohuyin_settings_root"));

                if (!ConfigFlags.supportsVibration()) {
                    findPref(PreferenceKeys.getInstance().getKey(45)).setEnabled(false);
                    findPref(PreferenceKeys.getInstance().getKey(46)).setEnabled(false);
                }

                if (!FeatureFlags.isAvailable(100)) {
                    findPref(PreferenceKeys.getInstance().getKey(100)).setEnabled(false);
                }
                PreferenceUtils.bindSummary(
                        activity.findPreference(PreferenceKeys.getInstance().getKey(100)));

                Preference pref = activity.findPreference(PreferenceKeys.getInstance().getKey(335));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(this);
                }

                if (!FeatureFlags.isEnabled(189)) {
                    removePref(PreferenceKeys.getInstance().getKey(189));
                } else {
                    // Only one of keys 51 and 50 can be removed: 51 when its feature is off,
                    // otherwise 50 when its feature is off.
                    PreferenceCategory autoCorrectCat = (PreferenceCategory) findPref(
                            PreferenceKeys.getInstance().getKey(189));

                    if (!FeatureFlags.isEnabled(51)) {
                        if (autoCorrectCat != null) {
                            autoCorrectCat.removePreference(
                                    findPref(PreferenceKeys.getInstance().getKey(51)));
                        }
                    } else if (!FeatureFlags.isEnabled(50) && autoCorrectCat != null) {
                        autoCorrectCat.removePreference(
                                findPref(PreferenceKeys.getInstance().getKey(50)));
                    }

                    // Both slide bars get the same parameters. Their end labels come from MARKS
                    // pairs 4/5 and 2/3.
                    SeekBarPref slideFeelingBar = (SeekBarPref) findPref(
                            PreferenceKeys.getInstance().getKey(47));

                    slideFeelingBar.setParam(1, 1, 4);
                    slideFeelingBar.setLabel(markStrs[4], markStrs[5]);

                    SeekBarPref slideSpeedBar = (SeekBarPref) findPref(
                            PreferenceKeys.getInstance().getKey(49));

                    slideSpeedBar.setParam(1, 1, 4);
                    slideSpeedBar.setLabel(markStrs[2], markStrs[3]);
                }
                break;
            }
            // Virtual keyboard screen. The fuzzy bar uses MARKS labels 0 and 1, and several
            // entries depend on runtime state.
            case 2: {
                addPreferencesXml(R.xml.pref_virtual);
                subHandler = new VivoVirtualPreference(activity);

                SeekBarPref fuzzyBar = (SeekBarPref) findPref(PreferenceKeys.getInstance().getKey(190));
                if (fuzzyBar != null) {
                    fuzzyBar.setParam(0, 1, 5);
                    fuzzyBar.setLabel(markStrs[0], markStrs[1]);
                }

                // The candidate-size entry is enabled only when a nonzero size is stored, the
                // window width is known and the IME service is running.
                if (AppConfig.prefs.getInt("opt_now_cand_size", 0) != 0
                        && AppConfig3.windowWidth > 0 && AppContext.imeService != null) {
                    findPref(PreferenceKeys.getInstance().getKey(69)).setEnabled(true);
                } else {
                    findPref(PreferenceKeys.getInstance().getKey(69)).setEnabled(false);
                }

                if (!FeatureFlags.isEnabled(62)) {
                    removePref(PreferenceKeys.getInstance().getKey(62));
                }

                if (AppConfig3.isLargeScreen) {
                    removePref(PreferenceKeys.getInstance().getKey(75));
                }
                // On pads the SMS entry is removed from its group, since removePref removes only
                // direct children of the root screen. Elsewhere its listener is bound and its box
                // unchecked when SMS permission is not open.
                if (CommonUtils.isPadDevice()) {
                    final Preference root = findPref("keyboard_effect");
                    if (root != null && root instanceof PreferenceGroup) {
                        PreferenceGroup group = (PreferenceGroup) root;
                        group.removePreference(findPref(PrefKeys.SMS_NOTIFY));
                    }
                } else {
                    //短信提示
                    Preference mSmsNotify = findPref(PrefKeys.SMS_NOTIFY);
                    if (null != mSmsNotify) {
                        mSmsNotify.setOnPreferenceChangeListener(this);
                        String msg = PrefKeys.SMS_NOTIFY;
                        if (TextUtils.equals(mSmsNotify.getKey(), msg)
                                && !SmsPermissionManager.getInstance().isOpen()) {
                            CheckBoxPreference p = (CheckBoxPreference) mSmsNotify;
                            p.setChecked(false);
                        }
                    }
                }

                Preference panelHeight = findPref("PANEL_HIGHER");
                if (null != panelHeight) {
                    panelHeight.setOnPreferenceChangeListener(this);
                }
                break;
            }
            // Hardware keyboard screen. No subHandler is assigned here.
            case 3: {
                addPreferencesXml(R.xml.pref_hard);
                SeekBarPref hkBar = (SeekBarPref) findPref(PreferenceKeys.getInstance().getKey(81));
                if (null != hkBar) {
                    hkBar.setParam(20, 2, 4);
                    hkBar.setLabel(markStrs[8], markStrs[9]);
                }
                break;
            }
            // Dictionary screen. Key 84 is removed on pads. Keys 88 and 83 are disabled until
            // storage is ready.
            case 5:
                addPreferencesXml(R.xml.pref_ciku);
                subHandler = new VivoCikuPreference(activity);
                if (CommonUtils.isPadDevice()) {
                    removePref(PreferenceKeys.getInstance().getKey(84));
                }
                if (!DirectBootHandler.storageReady) {
                    findPref(PreferenceKeys.getInstance().getKey(88)).setEnabled(false);
                    findPref(PreferenceKeys.getInstance().getKey(83)).setEnabled(false);
                }
                break;
            // When restricted, nothing is added and the screen stays empty.
            case 6:
                if (!FeatureSwitch.isRestricted()) {
                    addPreferencesXml(R.xml.pref_update);
                    AccessibilityHelper accHelper = AppContext.accessibilityHelper;
                    if (accHelper != null && accHelper.isEnabled()) {
                        findPref(PreferenceKeys.getInstance().getKey(110)).setEnabled(false);
                    }
                    activity.findPreference(PreferenceKeys.getInstance().getKey(112))
                            .setOnPreferenceChangeListener(this);
                }
                break;
            // Advanced screen. Double-pinyin children follow their checkbox.
            case 7: {
                addPreferencesXml(R.xml.pref_advance);
                subHandler = new VivoAdvancePreference(activity);

                applyCheckedState(
                        findPref(PreferenceKeys.getInstance().getKey(94)),
                        findPref("shuangpin_case_root"));

                // Disables nine entries, keys 97 through 105 inclusive, while storage is not
                // ready.
                if (!DirectBootHandler.storageReady) {
                    for (int i = 97; i <= 105; ++i) {
                        Preference p = findPref(PreferenceKeys.getInstance().getKey(i));

                        if (p != null) {
                            p.setEnabled(false);
                        }
                    }
                }
                if (!TextUtils.isEmpty(FeatureFlags.getSummary(92))) {
                    findPref(PreferenceKeys.getInstance().getKey(92))
                            .setSummary(FeatureFlags.getSummary(92));
                }
                Preference pref;
                pref = findPref(PreferenceKeys.getInstance().getKey(222));
                if (pref != null) {
                    pref.setSummary(FeatureFlags.getSummary(222));
                }
                CheckBoxPreference box =
                        (CheckBoxPreference) findPref(PreferenceKeys.getInstance().getKey(292));
                // A checked box is cleared while permission group 1 is still needed, so the screen
                // never shows the feature as on without the permission.
                if (box != null) {
                    PermissionRequester.from(AppContext.imeService);
                    if (PermissionRequester.needsRequest(1)
                            && box.isChecked()) {
                        box.setChecked(false);
                    }
                    box.setTitle(TextFormatter.getInstance().getTitle(context));
                }
                break;
            }
            case 9:
                addPreferencesXml(R.xml.pref_help);
                if (FeatureSwitch.isRestricted()) {
                    removePref(PreferenceKeys.getInstance().getKey(116));
                }
                break;
            case 11:
                addPreferencesXml(R.xml.pref_phrase);
                if (!DirectBootHandler.storageReady) {
                    Preference phrasePref = findPref(PreferenceKeys.getInstance().getKey(126));
                    if (phrasePref != null) {
                        phrasePref.setEnabled(false);
                    }
                }
                break;
            case 12:
                addPreferencesXml(R.xml.pref_local_ciku);
                if (!DirectBootHandler.storageReady) {
                    findPref(PreferenceKeys.getInstance().getKey(134)).setEnabled(false);
                    findPref(PreferenceKeys.getInstance().getKey(135)).setEnabled(false);
                    findPref(PreferenceKeys.getInstance().getKey(136)).setEnabled(false);
                }
                break;
            case 15: {
                addPreferencesXml(R.xml.pref_float);
                Preference key_float = findPref(PreferenceKeys.getInstance().getKey(129));
                Preference menu_float = findPref(PreferenceKeys.getInstance().getKey(132));

                key_float.setOnPreferenceChangeListener(this);
                menu_float.setOnPreferenceChangeListener(this);
                break;
            }
            case 16:
                addPreferencesXml(R.xml.pref_cloud);
                subHandler = new VivoCloudPreference(activity);
                break;
            case 17:
                addPreferencesXml(R.xml.pref_notification);
                break;
            case 18:
            case 19:
                break;
            case 20:
                addPreferencesXml(R.xml.pref_game_board);
                break;
            // The account screen is filled only while logged in. Otherwise the page stays empty.
            case 22:
                if (AccountManager.getInstance().isLogin()) {
                    addPreferencesXml(R.xml.pref_account_manager);
                    subHandler = new AccountPreference(activity);
                }
                break;
            // The layout factory must be in place before the XML is added so that it sees the rows
            // being inflated.
            case 41:
                setLayoutFactory();
                addPreferencesXml(R.xml.pref_shuangpin);
                break;
            case 54:
                addPreferencesXml(R.xml.pref_mohu);
                subHandler = new VivoMoHuPreference(activity);
                break;
            case 56:
                addPreferencesXml(R.xml.pref_user_experience);
                break;
            // The contact-sync box is cleared when permission groups 1 and 5 are needed.
            case 57:
                addPreferencesXml(R.xml.pref_contact_cikulist);

                PermissionRequester.from(AppContext.imeService);
                if (PermissionRequester.needsRequest(1, 5)) {
                    CheckBoxPreference mCheckBoxPreference =
                            (CheckBoxPreference) findPref(PreferenceKeys.getInstance().getKey(86));
                    if (mCheckBoxPreference.isChecked()) {
                        mCheckBoxPreference.setChecked(false);
                    }
                }
                break;
            case 58:
                addPreferencesXml(R.xml.pref_emoji);
                break;
            // When the parent association box is unchecked, the three child boxes are removed from
            // the screen.
            case 59: {
                addPreferencesXml(R.xml.pref_intelligent_association);
                Preference pref_parent = findPref("intelligent_association_cb");
                if (((Object) pref_parent instanceof VivoCheckBoxPreference)
                        && !(((VivoCheckBoxPreference) (Object) pref_parent).isChecked())) {
                    removePref("association_weather_cb");
                    removePref("association_location_cb");
                    removePref("association_movie_cb");
                }
                break;
            }
            // Unknown types close the activity and skip listener binding.
            default:
                if (null != activity) {
                    activity.finish();
                }
                return;
        }

        // Host listeners are bound last, so they replace any change listener set above on the same
        // keys.
        bindChangeListeners(settingType);
    }

    /**
     * 为不同的preferenceXml绑定对应的changeListener
     */
    public final void bindChangeListeners(int settingType) {
        // Binds the settings host's change listener to a fixed set of keys for types 1, 2 and 7.
        // Does nothing when the host provides no listener. Missing keys are skipped.
        Preference.OnPreferenceChangeListener preferenceChangeListener = AppContext.getSettingsHost()
                .getPreferenceChangeListener();

        if (preferenceChangeListener == null) {
            return;
        }

        switch (settingType) {
            case 1:
                Preference pref = findPref(PreferenceKeys.getInstance().getKey(16));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(37));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(40));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(42));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(100));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(207));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(350));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(351));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(58));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(47));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                pref = findPref(PreferenceKeys.getInstance().getKey(11));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                break;
            case 2:
                pref = findPref(PreferenceKeys.getInstance().getKey(72));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
                break;
            // Last case, so the missing break has no effect.
            case 7:
                pref = findPref(PreferenceKeys.getInstance().getKey(94));
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(preferenceChangeListener);
                }
        }
    }

    // 根据复选框的状态更新关联项
    public final void applyCheckedState(Preference cbPref, Preference list) {
        // Enables or disables the children of list through subHandler to match the checkbox. It is
        // a no-op without a subHandler, without a list, or when cbPref is not a
        // CheckBoxPreference.
        if (subHandler != null && list != null) {
            if (cbPref instanceof CheckBoxPreference) {
                boolean checked = ((CheckBoxPreference) cbPref).isChecked();
                subHandler.setChildrenEnabled(list, checked);
            }
        }
    }

    public final void onAssociationClick(PreferenceScreen preferenceScreen,
                                         Preference preference) {
        if ((Object) preference instanceof VivoCheckBoxPreference) {
            VivoCheckBoxPreference cb = (VivoCheckBoxPreference) (Object) preference;
            boolean onOff = cb.isChecked();
            // Keeps at least one association on. Switching off the last one shows a toast and
            // re-checks it.
            if (!onOff && allAssociationsOff(preferenceScreen)) {
                ToastUtil.show(context, R.string.pref_association_toast,
                        Toast.LENGTH_LONG);
                cb.setChecked(true);
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("stat", onOff ? "1" : "0");
            if (preference.getKey().equals("association_weather_cb")) {
                map.put("vtc", "1");
            } else if (preference.getKey().equals("association_location_cb")) {
                map.put("vtc", "2");
            } else if (preference.getKey().equals("association_movie_cb")) {
                map.put("vtc", "3");
            }
        }
    }

    // true:全部关闭
    public final boolean allAssociationsOff(PreferenceScreen preferenceScreen) {
        // True only when all three association entries exist as checkboxes and are unchecked. A
        // missing or non-checkbox entry counts as on.
        Preference pf1 =
                preferenceScreen.findPreference(activity
                        .getString(R.string.pref_key_association_weather_cb));
        Preference pf2 =
                preferenceScreen.findPreference(activity
                        .getString(R.string.pref_key_association_location_cb));
        Preference pf3 =
                preferenceScreen.findPreference(activity
                        .getString(R.string.pref_key_association_movie_cb));
        boolean onoff1 = true;
        boolean onoff2 = true;
        boolean onoff3 = true;
        if (pf1 instanceof CheckBoxPreference) {
            onoff1 = ((CheckBoxPreference) pf1).isChecked();
        }
        if (pf2 instanceof CheckBoxPreference) {
            onoff2 = ((CheckBoxPreference) pf2).isChecked();
        }
        if (pf3 instanceof CheckBoxPreference) {
            onoff3 = ((CheckBoxPreference) pf3).isChecked();
        }
        return !(onoff1 || onoff2 || onoff3);
    }

    public final void checkUpdate() {
        // The window animation is set in onCreate, after super has created the window.
        final ProgressDialog dialog = new ProgressDialog(context) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            }
        };
        dialog.setMessage(context.getString(R.string.check_update));
        dialog.show();

        // The progress dialog closes on any result. The update dialog is shown only when stat is
        // 210.
        UpgradeChecker.check((AppUpdateInfo info) -> {
            dialog.dismiss();
            int stat = info.stat;
            if (stat != 200 && stat == 210) {
                UpgradeChecker.showUpdate(info);
            }
        });
    }

    /**
     * Passes no parent keys to the full variant.
     */
    public void startSettingActivity(final Context ctx, final byte settingType, final String title,
                                     final Intent it, final int experienceId, final String key) {
        startSettingActivityWithParents(ctx, settingType, title, it, experienceId, null, key);
    }

    public void startSettingActivityWithParents(final Context ctx, final byte settingType, final String title,
                                                final Intent it, final int experienceId, final String[] parentKeys,
                                                final String selfKey) {
        if (it != null) {
            // A type of 0 or more replaces the intent's class with ImeSubConfigActivity and
            // overwrites anything set earlier. A negative type launches the intent as prepared.
            if (settingType >= 0) {
                // 启动子层设置页
                it.setClass(ctx, ImeSubConfigActivity.class);
                it.putExtra("settype", settingType);
                if (title != null) {
                    it.putExtra("title", title);
                }
                if (parentKeys != null) {
                    it.putExtra("allParentKey", parentKeys);
                }
                if (!TextUtils.isEmpty(selfKey)) {
                    it.putExtra("self_key", selfKey);
                }
            }

            // Consent is needed only for an experienceId of 0 or more. The intent then runs only
            // when the user agrees, and disagreeing drops it.
            if (experienceId > -1 && AppContext.shouldShowExperiencePlan()) {
                ActionTracker.launch(ctx, (byte) 37,
                        "" + experienceId);
                ImeUserExperienceActivity.pendingCallback =
                        new ImeUserExperienceActivity.ExperienceCallback() {
                            @Override
                            public void onAgree(byte type) {
                                PreferenceHandler.startIntent(PreferenceHandler.this, it);
                            }

                            @Override
                            public void onDisagree(byte type) {
                            }
                        };
            } else {
                startActivitySafe(it);
            }
        }
    }

    public final void startActivitySafe(Intent it) {
        // The calling page is flagged to refresh before launch. Sub-config pages also pass their
        // menu logo along.
        if (context instanceof ImeSubConfigActivity) {
            ImeSubConfigActivity subconfig = (ImeSubConfigActivity) context;
            it.putExtra("menulogo", subconfig.menuLogo);
            subconfig.needRefresh = true;
            AppContext.settingsChanged = true;
        } else if (context instanceof ImeMainConfigActivity) {
            ImeMainConfigActivity mainConfig = (ImeMainConfigActivity) context;
            mainConfig.needRefresh = true;
        }
        // Any launch failure is swallowed, so a missing target activity leaves the page unchanged.
        try {
            context.startActivity(it);
        } catch (Exception e) {
            // 启动失败时忽略
        }
    }

    /**
     * Needs a non-null activity.
     */
    public final Preference findPref(String key) {
        return activity.findPreference(key);
    }

    public final void showCheckToast(Preference preference, boolean checked) {
        ImeService ime = AppContext.imeService;
        // Without an IME service or predictor, no toast is shown and no sync runs.
        if (null == ime || null == ime.getSmartPredictor()) {
            return;
        }
        // The hint follows the checkbox state read here, not the checked argument.
        if (((CheckBoxPreference) preference)
                .isChecked()) {
            ToastUtil.show(context,
                    TextFormatter.getInstance().getOnHint(context),
                    Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(context,
                    TextFormatter.getInstance().getOffHint(context),
                    Toast.LENGTH_SHORT);
        }
        SyncManager.getInstance().sync();
    }

    public final void addPreferencesXml(int xmlId) {
        if (activity != null) {
            activity.addPreferencesFromResource(xmlId);
            // Each XML added is checked again, so key 337 stays hidden whichever screen is built.
            if (VivoAccountUtils.hideAccountEntry()) {
                removePref(PreferenceKeys.getInstance().getKey(337));
            }
        }
    }

    public final void removePref(String key) {
        if (activity != null && activity.getPreferenceScreen() != null) {
            Preference root = activity.findPreference(key);
            if (null != root) {
                // Only direct children of the root screen are removed. Nested entries must be
                // removed through their group.
                activity.getPreferenceScreen().removePreference(root);
            }
        }
    }

    /**
     * Static accessors let the anonymous callbacks above reach this handler's fields and methods.
     */
    public static PreferenceActivity getActivity(PreferenceHandler handler) {
        return handler.activity;
    }

    public static Context getContext(PreferenceHandler handler) {
        return handler.context;
    }

    public static void triggerCheckUpdate(PreferenceHandler handler) {
        handler.checkUpdate();
    }

    public static void requestPermissionClick(PreferenceHandler handler,
                                              PreferenceScreen preferenceScreen, Preference preference) {
        handler.handleClickWithPermission(preferenceScreen, preference);
    }

    public static void updateCheckToast(PreferenceHandler handler, Preference preference, boolean checked) {
        handler.showCheckToast(preference, checked);
    }

    public static void startIntent(PreferenceHandler handler, Intent it) {
        handler.startActivitySafe(it);
    }
}
