/*
 * Routes upgrade-flow report events from the common report interface to one ReportBase chosen when
 * the manager is built. createReporter probes for the analytics SDK, then the vcode SDK, and picks
 * ReportImpl, VcodeImpl or BuriedDisabledReport. Each report overload packs its arguments into a
 * HashMap of d_param keys and calls reportImmediate or reportDelayed on that reporter; several
 * choose immediate only when the update level is 10. Some overloads send to the ModuleBridge
 * report listener instead of the reporter. Each method pairs AppMethodBeat.i and AppMethodBeat.o
 * on one number, including early returns.
 */
package com.vivo.upgradelibrary.normal.report;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.analytics.VivoDataReport;
import com.vivo.analytics.single.SingleEvent;
import com.vivo.upgradelibrary.UpgradeReportTask;
import com.vivo.upgradelibrary.common.bean.PushUpdateInfo;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.BridgeHandle;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.normal.NormalUrlPathImpl;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.vcode.TrackerConfig;

import java.util.HashMap;

/**
 * 升级sdk上报管理类
 */

public final class ReportManager implements com.vivo.upgradelibrary.common.report.ReportManager {
    /**
     * Set once by the constructor from createReporter, and every forwarding method below goes
     * through it. It is never null, because createReporter returns an object on each path.
     */
    public final ReportBase reporter;

    public ReportManager() {
        AppMethodBeat.i(103395);
        this.reporter = createReporter();
        AppMethodBeat.o(103395);
    }

    /**
     * Picks the backend by probing. sdk stays 0 unless the analytics classes load (1) or, failing
     * that, the vcode classes load and setIdentifier succeeds (2). For example, an app that
     * bundles only the vcode SDK fails the first try, passes the second and gets a VcodeImpl.
     */
    public static ReportBase createReporter() {
        AppMethodBeat.i(103413);
        int sdk = 0; // none sdk, set disabled impl
        try {
            // Touching the class literal forces the class to load, and if it is absent the
            // Throwable is caught below. A class name is never empty, so the comparison only
            // serves to reference the class.
            if (!"".equals(VivoDataReport.class.getName())) {
                Logger2.debug("ReportManager", "report class find");
            }
            if (!"".equals(SingleEvent.class.getName())) {
                Logger2.debug("ReportManager", "report event class find");
            }
            sdk = 1; // Report sdk
        } catch (Throwable t) {
            Logger2.warn("ReportManager", "report class not find");
            try {
                if (!"".equals(TrackerConfig.class.getName())) {
                    Logger2.debug("ReportManager", "report class find");
                }
                if (!"".equals(com.vivo.vcode.bean.SingleEvent.class.getName())) {
                    Logger2.debug("ReportManager", "report event class find");
                }
                // This call also acts as a probe: any Throwable from it, such as from a vcode SDK
                // without this method, sends sdk to 0.
                TrackerConfig.setIdentifier("165", 255);
                sdk = 2; // vcode sdk
            } catch (Throwable th) {
                Logger2.warn("ReportManager", "vcode class not find or version old");
                sdk = 0;
            }
        }
        if (sdk == 1) {
            Logger2.info("ReportManager", "use ReportImpl");
            ReportImpl reportImpl = new ReportImpl();
            AppMethodBeat.o(103413);
            return reportImpl;
        } else if (sdk == 2) {
            Logger2.info("ReportManager", "use VcodeImpl");
            VcodeImpl vcodeImpl = new VcodeImpl();
            AppMethodBeat.o(103413);
            return vcodeImpl;
        }
        // With neither SDK usable, a BuriedDisabledReport is returned rather than null, so callers
        // can forward events without null checks.
        Logger2.info("ReportManager", "no reportSdk return null");
        BuriedDisabledReport buriedDisabledReport = new BuriedDisabledReport();
        AppMethodBeat.o(103413);
        return buriedDisabledReport;
    }

    /**
     * The event id travels in d_param4 beside the request URL (d_param1) and the upgrade priority
     * (d_param2). The positional fields are left empty, pkgName is unused, and the immediate flag
     * alone picks the path.
     */
    @Override
    public final void report(String pkgName, String eventId, String upPriority, boolean immediate) {
        AppMethodBeat.i(103421);
        String url;
        HashMap<String, String> map = new HashMap<>();
        BridgeHandle bridge = ModuleBridge.instance.bridgeHandle;
        // A missing bridge handle yields an empty URL. An installed handle must be a
        // NormalUrlPathImpl, or the cast throws ClassCastException.
        if (bridge == null) {
            url = "";
        } else {
            url = ((NormalUrlPathImpl) bridge).getUrl();
        }
        map.put("d_param1", url);
        map.put("d_param2", upPriority);
        map.put("d_param4", eventId);
        if (immediate) {
            reporter.reportImmediate("", "", "", "", "", map);
        } else {
            reporter.reportDelayed("", "", "", "", "", map);
        }
        AppMethodBeat.o(103421);
    }

