/*
 * Lets requests with bit 16 set go on only when a push message allows it; requests without the bit
 * always pass. An attached message that passes isValidPushInfo is applied through
 * BuildFlags.applyPushInfo. A stored message is read from a file name under the app's files
 * directory. It must have an origin version different from the app's own, pass isValidPushInfo
 * and, when its net config is non-zero, match the network type. A stored message that qualifies is
 * reported, the upgrade files are cleared on the thread pool, and the request goes on. Every other
 * path returns false.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.bean.PushUpdateInfo;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.AppPackageInfo;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.UpgradeFileCleaner;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.utils.ThreadPool;

import java.io.File;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;

public final class CheckPushMsgChain implements UpgradeChain {

    private static final String TAG = "CheckPushMsgChain";

    /**
     * Example: for an app at version code 5 with package p, a message with type appup_urgent,
     * package p and versionCode 5 passes, while versionCode 6 or any other type fails;
     * localVersion only has to be non-empty here.
     */
    public static boolean isValidPushInfo(PushUpdateInfo info) {
        AppMethodBeat.i(101592);
        if (info != null && !TextUtils.isEmpty(info.type) && !TextUtils.isEmpty(info.packageName) && !TextUtils.isEmpty(info.versionCode) && !TextUtils.isEmpty(info.localVersion)) {
            if ("appup_urgent".equals(info.type)) {
                AppPackageInfo extension = AppInfoBridge.INSTANCE;
                // The version code is compared as a string, so a message carrying "05" does not
                // match a version code of 5.
                String versionCode = String.valueOf(extension.getVersionCode());
                String packageName = extension.getPackageName();
                if (versionCode.equals(info.versionCode) && packageName.equals(info.packageName)) {
                    AppMethodBeat.o(101592);
                    return true;
                } else {
                    Logger2.warn(TAG, "push pkg info error!!!");
                    AppMethodBeat.o(101592);
                    return false;
                }
            } else {
                Logger2.warn(TAG, "push type error!!!");
                AppMethodBeat.o(101592);
                return false;
            }
        } else {
            Logger2.warn(TAG, "push params error!!!");
            AppMethodBeat.o(101592);
            return false;
        }
    }

    @Override
    public final boolean handle(AppUpdateInfo updateInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(101630);
        boolean flag_lightupgrade_push = false;
        PushUpdateInfo pushInfo;
        if ((BaseRequest2.sFlagLocal.get().intValue() & 16) == 16) {
            if ((pushInfo = updateInfo.mPushUpdateInfo) == null) {
                // getFilesDir() returns a File, and concatenating it with a String uses its path,
                // so the folder read is <files dir>/Download/upgrade/LightUpgradePush/.
                String filesDir = AppFileManagerHolder.pathManager.context.getFilesDir() + ("/Download/upgrade/");
                String pushMsgPath = filesDir + "LightUpgradePush/";
                File file = new File(pushMsgPath);
                if (file.exists() && file.isDirectory()) {
                    String[] fileNames = file.list();
                    if (fileNames != null && fileNames.length != 0) {
                        // File.list returns names in no set order, so when several messages are
                        // stored, any one of them may be the one read.
                        String fileName = fileNames[0];
                        // the push message is stored in the file name as type|package|version|origin version|net config
                        String[] pushFields = fileName.split("\\|");
                        // split drops trailing empty strings, so appup_urgent|p|5|4| yields four
                        // fields and is rejected, while appup_urgent|p|5|4|1 gives the five values
                        // below.
                        if (pushFields != null && pushFields.length == 5) {
                            String type_noti = pushFields[0];
                            String pkgName = pushFields[1];
                            String version = pushFields[2];
                            String origin_version = pushFields[3];
                            String net_config = pushFields[4];
                            pushInfo = new PushUpdateInfo();
                            pushInfo.type = type_noti;
                            pushInfo.packageName = pkgName;
                            pushInfo.versionCode = version;
                            pushInfo.localVersion = origin_version;
                            AppPackageInfo extension = AppInfoBridge.INSTANCE;
                            String originVersion = String.valueOf(extension.getVersionCode());
                            String pkgname = extension.getPackageName();
                            // Example: for an app at version 5 with package p, a stored origin
                            // version of 4 goes on to validation; an origin of 5 with package p
                            // only starts the cleaner, and the request ends with false.
                            if (!originVersion.equals(origin_version) || !pkgname.equals(pushInfo.packageName)) {
                                // A stored message that fails validation is cleared and reported,
                                // and the request ends with false.
                                if (!isValidPushInfo(pushInfo)) {
                                    ThreadPool.getExecutor().execute(new UpgradeFileCleaner());
                                    ModuleBridge.instance.getReportListener().report("-1", "push info error", "", "", true);
                                } else {
                                    boolean flag_onpush = BuildFlags.enabled;
                                    int config = 0;
                                    try {
                                        // A net config that is not a number, such as x, leaves
                                        // config at 0, which drops the network restriction just as
                                        // an explicit 0 does.
                                        config = Integer.parseInt(net_config);
                                    } catch (Exception ignored) { }
                                    if (config != 0) {
                                        ModuleBridgeManager moduleBridgeManager = ModuleBridge.instance;
                                        int networkType = NetworkUtils2.getNetworkType(moduleBridgeManager.getContext());
                                        // Example: config 2 with network type 1 stops the request
                                        // here, config 1 with type 1 passes, and any type other
                                        // than 0 or 1 passes both checks whatever the config.
                                        if (networkType == 1 && config != 1) {
                                            Logger2.warn("ExtendUtils", "adjustNetConfig netConfig is not wifi");
                                            moduleBridgeManager.getReportListener().report("-1", "network not match", "", "", true);
                                            AppMethodBeat.o(101630);
                                            return false;
                                        }

                                        if (networkType == 0 && config != 2) {
                                            Logger2.warn("ExtendUtils", "adjustNetConfig netConfig is not mobile");
                                            moduleBridgeManager.getReportListener().report("-1", "network not match", "", "", true);
                                            AppMethodBeat.o(101630);
                                            return false;
                                        }
                                    } else {
                                        Logger2.warn("ExtendUtils", "adjustNetConfig netConfig is wifi and mobile");
                                    }

                                    // The report is sent before the cleaner is queued, and the
                                    // cleaner runs on the thread pool without being waited for, so
                                    // the files may still exist when the next step starts.
                                    ModuleBridge.instance.getReportListener().report(AppInfoBridge.INSTANCE.getPackageName(), "", pushInfo);
                                    ThreadPool.getExecutor().execute(new UpgradeFileCleaner());
                                    flag_lightupgrade_push = true;
                                }
                            } else {
                                ThreadPool.getExecutor().execute(new UpgradeFileCleaner());
                            }
                        } else {
                            Logger2.warn(TAG, "push msg file info error!!!" + pushFields.length);
                        }
                    } else {
                        Logger2.warn(TAG, "push msg file not exist!!!");
                    }
                } else {
                    Logger2.warn(TAG, "push msg file dir not exist!!!");
                }
            } else if (!isValidPushInfo(pushInfo)) {
                ModuleBridge.instance.getReportListener().report("-1", "push info error", "", "", true);
            } else {
                BuildFlags.applyPushInfo(updateInfo);
                flag_lightupgrade_push = true;
            }
        } else {
            // Requests without bit 16 skip the push check and continue.
            flag_lightupgrade_push = true;
        }

        AppMethodBeat.o(101630);
        return flag_lightupgrade_push;
    }
}
