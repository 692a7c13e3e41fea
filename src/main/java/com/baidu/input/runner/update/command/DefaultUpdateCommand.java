/*
 * Runs a set of periodic chores, each throttled by its own timestamp so that frequent runs do only
 * the ones that are due. The chores are an hourly slot marker with a traffic high-water mark, a
 * contacts import attempt, a daily login-prompt check, an ad trace check every ten minutes, a
 * theme version upload every six hours and a daily voice-recognition report. Each due timestamp is
 * stored before its work starts, so a failed attempt is not retried until the next interval. With
 * a task count of zero the base class never waits.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AdInfo2;
import com.baidu.AppConfig3;
import com.baidu.AppPrefs;
import com.baidu.ClickHandler;
import com.baidu.ContactsImporter;
import com.baidu.DeviceRomInfo;
import com.baidu.ImeGlobal;
import com.baidu.ImeUpdateNotifier;
import com.baidu.LoadCallback;
import com.baidu.Logger5;
import com.baidu.NetworkUtil;
import com.baidu.PeriodicCheckTask;
import com.baidu.PreferenceStore;
import com.baidu.ThemeVersionReporter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.voicetrace.TraceHelper;
import com.baidu.input.pub.PreferenceKeys;

public class DefaultUpdateCommand extends BaseUpdateCommand implements LoadCallback {

    public DefaultUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(134133);
        Logger5.info("UpdateCommand", "UpdateCommand" + DefaultUpdateCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(134133);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(134134);
        Logger5.warn("UpdateCommand", "UpdateCommand" + DefaultUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(134134);
    }

    /**
     * Runs only when the legacy log preference store is missing or its key 123 is true (default
     * true), and more than 600000 ms (10 minutes) have passed since timestampArray[10]. For
     * example, with last=1000000, a call at 1600001 runs and a call at 1600000 does not.
     */
    public final void checkAdTrace(long currentTime) {
        AppMethodBeat.i(134132);
        PreferenceStore preferences = AppPrefs.legacyLog;
        if ((preferences == null || preferences.getBoolean(PreferenceKeys.getInstance().getKey(123), true))
                && currentTime > ImeGlobal.timestampArray[10] + 600000L) {
            ImeGlobal.timestampArray[10] = currentTime;
            // The periodic task starts only when the handler has ad info for this type; otherwise
            // the timestamp is still advanced and the check waits another ten minutes.
            AdInfo2 message = ClickHandler.getInstance().getAdInfo((byte) 18);
            if (message != null) {
                new PeriodicCheckTask(message).start2();
            }
        }
        AppMethodBeat.o(134132);
    }

    public final boolean updateHourSlot(long timeMillis) {
        // Hour Slot
        AppMethodBeat.i(134131);
        // The hour count since the epoch is masked to 7 bits, giving 0 to 127, which wraps every
        // 128 hours. For example, 7200000 ms gives 2 and 460800000 ms (128 h) gives 0. Comparing
        // with the stored slot detects a change of hour.
        byte newHourSlot = (byte) ((timeMillis / 3600000L) & 0x7fL);
        if (ImeGlobal.abTestConfig.getByteOption(1837) != newHourSlot) {
            ImeGlobal.abTestConfig.setByteOption(1837, newHourSlot);
            // Read only on a slot change. Option 1872 keeps the largest network traffic value in
            // kilobytes seen so far, so it only ever increases.
            long time = NetworkUtil.getNetworkTrafficKb();
            if (time > ImeGlobal.abTestConfig.getLongOption((short) 1872)) {
                ImeGlobal.abTestConfig.setLongOption((short) 1872, time);
            }
            AppMethodBeat.o(134131);
            return true;
        }
        AppMethodBeat.o(134131);
        return false;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(134130);
        Logger5.info("UpdateCommand", "UpdateCommand" + DefaultUpdateCommand.class.getSimpleName() + " onExecute");
        // One clock reading is shared by every chore below, so they all compare against the same
        // instant.
        long currentTime = System.currentTimeMillis();

        // Hour Slot
        if (ImeGlobal.abTestConfig.getBoolOption(1815)) {
            updateHourSlot(currentTime);
        }

        ContactsImporter.getInstance().tryStartImport();

        // Login
        long lastLoginTime = 0;
        long lastPromptTime = 0;
        // Throttled to once per 86400000 ms (24 h) using ImeGlobal.lastUpdateTime, which is
        // updated first.
        if (currentTime - ImeGlobal.lastUpdateTime > 86400000L) {
            ImeGlobal.lastUpdateTime = currentTime;

            if (ImeGlobal.abTestConfig != null) {
                // If the config is null both times stay 0, but the prompt condition below also
                // requires a non-null config, so no prompt is shown in that case.
                lastLoginTime = ImeGlobal.abTestConfig.getLongOption((short) 2557);
                lastPromptTime = ImeGlobal.abTestConfig.getLongOption((short) 2565);
            }

            ImeUpdateNotifier.pendingTag = null;

            // Shows the prompt only when lockState is positive, the panel holder exists and is not
            // logged in, and more than 259200000 ms (3 days) have passed since the last login.
            // Options 2555 and 2556 must not both be true. When 2554 is set, more than three days
            // must also have passed since the last prompt.
            if (AppConfig3.lockState > 0
                    && ImeGlobal.emojiPanelHolder != null
                    && !ImeGlobal.emojiPanelHolder.isLogin()
                    && currentTime - lastLoginTime > 259200000L
                    && ImeGlobal.abTestConfig != null
                    && (!ImeGlobal.abTestConfig.getBoolOption(2555) || !ImeGlobal.abTestConfig.getBoolOption(2556))
                    && (!ImeGlobal.abTestConfig.getBoolOption(2554) || (
                    ImeGlobal.abTestConfig.getBoolOption(2554) && currentTime - lastPromptTime > 259200000L))) {
                new ImeUpdateNotifier(context).start();
            }
        }

        //AdTrace
        checkAdTrace(currentTime);
        // Upload Trace
        if (!DeviceRomInfo.isRestricted()
                && currentTime > ImeGlobal.timestampArray[11] + 21600000L) {
            ImeGlobal.timestampArray[11] = currentTime;
            new ThemeVersionReporter(true).uploadThemeVersions();
        }

        // 每天上传一次语音识别log
        if ((currentTime - TraceHelper.lastReportTime) >= 86400000L) {
            TraceHelper.lastReportTime = currentTime;
            TraceHelper.report();
        }
        AppMethodBeat.o(134130);
    }

    @Override
    public int getTaskCount() {
        // Zero because onExecute does all its work directly or fires off tasks without waiting;
        // the success and failure callbacks then find no latch to count down.
        return 0;
    }
}
