/*
 * Offers to update the ciku through a dialog with a custom view and confirm/cancel buttons. On
 * confirm it stores 1 under preference key 148 and fires a NetRequest. If the request's first
 * returned string is "true", its listener saves the config value "fsw" through AppCore and sends
 * action 432. onClick routes the buttons: cancel while a progress dialog is showing stops the
 * task, state 1 just dismisses, and confirm runs onDialogButton.
 */
package com.baidu.input.installer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.baidu.ActionSender;
import com.baidu.AppCore;
import com.baidu.AsAppUpdateListener;
import com.baidu.ConfigManager;
import com.baidu.NetRequest;
import com.baidu.PrefsHolder;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public final class CikuInstaller extends AbsInstaller {
    public CikuInstaller(Context context) {
        super(context);
        // The context must be an Activity, otherwise this cast throws.
        View dialogView = ((Activity) context).getLayoutInflater().inflate(
                R.layout.ciku_inform_dialog, null);
        TextView remindInfo = (ImeTextView) dialogView
                .findViewById(R.id.ciku_remind_info);
        remindInfo.setText(R.string.update_ciku_dialog_content);
        remindInfo.setTextSize(17);
        TextView checkboxInfo = (TextView) dialogView
                .findViewById(R.id.ciku_checkbox_info);
        checkboxInfo.setText(R.string.update_ciku_dialog_inform);
        // The checkbox text is filled in but the view is hidden, so only the reminder text shows.
        checkboxInfo.setVisibility(View.GONE);
        showDialog(context.getString(R.string.update_ciku_dialog_title), null,
                dialogView, R.string.bt_confirm, R.string.bt_cancel, 0);
    }

    @Override
    public final boolean onDialogButton(int which) {
        PrefsHolder.prefs.putInt(
                PreferenceKeys.getInstance().getKey(148),
                1).apply();
        new NetRequest(new AsAppUpdateListener() {
            @Override
            public void toUI(int status, String[] array) {
                // A null or empty result array is ignored, and the status argument is not
                // consulted.
                if (array == null || array.length == 0)
                    return;
                if (array[0].equals("true")) {
                    String newCiku = ConfigManager.getInstance().getValue("fsw");
                    AppCore.getInstance().saveString(newCiku);
                    ActionSender actionSender = AppCore.actionSender;
                    if (actionSender != null)
                        actionSender.send((short) 432);
                }
            }
        }).execute();
        // Returning true makes onClick dismiss right away; the request finishes on its own later,
        // so dismissal does not wait for the result.
        return true;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // The negative button only cancels the task while a progress dialog is showing;
            // otherwise it falls through to the branches below.
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                running = false;
                cancelTask();
                return;
            }
        }

        // State 1 is checked before the button, so in that state any button only dismisses.
        if (state == 1) {
            dismiss();
            return;
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            if (onDialogButton(which)) {
                dismiss();
            } else {
                onFailed();
            }
        } else {
            dismiss();
        }
    }
}
