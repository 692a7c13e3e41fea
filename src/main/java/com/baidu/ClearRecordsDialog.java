package com.baidu;

import android.app.Dialog;
import android.content.Context;

import com.baidu.input.dialog.ImeAlertDialog;
import com.baidu.input.layout.store.search.SearchPresenter;
import com.baidu.input_vivo.R;

/**
 * Asks whether the store search's past searches should be cleared (the screen's clear-records
 * button); confirming clears them through the screen's presenter.
 */
public class ClearRecordsDialog {
    private final Context context;
    private final SearchPresenter presenter;

    public ClearRecordsDialog(Context context, SearchPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /** A new dialog with the question, a confirm and a cancel button. */
    public Dialog create() {
        // Theme 0: the default alert dialog theme of the context.
        return new ImeAlertDialog.Builder(context, 0)
                .setMessage(context.getText(R.string.store_search_clear_records))
                .setPositiveButton(R.string.bt_confirm, (dialog, which) -> {
                    if (presenter != null) {
                        presenter.clearRecords();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
