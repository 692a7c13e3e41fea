package com.vivo.upgradelibrary.common.modulebridge;

import com.vivo.upgradelibrary.UpgradeReportTask;
import com.vivo.upgradelibrary.common.bean.BackBean;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.HashMap;

/**
 * Fallback ReportManager that getReportListener returns when no listener is set, so callers can
 * report without null checks. Every callback ignores its arguments and never throws, so events
 * raised before a real listener is assigned are dropped, not queued.
 */
public final class NoOpReportListener implements ReportManager {
    @Override
    public final void onCheckResult(UpgradeReportTask task) {
    }

    @Override
    public final void onUpdateInfo(AppUpdateInfo appUpdateInfo, String event) {
    }

    @Override
    public final void onInstallEvent(AppUpdateInfo appUpdateInfo, String event, InstallRequest installRequest) {
    }

    @Override
    public final void onDownloadStatus(String event, int status, int code, String message, String detail, String extra) {
    }

    @Override
    public final void onDurationReport(String event, long duration) {
    }

    @Override
    public final void onTimedEvent(String event, AppUpdateInfo appUpdateInfo, String value, long time) {
    }

    @Override
    public final void onInfoFlagEvent(String event, AppUpdateInfo appUpdateInfo, boolean flag, String value, String detail, String extra) {
    }

    @Override
    public final void onBeanEvent(String event, String value, BackBean backBean) {
    }

    /**
     * The three map variants share one signature and all ignore params, so a null or empty map is
     * accepted.
     */
    @Override
    public final void onMapEvent(String event, String key, String value, String detail, String message, String extra, HashMap params) {
    }

    @Override
    public final void onFlagEvent(String event, String key, String value, String detail, boolean flag) {
    }

    @Override
    public final void onShortFlagEvent(String event, String key, String value, boolean flag) {
    }

    @Override
    public final void onMapEventB(String event, String key, String value, String detail, String message, String extra, HashMap params) {
    }

    @Override
    public final void onMapEventC(String event, String key, String value, String detail, String message, String extra, HashMap params) {
    }
}
