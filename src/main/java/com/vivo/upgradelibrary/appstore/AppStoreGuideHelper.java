/*
 * Talks to the app store's appstatus content provider to decide whether a guide dialog should be
 * shown and to ask the store to open its WLAN update. isNeedShowAppStoreDialog passes a chain of
 * gates before calling queryWlanTip: update info present, monitor flag off, server enabling the
 * guide, no-remind not chosen, context present, and store version above 13420. doAppStoreGuide
 * calls openWlanUpdate after only a context check. Both parse a resultJson string from the
 * returned bundle, read its code and message, and report the outcome as event 00025|165 with the
 * store version. The two methods share appStoreVersion.
 */
package com.vivo.upgradelibrary.appstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.upgrademode.install.utils.InstallUtil;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.JsonUtil;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppStoreGuideHelper {
    public static final Uri APP_STATUS_URI;
    /**
     * Holds -1 until one of the static methods reads the installed store version into it.
     */
    public int appStoreVersion = -1;
    public final Context context;
    public final UpgradeModeController upgradeInfo;
    public final UpgradeDialogHelper helper;

    static {
        AppMethodBeat.i(110771);
        APP_STATUS_URI = Uri.parse("content://com.evmerel.appstore.provider.appstatus");
        AppMethodBeat.o(110771);
    }

    public AppStoreGuideHelper(Context context, UpgradeModeController upgradeModeController, UpgradeDialogHelper upgradeDialogHelper) {
        AppMethodBeat.i(110712);
        this.context = context;
        this.upgradeInfo = upgradeModeController;
        this.helper = upgradeDialogHelper;
        AppMethodBeat.o(110712);
    }

    /**
     * Returns true only when every gate passes, the provider replies with code 0 and its needShow
     * field is true. Every other path returns false. For example, an installed store version of
     * 13420 stops at the version gate, so the provider is never called and nothing is reported.
     */
    public static boolean isNeedShowAppStoreDialog(AppStoreGuideHelper appStoreGuideHelper) {
        AppMethodBeat.i(110754);
        boolean needShow = false;
        UpgradeModeController upgradeInfo = appStoreGuideHelper.upgradeInfo;
        if (upgradeInfo != null) {
            AppUpdateInfo appUpdateInfo = upgradeInfo.getAppupdateInfo();
            if (appUpdateInfo == null) {
                Logger2.debug("NormalAppStoreGuideImpl", "appStore appUpdateInfo null");
            } else if (!BuildFlags.monitorEnabled) {
                // A showAppstoreGuide of 0 from the server turns the guide off.
                if (appUpdateInfo.showAppstoreGuide == 0) {
                    Logger2.debug("NormalAppStoreGuideImpl", "appStore server no dialog");
                } else {
                    SharedPreferences preferences = SharedPreferenceHolder.manager.preferences;
                    // A null preferences object is treated as no-remind not chosen.
                    if (preferences == null || !preferences.getBoolean("vivo_upgrade_pref_normal_mode_no_remind", false)) {
                        boolean isDisableLaunchAppStore = UpgradeModleBuilder.getIsDisableLaunchAppStore();
                        int code = -1;
                        if (appStoreGuideHelper.context == null) {
                            Logger2.debug("NormalAppStoreGuideImpl", "appStore isNeedShowNormalAppStoreDialog mContext: null");
                        } else if ((appStoreGuideHelper.appStoreVersion = InstallUtil.getAppStoreVersion(appStoreGuideHelper.context)) <= 13420) {
                            Logger2.debug("NormalAppStoreGuideImpl", "appStore appStoreVersion low:" + appStoreGuideHelper.appStoreVersion);
                        } else {
                            String message;
                            // Set once the app store answered with code 0 and the success was reported
                            boolean queried = false;
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("disableLaunch", isDisableLaunchAppStore);
                                // The builder's disable-launch setting is passed to the provider
                                // as an extra of the queryWlanTip request.
                                Bundle outputBundle = appStoreGuideHelper.context.getContentResolver().call(APP_STATUS_URI, "queryWlanTip", null, bundle);
                                if (outputBundle == null) {
                                    message = "Null outputBundle";
                                } else {
                                    String resultJson = outputBundle.getString("resultJson");
                                    Logger2.debug("NormalAppStoreGuideImpl", "appStore resultJson:" + resultJson);
                                    if (TextUtils.isEmpty(resultJson)) {
                                        message = "Empty Result";
                                    } else {
                                        JSONObject jsonObject = new JSONObject(resultJson);
                                        // code keeps its -1 default in the log whenever no reply
                                        // was parsed.
                                        code = JsonUtil.getInt("code", jsonObject);
                                        message = JsonUtil.getString("message", jsonObject);
                                        if (code == 0) {
                                            // Success is reported as soon as code 0 arrives,
                                            // before needShow is read, so a reply whose needShow
                                            // is false still counts as a successful query.
                                            BuildFlags.reportAppStoreResult("00025|165", appStoreGuideHelper.upgradeInfo, true, message, appStoreGuideHelper.appStoreVersion);
                                            queried = true;
                                            // A missing or unreadable "needShow" counts as false
                                            try {
                                                needShow = !jsonObject.isNull("needShow") && jsonObject.getBoolean("needShow");
                                            } catch (Exception e) {
                                                needShow = false;
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                message = "json Exception";
                            } catch (Exception e) {
                                message = "call Exception";
                            }
                            // Each path that did not reach code 0 is reported as a failure with
                            // its message: a null bundle, empty JSON, a nonzero code, or an
                            // exception. For a nonzero code, that message is the one the store
                            // sent.
                            if (!queried) {
                                BuildFlags.reportAppStoreResult("00025|165", appStoreGuideHelper.upgradeInfo, false, message, appStoreGuideHelper.appStoreVersion);
                                Logger2.debug("NormalAppStoreGuideImpl", "appStore message=" + message + ",code=" + code);
                            }
                        }
                        // Logged for every false result reached past the no-remind check,
                        // including the context and version gates.
                        if (!needShow) {
                            Logger2.debug("NormalAppStoreGuideImpl", "appStore no agree dialog");
                        }
                    } else {
                        Logger2.debug("NormalAppStoreGuideImpl", "appStore no select noRemind dialog ");
                    }
                }
            }
        }
        AppMethodBeat.o(110754);
        return needShow;
    }

    /**
     * Apart from the context check, no gates run and no extras are sent. A report goes out on
     * every call with a context, and it counts as success only when code is 0.
     */
    public static void doAppStoreGuide(AppStoreGuideHelper appStoreGuideHelper) {
        AppMethodBeat.i(110769);
        if (appStoreGuideHelper.context == null) {
            Logger2.debug("NormalAppStoreGuideImpl", "appStore doAppStoreGuide mContext: null");
        } else {
            int code = -1;
            // These defaults serve the exception path, so code -1 and "call Exception" are
            // reported when the call throws.
            String message = "call Exception";
            try {
                Bundle outputBundle = appStoreGuideHelper.context.getContentResolver().call(APP_STATUS_URI, "openWlanUpdate", null, null);
                if (outputBundle != null) {
                    String resultJson = outputBundle.getString("resultJson");
                    Logger2.debug("NormalAppStoreGuideImpl", "appStore resultJson:" + resultJson);
                    if (TextUtils.isEmpty(resultJson)) {
                        message = "Empty Result";
                    } else {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        code = JsonUtil.getInt("code", jsonObject);
                        message = JsonUtil.getString("message", jsonObject);
                    }
                } else {
                    message = "Null outputBundle";
                }
            } catch (JSONException e) {
                message = "json Exception";
            } catch (Exception e) {
                // message stays "call Exception"
            }
            // The version is read after the call, so the report carries it even when the call
            // failed.
            appStoreGuideHelper.appStoreVersion = InstallUtil.getAppStoreVersion(appStoreGuideHelper.context);
            BuildFlags.reportAppStoreResult("00025|165", appStoreGuideHelper.upgradeInfo, code == 0, message, appStoreGuideHelper.appStoreVersion);
            Logger2.debug("NormalAppStoreGuideImpl", "appStore message=" + message + ",code=" + code);
        }
        AppMethodBeat.o(110769);
    }
}
