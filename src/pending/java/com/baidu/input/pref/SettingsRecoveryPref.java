/*
 * Cloud recovery preference. A click checks storage and login, then either opens the authorization
 * screen or shows a confirm dialog. Confirming resets the completion flags, registers for corpus
 * backup results and, if RecoveryManager.needRecovery is set, posts message 1, which shows
 * progress and starts a BackupRequest. Results arrive through toUI and onLazyCorpusBackupResult,
 * which share the flags below. The progress closes, and a toast or failure alert appears, only
 * when every result the run waits for is in. All UI steps go through mHandler, and each send first
 * clears queued messages, so only the newest step runs.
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

import com.baidu.ToastUtil;
import com.baidu.CorpusBackupManager;
import com.baidu.StorageUtil;
import com.baidu.BackupCallback;
import com.baidu.BackupRequest;
import com.baidu.RecoveryManager;
import com.baidu.AccountManager;
import com.baidu.AppContextHolder;
import com.baidu.StringTable;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.VivoAuthorizationActivity;
import com.baidu.input_vivo.R;
import com.baidu.StatisticsManager;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.response.SapiResponse;

/**
 *  提供云备份和恢复功能
 */
public class SettingsRecoveryPref extends AbsCustPref implements
CorpusBackupManager.BackupListener, BackupCallback {
    /**
     * true:需要启动恢复进度条，并执行恢复任务
     */
    public static boolean needsRefresh = false;
    /**
     * Recomputed each time a result arrives; true once every result the current run waits for has
     * arrived.
     */
    private boolean recoveryFinished = false;
    /**
     * Set by a non-403 recovery result; recoverySucceeded holds its outcome.
     */
    private boolean recoveryResultReceived = false;
    /**
     * Set by onLazyCorpusBackupResult; corpusBackupSucceeded holds its outcome.
     */
    private boolean corpusBackupDone = false;
    private boolean recoverySucceeded = false;
    private boolean corpusBackupSucceeded = false;
    /**
     * Set when the user confirms and not cleared here; while true, handleRecoveryResult also waits
     * for the corpus backup result.
     */
    private boolean confirmed = false;
    /**
     * Set once message 1 starts a request; finishIfBothDone uses it to decide whether a recovery
     * result is also awaited.
     */
    private boolean recoveryStarted = false;

    /**
     * The running request, released when a type 106 result arrives or when recovery is cancelled.
     */
    private BackupRequest recoveryTask;

    private String mTitle;
    private Context mContext;
    private RecoveryManager recoveryManager;
    /**
     * Elapsed-realtime of the previous click, used to drop clicks that come within 1000 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * A Handler built with no Looper binds to the constructing thread's looper. Codes: 1 starts a
     * request, 2 runs a local recover, 3 and 4 show toasts, 5 logs out and offers
     * re-authorization.
     */
    protected Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Progress is shown before the request so that a later result always has a
                    // dialog to close.
                    buildProgress(mTitle, StringTable.strings[96]);
                    recoveryTask = new BackupRequest(
                            SettingsRecoveryPref.this, (byte) 1);
                    recoveryTask.request();
                    recoveryStarted = true;
                    break;
                case 2:
                    // Reached when toUI gets sub-code 4; the recovery runs synchronously on the
                    // handler thread, and errCode -1 keeps it out of the 403 branch.
                    if (recoveryManager != null) {
                        if (recoveryManager.recover(mContext)) {
                            handleRecoveryResult(true, -1);
                        } else {
                            handleRecoveryResult(false, -1);
                        }
                    }
                    break;
                case 3:
                    showToast(StringTable.strings[102]);
                    // Clearing the flag makes the next confirm show this toast instead of starting
                    // another request.
                    RecoveryManager.needRecovery = false;
                    break;
                case 4:
                    showToast(StringTable.strings[105]);
                    break;
                case 5:
                    // Reached only after a login refresh fails. The dialog is kept in a global
                    // field so other screens can dismiss it, and that field is cleared on dismiss.
                    AccountManager.getInstance().logout();
                    AppContextHolder.currentDialog =
                            new AlertDialog.Builder(getContext()).setTitle(
                            mTitle).setMessage(StringTable.strings[109])
                            .setPositiveButton(R.string.bt_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    startAuthorization();
                                }
                            }).setNegativeButton(R.string.bt_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    AppContextHolder.currentDialog.show();
                    AppContextHolder.currentDialog
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    AppContextHolder.currentDialog = null;
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * @param context Context
     * @param attrs   AttributeSet
     */
    public SettingsRecoveryPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        clickCode = 27;
        showCancelButton = true;
        // The title must be set, since toString is called on it; it is reused in every toast and
        // dialog.
        mTitle = getTitle().toString();
        recoveryManager = RecoveryManager.getInstance();
    }

    /**
     * 需要时延迟100毫秒启动恢复
     */
    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The flag is cleared on every bind, so a pending start is posted at most once; the
        // delayed send also drops any queued message.
        if (needsRefresh) {
            sendMessageDelayed(1, 100);
        }
        needsRefresh = false;
    }

    @Override
    protected final void handleClick() {
        // Without storage the click only shows a toast and does not update lastClickTime.
        if (!AppContextHolder.hasStorage || !StorageUtil.isSdcardMounted()) {
            ToastUtil.show(
                    mContext,
                    mTitle + mContext
                            .getString(R.string.need_sdcard), Toast.LENGTH_LONG);
            return;
        }
        long crtTm = SystemClock.elapsedRealtime();
        // Clicks are dropped while StringTable.strings is null. Example: clicks at 5000, 5600 and
        // 6400 ms; the second is within 1000 ms, and because lastClickTime still moves to 5600,
        // the third (800 ms later) is dropped too.
        if (crtTm - lastClickTime > 1000 && null != StringTable.strings) {
            if (!AccountManager.getInstance().isLogin()) {
                startAuthorization();
            } else {
                showAlert();
            }
        }
        lastClickTime = crtTm;
    }

    /**
     * 展示云恢复弹出框
     */
    public void showAlert() {
        String content = StringTable.strings[99];
        buildAlert(mTitle, content, R.string.bt_confirm, R.string.bt_cancel, 0);
    }

    /**
     * 发送消息
     */
    private void sendMessageNow(int what) {
        // Does nothing when recoveryManager is null; removing all callbacks and messages first
        // means, for example, a delayed start from onBindView is lost once another message is
        // sent.
        if (mHandler != null && recoveryManager != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(what);
        }
    }

    private void sendMessageDelayed(int what, long delay) {
        if (mHandler != null && recoveryManager != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(what, delay);
        }
    }

    /**
     * 启动登录授权界面
     */
    private void startAuthorization() {
        ((ImeSubConfigActivity) context).childLaunched = true;
        // The context field must be an ImeSubConfigActivity or the cast throws; the result comes
        // back to that activity under request code 14.
        Intent intent = new Intent();
        intent.setClass(context, VivoAuthorizationActivity.class);
        ((ImeSubConfigActivity) context).startActivityForResult(intent, 14);
    }

    /**
     * 释放当前的恢复任务
     */
    private void releaseRecoveryTask() {
        // Cancel, release, then null, so repeated calls are no-ops.
        if (recoveryTask != null) {
            recoveryTask.cancel();
            recoveryTask.release();
            recoveryTask = null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the negative button cancels; any other button is treated as confirmation.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            cancelRecovery();
            return;
        }
        if (null != AppContextHolder.statsStore) {
            AppContextHolder.statsStore.increase((short) 490);
            StatisticsManager.getInstance().addCount(668);
        }
        // Flags from a previous run are cleared, and the listener is added before any request
        // starts, so an early corpus result is not missed.
        recoveryFinished = false;
        recoveryResultReceived = false;
        corpusBackupDone = false;
        recoverySucceeded = false;
        corpusBackupSucceeded = false;
        recoveryStarted = false;
        CorpusBackupManager.getInstance().addListener(this);
        confirmed = true;
        // When needRecovery is false no request starts, so only the corpus result can end the run,
        // through finishIfBothDone with recoveryStarted false.
        if (RecoveryManager.needRecovery) {
            sendMessageNow(1);
        } else {
            showToast(StringTable.strings[102]);
        }
    }

    @Override
    public void toUI(int type, String[] result, int code) {
        // Only type 106 is handled. The task is released first on every path, and a null result is
        // a failure that still passes code, so a 403 triggers a login refresh.
        if (type == 106) {
            releaseRecoveryTask();
            if (null == result || recoveryManager == null) {
                handleRecoveryResult(false, code);
                return;
            }
            //恢复是否成功
            if (result[0].equals("true")) {
                switch (Integer.parseInt(result[1])) {
                    case 1:
                        recoveryManager.updateState();
                        recoveryManager.resetNeedRestore();
                        // 关闭进度条
                        closeProgress();
                        sendMessageNow(4);
                        break;
                    case 2:
                        recoveryManager.resetNeedRestore();
                        handleRecoveryResult(true, code);
                        break;
                    case 4:
                        sendMessageNow(2);
                        break;
                    default:
                        break;
                }
            } else {
                // Any first element other than "true" counts as failure.
                recoveryManager.resetNeedRestore();
                handleRecoveryResult(false, code);
            }
        }
    }

    /**
     * 恢复结束后的UI处理
     *
     * @param success boolean
     * @param errCode errorCode
     */
    private final void handleRecoveryResult(boolean success, int errCode) {
        // State is updated on every path, including 403.
        if (recoveryManager != null) {
            recoveryManager.updateState();
        }
        //403时刷新登录后重试
        if (errCode == 403) {
            closeProgress();
            AccountManager.getInstance().refreshLogin(new SapiCallBack<SapiResponse>() {
                @Override
                public void onSuccess(SapiResponse sapiResponse) {
                    //登录成功，发送恢复消息
                    sendMessageNow(1);
                }

                @Override
                public void onNetworkFailed() {
                    //登录失败
                    sendMessageNow(5);
                }

                @Override
                public void onSystemError(int i) {
                    //登录失败
                    sendMessageNow(5);
                }
            });
        } else {
            // Example: confirmed is true and recovery succeeds first, so recoveryFinished is false
            // and progress stays; a later onLazyCorpusBackupResult(true) sees both done and posts
            // message 3.
            recoverySucceeded = success;
            recoveryResultReceived = true;
            recoveryFinished = confirmed ?
                    (corpusBackupDone && recoveryResultReceived) : recoveryResultReceived;
            if (recoveryFinished) {
                closeProgress();
                boolean overallSucceeded = confirmed ?
                        (recoverySucceeded && corpusBackupSucceeded) : recoverySucceeded;
                if (overallSucceeded) {
                    sendMessageNow(3);
                } else {
                    // On failure needRecovery is set again so the next confirm retries, and the
                    // corpus recovery is restarted.
                    buildAlert(mTitle,
                            mContext.getString(R.string.recovery_fail),
                            0, R.string.bt_confirm, 0);
                    RecoveryManager.needRecovery = true;
                    //重启语料恢复
                    CorpusBackupManager.getInstance().restart();
                }
            }
        }
    }

    /**
     * @param content CharSequence
     */
    private final void showToast(String content) {
        if (content != null) {
            ToastUtil.show(mContext, content, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Cancelling drops the request and every queued message, then clears the restore flag and
     * refreshes the state.
     */
    private final void cancelRecovery() {
        //停止恢复时要取消恢复任务
        releaseRecoveryTask();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (recoveryManager != null) {
            recoveryManager.resetNeedRestore();
            recoveryManager.updateState();
        }
    }

    @Override
    public void onLazyCorpusBackupResult(boolean succeeded) {
        corpusBackupDone = true;
        corpusBackupSucceeded = succeeded;
        finishIfBothDone();
    }

    private void finishIfBothDone() {
        // Without a started request only the corpus result counts. Example: recoveryStarted false
        // with succeeded false gives the failure alert and sets needRecovery to true.
        recoveryFinished = recoveryStarted ?
                corpusBackupDone && recoveryResultReceived : corpusBackupDone;
        boolean overallSucceeded = recoveryStarted ?
                (recoverySucceeded && corpusBackupSucceeded) : corpusBackupSucceeded;
        if (recoveryFinished) {
            closeProgress();
            if (overallSucceeded) {
                sendMessageNow(3);
            } else {
                buildAlert(mTitle,
                        mContext.getString(R.string.recovery_fail),
                        0, R.string.bt_confirm, 0);
                RecoveryManager.needRecovery = true;
                //重启语料恢复
                CorpusBackupManager.getInstance().restart();
            }
        }
    }
}
