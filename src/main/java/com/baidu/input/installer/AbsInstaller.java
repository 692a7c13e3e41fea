package com.baidu.input.installer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.baidu.SizeChangeListener2;
import com.baidu.UiCallback;
import com.baidu.input.ImeUpdateActivity;

import java.io.File;

/**
 * Base of the installers: a piece of long work (an update, an import, a reset, a sync) that runs
 * behind a progress dialog and ends with a message. The work itself starts in {@link #install};
 * its steps come back to the main thread as {@link #state} values that {@link #run} handles (a
 * subclass posts itself to {@link #handler}). The dialogs are only shown while the context is a
 * live Activity; the dialogs' buttons report to {@link #onClick}. The tasks that do the work
 * report back through {@link #onSizeChanged} (request and result, which end the work through
 * {@link #onInstallFinished}) and {@link #toUI} (a step with its texts).
 */
public abstract class AbsInstaller implements Runnable, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, SizeChangeListener2, UiCallback {
    /** The screen (or the application) the installer works for. */
    public Context context;
    /** Main-thread handler that the work posts its steps through. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The step that {@link #run} handles next; -1 for none. */
    public byte state = -1;
    /** The installer's own result code; 0 until a result is known. */
    public int status;
    /** Set while the work runs. */
    public volatile boolean running;
    /** Set when the user cancelled the work. */
    public volatile boolean cancelled;
    /** Set while a download of the work runs. */
    public volatile boolean downloading;
    /** Set while the installer may still show anything (cleared on release). */
    public volatile boolean active = true;
    /** The message dialog last shown, or null. */
    public Dialog dialog;
    /** The progress dialog while it shows, or null. */
    public ProgressDialog progressDialog;
    /** The text a step of the work reported last, which {@link #run} shows when it handles it. */
    public String message;
    /** The task doing the work now, or null; {@link #cancel} stops it. */
    public com.baidu.DelayedTask task;

    public AbsInstaller(Context context) {
        this.context = context;
    }

    /**
     * Starts the work for this request; true when it finished at once, false when its end comes
     * later through {@link #onInstallFinished}.
     */
    public boolean install(int requestId) {
        return true;
    }

    /** The work of a request ended with this result; the base releases the installer. */
    public void onInstallFinished(int requestId, int result) {
        release();
    }

    /**
     * A task of the work ended: its request and its result, handed to {@link #onInstallFinished}
     * on the main thread, as the tasks report from their own.
     */
    @Override
    public void onSizeChanged(int requestId, int result) {
        handler.post(() -> {
            onInstallResult(requestId, result);
            onInstallFinished(requestId, result);
        });
    }

    /** A task of the work reports a step with its texts; the base shows nothing for it. */
    @Override
    public void toUI(int step, String[] texts) {
    }

    /** One of the installer's dialogs was closed; the base does nothing with it. */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /** Closes the installer, and the update screen when it hosts the installer's work. */
    public void close() {
        release();
        if (context instanceof ImeUpdateActivity) {
            ((ImeUpdateActivity) context).finish();
        }
    }

    /** Starts the work of request 0, finishing at once when it needs no more steps. */
    public void startInstall() {
        prepare();
        if (install(0)) {
            finish();
        }
    }

    /** Marks the installer running and not cancelled, before its work starts. */
    public void prepare() {
        running = true;
        active = true;
        cancelled = false;
    }

    /** Handles the current {@link #state} on the main thread; the base has no steps of its own. */
    @Override
    public void run() {
    }

    /** Sets the next step and has {@link #run} handle it on the main thread. */
    public void post(byte nextState) {
        state = nextState;
        handler.post(this);
    }

    /**
     * The user's answer on one of the installer's dialogs: after the result (state 1) it closes
     * the installer, else the positive button goes to {@link #onDialogButton} and any button to
     * {@link #handleDialogResult}.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // State 1: the result is shown, and any button ends the work.
        if (state == 1) {
            close();
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE && onDialogButton(which)) {
            release();
            return;
        }
        if (handleDialogResult(which)) {
            release();
        }
    }

    /**
     * The user agreed on one of the installer's dialogs (its positive button): true when the
     * installer is done and is released, false when its work goes on. The base goes on.
     */
    public boolean onDialogButton(int which) {
        return false;
    }

    /** Shows the progress while the work is under way (true) and closes it when it is done (false). */
    public void setBusy(boolean busy) {
        if (busy) {
            showProgress(null, null);
        } else {
            hideProgress(true);
        }
    }

