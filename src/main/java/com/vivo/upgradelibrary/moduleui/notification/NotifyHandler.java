/*
 * Receives the integer codes NotifyManager sends and turns them into calls back on that manager,
 * on whichever looper it was built with. As a result, state changes happen in queue order on one
 * thread. Code 0 carries a percentage in arg1 and refreshes the progress notification. Negative
 * codes and 2100 record a failure state and show a failure notification, and the remaining codes
 * enable, cancel or move the state. Each handled code except 0 and 1000 clears
 * notificationEnabled, so progress updates stop producing notifications until the next 1000
 * arrives.
 */
package com.vivo.upgradelibrary.moduleui.notification;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;

public final class NotifyHandler extends Handler {

    public final NotifyManager manager;

    public NotifyHandler(NotifyManager notifyManager, Looper looper) {
        super(looper);
        manager = notifyManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            manager.handleUpdateNotification(msg.arg1);
            // On Rom3, once a notification is showing, each update schedules a repeat 60000 ms
            // later. The repeat carries the latest pendingProgress rather than arg1. Removing
            // queued code-0 messages first keeps only this one pending.
            if (OsVersionUtils.isRom3 && manager.notificationShown) {
                Logger2.info("NotifyManager", "send delay update notification message.");
                removeMessages(0);
                sendMessageDelayed(obtainMessage(0, manager.pendingProgress, 0), 60000);
            }
            break;
        // Failure codes map as follows: -1 shows failure 1, -2 shows 2, -3 shows 4 with
        // PATCH_FAILED, -4 shows 5, and 2100 below shows 3.
        case -1:
            manager.notificationEnabled = false;
            manager.setDetailState(INotification.NOTIFICATIONSTATE.DOWNLOAD_FAILED);
            manager.showFailedNotification(1);
            break;
        case -2:
            manager.notificationEnabled = false;
            manager.setDetailState(INotification.NOTIFICATIONSTATE.DOWNLOAD_FAILED);
            manager.showFailedNotification(2);
            break;
        case -3:
            manager.notificationEnabled = false;
            manager.setDetailState(INotification.NOTIFICATIONSTATE.PATCH_FAILED);
            manager.showFailedNotification(4);
            break;
        case -4:
            manager.notificationEnabled = false;
            manager.setDetailState(INotification.NOTIFICATIONSTATE.DOWNLOAD_FAILED);
            manager.showFailedNotification(5);
            break;
        // Resetting lastProgress means the next run's updates are not held back by the old
        // progress.
        case -1000:
            manager.notificationEnabled = false;
            manager.lastProgress = 0;
            manager.cancelNotification();
            break;
        case 1000:
            Logger2.info("NotifyManager", "NOTIFY_ENABLED ");
            manager.notificationEnabled = true;
            manager.handleEnableNotification();
            break;
        case 1500:
            manager.notificationEnabled = false;
            manager.handleDownloadCanceled();
            break;
        case 2000:
            manager.notificationEnabled = false;
            manager.setDetailState(INotification.NOTIFICATIONSTATE.CHECKING);
            manager.lastProgress = 0;
            break;
        case 2100:
            manager.notificationEnabled = false;
            manager.setDetailState(INotification.NOTIFICATIONSTATE.CHECK_FAILED);
            manager.showFailedNotification(3);
            break;
        case 2200:
            manager.notificationEnabled = false;
            manager.setDetailState(INotification.NOTIFICATIONSTATE.INSTALL);
            break;
        case 3000:
            manager.notificationEnabled = false;
            manager.cancelNotification();
            break;
        default:
            break;
        }
    
        // Code 0 is excluded from the log because it arrives on every progress step. Codes with no
        // label, such as -3 and -4, log as null.
        if (msg.what != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(" handleMessage: ").append(manager.getInstructionsMsg(msg.what));
            sb.append(" Notification Enabled: ").append(manager.notificationEnabled);
            Logger2.info("NotifyManager", sb.toString());
        }
    }
}
