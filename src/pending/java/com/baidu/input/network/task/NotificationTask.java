/*
 * Wraps another Task and mirrors its progress in a system notification. The constructor makes this
 * object the wrapped task's listener. Lifecycle, progress and status calls go straight to the
 * wrapped task, and its state callbacks return through onStateChanged, which relays them to this
 * task's own listener and rebuilds the notification. Nothing is posted until init has connected a
 * context, an id and a manager, and cancel or reset disconnects them again. A tap on the default
 * notification reaches dispatchClick, which finds this task by key and notification id and hands
 * the tap to the ClickListener.
 */
package com.baidu.input.network.task;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.baidu.HostActivity;
import com.baidu.Task;
import com.baidu.TaskManager;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.common.utils.RomUtil;
import com.baidu.input_vivo.R;

public class NotificationTask extends Task implements Task.TaskListener {
    protected Intent clickIntent;
    private ClickListener clickListener;
    private boolean suppressNotification = false;
    private boolean skipFailureNotify = false;
    private String message = null;
    private Intent contentIntent;
    /**
     * Unlike message and contentIntent, intentType is not cleared after a callback, so it stays
     * until setContentIntent sets it again.
     */
    private IntentType intentType;

    public enum IntentType {
        ACTIVITY,
        BROADCAST,
        SERVICE
    }

    /**
     * Reads the task key and notification id that init and updateNotification put on the default
     * click intent. An unknown key or a task of another type is ignored here, and handleClick
     * ignores an id that no longer matches mID.
     */
    public static void dispatchClick(HostActivity context) {
        int key = context.getIntent().getIntExtra("task_key", -1);
        int id = context.getIntent().getIntExtra("notification_id", -1);
        Task task = TaskManager.getTask(key);
        if (task == null || !(task instanceof NotificationTask)) return;
        NotificationTask notiTask = (NotificationTask) task;
        notiTask.handleClick(context, id);
    }

    private Context mContext;
    /**
     * Notification id, also used as the PendingIntent request code. It is 0 before init and -1
     * after reset, so a click carrying an older id is dropped by handleClick.
     */
    private int mID;
    /**
     * Set by init and cleared by reset. While it is false updateNotification posts nothing, and
     * while it is true init ignores further calls.
     */
    private boolean mConnected;
    private Notification mNotification;
    private NotificationManager notificationManager;
    private Task wrappedTask;
    private String mDescription;
    private Task.TaskListener taskListener;

    public NotificationTask(Task task) {
        if (task == null) throw new NullPointerException("Wrapped task can not be null.");
        this.wrappedTask = task;
        // Registers this wrapper as the wrapped task's listener, so state changes reach
        // onStateChanged before any outside listener. A null task fails at once.
        wrappedTask.setTaskListener(this);
    }

    public Task getWrappedTask() {
        return wrappedTask;
    }

    @Override
    public void setTaskListener(Task.TaskListener listener) {
        // Stores the outside listener here instead of on the wrapped task, which has to keep this
        // wrapper as its listener.
        this.taskListener = listener;
    }

    @Override
    public void setTag(Object tag) {
        wrappedTask.setTag(tag);
    }

    @Override
    public Object getTag() {
        return wrappedTask.getTag();
    }

    @Override
    public void setProgress(int p, int total) {
        wrappedTask.setProgress(p, total);
    }

    @Override
    public int getProgress() {
        return wrappedTask.getProgress();
    }

    @Override
    public boolean isSuccess() {
        return wrappedTask.isSuccess();
    }

    @Override
    public boolean isDone() {
        return wrappedTask.isDone();
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancels the posted notification before reset clears mID and the manager. reset also
        // disconnects, so later state callbacks post nothing.
        if (notificationManager != null) {
            notificationManager.cancel(mID);
        }
        reset();
    }

    @Override
    public void start() {
        wrappedTask.start();
    }

    @Override
    public void stop() {
        wrappedTask.stop();
    }

    @Override
    public void onStateChanged(Task task, int state) {
        // The outer listener sees this wrapper, not the wrapped task, as the source. State 3 also
        // drops the task from TaskManager, after which dispatchClick can no longer find it.
        if (taskListener != null) taskListener.onStateChanged(this, state);
        if (state == 3) {
            TaskManager.removeTask(getKey(), this);
        }
        // Skipped when suppressed, or when state 3 ends in success with skipFailureNotify set. A
        // failed finish still posts.
        if (suppressNotification || (skipFailureNotify && 3 == state && isSuccess())) {
            // do nothing
        } else
            updateNotification(state, message, contentIntent, intentType);
        // Cleared whether or not a notification was posted, so these settings apply to one
        // callback only.
        suppressNotification = false;
        message = null;
        contentIntent = null;
    }

