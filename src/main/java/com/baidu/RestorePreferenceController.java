/*
 * Drives a settings restore started from a preference. A click passes permission, privacy and
 * login checks, and confirming the dialog starts a LazyCorpusSync recovery that answers through
 * onResult, while handler message 1 starts a RestoreTask. Results reaching
 * onRequestPermissionsResult with call type 106, and the settings restore run by message 2, end in
 * onRecoveryAttempt. The outcome flags are shared fields: each result path stores its own flag and
 * then checks whether the other half it needs has arrived, so when both are needed, the success
 * toast or failure dialog comes from whichever finishes second. Most UI steps run as numbered
 * handler messages, and release cancels the task, drops queued messages and frees the
 * SettingsBackup session.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeAccountActivity;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.response.SapiResponse;

public class RestorePreferenceController extends BasePreference implements PermissionCallback2, LazyCorpusSync.SyncListener {
    /**
     * Static, so it is shared by every instance. A new instance that finds it true restarts a
     * restore 150 ms after construction, and scheduleDelayedStart clears it either way.
     */
    public static boolean restartPending = false;
    public String title;
    public boolean restoreReady = false;
    /**
     * Cleared when the user confirms and set when onRecoveryAttempt records the task result in
     * resultOk.
     */
    public boolean syncDone = false;
    /**
     * Cleared when the user confirms and set when onResult delivers the verification outcome held
     * in verifyOk.
     */
    public boolean verified = false;
    public boolean resultOk = false;
    public boolean verifyOk = false;
    public RestoreTask restoreTask;
    /**
     * Set on confirm; makes onRecoveryAttempt wait for verification as well as the task result.
     */
    public boolean waitingSync = false;
    /**
     * Set by message 1 once a task starts; makes checkRecoveryResult wait for the task result as
     * well as verification.
     */
    public boolean loggedInFlag = false;

    public SettingsBackup session;
    public Context context;

    /**
     * Time of the last tryRestore call from SystemClock.elapsedRealtime. Because it starts at 0,
     * the first click passes once the device has been up for more than a second.
     */
    public long lastClickTime = 0;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates this controller, and every case runs there. Codes: 1 starts a task, 2 restores
     * settings, 3 follows success, 4 follows result code 1, 5 follows a failed re-login.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(153056);
            switch (msg.what) {
                case 1:
                    // show progress and start the restore task
                    RestorePreferenceController.this.showProgress(getTitle(RestorePreferenceController.this), ResourceStrings.infos[96]);
                    // loggedInFlag is set after execute, so later result checks require both the
                    // task result and verification.
                    restoreTask = new RestoreTask(RestorePreferenceController.this, (byte) 1, session);
                    getTask(RestorePreferenceController.this).execute();

                    RestorePreferenceController.setLoggedIn(RestorePreferenceController.this, true);
                    break;
                case 2:
                    if (RestorePreferenceController.getSession(RestorePreferenceController.this) != null) {
                        // Restores the settings on the handler's thread and passes the outcome on
                        // with permission type -1, which never takes the 403 re-login branch.
                        if (RestorePreferenceController.getSession(RestorePreferenceController.this).restoreSettings(RestorePreferenceController.getContext(RestorePreferenceController.this))) {
                            handleRestoreResult(RestorePreferenceController.this, true, -1);
                        } else {
                            handleRestoreResult(RestorePreferenceController.this, false, -1);
                        }
                    }
                    break;
                case 3:
                    showMessageFor(RestorePreferenceController.this, ResourceStrings.infos[102]);

                    // Sent only on success. Clearing restoreAllowed makes a later confirm show
                    // this same infos[102] toast instead of starting another restore.
                    SettingsBackup.restoreAllowed = false;

                    break;
                case 4:
                    showMessageFor(RestorePreferenceController.this, ResourceStrings.infos[105]);
                    break;
                case 5:
                    // the login is no longer valid: log out and offer to log in again
                    AccountManager4.getInstance().logout();
                    DialogBuilder builder = new DialogBuilder(RestorePreferenceController.this.getContext(), -2);
                    builder.setTitle(getTitle(RestorePreferenceController.this));
                    builder.setNeutralText(ResourceStrings.infos[109]);
                    // The negative button carries bt_confirm and opens the account login, while
                    // the positive one carries bt_cancel and only dismisses. The dialog stays in
                    // AppConfig3.currentDialog until its dismiss listener resets that to null.
                    builder.setNegativeButton(com.baidu.input_vivo.R.string.bt_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMethodBeat.i(153270);
                            RestorePreferenceController.startAccountLogin(RestorePreferenceController.this);
                            AppMethodBeat.o(153270);
                        }
                    });
                    builder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMethodBeat.i(95640);
                            dialog.dismiss();
                            AppMethodBeat.o(95640);
                        }
                    });
                    AppConfig3.currentDialog = builder.create();
                    AppConfig3.currentDialog.show();
                    AppConfig3.currentDialog.setOnDismissListener(dialogInterface -> AppConfig3.currentDialog = null);
                    break;
            }
            AppMethodBeat.o(153056);
        }
    };

    public RestorePreferenceController(Context context, Preference pref) {
        super(context, pref);
        AppMethodBeat.i(116060);
        this.context = context;
        type = 27;
        cancelable = true;

        title = pref.getTitle().toString();

        session = SettingsBackup.getInstance();
        scheduleDelayedStart();
        AppMethodBeat.o(116060);
    }

    public final void scheduleDelayedStart() {
        AppMethodBeat.i(116067);
        if (restartPending == true) {
            sendRestoreMessageDelayed(1, 150L);
        }
        restartPending = false;
        AppMethodBeat.o(116067);
    }

    /**
     * Cancels the running task, clears every queued handler message and runnable, then finishes
     * and releases the session. It is the response to BUTTON_NEGATIVE in onClick.
     */
    public final void release() {
        AppMethodBeat.i(116167);
        cancelTask();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (session != null) {
            session.finishTask();
            session.release();
        }
        AppMethodBeat.o(116167);
    }

    /**
     * The reference is dropped only after cancel and release, so getTask returns null afterwards.
     */
    public final void cancelTask() {
        AppMethodBeat.i(116110);
        if (getTask(this) != null) {
            getTask(this).cancel();
            getTask(this).release();
            this.restoreTask = null;
        }
        AppMethodBeat.o(116110);
    }

    @Override
    public final void onPreferenceClick() {
        AppMethodBeat.i(116075);
        // When hasAnyValid reports types 1 and 2, the restore runs only from the permission
        // callback; otherwise tryRestore runs at once. onCancel does nothing, so a cancelled
        // request leaves no restore pending.
        if (CtaPermissionManager.hasAnyValid(1, 2)) {
            CtaPermissionManager permissionManager = CtaPermissionManager.with(getContext());
            permissionManager.types(new int[]{1, 2});
            permissionManager.callback(new PermissionCallback3() {
                @Override
                public void onResult(PermissionCheckStatus checkStatus) {
                    AppMethodBeat.i(103258);
                    // If alwaysFalse returns false, the restore is retried here. Otherwise the
                    // callback given to it retries only when grantResults[0] is true.
                    boolean kitkatRestricted = SystemModeUtil.alwaysFalse(new PermissionCallback() {
                        @Override
                        public void onResult(boolean[] grantResults, int requestCode) {
                            AppMethodBeat.i(147829);
                            if (grantResults[0]) {
                                retryRestore(RestorePreferenceController.this);
                            }
                            AppMethodBeat.o(147829);
                        }
                    });
                    if (!kitkatRestricted) {
                        retryRestore(RestorePreferenceController.this);
                    }
                    AppMethodBeat.o(103258);
                }

                @Override
                public void onCancel() {
                }
            });
            permissionManager.start();
        } else {
            tryRestore();
        }
        AppMethodBeat.o(116075);
    }

    public static void retryRestore(RestorePreferenceController controller) {
        AppMethodBeat.i(116233);
        controller.tryRestore();
        AppMethodBeat.o(116233);
    }

    public final void tryRestore() {
        AppMethodBeat.i(116086);
        // When isNotPrivacyLocked returns true, a long toast of the title plus need_sdcard
        // appears, and the call returns before lastClickTime is updated.
        if (SystemModeUtil.isNotPrivacyLocked()) {
            ToastUtil.showText(context, title + context.getString(com.baidu.input_vivo.R.string.need_sdcard), Toast.LENGTH_LONG);
            AppMethodBeat.o(116086);
            return;
        }

        // ignore clicks that come within a second of the previous one
        long clickTime = SystemClock.elapsedRealtime();
        // Nothing runs while ResourceStrings.infos is null, since the dialog and toasts read
        // entries from it.
        if (clickTime - lastClickTime > 1000 && ResourceStrings.infos != null) {
            if (!AccountManager4.getInstance().isLogin()) {
                launchAccountActivity();
            } else {
                showRestoreDialog();
            }
        }
        // Updated even when the click was ignored, so the window slides. Calls at t, t+800 and
        // t+1500 ms let only the first through, because each gap to the previous call is under
        // 1000 ms.
        lastClickTime = clickTime;
        AppMethodBeat.o(116086);
    }

    public final void launchAccountActivity() {
        AppMethodBeat.i(116108);
        ((ImeSubConfigActivity) activity).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(activity, ImeAccountActivity.class);
        ((ImeSubConfigActivity) activity).startActivityForResult(intent, 18);
        AppMethodBeat.o(116108);
    }

    public void showRestoreDialog() {
        AppMethodBeat.i(116090);
        String tip = ResourceStrings.infos[99];
        // showDialog decides which of bt_restore and bt_cancel lands on which button. onClick
        // releases on BUTTON_NEGATIVE and starts the restore on any other button.
        showDialog(title, tip, com.baidu.input_vivo.R.string.bt_restore, com.baidu.input.api.R.string.bt_cancel, 0);
        AppMethodBeat.o(116090);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(116117);
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            release();
        } else {
            ImeConfig abTestConfig = ImeGlobal.abTestConfig;
            if (abTestConfig != null) {
                abTestConfig.incrementBufferValue((short) 490);
                StatisticsManager.getInstance().addCount(668);
            }

            verified = false;
            // verified was cleared just above, so the result check waits for this attempt's
            // onResult rather than one from an earlier attempt.
            LazyCorpusSync.getInstance().recoverLazyCorpus(this);
            waitingSync = true;

            // Message 3 clears restoreAllowed and a failure sets it again. While it is false, only
            // the toast appears and no task is started.
            if (SettingsBackup.restoreAllowed == true) {
                syncDone = false;
                sendRestoreMessage(1);
            } else {
                showToast(ResourceStrings.infos[102]);
            }
        }
        AppMethodBeat.o(116117);
    }

    public boolean isCheckable() {
        return false;
    }

    public final void showToast(String tip) {
        AppMethodBeat.i(116160);
        if (tip != null) {
            ToastUtil.showText(context, tip, Toast.LENGTH_SHORT);
        }
        AppMethodBeat.o(116160);
    }

    @Override
    public void onResult(boolean resultOk) {
        AppMethodBeat.i(116173);
        // Stores the verification outcome and lets checkRecoveryResult decide whether everything
        // needed has arrived.
        verified = true;
        verifyOk = resultOk;
        checkRecoveryResult();
        AppMethodBeat.o(116173);
    }

    public final void checkRecoveryResult() {
        AppMethodBeat.i(116192);
        // Example: after a confirm, message 1 sets loggedInFlag. If the task reports success
        // first, onRecoveryAttempt finds verified false and waits. Then onResult(true) sets
        // verified, so restoreReady is true and succ is resultOk && verifyOk, which is true, and
        // message 3 is sent. Without loggedInFlag, only verification is awaited.
        restoreReady = loggedInFlag ? (verified && syncDone) : verified;

        boolean succ;
        if (loggedInFlag) {
            succ = (resultOk && verifyOk);
        } else {
            succ = verifyOk;
        }

        if (restoreReady == true) {
            hideProgress();
            if (succ == true) {
                sendRestoreMessage(3);
            } else {
                showDialog(title, context.getString(com.baidu.input_vivo.R.string.recovery_fail), 0,
                        com.baidu.input_vivo.R.string.bt_confirm, 0);

                SettingsBackup.restoreAllowed = true;
                LazyCorpusSync.getInstance().releaseStore();
            }
        }
        AppMethodBeat.o(116192);
    }

    @Override
    public void onRequestPermissionsResult(int callType, String[] args, int permissionType) {
        AppMethodBeat.i(116132);
        // Only call type 106 is handled. Any running task is cancelled first, so each result ends
        // the current task.
        if (callType == 106) {
            if (getTask(this) != null) {
                cancelTask();
            }
            if (args == null || session == null) {
                onRecoveryAttempt(false, permissionType);
                AppMethodBeat.o(116132);
                return;
            }

            String verification = args[0];
            // When args[0] is "true", args[1] must exist and parse as an int, or this throws. Code
            // 1 ends the session and sends message 4, code 2 counts as success, code 4 restores
            // settings through message 2, and other codes do nothing.
            if (verification.equals("true")) {

                verification = args[1];
                int permissionCode = Integer.parseInt(verification);
                switch (permissionCode) {
                    case 1:
                        session.release();
                        session.finishTask();
                        hideProgress();
                        sendRestoreMessage(4);
                        break;

                    case 2:
                        session.finishTask();
                        onRecoveryAttempt(true, permissionType);
                        break;

                    case 4:
                        sendRestoreMessage(2);
                        break;

                    default:
                }
            } else {
                // Any args[0] other than "true" counts as failure, and the session is finished
                // before the result is recorded.
                session.finishTask();
                onRecoveryAttempt(false, permissionType);
            }
        }
        AppMethodBeat.o(116132);
    }

    public final void sendRestoreMessage(int what) {
        AppMethodBeat.i(116093);
        if (handler != null && session != null) {
            // Clears all queued messages and runnables first, so only the newest message stays
            // pending. With a null handler or session, nothing is sent.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(what);
        }
        AppMethodBeat.o(116093);
    }

    public final void sendRestoreMessageDelayed(int what, long delayTime) {
        AppMethodBeat.i(116098);
        if (handler != null && session != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(what, delayTime);
        }
        AppMethodBeat.o(116098);
    }

    public final void onRecoveryAttempt(boolean result, int permissionType) {
        AppMethodBeat.i(116153);
        if (session != null) {
            session.release();
        }
        // A 403 leaves every flag untouched. After hiding progress, it waits for the login
        // callback: success sends message 1 to start a new task, and a system or network failure
        // sends message 5.
        if (permissionType == 403) {
            // the login has to be validated again before restoring
            hideProgress();
            AccountManager4.getInstance().addLoginCallback(new SapiCallBack<SapiResponse>() {

                @Override
                public void onSuccess(SapiResponse response) {
                    AppMethodBeat.i(60640);
                    sendMessageFor(RestorePreferenceController.this, 1);
                    AppMethodBeat.o(60640);
                }

                @Override
                public void onSystemError(int errorCode) {
                    AppMethodBeat.i(60652);
                    sendMessageFor(RestorePreferenceController.this, 5);
                    AppMethodBeat.o(60652);
                }

                @Override
                public void onNetworkFailed() {
                    AppMethodBeat.i(60645);
                    sendMessageFor(RestorePreferenceController.this, 5);
                    AppMethodBeat.o(60645);
                }
            });
            AppMethodBeat.o(116153);
            return;
        }
        resultOk = result;
        syncDone = true;
        // Mirrors checkRecoveryResult but keys on waitingSync. With no confirm in between,
        // waitingSync is false (as on a fresh instance's delayed start), so the task result alone
        // decides: onRecoveryAttempt(true, 0) makes restoreReady and succ true at once.
        restoreReady = waitingSync ? (verified && syncDone) : syncDone;
        if (restoreReady == true) {
            hideProgress();
            boolean succ = waitingSync ? (resultOk && verifyOk) : resultOk;
            if (succ == true) {
                sendRestoreMessage(3);
            } else {
                showDialog(title, context.getString(com.baidu.input_vivo.R.string.recovery_fail), 0,
                        com.baidu.input_vivo.R.string.bt_confirm, 0);

                SettingsBackup.restoreAllowed = true;
                LazyCorpusSync.getInstance().releaseStore();
            }
        }
        AppMethodBeat.o(116153);
    }

    public static void showMessageFor(RestorePreferenceController controller, String msg) {
        AppMethodBeat.i(116228);
        controller.showToast(msg);
        AppMethodBeat.o(116228);
    }

    public static void startAccountLogin(RestorePreferenceController controller) {
        AppMethodBeat.i(116231);
        controller.launchAccountActivity();
        AppMethodBeat.o(116231);
    }

    public static RestoreTask setTask(RestorePreferenceController restorePreferenceController, RestoreTask task) {
        restorePreferenceController.restoreTask = task;
        return task;
    }

    public static SettingsBackup getSession(RestorePreferenceController restorePreferenceController) {
        return restorePreferenceController.session;
    }

    public static void handleRestoreResult(RestorePreferenceController restorePreferenceController, boolean succ, int permissionCode) {
        AppMethodBeat.i(116221);
        restorePreferenceController.onRecoveryAttempt(succ, permissionCode);
        AppMethodBeat.o(116221);
    }

    public static RestoreTask getTask(RestorePreferenceController restorePreferenceController) {
        return restorePreferenceController.restoreTask;
    }

    public static boolean setLoggedIn(RestorePreferenceController controller, boolean loggedIn) {
        controller.loggedInFlag = loggedIn;
        return loggedIn;
    }

    public static String getTitle(RestorePreferenceController controller) {
        return controller.title;
    }

    public static void sendMessageFor(RestorePreferenceController preferenceController, int msg) {
        AppMethodBeat.i(116235);
        preferenceController.sendRestoreMessage(msg);
        AppMethodBeat.o(116235);
    }

    public static Context getContext(RestorePreferenceController preferenceController) {
        return preferenceController.context;
    }

}
