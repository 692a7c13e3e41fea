/*
 * Sorts incoming message tasks and acts on them. processTaskList walks the list from its end and
 * applies rules chosen by each task's count field that may drop it from the list. It passes every
 * task to handleTask, then hands the remaining tasks to NotiManager. handleTask decides whether a
 * task needs a download, picks a target path and a Runnable, and starts the download with that
 * Runnable as the completion step. The Runnable subclasses share OpenFileRunnable's context and
 * path, and each installs, copies or loads the file and then deletes it. Helper checks read Wi-Fi
 * state, installed skin and theme files, and shared options in ImeGlobal.abTestConfig.
 */
package com.baidu;

import com.baidu.SkinResourcePaths;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.core.app.NotificationCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.mpermissions.StoragePermissionException;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.spdownload.store.DownloadInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.List;

public final class MessageTaskHelper {
    static {
        AppMethodBeat.i(133265);
        // Unzips a downloaded package and stores its size next to the extracted folder
        new UiCallback() {
            @Override
            public void toUI(int what, String[] pm) {
                AppMethodBeat.i(143098);
                // Acts only on message code 103 with a non-empty array whose first entry is the
                // string "true"; every other input just closes the trace span.
                if (what != 103) {
                    AppMethodBeat.o(143098);
                } else if (pm != null && pm.length != 0) {
                    if (!pm[0].equals("true")) {
                        AppMethodBeat.o(143098);
                        return;
                    }
                    // pm must carry the archive path at index 1.
                    String angelPath = pm[1];
                    // The size file sits beside the archive: for /x/pkg.zip the base /x/pkg gets
                    // extensions[6] appended and receives the byte length as decimal text; a path
                    // with no dot makes substring throw.
                    FileUtil.writeFile(angelPath.substring(0, angelPath.lastIndexOf(".")) + SkinResourcePaths.extensions[6], Integer.toString((int) new File(angelPath).length()).getBytes());
                    // Code 46 is the '.' character, so the extraction folder is the same base path
                    // as above; the archive is deleted only after unzipping.
                    ZipLoader.unzipPackage(angelPath, angelPath.substring(0, angelPath.lastIndexOf(46)));
                    new File(angelPath).delete();
                    AppMethodBeat.o(143098);
                } else {
                    AppMethodBeat.o(143098);
                }
            }
        };
        AppMethodBeat.o(133265);
    }

