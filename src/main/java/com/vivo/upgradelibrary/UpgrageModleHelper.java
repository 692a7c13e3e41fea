package com.vivo.upgradelibrary;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.bean.Identifier;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeButtonOnClickListener;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeQueryListener;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.SecurityManager;
import com.vivo.upgradelibrary.common.upgrademode.UpdateReporter;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadHolder;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppChainRequestThread;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppRequestManager;
import com.vivo.upgradelibrary.common.upgraderequest.app.QueryListenerHolder;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogManager;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.moduleui.res.ResourceMapper;
import com.vivo.upgradelibrary.moduleui.toast.ToastManager;
import com.vivo.upgradelibrary.normal.NormalAppUpdateInfo;
import com.vivo.upgradelibrary.normal.NormalDeviceIdentifierImpl;
import com.vivo.upgradelibrary.normal.NormalHashArithmetic;
import com.vivo.upgradelibrary.normal.NormalUrlPathImpl;
import com.vivo.upgradelibrary.normal.exitApp.ExitAppCallbacks;
import com.vivo.upgradelibrary.normal.upgrademode.install.utils.AppStoreInstallTask;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * The upgrade library's entry: the host sets it up once, then asks whether a newer version of the
 * app exists (the query chain runs on its own thread and answers on the main thread) and hands a
 * found update back to it, which runs the upgrade its level asks for (the dialog, the download,
 * the install).
 */
public class UpgrageModleHelper {
    private static final String TAG = "UpgrageModleHelper";
    private static final UpgrageModleHelper INSTANCE = new UpgrageModleHelper();

    public static UpgrageModleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application and the identifiers the queries carry, and sets up the library's
     * parts: the query address (the res string vivo_upgrade_check_url, else the library's own
     * server), the answer's kind, the hashes, the toasts, the dialog, the download notification,
     * the lifecycle callbacks and the download registry.
     */
    public void initialize(Application application, Identifier identifier) {
        ModuleBridgeManager bridge = ModuleBridge.instance;
        bridge.context = application;
        bridge.identifierInter = identifier;
        bridge.appName = application.getPackageName();
        try {
            AppInfoBridge.INSTANCE.packageInfo = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(TAG, "no package info of " + application.getPackageName());
        }
        AppFileManagerHolder.pathManager.context = application;
        BuildFlags.setSystemApp(BuildFlags.hasSystemPermission(application));
        NormalUrlPathImpl urlPath = new NormalUrlPathImpl();
        String checkUrl = application.getString(R.string.vivo_upgrade_check_url);
        if (!TextUtils.isEmpty(checkUrl)) {
            urlPath.url = checkUrl;
        }
        bridge.bridgeHandle = urlPath;
        bridge.appUpdateInfoClass = NormalAppUpdateInfo.class;
        bridge.deviceInfoProviderClass = NormalDeviceIdentifierImpl.class;
        bridge.stringProvider = new NormalHashArithmetic();
        bridge.networkBridge = new SecurityManager();
        bridge.updateBridge = new ToastManager();
        bridge.installer = AppStoreInstallTask.instance;
        bridge.registerLifecycleCallback(new ExitAppCallbacks());
        BridgeRegistry.holder.uiBridge = new DialogManager();
        BridgeRegistry.holder.upgradeBridge = new NotifyManager(application);
        BridgeRegistry.holder.resourceMapper = new ResourceMapper();
        DownloadHolder.checker.init(application);
        ExtendUtils.initNotificationChannel(application);
        bridge.getReportListener().report(new UpgradeReportTask(this));
    }

    /**
     * Asks the upgrade server about the app; the listener gets the answer (null: the library runs
     * a found update itself). configure's flags mark the query (null: an automatic one).
     */
    public void doQueryProgress(UpgradeConfigure configure, OnUpgradeQueryListener listener,
                                OnExitApplicationCallback exitCallback) {
        int flags = configure == null ? 0 : configure.getFlags();
        ModuleBridge.requestFlag = flags;
        boolean manual = (flags & 0x4000000) == 0x4000000;
        AppChainRequestThread request = new AppChainRequestThread(AppInfoBridge.INSTANCE.getPackageName(),
                AppRequestManager.instance, manual ? "1" : "2", listener == null);
        request.registerCallBack(new QueryListenerHolder(listener));
        request.registerExitCallBack(exitCallback);
        AppRequestManager.instance.query(request);
    }

    /** Runs the upgrade of an update a query found: its dialog, download and install. */
    public void doDownloadProgress(AppUpdateInfo info, OnExitApplicationCallback exitCallback,
                                   OnUpgradeButtonOnClickListener buttonListener) {
        UpdateReporter.reportUpdate(info, exitCallback, buttonListener, false);
    }
}