    /**
     * Forwards the arguments unchanged except pkgName, because ReportBase methods take no package
     * name.
     */
    @Override
    public final void reportDelayed(String pkgName, String eventId, String targetVerCode, String level,
                                    String install, String originLevel, HashMap<String, String> params) {
        AppMethodBeat.i(103564);
        reporter.reportDelayed(eventId, targetVerCode, level, install, originLevel, params);
        AppMethodBeat.o(103564);
    }

    @Override
    public final void reportImmediate(String pkgName, String eventId, String targetVerCode, String level,
                                      String install, String originLevel, HashMap<String, String> params) {
        AppMethodBeat.i(103575);
        reporter.reportImmediate(eventId, targetVerCode, level, install, originLevel, params);
        AppMethodBeat.o(103575);
    }

    /**
     * Nothing is sent when dParam2 is null or empty, since TextUtils.isEmpty treats both alike.
     * Otherwise pkgName becomes d_param1 and the three d_params follow it in order.
     */
    @Override
    public final void report(String pkgName, String dParam2, String dParam3, String dParam4, boolean immediate) {
        AppMethodBeat.i(103439);
        if (!TextUtils.isEmpty(dParam2)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("d_param1", pkgName);
            map.put("d_param2", dParam2);
            map.put("d_param3", dParam3);
            map.put("d_param4", dParam4);
            if (immediate) {
                AppInfoBridge.INSTANCE.getPackageName();
                reporter.reportImmediate("", "", "", "", "", map);
            } else {
                AppInfoBridge.INSTANCE.getPackageName();
                reporter.reportDelayed("", "", "", "", "", map);
            }
        }
        AppMethodBeat.o(103439);

    }

    /**
     * There are two exclusive routes. With useReportListener set, the event goes only to the
     * ModuleBridge report listener; otherwise it goes to this manager's reporter with url,
     * targetVerCode and the download URL. A null appUpdateInfo sends nothing on either route.
     */
    @Override
    public final void report(String pkgName, AppUpdateInfo appUpdateInfo, boolean useReportListener,
                             String url, String targetVerCode, String isCustom) {
        AppMethodBeat.i(103476);
        if (useReportListener && appUpdateInfo != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("", isCustom);
            map.put("d_param4", String.valueOf(appUpdateInfo.truncateTime));
            map.put("patch_type", appUpdateInfo.getPatchVersion());

            ModuleBridgeManager bridgeManager = ModuleBridge.instance;
            // When no listener is registered the event is dropped, and the reporter is not used as
            // a fallback.
            if (bridgeManager.getReportListener() != null) {
                bridgeManager.getReportListener().reportImmediate(appUpdateInfo.getPkgName(), "",
                        String.valueOf(appUpdateInfo.vercode), String.valueOf(appUpdateInfo.level),
                        BuildFlags.resolveTag(appUpdateInfo), String.valueOf(appUpdateInfo.originalLevel), map);
            }
        } else if (appUpdateInfo != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("d_param1", url);
            map.put("d_param2", targetVerCode);
            map.put("d_param3", appUpdateInfo.durl);
            map.put("patch_type", appUpdateInfo.getPatchVersion());
            // Level 10 is sent immediately and every other level is delayed; for example, level 2
            // takes the reportDelayed branch. The install slot comes from BuildFlags.resolveTag.
            if (appUpdateInfo.level == 10) {
                reporter.reportImmediate("", String.valueOf(appUpdateInfo.vercode), String.valueOf(appUpdateInfo.level),
                        BuildFlags.resolveTag(appUpdateInfo), String.valueOf(appUpdateInfo.originalLevel), map);
            } else {
                reporter.reportDelayed("", String.valueOf(appUpdateInfo.vercode), String.valueOf(appUpdateInfo.level),
                        BuildFlags.resolveTag(appUpdateInfo), String.valueOf(appUpdateInfo.originalLevel), map);
            }
        }
        AppMethodBeat.o(103476);
    }

    /**
     * Always immediate. The positional event id is empty, and the eventId argument fills the
     * targetVerCode slot. For example, curLocateVerCode 120 and upLevel 3 become level "120" and
     * originLevel "3", and install is left empty.
     */
    @Override
    public final void report(String pkgName, int curLocateVerCode, int upLevel, String eventId,
                             String dParam1, String dParam2) {
        AppMethodBeat.i(103482);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("d_param1", dParam1);
        params.put("d_param2", dParam2);
        reporter.reportImmediate("", eventId, Integer.toString(curLocateVerCode),
                "", String.valueOf(upLevel), params);
        AppMethodBeat.o(103482);
    }