    /** Whether the phone is on Wi-Fi, where files are fetched without asking. */
    public static boolean isWifi() {
        return NetworkUtil.isWifi((ConnectivityManager) AppConfig3.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Returns true and sets option 1882 only while on Wi-Fi; off Wi-Fi nothing is written, so
     * processTaskList keeps the task in its list.
     */
    public static boolean markShownOnce() {
        AppMethodBeat.i(133239);
        if (!isWifi()) {
            AppMethodBeat.o(133239);
            return false;
        }
        ImeGlobal.abTestConfig.setBoolOption(1882, true);
        AppMethodBeat.o(133239);
        return true;
    }

    /**
     * A null or empty md5 gives false without touching storage; otherwise it checks for
     * theme/<md5> plus extensions[11] under the global external path, and a missing storage
     * permission counts as not installed.
     */
    public static boolean isThemeInstalled(String md5) {
        AppMethodBeat.i(133245);
        if (md5 == null || md5.equals("")) {
            AppMethodBeat.o(133245);
            return false;
        }
        try {
            File file = new File(FilePathManager.getInstance().getGlobalExternalPath("theme/") + md5 + SkinResourcePaths.extensions[11]);
            AppMethodBeat.o(133245);
            return file.exists();
        } catch (StoragePermissionException e) {
            AppMethodBeat.o(133245);
            return false;
        }
    }

    public static void checkFswConfig() {
        AppMethodBeat.i(133253);
        // The callback ignores its what code; success is signalled only by "true" in pm[0].
        new FreshWordUpdater((what, pm) -> {
            AppMethodBeat.i(133264);
            if (pm != null && pm.length != 0 && pm[0].equals("true")) {
                // On success the fsw file in the internal cache folder is loaded and counter 432
                // is bumped, the counter step being skipped when the config is not set.
                String fswPath = FilePathManager.getInstance().getInternalCachePath("fsw");
                ImeGlobal.getCacheManager().loadFile(fswPath);
                ImeConfig imeConfig = ImeGlobal.abTestConfig;
                if (imeConfig != null) {
                    imeConfig.count((short) 432);
                }
            }
            AppMethodBeat.o(133264);
        }).start();
        AppMethodBeat.o(133253);
    }

    /**
     * Ids of zero or below never match; a null item array counts as empty, and the first item with
     * an equal id ends the scan with true.
     */
    public static boolean isDownloadingTask(int id) {
        AppMethodBeat.i(133241);
        if (id <= 0) {
            AppMethodBeat.o(133241);
            return false;
        }
        CellInfo[] task2 = ItemCacheUtils.getItems(true);
        int length = task2 == null ? 0 : task2.length;
        for (int i = 0; i < length; i++) {
            if (task2[i].getId() == id) {
                AppMethodBeat.o(133241);
                return true;
            }
        }
        AppMethodBeat.o(133241);
        return false;
    }

    /**
     * Runs only for a positive level; the text goes to the internal notification file as UTF-16LE,
     * and a null text is stored as the four letters null because StringBuilder.append writes that.
     */
    public static void saveNotificationBuffer(TaskBase t) {
        AppMethodBeat.i(133248);
        if (t.level <= 0) {
            AppMethodBeat.o(133248);
            return;
        }
        String bufFile = FilePathManager.getInstance().getInternalFilesPath("notification");
        StringBuilder text = new StringBuilder().append(t.text);
        try {
            FileUtil.writeFile(bufFile, text.toString().getBytes("UTF-16LE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing level after saving it to option 1913 makes a second call with the same task do
        // nothing.
        ImeGlobal.abTestConfig.setInt(1913, t.level);
        t.level = 0;
        AppMethodBeat.o(133248);
    }

    /**
     * Same check as isThemeInstalled, but under skins/ with extensions[1].
     */
    public static boolean isSkinInstalled(String md5) {
        AppMethodBeat.i(133242);
        if (md5 == null || md5.equals("")) {
            AppMethodBeat.o(133242);
            return false;
        }
        try {
            File file = new File(FilePathManager.getInstance().getGlobalExternalPath("skins/") + md5 + SkinResourcePaths.extensions[1]);
            AppMethodBeat.o(133242);
            return file.exists();
        } catch (StoragePermissionException e) {
            AppMethodBeat.o(133242);
            return false;
        }
    }

    /**
     * When option 2439 is false, posts one notification that opens ImeUpdateActivity with extra
     * type 20; otherwise it starts the fresh-word check instead.
     */
    public static void showUpdateNotification() {
        AppMethodBeat.i(133251);
        boolean isUpdate = !ImeGlobal.abTestConfig.getBoolOption(2439);
        if (isUpdate) {
            Intent intent = new Intent(ImeGlobal.imeService, ImeUpdateActivity.class);
            intent.addFlags(335544320);
            intent.putExtra("type", (byte) 20);
            // The request code and the notification id are both 48424, so a repeat call replaces
            // the earlier notification rather than adding a second one.
            PendingIntent pi = PendingIntent.getActivity(ImeGlobal.imeService, 48424, intent, 67108864);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ImeGlobal.imeService, "MESSAGE_NOTI");
            mBuilder.setSmallIcon(R.drawable.noti);
            mBuilder.setTicker(ImeGlobal.imeService.getString(R.string.update_ciku_notification_content));
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(AppConfig3.defaultText);
            mBuilder.setContentText((CharSequence) ImeGlobal.imeService.getString(R.string.update_ciku_notification_content));
            mBuilder.setContentIntent(pi);
            Notification notification = mBuilder.build();
            ((NotificationManager) ImeGlobal.imeService.getSystemService("notification")).notify(48424, notification);
        } else if (!isUpdate) {
            checkFswConfig();
        }
        AppMethodBeat.o(133251);
    }

    /**
     * Base completion step: opens the file at path in a viewer through a FileProvider URI. Each
     * subclass keeps these fields but replaces run completely, so none of them opens a viewer.
     */
    public static class OpenFileRunnable implements Runnable {
        public final Context context;
        public final String path;

        public OpenFileRunnable(Context context2, String path2) {
            this.context = context2;
            this.path = path2;
        }

        @Override
        public void run() {
            AppMethodBeat.i(75356);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(FileProviderUtil.getUriForPath(this.context, this.path));
            intent.setFlags(268435456);
            intent.addFlags(134217728);
            FileProviderUtil.grantUriPermission(intent);
            this.context.startActivity(intent);
            AppMethodBeat.o(75356);
        }
    }

    /**
     * Installs the downloaded file through the feature config, passing the task's mode as the
     * install type, then deletes it; a missing file makes run do nothing.
     */
    public static class ApplyFileTask extends OpenFileRunnable {
        public TaskBase task;

        public ApplyFileTask(Context context, String path, TaskBase task2) {
            super(context, path);
            this.task = task2;
        }

        @Override
        public void run() {
            AppMethodBeat.i(148245);
            File file = new File(this.path);
            if (file.exists()) {
                int res = this.task.mode;
                IptCoreManager.getFeatureConfig().installCell2(res, this.path);
                file.delete();
            }
            AppMethodBeat.o(148245);
        }
    }

    /**
     * Copies a downloaded package from its buffer path to targetPath and, when the copy succeeds,
     * passes callbackPath to TokenVerifier. handleTask fills noticeType with 1 or 4, noticeId with
     * the task's category and callbackPath with the task config's signMd5.
     */
    public static class CopyNotificationTask extends OpenFileRunnable {
        public String callbackPath;
        /**
         * Holds the same Context as the inherited context field.
         */
        public Context context4;
        public int noticeId;
        public int noticeType;
        public String targetPath;

        public CopyNotificationTask(Context context, String path, String targetPath2, int noticeType2, int noticeId2, String callbackPath2) {
            super(context, path);
            this.noticeType = noticeType2;
            this.noticeId = noticeId2;
            this.context4 = context;
            this.targetPath = targetPath2;
            this.callbackPath = callbackPath2;
        }

        @Override
        public void run() {
            AppMethodBeat.i(128445);
            ImeConfig imeConfig = ImeGlobal.abTestConfig;
            // With no config loaded nothing happens at all, and the buffer file is left in place.
            if (imeConfig != null) {
                imeConfig.setBoolOption(1711, true);
                // The notice type and id are saved before the copy, so they are recorded even if
                // the copy fails.
                AppPrefs.legacyLog.putInt(185, this.noticeType).putInt(184, this.noticeId).apply();
                File source = new File(this.path);
                if (source.exists()) {
                    File target = new File(this.targetPath);
                    if (target.exists()) {
                        target.delete();
                    }
                    if (ImeUpdateHelper.copyFile(source, target, this.context4)) {
                        TokenVerifier.verifyToken(this.callbackPath);
                    }
                    // The buffer is deleted whether or not the copy succeeded.
                    source.delete();
                }
            }
            AppMethodBeat.o(128445);
        }
    }

    /**
     * Loads the downloaded file into the IME cache, enables and activates the id that loadFile
     * returns, then deletes the file; the task argument is accepted but not stored.
     */
    public static class PluginInstallTask extends OpenFileRunnable {
        public PluginInstallTask(Context context, String path, TaskBase task) {
            super(context, path);
        }

        @Override
        public void run() {
            AppMethodBeat.i(148243);
            ImeGlobal.initImeCache(this.context);
            int pluginId = ImeGlobal.getCacheManager().loadFile(this.path);
            ImeGlobal.getCacheManager().enableCell(pluginId, true);
            ImeGlobal.getCacheManager().activate(pluginId);
            File file = new File(this.path);
            if (file.exists()) {
                file.delete();
            }
            AppMethodBeat.o(148243);
        }
    }

    /**
     * Walking from the last index down lets list.remove(i) drop the current task without shifting
     * the tasks not yet visited.
     */
    public static void processTaskList(List<TaskBase> list) {
        AppMethodBeat.i(133255);
        for (int i = list.size() - 1; i >= 0; i--) {
            TaskBase t = list.get(i);
            switch (t.count) {
                case 10:
                    long cur = System.currentTimeMillis();
                    long lastCheck = ImeGlobal.abTestConfig.getLongOption((short) 1840);
                    // check interval is configured in days
                    long expire = ImeSettingsLoader.lastPageIndex * 86400000L;
                    // expire is the day count in milliseconds, e.g. 3 days gives 259200000; a
                    // negative count disables the check, and a count of 0 shows the notification
                    // whenever the stored time is not in the future.
                    if (expire >= 0 && cur - lastCheck >= expire) {
                        showUpdateNotification();
                    }
                    // Option 2164 keeps the highest mode seen from an enabled FlagTask; only a
                    // larger mode sets flags 2162 and 2163 again, so each new mode triggers them
                    // once.
                    if (t.mode > ImeGlobal.abTestConfig.getLongOption((short) 2164) && (t instanceof TaskBase.FlagTask) && ((TaskBase.FlagTask) t).enabledFlag) {
                        ImeGlobal.abTestConfig.setBoolOption(2162, true);
                        ImeGlobal.abTestConfig.setBoolOption(2163, true);
                        ImeGlobal.abTestConfig.setLongOption((short) 2164, (long) t.mode);
                    }
                    break;
                case 11:
                    // The task stays in the list; only its text and level are stored.
                    saveNotificationBuffer(t);
                    break;
                case 12:
                    // Dropped from the list only when markShownOnce succeeds, which needs Wi-Fi.
                    if (markShownOnce()) {
                        list.remove(i);
                    }
                    break;
                // Kinds 54 and 22 never reach NotiManager, but handleTask below still sees them,
                // so a kind 22 task with a positive sequence still downloads and applies its file.
                case 54:
                    list.remove(i);
                    break;
                case 22:
                    list.remove(i);
                    break;
                default:
                    switch (t.count) {
                        case 17:
                            // Dropped when its code matches an item id from ItemCacheUtils; other
                            // task classes with count 17 stay in the list.
                            if ((t instanceof TaskBase.RecordTask) && isDownloadingTask(((TaskBase.RecordTask) t).code)) {
                                list.remove(i);
                            }
                            break;
                        case 18:
                            // extra serves as the md5; skins and themes already installed are
                            // dropped from the list.
                            if (isSkinInstalled(t.extra)) {
                                list.remove(i);
                            }
                            break;
                        case 19:
                            if (isThemeInstalled(t.extra)) {
                                list.remove(i);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
            // Every task, removed or not, goes through handleTask.
            handleTask(t);
        }
        // Only the tasks left after filtering are handed on.
        NotiManager.getInstance().addMessages(list);
        AppMethodBeat.o(133255);
    }

    /**
     * Only tasks with count 16 or a positive sequence go on; the file is fetched to a path chosen
     * by kind and handed to the matching Runnable once the download completes.
     */
    public static void handleTask(TaskBase task) {
        Runnable runner;
        String tmpFilePath = null;
        AppMethodBeat.i(133258);
        // The label is the download URL, so a task without one is ignored.
        if (task == null || task.label == null) {
            AppMethodBeat.o(133258);
            return;
        }
        if (task.count == 16 || task.sequence > 0) {
            if (task.count == 16) {
                if (task instanceof TaskBase.SessionTask) {
                    TaskBase.SessionTask updateTask = (TaskBase.SessionTask) task;
                    // A positive retryLimit records the forced-update state only on the first
                    // notice, while firstNoticeTime is still unset, so later tasks leave it as is;
                    // a zero or negative retryLimit clears the saved state.
                    if (updateTask.retryLimit > 0) {
                        if (ImeUpdateHelper.getFirstNoticeTime() <= 0) {
                            ImeUpdateHelper.setForceUpdate(updateTask.retryLimit > 0);
                            ImeUpdateHelper.setFirstNoticeTime(System.currentTimeMillis());
                            ImeUpdateHelper.setLastNoticeTime(updateTask.timeoutMillis);
                            ImeUpdateHelper.setRemindDays(updateTask.offset);
                            ImeUpdateHelper.setNoticeCount(updateTask.channel);
                            ImeUpdateHelper.setDismissCount(updateTask.batchSize);
                            ImeUpdateHelper.saveState(AppConfig3.getApplication());
                        }
                    } else {
                        ImeUpdateHelper.clearState(AppConfig3.getApplication());
                    }
                    if (updateTask.timeoutMillis > 0) {
                        ImeUpdateHelper.setLastCheckTime(updateTask.timeoutMillis);
                    }
                    ImeUpdateHelper.setResReady(updateTask.attempts > 0);
                }
                PrefEditor pref = AppPrefs.legacyLog;
                int id = pref.getInt(PreferenceKeys.getInstance().getKey(182), 0);
                // If the task's mode equals a positive id saved under pref key 182 or 183, the
                // task starts itself and no download begins here.
                if (id > 0 && task.mode == id) {
                    task.start();
                    AppMethodBeat.o(133258);
                    return;
                }
                int id2 = pref.getInt(PreferenceKeys.getInstance().getKey(183), 0);
                if (id2 > 0 && task.mode == id2) {
                    task.start();
                    AppMethodBeat.o(133258);
                    return;
                }
                // Without a forced update, a download needs all three: Wi-Fi, auto update turned
                // on and resources marked ready; a forced update skips these checks.
                if (!ImeUpdateHelper.isForceUpdate() && (!isWifi() || !ImeSettingsLoader.autoUpdateEnabled || !ImeUpdateHelper.isResReady())) {
                    AppMethodBeat.o(133258);
                    return;
                }
            }
            String ext = null;
            // The notice type is 1 for sequence 1 and 4 otherwise; only CopyNotificationTask
            // receives it.
            int type = 4;
            if (task.sequence == 1) {
                type = 1;
            }
            int notifyId = -1;
            // An update package is fetched into ime.apk_noti_buffer beside ime.apk, and
            // CopyNotificationTask later copies it over ime.apk.
            if (task.count == 16) {
                notifyId = 51;
                if (task instanceof TaskBase.SessionTask) {
                    ext = ((TaskBase.SessionTask) task).config.signMd5;
                }
                String tmpFilePath2 = FilePathManager.getInstance().getInternalFilesPath("ime.apk");
                tmpFilePath = tmpFilePath2 + "_noti_buffer";
                runner = new CopyNotificationTask(AppConfig3.getApplication(), tmpFilePath, tmpFilePath2, type, task.category, ext);
            } else {
                switch (task.count) {
                    case 17:
                        notifyId = DownloadIdResolver.resolve((byte) 1, task.index);
                        // Other downloads go to the external .download folder under the MD5 of the
                        // URL, so the same URL always maps to the same file.
                        tmpFilePath = FilePathManager.getInstance().getExternalFilesPath("/.download/") + Md5Utils.md5(task.label);
                        runner = new PluginInstallTask(AppConfig3.getApplication(), tmpFilePath, task);
                        break;
                    case 22:
                        notifyId = DownloadIdResolver.resolve((byte) 1, task.index);
                        tmpFilePath = FilePathManager.getInstance().getExternalFilesPath("/.download/") + Md5Utils.md5(task.label);
                        runner = new ApplyFileTask(AppConfig3.getApplication(), tmpFilePath, task);
                        break;
                    case 54:
                        // Kind 54 has no download; the notifyId check below skips it.
                        notifyId = -1;
                        runner = null;
                        break;
                    default:
                        notifyId = DownloadIdResolver.resolve((byte) 1, task.index);
                        tmpFilePath = FilePathManager.getInstance().getExternalFilesPath("/.download/") + Md5Utils.md5(task.label);
                        runner = new OpenFileRunnable(AppConfig3.getApplication(), tmpFilePath);
                        break;
                }
            }
            // notifyId only gates the download here and is not passed on; a resolver result of
            // zero or below means nothing is fetched.
            if (notifyId > 0) {
                DownloadInfo.Builder info = new DownloadInfo.Builder();
                info.setUrl(task.label);
                info.setPath(tmpFilePath);
                DownloadInfo config = info.build();
                final Runnable pending = runner;
                config.start(new EmptyLifecycleListener() {
                    // Errors and progress are ignored, so a failed download leaves the Runnable
                    // unrun.
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onComplete() {
                        AppMethodBeat.i(143237);
                        // The copy step moves to the background executor; every other Runnable
                        // runs on whatever thread calls onComplete.
                        if (pending instanceof CopyNotificationTask) {
                            ThreadPools.getBackgroundExecutor().execute(pending);
                        } else {
                            pending.run();
                        }
                        AppMethodBeat.o(143237);
                    }

                    @Override
                    public void onProgress(long writeSize, long totalSize) {
                    }
                });
            }
            AppMethodBeat.o(133258);
            return;
        }
        AppMethodBeat.o(133258);
    }
}
