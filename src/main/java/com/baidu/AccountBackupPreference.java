/*
 * Runs the account backup preference. A click first checks login and any account binding in
 * progress, then asks for confirmation. Confirming starts a run that may sync the lazy corpus and
 * start a RestoreTask; some task results then upload a settings map built by SettingsBackup. Each
 * step is posted as a numbered message to one Handler, and sendMessage clears the queue first, so
 * only the latest step is pending. Task reports come back through onRequestPermissionsResult and
 * onLoginResult, and corpus results through onResult; the reply flags let the last reply close
 * progress and report. A 403 status logs in again and restarts the run.
 */
package com.baidu;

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

import java.util.HashMap;

import org.json.JSONObject;

public class AccountBackupPreference extends BasePreference implements PermissionCallback2, BackupBase.BackupListener, LazyCorpusSync.SyncListener {
    /**
     * Kept after start so cancelTasks can stop an upload or a restore; cancelTasks does not clear
     * these references.
     */
    public CacheUploader backupTask;
    public Context context;
    public JSONObject pubConf;
    public RestoreTask restoreTask;
    public String title;
    public SettingsBackup syncManager;
    /**
     * Static, so a pending sync outlives this instance. The next instance's resumePendingSync
     * schedules the run that consumes it.
     */
    public static boolean restartPending = false;
    /**
     * Config JSON for the upload map. Step 4 of request 106 reads both from android.conf and
     * pub.conf, and step 1 sets them to null. Code 2 replaces a null with an empty object before
     * building the map.
     */
    public JSONObject androidConf = null;
    /**
     * firstReplied and firstResult record the reply that arrives through onLoginResult.
     * secondReplied and secondResult record the corpus sync reply that arrives through onResult.
     * Code 1 resets all four before a run starts.
     */
    public volatile boolean firstReplied = false;
    public volatile boolean secondReplied = false;
    public volatile boolean firstResult = false;
    public volatile boolean secondResult = false;
    /**
     * combinedMode is set when code 1 starts the corpus sync, so onLoginResult also waits for the
     * corpus reply. combinedReady is set when code 1 starts the restore task, so onResultsReady
     * also waits for the onLoginResult reply.
     */
    public boolean combinedMode = false;
    public boolean combinedReady = false;
    /**
     * elapsedRealtime of the last click in ms. It backs the 1000 ms click filter in onPreferenceClick.
     */
    public long lastClickTime = 0;
    /**
     * Runs each step on the looper of the thread that built this instance. Code 1 starts a run, 2
     * builds and uploads the backup map, 3 reports success, and 4 logs out and offers the account
     * page. Any other code, such as 0 from onRefreshRequested, only refreshes the summary.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            AppMethodBeat.i(148130);
            int i = message.what;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            AccountBackupPreference.this.refreshSummary();
                        } else {
                            // Code 4 follows a failed re-login, so the session is dropped first.
                            // Confirm then opens the account page, and cancel just closes the
                            // dialog.
                            AccountManager4.getInstance().logout();
                            DialogBuilder dialogBuilder = new DialogBuilder(AccountBackupPreference.this.getContext(), -2);
                            dialogBuilder.setTitle(AccountBackupPreference.this.title);
                            dialogBuilder.setMessage(ResourceStrings.infos[109]);
                            dialogBuilder.setPositiveButton(com.baidu.input_vivo.R.string.bt_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i2) {
                                    AppMethodBeat.i(148132);
                                    AccountBackupPreference.this.openAccountPage();
                                    AppMethodBeat.o(148132);
                                }
                            });
                            dialogBuilder.setNegativeButton(com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i2) {
                                    AppMethodBeat.i(148131);
                                    dialogInterface.dismiss();
                                    AppMethodBeat.o(148131);
                                }
                            });
                            // The dialog is published in the shared AppConfig3.currentDialog and
                            // cleared there on dismiss, so that field holds it only while it is on
                            // screen.
                            AppConfig3.currentDialog = dialogBuilder.create();
                            AppConfig3.currentDialog.show();
                            AppConfig3.currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public final void onDismiss(DialogInterface dialogInterface) {
                                    AppConfig3.currentDialog = null;
                                }
                            });
                        }
                    } else {
                        // Code 3: the summary is refreshed to show the new backup time. Clearing
                        // SettingsBackup.enabled makes the next click only toast that there is nothing
                        // to back up.
                        AccountBackupPreference.this.refreshSummary();
                        AccountBackupPreference.this.showToast(ResourceStrings.infos[101]);
                        SettingsBackup.enabled = false;
                    }
                } else {
                    if (AccountBackupPreference.this.androidConf == null) {
                        AccountBackupPreference.this.androidConf = new JSONObject();
                    }
                    if (AccountBackupPreference.this.pubConf == null) {
                        AccountBackupPreference.this.pubConf = new JSONObject();
                    }
                    HashMap map = null;
                    if (AccountBackupPreference.this.syncManager != null) {
                        map = AccountBackupPreference.this.syncManager.buildBackupMap(AccountBackupPreference.this.context, AccountBackupPreference.this.androidConf, AccountBackupPreference.this.pubConf);
                    }
                    // A null or empty map means there is nothing to upload. The tasks are
                    // cancelled instead of starting an uploader, and the run is reported as failed.
                    if (map != null && map.size() > 0) {
                        AccountBackupPreference.this.backupTask = new CacheUploader(AccountBackupPreference.this, map);
                        AccountBackupPreference.this.backupTask.startUpload();
                    } else {
                        AccountBackupPreference.this.cancelTasks();
                        AccountBackupPreference.this.onLoginResult(false, 0);
                    }
                }
            } else {
                // Every reply flag and mode is cleared first, so replies left over from an earlier
                // run cannot complete this one.
                AccountBackupPreference accountBackupPreference3 = AccountBackupPreference.this;
                accountBackupPreference3.firstReplied = false;
                accountBackupPreference3.secondReplied = false;
                accountBackupPreference3.firstResult = false;
                accountBackupPreference3.secondResult = false;
                accountBackupPreference3.combinedMode = false;
                accountBackupPreference3.combinedReady = false;
                // The static flag is read and cleared in one step, so a pending run is consumed
                // once. It also forces the restore task even when SettingsBackup.enabled is false.
                boolean pending = AccountBackupPreference.restartPending;
                AccountBackupPreference.restartPending = false;
                accountBackupPreference3.showProgress(accountBackupPreference3.title, ResourceStrings.infos[95]);
                // Corpus sync and restore task can both start in one run; the mode flags set here
                // decide which replies the completion checks wait for.
                if (LazyCorpusSync.getInstance().isStoreReady()) {
                    LazyCorpusSync.getInstance().syncCorpus(AccountBackupPreference.this);
                    AccountBackupPreference.this.combinedMode = true;
                }
                if (SettingsBackup.enabled || pending) {
                    AccountBackupPreference accountBackupPreference4 = AccountBackupPreference.this;
                    accountBackupPreference4.restoreTask = new RestoreTask(accountBackupPreference4, (byte) 0, accountBackupPreference4.syncManager);
                    AccountBackupPreference.this.restoreTask.execute();
                    AccountBackupPreference.this.combinedReady = true;
                }
            }
            AppMethodBeat.o(148130);
        }
    };

    /**
     * Registers this preference as the listener of the shared SettingsBackup instance, shows the
     * last backup date and schedules any run left pending by an earlier instance.
     */
    public AccountBackupPreference(Context context, Preference preference) {
        super(context, preference);
        AppMethodBeat.i(136100);
        this.context = context;
        type = 26;
        cancelable = true;
        this.title = preference.getTitle().toString();
        this.syncManager = SettingsBackup.getInstance();
        this.syncManager.setListener(this);
        refreshSummary();
        resumePendingSync();
        AppMethodBeat.o(136100);
    }