    public void handleClick(HostActivity context, int id) {
        if (id == mID && clickListener != null) {
            clickListener.onClick(this, context);
        }
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContentIntent(Intent contentIntent, IntentType intentType) {
        this.contentIntent = contentIntent;
        this.intentType = intentType;
    }

    // skips the notification when the task finishes successfully
    public void setSkipFailureNotify(boolean suppress) {
        this.skipFailureNotify = suppress;
    }

    // suppresses only the notification of the next state callback
    public void setSuppressNotification(boolean suppress) {
        this.suppressNotification = suppress;
    }


    public interface ClickListener {
        void onClick(NotificationTask task, HostActivity activity);
    }

    public synchronized void init(Context context, int id, Notification notification, String description) {
        if (!mConnected) {
            // Keeps the application context rather than the caller's, so this long-lived task does
            // not hold on to an Activity.
            mContext = context.getApplicationContext();
            mID = id;
            mConnected = true;
            mDescription = description == null ? "" : description;
            mNotification = notification;
            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Default tap target: opens ImeUpdateActivity with the notification id.
            // updateNotification adds the task key before each post.
            clickIntent = new Intent();
            clickIntent.setClass(mContext, ImeUpdateActivity.class);
            clickIntent.putExtra("type", (byte) 18);
            clickIntent.putExtra("notification_id", mID);
        }
    }


    public final synchronized void reset() {
        mContext = null;
        notificationManager = null;
        mID = -1;
        mNotification = null;
        mConnected = false;
        clickIntent = null;
    }

    public final synchronized void updateNotification(int state, String message, Intent intent, IntentType intentType) {
        if (mConnected) {
            // The previous notification is passed in so that states 1 and 2 can build on it.
            mNotification = buildNotification(state, mNotification, message);

            if (mNotification != null) {
                // With no caller intent, the default activity intent is used and gets the current
                // task key.
                if (intent == null) {
                    clickIntent.putExtra("task_key", getKey());
                    mNotification.contentIntent = createPendingIntent(clickIntent, IntentType.ACTIVITY);
                } else {
                    mNotification.contentIntent = createPendingIntent(intent, intentType);
                }

                if (notificationManager != null) notificationManager.notify(mID, mNotification);
            }
        }
    }

    public void dismissNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(mID);
            notificationManager = null;
        }
    }

    protected String getDescription() {
        return mDescription;
    }

    public Notification buildNotification(
            int state,
            Notification noti,
            String message
    ) {
        // The channel id is fixed. Only states 1, 2 and 3 change the notification, and any other
        // state returns noti unchanged.
        NotificationCompat.Builder b = new NotificationCompat.Builder(mContext, "MESSAGE_NOTI");
        Notification notification = noti;
        switch (state) {
            case 1:
                // State 1 builds a notification only if none exists yet. It then marks it ongoing
                // and not auto-cancelled, so it stays until the task changes it.
                if (notification == null) {
                    b.setSmallIcon(R.drawable.noti);
                    b.setContentText(mContext.getString(R.string.doing) + getDescription());
                    // RomUtil decides between build() and the older getNotification().
                    if (RomUtil.isNotificationBuildSupported()) {
                        notification = b.build();
                    } else {
                        notification = b.getNotification();
                    }
                }
                notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                break;
            case 2:
                // Progress updates need an earlier notification. Without one, state 2 keeps null
                // and nothing is posted. Progress 40 shows "40%" and a bar at 40 of 100.
                if (notification != null) {
                    b.setSmallIcon(R.drawable.noti);
                    b.setContentTitle(mContext.getString(R.string.doing) + getDescription());
                    b.setContentText(wrappedTask.getProgress() + "%");
                    b.setProgress(100, wrappedTask.getProgress(), false);
                    if (RomUtil.isNotificationBuildSupported()) {
                        notification = b.build();
                    } else {
                        notification = b.getNotification();
                    }
                }
                break;
            case 3: {
                // The final state always replaces the notification with a fresh auto-cancel one.
                // Its title is the description plus the success or fail string, and its text is
                // the message, which may be null.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "MESSAGE_NOTI");
                builder.setSmallIcon(R.drawable.noti)
                        .setTicker(getDescription())
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(getDescription() + (isSuccess() ? mContext.getString(R.string.success)
                                : mContext.getString(R.string.fail)))
                        .setContentText(message);

                notification = builder.build();
                break;
            }
        }
        return notification;
    }

    private PendingIntent createPendingIntent(Intent intent, IntentType intentType) {
        Intent target = intent;
        if (intent == null) {
            target = new Intent();
        }
        // an intent without any target gets a dummy action so that it does nothing
        if (intent != null && intent.getAction() == null &&
                intent.getComponent() == null && intent.getPackage() == null) {
            target.setPackage("com.example.input");
            target.setAction("com.example.input.nothing");
        }

        PendingIntent pendingIntent = null;
        // Request code mID with FLAG_UPDATE_CURRENT reuses this notification's PendingIntent slot
        // and replaces its extras, so the latest task key is the one delivered.
        switch (intentType) {
            case ACTIVITY:
                pendingIntent = PendingIntent.getActivity(mContext, mID, target, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case BROADCAST:
                pendingIntent = PendingIntent.getBroadcast(mContext, mID, target, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case SERVICE:
                pendingIntent = PendingIntent.getService(mContext, mID, target, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
        }
        return pendingIntent;
    }

    @Override
    public int getStatus() {
        return wrappedTask.getStatus();
    }
}
