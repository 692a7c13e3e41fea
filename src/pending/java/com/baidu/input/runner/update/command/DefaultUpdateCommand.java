package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.AppUtil;
import com.baidu.Logger3;
import com.baidu.MessageCenter;
import com.baidu.NetworkMonitor;
import com.baidu.PrefsHolder;
import com.baidu.PreferenceStore;
import com.baidu.TaskScheduler;
import com.baidu.TraceMessage;
import com.baidu.TraceSender;
import com.baidu.TraceUploader;
import com.baidu.UpdateListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.loginguide.LoginManager;
import com.baidu.input.ime.voicerecognize.voicetrace.TraceHelper;
import com.baidu.input.pub.PreferenceKeys;

/**
 * The task count is zero, so no latch exists and countDownTask is a no-op here. run returns as
 * soon as onExecute does.
 */
public class DefaultUpdateCommand extends BaseUpdateCommand implements UpdateListener {

    public DefaultUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(134133);
        Logger3.info("UpdateCommand", "UpdateCommand" + DefaultUpdateCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(134133);
    }

    @Override
    public void onFail() {
        AppMethodBeat.i(134134);
        Logger3.warn("UpdateCommand", "UpdateCommand" + DefaultUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(134134);
    }

    public final void checkAdTrace(long currentTime) {
        AppMethodBeat.i(134132);
        PreferenceStore preferences = PrefsHolder.preferenceStore;
        // A missing preference store counts as enabled. A trace is sent at most once per 600000
        // ms, which is ten minutes.
        if ((preferences == null || preferences.getBoolean(PreferenceKeys.getInstance().getKey(123), true))
                && currentTime > AppCore.timestamps[10] + 600000L) {
            // The timestamp moves even when no message is found, so the next try is still ten
            // minutes away.
            AppCore.timestamps[10] = currentTime;
            TraceMessage message = MessageCenter.getInstance().getMessage((byte) 18);
            if (message != null) {
                new TraceSender(message).send();
            }
        }
        AppMethodBeat.o(134132);
    }

    public final boolean updateHourSlot(long timeMillis) {
        // Hour Slot
        AppMethodBeat.i(134131);
        // Hours since the epoch, keeping the low seven bits (0 to 127). For example, 7200000 ms
        // gives 2, and hour 128 wraps back to 0.
        byte newHourSlot = (byte) ((timeMillis / 3600000L) & 0x7fL);
        if (AppCore.actionSender.getInt(1837) != newHourSlot) {
            AppCore.actionSender.setInt(1837, newHourSlot);
            long time = AppUtil.now();
            // The stored time only ever moves forward.
            if (time > AppCore.actionSender.getLong((short) 1872)) {
                AppCore.actionSender.setLong((short) 1872, time);
            }
            AppMethodBeat.o(134131);
            // Returns true only when the slot changed.
            return true;
        }
        AppMethodBeat.o(134131);
        return false;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(134130);
        Logger3.info("UpdateCommand", "UpdateCommand" + DefaultUpdateCommand.class.getSimpleName() + " onExecute");
        long currentTime = System.currentTimeMillis();

        // Hour Slot
        if (AppCore.actionSender.isSet(1815)) {
            updateHourSlot(currentTime);
        }

        TaskScheduler.getInstance().flush();

        // Login
        long lastLoginTime = 0;
        long lastPromptTime = 0;
        // 86400000 ms is 24 hours. lastDailyCheck is updated before the login conditions are
        // tested, so this block runs at most once a day even if no login starts.
        if (currentTime - AppCore.lastDailyCheck > 86400000L) {
            AppCore.lastDailyCheck = currentTime;

            if (AppCore.actionSender != null) {
                lastLoginTime = AppCore.actionSender.getLong((short) 2557);
                lastPromptTime = AppCore.actionSender.getLong((short) 2565);
            }

            LoginManager.pending = null;

            // 259200000 ms is three days. This applies both since the last login and since the
            // last prompt, when flag 2554 is set.
            if (AppContext.loginMode > 0
                    && AppCore.loginState != null
                    && !AppCore.loginState.isLogin()
                    && currentTime - lastLoginTime > 259200000L
                    && AppCore.actionSender != null
                    && (!AppCore.actionSender.isSet(2555) || !AppCore.actionSender.isSet(2556))
                    && (!AppCore.actionSender.isSet(2554) || (
                    AppCore.actionSender.isSet(2554) && currentTime - lastPromptTime > 259200000L))) {
                new LoginManager(context).start();
            }
        }

        //AdTrace
        checkAdTrace(currentTime);
        // Upload Trace
        if (!NetworkMonitor.getInstance().isOnline()
                && currentTime > AppCore.timestamps[11] + 21600000L) {
            // 21600000 ms is six hours. The timestamp is updated before the upload starts.
            AppCore.timestamps[11] = currentTime;
            new TraceUploader(true).upload();
        }

        // 每天上传一次语音识别log
        if ((currentTime - TraceHelper.lastUploadTime) >= 86400000L) {
            // The time is recorded before the upload starts, so a failed upload is not retried
            // until a day later.
            TraceHelper.lastUploadTime = currentTime;
            TraceHelper.upload();
        }
        AppMethodBeat.o(134130);
    }

    @Override
    public int getTaskCount() {
        return 0;
    }
}
