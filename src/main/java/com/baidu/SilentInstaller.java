/*
 * Installer that shows a progress dialog from construction until a local broadcast with the hide
 * action arrives, which calls the inherited finish(). The constructor registers the receiver with
 * LocalBroadcastHelper, and release() unregisters it and dismisses the dialog, so release() must
 * run for each instance to drop the registration.
 */
package com.baidu;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

public class SilentInstaller extends AbsInstaller {

  public HideProgressReceiver hideReceiver;
  public ProgressDialog progressDialog;

  public SilentInstaller(Context context) {
    super(context);
    LocalBroadcastHelper lbm = LocalBroadcastHelper.getInstance(context);
    hideReceiver = new HideProgressReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.baidu.input.silent.install.ACTION_HIDE_SILENT_PROGRESS");
    lbm.registerReceiver(hideReceiver, filter);
    showProgressDialog();
  }

  //隐藏安装进度
  public class HideProgressReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("com.baidu.input.silent.install.ACTION_HIDE_SILENT_PROGRESS")) {
        finish();
      }
    }
  }

  @Override public void release() {
    super.release();
    // The reference is nulled only when the dialog was dismissed here while showing; a dialog that
    // is already hidden keeps its reference.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
    LocalBroadcastHelper.getInstance(context)
        .unregisterReceiver(hideReceiver);
  }

  public final void showProgressDialog() {
    progressDialog = new ProgressDialog(context);
    progressDialog.setMessage(
        TextConverter.convert(context.getString(R.string.wait_silent_install_theme)));
    // setCancelable(false) keeps the back key from dismissing the dialog.
    progressDialog.setCancelable(false);
    DialogHelper.showDialog(progressDialog);
  }
}
