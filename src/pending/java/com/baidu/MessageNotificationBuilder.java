/*
 * Builds the message notification: a custom layout, themed dark or light, that shows the
 * update-count text. Tap and dismiss are both delivered to ImeIntentService under the same action
 * and are told apart by the noti_action extra. Each PendingIntent gets its own request code from
 * combineRequestCode.
 */
package com.baidu;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeIntentService;
import com.baidu.input_vivo.R;

public class MessageNotificationBuilder extends BaseNotificationFactory {
    /**
     * Used both as the dismiss noti_action value and as the high bits of the dismiss request code.
     */
    private static final int REQUEST_CODE_DISMISS = 50331648;
    /**
     * Name of the view method called through RemoteViews.setInt on the root container. The field
     * is public and mutable, so changing it changes the call for later builds.
     */
    public static String backgroundColorMethodName = "setBackgroundColor";
    public ActionListener listener;

    public interface ActionListener {
        void onAction(int i);
    }

    @Override
    public void clearNotification() {
    }

    @Override
    public Notification buildNotification(int id) {
        AppMethodBeat.i(150536);
        Context context = AppConfig3.getApplication();
        NotificationHelper.Builder builder = new NotificationHelper.Builder(context, "MESSAGE_NOTI");
        builder.setSmallIcon(R.drawable.ad_noti_icon);
        builder.setTicker(this.ticker);
        this.contentText = context.getString(R.string.app_update_num);
        String currentPackageName = context.getPackageName();
        ThemeManager2 manager = ThemeManager2.getInstance(context);
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        int layoutId = manager.isDarkTheme() ? R.layout.noti_aslite_layout : R.layout.noti_aslite_layout_white;
        Intent sendIntent = new Intent(context, ImeIntentService.class);
        sendIntent.setAction("com.baidu.input.notification.ACTION_ASLITENOTI");
        sendIntent.putExtra("noti_action", 0);
        sendIntent.putExtra("id", id);
        builder.setContentIntent(PendingIntent.getService(context, combineRequestCode(0, id), sendIntent, 67108864));
        RemoteViews contentView = new RemoteViews(currentPackageName, layoutId);
        contentView.setTextViewText(R.id.aslite_noti_tv, this.contentText);
        // As an ARGB color int, 0 is fully transparent.
        contentView.setInt(R.id.noti_root_container, backgroundColorMethodName, 0);
        builder.setContent(contentView);
        builder.setAutoCancel(true);
        Intent dismissIntent = new Intent(context, ImeIntentService.class);
        dismissIntent.setAction("com.baidu.input.notification.ACTION_ASLITENOTI");
        dismissIntent.putExtra("id", id);
        dismissIntent.putExtra("noti_action", REQUEST_CODE_DISMISS);
        // Extras are ignored when PendingIntents are matched, so the distinct request code keeps
        // this intent separate from the tap intent. For id 7, the tap code is 7 and the dismiss
        // code is 50331655.
        builder.setDeleteIntent(PendingIntent.getService(context, combineRequestCode(REQUEST_CODE_DISMISS, id), dismissIntent, 67108864));
        Notification notification = builder.build();
        AppMethodBeat.o(150536);
        return notification;
    }

    // Keeps the low 24 bits of the id and puts the action in the high bits
    public static final int combineRequestCode(int action, int id) {
        // Ids at or above 2^24 wrap: 16777221 keeps only its low bits and gives 5, the same as id
        // 5.
        return action | (16777215 & id);
    }

    public ActionListener getListener() {
        return this.listener;
    }
}
