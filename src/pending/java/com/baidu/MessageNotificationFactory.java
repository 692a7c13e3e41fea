/*
 * Builds a notification on the "MESSAGE_NOTI" channel, using the inherited icon, title, text and
 * auto-cancel fields. Tapping and dismissing both start ImeIntentService with the same action and
 * the notification id, differing only in the noti_action extra: 0 for a tap and 50331648 for a
 * dismissal. Each intent is wrapped in an immutable PendingIntent. clear only drops the listener.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeIntentService;

public class MessageNotificationFactory extends BaseNotificationFactory {
    public ActionListener listener;

    public ActionListener getListener() {
        return listener;
    }

    @Override
    @SuppressLint("NewApi")
    public Notification buildNotification(int id) {
        AppMethodBeat.i(70358);
        Application context = AppConfig3.getApplication();
        NotificationKit.Builder builder =
                new NotificationKit.Builder(context, "MESSAGE_NOTI");
        Intent notificationIntent = new Intent(context, ImeIntentService.class);
        notificationIntent.setAction("com.baidu.input.notification.ACTION_SIMPLENOTIFICATION");
        notificationIntent.putExtra("noti_action", 0);
        notificationIntent.putExtra("id", id);
        // The request code folds in the action because both intents share a component and action,
        // and Android does not compare extras when matching PendingIntents. Without it, the tap
        // and delete intents would resolve to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getService(context, toRequestCode(0, id), notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);
        builder.setIcon(smallIcon);
        builder.setContentIntent(pendingIntent);
        builder.setTitle(title);
        builder.setText((CharSequence) text);
        builder.setAutoCancel(autoCancel);

        Intent closeIntent = new Intent(context, ImeIntentService.class);
        closeIntent.setAction("com.baidu.input.notification.ACTION_SIMPLENOTIFICATION");
        closeIntent.putExtra("id", id);
        closeIntent.putExtra("noti_action", 50331648);
        builder.setDeleteIntent(PendingIntent.getService(context, toRequestCode(50331648, id), closeIntent,
                PendingIntent.FLAG_IMMUTABLE));

        Notification notification = builder.build();
        AppMethodBeat.o(70358);
        return notification;
    }

    @Override
    public void clear() {
        listener = null;
    }

    // Action in the high byte, notification id in the low 24 bits
    public static final int toRequestCode(int action, int id) {
        // Because & binds tighter than |, this is action | (id & 0xffffff). For example, action
        // 50331648 (0x03000000) with id 5 gives 0x03000005, while a tap gives 5. Ids that differ
        // only above the low 24 bits share a request code.
        return action | id & 0xffffff;
    }

    public interface ActionListener {
        void onAction(int action);
    }
}
