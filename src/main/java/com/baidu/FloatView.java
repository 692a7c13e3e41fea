package com.baidu;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * The floating ball that the keyboard leaves on screen: a small round overlay at the screen's
 * edge, of a given type (which page or function it leads back to), shown and hidden through the
 * window manager.
 */
public class FloatView {
    private final Context context;
    private final WindowManager windowManager;
    private final View ball;
    private byte type;
    private boolean attached;

    public FloatView(Context context, byte type) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        this.type = type;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xCC3D7BF7);
        this.ball = new View(this.context);
        this.ball.setBackground(circle);
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    private WindowManager.LayoutParams params() {
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(size, size, windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return lp;
    }

    /** Puts the ball on screen (attaching it when needed). */
    public void show() {
        ball.animate().cancel();
        ball.setAlpha(1f);
        if (!attached && windowManager != null) {
            try {
                windowManager.addView(ball, params());
                attached = true;
            } catch (RuntimeException e) {
                // no overlay permission: the ball is simply not shown
                attached = false;
            }
        }
        ball.setVisibility(View.VISIBLE);
    }

    /** Hides the ball, keeping it attached. */
    public void hide() {
        ball.setVisibility(View.GONE);
    }

    /** Takes the ball off screen; {@code animate} fades it out first. */
    public void dismiss(boolean animate) {
        if (!attached) {
            return;
        }
        if (animate) {
            ball.animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
                @Override
                public void run() {
                    detach();
                    ball.setAlpha(1f);
                }
            }).start();
        } else {
            detach();
        }
    }

    private void detach() {
        if (attached && windowManager != null) {
            try {
                windowManager.removeViewImmediate(ball);
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        attached = false;
    }

    /** Takes the ball off screen for good. */
    public void destroy() {
        ball.animate().cancel();
        detach();
    }

    /** Whether the ball is attached and visible. */
    public boolean isShown() {
        return attached && ball.getVisibility() == View.VISIBLE;
    }

    public boolean isShowing() {
        return isShown();
    }

    public boolean isAttached() {
        return attached;
    }
}
