/*
 * Posts, updates and cancels system notifications under ids it hands out, and keeps each id's
 * factory so later calls can rebuild or clean up. One process-wide instance holds the
 * NotificationManager, a counter of the last id, and a SparseArray from id to factory. The methods
 * that touch these are synchronized on the instance. Channels from createChannels must exist on
 * API 26+ before notifications posted to those channel ids are shown.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.baidu.input_vivo.R;

public class NotificationHelper {
    public static volatile NotificationHelper instance = null;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static NotificationHelper getInstance(){
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public NotificationHelper(){
        if(notificationManager == null){
            notificationManager = (NotificationManager) AppConfig3.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    public NotificationManager notificationManager;
    /**
     * Ids start after 1000, so the first posted notification gets 1001.
     */
    public volatile int lastId = 1000;
    public SparseArray<BaseNotificationFactory> notifications = new SparseArray<>();

    /**
     * The factory builds the notification with its id, which lets it embed that id. Storing it
     * afterwards is what lets updateNotification and cancelNotification find it.
     */
    public synchronized int postNotification(BaseNotificationFactory factory){
        int id = lastId + 1;
        notificationManager.notify(id,factory.buildNotification(id));
        notifications.put(id,factory);
        lastId = id;
        return lastId;
    }

    /**
     * Does nothing below API 26. It creates five channels whose string ids must match those passed
     * to NotificationBuilder.
     */
    @TargetApi(26)
    public void createChannels(){
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            Context context = AppConfig3.getApplication();
            NotificationChannel messageChannel = new NotificationChannel("MESSAGE_NOTI", context.getString(R.string.noti_channel_message_noti),
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel clipboardChannel = new NotificationChannel("CLIPBOARD_NOTI", context.getString(R.string.noti_channel_clipboard_noti),
                    NotificationManager.IMPORTANCE_LOW);
            NotificationChannel hintChannel = new NotificationChannel("HINT_NOTI", context.getString(R.string.noti_channel_hint_noti),
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel progressChannel = new NotificationChannel("PROGRESS_NOTI", context.getString(R.string.noti_channel_progress_noti),
                    NotificationManager.IMPORTANCE_LOW);

            NotificationChannel upgradeChannel = new NotificationChannel("UPGRADE_NOTI",context.getString(R.string.noti_channel_upgrade),NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(messageChannel);
            notificationManager.createNotificationChannel(clipboardChannel);
            notificationManager.createNotificationChannel(hintChannel);
            notificationManager.createNotificationChannel(progressChannel);
            notificationManager.createNotificationChannel(upgradeChannel);
        }
    }

    /**
     * An id that was never posted, or was already cancelled, returns 1000 and nothing is shown.
     * Otherwise the stored factory is replaced with the new one.
     */
    public synchronized int updateNotification(int id,BaseNotificationFactory factory){
        if(notifications.indexOfKey(id) < 0){
            return 1000;
        }
        notificationManager.notify(id,factory.buildNotification(id));
        notifications.put(id,factory);
        return id;
    }

    /**
     * The system notification is cancelled even when the id is not tracked. A tracked factory has
     * its listener cleared before it is dropped.
     */
    public synchronized void cancelNotification(int id){
        notificationManager.cancel(id);
        BaseNotificationFactory factory = notifications.get(id);
        if(factory != null){
            factory.clearListener();
            notifications.remove(id);
        }
    }

    /**
     * After cancelling every tracked id, the counter resets, so the next post reuses 1001.
     */
    public synchronized void cancelAll(){
        int len = notifications.size();
        for (int i = 0; i < len; i++) {
            int id = notifications.keyAt(i);
            BaseNotificationFactory factory = notifications.valueAt(i);
            if(factory != null){
                factory.clearListener();
            }
            notificationManager.cancel(id);
        }
        notifications.clear();
        lastId = 1000;
    }

    public synchronized BaseNotificationFactory getNotification(int id){
        return notifications.get(id);
    }

    /** A notification builder on one of the channels made by {@link #createChannels()}. */
    public static class NotificationBuilder extends NotificationCompat.Builder {
        public NotificationBuilder(Context context, String channelId) {
            super(context, channelId);
        }
    }
}
