package com.baidu;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.baidu.input.noti.VivoNotiBroadcastReceiver;
import com.baidu.input_vivo.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the notices of the notice centre, newest first, in the notice folder's "notices" file.
 * New messages that the notice centre fetches become notices, each posted as a notification whose
 * touch runs the notice's click; update asks the notice centre again.
 */
public final class NotiManager {

    public interface NotiDownloadListener {
        void onDownloadFail(int errorCode, String errorResponse);

        /** status: the number of new notices, 0 when there was none. */
        void onDownloadSuccess(int status);
    }

    public interface NotiLockListener {
        void lockOn();

        void lockOff();
    }

    public static final String ACTION_CLICK = "noti_clicked";
    private static final String CHANNEL = "MESSAGE_NOTI";
    private static final NotiManager INSTANCE = new NotiManager();

    private final List<NotiData> notis = new ArrayList<>();
    private boolean loaded;
    private boolean updating;
    private int addedTotal;
    private NotiDownloadListener downloadListener;
    private NotiLockListener lockListener;

    private NotiManager() {
    }

    public static NotiManager getInstance() {
        return INSTANCE;
    }

    private static File file() {
        return new File(FilePathManager.getInstance().getInternalFilesPath(NotiCenter.NOTI_DIR + "notices"));
    }

    /** Reads the held notices, once until setEnabled(false) lets them go. */
    public synchronized void load() {
        if (loaded) {
            return;
        }
        notis.clear();
        File file = file();
        if (file.exists()) {
            try {
                JSONArray array = new JSONArray(FileUtils8.readFileToString(file));
                for (int i = 0; i < array.length(); i++) {
                    notis.add(NotiData.fromJson(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                FileUtils8.forceDelete(file);
            }
        }
        loaded = true;
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (NotiData data : notis) {
                array.put(data.toJson());
            }
        } catch (JSONException e) {
            Logger5.log(e);
        }
        File file = file();
        file.getParentFile().mkdirs();
        FileUtils8.writeStringToFile(array.toString(), file);
    }

    /** false keeps the notices on file only (the notice centre closed). */
    public synchronized void setEnabled(boolean enabled) {
        if (!enabled) {
            loaded = false;
            notis.clear();
        }
    }

    public synchronized int indexOf(int key) {
        for (int i = 0; i < notis.size(); i++) {
            if (notis.get(i).key == key) {
                return i;
            }
        }
        return -1;
    }

    public synchronized NotiData get(int index) {
        return index >= 0 && index < notis.size() ? notis.get(index) : null;
    }

    public synchronized int size() {
        return notis.size();
    }

    public synchronized void setRead(NotiData data) {
        if (!data.read) {
            data.read = true;
            save();
        }
    }

    public synchronized void remove(List<NotiData> removed) {
        notis.removeAll(removed);
        save();
    }

    /**
     * Takes the messages that the notice centre handed on: each with a title or text that is not
     * held yet becomes a notice and is posted as a notification.
     */
    public void addMessages(List<TaskBase> tasks) {
        List<NotiData> added = new ArrayList<>();
        synchronized (this) {
            load();
            for (TaskBase task : tasks) {
                if ((!TextUtils.isEmpty(task.title) || !TextUtils.isEmpty(task.text)) && indexOf(task.index) < 0) {
                    NotiData data = NotiData.from(task);
                    notis.add(0, data);
                    added.add(data);
                }
            }
            if (!added.isEmpty()) {
                save();
                addedTotal += added.size();
            }
        }
        // The notice centre on screen shows them as its list reloads.
        if (!AppContextHolder.isNotiCenterShowing) {
            for (NotiData data : added) {
                post(data);
            }
        }
    }

    private static void post(NotiData data) {
        Context context = AppConfig3.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent intent = new Intent(context, VivoNotiBroadcastReceiver.class);
        intent.setAction(ACTION_CLICK);
        intent.putExtra("notiKey", data.key);
        PendingIntent pi = PendingIntent.getBroadcast(context, data.key, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.noti)
                .setWhen(data.time)
                .setAutoCancel(true)
                .setContentTitle(TextUtils.isEmpty(data.title) ? context.getString(R.string.noti_center) : data.title)
                .setContentText(data.content)
                .setContentIntent(pi);
        manager.notify(data.key, builder.build());
    }

    /** A touch on the notice's notification: runs its click. */
    public boolean click(int key) {
        NotiData data;
        synchronized (this) {
            load();
            data = get(indexOf(key));
        }
        return data != null && data.click != null && data.click.onClick(0);
    }

    public synchronized void setLockListener(NotiLockListener listener) {
        lockListener = listener;
    }

    public synchronized void setDownloadListener(NotiDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Asks the notice centre for new notices; the download listener hears how many came, or -2
     * when there is no network. silent: the lock listener is not told.
     */
    public void update(boolean silent) {
        Context context = AppConfig3.getApplication();
        NotiDownloadListener listener;
        NotiLockListener lock;
        final int before;
        synchronized (this) {
            listener = downloadListener;
            lock = silent ? null : lockListener;
            if (!NetworkUtil.isNetworkConnected(context)) {
                if (listener != null) {
                    listener.onDownloadFail(-2, null);
                }
                return;
            }
            if (updating) {
                return;
            }
            updating = true;
            load();
            before = addedTotal;
        }
        if (lock != null) {
            lock.lockOn();
        }
        final NotiLockListener unlock = lock;
        ModuleManager2.get(NotiCenterApi.class).requestNoti(() -> {
            NotiDownloadListener heard;
            int added;
            synchronized (NotiManager.this) {
                updating = false;
                added = addedTotal - before;
                heard = downloadListener;
            }
            if (unlock != null) {
                unlock.lockOff();
            }
            if (heard != null) {
                heard.onDownloadSuccess(added);
            }
        });
    }
}
