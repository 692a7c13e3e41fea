/*
 * Runs a dictionary sync behind a settings preference. A click either opens the login screen or
 * queues message 2, whose handler starts a DictSyncTask that writes to resultPath. toUI then
 * queues message 4, which starts a KeyCacheUploader, on op 1, and message 3, which imports the
 * downloaded data and shows a result dialog, on op 118. Every step passes through one Handler, and
 * sendMessage clears that Handler's queue before each post, so only the latest step stays pending.
 * cancelTasks and the dialog's onClick stop both tasks.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import com.baidu.ToastUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input_vivo.R;

import java.io.File;

public final class DictSyncPreference extends BasePreference implements UiCallback {
    public KeyCacheUploader checkTask;
    /**
     * Time of the previous click in elapsedRealtime milliseconds, used for the one-second
     * debounce.
     */
    public long lastClickTime = 0;
    /**
     * Set from DictSyncTask.cleanupCache; when true, the result dialog shows infos[84] instead of
     * the tip built from the result.
     */
    public boolean resultOnly;
    public String resultPath;
    /**
     * Inside the anonymous Handler, this would refer to the Handler, so the handler uses self to
     * pass the preference as a callback.
     */
    public DictSyncPreference self;
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * preference; each message id is published on IntEventBus before it is handled.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(147535);
            IntEventBus.publish(msg.what);
            switch (msg.what) {
                case 3:
                    showCheckResult();
                    break;
                case 1:
                    updateSummary();
                    break;
                case 2:
                    // Shows the progress dialog, stops any running tasks, and starts a fresh sync
                    // for the current uid.
                    showDialog((byte) 31, ResourceStrings.infos[83]);
                    cancelTasks();
                    resultOnly = DictSyncTask.cleanupCache(context);
                    String uid = AccountManager4.getInstance().getUid();
                    pendingTask = null;
                    syncTask = new DictSyncTask(self, uid, resultPath);
                    syncTask.syncDictionary((byte) 1);
                    break;
                case 4:
                    checkTask = startTask(self);
                    break;
            }
            AppMethodBeat.o(147535);
        }
    };

    public DictSyncPreference(Context context, Preference preference) {
        super(context, preference);
        AppMethodBeat.i(143361);
        checkDelay = 10;
        self = this;
        enabled = true;
        // Sync results are written to cikuresult.tmp under the internal cache path, and
        // showCheckResult reads them back from there.
        resultPath = FilePathManager.getInstance().getInternalCachePath("cikuresult.tmp");
        updateSummary();
        AppMethodBeat.o(143361);
    }

    /**
     * checkTask is cancelled but kept, while syncTask is also cleared so that a new one is built
     * for the next sync.
     */
    public final void cancelTasks() {
        AppMethodBeat.i(143365);
        if (checkTask != null) {
            checkTask.cancelTask();
        }
        if (syncTask != null) {
            syncTask.cancelRequest();
            syncTask = null;
        }
        AppMethodBeat.o(143365);
    }

    public final void importUserData() {
        AppMethodBeat.i(143373);
        String dir = FilePathManager.getInstance().getInternalCachePath("usrinfo_stat.ini");
        boolean success = false;
        // Each import file is deleted after it is read, so it is imported at most once.
        if (new File(dir).exists()) {
            success = ImeGlobal.getCacheManager().importUserInfo(dir);
            FileUtil.deleteFile(dir);
        }
        if (!success)
            ActionStats.getInstance().record(424);
        dir = FilePathManager.getInstance().getInternalCachePath("vkword.txt");
        if (new File(dir).exists()) {
            success = ImeGlobal.getCacheManager().importWords(dir, true);
            FileUtil.deleteFile(dir);
        }
        // When vkword.txt is absent, success still holds the user-info result, so 422 is recorded
        // only if that import also failed.
        if (!success)
            ActionStats.getInstance().record(422);
        AppMethodBeat.o(143373);
    }

    public final void scheduleDelayedCheck() {
        AppMethodBeat.i(143371);
        if (AccountManager4.getInstance().isLogin()) {
            // Waits 150 ms before starting the sync, and does nothing when the user is logged out.
            sendMessageDelayed(2, 150);
        }
        AppMethodBeat.o(143371);
    }

    public final void openLogin() {
        AppMethodBeat.i(143364);
        ((ImeSubConfigActivity) context).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(context, ImeAccountActivity.class);
        ((ImeSubConfigActivity) context).startActivityForResult(intent, 9);
        AppMethodBeat.o(143364);
    }

    public final void showCheckResult() {
        AppMethodBeat.i(143362);
        importUserData();
        byte[] result = FileUtil.readFile(resultPath, true);
        int[] res = new int[12];
        // parseHeader fills res and returns the uid; a res[0] of 1 means the header was accepted.
        String uid = DictSyncTask.parseHeader(result, res);
        StringBuffer tip = new StringBuffer();
        if (1 == res[0]) {
            int rc = DictSyncTask.decryptSection(result, res, true);
            // 0 means the section was decrypted, -4 that only part of the data is present
            if (0 == rc
                    || -4 == rc) {
                if (0 == rc) {
                    String fn = FilePathManager.getInstance().getInternalCachePath("ch.tmp");
                    ImeGlobal.getCacheManager().importChineseDict(fn);
                }
                // From here rc holds the second section's result, so the checks below depend on
                // it.
                rc = DictSyncTask.decryptSection(result, res, false);
                if (0 == rc) {
                    String fn = FilePathManager.getInstance().getInternalCachePath("en.tmp");
                    ImeGlobal.getCacheManager().importEnglishDict(fn);
                }
            }
            if (0 == rc
                    || -4 == rc) {
                boolean hasCiku = (res[11] > 0) && (1 == res[2]);
                // hasPassWord needs a positive res[10], a res[3] of 1 and a non-empty uid, and it
                // takes priority over hasCiku.
                boolean hasPassWord = (res[10] > 0) && (1 == res[3]) && (uid != null) && !uid.equals("");
                if (hasPassWord) {
                    String s = null;
                    if (ImeSettings2.enableEmoji
                            && 2 == res[5])
                        s = ResourceStrings.infos[78];
                    else
                        s = ResourceStrings.infos[77];
                    // '$' is replaced by the count, '&' by the uid
                    int i = s.indexOf('$');
                    // tip is empty before this append, so the '$' index found in s is also valid
                    // in tip.
                    tip.append(s);
                    if (i >= 0) {
                        tip.deleteCharAt(i);
                        tip.insert(i, res[10]);
                    }
                    // The search runs after the count is inserted, so the '&' position already
                    // accounts for it; "$ words, &" with count 5 and uid "u1" becomes "5 words,
                    // u1".
                    i = tip.indexOf("&");
                    if (i >= 0) {
                        tip.deleteCharAt(i);
                        tip.insert(i, uid);
                    }
                } else if (hasCiku) {
                    tip.append(ResourceStrings.infos[79]);
                } else {
                    tip.append(ResourceStrings.infos[80]);
                }
                VoiceCorrectPrefs.recordTimestamp(res[9]);
                // Stores the current time in milliseconds under key 2413, which updateSummary
                // reads back for the last-sync line.
                ImeGlobal.abTestConfig.putLong((short) 2413, System.currentTimeMillis());
                sendMessage(1);
            } else if (-2 == rc) {
                tip.append(ResourceStrings.infos[85]);
            } else {
                // Any other code is appended after infos[81], for example ":-3" when rc is -3.
                tip.append(ResourceStrings.infos[81] + ":" + rc);
            }
        } else {
            // A rejected header shows res[0] in the same way.
            tip.append(ResourceStrings.infos[81] + ":" + res[0]);
        }

        showDialog((byte) 110, (resultOnly ? new StringBuffer(ResourceStrings.infos[84]) : tip).toString(),
                R.string.bt_i_kown, 0, 0, -1);

        // The temporary dictionary files are deleted whether or not they were imported.
        FileUtil.deleteFile(FilePathManager.getInstance().getInternalCachePath("ch.tmp"));
        FileUtil.deleteFile(FilePathManager.getInstance().getInternalCachePath("en.tmp"));
        AppMethodBeat.o(143362);
    }

    public final void updateSummary() {
        AppMethodBeat.i(143363);
        long time = 0L;
        if (AccountManager4.getInstance().isLogin()) {
            time = ImeGlobal.abTestConfig.getLong((short) 2413);
        } else {
            // Logging out resets the stored time to 0, which leaves the current summary text
            // unchanged.
            ImeGlobal.abTestConfig.putLong((short) 2413, 0L);
        }
        if (time > 0) {
            // The stored milliseconds are converted to seconds for formatDate, so 5000 becomes 5.
            time = time / 1000L;
            String summary = ResourceStrings.infos[82] + SettingsBackup.formatDate((int)time);
            preference.setSummary(summary);
        }
        AppMethodBeat.o(143363);
    }

    @Override
    public final void onPreferenceClick() {
        AppMethodBeat.i(143369);
        long tm = SystemClock.elapsedRealtime();
        // lastClickTime is updated even for ignored clicks, so with clicks 800 ms apart only the
        // first acts, because each gap is measured from the previous ignored click.
        if (tm - lastClickTime > 1000) {
            if (!AccountManager4.getInstance().isLogin()) {
                openLogin();
            } else if (VivoAccountGuard.instance.isVivoBindingDone()) {
                ToastUtil.showText(context, context.getString(R.string.account_binding_syncing), Toast.LENGTH_SHORT);
            } else {
                sendMessage(2);
            }
        }
        lastClickTime = tm;
        AppMethodBeat.o(143369);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(143368);
        super.onClick(dialog, which);
        // Any button stops the tasks and drops queued messages; the negative button also publishes
        // -1 on IntEventBus.
        if ((which == DialogInterface.BUTTON_NEGATIVE)) {
            IntEventBus.publish(-1);
        }
        cancelTasks();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        AppMethodBeat.o(143368);
    }

    @Override
    public final void toUI(int op, String[] data) {
        AppMethodBeat.i(143370);
        // Missing or empty data is treated as a network failure.
        if ((data == null) || data.length == 0) {
            showDialog((byte) 20, context.getString(R.string.network_err), 0, 0, R.string.bt_confirm);
            AppMethodBeat.o(143370);
            return;
        }
        // A second field of "1" or "2" logs the user out and shows a confirm dialog titled with
        // the preference, using request code 9.
        if ((data.length >= 2) && ("1".equals(data[1]) || "2".equals(data[1]))) {
            dismissDialog();
            AccountManager4.getInstance().logout();
            ConfirmDialogHandler handler = new ConfirmDialogHandler(preference.getTitle().toString());
            handler.show(context, 9);
            AppMethodBeat.o(143370);
            return;
        }
        switch (op) {
            case 1:
                // On failure the result file is deleted before the error is reported.
                if (data[0].equals("false")) {
                    FileUtil.deleteFile(resultPath);
                    showDialog((byte) 20, ResourceStrings.infos[81], 0, 0, R.string.bt_confirm);
                    AppMethodBeat.o(143370);
                    return;
                }
                sendMessage(4);
                break;
            case 118:
                if (data[0].equals("false")) {
                    showDialog((byte) 20, ResourceStrings.infos[81], 0, 0, R.string.bt_confirm);
                    AppMethodBeat.o(143370);
                    return;
                }
                // On success this queues message 3, which imports and shows the result; any other
                // op value is ignored.
                sendMessage(3);
                break;
        }
        AppMethodBeat.o(143370);
    }

    public final void sendMessage(int what) {
        AppMethodBeat.i(143366);
        if (handler != null) {
            // Because every pending message is dropped first, a new step replaces any queued one
            // instead of following it.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(what);
        }
        AppMethodBeat.o(143366);
    }

    public final void sendMessageDelayed(int what, long delayMillis) {
        AppMethodBeat.i(143367);
        if (handler != null) {
            // The same replacement rule applies here, with the new message posted after the delay.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
        AppMethodBeat.o(143367);
    }

    public final KeyCacheUploader startTask(UiCallback callback) {
        AppMethodBeat.i(143372);
        KeyCacheUploader handler = new KeyCacheUploader(callback);
        // The upload starts right away, and the uploader is returned so that cancelTasks can stop
        // it later.
        handler.uploadCachedKeys();
        AppMethodBeat.o(143372);
        return handler;
    }
}
