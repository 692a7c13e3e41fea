package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * A keyboard shown in a popup window of its own (the floating keyboard of a hardware keyboard on
 * a pad): the popup holds a content layout that the subclass fills in {@link #prepareContent()},
 * sits at a position kept here, and can grow an extra content view below the keyboard.
 */
public abstract class BaseKeyboardPopup {
    public final Context context;
    public PopupWindow popupWindow;
    /** The layout inside the popup that holds the keyboard and its extras. */
    public RelativeLayout contentLayout;
    /** Whether the popup is shown and attached to an anchor. */
    public boolean attached;
    public View anchorView;
    /** Whether the popup sits above its anchor rather than below. */
    public boolean placedAbove;
    /** Extra vertical offset applied when the popup is moved to make room. */
    public int lastOffset;
    /** Position of the popup in the window. */
    public int xPosition;
    public int yPosition;

    public BaseKeyboardPopup(Context context) {
        this.context = context;
    }

    /** The view the popup is anchored to. */
    public abstract View createContentView();

    /** Fills {@link #contentLayout} with the keyboard views before the popup shows. */
    public abstract void prepareContent();

    public abstract int getPopupHeight();

    public abstract int getWidth();

    /** Sets the extra content view that {@link #showAt} attaches. */
    public abstract void attachTo(View view);

    /** Shows the extra content, height px tall, below the keyboard. */
    public abstract void showAt(View anchor, int height, boolean canAttachContent);

    /** Removes the extra content. */
    public abstract void dismissMore();

    public abstract boolean isExpanded();

    /** Moves the popup after its content changed. */
    public abstract void refreshPosition();

    /** Makes the popup window and its content layout. */
    public void createPopup() {
        contentLayout = new RelativeLayout(context);
        popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setClippingEnabled(false);
    }

    /** Shows the popup at the kept position over the anchor's window. */
    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (popupWindow == null) {
            createPopup();
        }
        prepareContent();
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPosition, yPosition);
        }
        anchorView = anchor;
        attached = true;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
        attached = false;
        anchorView = null;
    }

    /** Keeps the position; a negative y takes defaultY. */
    public void setPosition(int x, int y, int defaultY) {
        xPosition = x;
        yPosition = y < 0 ? defaultY : y;
        updatePosition(xPosition, yPosition);
    }

    public int getPositionY() {
        return yPosition;
    }

    /** Moves the shown popup to (x, y) without changing its size. */
    public void updatePosition(int x, int y) {
        if (isShowing()) {
            popupWindow.update(x, y, -1, -1);
        }
    }
}
