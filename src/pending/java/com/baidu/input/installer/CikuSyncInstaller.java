/*
 * Starts a CikuDownloader as soon as it is built and shows a non-cancelable progress dialog. The
 * downloader's progress callbacks become message 1 on messageHandler. A message with a positive
 * current value closes the progress dialog and shows a result dialog whose text depends on
 * LoginManager.syncedCount. The progress dialog and the result dialog live in separate fields, and
 * each is dismissed and cleared before a replacement is shown.
 */
package com.baidu.input.installer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.CikuDownloader;
import com.baidu.DialogUtil;
import com.baidu.ProgressListener;
import com.baidu.TextFormatter;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input.ime.loginguide.LoginManager;
import com.baidu.input_vivo.R;

public class CikuSyncInstaller extends AbsInstaller {

    public CikuDownloader cikuDownloader;
    public Dialog dialog;
    public ProgressDialog progressDialog;
    /**
     * Forwards only the current value, dropping length, through messageHandler so the dialog work
     * runs on that handler's thread.
     */
    public ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(int length, int current) {
            Message msg = messageHandler.obtainMessage();
            msg.what = 1;
            msg.arg1 = current;
            messageHandler.sendMessage(msg);
        }
    };
    /**
     * Bound to the looper of the thread that constructs the installer.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                dismissProgressDialog();
                return;
            } else {
                if (msg.what == 1) {
                    // Zero or negative progress is ignored and the progress dialog stays up. Each
                    // positive message rebuilds the result dialog, and dismissDialog first closes
                    // the previous one.
                    if (msg.arg1 > 0) {
                        dismissProgressDialog();
                        // 成功
                        showLoginErrorDialog();
                    }
                }
            }
        }
    };

    public CikuSyncInstaller(Context context) {
        super(context);
        startCikuSync();
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so each later call starts
        // from null.
        dialog = null;
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public final void showLoginErrorDialog() {
        if (this.context == null) return;
        dismissDialog();
        final ComposeDialogBuilder builder = new ComposeDialogBuilder(this.context);
        builder.setTitle(R.string.app_name);
        String errorInfo;
        // A syncedCount of 0 shows login_error; otherwise the count is formatted into login_end,
        // for example 5 gives that string with 5 filled in.
        if (LoginManager.syncedCount == 0) {
            errorInfo = context.getResources().getString(R.string.login_error);
        } else {
            errorInfo = context.getResources().getString(R.string.login_end, LoginManager.syncedCount);
        }
        builder.setDescription(TextFormatter.format(errorInfo));
        builder.setNegativeButton(R.string.bt_confirm, null);
        // The dialog is created and shown in a posted runnable, so the dialog field is only set
        // after the post runs, later than this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dialog = builder.create();
                dialog.setOnDismissListener(CikuSyncInstaller.this);
                DialogUtil.show(dialog);
            }
        });

    }

    public final void startCikuSync() {
        // The downloader is created once. Calling this again only shows a fresh progress dialog.
        if (cikuDownloader == null) {
            cikuDownloader = new CikuDownloader(this.context, progressListener);
            cikuDownloader.start();
        }
        if (context != null)
            showProgressDialog(context.getResources().getString(R.string.syn_netciku_doing));
    }

    public final void showProgressDialog(String message) {
        dismissProgressDialog();
        // For a null or empty message, the old progress dialog is still dismissed but no new one
        // is shown, so progressDialog stays null.
        if (!TextUtils.isEmpty(message)) {
            progressDialog = new ProgressDialog(this.context);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            DialogUtil.show(progressDialog);
        }
    }
}
