/*
 * Shows a confirmation dialog with a download button, a cancel button and a "not remind" checkbox,
 * and reports the choice as a Boolean through one callback. The constructor inflates the content
 * view once, and each show() builds a new dialog around that same view. Both buttons go through
 * onClick, which may turn the preference off and then calls notifyResult. notifyResult also clears
 * AppContext.currentDialog, which show() sets when the context is not an Activity. Set the
 * callback before show(), because a failed show reports false at once.
 */
package com.baidu.input.emotion.type.ar.armake.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.baidu.AlertDialogBuilder;
import com.baidu.AppContext;
import com.baidu.Callback2;
import com.baidu.ComposeDialogBuilder;
import com.baidu.DebugFlags2;
import com.baidu.DensityUtils;
import com.baidu.DialogUtil;
import com.baidu.ImeGlobal;
import com.baidu.LayoutIds5;
import com.baidu.PrefsHolder;
import com.baidu.StringResourceIds3;
import com.baidu.ViewIds6;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ARMaterialFlowDialog implements DialogInterface.OnClickListener {
    public Context context;

    public View contentView;
    /**
     * Read only on a positive click, to decide whether the preference is written.
     */
    public CheckBox notRemindCheckBox;

    /**
     * May stay null; notifyResult then skips the call but still clears the current dialog.
     */
    public Callback2<Boolean> resultCallback;

    public ARMaterialFlowDialog(Context context) {
        AppMethodBeat.i(122608);
        this.context = context;
        initView();
        AppMethodBeat.o(122608);
    }

    /**
     * The layout is picked from the AR config style flag once, from the constructor, so later
     * config changes do not affect this instance.
     */
    public final void initView() {
        AppMethodBeat.i(122611);
        if (AppContext.getInstance().getArConfig().isLegacyStyle()) {
            contentView = LayoutInflater.from(context).inflate(LayoutIds5.alert_dialog_not_wifi_layout, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(LayoutIds5.alert_dialog_not_wifi_layout_mainline, null);
        }

        // Both layouts must contain this id, since onClick dereferences the checkbox on every
        // positive click.
        notRemindCheckBox = contentView.findViewById(ViewIds6.not_remind_check_box);
        AppMethodBeat.o(122611);
    }

    public void show() {
        AppMethodBeat.i(122614);
        ComposeDialogBuilder builder = new AlertDialogBuilder(context);

        // The same contentView is reused by every show() call, and a view can have only one
        // parent, so it is detached from the previous dialog before setView2 attaches it again.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        builder.setView2(contentView).setPositiveButton(context.getString(StringResourceIds3.bt_download),
                        (dialogInterface, j) -> {
                            AppMethodBeat.i(122622);
                            // Both buttons funnel into onClick so the preference write and the
                            // result live in one place; the dialog is dismissed only after the
                            // result is reported.
                            onClick(dialogInterface, DialogInterface.BUTTON_POSITIVE);
                            dialogInterface.dismiss();
                            AppMethodBeat.o(122622);
                        })
                .setNegativeButton(context.getString(StringResourceIds3.arpreview_edit_cancel),
                        (dialogInterface, i) -> {
                            AppMethodBeat.i(122621);
                            onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
                            dialogInterface.dismiss();
                            AppMethodBeat.o(122621);
                        });
        Dialog dialog = builder.build();
        // Back presses no longer cancel the dialog, so this listener runs only on a programmatic
        // cancel(), which still reports false.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(dialogInterface -> {
            AppMethodBeat.i(122620);
            notifyResult(false);
            AppMethodBeat.o(122620);
        });
        // Without an Activity there is no activity window token, so the dialog borrows the IME
        // window token and becomes an attached dialog.
        if (! (context instanceof Activity)) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.token = ImeGlobal.getWindowToken2();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(layoutParams);
            // The width is 90% of the screen width, truncated, e.g. 1080 px gives 972 px.
            layoutParams.width = (int) (0.9f * DensityUtils.getScreenWidth(AppContext.getContext()));
            window.setAttributes(layoutParams);

            // Recorded only in this branch; notifyResult sets it back to null.
            AppContext.currentDialog = dialog;
        }
        // A failed show (DialogUtil.showDialog only logs it) leaves the dialog not showing and is
        // reported as false, which also clears currentDialog.
        try {
            DialogUtil.showDialog(dialog);
        } catch (Exception e) {
            if (DebugFlags2.isDebug) {
                e.printStackTrace();
            }
        }
        if (!dialog.isShowing()) {
            notifyResult(false);
        }
        AppMethodBeat.o(122614);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(122616);
        // Any other "which" value reports nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (notRemindCheckBox.isChecked()) {
                // Only ever written as false here; leaving the box unchecked keeps whatever value
                // is already stored.
                PrefsHolder.editor.putBoolean("PREF_KEY_AR_MATERIAL_FLOW_ALERT", false).apply();
            }
            notifyResult(true);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            notifyResult(false);
        }
        AppMethodBeat.o(122616);
    }

    public void setResultCallback(Callback2<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Runs once per button press, cancel or failed show, and always nulls currentDialog, even when
     * this dialog was never stored there.
     */
    public final void notifyResult(boolean result) {
        AppMethodBeat.i(122618);
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
        AppContext.currentDialog = null;
        AppMethodBeat.o(122618);
    }
}
