package com.baidu;

import android.app.Dialog;
import android.widget.ListAdapter;

/**
 * The list that a dialog builder hands to its dialog: an adapter that is given the dialog once it
 * is created, so that its rows' clicks can reach and dismiss it.
 */
public interface AlertConfig extends ListAdapter {
    void setDialog(Dialog dialog);
}
