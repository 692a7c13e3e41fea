/*
 * Sends one vcode SingleEvent on behalf of a VcodeImpl, first initializing the vcode tracker if
 * that VcodeImpl's initialized flag is still false. Initialization runs only while
 * UpgradeConfig.reportEnabled is true. It registers module "165" with TrackerConfig, sets an
 * identifier code derived from the build region and the identifiers ModuleBridge can supply, then
 * marks the VcodeImpl initialized so later tasks skip it. The event is built by adding SDK,
 * device, OS and app-version fields to the caller's params, and it is sent even when
 * initialization was skipped.
 */
package com.vivo.upgradelibrary.normal.report;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeConfig;
import com.vivo.upgradelibrary.common.interfaces.IUserConfig;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.vcode.Tracker;
import com.vivo.vcode.TrackerConfig;
import com.vivo.vcode.bean.ModuleInfo;
import com.vivo.vcode.bean.SingleEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于vcode-sdk打点器的打点实现
 */
public final class VcodeEventTask implements Runnable {

    /**
     * Shared with every task made by the same VcodeImpl; its initialized flag decides whether run
     * sets up the tracker.
     */
    public final VcodeImpl vcodeImpl;
    public final String eventId;
    public final String targetVerCode;
    public final String level;
    public final String install;
    public final String originLevel;
    /**
     * Holds the caller's HashMap by reference, so when it is non-null, run adds its fields to that
     * same map.
     */
    public final Map params;

    public VcodeEventTask(VcodeImpl vcodeImpl, String eventId, String targetVerCode, String level,
                          String install, String originLevel, HashMap<String, String> params) {
        AppMethodBeat.i(107150);
        this.vcodeImpl = vcodeImpl;
        this.eventId = eventId;
        this.targetVerCode = targetVerCode;
        this.level = level;
        this.install = install;
        this.originLevel = originLevel;
        this.params = params;
        AppMethodBeat.o(107150);
    }

