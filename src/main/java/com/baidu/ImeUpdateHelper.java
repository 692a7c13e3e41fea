/*
 * Keeps update-reminder state in static fields, loads and saves it through the legacy preference
 * store, and uses it to decide when and how to prompt installing a downloaded ime.apk. isExpired
 * calls loadState while firstNoticeTime still holds its -1 sentinel, then checks the notice times
 * against the remindDays window. tryLaunchUpdate and createUpdateDialog build on that to show a
 * keyboard popup, start the update activity, or return a dialog whose confirm button installs the
 * APK. loadState, saveState and clearState share six preference keys, so their key indices must
 * stay in step.
 */
package com.baidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input_vivo.R;
import com.baidu.input.ime.editor.update.PatchUpdateImageUpdateDialog;
import com.baidu.input.ime.editor.update.UpdateDialog;
import com.baidu.input.pub.PreferenceKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImeUpdateHelper {
    public static boolean updatePending;
    /**
     * The -1 defaults here and in clearState mean not loaded; isExpired tests only firstNoticeTime
     * for that.
     */
    public static long lastCheckTime = -1L;
    public static boolean resReady;
    public static boolean forceUpdate;
    public static int remindDays = -1;
    public static long firstNoticeTime = -1L;
    public static long lastNoticeTime = -1L;
    public static int noticeCount = -1;
    public static int dismissCount = -1;

    public static void setRemindDays(int day) {
        remindDays = day;
    }

    public static void setResReady(boolean isReady) {
        resReady = isReady;
    }

    public static void setLastCheckTime(long date) {
        lastCheckTime = date;
    }

    /** Whether an update was found and waits to be installed. */
    public static boolean hasPendingUpdate() {
        return updatePending;
    }

    public static void setUpdatePending(boolean pending) {
        updatePending = pending;
    }

    public static void setForceUpdate(boolean forceUpd) {
        forceUpdate = forceUpd;
    }

    public static long getFirstNoticeTime() {
        return firstNoticeTime;
    }

    public static void setFirstNoticeTime(long time) {
        firstNoticeTime = time;
    }

    public static void setLastNoticeTime(long lastNoticeTime2) {
        lastNoticeTime = lastNoticeTime2;
    }

    public static void setNoticeCount(int noticeCount2) {
        noticeCount = noticeCount2;
    }

    public static void setDismissCount(int dismissCount2) {
        dismissCount = dismissCount2;
    }

    /**
     * Acts only while an update is pending and clears the flag after any attempt, so one pending
     * update gets at most one launch try. Returns true when it shows the popup or starts the
     * update activity, and false otherwise, including when the reminder window has not expired.
     */
    public static boolean tryLaunchUpdate(Context ctx) {
        AppMethodBeat.i(142482);
        boolean res = false;
        if (updatePending) {
            res = true;
            if (ctx != null && isExpired(ctx)) {
                ImeService service;
                KeyboardPanel panel;
                File updateFile = new File(FilePathManager.getInstance().getInternalFilesPath("ime.apk"));
                // With the APK present and the keyboard panel active, the prompt is shown as a
                // popup over the current keymap view, but not while the window is resized.
                if (updateFile.exists() && (service = ImeGlobal.imeService) != null
                        && (panel = service.keyboardPanel) != null && panel.isActive()) {
                    if (!ImeGlobal.isWindowResized) {
                        ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 15);
                        ImeGlobal.floatingWindowHolder.show(ImeGlobal.imeService.getKeymapViewManager().getCurrentView());
                    } else {
                        res = false;
                    }
                } else {
                    // Otherwise the update activity is started, only when lockState is 1 or 2.
                    NetworkUtil.updateNetworkInfo(ctx);
                    if (AppConfig3.lockState > 0 && AppConfig3.lockState < 3) {
                        Intent intent = new Intent();
                        intent.setClass(ctx, ImeUpdateActivity.class);
                        intent.putExtra("type", (byte) 7);
                        // These are Intent.FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_MULTIPLE_TASK;
                        // a new task is needed because ctx need not be an Activity.
                        intent.addFlags(268435456);
                        intent.addFlags(134217728);
                        intent.putExtra("from_keyboard", true);
                        ctx.startActivity(intent);
                    } else {
                        res = false;
                    }
                }
            } else {
                res = false;
            }
            updatePending = false;
        }
        AppMethodBeat.o(142482);
        return res;
    }

    /**
     * Same as createDialogWithView without a custom view; the dialog is already showing when
     * returned.
     */
    public static Dialog createDialog(Context context, int theme, String title, String message, int neg, DialogInterface.OnClickListener negListen, int pos, DialogInterface.OnClickListener posListen) {
        AppMethodBeat.i(142469);
        Dialog dialog = createDialogWithView(context, theme, title, message, null, neg, negListen, pos, posListen);
        AppMethodBeat.o(142469);
        return dialog;
    }

    public static Dialog createDialogWithView(Context context, int theme, String title, String message, View view, int neg, DialogInterface.OnClickListener negListen, int pos, DialogInterface.OnClickListener posListen) {
        AppMethodBeat.i(142472);
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Passing -1 for neg or pos leaves that button out.
        if (neg != -1) {
            builder.setNegativeButton(neg, negListen);
        }
        if (pos != -1) {
            builder.setPositiveButton(pos, posListen);
        }
        if (view != null) {
            builder.setCustomView(view);
        }
        Dialog dialog = builder.create();
        dialog.show();
        AppMethodBeat.o(142472);
        return dialog;
    }

    /**
     * Returns true only for a forced update whose reminder window has run out, counted either from
     * the first notice (milliseconds against the clock) or from the last notice (seconds against
     * lastCheckTime). Example: remindDays 3 and firstNoticeTime T expire once the clock passes T +
     * 259200000.
     */
    public static boolean isExpired(Context context) {
        AppMethodBeat.i(142473);
        boolean firstDay;
        boolean res;
        // loadState replaces the sentinel with the stored value, which defaults to 0.
        if (firstNoticeTime == -1) {
            loadState(context);
        }
        if (firstNoticeTime <= 0 || System.currentTimeMillis() <= (remindDays * 86400000L) + firstNoticeTime) {
            firstDay = false;
        } else {
            firstDay = true;
        }
        // lastCheckTime is kept in seconds
        if (lastNoticeTime <= 0 || lastCheckTime <= lastNoticeTime + remindDays * 86400000L / 1000L) {
            res = firstDay;
        } else {
            res = true;
        }
        // A non-forced update never counts as expired.
        boolean expired = forceUpdate && res;
        AppMethodBeat.o(142473);
        return expired;
    }

    /**
     * Missing keys load as 0 or false, not as the -1 sentinels.
     */
    public static void loadState(Context context) {
        AppMethodBeat.i(142479);
        PrefEditor pref = AppPrefs.legacyLog;
        forceUpdate = pref.getBoolean(PreferenceKeys.getInstance().getKey(176), false);
        remindDays = pref.getInt(PreferenceKeys.getInstance().getKey(177), 0);
        firstNoticeTime = pref.getLong(PreferenceKeys.getInstance().getKey(178), 0L);
        lastNoticeTime = pref.getLong(PreferenceKeys.getInstance().getKey(179), 0L);
        noticeCount = pref.getInt(PreferenceKeys.getInstance().getKey(180), 0);
        dismissCount = pref.getInt(PreferenceKeys.getInstance().getKey(181), 0);
        AppMethodBeat.o(142479);
    }

    /**
     * Writes the six fields under the keys loadState reads; lastCheckTime and resReady are not
     * stored.
     */
    public static void saveState(Context context) {
        AppMethodBeat.i(142480);
        AppPrefs.legacyLog.putBoolean(PreferenceKeys.getInstance().getKey(176), forceUpdate).putInt(PreferenceKeys.getInstance().getKey(177), remindDays).putLong(PreferenceKeys.getInstance().getKey(178), firstNoticeTime).putLong(PreferenceKeys.getInstance().getKey(179), lastNoticeTime).putInt(PreferenceKeys.getInstance().getKey(180), noticeCount).putInt(PreferenceKeys.getInstance().getKey(181), dismissCount).apply();
        AppMethodBeat.o(142480);
    }

    /**
     * Resets the reminder fields and resReady, but not updatePending, and deletes their stored
     * values, so the next isExpired reloads and gets the 0 defaults.
     */
    public static void clearState(Context context) {
        AppMethodBeat.i(142477);
        forceUpdate = false;
        remindDays = -1;
        firstNoticeTime = -1;
        lastNoticeTime = -1;
        noticeCount = -1;
        dismissCount = -1;
        lastCheckTime = -1;
        resReady = false;
        AppPrefs.legacyLog.remove(PreferenceKeys.getInstance().getKey(176)).remove(PreferenceKeys.getInstance().getKey(177)).remove(PreferenceKeys.getInstance().getKey(178)).remove(PreferenceKeys.getInstance().getKey(179)).remove(PreferenceKeys.getInstance().getKey(180)).remove(PreferenceKeys.getInstance().getKey(181)).apply();
        AppMethodBeat.o(142477);
    }

    /**
     * Removes keys 182 to 185, which createUpdateDialog reads for the saving message and writes on
     * dismiss.
     */
    public static void clearSavedCounts(Context context) {
        AppMethodBeat.i(142478);
        AppPrefs.legacyLog.remove(PreferenceKeys.getInstance().getKey(182)).remove(PreferenceKeys.getInstance().getKey(183)).remove(PreferenceKeys.getInstance().getKey(185)).remove(PreferenceKeys.getInstance().getKey(184)).apply();
        AppMethodBeat.o(142478);
    }

    /**
     * Picks the template at index type from the string array and formats flow into it; an index
     * past the end yields null.
     */
    public static String formatSavingText(int type, double flow, Context ctx) {
        AppMethodBeat.i(142476);
        String[] textArray = ctx.getResources().getStringArray(com.baidu.input_vivo.R.array.array_noti_soft_saving);
        if (textArray.length <= type) {
            AppMethodBeat.o(142476);
            return null;
        }
        String text = String.format(textArray[type], new Object[]{Double.valueOf(flow)});
        AppMethodBeat.o(142476);
        return text;
    }

    /**
     * Returns null when no APK is downloaded. For a non-forced update with resources ready and a
     * notification URL, a patch image dialog replaces the standard one.
     */
    public static Dialog createUpdateDialog(Context context) {
        AppMethodBeat.i(142475);
        if (!isImeApkDownloaded()) {
            AppMethodBeat.o(142475);
            return null;
        }
        if (!forceUpdate && resReady && PatchUpdateImageUpdateDialog.checkResReady(context)) {
            String url = PatchUpdateImageUpdateDialog.getUrlFromNoti(context, true);
            if (url != null) {
                PatchUpdateImageUpdateDialog patchDialog = PatchUpdateImageUpdateDialog.getDialog(context, url, true, false, false);
                AppMethodBeat.o(142475);
                return patchDialog;
            }
        }
        boolean expired = isExpired(context);
        // Building the dialog starts the update task; its session message becomes the info text.
        final TaskBase taskUpdate = UpdateFlowTasks.getInstance().getUpdateTask();
        String currMsg = "";
        String title;
        if (taskUpdate != null) {
            taskUpdate.start();
            if (taskUpdate instanceof TaskBase.SessionTask) {
                TaskBase.SessionTask sessionTask = (TaskBase.SessionTask) taskUpdate;
                if (!TextUtils.isEmpty(sessionTask.message)) {
                    title = "" + sessionTask.message;
                } else {
                    title = "";
                }
                // Literal backslash-n sequences become real newlines, then each non-overlapping
                // pair of newlines becomes one, so three in a row leave two.
                if (title.contains("\\n")) {
                    title = title.replace("\\n", "\n");
                }
                if (title.contains("\n\n")) {
                    title = title.replace("\n\n", "\n");
                }
            } else {
                title = "";
            }
        } else {
            title = "";
        }
        final PrefEditor pref = AppPrefs.legacyLog;
        // When the value under key 185 is 4, a saving line leads the message, using template 0 or,
        // for a forced update, 1; the int under key 184 is divided by 1048576, so 5242880 shows as
        // 5.0.
        if (pref.getInt(PreferenceKeys.getInstance().getKey(185), 0) == 4) {
            if (!forceUpdate) {
                currMsg = formatSavingText(0, pref.getInt(PreferenceKeys.getInstance().getKey(184), 0) / 1048576.0d, context);
            } else {
                currMsg = formatSavingText(1, pref.getInt(PreferenceKeys.getInstance().getKey(184), 0) / 1048576.0d, context);
            }
        }
        final UpdateDialog newDialog = new UpdateDialog(context, R.style.menudialog);
        String newTitle = context.getString(com.baidu.input_vivo.R.string.noti_title_forceupdate_not_expired);
        newDialog.setCancelVisibility(View.VISIBLE);
        // A forced update appends a remaining-days reminder inside the window; once expired it
        // shows the expired text and title and hides the cancel button.
        if (forceUpdate) {
            if (!expired) {
                currMsg = currMsg + context.getString(com.baidu.input_vivo.R.string.noti_remind_template, new Object[]{Integer.valueOf(getRemainingDays())});
            } else {
                currMsg = currMsg + context.getString(com.baidu.input_vivo.R.string.noti_remind_expired);
                newDialog.setCancelVisibility(View.GONE);
                newTitle = context.getString(com.baidu.input_vivo.R.string.noti_title_forceupdate_expired);
            }
            newDialog.setCheckVisibility(View.GONE);
        } else {
            newDialog.setCheckVisibility(View.GONE);
        }
        newDialog.setTitleText(newTitle);
        newDialog.setMessageText(currMsg);
        // An empty message hides the message view instead of leaving a blank area.
        if (!TextUtils.isEmpty(currMsg)) {
            newDialog.setMessageVisibility(View.VISIBLE);
        } else {
            newDialog.setMessageVisibility(View.GONE);
        }
        newDialog.setInfoText(title);
        View.OnClickListener confirmListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(72882);
                // Installation proceeds only if the APK token check passes; otherwise the click
                // does nothing.
                if (!TokenVerifier.verifyApkToken()) {
                    AppMethodBeat.o(72882);
                    return;
                }
                ApkInstaller.install(context, FilePathManager.getInstance().getInternalFilesPath("ime.apk"));
                AppMethodBeat.o(72882);
            }
        };
        View.OnClickListener cancelListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(61790);
                newDialog.dismiss();
                // When opened from an Activity, cancelling also finishes that Activity.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                AppMethodBeat.o(61790);
            }
        };
        newDialog.setConfirmListener(confirmListener);
        newDialog.setCancelListener(cancelListener);
        // setCancelable(false) stops the back key from cancelling the dialog.
        newDialog.setCancelable(false);
        newDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                AppMethodBeat.i(114282);
                // The task mode is saved under key 182 only when the check box is ticked and the
                // mode is positive.
                if (newDialog.isChecked() && taskUpdate != null && taskUpdate.mode > 0) {
                    pref.putInt(PreferenceKeys.getInstance().getKey(182), taskUpdate.mode).apply();
                }
                AppMethodBeat.o(114282);
            }
        });
        AppMethodBeat.o(142475);
        return newDialog;
    }

    /**
     * Same internal ime.apk path that tryLaunchUpdate checks and the confirm button installs.
     */
    public static boolean isImeApkDownloaded() {
        AppMethodBeat.i(142481);
        boolean z;
        if (new File(FilePathManager.getInstance().getInternalFilesPath("ime.apk")).exists()) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(142481);
        return z;
    }

    public static boolean isResReady() {
        return resReady;
    }

    /**
     * Counts whole days left in the reminder window, the current one included, capped at
     * remindDays; 0 outside the window or without a first notice time. Example: remindDays 3, one
     * day and 1 ms after the first notice gives (4d - 1d - 1ms - 1ms) / 1d = 2.
     */
    public static int getRemainingDays() {
        AppMethodBeat.i(142474);
        int days = 0;
        if (firstNoticeTime > 0) {
            long now = System.currentTimeMillis();
            if (now < (remindDays * 86400000L) + firstNoticeTime) {
                days = (int) ((firstNoticeTime + (remindDays + 1) * 86400000L - now - 1L) / 86400000L);
            }
        }
        // With remindDays still at its -1 sentinel, the minimum makes the result -1.
        int remaining = Math.min(days, remindDays);
        AppMethodBeat.o(142474);
        return remaining;
    }

    public static boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Returns false for null arguments or when nothing was copied, an empty source included, and
     * true for the same file without touching it. On an IOException the destination is deleted.
     */
    public static boolean copyFile(File source, File dest, Context context) {
        AppMethodBeat.i(142483);
        if (source == null || dest == null) {
            AppMethodBeat.o(142483);
            return false;
        }
        if (source.equals(dest)) {
            AppMethodBeat.o(142483);
            return true;
        }
        FileInputStream is = null;
        FileOutputStream os = null;
        boolean copied = false;
        try {
            is = new FileInputStream(source);
            String filename = dest.getPath();
            // The path of dest picks the output; a bare name goes to the private files dir.
            if (FilePathManager.getInstance().isExternalStoragePath(filename) || FilePathManager.getInstance().isInternalCachePath(filename)) {
                os = new FileOutputStream(filename, false);
            } else if (FilePathManager.getInstance().isInternalFilesPath(filename)) {
                // Only the name after the last separator is passed on, as openFileOutput takes a
                // bare file name. 32768 is Context.MODE_APPEND, so both openFileOutput branches
                // append to an existing file while the FileOutputStream branches truncate.
                os = context.openFileOutput(filename.substring(filename.lastIndexOf(File.separatorChar) + 1), 32768);
            } else if (filename.contains(File.separator)) {
                os = new FileOutputStream(filename, false);
            } else {
                os = context.openFileOutput(filename, 32768);
            }
            byte[] buf = new byte[4096];
            int curBytes;
            int totalBytes = 0;
            // read returns -1 at end of stream; a zero-length read just loops again.
            while ((curBytes = is.read(buf)) >= 0) {
                os.write(buf, 0, curBytes);
                totalBytes += curBytes;
            }
            if (os != null) {
                os.flush();
            }
            if (totalBytes > 0) {
                copied = true;
            }
        } catch (IOException e) {
            if (dest.exists()) {
                dest.delete();
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                // A failure while closing also deletes the destination.
                if (dest.exists()) {
                    dest.delete();
                }
            }
            AppMethodBeat.o(142483);
        }
        return copied;
    }
}
