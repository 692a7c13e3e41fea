package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * The guide that points voice users to the custom voice settings. It closes when tapped; the
 * dismiss action runs however it closes.
 */
public class VoiceGuidePopup {
    private Dialog dialog;
    private Runnable onDismiss;

    public void setOnDismiss(Runnable action) {
        this.onDismiss = action;
    }

    public void show(Context context) {
        dismiss();
        TextView text = new TextView(context);
        text.setText(R.string.voice_custom_guide);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(text);
        newDialog.setCanceledOnTouchOutside(true);
        text.setOnClickListener(v -> dismiss());
        newDialog.setOnDismissListener(d -> {
            if (onDismiss != null) {
                onDismiss.run();
            }
        });
        Window window = newDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog = newDialog;
        try {
            newDialog.show();
        } catch (RuntimeException e) {
            // A context without a window (the application) cannot show it on some systems.
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        Dialog old = dialog;
        dialog = null;
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
    }
}
