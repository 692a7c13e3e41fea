/*
 * Turns a one-byte code and an optional string payload into a launch of a settings screen, system
 * screen, search or browser page, or a shop tab. dispatch picks the target for each code and
 * builds an Intent. Most launches then go through startIntentHidingSoft to resolveAndStart, which
 * checks that the intent resolves and starts it, after a delay when the caller is the IME service
 * or the application. Shop tabs are opened by a lambda passed to VivoAccountGuard or by ARouter
 * outside that path, so for them dispatch returns false. The methods share static state held
 * elsewhere: ImeGlobal, SearchSourceHolder, ImeInputController.codeCommitted, and the experience
 * task and callback on ImeUserExperienceActivity. openBrowse, openBrowseWithFlag and
 * openBrowseFull form a chain, each filling in defaults for the next.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeAcgFontActivity;
import com.baidu.input.ImeCLipListActivity;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.ImeCikuShopActivity;
import com.baidu.input.ImeEmotionManageActivity;
import com.baidu.input.ImeFloatModeActivity;
import com.baidu.input.ImeFrontSettingActivity;
import com.baidu.input.ImeLayoutActivity;
import com.baidu.input.ImeLazyCorpusActivity;
import com.baidu.input.ImeLazyCorpusAddActivity;
import com.baidu.input.ImeMainConfigActivity;
import com.baidu.input.ImeSearchActivity;
import com.baidu.input.ImeService;
import com.baidu.input.ImeSettingsSearchActivity;
import com.baidu.input.ImeSkinRecommendActivity;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeSymCollectionActivity;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.emotion.type.ar.armake.view.AREmojiManagerActivity;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input.ime.ocr.ui.OcrCameraActivity;
import com.baidu.input.shop.router.ImeShopPage;
import com.baidu.input_vivo.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields; every member is static. Each method wraps its body in AppMethodBeat.i and
 * AppMethodBeat.o with one id, and every return path calls o with that same id, so any new early
 * return must do the same.
 */
public final class ActivityRouter2 {
    /**
     * Builds a web-category browse parameter from url and AppConfig3.browseFrom, then calls
     * openBrowse. The page therefore opens inside the shop redirect unless the running package
     * equals AppConfig3.getPackageName2().
     */
    public static void openBrowseUrl(Context context, String url) {
        AppMethodBeat.i(145604);
        BrowseParam.Builder builder = new BrowseParam.Builder(BrowseParam.CATEGORY_WEB);
        builder.setUrl(url);
        builder.setFrom(AppConfig3.browseFrom);
        openBrowse(context, builder.build());
        AppMethodBeat.o(145604);
    }

    /**
     * Same as dispatch with no record. Only code 101 reads the record, so navigate fits every
     * other code.
     */
    public static final boolean navigate(Context context, byte code, String str) {
        AppMethodBeat.i(145603);
        boolean dispatch = dispatch(context, code, str, null);
        AppMethodBeat.o(145603);
        return dispatch;
    }