    /**
     * The dialog's buttons come back through onClick; the negative button releases everything.
     */
    public void showBackupDialog() {
        AppMethodBeat.i(136103);
        String str = ResourceStrings.infos[98];
        showDialog(this.title, str, com.baidu.input_vivo.R.string.btn_backup, com.baidu.input.api.R.string.bt_cancel, 0);
        AppMethodBeat.o(136103);
    }

    @Override
    public final void onPreferenceClick() {
        AppMethodBeat.i(136102);
        // When SystemModeUtil.isNotPrivacyLocked() returns true, the click only shows a toast and
        // returns before lastClickTime is updated, so such taps do not feed the click filter.
        if (SystemModeUtil.isNotPrivacyLocked()) {
            ToastUtil.showText(this.context, this.title + this.context.getString(com.baidu.input_vivo.R.string.need_sdcard), Toast.LENGTH_LONG);
            AppMethodBeat.o(136102);
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Clicks within 1000 ms of the last stamp, or before ResourceStrings.infos is loaded, are
        // ignored. A logged-out user goes to the account page, a pending or enabled account
        // binding only gets a toast, and otherwise the backup dialog opens.
        if (elapsedRealtime - this.lastClickTime > 1000 && ResourceStrings.infos != null) {
            if (!AccountManager4.getInstance().isLogin()) {
                openAccountPage();
            } else if (VivoAccountGuard.instance.isBindingEnabled() || VivoAccountGuard.instance.isPendingBinding()) {
                ToastUtil.showText(this.activity, this.activity.getString(com.baidu.input_vivo.R.string.account_binding_syncing), Toast.LENGTH_SHORT);
            } else {
                showBackupDialog();
            }
        }
        // The stamp is taken for ignored clicks too, so steady tapping stays filtered. With clicks
        // at 5000, 5600 and 6400 ms, only the first is handled, because each later gap to the
        // previous stamp is under 1000 ms.
        this.lastClickTime = elapsedRealtime;
        AppMethodBeat.o(136102);
    }

    /**
     * Schedules code 1 after 150 ms. Code 1 clears the flag when it runs, so only one instance
     * resumes the sync.
     * Any queued messages are removed first.
     */
    public final void resumePendingSync() {
        AppMethodBeat.i(136101);
        boolean z = restartPending;
        if (z) {
            sendMessageDelayed(1, 150L);
        }
        AppMethodBeat.o(136101);
    }

    /**
     * Button -2 is DialogInterface.BUTTON_NEGATIVE and tears down tasks and queued messages. Any
     * other button is counted in statistics when abTestConfig exists. It then starts a run with
     * code 1, or toasts infos[101] when SettingsBackup.enabled is false and the corpus store is
     * not ready.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(136104);
        if (i == -2) {
            release();
        } else {
            if (ImeGlobal.abTestConfig != null) {
                ImeGlobal.abTestConfig.incrementBufferValue((short) 488);
                StatisticsManager.getInstance().record(666);
            }
            if (SettingsBackup.enabled || LazyCorpusSync.getInstance().isStoreReady()) {
                sendMessage(1);
            } else {
                showToast(ResourceStrings.infos[101]);
            }
        }
        AppMethodBeat.o(136104);
    }

    /**
     * Stops both tasks, drops every queued step and then ends and releases the SettingsBackup
     * task, so no queued message can restart work after teardown.
     */
    public final void release() {
        AppMethodBeat.i(136115);
        cancelTasks();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (this.syncManager != null) {
            this.syncManager.finishTask();
            this.syncManager.release();
        }
        AppMethodBeat.o(136115);
    }

    /**
     * Does nothing for a task that was never created.
     */
    public final void cancelTasks() {
        AppMethodBeat.i(136110);
        CacheUploader cacheUploader = this.backupTask;
        if (cacheUploader != null) {
            cacheUploader.cancelUpload();
        }
        if (this.restoreTask != null) {
            this.restoreTask.cancel();
            this.restoreTask.release();
        }
        AppMethodBeat.o(136110);
    }

    /**
     * Clears the whole queue first, including a delayed code 1 from resumePendingSync, so only
     * this step stays pending. Nothing is sent while syncManager is null.
     */
    public final void sendMessage(int i) {
        AppMethodBeat.i(136105);
        if (this.handler != null && this.syncManager != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.sendEmptyMessage(i);
        }
        AppMethodBeat.o(136105);
    }

    /**
     * Follows the same queue rule as sendMessage, with the delay given in milliseconds.
     */
    public final void sendMessageDelayed(int i, long j) {
        AppMethodBeat.i(136106);
        if (this.handler != null && this.syncManager != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.sendEmptyMessageDelayed(i, j);
        }
        AppMethodBeat.o(136106);
    }

    public final void showToast(String str) {
        AppMethodBeat.i(136108);
        if (str != null) {
            ToastUtil.showText(this.context, str, Toast.LENGTH_SHORT);
        }
        AppMethodBeat.o(136108);
    }

    /**
     * When logged in, the summary becomes infos[108] plus the stored backup date, or empty when
     * there is none. When logged out, the stored backup time is cleared and the summary emptied.
     */
    public final void refreshSummary() {
        String f;
        AppMethodBeat.i(136107);
        if (this.syncManager != null) {
            if (AccountManager4.getInstance().isLogin()) {
                f = this.syncManager.getBackupDate();
            } else {
                this.syncManager.clearLastBackupTime();
                f = null;
            }
            if (f != null) {
                preference.setSummary(ResourceStrings.infos[108] + f);
            } else {
                preference.setSummary("");
            }
        }
        AppMethodBeat.o(136107);
    }

    /**
     * Handles reports from the backup tasks. Request 106 carries a success flag in strArr[0] and a
     * step in strArr[1]; request 107 carries only the flag. In both, i2 is passed on as the status
     * for onLoginResult, where 403 starts a re-login. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int i2) {
        AppMethodBeat.i(136113);
        if (i != 106) {
            if (i == 107) {
                cancelTasks();
                if (this.syncManager != null) {
                    this.syncManager.finishTask();
                }
                if (strArr != null) {
                    if (strArr[0].equals(String.valueOf(true))) {
                        onLoginResult(true, i2);
                    } else {
                        onLoginResult(false, i2);
                    }
                } else {
                    onLoginResult(false, i2);
                }
            }
        } else {
            cancelTasks();
            if (strArr != null && this.syncManager != null) {
                if (strArr[0].equals("true")) {
                    // Step 1 finishes the SettingsBackup task and uploads from empty config
                    // objects. Step 2 finishes it and reports success. Step 4 reloads both config
                    // files and uploads without finishing the task. Any other step does nothing
                    // further.
                    int parseInt = Integer.parseInt(strArr[1]);
                    if (parseInt != 1) {
                        if (parseInt != 2) {
                            if (parseInt == 4) {
                                this.androidConf = SettingsBackup.readJsonFile("android.conf");
                                this.pubConf = SettingsBackup.readJsonFile("pub.conf");
                                sendMessage(2);
                            }
                        } else {
                            this.syncManager.finishTask();
                            onLoginResult(true, i2);
                        }
                    } else {
                        this.androidConf = null;
                        this.pubConf = null;
                        this.syncManager.finishTask();
                        sendMessage(2);
                    }
                } else {
                    this.syncManager.finishTask();
                    onLoginResult(false, i2);
                }
            } else {
                onLoginResult(false, i2);
            }
        }
        AppMethodBeat.o(136113);
    }

    /**
     * Handles the reply from the task path. It releases syncManager first, then either starts a
     * re-login for status 403 or records the reply. Once every running part has replied, it closes
     * progress and reports.
     */
    public final void onLoginResult(boolean z, int i) {
        AppMethodBeat.i(136114);
        if (this.syncManager != null) {
            this.syncManager.release();
        }
        if (i == 403) {
            hideProgress();
            // After the re-login, success restarts the run at code 1. A network or system failure
            // goes to code 4, which logs out and offers the account page.
            AccountManager4.getInstance().addLoginCallback(new SapiCallBack<SapiResponse>() {
                @Override
                public void onSuccess(SapiResponse sapiResponse) {
                    AppMethodBeat.i(148698);
                    AccountBackupPreference.this.sendMessage(1);
                    AppMethodBeat.o(148698);
                }

                @Override
                public void onNetworkFailed() {
                    AppMethodBeat.i(148699);
                    AccountBackupPreference.this.sendMessage(4);
                    AppMethodBeat.o(148699);
                }

                @Override
                public void onSystemError(int i2) {
                    AppMethodBeat.i(148700);
                    AccountBackupPreference.this.sendMessage(4);
                    AppMethodBeat.o(148700);
                }
            });
            AppMethodBeat.o(136114);
            return;
        }
        // Example: with combinedMode true, a true reply here and no corpus reply yet, z2 is false,
        // so nothing shows. A later onResult(true), with combinedReady also set, finds both
        // replies and sends code 3.
        this.firstResult = z;
        this.firstReplied = true;
        boolean z2 = this.combinedMode ? this.secondReplied && this.firstReplied : this.firstReplied;
        boolean z3 = this.combinedMode ? this.firstResult && this.secondResult : this.firstResult;
        if (z2) {
            hideProgress();
            if (z3) {
                sendMessage(3);
            } else {
                showDialog(this.title, this.context.getString(com.baidu.input_vivo.R.string.backup_fail), 0, com.baidu.input_vivo.R.string.bt_confirm, 0);
                // On failure SettingsBackup.enabled is set and the corpus store is released, so
                // the next confirm in onClick may start another run.
                SettingsBackup.enabled = true;
                LazyCorpusSync.getInstance().releaseStore();
            }
        }
        AppMethodBeat.o(136114);
    }

    /**
     * Posts code 0, which only refreshes the summary and drops any other queued step.
     */
    @Override
    public void onRefreshRequested() {
        AppMethodBeat.i(136116);
        sendMessage(0);
        AppMethodBeat.o(136116);
    }

    /**
     * The corpus sync reply is stored as the second result before the completion check runs.
     */
    @Override
    public void onResult(boolean z) {
        AppMethodBeat.i(136117);
        this.secondResult = z;
        this.secondReplied = true;
        onResultsReady();
        AppMethodBeat.o(136117);
    }

    /**
     * Mirrors the completion check in onLoginResult from the corpus side. With combinedReady set,
     * it needs both replies and both successes; otherwise the corpus reply alone decides.
     */
    public final void onResultsReady() {
        boolean z;
        boolean z2;
        AppMethodBeat.i(136118);
        if (this.combinedReady) {
            z = this.secondReplied && this.firstReplied;
        } else {
            z = this.secondReplied;
        }
        if (this.combinedReady) {
            z2 = this.firstResult && this.secondResult;
        } else {
            z2 = this.secondResult;
        }
        if (z) {
            hideProgress();
            if (z2) {
                sendMessage(3);
            } else {
                showDialog(this.title, this.context.getString(com.baidu.input_vivo.R.string.backup_fail), 0, com.baidu.input_vivo.R.string.bt_confirm, 0);
                SettingsBackup.enabled = true;
                LazyCorpusSync.getInstance().releaseStore();
            }
        }
        AppMethodBeat.o(136118);
    }

    /**
     * The host activity must be an ImeSubConfigActivity. This method marks childLaunched on it and
     * opens ImeAccountActivity with request code 16.
     */
    public final void openAccountPage() {
        AppMethodBeat.i(136109);
        ((ImeSubConfigActivity) this.activity).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(this.activity, ImeAccountActivity.class);
        ((ImeSubConfigActivity) this.activity).startActivityForResult(intent, 16);
        AppMethodBeat.o(136109);
    }
}
