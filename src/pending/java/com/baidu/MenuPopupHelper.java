/*
 * Builds and shows a menu popup anchored to a view, creating it lazily on first show and
 * forgetting it once dismissed. createPopup picks CascadingPopup when the smaller screen side
 * reaches the abc_cascading_menus_min_smallest_width dimension and CascadingPopupRow otherwise,
 * then copies the helper's menu, anchor, callback, icon flag and gravity into it. The callback and
 * icon-flag setters also update a live popup; the other setters only affect the next one. The
 * internal dismiss listener clears the reference before calling the caller's listener, so the next
 * show builds a fresh popup.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper implements EmptyMarker {
    public final Context context;
    public final y1 menu;
    public final boolean hasOverflow;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    public BaseMenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowIcon;
    public PopupPresenter.Callback2 presenterCallback;
    /**
     * 8388611 is Gravity.START.
     */
    public int gravity = 8388611;
    /**
     * Attached to every popup so the helper learns of dismissals and can drop its reference.
     */
    public final PopupWindow.OnDismissListener internalDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    MenuPopupHelper.this.onPopupDismissed();
                }
            };

    /**
     * Same as the full constructor with popupStyleRes 0.
     */
    public MenuPopupHelper(
            Context context,
            y1 menu,
            View anchorView,
            boolean overflowOnly,
            int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    public MenuPopupHelper(
            Context context,
            y1 menu,
            View anchorView,
            boolean overflowOnly,
            int popupStyleAttr,
            int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.hasOverflow = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public void setPresenterCallback(PopupPresenter.Callback2 presenterCallback) {
        this.presenterCallback = presenterCallback;
        if (this.popup != null) {
            this.popup.setCallback(presenterCallback);
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if (this.popup != null) {
            this.popup.setForceShowIcon(forceShowIcon);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Throws only when nothing is showing and no anchor is set.
     */
    public void show() {
        if (!this.tryShow()) {
            throw new IllegalStateException(
                    "MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * An already visible popup is left where it is; otherwise the popup opens modal with its
     * epicenter at (x, y).
     */
    public boolean tryShow(int x, int y) {
        if (this.isShowing()) {
            return true;
        } else if (this.anchorView == null) {
            return false;
        } else {
            this.showPopup(x, y, true, true);
            return true;
        }
    }

    public boolean tryShow() {
        if (this.isShowing()) {
            return true;
        } else if (this.anchorView == null) {
            return false;
        } else {
            // Non-modal and without an epicenter.
            this.showPopup(0, 0, false, false);
            return true;
        }
    }

    public final BaseMenuPopup createPopup() {
        WindowManager windowManager =
                (WindowManager) context.getSystemService("window");
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // From API 17 on, getRealSize reports the full display including system bars; older
        // releases fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }

        // Using the smaller side keeps the choice the same in both orientations; for example, a
        // 1080 x 2340 screen compares 1080 px against the dimension.
        boolean enoughSpace =
                Math.min(point.x, point.y) >=
                        context.getResources()
                                .getDimensionPixelSize(ResourceIds2.abc_cascading_menus_min_smallest_width);
        BaseMenuPopup popup;
        if (enoughSpace) {
            popup = new CascadingPopup(this.context, anchorView, popupStyleAttr, popupStyleRes,
                    hasOverflow);
        } else {
            popup = new CascadingPopupRow(this.context, menu, anchorView, popupStyleAttr,
                    popupStyleRes, hasOverflow);
        }

        popup.setMenu(this.menu);
        popup.setOnDismissListener(this.internalDismissListener);
        popup.setAnchorView(this.anchorView);
        popup.setCallback(this.presenterCallback);
        popup.setForceShowIcon(this.forceShowIcon);
        popup.setHorizontalOffset(this.gravity);
        return popup;
    }

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    public final void showPopup(int x, int y, boolean useEpicenter, boolean modal) {
        BaseMenuPopup popup = this.getPopup();
        popup.setModal(modal);
        if (useEpicenter) {
            // When the horizontal bits (mask 7) equal 5, which is Gravity.RIGHT, x is moved left
            // by the anchor width.
            if ((uc.a(gravity,
                    ViewUtils3.getLayoutDirection(anchorView)
            ) & 7) == 5) {
                x -= anchorView.getWidth();
            }

            popup.setVerticalOffset(x);
            popup.setDropDownGravity(y);
            // Half of 48 scaled by density: at density 3.0 this is 72 px, giving a 144 px square
            // around (x, y).
            int dp48 = (int) (48.0F * context.getResources().getDisplayMetrics().density / 2.0F);
            Rect bounds = new Rect(x - dp48, y - dp48, x + dp48, y + dp48);
            popup.setEpicenterBounds(bounds);
        }

        popup.show();
    }

    /**
     * Reused until a dismissal clears it.
     */
    public BaseMenuPopup getPopup() {
        if (this.popup == null) {
            this.popup = this.createPopup();
        }

        return this.popup;
    }

    /**
     * Does nothing when no popup is showing.
     */
    public void dismiss() {
        if (this.isShowing()) {
            this.popup.dismiss();
        }

    }

    public void onPopupDismissed() {
        this.popup = null;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }
}