    /**
     * Returns false when context is null, when the chosen branch left no intent, or when no
     * activity resolves the intent. Branches with no intent include the shop branches, which
     * launch later through VivoAccountGuard or ARouter. Returns true for code 4, when a permission
     * request or prompt takes over, and once a start has been run or posted. A true result does
     * not prove that startActivity succeeded, because resolveAndStart swallows its exceptions.
     */
    public static final boolean dispatch(Context context, byte code, String str, Record record) {
        AppMethodBeat.i(145605);
        if (context == null) {
            AppMethodBeat.o(145605);
            return false;
        }
        // Runs for every non-null context before any branch, including the codes that return at
        // once.
        KeyboardDefaults.disableSound();
        // The codes listed here keep the keyboard up at this point. Codes 48 and 37 are also
        // excluded in startIntentHidingSoft, so they never hide it. Code 53 is hidden there
        // instead, just before the start. For example, code 53 from the IME service leaves hidSoft
        // false here, and startIntentHidingSoft then calls hideSoft(true).
        boolean keepSoft = code == 48 || code == 37 || code == 53 || code == 59 || code == 42 || code == 76;
        boolean isImeService = context instanceof ImeService;
        boolean hidSoft;
        // hidSoft records that the keyboard was already hidden here, so startIntentHidingSoft does
        // not hide it again. Code 90 is excluded in both places, so this class never hides the
        // keyboard for it.
        if (!isImeService || keepSoft || code == 90) {
            hidSoft = false;
        } else {
            ((ImeService) context).hideSoft(true);
            hidSoft = true;
        }
        // Code 4 needs no activity. From the IME service it sends a down-up pair for key code 84.
        // From any other context it sends nothing but still returns true. Because 4 is not a
        // keep-soft code, the keyboard was already hidden above when the context is the IME
        // service.
        if (code == 4) {
            if (isImeService) {
                ((ImeService) context).sendDownUpKeyEvents(84);
            }
            AppMethodBeat.o(145605);
            return true;
        }
        // intent and bundle are created for every code. bundle only reaches VivoAccountGuard, in
        // the shop branches.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        String pageSource = null;
        // A payload of the form page_source=value is split on '=' and the second piece is kept.
        // page_source=x gives pageSource x and a page_source extra. page_source=a=b keeps a.
        // page_source and page_source= both split into one piece and add nothing. str itself is
        // left as it was, so branches that read str get the whole string.
        if (str != null && str.startsWith("page_source")) {
            String[] split = str.split("=");
            if (split.length > 1) {
                pageSource = split[1];
                intent.putExtra("page_source", pageSource);
            }
        }
        // i stays -1 unless a branch sets it: 31 for the search codes, 23 for code 109. A value
        // above -1 sends the tail through code 37's prompt when the skin is not the default, with
        // i passed as the key.
        int i = -1;
        // Set for targets that are started right away, without the experience prompt
        boolean startDirectly = false;
        switch (code) {
            // Codes 1 and 98 both fill the intent with prepareCikuShop. Only code 1 is also on the
            // addNewTaskFlag list.
            case 1:
                prepareCikuShop(context, intent);
                break;
            case 2:
                intent.setClass(context, ImeMainConfigActivity.class);
                intent.addFlags(32768);
                intent.putExtra("checkimestate", false);
                break;
            case 3:
                intent.setAction("android.intent.action.VIEW");
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", str);
                startDirectly = true;
                break;
            case 5:
                intent.setClass(context, ImeCikuManActivity.class);
                // Integer.parseInt throws NumberFormatException for a null or non-numeric payload.
                // Nothing here catches it, so it leaves dispatch to the caller.
                intent.putExtra("key", Integer.parseInt(str));
                break;
            case 6:
                intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
                startDirectly = true;
                break;
            case 9:
                // The bundle describes the destination for VivoAccountGuard, and
                // runAfterAccountBinding decides when the lambda runs. The lambda then opens the
                // skin tab through ARouter with the page source. Setting intent to null makes
                // dispatch return false even if the page opens later.
                bundle.putString("page_path", "/shop/main");
                bundle.putString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop");
                // pageSource may be assigned twice above, so it is not effectively final. This
                // copy is what lets the lambda capture it.
                String skinSource = pageSource;
                VivoAccountGuard.instance.runAfterAccountBinding(context, bundle, () -> {
                    AppMethodBeat.i(145627);
                    ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), skinSource).navigation(context);
                    AppMethodBeat.o(145627);
                });
                intent = null;
                break;
            case 11:
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 2);
                break;
            case 12:
                intent.setClass(context, ImeUpdateActivity.class);
                intent.putExtra("type", (byte) 3);
                intent.putExtra("key", 48424);
                break;
            case 13:
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 11);
                intent.putExtra("menulogo", true);
                break;
            case 15:
                // Without READ_CONTACTS, this branch asks for permission and returns true at once.
                // On Android Q and above it asks only for READ_CONTACTS; below Q it adds
                // READ_PHONE_STATE. The callback checks only the first result and re-enters
                // navigate with the application context and code 15. That second call passes the
                // check and builds the update intent, which resolveAndStart posts with its delay
                // because the context is the application. A denial ends the flow with nothing
                // started.
                if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_CONTACTS")) {
                    String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new String[]{"android.permission.READ_CONTACTS"} : new String[]{"android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE"};
                    PermissionManager.getInstance().requestPermissions(permissions, 64, new PermissionCallback() {
                        @Override
                        public void onResult(boolean[] granted, int requestCode) {
                            AppMethodBeat.i(131551);
                            if (granted[0]) {
                                ActivityRouter2.navigate(AppConfig3.getApplication(), (byte) 15, null);
                            }
                            AppMethodBeat.o(131551);
                        }
                    }, !ServiceHolder3.getInstance().getSkinService().isDarkMode());
                    AppMethodBeat.o(145605);
                    return true;
                }
                intent.setClass(context, ImeUpdateActivity.class);
                intent.putExtra("type", (byte) 2);
                intent.putExtra("key", 48424);
                break;
            case 27:
                // An SDK version of 14 or more opens the Wi-Fi settings. Lower values get the
                // wireless settings screen instead.
                if (AppConfig3.getSdkVersion() >= 14) {
                    intent.setAction("android.settings.WIFI_SETTINGS");
                    startDirectly = true;
                    break;
                }
                intent.setAction("android.settings.WIRELESS_SETTINGS");
                startDirectly = true;
                break;
            case 30: {
                Intent fallbackIntent = null;
                // Three targets are tried in order. The first is the search app, used when
                // SearchBoxConfig finds one, the screen is portrait, and the url is not a file:
                // uri. Next comes the first named package at versionCode 19 or more, given the url
                // as text/html data. Last is a view intent with the url passed through
                // QueryEncoder, pinned to the second named package when its versionCode is at
                // least 26915240.
                boolean isFile = "file".equals(Uri.parse(str).getScheme());
                if (SearchBoxConfig.findMatchingApp(context, true) && AppConfig3.isPortrait && !isFile) {
                    ImeConfig config = ImeGlobal.abTestConfig;
                    if (config != null) {
                        config.record((short) 656);
                    }
                    StatisticsManager.getInstance().addCount(36);
                    intent = SearchBoxConfig.buildSearchIntent(intent, str, true);
                    startDirectly = code == 30;
                    break;
                }
                // Any exception from the package lookup is swallowed, so the next candidate is
                // still tried.
                try {
                    PackageInfo browserInfo = AppConfig3.getPackageInfo("com.baidu.browser.apps", 0);
                    // A null info or a versionCode of 18 falls through to the second lookup.
                    if (browserInfo != null && browserInfo.versionCode >= 19) {
                        intent = new Intent();
                        intent.setPackage("com.baidu.browser.apps");
                        intent.setAction("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.parse(str), "text/html");
                        break;
                    }
                } catch (Exception e) {
                }
                try {
                    PackageInfo mobileInfo = AppConfig3.getPackageInfo("bdmobile.android.app", 0);
                    if (mobileInfo != null && mobileInfo.versionCode >= 26915240) {
                        fallbackIntent = new Intent();
                        fallbackIntent.setPackage("bdmobile.android.app");
                    } else {
                        fallbackIntent = null;
                    }
                } catch (Exception e) {
                }
                // When the second package is absent or too old, or its lookup threw, a fresh
                // intent with no package is used. The system then picks the handler from the
                // encoded view data alone.
                if (fallbackIntent == null) {
                    intent = new Intent();
                } else {
                    intent = fallbackIntent;
                }
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(QueryEncoder.encode(str)));
                startDirectly = true;
                break;
            }
            case 31:
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 16);
                if (str != null) {
                    intent.putExtra("title", str);
                    break;
                }
                break;
            case 32:
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 12);
                if (str != null) {
                    intent.putExtra("title", str);
                    break;
                }
                break;
            case 34:
                intent.setClass(context, LanguageAndInputTypeSettingActivity.class);
                intent.putExtra("key_uid", 48424);
                // The title string and the isLand extra follow AppConfig3.isPortrait as it stands
                // at call time.
                if (!AppConfig3.isPortrait) {
                    intent.putExtra("title", context.getString(R.string.landinputtype));
                    intent.putExtra("isLand", true);
                } else {
                    intent.putExtra("title", context.getString(R.string.portinputtype));
                    intent.putExtra("isLand", false);
                }
                if (str != null) {
                    intent.putExtra("type", str);
                }
                break;
            case 35:
                intent.setClass(context, ImeUserExperienceActivity.class);
                intent.putExtra("key", 3);
                intent.putExtra("khtype", (byte) 1);
                break;
            case 36:
                intent.setClass(context, ImeUserExperienceActivity.class);
                intent.putExtra("key", 4);
                break;
            case 37:
                // The task is created once and kept in a static field of
                // ImeUserExperienceActivity, so later prompts reuse the same object.
                if (ImeUserExperienceActivity.experienceTask == null) {
                    ImeUserExperienceActivity.experienceTask = new UserExperienceTask();
                }
                // The task answers the callback that the opener sets once this returns, so it
                // starts on the main thread's next turn.
                final UserExperienceTask experienceTask = ImeUserExperienceActivity.experienceTask;
                final Context opener = context;
                // str is reassigned in the code 48 branch, so it is not effectively final. It must
                // be copied before the posted lambda can capture it.
                final String key = str;
                ThreadPool2.getMainHandler().post(() -> experienceTask.init(opener, key));
                AppMethodBeat.o(145605);
                return true;
            case 41:
                intent.setClass(context, ImeUserExperienceActivity.class);
                intent.putExtra("key", 3);
                intent.putExtra("khtype", (byte) 0);
                break;
            case 42:
            case 59:
            case 76:
            case 77: {
                // In freeform multi-window with picture-in-picture mode on, the shop is not
                // opened. A short toast is shown when the IME service exists, and dispatch returns
                // true with nothing started.
                if (MultiWindowUtils.isSmartMultiWindowFreeform() && SettingsManager.getInstance().isPipMode()) {
                    ImeService service = ImeGlobal.imeService;
                    if (service != null) {
                        Toast.makeText(service, R.string.toast_unsupported_in_mode_pip, Toast.LENGTH_SHORT).show();
                    }
                    AppMethodBeat.o(145605);
                    return true;
                }
                // Unlike code 9, this bundle also carries the intent_flag value and the page
                // source, and the lambda sets the same flag on the postcard. intent becomes null,
                // so dispatch returns false whenever the guard runs the lambda.
                bundle.putString("page_path", "/shop/main");
                bundle.putInt("intent_flag", 268435456);
                bundle.putString("page_source", pageSource);
                bundle.putString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop");
                String emotionSource = pageSource;
                VivoAccountGuard.instance.runAfterAccountBinding(context, bundle, () -> {
                    AppMethodBeat.i(145626);
                    ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop").withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), emotionSource).withFlags(268435456).navigation(context);
                    AppMethodBeat.o(145626);
                });
                intent = null;
                break;
            }
            case 43:
                intent.setClass(context, ImeLayoutActivity.class);
                intent.putExtra("key_uid", 48424);
                intent.putExtra("type", 2);
                intent.putExtra("orientation", 1);
                break;
            case 44:
                intent.setClass(context, ImeLayoutActivity.class);
                intent.putExtra("key_uid", 48424);
                intent.putExtra("type", 3);
                intent.putExtra("orientation", 1);
                intent.putExtra("storage", true);
                break;
            case 46:
                intent.setClass(context, ImeUserExperienceActivity.class);
                intent.putExtra("key", 12);
                break;
            case 48: {
                // Search codes 48, 49, 53 and 70 first commit the composing text, then choose a
                // target. ImeGlobal.imeService is read with no null check, so these codes require
                // the service to be set.
                i = 31;
                ImeService service = ImeGlobal.imeService;
                service.inputController.commit(service.composing);
                // The built-in search screen is used when no matching search app is found or the
                // screen is in landscape. Otherwise SearchBoxConfig builds an intent for that app.
                if (!SearchBoxConfig.findMatchingApp(context, true) || !AppConfig3.isPortrait) {
                    intent.setClass(context, ImeSearchActivity.class);
                    // When there is no keyword and floating content is on show, the floating
                    // view's input text becomes the keyword.
                    if (TextUtils.isEmpty(str) && FloatViewManager.getInstance().isContentShowing()) {
                        str = FloatViewManager.getInstance().getInputText();
                    }
                    intent.putExtra("browse_keyword", str);
                    intent.putExtra("browse_from_uc", AppConfig3.browseFromUc);
                    intent.putExtra("browse_category", 0);
                    // browse_no_search is true only for a non-empty keyword with the setting off
                    // and codeCommitted false. That case also records 658 on the config and adds
                    // count 32. For example, keyword abc with the setting off and codeCommitted
                    // false gives true. An empty keyword gives false and clears the flag.
                    if (TextUtils.isEmpty(str) || SearchBoxConfig.isSettingEnabled() || ImeInputController.codeCommitted) {
                        intent.putExtra("browse_no_search", false);
                        ImeInputController.codeCommitted = false;
                    } else {
                        ImeConfig config = ImeGlobal.abTestConfig;
                        if (config != null) {
                            config.record((short) 658);
                        }
                        StatisticsManager.getInstance().addCount(32);
                        intent.putExtra("browse_no_search", true);
                    }
                } else if (SearchBoxConfig.isSettingEnabled() || ImeInputController.codeCommitted) {
                    ImeInputController.codeCommitted = false;
                    intent = SearchBoxConfig.buildSearchIntent(intent, str, true);
                } else {
                    StatisticsManager.getInstance().addCount(32);
                    intent = SearchBoxConfig.buildSearchIntent(intent, str, false);
                }
                // addBrowseSource clears SearchSourceHolder after copying from it, so the stored
                // source tags only this launch.
                addBrowseSource(intent);
                break;
            }
            case 49: {
                i = 31;
                ImeService service = ImeGlobal.imeService;
                service.inputController.commit(service.composing);
                intent.setClass(context, ImeSearchActivity.class);
                intent.putExtra("browse_keyword", str);
                // Code 49 always uses the built-in search screen with browse_from_uc set to true,
                // whatever AppConfig3.browseFromUc holds.
                intent.putExtra("browse_from_uc", true);
                intent.putExtra("browse_category", 0);
                addBrowseSource(intent);
                break;
            }
            case 51:
                intent.setClass(context, ImeUserExperienceActivity.class);
                intent.putExtra("key", 13);
                break;
            case 53: {
                i = 31;
                ImeService service = ImeGlobal.imeService;
                service.inputController.commit(service.composing);
                if (!SearchBoxConfig.findMatchingApp(context, true) || !AppConfig3.isPortrait) {
                    intent.setClass(context, ImeSearchActivity.class);
                    intent.putExtra("browse_keyword", str);
                    intent.putExtra("browse_category", 0);
                } else {
                    intent = SearchBoxConfig.buildSearchIntent(intent, str, true);
                }
                addBrowseSource(intent);
                break;
            }
            case 55:
                // A payload of exactly "1" marks the launch as coming from a notification. Any
                // other value, null included, leaves that extra out.
                if ("1".equals(str)) {
                    intent.putExtra("key_from_noti", true);
                }
                intent.setClass(context, ImeFrontSettingActivity.class);
                intent.putExtra("extra_type", 1);
                intent.putExtra("key", 48424);
                break;
            case 56:
                intent.setClass(context, ImeLayoutActivity.class);
                intent.putExtra("key_uid", 48424);
                intent.putExtra("type", 4);
                intent.putExtra("orientation", 1);
                intent.putExtra("storage", true);
                break;
            case 57:
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("sms_body", str);
                intent.putExtra("android.intent.extra.TEXT", str);
                // setClass makes the intent explicit, so it goes to the experience screen. The
                // SEND action, the text type and the text extras are carried as data for that
                // screen.
                intent.setClass(context, ImeUserExperienceActivity.class);
                intent.putExtra("key", 9);
                intent.putExtra("action", (byte) 7);
                break;
            case 58:
                intent.setClass(context, ImeUpdateActivity.class);
                intent.putExtra("type", (byte) 15);
                if (DeviceRomInfo.isAtLeastApi11()) {
                    intent.addFlags(32768);
                    break;
                }
                break;
            case 61:
                // On Xiaomi devices, MIUI V5 gets the app details intent and other versions get
                // the permission intent. A non-null result increments the experience count; a null
                // result makes dispatch return false. Other devices keep the intent created above,
                // which has no target.
                if (MiuiUtils.isXiaomi()) {
                    if (MiuiUtils.isMiuiV5(context)) {
                        intent = MiuiUtils.getAppDetailsIntent(context, context.getPackageName());
                    } else {
                        intent = MiuiUtils.getAppPermissionIntent(context, context.getPackageName());
                    }
                    if (intent != null) {
                        NoteNotificationHelper.incrementUserExperienceCount();
                        break;
                    }
                }
                break;
            case 62:
                bundle.putString("page_path", "/shop/main");
                bundle.putString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop");
                VivoAccountGuard.instance.runAfterAccountBinding(context, bundle, () -> {
                    AppMethodBeat.i(145625);
                    ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").navigation(context);
                    AppMethodBeat.o(145625);
                });
                intent = null;
                break;
            case 63:
                intent.setClass(context, ImeFloatModeActivity.class);
                intent.putExtra("key", 48424);
                if (str != null) {
                    intent.putExtra("from", str);
                    break;
                }
                break;
            case 64:
                intent.setClass(context, ImeFrontSettingActivity.class);
                intent.putExtra("extra_type", 2);
                intent.putExtra("key", 48424);
                break;
            case 65:
                // The payload is the single recipient address. The mail intent is wrapped in a
                // chooser whose title is the share string.
                Intent mailIntent = new Intent("android.intent.action.SEND");
                mailIntent.setData(Uri.parse("mailto:"));
                mailIntent.setType("message/rfc822");
                mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{str});
                intent = Intent.createChooser(mailIntent, context.getString(R.string.bt_share));
                break;
            case 66:
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + str));
                break;
            case 67:
                intent = IntentFactory.create(context, "", str);
                break;
            case 68:
                intent.setAction("android.intent.action.INSERT_OR_EDIT");
                intent.setType("vnd.android.cursor.item/contact");
                intent.putExtra("phone", str);
                break;
            case 69:
                intent.setClass(context, ImeCLipListActivity.class);
                intent.putExtra("entry_play_animation", true);
                intent.putExtra("key", 48424);
                // A payload that does not parse as a long is ignored, and the clipboard list opens
                // without an id.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        intent.putExtra("id", Long.parseLong(str));
                    } catch (NumberFormatException e) {
                    }
                }
                intent.addFlags(65536);
                StatisticsManager.getInstance().addCount(176);
                break;
            case 70: {
                i = 31;
                ImeService service = ImeGlobal.imeService;
                service.inputController.commit(service.composing);
                if (!SearchBoxConfig.findMatchingApp(context, true) || !AppConfig3.isPortrait) {
                    intent.setClass(context, ImeSearchActivity.class);
                    intent.putExtra("browse_url", str);
                    intent.putExtra("browse_category", 1);
                } else {
                    intent = SearchBoxConfig.buildSearchIntent(intent, str, true);
                }
                addBrowseSource(intent);
                break;
            }
            case 72:
                intent = ShopRouter.createShopPageIntent(context, ImeShopPage.EMOTION_MINE);
                break;
            case 73:
                intent.setClass(context, ImeEmotionManageActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("orientation", 1);
                intent.putExtra("key_uid", 48424);
                break;
            case 74:
                intent.setClass(context, ImeEmotionManageActivity.class);
                intent.putExtra("key_uid", 48424);
                intent.putExtra("type", 6);
                intent.putExtra("index", 1);
                intent.putExtra("orientation", 1);
                intent.putExtra("storage", true);
                if (str != null) {
                    intent.putExtra("tips", str);
                }
                intent.addFlags(536870912);
                break;
            case 75:
                intent.setClass(context, ImeSymCollectionActivity.class);
                intent.putExtra("key_uid", 48424);
                if (str != null) {
                    intent.putExtra("key", str);
                    break;
                }
                break;
            case 80:
                intent.setClass(context, ImeLazyCorpusActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orientation", 1);
                intent.putExtra("storage", true);
                intent.putExtra("key_uid", 48424);
                if (str != null) {
                    intent.putExtra("tips", str);
                    break;
                }
                break;
            case 81:
                intent.setClass(context, ImeLayoutActivity.class);
                intent.putExtra("type", 8);
                intent.putExtra("orientation", 1);
                intent.putExtra("key_uid", 48424);
                break;
            case 82:
                intent.setClass(context, ImeLazyCorpusAddActivity.class);
                intent.putExtra("key_uid", 48424);
                if (str != null) {
                    intent.putExtra("key", str);
                }
                break;
            case 84:
                if (str != null) {
                    intent.setClass(context, ImeSkinRecommendActivity.class);
                    // Integer.valueOf throws NumberFormatException for a non-numeric payload, and
                    // nothing here catches it. A null payload skips the block and leaves the
                    // intent with no target.
                    intent.putExtra("applyUserMode", Integer.valueOf(str));
                    intent.putExtra("key", 48424);
                    if (DeviceRomInfo.isAtLeastApi11()) {
                        intent.addFlags(32768);
                        break;
                    }
                }
                break;
            case 85:
                intent.putExtra("key", 48424);
                intent.setClass(context, ImeSettingsSearchActivity.class);
                break;
            case 86:
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 19);
                break;
            case 87:
                // Without storage permission, a write-storage request is made with request code 2
                // and no callback. Nothing reopens this code after the grant.
                if (!PermissionUtils4.isStorageGranted()) {
                    PermissionManager.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, null);
                    break;
                } else {
                    intent.setClass(context, ImeAcgFontActivity.class);
                    intent.putExtra("key", 48424);
                    break;
                }
            case 88:
                try {
                    // The payload is JSON. index defaults to 0 when absent, which openShopPage
                    // turns into the skin tab; 1 picks the emotion tab. For example, {"index":1}
                    // opens the emotion shop. A JSONException is swallowed. Either way intent ends
                    // as null, so dispatch returns false.
                    JSONObject jsonObject = new JSONObject(str);
                    int index = jsonObject.optInt("index");
                    jsonObject.optInt("focus");
                    openShop(context, index, null);
                } catch (JSONException e) {
                }
                intent = null;
                break;
            case 89:
                // The accessibility guide starts only when an application object is available. The
                // accessibility settings action is set either way.
                if (AppConfig3.getApplication() != null) {
                    new AccessibilityGuide(AppConfig3.getApplication()).start();
                }
                intent.setAction("android.settings.ACCESSIBILITY_SETTINGS");
                break;
            case 90:
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 1);
                // self_key is added only when the handwriting preference key string is non-empty.
                String string = context.getString(R.string.pref_key_handwriting);
                if (!TextUtils.isEmpty(string)) {
                    intent.putExtra("self_key", string);
                    break;
                }
                break;
            case 91:
                // The view intent is pinned to AppConfig3.getPackageName2() when that name is
                // non-empty. An empty payload keeps the intent created above.
                if (!TextUtils.isEmpty(str) && context != null) {
                    intent = new Intent("android.intent.action.VIEW");
                    if (!TextUtils.isEmpty(AppConfig3.getPackageName2())) {
                        intent.setPackage(AppConfig3.getPackageName2());
                    }
                    intent.setFlags(268435456);
                    intent.setData(Uri.parse(str));
                    addBrowseSource(intent);
                    break;
                }
                break;
            case 94:
                intent.setClass(context, AREmojiManagerActivity.class);
                intent.putExtra("key", 48424);
                intent.putExtra("ar_emoji_manager_type", 3);
                break;
            case 96:
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 1);
                intent.putExtra("self_key", context.getString(R.string.pref_key_offline_voice_scene));
                break;
            case 97:
                intent.setClass(context, ImeEmotionManageActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("index", 1);
                intent.putExtra("orientation", 1);
                intent.putExtra("key_uid", 48424);
                break;
            case 98:
                prepareCikuShop(context, intent);
                break;
            case 100:
                // Key-write launches when there is no input state or accessibility is off. With
                // accessibility on, a hint joins the menu name and the forbidden message instead.
                if (ImeGlobal.currentInputState == null || !ImeGlobal.currentInputState.isAccessibilityOn()) {
                    KeyWriteLauncher.launch(context, ImeGlobal.imeService.inputRoot, true);
                } else {
                    String message = ImeGlobal.imeService.getString(R.string.menu_icon_name_keywrite) + ImeGlobal.imeService.getString(R.string.func_for_acc_forbidden);
                    ImeGlobal.currentInputState.showHint(message);
                }
                break;
            case 101:
                // Only this code reads record, which goes in under extra_note.
                if (record != null) {
                    intent.putExtra("extra_note", record);
                }
                intent.setClass(context, ImeLazyCorpusAddActivity.class);
                intent.putExtra("key_uid", 48424);
                if (str != null) {
                    intent.putExtra("key", str);
                }
                break;
            case 102: {
                if (MultiWindowUtils.isSmartMultiWindowFreeform() && SettingsManager.getInstance().isPipMode()) {
                    ImeService service = ImeGlobal.imeService;
                    if (service != null) {
                        Toast.makeText(service, R.string.toast_unsupported_in_mode_pip, Toast.LENGTH_SHORT).show();
                    }
                    AppMethodBeat.o(145605);
                    return true;
                }
                bundle.putString("page_path", "/shop/main");
                bundle.putInt("intent_flag", 268435456);
                bundle.putString(IntentExtraKeys.instance.getTabKey().getKey(), "font_shop");
                VivoAccountGuard.instance.runAfterAccountBinding(context, bundle, () -> {
                    AppMethodBeat.i(145624);
                    ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "font_shop").withFlags(268435456).navigation(context);
                    AppMethodBeat.o(145624);
                });
                intent = null;
                break;
            }
            case 103:
                // Codes 103 and 104 differ only in the restype value of the view uri.
                intent.setData(Uri.parse("thememain://themehost?pkg=com.baidu.input_vivo&restype=17"));
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(268435456);
                break;
            case 104:
                intent.setData(Uri.parse("thememain://themehost?pkg=com.baidu.input_vivo&restype=4"));
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(268435456);
                break;
            case 109:
                // i is set, but intent becomes null, so the tail is never reached. ARouter opens
                // the emotion tab here directly, without the account guard or the
                // picture-in-picture check that codes 42, 59, 76 and 77 use.
                i = 23;
                ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop").navigation(context);
                intent = null;
                break;
            default:
                break;
        }
        // Branches that launched on their own or produced no target end here with false.
        if (intent == null) {
            AppMethodBeat.o(145605);
            return false;
        }
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Android requires it when an activity is
        // started from a non-activity context such as the IME service or the application.
        intent.addFlags(268435456);
        // Codes whose branches set intent to null have already returned above and never reach this
        // call.
        if (DeviceRomInfo.isAtLeastApi11()) {
            addNewTaskFlag(code, intent);
        }
        // startDirectly only skips the prompt check below, which fires only when i is above -1. No
        // branch that sets startDirectly sets i, so both routes end in the same
        // startIntentHidingSoft call.
        if (startDirectly) {
            boolean started = startIntentHidingSoft(context, intent, code, hidSoft);
            AppMethodBeat.o(145605);
            return started;
        }
        if (i > -1) {
            // navigate here uses ImeGlobal.imeService, not the caller's context, and passes i as
            // the key string, for example "31" for the search codes. The callback is a single
            // static field, so a second deferred launch replaces the first before it is confirmed.
            // With the default skin the intent starts at once.
            if (ImeGlobal.isSkinNotDefault()) {
                // Show the experience prompt first; the intent is started once it is accepted
                navigate(ImeGlobal.imeService, (byte) 37, i + "");
                final Intent pendingIntent = intent;
                final boolean pendingHidSoft = hidSoft;
                ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                    @Override
                    public void onConfirm(byte result) {
                        AppMethodBeat.i(147513);
                        ActivityRouter2.startIntentHidingSoft(context, pendingIntent, code, pendingHidSoft);
                        AppMethodBeat.o(147513);
                    }

                    @Override
                    public void onCancel(byte result) {
                    }
                };
                AppMethodBeat.o(145605);
                return true;
            }
            boolean started = startIntentHidingSoft(context, intent, code, hidSoft);
            AppMethodBeat.o(145605);
            return started;
        }
        boolean started = startIntentHidingSoft(context, intent, code, hidSoft);
        AppMethodBeat.o(145605);
        return started;
    }

    /**
     * Delegates to openShopPage with no bundle. A non-null intent travels along as the redirect
     * target.
     */
    public static boolean openShopIntent(Context context, int index, Intent intent) {
        AppMethodBeat.i(145612);
        boolean openShopPage = openShopPage(context, index, null, intent);
        AppMethodBeat.o(145612);
        return openShopPage;
    }

    /**
     * Only fills the intent the caller passes in. focus is set to 3 when the legacy preference
     * store is missing or its entry 238 reads false. launcher is always false.
     */
    public static void prepareCikuShop(Context context, Intent intent) {
        AppMethodBeat.i(145606);
        intent.setClass(context, ImeCikuShopActivity.class);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        if (preferenceStore == null || !preferenceStore.getBoolean(238, true)) {
            intent.putExtra("focus", 3);
        }
        intent.putExtra("launcher", false);
        AppMethodBeat.o(145606);
    }

    /**
     * Acts only when both the intent and the stored source are non-null. It copies the subdivision
     * source and input type as strings, then clears the holder, so one recorded source tags at
     * most one launch.
     */
    public static void addBrowseSource(Intent intent) {
        AppMethodBeat.i(145607);
        if (intent != null && SearchSourceHolder.getSrc() != null) {
            intent.putExtra("browse_subdivision_source", SearchSourceHolder.getSrc().getSubdivisionSource().toString());
            intent.putExtra("browse_input_type", SearchSourceHolder.getSrc().getInputType().toString());
            SearchSourceHolder.setSrc(null);
        }
        AppMethodBeat.o(145607);
    }

    /**
     * Adds flag 32768 for the listed codes only. A null intent or any other code leaves the intent
     * as it was. dispatch calls this only when DeviceRomInfo reports API 11 or later.
     */
    @TargetApi(11)
    public static final void addNewTaskFlag(byte code, Intent intent) {
        AppMethodBeat.i(145608);
        if (intent != null && (code == 1 || code == 9 || code == 14 || code == 29 || code == 42 || code == 47 || code == 59 || code == 89 || code == 76 || code == 77)) {
            intent.addFlags(32768);
        }
        AppMethodBeat.o(145608);
    }

    /**
     * Passes hidSoft as false, so from the IME service the keyboard is hidden unless the code is
     * 37, 48 or 90. openShopPage calls this with code 62 and openBrowseFull with code 71, and
     * neither code is excluded.
     */
    public static boolean startIntent(Context context, Intent intent, byte code) {
        AppMethodBeat.i(145609);
        boolean started = startIntentHidingSoft(context, intent, code, false);
        AppMethodBeat.o(145609);
        return started;
    }

    /**
     * Hides the keyboard before resolving when the context is the IME service, the code is not 37,
     * 48 or 90, and dispatch has not already hidden it. The result is whatever resolveAndStart
     * returns.
     */
    public static boolean startIntentHidingSoft(Context context, Intent intent, byte code, boolean hidSoft) {
        AppMethodBeat.i(145610);
        if ((context instanceof ImeService) && code != 37 && code != 48 && !hidSoft && code != 90) {
            ((ImeService) context).hideSoft(true);
        }
        boolean resolveAndStart = resolveAndStart(intent, context);
        AppMethodBeat.o(145610);
        return resolveAndStart;
    }

    /**
     * Returns false without starting when there is no application context or no activity resolves
     * the intent. Otherwise it returns true before the outcome is known, because the launch
     * runnable catches every exception from startActivity.
     */
    public static boolean resolveAndStart(final Intent intent, final Context context) {
        AppMethodBeat.i(145611);
        if (context.getApplicationContext() == null) {
            AppMethodBeat.o(145611);
            return false;
        } else if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            AppMethodBeat.o(145611);
            return false;
        } else {
            Runnable launch = () -> {
                AppMethodBeat.i(145623);
                try {
                    context.startActivity(intent);
                    // When the caller is the settings screen, overridePendingTransition(0, 0)
                    // turns off the transition animation.
                    if (context instanceof ImeSubConfigActivity) {
                        ((ImeSubConfigActivity) context).overridePendingTransition(0, 0);
                    }
                    // The floating content and floating hint are hidden only after startActivity
                    // returns. An exception skips both.
                    FloatViewManager.getInstance().hideContent();
                    FloatHintManager.getInstance().hideFloat(true);
                } catch (Exception e) {
                }
                AppMethodBeat.o(145623);
            };
            // IME service and application contexts launch through the main looper after 360 ms.
            // The OCR camera and lazy corpus add screens use 0 ms but are still posted, so they
            // run after the current main-thread work. Activity contexts launch at once on the
            // calling thread.
            if ((context instanceof InputMethodService) || (context instanceof Application)) {
                long delay = 360;
                ComponentName component = intent.getComponent();
                if (component != null) {
                    if (TextUtils.equals(component.getClassName(), OcrCameraActivity.class.getName())) {
                        delay = 0;
                    }
                    if (TextUtils.equals(component.getClassName(), ImeLazyCorpusAddActivity.class.getName())) {
                        delay = 0;
                    }
                }
                new Handler(Looper.getMainLooper()).postDelayed(launch, delay);
            } else {
                launch.run();
            }
            AppMethodBeat.o(145611);
            return true;
        }
    }

    /**
     * index 1 picks the emotion tab and any other value picks the skin tab. ShopRouter builds the
     * redirect intent from the tab map and the optional target. Bundle extras are merged on top,
     * the new-task flag is added, and a non-null intent is also stored under key_redirect_intent.
     * A null context returns false without building anything.
     */
    public static boolean openShopPage(Context context, int index, Bundle bundle, Intent intent) {
        AppMethodBeat.i(145613);
        if (context != null) {
            String tab = index == 1 ? "emotion_shop" : "skin_shop";
            Map params = new HashMap<>();
            params.put(ShopMainRoute.tabIdKey, tab);
            Intent shopIntent = ShopRouter.createMainRedirectIntent(context, params, intent);
            if (bundle != null) {
                shopIntent.putExtras(bundle);
            }
            shopIntent.addFlags(268435456);
            if (intent != null) {
                shopIntent.putExtra("key_redirect_intent", intent);
            }
            boolean started = startIntent(context, shopIntent, (byte) 62);
            AppMethodBeat.o(145613);
            return started;
        }
        AppMethodBeat.o(145613);
        return false;
    }

    public static boolean openShop(Context context, int index, Intent intent) {
        AppMethodBeat.i(145614);
        boolean opened = openShopIntent(context, index, intent);
        AppMethodBeat.o(145614);
        return opened;
    }

    /**
     * openBrowse passes viaShop true. openBrowseWithFlag then adds showAds true, external false,
     * and null ecs and from.
     */
    public static boolean openBrowse(Context context, BrowseParam browseParam) {
        AppMethodBeat.i(145616);
        boolean openBrowseWithFlag = openBrowseWithFlag(context, browseParam, true);
        AppMethodBeat.o(145616);
        return openBrowseWithFlag;
    }

    public static boolean openBrowseWithFlag(Context context, BrowseParam browseParam, boolean viaShop) {
        AppMethodBeat.i(145617);
        boolean openBrowseFull = openBrowseFull(context, browseParam, viaShop, true, false, null, null);
        AppMethodBeat.o(145617);
        return openBrowseFull;
    }

    /**
     * Builds an ImeSearchActivity intent from the browse parameter, then either starts it directly
     * or wraps it as a redirect inside the shop page. browseParam is dereferenced without a check,
     * so it must be non-null. Before building, the A/B config, when present, is marked as
     * browse-active.
     */
    public static boolean openBrowseFull(Context context, BrowseParam browseParam, boolean viaShop, boolean showAds, boolean external, String ecs, String from) {
        AppMethodBeat.i(145618);
        if (context == null) {
            AppMethodBeat.o(145618);
            return false;
        }
        ImeConfig config = ImeGlobal.abTestConfig;
        if (config != null) {
            config.setBrowseActive(true);
        }
        Intent intent = new Intent();
        intent.setClass(context, ImeSearchActivity.class);
        browseParam.writeTo(intent);
        intent.putExtra("key_browse_external", external);
        if (!TextUtils.isEmpty(ecs)) {
            intent.putExtra("ecs", ecs);
        }
        // setFlags replaces whatever flags the intent carried after writeTo, then a second flag is
        // added on top.
        intent.setFlags(268435456);
        intent.addFlags(67108864);
        Uri.parse(intent.getStringExtra("browse_url"));
        String packageName = context.getPackageName();
        // The direct path is taken when the running package equals AppConfig3.getPackageName2() or
        // viaShop is false. From that package, even viaShop true starts the search screen
        // directly.
        if ((packageName != null && packageName.equals(AppConfig3.getPackageName2())) || !viaShop) {
            boolean started = startIntent(context, intent, (byte) 71);
            AppMethodBeat.o(145618);
            return started;
        }
        // The postcard carries the skin tab, a no-ads flag set to the inverse of showAds, the
        // search intent as a parcelable redirect, ecs, and the opening source.
        // LogisticsCenter.completion fills in the destination class so a plain Intent can be built
        // from it. That intent is started through startIntent rather than ARouter navigation, so
        // the resolve check and the delayed launch in resolveAndStart apply.
        Postcard postcard = ARouter.getInstance().build("/shop/main").withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop").withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !showAds).withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent).withString("ecs", ecs).withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), from).withFlags(268435456);
        LogisticsCenter.completion(postcard);
        Intent shopIntent = new Intent(context, postcard.getDestination());
        shopIntent.addFlags(268435456);
        shopIntent.putExtras(postcard.getExtras());
        if (!TextUtils.isEmpty(ecs)) {
            shopIntent.putExtra("ecs", ecs);
        }
        boolean started = startIntent(context, shopIntent, (byte) 71);
        AppMethodBeat.o(145618);
        return started;
    }

    /**
     * Returns an update-screen intent for taskKey without starting it. 335544320 is
     * Intent.FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP combined.
     */
    public static final Intent createUpdateIntent(Context context, int taskKey) {
        AppMethodBeat.i(145619);
        Intent intent = new Intent(context, ImeUpdateActivity.class);
        intent.putExtra("key", 48424);
        intent.putExtra("type", (byte) 19);
        intent.putExtra("task_key", taskKey);
        intent.setFlags(335544320);
        AppMethodBeat.o(145619);
        return intent;
    }

    /**
     * Only code 60 sends anything: a local broadcast with the keyboard-height action. Every other
     * code, and a null context, sends nothing.
     */
    public static final void sendKeyboardHeightChanged(Context context, byte code) {
        AppMethodBeat.i(145620);
        if (context != null) {
            Intent intent = new Intent();
            if (code != 60) {
                intent = null;
            } else {
                intent.setAction("com.baidu.input.action.KEYBORAD_HEIGHT_CHANGED");
            }
            if (intent != null) {
                LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
            }
        }
        AppMethodBeat.o(145620);
    }

    /**
     * From Gingerbread on, the app's details screen is opened through a package uri; the older
     * branch names the settings component directly. The call goes straight to
     * context.startActivity, with no resolve check or catch, so any failure reaches the caller.
     */
    public static void openAppSettings(Context context) {
        AppMethodBeat.i(145622);
        if (context == null) {
            AppMethodBeat.o(145622);
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(268435456);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
        AppMethodBeat.o(145622);
    }
}
