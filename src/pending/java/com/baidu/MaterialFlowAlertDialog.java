/*
 * Shows a confirm/cancel dialog built from an inflated layout with a "not remind" checkbox, and
 * reports the choice as a Boolean through resultCallback. The constructor inflates the view once.
 * showDialog can be called repeatedly: it detaches that view from any earlier parent before
 * wrapping it in a new dialog. Both buttons go through onClick, which may write a preference and
 * then calls notifyResult. A failure while showing also ends in notifyResult(false).
 * AppConfig3.currentDialog is set while a non-Activity dialog is shown and is cleared in
 * notifyResult.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.webkit.ValueCallback;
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

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MaterialFlowAlertDialog implements DialogInterface.OnClickListener {
    // Trace point for the removeView call in showDialog
    public static MethodInvocation.InvocationSource tracePoint = null;
    public Context context;
    public View dialogView;
    public CheckBox notRemindCheckBox;
    public ValueCallback<Boolean> resultCallback;

    static {
        AppMethodBeat.i(134267);
        initTracePoint();
        AppMethodBeat.o(134267);
    }

    public static void initTracePoint() {
        AppMethodBeat.i(134268);
        JoinPointFactory factory = new JoinPointFactory("ARMaterialFlowDialog.java", MaterialFlowAlertDialog.class);
        // Builds the trace descriptor for ViewGroup.removeView(View) once, at class load;
        // showDialog hands it to StackTraceRecorder before making that call.
        tracePoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 66);
        AppMethodBeat.o(134268);
    }

    public MaterialFlowAlertDialog(Context context) {
        AppMethodBeat.i(134256);
        this.context = context;
        initView();
        AppMethodBeat.o(134256);
    }

    public final void initView() {
        AppMethodBeat.i(134257);
        // Both layouts must contain not_remind_check_box; otherwise notRemindCheckBox is null and
        // the positive branch of onClick throws.
        if (AppContext.getSettings().getUi().isNotMainline()) {
            this.dialogView = LayoutInflater.from(this.context).inflate(LayoutIds5.alert_dialog_not_wifi_layout, null);
        } else {
            this.dialogView = LayoutInflater.from(this.context).inflate(LayoutIds5.alert_dialog_not_wifi_layout_mainline, null);
        }
        this.notRemindCheckBox = (CheckBox) this.dialogView.findViewById(ViewIds6.not_remind_check_box);
        AppMethodBeat.o(134257);
    }

    public void showDialog() {
        AppMethodBeat.i(134258);
        DialogBuilder builder = new DialogBuilder(AppContext.getDialogContext(), -2);
        // A View can have only one parent, and an Android ViewGroup refuses a child that already
        // has one, so a view kept from an earlier showDialog is detached first.
        if (this.dialogView.getParent() != null) {
            ViewGroup vg = (ViewGroup) this.dialogView.getParent();
            View view = this.dialogView;
            MethodInvocation makeJP = JoinPointFactory.newInvoker(tracePoint, this, vg, view);
            StackTraceRecorder.getInstance().record(makeJP);
            vg.removeView(view);
        }
        builder.setView(this.dialogView);
        // The listeners ignore the which value they receive and pass the fixed codes -1 (positive)
        // and -2 (negative), so onClick alone decides the result; the dialog is dismissed
        // afterwards.
        builder.setPositiveButton(this.context.getString(StringResourceIds3.bt_download), (dialogInterface, which) -> {
            AppMethodBeat.i(134265);
            onClick(dialogInterface, -1);
            dialogInterface.dismiss();
            AppMethodBeat.o(134265);
        });
        builder.setNegativeButton(this.context.getString(StringResourceIds3.arpreview_edit_cancel), (dialogInterface, which) -> {
            AppMethodBeat.i(134263);
            onClick(dialogInterface, -2);
            dialogInterface.dismiss();
            AppMethodBeat.o(134263);
        });
        Dialog dialog = builder.create();
        // With cancelling turned off, the back key does not cancel, so the cancel listener reports
        // false only when cancel() is called on the dialog.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(dialogInterface -> {
            AppMethodBeat.i(134262);
            notifyResult(false);
            AppMethodBeat.o(134262);
        });
        // Without an Activity the dialog has no window token of its own, so it borrows the input
        // view's token and uses type 1003, WindowManager's TYPE_APPLICATION_ATTACHED_DIALOG.
        if (!(this.context instanceof Activity)) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.token = AppContext.getInputService().getInputView().getWindowToken();
            wl.type = 1003;
            window.setAttributes(wl);
            // Width is 90% of the screen width, truncated to an int: a screen 1080 px wide gives
            // 972.
            wl.width = (int) (AccessibilityUtil.getScreenWidth(AppConfig3.getAppContext()) * 0.9f);
            window.setAttributes(wl);
            AppConfig3.currentDialog = dialog;
        }
        try {
            DialogHelper.show(dialog);
        } catch (Exception e) {
            // If showing fails, the callback still gets false instead of waiting for a click that
            // cannot come.
            if (DebugFlags2.debugEnabled) {
                Logger11.logException(e);
            }
            notifyResult(false);
        }
        AppMethodBeat.o(134258);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(134259);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; any other code, such
        // as BUTTON_NEUTRAL (-3), produces no result.
        if (which == -1) {
            boolean isNotRemind = this.notRemindCheckBox.isChecked();
            if (isNotRemind) {
                // Written only when the box is checked, and only as false; nothing here sets it
                // back to true.
                AppPrefs.defaultLog.putBoolean("PREF_KEY_AR_MATERIAL_FLOW_ALERT", false).apply();
            }
            notifyResult(true);
        } else if (which == -2) {
            notifyResult(false);
        }
        AppMethodBeat.o(134259);
    }

    public void setResultCallback(ValueCallback<Boolean> callback) {
        this.resultCallback = callback;
    }

    /**
     * With no callback set, the result is dropped. currentDialog is cleared either way, including
     * for Activity dialogs that never set it.
     */
    public final void notifyResult(boolean isResultOk) {
        AppMethodBeat.i(134260);
        ValueCallback<Boolean> callback = this.resultCallback;
        if (callback != null) {
            callback.onResult(isResultOk);
        }
        AppConfig3.currentDialog = null;
        AppMethodBeat.o(134260);
    }
}