    /**
     * Install results go only to the ModuleBridge report listener, never to the reporter. Nothing
     * is sent when the listener or appUpdateInfo is null, and installRequest is read first, so it
     * must not be null.
     */
    @Override
    public final void report(AppUpdateInfo appUpdateInfo, String upStatus, InstallRequest installRequest) {
        AppMethodBeat.i(103501);
        int status = installRequest.status;
        ModuleBridgeManager bridgeManager = ModuleBridge.instance;
        if (bridgeManager.getReportListener() != null && appUpdateInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("d_param1", upStatus);
            map.put("d_param2", String.valueOf(status));
            if (BuildFlags.oversea) {
                // Overseas builds replace the install status in d_param2 with allowSiUpdate for
                // levels 2, 7, 8, 10 and 100. For example, status 1 at level 7 with allowSiUpdate
                // 0 reports d_param2 "0".
                if (appUpdateInfo.level == 2 || appUpdateInfo.level == 10 || appUpdateInfo.level == 100
                        || appUpdateInfo.level == 7 || appUpdateInfo.level == 8) {
                    map.put("d_param2", Integer.toString(appUpdateInfo.allowSiUpdate));
                }
            }
            bridgeManager.getReportListener().reportImmediate(appUpdateInfo.getPkgName(), "",
                    String.valueOf(appUpdateInfo.vercode), String.valueOf(appUpdateInfo.level),
                    BuildFlags.resolveTag(appUpdateInfo), String.valueOf(appUpdateInfo.originalLevel), map);
        }
        AppMethodBeat.o(103501);
    }

    /**
     * A null appUpdateInfo returns at once. Otherwise the event id goes in d_param1, level 10 is
     * sent immediately and other levels are delayed.
     */
    @Override
    public final void report(AppUpdateInfo appUpdateInfo, String eventId) {
        AppMethodBeat.i(103527);
        if (appUpdateInfo == null) {
            AppMethodBeat.o(103527);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("d_param1", eventId);
        if (appUpdateInfo.level == 10) {
            appUpdateInfo.getPkgName();
            reporter.reportImmediate("", String.valueOf(appUpdateInfo.vercode),
                    String.valueOf(appUpdateInfo.level), BuildFlags.resolveTag(appUpdateInfo),
                    String.valueOf(appUpdateInfo.originalLevel), map);
        } else {
            appUpdateInfo.getPkgName();
            reporter.reportDelayed("", String.valueOf(appUpdateInfo.vercode),
                    String.valueOf(appUpdateInfo.level), BuildFlags.resolveTag(appUpdateInfo),
                    String.valueOf(appUpdateInfo.originalLevel), map);
        }
        AppMethodBeat.o(103527);
    }

    /**
     * Like the overload above, but it adds patch_type and patch_time, the spent time as a decimal
     * string. The install slot is "2" on the level-10 immediate path and empty on the delayed one.
     */
    @Override
    public final void report(String pkgName, AppUpdateInfo appUpdateInfo, String eventId, long timeSpend) {
        AppMethodBeat.i(103542);
        if (appUpdateInfo == null) {
            AppMethodBeat.o(103542);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("d_param1", eventId);
        map.put("patch_type", appUpdateInfo.getPatchVersion());
        map.put("patch_time", String.valueOf(timeSpend));
        if (appUpdateInfo.level == 10) {
            reporter.reportImmediate("", String.valueOf(appUpdateInfo.vercode),
                    String.valueOf(appUpdateInfo.level), "2",
                    String.valueOf(appUpdateInfo.originalLevel), map);
        } else {
            reporter.reportDelayed("", String.valueOf(appUpdateInfo.vercode),
                    String.valueOf(appUpdateInfo.level), "",
                    String.valueOf(appUpdateInfo.originalLevel), map);
        }
        AppMethodBeat.o(103542);
    }

    /**
     * Always immediate, with fixed values: level and originLevel "10", install "2", and
     * upgradeInfo.versionCode in the targetVerCode slot. upgradeInfo must not be null.
     */
    @Override
    public final void report(String pkgName, String eventId, PushUpdateInfo upgradeInfo) {
        AppMethodBeat.i(103547);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("d_param1", eventId);
        reporter.reportImmediate("", upgradeInfo.versionCode, String.valueOf(10),
                "2", String.valueOf(10), map);
        AppMethodBeat.o(103547);
    }

    /**
     * The numeric eventId is passed as a string in the targetVerCode slot. d_param1 carries the
     * wall-clock time in milliseconds at the moment of the call.
     */
    @Override
    public final void report(String pkgName, long eventId) {
        AppMethodBeat.i(103556);
        String timeStr = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("d_param1", timeStr);
        reporter.reportImmediate("", String.valueOf(eventId), "", "", "", map);
        AppMethodBeat.o(103556);
    }

    /**
     * Hands the task to the reporter's runAsync unchanged, so it runs however the chosen backend
     * schedules work.
     */
    @Override
    public final void report(UpgradeReportTask task) {
        AppMethodBeat.i(103559);
        reporter.runAsync(task);
        AppMethodBeat.o(103559);
    }

    /**
     * Forwards to the reporter's reportSync; with VcodeImpl this still goes through runAsync like
     * the other two paths.
     */
    @Override
    public final void reportSync(String pkgName, String eventId, String targetVerCode, String level,
                                 String install, String originLevel, HashMap<String, String> params) {
        AppMethodBeat.i(103568);
        reporter.reportSync(eventId, targetVerCode, level, install, originLevel, params);
        AppMethodBeat.o(103568);
    }
}
