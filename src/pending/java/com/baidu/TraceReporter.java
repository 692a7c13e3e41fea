/*
 * Sends a jank event for a traced block to ExceptionPolicyManager, off the caller's thread. report
 * checks the info and queues reportBlockInfo on ThreadPool2's default executor. reportBlockInfo
 * sends only when BlockMonitor is enabled, DeviceRomInfo.isVivo() is true and the stuck-report
 * pref is 1.
 */
package com.baidu;

import android.content.ContentValues;
import android.os.SystemClock;

import com.baidu.flywheel.trace.TraceInfo;

import vivo.app.epm.ExceptionPolicyManager;

public final class TraceReporter {

    public static final void report(final TraceInfo traceInfo) {
        Preconditions.checkNotNull(traceInfo, "info");
        ThreadPool2.getDefault().execute(() -> reportBlockInfo(traceInfo));
    }

    public static final void reportBlockInfo(TraceInfo traceInfo) {
        Preconditions.checkNotNull(traceInfo, "$info");
        boolean blockEnabled = BlockMonitor.isEnabled();
        boolean isVivoRom = DeviceRomInfo.isVivo();
        // The pref defaults to 0, so reporting stays off until it is set to exactly 1.
        boolean sReportSwitchEnable = 1 == ImeDefaultSplitSettingHelper.prefs.getInt("pref_key_vivo_stuck_report_switch", 0);
        if (blockEnabled && isVivoRom && sReportSwitchEnable) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("jank_type", Integer.valueOf(30));
            contentValues.put("pkgName", AppConfig3.getApplication().getPackageName());
            contentValues.put("duration", traceInfo.getDuration());
            contentValues.put("time", Long.valueOf(traceInfo.getTime()));
            contentValues.put("id", CodeFormatter.getFormattedId());
            try {
                // Any Throwable from the report is logged and swallowed, so a failure never
                // reaches the pool thread.
                ExceptionPolicyManager.getInstance().reportEvent(2001, SystemClock.elapsedRealtime(), contentValues);
            } catch (Throwable e) {
                Logger5.info("bdimelog", Preconditions.concat("reportBlockInfoForVivo ", e));
            }
        }
    }
}
