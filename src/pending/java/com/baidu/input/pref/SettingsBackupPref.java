/*
 * Backs up the user's settings and corpus to their account and reports one combined result. A
 * click is debounced and needs storage and a login before the confirm dialog opens. Confirming
 * posts message 1 on the handler, which resets the result flags, shows progress, joins a corpus
 * backup already running and sends a BackupRequest when a backup or restore is pending. Server
 * answers arrive in toUI, and message 2 gathers corpus entries through RecoveryManager and starts
 * a CorpusUploadTask. handleBackupResult and checkBackupCompletion each record one half of the
 * result and finish the run once every half that was started has arrived. Every send through
 * sendHandlerMessage first drops all queued messages, so only the newest step stays queued.
 */
package com.baidu.input.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.baidu.AccountManager;
import com.baidu.AppContextHolder;
import com.baidu.BackupCallback;
import com.baidu.BackupRequest;
import com.baidu.CorpusBackupManager;
import com.baidu.CorpusUploadTask;
import com.baidu.RecoveryManager;
import com.baidu.ResultDispatcher;
import com.baidu.StatisticsManager;
import com.baidu.StorageUtil;
import com.baidu.StringTable;
import com.baidu.ToastUtil;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.VivoAuthorizationActivity;
import com.baidu.input_vivo.R;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.response.SapiResponse;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Listens to three sources: the corpus backup manager for the lazy corpus result, BackupCallback
 * for server events in toUI, and the result dispatcher for data changes through onDataChanged.
 */
public class SettingsBackupPref extends AbsCustPref implements CorpusBackupManager.BackupListener, BackupCallback, ResultDispatcher.ResultListener {

    /**
     * Static, so it outlives this instance. onBindView reads it and message 1 clears it.
     */
    public static boolean pendingRestore;
    // Context
    private Context mContext;
    // default title
    private String mTitle;
    // backupDone : if the backup request is completed.
    // corpusDone : if the corpus backup is completed.
    // backupSuccess : result of the backup request
    // corpusSuccess : result of the corpus backup
    private volatile boolean backupDone;
    /**
     * These flags are volatile, so a write made in one callback is seen by reads on other threads.
     */
    private volatile boolean corpusDone;
    private volatile boolean backupSuccess;
    private volatile boolean corpusSuccess;
    // whether a corpus backup was already running when the backup started
    private boolean backupStarted;
    // whether a backup request was sent
    private boolean requestSent;
    /**
     * Time of the previous click from elapsedRealtime, used to ignore clicks that come within 1000
     * ms of it.
     */
    private long lastClickTime;
    private CorpusUploadTask corpusTask;
    private BackupRequest backupRequest;
    private RecoveryManager settingsManager;

    /**
     * Config objects passed to collectCorpus. Null means message 2 starts from empty objects; a
     * server answer of 4 fills them from the saved config files instead.
     */
    private JSONObject backupJson;
    private JSONObject corpusJson;

