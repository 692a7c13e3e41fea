package com.torviria.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of buttons at the bottom of a VDialog (positive, negative, neutral).
 */
public class VDialogButtonPanel extends LinearLayout {
    public VDialogButtonPanel(Context context) {
        super(context);
    }

    public VDialogButtonPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VDialogButtonPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
