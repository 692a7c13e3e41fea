package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup window used by the floating keyboard and the skin-mode tips: a PopupWindow that can
 * close itself a set time after it is shown, and can let touches on it pass through to its
 * content without being intercepted.
 */
public class FloatPopupWindow extends PopupWindow {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable dismissRunnable = this::dismissIfShowing;
    public boolean autoDismiss;
    public long duration;
    public boolean interceptTouch = true;

    public FloatPopupWindow(View contentView) {
        super(contentView);
    }

    public FloatPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /** Whether the window closes itself duration ms after it is shown. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** Time in ms that an auto-dismissing window stays shown. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Whether the window's touch interceptor consumes the touches that reach it; when false the
     * interceptor lets every touch go on to the content.
     */
    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
        if (interceptTouch) {
            setTouchInterceptor((View v, MotionEvent event) -> true);
        } else {
            setTouchInterceptor((View v, MotionEvent event) -> false);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        scheduleDismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        scheduleDismiss();
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        super.dismiss();
    }

    public final void scheduleDismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (autoDismiss && duration > 0) {
            handler.postDelayed(dismissRunnable, duration);
        }
    }

    public final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** Whether the window shown as a drop-down lies over its anchor rather than below it. */
    public void setOverlayEnabled(boolean enabled) {
        setOverlapAnchor(enabled);
    }
}
