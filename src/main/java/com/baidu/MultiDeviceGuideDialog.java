/*
 * Shows a guide dialog whose try and close buttons both route to this object's onClick, and tells
 * the stored TryMultiDeviceListener when the try button is tapped. Each click first dismisses the
 * dialog. Until show runs, dialog is null, so isShowing returns false and dismiss does nothing.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * 多设备功能引导弹窗
 */

public class MultiDeviceGuideDialog implements View.OnClickListener {

    public interface TryMultiDeviceListener {
        void onTryMultiyDevice();
    }

    public TryMultiDeviceListener callback;

    public Dialog dialog;

    public void show(Context context, TryMultiDeviceListener listener) {
        AppMethodBeat.i(107828);
        // Each call builds a new Dialog and overwrites both fields, so dismiss and isShowing only
        // reach the most recent one.
        callback = listener;
        dialog = new Dialog(context, R.style.NoteBaseDialog);
        dialog.setContentView(R.layout.view_multiy_device_guide);

        dialog.findViewById(R.id.multiy_device_try_btn).setOnClickListener(this);
        dialog.findViewById(R.id.close_btn).setOnClickListener(this);

        dialog.show();
        AppMethodBeat.o(107828);
    }

    public boolean isShowing() {
        AppMethodBeat.i(107834);
        if (dialog != null && dialog.isShowing()) {
            AppMethodBeat.o(107834);
            return true;
        } else {
            AppMethodBeat.o(107834);
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(107847);
        dismiss();
        int id = view.getId();
        if (id == R.id.close_btn) {
            dismiss();
        } else if (id == R.id.multiy_device_try_btn) {
            // With a null listener the try tap only closes the dialog.
            if (callback != null) {
                callback.onTryMultiyDevice();
            }
        }
        AppMethodBeat.o(107847);
    }

    public void dismiss() {
        AppMethodBeat.i(107838);
        if (isShowing()) {
            dialog.dismiss();
        }
        AppMethodBeat.o(107838);
    }


}
