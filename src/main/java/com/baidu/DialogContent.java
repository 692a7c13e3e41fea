package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The content of a dialog shown in the hard keyboard's floating panel: one line of text that the
 * page sets from a string resource id ({@link #update(int)}); 0 clears it.
 */
public class DialogContent {
    private TextView textView;

    public DialogContent(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
    }

    /** Shows the text of the string resource (0 shows nothing). */
    public void update(int stringId) {
        if (textView == null) {
            return;
        }
        if (stringId == 0) {
            textView.setText(null);
        } else {
            textView.setText(stringId);
        }
    }

    public View getView() {
        return textView;
    }

    /** The dialog is gone: its view is dropped. */
    public void release() {
        textView = null;
    }
}
