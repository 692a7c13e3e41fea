/*
 * A settings preference for clearing data tied to the signed-in account. A click opens the account
 * page when logged out, or otherwise shows a confirm dialog. Confirming shows progress, cancels
 * running work and starts a KeyFetcher, whose results come back through toUI. Code 121 starts a
 * DictSyncTask that writes to resultPath. Code 0 reports the outcome, and handleResult then reads
 * that file's header to pick a message. A response of false with 403 logs the user out and shows a
 * re-login dialog.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input_vivo.R;

public final class LoginPreference2 extends BasePreference implements UiCallback {
    /**
     * Holds the elapsed-realtime time of the last click. It is updated on every click, even
     * ignored ones, so clicks at 5000, 5600 and 6200 ms ignore the second and third because each
     * comes 600 ms after the one before.
     */
    public long lastClickTime;
    public KeyFetcher cleanupTask;
    public String resultPath;
    public DictSyncTask syncTask;

    public LoginPreference2(Context context, Preference preference) {
        super(context, preference);
        AppMethodBeat.i(148039);
        this.lastClickTime = 0L;
        this.actionType = 11;
        this.requiresLogin = true;
        // Internal cache file that DictSyncTask writes to and handleResult reads from or deletes.
        this.resultPath = FilePathManager.getInstance().getInternalCachePath("cikuresult.tmp");
        AppMethodBeat.o(148039);
    }

    @Override
    public final void onPreferenceClick() {
        AppMethodBeat.i(148040);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore repeated clicks within one second.
        if (elapsedRealtime - this.lastClickTime > 1000L) {
            // A logged-out user goes to the account page. A logged-in user gets the same confirm
            // dialog that promptClearIfLoggedIn shows.
            if (!AccountService3.getInstance().isLogin()) {
                openAccountPage();
            } else {
                showConfirm((byte) 111, ResourceStrings.infos[14], R.string.clear, com.baidu.input.api.R.string.bt_cancel, 0, -3);
            }
        }
        this.lastClickTime = elapsedRealtime;
        AppMethodBeat.o(148040);
    }

    /**
     * syncTask is cancelled and cleared. cleanupTask is only cancelled; its reference stays until
     * the next positive click replaces it.
     */
    public final void cancelTasks() {
        AppMethodBeat.i(148041);
        if (this.syncTask != null) {
            this.syncTask.cancelRequest();
            this.syncTask = null;
        }
        if (this.cleanupTask != null) {
            this.cleanupTask.cancel();
        }
        AppMethodBeat.o(148041);
    }

    public final void promptClearIfLoggedIn() {
        AppMethodBeat.i(148046);
        if (AccountService3.getInstance().isLogin()) {
            showConfirm((byte) 111, ResourceStrings.infos[14], R.string.clear, com.baidu.input.api.R.string.bt_cancel, 0, -3);
        }
        AppMethodBeat.o(148046);
    }

    public final void openAccountPage() {
        AppMethodBeat.i(148042);
        ((ImeSubConfigActivity) this.context).childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(this.context, ImeAccountActivity.class);
        ((ImeSubConfigActivity) this.context).startActivityForResult(intent, 10);
        AppMethodBeat.o(148042);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(148045);
        super.onClick(dialogInterface, which);
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button cancels both tasks without
        // starting new work.
        if (which == -1) {
            showProgress((byte) 16, ResourceStrings.infos[76]);
            // Earlier fetch and sync work is cancelled before the new KeyFetcher is created and
            // started.
            cancelTasks();
            this.cleanupTask = new KeyFetcher(this);
            this.cleanupTask.fetch();
        } else {
            cancelTasks();
        }
        AppMethodBeat.o(148045);
    }

    @Override
    public final void toUI(int i, String[] results) {
        AppMethodBeat.i(148043);
        // A null or empty result array shows the network error dialog whatever the code is.
        if (results == null || results.length == 0) {
            showMessage((byte) 20, this.context.getString(R.string.network_err), 0, 0, R.string.bt_confirm);
            AppMethodBeat.o(148043);
            return;
        }
        // A 403 response means the login expired: log out and ask the user to sign in again.
        if (results.length >= 2 && "false".equals(results[0]) && String.valueOf(403).equals(results[1])) {
            dismissDialog();
            AccountService3.getInstance().logout();
            new ConfirmDialogHandler(this.preference.getTitle().toString()).show(this.context, 10);
            AppMethodBeat.o(148043);
        } else if (i == 0) {
            if (results[0].equals("true")) {
                handleResult(false);
                AppMethodBeat.o(148043);
                return;
            }
            handleResult(true);
            AppMethodBeat.o(148043);
        } else if (i == 121) {
            // The sync uses the current session token and writes to resultPath. pendingRequest is
            // cleared before it starts.
            String token = AccountService3.getInstance().getSessionToken();
            this.pendingRequest = null;
            this.syncTask = new DictSyncTask(this, token, this.resultPath);
            this.syncTask.syncDictionary((byte) 0);
            AppMethodBeat.o(148043);
        } else {
            AppMethodBeat.o(148043);
        }
    }

    /**
     * failed deletes the result file and shows a network error. Success parses a header of 12
     * ints from the file.
     */
    public final void handleResult(boolean failed) {
        AppMethodBeat.i(148044);
        if (failed) {
            FileUtil.deleteFile(this.resultPath);
            showMessage((byte) 20, this.context.getString(R.string.network_err), 0, 0, R.string.bt_confirm);
        } else {
            // The result file is read whole and its first 12 header ints are parsed into header.
            byte[] data = FileUtil.readFile(this.resultPath, true);
            int[] header = new int[12];
            DictSyncTask.parseHeader(data, header);
            // A value of 1 at header[4] resets the VoiceCorrectPrefs timestamp to 0 and shows
            // ResourceStrings.infos[74]. Any other value shows infos[75].
            if (1 == header[4]) {
                VoiceCorrectPrefs.recordTimestamp(0L);
                showMessage((byte) 16, ResourceStrings.infos[74], 0, 0, R.string.bt_confirm);
            } else {
                showMessage((byte) 16, ResourceStrings.infos[75], 0, 0, R.string.bt_confirm);
            }
        }
        AppMethodBeat.o(148044);
    }
}
