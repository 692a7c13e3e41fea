/*
 * Runs periodic housekeeping each time the command executes. Every job in doRun is throttled by a
 * timestamp kept in shared ImeGlobal or TraceHelper fields, so one job runs at most once per
 * interval no matter how often doRun is called. onSuccess and onFailure both count the task down.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.voicetrace.TraceHelper;
import com.baidu.input.pub.PreferenceKeys;

public class UpdateCommand11 extends UpdateCommand10 implements LoadCallback {
    public UpdateCommand11(Context context) {
        super(context);
    }

    /**
     * Returns early when the legacy preference flag (default true) is false. Otherwise it runs at
     * most every 10 minutes (600000 ms). The time is stamped before the target lookup, so a
     * missing target still waits the full interval.
     */
    public void checkPeriodicTask(long _time) {
        AppMethodBeat.i(144480);
        PreferenceStore preferenceStore = AppPrefs.legacyLog;
        if (preferenceStore != null
                && !preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(123), true)) {
            AppMethodBeat.o(144480);
            return;
        }
        if (_time > ImeGlobal.timestampArray[10] + 600000L) {
            ImeGlobal.timestampArray[10] = _time;
            AdInfo2 target = ClickHandler.getInstance().getAdInfo((byte) 18);
            if (target != null) {
                new PeriodicCheckTask(target).start2();
            }
        }
        AppMethodBeat.o(144480);
    }

    public boolean updateHourStamp(long _time) {
        AppMethodBeat.i(144479);
        // Counts whole hours since the epoch, modulo 128. Example: 7,200,000 ms gives 2. Only a
        // change of this byte, once per new hour, samples the network traffic and raises the
        // stored maximum.
        byte b = (byte) ((_time / 3600000L) & 127);
        if (ImeGlobal.abTestConfig.getByteOption(1837) != b) {
            ImeGlobal.abTestConfig.setByteOption(1837, b);
            long l = NetworkUtil.getNetworkTrafficKb();
            if (l > ImeGlobal.abTestConfig.getLongOption((short) 1872)) {
                ImeGlobal.abTestConfig.setLongOption((short) 1872, l);
            }
            AppMethodBeat.o(144479);
            return true;
        }
        AppMethodBeat.o(144479);
        return false;
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(144478);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand11.class.getSimpleName()
                + " onExecute");
        long nowTime = System.currentTimeMillis();
        if (ImeGlobal.abTestConfig.getBoolOption(1815)) {
            updateHourStamp(nowTime);
        }
        ContactsImporter.getInstance().tryStartImport();
        // A daily block (86400000 ms = 24 h). lastUpdateTime is stamped before any notify
        // decision, so a skipped notification also waits a full day.
        if (nowTime - ImeGlobal.lastUpdateTime > 86400000L) {
            ImeGlobal.lastUpdateTime = nowTime;
            long lastUnNotify = 0;
            long lastNotifyTime = 0;
            if (ImeGlobal.abTestConfig != null) {
                lastUnNotify = ImeGlobal.abTestConfig.getLongOption((short) 2557);
                lastNotifyTime = ImeGlobal.abTestConfig.getLongOption((short) 2565);
            }
            ImeUpdateNotifier.pendingTag = null;
            if (AppConfig3.lockState > 0) {
                // The notifier is considered only when the holder reports that no user is logged
                // in and 72 hours (259200000 ms) have passed since lastUnNotify.
                if (ImeGlobal.emojiPanelHolder != null && !ImeGlobal.emojiPanelHolder.isLogin()
                        && nowTime - lastUnNotify > 259200000L) {
                    // Requires that options 2555 and 2556 are not both on, and that either option
                    // 2554 is off or 72 hours have passed since lastNotifyTime.
                    if (ImeGlobal.abTestConfig != null
                            && (!ImeGlobal.abTestConfig.getBoolOption(2555)
                            || !ImeGlobal.abTestConfig.getBoolOption(2556))
                            && (!ImeGlobal.abTestConfig.getBoolOption(2554)
                            || ImeGlobal.abTestConfig.getBoolOption(2554)
                            && nowTime - lastNotifyTime > 259200000L)) {
                        new ImeUpdateNotifier(context).start();
                    }
                }
            }
        }
        checkPeriodicTask(nowTime);

        // Reports theme versions at most every 6 hours (21600000 ms), and never while
        // DeviceRomInfo reports the device as restricted.
        if (!DeviceRomInfo.isRestricted()
                && nowTime > ImeGlobal.timestampArray[11] + 21600000L) {
            ImeGlobal.timestampArray[11] = nowTime;
            new ThemeVersionReporter(true).uploadThemeVersions();
        }
        // Sends the trace report at most once per 24 hours. The stamp is set before report runs.
        if (nowTime - TraceHelper.lastReportTime >= 86400000L) {
            TraceHelper.lastReportTime = nowTime;
            TraceHelper.report();
        }
        AppMethodBeat.o(144478);
    }

    @Override
    public int getTaskCount() {
        return 0;
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(144481);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand11.class.getSimpleName() + " success");
        // Both outcomes count the task down, so completion is signalled whether the load succeeded
        // or failed.
        countDownTask();
        AppMethodBeat.o(144481);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(144482);
        Logger5.error("UpdateCommand", "UpdateCommand" + UpdateCommand11.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(144482);
    }
}