    /**
     * The Handler is made without a Looper, so it uses the Looper of the thread that builds the
     * preference. Message 0 and unknown codes refresh the summary, 1 starts a run, 2 collects and
     * uploads, 3 reports success and 4 asks for a new login.
     */
    protected Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Flags from an earlier run are cleared so a stale result cannot complete this
                // one.
                case 1:
                    backupDone = false;
                    corpusDone = false;
                    backupSuccess = false;
                    corpusSuccess = false;
                    backupStarted = false;
                    requestSent = false;
                    buildProgress(mTitle, StringTable.strings[95]);
                    // When a corpus backup is already running, this run also waits for its result,
                    // so backupStarted makes handleBackupResult require corpusDone too.
                    if (CorpusBackupManager.getInstance().isBackingUp()) {
                        CorpusBackupManager.getInstance().addListener(SettingsBackupPref.this);
                        backupStarted = true;
                    }
                    // A request goes out only when a backup is pending or a restore was flagged.
                    // requestSent then makes checkBackupCompletion also wait for the request's
                    // result.
                    if (RecoveryManager.backupPending || pendingRestore) {
                        backupRequest = new BackupRequest(SettingsBackupPref.this, (byte) 0);
                        backupRequest.request();
                        requestSent = true;
                    }
                    pendingRestore = false;
                    break;
                case 2:
                    // After a server answer of 1 both objects are null here, so collectCorpus gets
                    // fresh empty ones.
                    if (backupJson == null) {
                        backupJson = new JSONObject();
                    }
                    if (corpusJson == null) {
                        corpusJson = new JSONObject();
                    }
                    //update recovery info
                    HashMap corpusEntries = null;
                    if (settingsManager != null) {
                        corpusEntries = settingsManager.collectCorpus(
                                mContext, backupJson, corpusJson);
                    }
                    // With no corpus entries there is nothing to upload, so outstanding requests
                    // are cancelled and the run is reported as failed.
                    if (corpusEntries != null && corpusEntries.size() > 0) {
                        // The task reports back through this object's callbacks.
                        corpusTask = new CorpusUploadTask(SettingsBackupPref.this, corpusEntries);
                        corpusTask.start();
                    } else {
                        // An empty or missing entry map ends the run as a failure with return code
                        // 0, which skips the 403 path.
                        cancelRequests();
                        handleBackupResult(false, 0);
                    }
                    break;

                case 3:
                    // Success: the summary is redone, the done toast is shown, and the pending
                    // flag is cleared so the next confirm only shows the toast.
                    refreshSummary();
                    showToast(StringTable.strings[101]);
                    RecoveryManager.backupPending = false;
                    break;

