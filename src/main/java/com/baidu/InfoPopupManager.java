package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * Shows one notice at a time in a small window over a token view. The notice is set first, then
 * {@link #show} puts it up once; {@link #release} takes it down and forgets it. While locked the
 * owner does not give it new notices.
 *
 * @param <T> the kind of notice shown
 */
public abstract class InfoPopupManager<T extends GlobalInfo> {

    public T currInfo;
    public View tokenView;
    public boolean locked;
    public boolean busy;
    public PopupWindow popupWindow;

    public T getCurrInfo() {
        return currInfo;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Whether the current notice has been put up and not yet released. */
    public boolean isBusy() {
        return busy;
    }

    /** The view that the window is placed over; it must be attached when show is called. */
    public void setTokenView(View tokenView) {
        this.tokenView = tokenView;
    }

    /**
     * Puts the current notice up over the token view. It counts as shown (busy) even when the
     * token view has no window yet, so one notice is put up at most once.
     */
    public void show() {
        if (currInfo == null || busy) {
            return;
        }
        busy = true;
        View token = tokenView;
        if (token == null || token.getWindowToken() == null) {
            return;
        }
        Context context = token.getContext();
        TextView content = new TextView(context);
        content.setText(currInfo.getMessage());
        content.setTextColor(context.getResources().getColor(R.color.msg_info_text));
        content.setBackgroundResource(R.drawable.msg_info_bg);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.msg_info_padding);
        content.setPadding(padding, padding, padding, padding);
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(false);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = window;
        place(window, token, content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    /** Shows the window at its place over the token view; width and height are the content's. */
    public abstract void place(PopupWindow window, View token, int width, int height);

    /** Takes the notice down (if up) and forgets it. */
    public void release() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        currInfo = null;
        busy = false;
    }
}
