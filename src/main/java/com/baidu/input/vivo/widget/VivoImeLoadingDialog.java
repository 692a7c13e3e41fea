package com.baidu.input.vivo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The small "working..." dialog: a spinning progress indicator beside a line of text (set with
 * {@link #setLoadingTxt(CharSequence)}), shown while a settings action (an update check, a bulk
 * delete) runs.
 */
public class VivoImeLoadingDialog extends Dialog {
    public final TextView loadingText;

    public VivoImeLoadingDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        content.addView(progress);
        loadingText = new TextView(context);
        loadingText.setPadding(padding / 2, 0, 0, 0);
        content.addView(loadingText);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    /** The text beside the progress indicator. */
    public void setLoadingTxt(CharSequence text) {
        loadingText.setText(text);
    }
}
