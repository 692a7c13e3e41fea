package com.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup that holds an emoji tip ({@link TipContent}) over the keyboard. It is made with the
 * content, then shown once it knows the view to anchor to; dismiss hides it, release also lets
 * go of its views.
 */
public class TipWindow {
    private PopupWindow popup;
    private View anchorView;

    /** Makes the popup around the content: the given width, down to the bottom bars. */
    public void show(Context context, TipContent content, int width, int bottomHeight) {
        dismiss();
        popup = new PopupWindow(content, width, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setClippingEnabled(false);
        popup.setTouchable(false);
        popup.setOutsideTouchable(false);
        if (anchorView != null) {
            showAtAnchor();
        }
    }

    /** The view (the keyboard's root) the tip is shown over; shows the tip if it waits for it. */
    public void setAnchorView(View view) {
        anchorView = view;
        if (popup != null && !popup.isShowing()) {
            showAtAnchor();
        }
    }

    private void showAtAnchor() {
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        try {
            popup.showAtLocation(anchorView, Gravity.TOP | Gravity.START, 0, 0);
        } catch (RuntimeException e) {
            ExceptionHandler.handle(e);
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** Hides the tip and drops the popup and the anchor. */
    public void release() {
        dismiss();
        popup = null;
        anchorView = null;
    }
}