                case 4:
                    // The stored session is dropped before asking the user to log in again; OK
                    // opens authorization, and dismissing the dialog empties the shared slot.
                    AccountManager.getInstance().clearSession();
                    AppContextHolder.dialog = new AlertDialog.Builder(getContext())
                            .setTitle(mTitle)
                            .setMessage(StringTable.strings[109])
                            .setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startAuthorization();
                                }
                            })
                            .setNegativeButton(R.string.bt_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    AppContextHolder.dialog.show();
                    AppContextHolder.dialog.setOnDismissListener((v) -> AppContextHolder.dialog = null);
                    break;

                default:
                    refreshSummary();
            }
        }
    };

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public SettingsBackupPref(Context context, AttributeSet attrs) {
        // The constructor registers with RecoveryManager so onDataChanged reaches this row, then
        // fills the summary at once.
        super(context, attrs);
        backupDone = false;
        corpusDone = false;
        backupSuccess = false;
        corpusSuccess = false;
        backupStarted = false;
        requestSent = false;
        lastClickTime = 0;
        mContext = context;
        clickCode = 26;
        showCancelButton = true;
        backupJson = null;
        corpusJson = null;
        mTitle = getTitle().toString();
        settingsManager = RecoveryManager.getInstance();
        settingsManager.register(this);
        refreshSummary();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The restore is scheduled 100 ms later. The flag is cleared when message 1 runs, so it
        // fires at most once each time it is set.
        if (pendingRestore) {
            sendHandlerMessageDelayed(1, 100);
        }
    }

    /**
     * Handle click event
     */
    @Override
    protected final void handleClick() {
        // Backup needs external storage; without it only a long toast is shown.
        if (!AppContextHolder.hasSdcard || !StorageUtil.isAvailable()) {
            ToastUtil.show(mContext, mTitle + mContext.getString(R.string.need_sdcard), Toast.LENGTH_LONG);
            return;
        }

        // The time is saved even for an ignored click, so taps that each follow the last within a
        // second stay ignored. Example: clicks at 5000 and 5600 ms give a gap of 600, and the
        // second is dropped. A null string table also blocks the click, because the dialogs index
        // into it.
        long curTime = SystemClock.elapsedRealtime();
        if (curTime - lastClickTime > 1000 && StringTable.strings != null) {
            if (!AccountManager.getInstance().isLogin()) {
                startAuthorization();
            } else {
                showAlert();
            }
        }
        lastClickTime = curTime;
    }

    public void showAlert() {
        String msg = StringTable.strings[98];
        buildAlert(mTitle, msg, R.string.bt_confirm, R.string.bt_cancel, 0);
    }

    // Handle dialog click event
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the negative one counts as a confirm.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            //record statics
            if (AppContextHolder.statistics != null) {
                AppContextHolder.statistics.record((short) 488);
                StatisticsManager.getInstance().record(666);
            }

            // With no pending backup and no corpus backup running, there is nothing to do, and the
            // same toast as a successful run is shown.
            if (RecoveryManager.backupPending || CorpusBackupManager.getInstance().isBackingUp()) {
                sendHandlerMessage(1);
            } else {
                showToast(StringTable.strings[101]);
            }
        } else {
            abortBackup();
        }
    }

    /**
     * send a message to handler
     *
     * @param what
     */
    private void sendHandlerMessage(int what) {
        // removeCallbacksAndMessages(null) clears every queued message, including a delayed
        // message 1 from onBindView. Nothing is sent while settingsManager is null.
        if (mHandler != null && settingsManager != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * send a message to handler
     *
     * @param what
     * @param time
     */
    private void sendHandlerMessageDelayed(int what, long time) {
        if (mHandler != null && settingsManager != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(what, time);
        }
    }

    /**
     * refresh
     */
    private void refreshSummary() {
        if (settingsManager != null) {
            String userName = null;
            // When logged in, the summary is the prefix string plus the stored user name, or blank
            // if there is no name. When logged out, the stored backup info is cleared and the
            // summary is blank.
            if (AccountManager.getInstance().isLogin()) {
                userName = settingsManager.getUserName();
            } else {
                settingsManager.clearBackupInfo();
            }
            if (userName != null) {
                setSummary(StringTable.strings[108] + userName);
            } else {
                setSummary("");
            }
        }
    }

    /**
     * Show Toast
     *
     * @param text
     */
    private final void showToast(String text) {
        if (text != null) {
            ToastUtil.show(mContext, text, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Precondition: the row's context must be an ImeSubConfigActivity, or the casts fail.
     * childLaunched is set before launch, and request code 14 lets that activity match the result.
     */
    private void startAuthorization() {
        ((ImeSubConfigActivity) context).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(context, VivoAuthorizationActivity.class);
        ((ImeSubConfigActivity) context).startActivityForResult(intent, 14);
    }

    /**
     * cancel the corpus upload and the backup request
     */
    private void cancelRequests() {
        // Either reference may be null if that step never started, so each is checked; the backup
        // request is also released after being cancelled.
        if (corpusTask != null) {
            corpusTask.cancel();
        }
        if (backupRequest != null) {
            backupRequest.cancel();
            backupRequest.release();
        }
    }

    /**
     * handles request result events
     *
     * @param eventID
     * @param values
     * @param retCode
     */
    @Override
    public void toUI(int eventID, String[] values, int retCode) {
        // Any request event first cancels both pending operations so nothing is left running. Null
        // values count as failure.
        switch (eventID) {
            case 106:
                cancelRequests();
                if (values == null || settingsManager == null) {
                    handleBackupResult(false, retCode);
                    return;
                }
                // values[0] must be the text "true". values[1] then picks the next step: 1 clears
                // pending and uploads from empty configs, 2 finishes as success with no upload,
                // and 4 loads android.conf and pub.conf before uploading. Any other value leaves
                // the state unchanged.
                if (values[0].equals(String.valueOf(true))) {
                    switch (Integer.parseInt(values[1])) {
                        case 1:
                            backupJson = null;
                            corpusJson = null;
                            settingsManager.clearPending();
                            sendHandlerMessage(2);
                            break;
                        case 2:
                            settingsManager.clearPending();
                            handleBackupResult(true, retCode);
                            break;
                        case 4:
                            backupJson = RecoveryManager.readConfig("android.conf");
                            corpusJson = RecoveryManager.readConfig("pub.conf");
                            sendHandlerMessage(2);
                            break;
                    }
                } else {
                    settingsManager.clearPending();
                    handleBackupResult(false, retCode);
                }
                break;

            // Event 107 ends the run, and its success depends only on values[0] being "true".
            case 107:
                cancelRequests();
                if (settingsManager != null) {
                    settingsManager.clearPending();
                }

                if (values != null) {
                    if (values[0].equals(String.valueOf(true))) {
                        handleBackupResult(true, retCode);
                    } else {
                        handleBackupResult(false, retCode);
                    }
                } else {
                    handleBackupResult(false, retCode);
                }
                break;
        }
    }

    /**
     * Handle the result of the backup operation.
     *
     * @param success
     * @param retCode return code from server.403 is token error
     */
    private final void handleBackupResult(boolean success, int retCode) {
        // The operation is marked finished before any branch, the 403 path included.
        if (settingsManager != null) {
            settingsManager.finishOperation();
        }

        // Return code 403 means a token error. Progress closes and no result is recorded. A
        // successful reauthorization restarts the whole run through message 1, which resets the
        // flags; a failure posts message 4 to ask for a login.
        if (retCode == 403) {
            closeProgress();
            AccountManager.getInstance().reauthorize(new SapiCallBack<SapiResponse>() {
                @Override
                public void onSuccess(SapiResponse sapiResponse) {
                    sendHandlerMessage(1);
                }

                @Override
                public void onNetworkFailed() {
                    sendHandlerMessage(4);
                }

                @Override
                public void onSystemError(int i) {
                    sendHandlerMessage(4);
                }
            });
            return;
        }

        // Whether to wait depends on backupStarted. Example: backupStarted true and corpusDone
        // false means the run is not yet done, and onLazyCorpusBackupResult will finish it; with
        // backupStarted false, this result alone decides.
        backupSuccess = success;
        backupDone = true;
        boolean done = backupStarted ? corpusDone && backupDone : backupDone;
        boolean result = backupStarted ? backupSuccess && corpusSuccess : backupSuccess;
        if (done) {
            closeProgress();
            // On failure the backup is marked pending again and a corpus backup is started, so the
            // next confirm has work to retry.
            if (result) {
                sendHandlerMessage(3);
            } else {
                // Backup Failed
                buildAlert(mTitle, mContext.getString(R.string.backup_fail), 0, R.string.bt_confirm, 0);
                RecoveryManager.backupPending = true;
                CorpusBackupManager.getInstance().runCorpusBackup();
            }
        }
    }

    /**
     * if abort the backup.
     * reset the progress and flags
     */
    private final void abortBackup() {
        // Called for the negative button: it cancels both requests, drops queued handler steps and
        // resets RecoveryManager's pending and operation state.
        cancelRequests();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (settingsManager != null) {
            settingsManager.clearPending();
            settingsManager.finishOperation();
        }
    }

    // Refresh the summary when the backup data changes
    @Override
    public void onDataChanged() {
        // Posts message 0, which falls to the default case and refreshes the summary; it also
        // drops any queued step.
        sendHandlerMessage(0);
    }

    // Handle corpus backup complete
    @Override
    public void onLazyCorpusBackupResult(boolean success) {
        corpusSuccess = success;
        corpusDone = true;
        checkBackupCompletion();
    }

    // Check if the backups are completed.
    private void checkBackupCompletion() {
        // This mirrors handleBackupResult, keyed on requestSent. With no request sent, the corpus
        // result alone decides; with one sent, whichever of the two results arrives second
        // finishes the run.
        boolean done = requestSent ? corpusDone && backupDone : corpusDone;
        boolean result = requestSent ? backupSuccess && corpusSuccess : corpusSuccess;
        if (done) {
            closeProgress();
            if (result) {
                sendHandlerMessage(3);
            } else {
                // Backup Failed
                buildAlert(mTitle, mContext.getString(R.string.backup_fail), 0, R.string.bt_confirm, 0);
                RecoveryManager.backupPending = true;
                CorpusBackupManager.getInstance().runCorpusBackup();
            }
        }
    }
}
