package com.baidu;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window of the keyboard panel together with the view it shows.
 */
public class PopupHolder {
    public final PopupWindow window;
    public View content;

    public PopupHolder(PopupWindow window) {
        this.window = window;
    }

    public View getContent() {
        return content;
    }

    public void setContent(View content) {
        this.content = content;
        window.setContentView(content);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows this view in the popup: it becomes the popup's content (kept when it already is). */
    public void attachView(View view) {
        if (content != view) {
            setContent(view);
        }
    }

    /** The keyboard's popup view, null while none is made. */
    public ImePopupView imePopupView;
}
