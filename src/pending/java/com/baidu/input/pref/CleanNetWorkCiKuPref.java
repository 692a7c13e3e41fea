/*
 * Clears the user's cloud dictionary after confirmation. A click, debounced to one per second,
 * starts authorization when logged out and otherwise shows a confirm alert. On confirm, a
 * cancellable progress dialog is queued, earlier work is cancelled and a CleanCiKuRequest is
 * issued. Results return through toUI. Op 121 means a token is ready and starts a CiKuDownloader
 * that writes its response to resultPath. Op 0 reports the outcome, which processCleanResult reads
 * from that file. A 403 reply logs the user out and shows a SyncResultDialog.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.baidu.PathManager;
import com.baidu.SyncResultDialog;
import com.baidu.CleanCiKuRequest;
import com.baidu.SyncCallback;
import com.baidu.CiKuDownloader;
import com.baidu.StatsLogger;
import com.baidu.AccountManager;
import com.baidu.FileUtil2;
import com.baidu.StringTable;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.VivoAuthorizationActivity;

/**
 * clean personal network dict
 */
public final class CleanNetWorkCiKuPref extends AbsCustPref
        implements SyncCallback {
    /**
     * Created on the op 121 callback; cancelTasks cancels it and clears it.
     */
    private CiKuDownloader cleanTask;
    /**
     * Temporary file the downloader writes its response into and processCleanResult reads back.
     */
    private String resultPath;
    private CleanCiKuRequest cleanRequest;
    private long lastClickTime = 0;

    public CleanNetWorkCiKuPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickCode = 11;    // clean network dict
        // The progress dialog gets a cancel button, whose negative click reaches onClick and
        // cancels the running tasks.
        showCancelButton = true;
        resultPath = PathManager.getInstance().getTempPath("cikuresult.tmp");
    }

    @Override
    protected final void handleClick() {
        long currentMillis = SystemClock.elapsedRealtime();
        // lastClickTime is updated even for ignored clicks, so taps at 5000, 5500 and 6200 ms
        // accept only the first; a full 1000 ms gap is needed.
        if (currentMillis - lastClickTime > 1000) {
            if (!AccountManager.getInstance().isLogin()) {
                startAuthorization();
            } else {
                buildAlert((byte) 20, StringTable.strings[14],
                        com.baidu.input_vivo.R.string.bt_confirm, com.baidu.input_vivo.R.string.bt_cancel, 0);
            }
        }
        lastClickTime = currentMillis;
    }

    private void cancelTasks() {
        if (cleanTask != null) {
            cleanTask.cancel();
            cleanTask = null;
        }
        if (cleanRequest != null) {
            cleanRequest.cancel();
        }
    }

    /**
     * Request code 10; the context must be ImeSubConfigActivity for both casts.
     */
    private void startAuthorization() {
        ((ImeSubConfigActivity) context).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(context, VivoAuthorizationActivity.class);
        ((ImeSubConfigActivity) context).startActivityForResult(intent, 10);

    }

    @Override
    public final void toUI(int opType, String res[]) {

        // A null or empty result shows a network error with only a neutral confirm button.
        if (res == null || res.length == 0) {
            buildAlert((byte) 20, context.getString(com.baidu.input_vivo.R.string.network_err),
                    0, 0, com.baidu.input_vivo.R.string.bt_confirm);
            return;
        }

        // A reply of res[0] "false" and res[1] "403" closes the progress dialog, logs out and
        // shows a sync result dialog titled with this row's title, using request code 10.
        if (res.length >= 2 && "false".equals(res[0])
                && String.valueOf(403).equals(res[1])) {
            // 登录使用需授权 (403)
            closeProgress();
            AccountManager.getInstance().logout(); // logout
            SyncResultDialog syncDialog
                    = new SyncResultDialog(getTitle().toString());
            syncDialog.show(context, 10);
            return;
        }

        switch (opType) {

            case 0://执行清理词库 回调
                // "true" reads the result file; any other value deletes it and shows a network error.
                if (res[0].equals("true")) {
                    processCleanResult(false);
                } else {
                    processCleanResult(true);
                }
                break;

            // The token callback clears pendingOperation and starts the downloader with operation
            // 0, whose completion comes back as op 0.
            case 121://获取Token回调 执行清理云端词库 申请权限
                String token = AccountManager.getInstance().getToken();

                pendingOperation = null;
                cleanTask = new CiKuDownloader(this, token, resultPath);
                cleanTask.start((byte) 0);
                break;

            default:
                break;
        }
    }

    /**
     * On failure, the result file is deleted and a network error is shown. Otherwise the response
     * is parsed into a 12-slot array, and attr[4] == 1 selects success text strings[74] and resets
     * StatsLogger time to 0; any other value shows strings[75].
     */
    private void processCleanResult(boolean isFailed) {
        if (isFailed) {
            FileUtil2.delete(resultPath);
            buildAlert((byte) 20, context.getString(com.baidu.input_vivo.R.string.network_err),
                    0, 0, com.baidu.input_vivo.R.string.bt_confirm);
        } else {
            byte[] rsp = FileUtil2.readBytes(resultPath, true);

            int attr[] = new int[12];
            CiKuDownloader.parseResponse(rsp, attr);
            if (1 == attr[4]) {
                StatsLogger.setTime(0);
                buildAlert((byte) 16, StringTable.strings[74],
                        0, 0, com.baidu.input_vivo.R.string.bt_confirm);
            } else {
                buildAlert((byte) 16, StringTable.strings[75],
                        0, 0, com.baidu.input_vivo.R.string.bt_confirm);
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The base handler cancels pendingOperation and pendingTask on a negative click before
        // this class's own handling.
        super.onClick(dialog, which);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // clean network dict
            buildProgress((byte) 16, StringTable.strings[76]);
            cancelTasks();
            cleanRequest = new CleanCiKuRequest(this);
            cleanRequest.request();
        } else {
            cancelTasks();
        }
    }

    /**
     * Shows the same confirm alert as handleClick, but without the debounce; it does nothing when
     * logged out.
     */
    public final void excute() {
        if (AccountManager.getInstance().isLogin()) {
            buildAlert((byte) 20, StringTable.strings[14],
                    com.baidu.input_vivo.R.string.bt_confirm, com.baidu.input_vivo.R.string.bt_cancel, 0);
        }
    }

}
