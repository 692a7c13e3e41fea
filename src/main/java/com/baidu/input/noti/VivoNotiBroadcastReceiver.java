package com.baidu.input.noti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.NotiManager;
import com.baidu.UpgradeController;
import com.baidu.input.VivoUpgradeActivity;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * Hears the touch on the upgrade notification (action "notification_clicked") and opens the
 * upgrade prompt ({@link VivoUpgradeActivity}) with the offered version, its notes and its size;
 * when that version's apk is downloaded already, the prompt offers it for install. A touch on a
 * notice's notification ("noti_clicked") runs the notice's click.
 */
public class VivoNotiBroadcastReceiver extends BroadcastReceiver {
    /** The update that the latest upgrade notification offers; the notifier sets it as it posts. */
    public static volatile AppUpdateInfo upgradeInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && NotiManager.ACTION_CLICK.equals(intent.getAction())) {
            NotiManager.getInstance().click(intent.getIntExtra("notiKey", -1));
            return;
        }
        AppUpdateInfo info = upgradeInfo;
        if (info == null || intent == null || !"notification_clicked".equals(intent.getAction())) {
            return;
        }
        UpgradeBean bean = new UpgradeBean();
        bean.setVersion(info.vername);
        bean.setDesc(info.description);
        bean.setSize(info.size);
        Intent open = new Intent(context, VivoUpgradeActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("app_upgrade_info", bean);
        open.putExtra("app_downloaded_and_from_noti", UpgradeController.isDownloaded(info));
        context.startActivity(open);
    }
}
