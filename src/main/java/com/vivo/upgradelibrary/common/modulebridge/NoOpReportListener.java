/*
 * Implements ReportManager with empty bodies for every overload, so any report, delayed, immediate
 * or sync call through it is silently dropped. ModuleBridgeManager.getReportListener installs it
 * when no reportListener was set, letting callers report without null checks.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import com.vivo.upgradelibrary.UpgradeReportTask;
import com.vivo.upgradelibrary.common.bean.PushUpdateInfo;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.HashMap;

public final class NoOpReportListener implements ReportManager {
    /**
     * None of the overloads read their parameters, so null arguments such as appUpdateInfo or
     * pushInfo cause no error here.
     */
    @Override
    public final void report(String pkgName, String eventId, String upPriority, boolean immediate) {
    }

    @Override
    public final void report(String pkgName, String dParam2, String dParam3, String dParam4, boolean immediate) {
    }

    @Override
    public final void report(String pkgName, AppUpdateInfo appUpdateInfo, boolean completed, String code,
                             String message, String extra) {
    }

    @Override
    public final void report(String pkgName, int curLocateVerCode, int upLevel, String eventId, String dParam1,
                             String dParam2) {
    }

    /**
     * Even with an install request, nothing is recorded about the install status.
     */
    @Override
    public final void report(AppUpdateInfo appUpdateInfo, String upStatus, InstallRequest installRequest) {
    }

    @Override
    public final void report(AppUpdateInfo appUpdateInfo, String eventId) {
    }

    @Override
    public final void report(String pkgName, AppUpdateInfo appUpdateInfo, String eventId, long timeSpend) {
    }

    @Override
    public final void report(String pkgName, String eventId, PushUpdateInfo pushInfo) {
    }

    @Override
    public final void report(String pkgName, long versionCode) {
    }

    /**
     * The task object is neither run nor stored.
     */
    @Override
    public final void report(UpgradeReportTask task) {
    }

    /**
     * The params map is never read or changed.
     */
    @Override
    public final void reportDelayed(String pkgName, String eventId, String targetVerCode, String level,
                                    String install, String originLevel, HashMap<String, String> params) {
    }

    /**
     * Despite the name, nothing is sent; the call returns at once.
     */
    @Override
    public final void reportImmediate(String pkgName, String eventId, String targetVerCode, String level,
                                      String install, String originLevel, HashMap<String, String> params) {
    }

    /**
     * Sync callers return immediately because no work is done.
     */
    @Override
    public final void reportSync(String pkgName, String eventId, String targetVerCode, String level,
                                 String install, String originLevel, HashMap<String, String> params) {
    }
}
