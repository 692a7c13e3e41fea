/*
 * Hosts the app upgrade dialog as its own activity. onCreate creates an UpgradeController in
 * activity mode and sets its state and download tip from boolean intent extras. It fills in
 * version, description and size from the serialized UpgradeBean and shows the dialog only when
 * that bean is present. It then cancels notification id 8738, and onDestroy releases the
 * controller.
 */
package com.baidu.input;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.baidu.ThemeUtil;
import com.baidu.UpgradeController;
import com.baidu.input.noti.UpgradeBean;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;
import com.baidu.input_vivo.R;

public class VivoUpgradeActivity extends ImmersiveBaseActivity {
    private UpgradeController mUpgradeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId());
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mUpgradeDialog = new UpgradeController(this, true);
        mUpgradeDialog.setActivityMode(true);
        Intent intent = getIntent();
        if (intent != null) {
            boolean reDownloaded = intent.getBooleanExtra("app_upgrade_re_download", false);
            boolean showReDownload = intent.getBooleanExtra("app_upgrade_noti_background", false);
            boolean downloaded = intent.getBooleanExtra("app_downloaded_and_from_noti", false);
            mUpgradeDialog.setReDownload(reDownloaded);
            // The state calls run in order, so the last one wins. With
            // app_downloaded_and_from_noti true the final state is DOWNLOADED whatever
            // app_upgrade_noti_background says, though the tip for REDOWNLOADED is still passed
            // on.
            if (showReDownload) {
                mUpgradeDialog.updateState(VivoUpgradeDialog.DialogState.REDOWNLOADED);
                mUpgradeDialog.setTip(getString(R.string.upgrade_download_io_exception));
            } else {
                mUpgradeDialog.updateState(VivoUpgradeDialog.DialogState.NORMAL);
            }
            if (downloaded) {
                mUpgradeDialog.updateState(VivoUpgradeDialog.DialogState.DOWNLOADED);
            }
            UpgradeBean bean = (UpgradeBean) intent.getSerializableExtra("app_upgrade_info");
            if (bean != null) {
                mUpgradeDialog.setVersion(bean.getVersion());
                mUpgradeDialog.setDesc(bean.getDesc());
                mUpgradeDialog.setSize(bean.getSize());
                mUpgradeDialog.showDialog();
            }
        }
        // 启动页面，需要主动移除通知
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // This sits outside the intent check, so the notification is cancelled on every launch.
        if (manager != null) {
            manager.cancel(8738);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the page closes with no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUpgradeDialog != null) {
            mUpgradeDialog.release();
        }
    }

    @Override
    public boolean shouldFinishWhenHome() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }
}