    /**
     * Shows the installer's dialog: a title, a message or a view of its own (either may be null)
     * and up to three buttons, positive, negative and neutral (string ids, 0 for none), which
     * report to {@link #onClick}.
     */
    public void showDialog(String title, String message, View view, int positiveRes, int negativeRes,
                           int neutralRes) {
        if (!canShow()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setView(view);
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, this);
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, this);
        }
        if (neutralRes != 0) {
            builder.setNeutralButton(neutralRes, this);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = builder.create();
        dialog.show();
    }

    /** Cancels the work, removes what it left behind and lets go of its dialogs. */
    public void cancel() {
        cancelled = true;
        if (task != null) {
            task.cancel();
            task = null;
        }
        cleanupTempFile();
        release();
    }

    /** Ends the work: the progress goes away and the installer stops running. */
    public void finish() {
        hideProgress(true);
        running = false;
    }

    /** The work ended, well (true) or not; either way it is finished. */
    public void setFinished(boolean success) {
        status = success ? 1 : -1;
        finish();
    }

    /** Whether the installer may go on showing its steps. */
    public void setReady(boolean ready) {
        active = ready;
    }

    /** Ends the work and closes every dialog of the installer. */
    public void release() {
        finish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        handler.removeCallbacks(this);
    }

    /** Shows (or updates) the progress dialog with this title and message. */
    public void showProgress(String title, String message) {
        if (!canShow()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Shows the progress of a step (its id is the step's state) with this message. */
    public void showProgress(byte step, String message) {
        state = step;
        showProgress(null, message);
    }

    /** Same as {@link #showProgress(byte, String)}. */
    public void showStatus(byte step, String message) {
        showProgress(step, message);
    }

    /** Tells the user the work reached this step: the progress message changes to it. */
    public void notifyState(byte step, String message) {
        showProgress(step, message);
    }

    /** Shows or hides the progress dialog without dropping it. */
    public void setProgressVisible(boolean visible) {
        if (progressDialog == null) {
            return;
        }
        if (visible && canShow()) {
            progressDialog.show();
        } else if (!visible) {
            progressDialog.hide();
        }
    }

    /** Hides the progress; with dismiss, the dialog is closed for good. */
    public void hideProgress(boolean dismiss) {
        if (progressDialog == null) {
            return;
        }
        if (dismiss) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } else {
            progressDialog.hide();
        }
    }

    /** Same as {@link #hideProgress(boolean)}. */
    public void dismissProgress(boolean dismiss) {
        hideProgress(dismiss);
    }

    /**
     * Shows a message for a step: its icon (0 for none), a negative and a positive button (string
     * ids, 0 for none). The buttons report to {@link #onClick}.
     */
    public void showDialog(byte step, String message, int iconRes, int negativeRes, int positiveRes) {
        state = step;
        showDialog(null, message, null, positiveRes, negativeRes, iconRes, 0);
    }

    /**
     * Shows the installer's dialog: a title, a message or a view of its own (either may be null),
     * a positive and a negative button (string ids, 0 for none) and an icon (0 for none). The
     * buttons report to {@link #onClick}.
     */
    public void initDialog(String title, String message, View view, int positiveRes, int negativeRes, int iconRes) {
        if (!canShow()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, this);
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, this);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = builder.create();
        dialog.show();
    }

    /** Shows a message with an icon (0 for none) and a negative and a positive button (0 for none). */
    public void showDialog(String message, int iconRes, int negativeRes, int positiveRes) {
        showDialog(null, message, null, positiveRes, negativeRes, iconRes, 0);
    }

    /**
     * Shows a message dialog: title, message, a neutral button text (null for none), positive and
     * negative buttons (string ids, 0 for none) and an icon (0 for none); defaultButton names the
     * button that takes the focus (a DialogInterface.BUTTON_* value, 0 for the platform's
     * choice). The buttons report to {@link #onClick}.
     */
    public void showDialog(String title, String message, String neutralText, int positiveRes,
                           int negativeRes, int iconRes, int defaultButton) {
        if (!canShow()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, this);
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, this);
        }
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, this);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog alert = builder.create();
        dialog = alert;
        alert.show();
        if (defaultButton != 0 && alert.getButton(defaultButton) != null) {
            alert.getButton(defaultButton).requestFocus();
        }
    }

    /** The path of a file under the app's own files folder ("/skin/a.bds" gives files/skin/a.bds). */
    public String resolvePath(String relativePath) {
        File dir = context.getFilesDir();
        String name = relativePath == null ? "" : relativePath;
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return new File(dir, name).getAbsolutePath();
    }

    /** Whether two MD5 digests (hex text) are the same, ignoring case; false when either is empty. */
    public static boolean isMd5Match(String md5, String expected) {
        return !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(expected) && md5.equalsIgnoreCase(expected);
    }

    /** Dialogs are only shown while the installer is active and its context is a live Activity. */
    private boolean canShow() {
        if (!active || !(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The result code of a request as its task reports it, before {@link #onInstallFinished};
     * the base keeps nothing.
     */
    public void onInstallResult(int requestId, int result) {
    }

    /**
     * The answer ({@link DialogInterface#BUTTON_POSITIVE} and the like) on one of the installer's
     * dialogs: true when the installer is done with it and is released, false when the flow goes
     * on. The base goes on.
     */
    public boolean handleDialogResult(int which) {
        return false;
    }

    /** Removes the files that the work left behind while it ran; the base leaves none. */
    public void cleanupTempFile() {
    }
}
