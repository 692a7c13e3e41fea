/*
 * Runs the clear-data flow from a settings entry: a debounced click either sends the user to log
 * in or asks for confirmation, and confirming starts a local ClearDataTask and a cloud corpus
 * upload side by side. Finishing needs two callbacks, onResult from the corpus sync and
 * onRequestPermissionsResult, which are tracked in the hasRequested and hasResponded flags. Only
 * once both have arrived is the progress hidden and either a success toast posted through the
 * handler or a failure dialog shown. A 403 result instead registers a login callback that either
 * restarts the task or offers to log in again.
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

/**
 * 清除数据 preference
 */
public class ClearDataPreference extends BasePreference implements PermissionCallback2,
        LazyCorpusSync.SyncListener {
    public Context context;
    /**
     * The task currently running, if any; each confirm or login success replaces it with a new
     * one.
     */
    public ClearDataTask clearTask;


    // 两个回调是否都已收到
    public boolean ready = false;
    // 是否收到权限回调
    public boolean hasResponded = false;
    // 是否收到同步回调
    public boolean hasRequested = false;
    // 是否成功或失败
    public boolean loginSucceeded = false;
    public boolean loginPending = false;
    public long lastClickTime = 0;
    public String title;
    public SettingsBackup settings;
    /**
     * Created without an explicit looper, so it runs on the looper of the thread that builds the
     * preference, and messages sent from sync or login callbacks are handled there. What 1 means:
     * success, so reset the backup and re-enable it. What 2 means: login failed, so log out and
     * offer login again.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(152578);
            switch (msg.what) {
                case 1:
                    // 已同步数据清空结果提示
                    ToastUtil.showText(context, ResourceStrings.infos[103], Toast.LENGTH_SHORT);
                    if (settings != null) {
                        settings.reset();
                    }
                    SettingsBackup.enabled = true;
                    break;
                case 2:
                    AccountManager4.getInstance().logout();
                    DialogBuilder builder = new DialogBuilder(getContext(), -2);
                    builder.setTitle(title);
                    builder.setNeutralText(ResourceStrings.infos[109]);
                    // The negative button carries the confirm label and reopens the account
                    // screen, while the positive button carries the cancel label and only
                    // dismisses.
                    builder.setNegativeButton(com.baidu.input_vivo.R.string.bt_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMethodBeat.i(104251);
                            openAccountActivity();
                            AppMethodBeat.o(104251);
                        }
                    });
                    builder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMethodBeat.i(126965);
                            dialog.dismiss();
                            AppMethodBeat.o(126965);
                        }
                    });
                    // The dialog is kept in the static AppConfig3.currentDialog and cleared again
                    // when it is dismissed.
                    AppConfig3.currentDialog = builder.create();
                    AppConfig3.currentDialog.show();
                    AppConfig3.currentDialog.setOnDismissListener(d -> AppConfig3.currentDialog = null);
                    break;
            }
            AppMethodBeat.o(152578);
        }
    };

    public ClearDataPreference(Context context, Preference pref) {
        super(context, pref);
        AppMethodBeat.i(153617);
        this.context = context;
        type = 28;
        title = pref.getTitle().toString();
        settings = SettingsBackup.getInstance();
        AppMethodBeat.o(153617);
    }

    public final void cancelClear() {
        AppMethodBeat.i(153622);
        if (clearTask != null) {
            clearTask.cancel();
        }
        AppMethodBeat.o(153622);
    }

    /**
     * Completes the clear only when both callbacks have arrived. Success needs both loginSucceeded
     * from the result handler and loginPending from the sync. For example, a failed sync followed
     * by a successful result still shows the failure dialog and releases the corpus store.
     */
    public final void tryComplete() {
        AppMethodBeat.i(153626);
        ready = hasRequested && hasResponded;
        if (ready) {
            hideProgress();
            if (loginSucceeded && loginPending) {
                handler.sendEmptyMessage(1);
            } else {
                showDialog(title,
                        context.getString(
                                com.baidu.input_vivo.R.string.clear_fail),
                        0,
                        com.baidu.input_vivo.R.string.bt_confirm, 0);
                SettingsBackup.enabled = true;
                LazyCorpusSync.getInstance().releaseStore();
            }
        }
        AppMethodBeat.o(153626);
    }

    public final void openAccountActivity() {
        // Marks the host as having launched a child and opens ImeAccountActivity with request code
        // 17. The inherited activity must be an ImeSubConfigActivity, or the cast throws.
        AppMethodBeat.i(153621);
        ((ImeSubConfigActivity) activity).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(activity, ImeAccountActivity.class);
        ((ImeSubConfigActivity) activity).startActivityForResult(intent, 17);
        AppMethodBeat.o(153621);
    }

    /**
     * 点击"清除云端词库"按钮，弹出提示清除对话框
     */
    public void showConfirmDialog() {
        AppMethodBeat.i(153619);
        String message = ResourceStrings.infos[100];
        showDialog(title, message,
                com.baidu.input_vivo.R.string.clear,
                com.baidu.input.api.R.string.bt_cancel,
                0);
        AppMethodBeat.o(153619);
    }

    /**
     * 执行确认清除dialog点击事件
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(153620);
        // The negative button only stops a running task. Any other button starts a fresh clear.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            cancelClear();
        } else {
            // Reset the flags so that callbacks from an earlier run cannot satisfy the completion
            // check for this one.
            ready = false;
            hasResponded = false;
            hasRequested = false;
            ImeConfig abTestConfig = ImeGlobal.abTestConfig;
            if (abTestConfig != null) {
                abTestConfig.incrementBufferValue((short) 492);
            }

            // 清除本地数据
            if (settings != null) {
                showProgress(title, ResourceStrings.infos[97]);
                clearTask = new ClearDataTask(this);
                clearTask.execute();

            }

            // 清除云端数据
            LazyCorpusSync.getInstance().uploadCorpus(this);
        }
        AppMethodBeat.o(153620);
    }

    @Override
    public final void onPreferenceClick() {
        AppMethodBeat.i(153618);
        long currentClickTime = SystemClock.elapsedRealtime();
        // Taps within 1000 ms of the previous tap are ignored, and lastClickTime is updated even
        // for ignored taps. For example, taps at 5000, 5500 and 6200 act only on the first,
        // because each later gap is under 1000. Dialogs read ResourceStrings.infos, so nothing
        // happens while it is null.
        if (currentClickTime - lastClickTime > 1000 && ResourceStrings.infos != null) {
            if (!AccountManager4.getInstance().isLogin()) {
                openAccountActivity();
            } else {
                showConfirmDialog();
            }
        }
        lastClickTime = currentClickTime;
        AppMethodBeat.o(153618);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int grantResults) {
        AppMethodBeat.i(153623);
        // Stops any running task before the result is handled, so a 403 retry starts from a single
        // task.
        cancelClear();
        // The first permission string equal to "true" counts as success.
        if (permissions != null && permissions[0].equals(String.valueOf(true))) {
            handleResult(true, grantResults);
        } else {
            handleResult(false, grantResults);
        }
        AppMethodBeat.o(153623);
    }

    /**
     * 处理业务结果
     *
     * @param result
     * @param grantResults
     */
    public final void handleResult(boolean result, int grantResults) {
        AppMethodBeat.i(153624);
        if (settings != null) {
            // The config files are deleted whatever the result.
            settings.deleteConfigFiles();
        }
        // On 403 the progress is hidden and hasResponded stays unchanged, so the completion check
        // is not reached on this path. Only a login success restarts the task.
        if (grantResults == 403) {
            hideProgress();
            AccountManager4.getInstance().addLoginCallback(new SapiCallBack<SapiResponse>() {
                @Override
                public void onNetworkFailed() {
                    AppMethodBeat.i(123639);
                    handler.sendEmptyMessage(2);
                    AppMethodBeat.o(123639);
                }

                @Override
                public void onSuccess(SapiResponse response) {
                    AppMethodBeat.i(123638);
                    clearTask = new ClearDataTask(ClearDataPreference.this);
                    clearTask.execute();
                    AppMethodBeat.o(123638);
                }

                @Override
                public void onSystemError(int code) {
                    AppMethodBeat.i(123640);
                    handler.sendEmptyMessage(2);
                    AppMethodBeat.o(123640);
                }
            });
        } else {
            // Repeats the completion check of tryComplete, after recording this half of the
            // result.
            loginSucceeded = result;
            hasResponded = true;
            ready = hasResponded && hasRequested;
            if (ready) {
                hideProgress();
                if (loginSucceeded && loginPending) {
                    handler.sendEmptyMessage(1);
                } else {
                    showDialog(title,
                            context.getString(
                                    com.baidu.input_vivo.R.string.clear_fail),
                            0,
                            com.baidu.input_vivo.R.string.bt_confirm, 0);
                    SettingsBackup.enabled = true;
                    LazyCorpusSync.getInstance().releaseStore();
                }
            }
        }
        AppMethodBeat.o(153624);
    }

    @Override
    public void onResult(boolean isSuccess) {
        AppMethodBeat.i(153625);
        // Records the sync half: the flag counts as success only if the result side also
        // succeeded.
        hasRequested = true;
        loginPending = isSuccess;
        tryComplete();
        AppMethodBeat.o(153625);
    }
}
