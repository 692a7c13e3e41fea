/*
 * Shows a modal message dialog with a title, a message, up to two text buttons and an optional
 * close button, built fresh from view_note_hint_dialog on each call. show is the short form for a
 * single OK callback with no close button. showWithCallbacks does the work and stores the OK and
 * cancel listeners in fields that the shared onClick reads. Each click runs the matching listener
 * and then dismisses, and a new show first closes any dialog still open from an earlier call.
 */
package com.baidu.input.meeting.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * @Description: 提示对话框
 */

public class NoteHintDialog implements View.OnClickListener {
    public Dialog dialog;
    public OkClickListener okListener;
    public CancelClickListener cancelListener;

    public Context context;

    public NoteHintDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String msg, String okText, String cancelText, OkClickListener listener) {
        AppMethodBeat.i(112050);

        showWithCallbacks(title, msg, false, okText, cancelText, listener, null);

        AppMethodBeat.o(112050);
    }

    public boolean isShowing() {
        AppMethodBeat.i(112090);

        // False before the first show, because no Dialog exists until then.
        boolean isShowing = dialog != null && dialog.isShowing();

        AppMethodBeat.o(112090);

        return isShowing;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(112098);

        int id = v.getId();
        if (id == R.id.ok) {
            if (okListener != null) {
                // The listener runs while the dialog is still showing; the dismiss below follows
                // for every button.
                okListener.onOkBtnClick();
            }
        } else if (id == R.id.cancel) {
            if (cancelListener != null) {
                cancelListener.onCancleClick();
            }
        } else if (id == R.id.close_btn) {
            dismiss();
        }

        // Every click ends here; after the close button's own dismiss the dialog is no longer
        // showing, so this call then does nothing.
        dismiss();

        AppMethodBeat.o(112098);
    }

    /**
     * 显示带回调的确定，取消按钮
     */
    public void showWithCallbacks(String title, String msg, boolean showCloseBtn, String okText, String cancelText,
                                  OkClickListener okListener, CancelClickListener cancelListener) {
        AppMethodBeat.i(112078);

        // The old dialog is closed before the field is overwritten, so it is not left on screen
        // without a reference.
        if (isShowing()) {
            dismiss();
        }

        dialog = new Dialog(this.context, R.style.NoteBaseDialog);
        dialog.setContentView(R.layout.view_note_hint_dialog);

        TextView tvTitle = dialog.findViewById(com.baidu.speech.R.id.title);
        TextView tvMsg = dialog.findViewById(R.id.msg);
        View ivCloseBtn = dialog.findViewById(R.id.close_btn);

        tvTitle.setText(title);
        tvMsg.setText(msg);

        TextView tvOk = dialog.findViewById(R.id.ok);
        TextView tvCancel = dialog.findViewById(R.id.cancel);

        // ok
        if (TextUtils.isEmpty(okText)) {
            tvOk.setVisibility(View.GONE);
        } else {
            tvOk.setText(okText);
        }

        // cancel
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }

        // When false, the close button keeps its layout visibility and gets no click handler.
        if (showCloseBtn) {
            ivCloseBtn.setVisibility(View.VISIBLE);
            ivCloseBtn.setOnClickListener(this);
        }

        // These replace the listeners from any earlier call; a null listener means that button
        // only dismisses.
        this.okListener = okListener;
        this.cancelListener = cancelListener;
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        dialog.show();

        AppMethodBeat.o(112078);
    }


    public void dismiss() {
        AppMethodBeat.i(112084);

        if (isShowing()) {
            dialog.dismiss();
        }

        AppMethodBeat.o(112084);
    }

    public interface OkClickListener {
        void onOkBtnClick();
    }

    public interface CancelClickListener {
        void onCancleClick();
    }
}
