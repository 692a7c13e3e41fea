package com.torviria.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message text of a vivo-style dialog's content (the view with id message1 in the dialog's
 * message layout): a {@link VCustomTextView}, so it follows the system colours and tells the
 * builder when the message wraps onto more lines.
 */
public class VDialogContentMessageTextView extends VCustomTextView {
    public VDialogContentMessageTextView(Context context) {
        super(context);
    }

    public VDialogContentMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VDialogContentMessageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
