package com.vivo.upgradelibrary.common.report;

import com.vivo.upgradelibrary.UpgradeReportTask;
import com.vivo.upgradelibrary.common.bean.PushUpdateInfo;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.HashMap;

/**
 * Where the upgrade library sends its events (queries, downloads, installs, pushes). Events with
 * "immediate" go out at once, the others with the next batch.
 */
public interface ReportManager {
    /** A query was sent: the package, its patch version, the query's entry and whether it is a light upgrade. */
    void report(String pkgName, String eventId, String upPriority, boolean immediate);

    /** An event of the query or the network, up to three parameters. */
    void report(String pkgName, String dParam2, String dParam3, String dParam4, boolean immediate);

    /** How a download ended: completed or not, with its code, message and whether a retry waits. */
    void report(String pkgName, AppUpdateInfo appUpdateInfo, boolean completed, String code,
                String message, String extra);

    /** The installed version grew to the target the library installed. */
    void report(String pkgName, int curLocateVerCode, int upLevel, String eventId, String dParam1,
                String dParam2);

    /** An install was started (its way and its request). */
    void report(AppUpdateInfo appUpdateInfo, String upStatus, InstallRequest installRequest);

    /** An install ended with the given result code. */
    void report(AppUpdateInfo appUpdateInfo, String eventId);

    /** A patch was combined, in the given time. */
    void report(String pkgName, AppUpdateInfo appUpdateInfo, String eventId, long timeSpend);

    /** A push of a light upgrade was accepted. */
    void report(String pkgName, String eventId, PushUpdateInfo pushInfo);

    /** The app was replaced by the given version. */
    void report(String pkgName, long versionCode);

    /** Runs the check of a finished upgrade off the caller's thread. */
    void report(UpgradeReportTask task);

    void reportDelayed(String pkgName, String eventId, String targetVerCode, String level,
                       String install, String originLevel, HashMap<String, String> params);

    void reportImmediate(String pkgName, String eventId, String targetVerCode, String level,
                         String install, String originLevel, HashMap<String, String> params);

    void reportSync(String pkgName, String eventId, String targetVerCode, String level,
                    String install, String originLevel, HashMap<String, String> params);
}
