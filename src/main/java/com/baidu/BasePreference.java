package com.baidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ContextWrapper;

import androidx.preference.Preference;

/**
 * Base of the settings rows that act on their own (log in or out, back up, restore, clear data,
 * sync): it wraps one Preference of a settings screen, takes its clicks ({@link
 * #onPreferenceClick()}) and shows its confirm dialogs, whose buttons report to {@link #onClick}.
 * Tasks that the row starts report back through {@link #toUI}.
 */
public abstract class BasePreference implements Preference.OnPreferenceClickListener,
        DialogInterface.OnClickListener, UiCallback {
    /** The screen the row is on. */
    public final Context context;
    /** The wrapped row. */
    public final Preference preference;
    /** The kind of row (the settings code of its action); 0 until a subclass sets it. */
    public byte type;
    /** The dialog last shown by the row, or null. */
    public Dialog dialog;
    /** The Activity that shows the row, or null when the row's context is none. */
    public final Activity activity;
    /** The progress dialog of the row's running task, or null. */
    public ProgressDialog progressDialog;
    /** Whether the progress dialog has a cancel button (reported to {@link #onClick} as negative). */
    public boolean cancelable;

    public BasePreference(Context context, Preference preference) {
        this.context = context;
        this.preference = preference;
        this.activity = getHostActivity();
        if (preference != null) {
            preference.setOnPreferenceClickListener(this);
        }
    }

    /** The row was clicked. */
    public abstract void onPreferenceClick();

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        onPreferenceClick();
        return true;
    }

    /** A button of the row's dialog was pressed; the base does nothing with it. */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    /** A task of the row reports a step with its texts; the base shows nothing for it. */
    @Override
    public void toUI(int step, String[] texts) {
    }

    public Context getContext() {
        return context;
    }

    /** The Activity that shows the row, or null when the row's context is none. */
    public Activity getHostActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the row's dialog: a message with a positive and a negative button (string ids, 0 for
     * none) and an icon (0 for none). The id names the dialog's purpose for subclasses; the
     * buttons report to {@link #onClick}. Nothing shows while the host Activity is going away.
     */
    public void showDialog(byte id, String message, int positiveRes, int negativeRes, int iconRes) {
        Activity host = getHostActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(host).setMessage(message);
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, this);
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, this);
        }
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a message dialog with a title and up to three buttons (string ids, 0 for none):
     * positive, negative and neutral, all reporting to {@link #onClick}. It replaces the progress
     * dialog of the row. Nothing shows while the host Activity is going away.
     */
    public void showDialog(String title, String message, int positiveRes, int negativeRes, int neutralRes) {
        hideProgress();
        Activity host = getHostActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(host).setTitle(title).setMessage(message);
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

    /**
     * Shows (or updates) the row's progress dialog while its task runs; only its cancel button
     * (when {@link #cancelable}) closes it.
     */
    public void showProgress(String title, String message) {
        Activity host = getHostActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(host);
            progressDialog.setCancelable(false);
            if (cancelable) {
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        host.getString(com.baidu.input.api.R.string.bt_cancel), this);
            }
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /** Closes the row's progress dialog, if one shows. */
    public void hideProgress() {
        if (progressDialog != null) {
            Activity host = getHostActivity();
            if (host != null && !host.isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
