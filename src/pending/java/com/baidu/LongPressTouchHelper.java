/*
 * Lets a drag or long press on a view hand the rest of the gesture to a popup list. While the
 * gesture is not consumed, onTouch passes events to handleTouchDown. That method posts two delayed
 * runnables on ACTION_DOWN and cancels them on a move past the touch slop. Such a move, if
 * canShowPopup agrees, marks the gesture consumed and sends the view a cancel event. The
 * long-press runnable does the same through sendCancelEvent, but only for an enabled view that is
 * not long-clickable. Once consumed, events are forwarded to the popup's PopupContentView through
 * screen coordinates until forwarding fails, and then the popup is dismissed.
 */
package com.baidu;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class LongPressTouchHelper implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Both runnables are created lazily on the first down and reused after that.
     */
    public Runnable pendingDisallowIntercept;
    public Runnable pendingLongPress;
    /**
     * True once the gesture belongs to the popup; onTouch keeps forwarding while it stays true.
     */
    public boolean consumed;
    /**
     * Pointer id captured on ACTION_DOWN and set to -1 on detach. It locates the pointer on moves
     * and is passed to the popup.
     */
    public int activePointerId;
    public final View view;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;

    /**
     * Scratch buffer for offsetToScreen and offsetFromScreen; each call overwrites it, so it
     * carries nothing between calls.
     */
    public final int[] screenLocation = new int[2];

    public LongPressTouchHelper(View view) {
        this.view = view;
        // sendCancelEvent acts only on views that are not long-clickable, so while this flag stays
        // set the long-press timer alone does not consume the gesture.
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // halfway between the tap timeout and the system long-press timeout
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public abstract ListPopup getPopup();

    public abstract boolean canShowPopup();

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Resets so the next attach starts unconsumed and with no active pointer.
        this.consumed = false;
        this.activePointerId = -1;
        if (this.pendingDisallowIntercept != null) {
            this.view.removeCallbacks(this.pendingDisallowIntercept);
        }

    }

    public final void cancelPending() {
        if (this.pendingLongPress != null) {
            this.view.removeCallbacks(this.pendingLongPress);
        }

        if (this.pendingDisallowIntercept != null) {
            this.view.removeCallbacks(this.pendingDisallowIntercept);
        }

    }

    public boolean dismissPopup() {
        ListPopup popup = this.getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        // Always returns true, so in onTouch a failed forward ends with consumed set to false.
        return true;
    }

    public final boolean forwardToPopup(MotionEvent event) {
        View view = this.view;
        ListPopup popup = this.getPopup();
        if (popup != null && popup.isShowing()) {
            PopupContentView contentView = (PopupContentView)popup.getListView();
            if (contentView != null && contentView.isShown()) {
                // A copy is forwarded so the caller's event keeps its coordinates; the copy is
                // recycled afterward.
                MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(event);
                // View-local coordinates are converted to screen space and then into the list's
                // space. With the view at (100,500) and the list at (80,200), the point (10,20)
                // becomes (110,520) and then (30,320).
                this.offsetToScreen(view, forwardedEvent);
                this.offsetFromScreen(contentView, forwardedEvent);
                boolean handled = contentView.onForwardedEvent(forwardedEvent, this.activePointerId);
                forwardedEvent.recycle();
                int actionMasked = event.getActionMasked();
                // ACTION_UP (1) and ACTION_CANCEL (3) end forwarding even when handled, so the
                // next gesture starts unconsumed.
                return handled && actionMasked != 1 && actionMasked != 3;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean wasConsumed = this.consumed;
        boolean nowConsumed;
        // Consumed branch: a handled forward stays consumed. Otherwise dismissPopup runs, and
        // because it returns true, consumed ends false.
        if(this.consumed) {
            nowConsumed = this.forwardToPopup(event);
            if(!nowConsumed) {
                nowConsumed = this.dismissPopup();
                if(!nowConsumed) {
                    nowConsumed = true;
                } else {
                    nowConsumed = false;
                }
            } else {
                nowConsumed = true;
            }
        } else {
            nowConsumed = this.handleTouchDown(event);
            if(nowConsumed && this.canShowPopup()) {
                nowConsumed = true;
            } else {
                nowConsumed = false;
            }

            // Sending ACTION_CANCEL to the view stops its own press and click handling once the
            // popup takes over.
            if(nowConsumed) {
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                this.view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }

        this.consumed = nowConsumed;
        // Also returns true for the event that ends consumption, so the view does not receive it.
        return nowConsumed || wasConsumed;
    }

    public void sendCancelEvent() {
        this.cancelPending();
        View view = this.view;
        if(view.isEnabled()) {
            if(view.isLongClickable()) {
                // Long-clickable views are left alone: the parent is not told to stop
                // intercepting, no cancel is sent and the gesture is not consumed.
                ;
            } else {
                boolean canShow = this.canShowPopup();
                if(!canShow) {
                    return;
                }

                // From here on the parent stops intercepting, so it cannot scroll away the gesture
                // now owned by the popup.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                this.consumed = true;
            }
        }

    }

    public final boolean handleTouchDown(MotionEvent event) {
        View view = this.view;
        if(!view.isEnabled()) {
            return false;
        }

        boolean inside;
        inside = false;

        switch(event.getActionMasked()) {
            // Down: posting the same runnable objects each time keeps exactly one instance of
            // each.
            case 0:
                this.activePointerId = event.getPointerId(0);
                if(this.pendingDisallowIntercept == null) {
                    this.pendingDisallowIntercept = new LongPressTouchHelper.DisallowInterceptRunnable();
                }

                view.postDelayed(this.pendingDisallowIntercept, this.tapTimeout);

                if(this.pendingLongPress == null) {
                    this.pendingLongPress = new LongPressTouchHelper.LongPressRunnable();
                }

                view.postDelayed(this.pendingLongPress, this.longPressTimeout);
                break;
            // An up or cancel before the timers fire removes them.
            case 1:
            case 3:
                this.cancelPending();
                break;
            // Move: leaving the bounds plus slop cancels the timers and claims the gesture by
            // returning true. A pointer index that cannot be found is ignored.
            case 2:
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                if(pointerIndex >= 0) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    inside = isTouchInside(view, x, y, this.touchSlop);
                    if(!inside) {
                        this.cancelPending();
                        ViewParent parent = view.getParent();
                        parent.requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
        }

        return false;
    }

    public static boolean isTouchInside(View view, float x, float y, float slop) {
        // Uses local coordinates with a slop margin, so a 200 px wide view with slop 16 accepts x
        // from -16 up to, but not including, 216.
        if(x >= -slop && y >= -slop) {
            if(x < (view.getRight() - view.getLeft()) + slop) {
                if(y < (view.getBottom() - view.getTop()) + slop) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public final boolean offsetToScreen(View view, MotionEvent event) {
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        // getLocationOnScreen fills screenLocation in place; adding it converts view-local
        // coordinates to screen coordinates.
        event.offsetLocation(this.screenLocation[0], this.screenLocation[1]);
        return true;
    }

    public final boolean offsetFromScreen(View view, MotionEvent event) {
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        event.offsetLocation(-this.screenLocation[0], -this.screenLocation[1]);
        return true;
    }

    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            // A null parent, as after detaching, is skipped.
            ViewParent parent = LongPressTouchHelper.this.view.getParent();
            if(parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }

        }
    }

    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            LongPressTouchHelper.this.sendCancelEvent();
        }
    }
}
