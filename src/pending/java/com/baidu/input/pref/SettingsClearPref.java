/*
 * Clears the user's backup from their account and waits for two results before reporting. After a
 * debounced click, a login check and a confirm, onClick sends a ClearRequest and registers for the
 * lazy corpus result. toUI passes the clear answer to handleClearResult, and
 * onLazyCorpusBackupResult records the corpus answer. Whichever arrives second decides the
 * outcome, which needs both to succeed. Success clears the local backup info through message 1;
 * failure shows an alert and reruns the corpus backup. A 403 triggers reauthorization and a resent
 * request, or a login prompt through message 2.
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
import android.widget.Toast;

import com.baidu.AccountManager;
import com.baidu.AppContextHolder;
import com.baidu.BackupCallback;
import com.baidu.ClearRequest;
import com.baidu.CorpusBackupManager;
import com.baidu.RecoveryManager;
import com.baidu.StringTable;
import com.baidu.ToastUtil;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.VivoAuthorizationActivity;
import com.baidu.input_vivo.R;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.response.SapiResponse;

public class SettingsClearPref extends AbsCustPref implements CorpusBackupManager.BackupListener, BackupCallback {

    // Context
    private Context mContext;

    // default title
    private String mTitle;

    // both clear and corpus results received?
    private boolean clearFinished;

    // clear result received?
    private boolean clearResultReceived;

    // corpus result received?
    private boolean corpusResultReceived;

    // result of clearance
    private boolean clearSuccess;

    // result of lazy clearance
    private boolean corpusSuccess;
    private long lastClickTime;
    private ClearRequest clearRequest;
    private RecoveryManager settingsManager;
    /**
     * The Handler uses the Looper of the thread that builds the preference. Message 1 reports a
     * finished clear, and message 2 asks for a new login.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // After a clear, the local backup info is dropped and backupPending is set, so
                    // confirming in SettingsBackupPref starts a new backup instead of showing the
                    // nothing-to-do toast.
                    ToastUtil.show(mContext, StringTable.strings[103], Toast.LENGTH_SHORT);
                    if (settingsManager != null) {
                        settingsManager.clearBackupInfo();
                    }
                    RecoveryManager.backupPending = true;
                    break;
                case 2:
                    // The stored session is dropped before the login prompt; OK opens
                    // authorization, and dismissing empties the shared dialog slot.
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
            }
        }
    };

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public SettingsClearPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearFinished = false;
        clearResultReceived = false;
        corpusResultReceived = false;
        clearSuccess = false;
        corpusSuccess = false;
        mContext = context;
        clickCode = 28;
        mTitle = getTitle().toString();
        settingsManager = RecoveryManager.getInstance();
    }

    /**
     * Handle click event
     */
    @Override
    protected final void handleClick() {
        // Same debounce as the backup row: the time is saved even for an ignored click, and a null
        // string table blocks the dialog. No storage check is made here.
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
        String msg = StringTable.strings[100];
        buildAlert(mTitle, msg, R.string.bt_confirm, R.string.bt_cancel, 0);
    }

    // Handle dialog click event
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than negative confirms.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            //record statics
            if (AppContextHolder.statistics != null) {
                AppContextHolder.statistics.record((short) 492);
            }

            // Only the two arrival flags are reset. The success flags need no reset, because each
            // is overwritten when its result arrives, before both arrival flags can be true.
            clearResultReceived = false;
            corpusResultReceived = false;
            // Progress and the request need settingsManager, but the corpus listener below is
            // registered either way.
            if (settingsManager != null) {
                buildProgress(mTitle, StringTable.strings[97]);
                clearRequest = new ClearRequest(this);
                clearRequest.request();
            }
            CorpusBackupManager.getInstance().registerListener(this);
        } else {
            cancelRequests();
        }
    }

    /**
     * Precondition: the context must be an ImeSubConfigActivity; request code 14 identifies the
     * authorization result there.
     */
    private void startAuthorization() {
        ((ImeSubConfigActivity) context).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(context, VivoAuthorizationActivity.class);
        ((ImeSubConfigActivity) context).startActivityForResult(intent, 14);
    }

    /**
     * cancel the clear request
     */
    private void cancelRequests() {
        if (clearRequest != null) {
            clearRequest.cancel();
        }
    }

    /**
     * EventListener Callback
     *
     * @param eventID
     * @param values
     * @param retCode
     */
    @Override
    public void toUI(int eventID, String[] values, int retCode) {
        // Every event ID is treated as the clear answer. It succeeds only when values is non-null
        // and values[0] is the text "true".
        cancelRequests();
        if (values != null && values[0].equals(String.valueOf(true))) {
            handleClearResult(true, retCode);
        } else {
            handleClearResult(false, retCode);
        }
    }

    /**
     * Handle the result of the clear operation.
     *
     * @param success
     * @param retCode return code from server.403 is token error
     */
    private final void handleClearResult(boolean success, int retCode) {
        if (settingsManager != null) {
            settingsManager.finishOperation();
        }

        // On 403, progress closes and no result is recorded. Successful reauthorization sends a
        // new ClearRequest without reopening progress or resetting flags; failure posts message 2
        // for a login prompt.
        if (retCode == 403) {
            closeProgress();
            AccountManager.getInstance().reauthorize(new SapiCallBack<SapiResponse>() {
                @Override
                public void onSuccess(SapiResponse sapiResponse) {
                    clearRequest = new ClearRequest(SettingsClearPref.this);
                    clearRequest.request();
                }

                @Override
                public void onNetworkFailed() {
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onSystemError(int i) {
                    mHandler.sendEmptyMessage(2);
                }
            });
            return;
        }

        // The run finishes only when the corpus result has also arrived. Example: a clear success
        // with corpus success false shows the failure alert.
        clearSuccess = success;
        clearResultReceived = true;
        clearFinished = clearResultReceived && corpusResultReceived;
        if (clearFinished) {
            closeProgress();
            boolean result = clearSuccess && corpusSuccess;
            if (result) {
                mHandler.sendEmptyMessage(1);
            } else {
                // Clear failed
                buildAlert(mTitle, mContext.getString(R.string.clear_fail), 0, R.string.bt_confirm, 0);
                RecoveryManager.backupPending = true;
                CorpusBackupManager.getInstance().runCorpusBackup();
            }
        }
    }

    // Listen to lazy corpus result
    @Override
    public void onLazyCorpusBackupResult(boolean success) {
        // Records the corpus half, then applies the same completion check as handleClearResult.
        corpusResultReceived = true;
        corpusSuccess = success;
        checkClearCompletion();
    }

    // Check if the clear operation is completed.
    private void checkClearCompletion() {
        // Mirrors handleClearResult: whichever of the two results comes second closes progress and
        // reports, and the run succeeds only when both succeeded.
        clearFinished = corpusResultReceived && clearResultReceived;
        if (clearFinished) {
            closeProgress();
            boolean success = clearSuccess && corpusSuccess;
            if (success) {
                mHandler.sendEmptyMessage(1);
            } else {
                // Clear failed
                buildAlert(mTitle, mContext.getString(R.string.clear_fail), 0, R.string.bt_confirm, 0);
                RecoveryManager.backupPending = true;
                CorpusBackupManager.getInstance().runCorpusBackup();
            }
        }
    }
}
