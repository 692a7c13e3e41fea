package com.baidu;

import android.app.Dialog;
import android.graphics.Typeface;

/**
 * Applies a typeface to the text views of a dialog.
 */
public interface DialogTypefaceSetter {

    /**
     * Sets the typeface on every text view of the dialog's window; a null typeface leaves it as
     * it is.
     */
    void setTypeface(Dialog dialog, Typeface typeface);
}
