package com.baidu;

import android.view.View;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * The placeholder of a card while its content is missing: shown with a loading text while the
 * content is fetched, with an error text when the fetch failed, and hidden once the content is in.
 * A placeholder that is no text view is only shown and hidden.
 */
public class PreviewDisplay {
    /** 0 hidden, 1 loading, 2 error. */
    public int state;
    public final View view;

    public PreviewDisplay(View view) {
        this.view = view;
    }

    public void showLoading() {
        show(1, R.string.card_preview_loading);
    }

    public void showError() {
        show(2, R.string.card_preview_error);
    }

    public void dismiss() {
        state = 0;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void show(int newState, int textId) {
        state = newState;
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(textId);
        }
        view.setVisibility(View.VISIBLE);
    }
}
