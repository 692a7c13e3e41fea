/*
 * Shows a message dialog with a title, text and up to three buttons (ok, cancel, close).
 * showWithListeners builds a fresh Dialog on every call, dismissing any one still showing, and
 * replaces both stored listeners. All buttons route to the one onClick, which dispatches by view
 * id and then always dismisses. show is the short form with the close button off and no cancel
 * listener.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

// Message hint dialog with optional ok, cancel and close buttons.
public class NoteHintDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;

    public OnCancelClickListener cancelListener;
    public OnOkClickListener okListener;

    public interface OnOkClickListener {
        public void onOkBtnClick();
    }

    public interface OnCancelClickListener {
        public void onCancleClick();
    }

    public NoteHintDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String msg, String okbutton, String cancelbutton,
            OnOkClickListener listener) {
        AppMethodBeat.i(121932);
        // The close button is left in its layout state, and cancelListener is cleared to null.
        showWithListeners(title, msg, false, okbutton, cancelbutton, listener, null);
        AppMethodBeat.o(121932);
    }

    public boolean isShowing() {
        AppMethodBeat.i(121944);
        // False before the first show, because dialog is still null.
        boolean booleanValue = dialog != null && dialog.isShowing();
        AppMethodBeat.o(121944);
        return booleanValue;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(121947);
        // The matching listener runs before the dialog closes. The close branch dismisses twice,
        // which is harmless because dismiss checks isShowing first.
        switch (v.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancleClick();
                }
                break;
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.ok:
                if (okListener != null) {
                    okListener.onOkBtnClick();
                }
                break;
        }
        dismiss();
        AppMethodBeat.o(121947);
    }

    public void showWithListeners(String title, String msg, boolean enableClose, String okbutton,
            String cancelbutton, OnOkClickListener okclicklistener,
            OnCancelClickListener cancelclicklistener) {
        AppMethodBeat.i(121941);
        // Only one dialog is kept; a visible earlier one is closed before the field is
        // overwritten.
        if (isShowing()) {
            dismiss();
        }
        dialog = new Dialog(context, R.style.NoteBaseDialog);
        dialog.setContentView(R.layout.view_note_hint_dialog);
        TextView titlview = (TextView)dialog.findViewById(com.baidu.speech.R.id.title);
        TextView msgview = (TextView)dialog.findViewById(R.id.msg);
        View closeBtnView = dialog.findViewById(R.id.close_btn);

        titlview.setText(title);
        msgview.setText(msg);
        // 两个按钮
        TextView ok = (TextView)dialog.findViewById(R.id.ok);
        TextView cancel = (TextView)dialog.findViewById(R.id.cancel);
        // A null or empty label hides its button, but the click listener is still attached below.
        if (TextUtils.isEmpty(okbutton)) {
            ok.setVisibility(View.GONE);
        } else {
            ok.setText(okbutton);
        }

        if (TextUtils.isEmpty(cancelbutton)) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(cancelbutton);
        }

        // When enableClose is false the close button gets no listener and keeps the visibility
        // from the layout.
        if (enableClose) {
            closeBtnView.setVisibility(View.VISIBLE);
            closeBtnView.setOnClickListener(this);
        }

        this.okListener = okclicklistener;
        this.cancelListener = cancelclicklistener;
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        dialog.show();
        AppMethodBeat.o(121941);
    }

    public void dismiss() {
        AppMethodBeat.i(121942);
        // No-op when no dialog exists or it is already hidden.
        if (isShowing()) {
            dialog.dismiss();
        }
        AppMethodBeat.o(121942);
    }
}
