package com.torviria.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * A list row of a multiple-choice VDialog: its text with a check box.
 */
public class VCheckBoxTextView extends CheckedTextView {
    public VCheckBoxTextView(Context context) {
        super(context);
    }

    public VCheckBoxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VCheckBoxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
