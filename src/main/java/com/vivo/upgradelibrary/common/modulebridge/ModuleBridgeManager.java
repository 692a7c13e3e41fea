/*
 * Holds the upgrade library's shared collaborators and settings as public fields that callers
 * assign directly. Several getters fill in a default when a field is still null: most store it in
 * the field so later calls reuse it, while getLifecycleCallback returns a fresh default on each
 * call without storing it. createAppUpdateInfo builds AppUpdateInfo instances by reflection from a
 * configured class. registerLifecycleCallback hooks exit callbacks into the application taken from
 * ModuleBridge.instance.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import android.app.Application;
import android.content.Context;

import com.vivo.upgradelibrary.common.interfaces.ICountryCode;
import com.vivo.upgradelibrary.common.bean.Identifier;
import com.vivo.upgradelibrary.common.interfaces.ILanguageCode;
import com.vivo.upgradelibrary.common.interfaces.IUserConfig;
import com.vivo.upgradelibrary.common.interfaces.OnInstallCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.BridgeHandle;
import com.vivo.upgradelibrary.common.modulebridge.bridge.DecodeBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.HashArithmetic;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ToastService;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallTask;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.CustomSilentTiming;
import com.vivo.upgradelibrary.moduleui.toast.ToastManager;
import com.vivo.upgradelibrary.normal.exitApp.ExitAppCallbacks;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.HashMap;

public final class ModuleBridgeManager {
    public Identifier identifierInter;
    public ToastService updateBridge;
    public OnInstallCallback installCallback;
    public ReportManager reportListener;
    public InstallTask installer;
    public ActivityLifecycleBridge lifecycleCallback;
    public UpgradeModeController upgradeMode;
    public Application context;
    public DecodeBridge networkBridge;
    public String appName;
    public String appPath;
    public IUserConfig userConfig;
    public HashMap extras;
    public int state = 0;
    public ICountryCode countryCode;
    public ILanguageCode languageCode;
    public BridgeHandle bridgeHandle;
    public HashArithmetic stringProvider;
    public int flag = 0;
    public Class upgradeModeClass;
    public Class dialogClass;
    public Class appUpdateInfoClass;
    /** The DeviceInfoProvider the query makes to add the device's identifiers. */
    public Class deviceInfoProviderClass;
    /** Icon of the library's toasts; 0 shows them without one. */
    public int toastIconResId;
    public CustomSilentTiming silentTimer;

    public final void registerLifecycleCallback(ExitAppCallbacks exitAppCallbacks) {
        // The application comes from the shared ModuleBridge.instance, not this object's own
        // context field; if it is null the callback is neither stored nor registered.
        Application application = ModuleBridge.instance.context;
        if (application == null) {
            return;
        }
        this.lifecycleCallback = exitAppCallbacks;
        application.registerActivityLifecycleCallbacks(exitAppCallbacks);
    }

    public final Context getContext() {
        // Prefers the application context; when context itself is null the ternary falls through
        // and returns null.
        return this.context != null && this.context.getApplicationContext() != null ? this.context.getApplicationContext() : this.context;
    }

    public final UpgradeModeController getUpgradeMode() {
        return this.upgradeMode;
    }

    public final HashArithmetic getStringProvider() {
        // Created lazily once and cached, so the same provider is reused unless a caller replaces
        // the field.
        if (this.stringProvider == null) {
            this.stringProvider = new EmptyStringProvider();
        }
        return this.stringProvider;
    }

    public final AppUpdateInfo createAppUpdateInfo() {
        try {
            // Needs appUpdateInfoClass set to a type with a no-argument constructor that casts to
            // AppUpdateInfo; a null class, a missing constructor or a throwing constructor is
            // caught, logged and yields null.
            return (AppUpdateInfo)this.appUpdateInfoClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (Throwable throwable) {
            Logger2.log("ModuleBridgeManager", "Exception:" + throwable, throwable);
            return null;
        }
    }

    public final ReportManager getReportListener() {
        if (this.reportListener == null) {
            // Defaults to a listener that discards every report.
            this.reportListener = new NoOpReportListener();
        }
        return this.reportListener;
    }

    public final ToastService getUpdateBridge() {
        if (this.updateBridge == null) {
            // Defaults to ToastManager, cached in the field.
            this.updateBridge = new ToastManager();
        }
        return this.updateBridge;
    }

    public final ActivityLifecycleBridge getLifecycleCallback() {
        // Unlike the getters above, the default is not stored, so each call without a registered
        // callback yields a new instance.
        return this.lifecycleCallback == null ? new DefaultActivityLifecycleBridge() : this.lifecycleCallback;
    }
}
