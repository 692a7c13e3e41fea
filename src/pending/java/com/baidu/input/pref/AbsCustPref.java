package com.baidu.input.pref;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.AttributeSet;

import com.baidu.SyncOperation;
import com.baidu.CiKuDownloader;
import com.baidu.AppContextHolder;
import com.baidu.NotiActions;
import com.baidu.StringTable;
import com.baidu.input.ImeMainConfigActivity;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeUserExperienceActivity;

/**
 * PreferenceActivity的抽象基类 customized preferences inside配置页基类
 */
public abstract class AbsCustPref extends Preference implements
        DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener,
        Runnable {

    protected boolean showCancelButton = false; // if the progress bar can be cancelled
    // Dispatch tasks on responding to click events
    // if clickCode>-1, the user experience check runs first
    protected byte clickCode = -1;

    public ProgressDialog progressDialog;
    /**
     * Bound to the looper of the thread that builds the preference, so run() executes there.
     */
    private Handler handler;

    protected Context context;
    private int progress;

    private String progressTitle;   // The stored title for delayed progress dialog

    // The stored message for delayed progress dialog
    private String progressMessage;

    // Canceled cloud task
    protected CiKuDownloader pendingTask;

    // Canceled ime op
    protected SyncOperation pendingOperation;

    private boolean progressPending;    // If a progress dialog is pending to be shown

    private boolean progressUpdatePending;  // If a progressbar update is pending

    boolean showDialog;         // If should show the prepared AlertDialog

    protected AlertDialog.Builder alertBuilder;

    protected boolean horizontalProgress; // is progress bar horizontal

    public AbsCustPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        this.context = context;
        showDialog = false;
        progressPending = false;
        progressUpdatePending = false;
        horizontalProgress = false;
    }

    /**
     * Each flag is cleared before its work, so extra posts do nothing twice. The order matters:
     * show progress, apply the percentage, then show the alert, which closes any progress dialog.
     */
    @Override
    public final void run() {
        // Dispatches the pending dialog work on the handler's thread
        if (progressPending) {
            progressPending = false;

            // While the config activity is not alive no dialog is shown; the stored title and
            // message stay until the next build.
            if (isConfigFlagSet()) {
                boolean newDialog;

                // Build new dialog or reuse a old one
                if (progressDialog == null || !progressDialog.isShowing()) {
                    newDialog = true;
                    progressDialog = new ProgressDialog(getContext());
                    // Not cancelable, so it ends only through its cancel button, closeProgress or
                    // the alert step.
                    progressDialog.setCancelable(false);
                    progressDialog.setOnDismissListener(this);
                    if (showCancelButton) {
                        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                                getContext().getString(com.baidu.input_vivo.R.string.bt_cancel),
                                this);
                    }
                    if (horizontalProgress) {
                        // One-shot: the next progress dialog is an indeterminate spinner unless
                        // the flag is set again.
                        horizontalProgress = false;
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        // Max 100 matches the 0 to 100 range that setProgress expects.
                        progressDialog.setMax(100);
                        progressDialog.setIndeterminate(false);
                        progressDialog.setProgress(0);
                    }
                } else {
                    newDialog = false;
                }

                progressDialog.setTitle(progressTitle);
                progressDialog.setMessage(progressMessage);
                progressTitle = null;
                progressMessage = null;

                if (newDialog) {
                    // Only one app-wide dialog is kept in currentDialog; any that is showing is
                    // dismissed first.
                    if (AppContextHolder.currentDialog != null
                            && AppContextHolder.currentDialog.isShowing()) {
                        AppContextHolder.currentDialog.dismiss();
                    }
                    AppContextHolder.currentDialog = progressDialog;
                    AppContextHolder.currentDialog.show();
                    // This replaces the listener set above, so onDismiss in this class no longer
                    // fires for this dialog. The reference is dropped by closeProgress or the
                    // alert step.
                    AppContextHolder.currentDialog
                            .setOnDismissListener(dialog -> AppContextHolder
                                    .currentDialog = null);
                }
            }
        }

        if (progressUpdatePending) {
            progressUpdatePending = false;
            // If no dialog exists yet, the flag is still cleared and the value is not applied; a
            // new dialog starts at 0.
            if (progressDialog != null) {
                progressDialog.setProgress(progress);
            }
        }

        if (showDialog) {
            showDialog = false;

            // An alert always replaces the progress dialog and clears the reference.
            if (progressDialog != null) {
                if (isConfigFlagSet()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }

            if (alertBuilder != null) {
                if (isConfigFlagSet()) {
                    if (AppContextHolder.currentDialog != null
                            && AppContextHolder.currentDialog.isShowing()) {
                        AppContextHolder.currentDialog.dismiss();
                    }
                    AppContextHolder.currentDialog = alertBuilder.create();
                    AppContextHolder.currentDialog.show();
                    AppContextHolder.currentDialog
                            .setOnDismissListener(dialog -> AppContextHolder
                                    .currentDialog = null);
                } else {
                    // When the activity is gone the builder is discarded, so the alert never
                    // appears later.
                    alertBuilder = null;
                }
            }
        }
    }

    /**
     * 如果配置页存在,告知。
     *
     * @return 配置页存在
     */
    private boolean isConfigFlagSet() {
        // The context must be a PreferenceActivity or the cast throws. Activities other than the
        // two config pages report false, so no dialogs are shown in them.
        PreferenceActivity a = (PreferenceActivity) getContext();
        if (a instanceof ImeSubConfigActivity) {
            return ((ImeSubConfigActivity) a).isAlive;
        } else if (a instanceof ImeMainConfigActivity) {
            return ((ImeMainConfigActivity) a).isAlive;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shared by the progress cancel button and alert negative buttons; both cancel any pending
        // operation and task.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (pendingOperation != null) {
                pendingOperation.setCancelled(true);
            }

            if (pendingTask != null) {
                pendingTask.cancel();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    @Override
    public final void onClick() {
        // With clickCode 0 or above, handleClick waits for the user agreement. If no agreement is
        // needed and userAgreed is false, the click does nothing.
        if (clickCode > -1) {
            if (AppContextHolder.needsUserAgreement()) {
                // The click code is sent as a decimal string; 5 becomes "5".
                NotiActions.startAction(context,
                        (byte) 37,
                        "" + (int) clickCode);

                // This is a single static slot, so a later click from any preference replaces this
                // callback.
                ImeUserExperienceActivity.experienceCallback = new ImeUserExperienceActivity.ExperienceCallback() {

                    @Override
                    public void onConfirm(byte data) {
                        handleClick();
                    }

                    @Override
                    public void onCancel(byte netError) {

                    }
                };
            } else if (AppContextHolder.userAgreed) {
                handleClick();
            }
        } else {
            handleClick();
        }
    }

    /**
     * Handles the {@link Preference}'s OnClick actions
     */
    protected abstract void handleClick();

    /**
     * Build message box - use system strings
     *
     * @param titleIndex   title from {@link StringTable}
     * @param message      message content
     * @param bt1          button 1 string resource, 0 for none
     * @param bt2          button 2 string resource, 0 for none
     * @param bt3          button 3 string resource, 0 for none
     */
    protected final void buildAlert(byte titleIndex, String message, int bt1, int bt2, int bt3) {
        // titleIndex must be a valid index into StringTable.strings.
        buildAlert(StringTable.strings[titleIndex], message, bt1, bt2, bt3);
    }

    /**
     * Build message box - use custom strings
     *
     * @param title        title in string
     * @param message      message content
     * @param bt1          button 1 string resource, 0 for none
     * @param bt2          button 2 string resource, 0 for none
     * @param bt3          button 3 string resource, 0 for none
     */
    protected final void buildAlert(String title, String message,
                                    int bt1, int bt2, int bt3) {
        alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(title);

        if (message != null) {
            alertBuilder.setMessage(message);
        }

        // Buttons
        if (bt1 != 0) {
            // All three buttons call back into onClick with BUTTON_POSITIVE, BUTTON_NEGATIVE or
            // BUTTON_NEUTRAL.
            alertBuilder.setPositiveButton(bt1, this);
        }

        if (bt2 != 0) {
            alertBuilder.setNegativeButton(bt2, this);
        }

        if (bt3 != 0) {
            alertBuilder.setNeutralButton(bt3, this);
        }

        showDialog = true;
        // The 100 ms delay lets progress work posted without delay run first; the alert then
        // closes that progress dialog.
        handler.postDelayed(this, 100);
    }

    /**
     * Builds progress dialog - use system strings
     *
     * @param titleIndex   title from {@link StringTable}
     * @param message      message content - hint from {@link StringTable} appended
     */
    protected final void buildProgress(byte titleIndex, String message) {
        buildProgress(StringTable.strings[titleIndex], message);
    }

    /**
     * Builds progress dialog - use custom strings
     *
     * @param title        title in string
     * @param message      message content - hint from {@link StringTable} appended
     */
    protected final void buildProgress(String title, String message) {
        progressTitle = title;
        // The hint goes on a second line; a null message shows as the text "null".
        progressMessage = message + "\n" + StringTable.progressHint;

        progressPending = true;
        handler.post(this);
    }

    /**
     * Discards existing progress dialog
     */
    protected final void closeProgress() {
        // Dismisses only while the activity is alive, but always drops the reference, so the next
        // build creates a fresh dialog.
        if (progressDialog != null) {
            if (isConfigFlagSet()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Updates percentage on a progress dialog
     *
     * @param p 0 to 100
     */
    protected final void setProgress(int p) {
        // Applied only if a progress dialog exists when the posted run() executes.
        progress = p;
        progressUpdatePending = true;
        handler.post(this);
    }
}