    @Override
    public final void run() {
        // 初始化vcode 打点器
        AppMethodBeat.i(107195);
        // A null or empty eventId sends nothing and skips initialization as well.
        if (TextUtils.isEmpty(eventId)) {
            AppMethodBeat.o(107195);
            return;
        }
        if (!vcodeImpl.initialized) {
            ReportBase impl = vcodeImpl;
            // When reporting is disabled the flag stays false, so a later task retries
            // initialization once reporting is enabled.
            if (UpgradeConfig.reportEnabled) {
                if (!impl.initialized) {
                    AppPackageInfo packageInfoManager = AppInfoBridge.INSTANCE;
                    String packageName = packageInfoManager.getPackageName();
                    ModuleBridgeManager bridgeManager = ModuleBridge.instance;
                    Logger2.info("VcodeImpl",
                            "initVcodeSDK PackageInfoManager.getInstance().getPackageName()=" + packageName
                            + ",ModuleBridgeManager.getInstance().getSdkVersionCode()=" + bridgeManager.sdkVersionCode
                            + ", ModuleBridgeManager.getInstance().getSdkVersionName()=" + bridgeManager.sdkVersionName);
                    TrackerConfig.initByComponent(bridgeManager.application, false,
                            new ModuleInfo("165", String.valueOf(bridgeManager.sdkVersionCode),
                                    bridgeManager.sdkVersionName, packageInfoManager.getPackageName(), 1));
                    // identifier flags handed to the vcode tracker
                    int identifierCode = 255;
                    // Overseas: with no user config the code is 158. A config whose user allows
                    // the protocol gives 159, or 158 when an IMEI is available, and a config
                    // without that consent keeps 255.
                    if (BuildFlags.oversea) {
                        IUserConfig config = bridgeManager.userConfig;
                        if (config != null) {
                            if (config.isUserAllowProtocol()) {
                                identifierCode = 159;
                                if (bridgeManager.identifierInter != null && !TextUtils.isEmpty(bridgeManager.identifierInter.getImei())) {
                                    identifierCode = 158;
                                }
                            }
                        } else { // no user config set ，let stat to check
                            identifierCode = 158;
                        }
                        // A failing setIdentifier is only logged, and the tracker is still marked
                        // initialized below.
                        try {
                            TrackerConfig.setIdentifier("165", identifierCode);
                            Logger2.info("VcodeImpl",
                                    "has setOverseaIdentifiers , this is new sdk , set globe Identifiers");
                        } catch (Throwable th) {
                            Logger2.warn("VcodeImpl", "has no setOverseaIdentifiers , this is old sdk");
                        }
                    } else {
                        // Domestic: a tablet with a serial number gives 127, and a non-tablet with
                        // an IMEI gives 254. An available VAID then subtracts 4, so a phone with
                        // IMEI and VAID ends at 250. Without identifierInter the code stays 255.
                        if (bridgeManager.identifierInter != null) {
                            if ("tablet".equals(SystemUtils.getDeviceType())) {
                                if (!TextUtils.isEmpty(bridgeManager.identifierInter.getSn())) {
                                    identifierCode = 127;
                                }
                            } else if (!TextUtils.isEmpty(bridgeManager.identifierInter.getImei())) {
                                identifierCode = 254;
                                Logger2.info("VcodeImpl", "not oversea report, getImei ok");
                            }
                            if (!TextUtils.isEmpty(bridgeManager.identifierInter.getVaid())) {
                                identifierCode -= 4;
                                Logger2.info("VcodeImpl", "not oversea report, getVaid ok");
                            }
                        }
                        try {
                            TrackerConfig.setIdentifier("165", identifierCode);
                            Logger2.warn("VcodeImpl", "has setIdentifiers , this is new sdk , set globe Identifiers");
                        } catch (Throwable th) {
                            Logger2.warn("VcodeImpl", "has no setIdentifiers , this is old sdk");
                        }
                    }
                    // Set only after both TrackerConfig calls, so only a run that reached them
                    // marks this VcodeImpl initialized.
                    impl.initialized = true;
                }
            }
        }
        Logger2.debug("VcodeImpl", "onSingleEvent");

        Map<String, String> params = this.params;
        // Without caller params a fresh map is used. Null targetVerCode, level and originLevel
        // become empty strings, but install is put as given.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // 上报sdk版本号
        params.put("sdkVersion", Integer.toString(ModuleBridge.instance.state));
        params.put("targetVerCode", targetVerCode == null ? "" : targetVerCode);
        params.put("level", level == null ? "" : level);
        params.put("", SystemUtils.getManufacturer());
        params.put("install", install);
        params.put("originLevel", originLevel == null ? "" : originLevel);
        // deviceType goes only into domestic events and osName only into overseas ones, where an
        // empty OS name defaults to "Funtouch".
        if (!BuildFlags.oversea) {
            params.put("deviceType", SystemUtils.getDeviceType());
        }
        if (BuildFlags.oversea) {
            String osName = OsVersionUtils.getOsName();
            if (TextUtils.isEmpty(osName)) {
                Logger2.debug("", "obtainOsName: defaultValue");
                osName = "Funtouch";
            }
            params.put("osName", osName);
        }
        params.put("osVersion", String.valueOf(OsVersionUtils.getOsVersion()));
        AppPackageInfo packageInfoManager = AppInfoBridge.INSTANCE;
        params.put("appVersionCode", String.valueOf(packageInfoManager.getVersionCode()));
        PackageInfo packageInfo = packageInfoManager.packageInfo;
        // appVersionName is empty when no PackageInfo is held.
        params.put("appVersionName", packageInfo != null ? packageInfo.versionName : "");
        // Module id "165" matches the one registered with TrackerConfig during initialization.
        SingleEvent singleEvent = new SingleEvent("165", eventId,
                System.currentTimeMillis(),
                0L, params);
        Tracker.onSingleEvent(singleEvent);
        AppMethodBeat.o(107195);
    }
}
