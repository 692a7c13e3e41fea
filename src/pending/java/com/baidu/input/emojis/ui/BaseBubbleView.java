/*
 * Base for a bubble view hosted in a BubblePopupWindow, which the constructor creates as
 * non-touchable, unclipped and in float mode. hideTask hides the bubble through hideWithAnimation.
 * dismissPopup closes the window and withdraws that task from the handler that subclasses supply
 * through getBubuleHandler. Subclasses also give the size, and may override the alignment and the
 * default dismiss delay of 2000.
 */
package com.baidu.input.emojis.ui;

import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.BubblePopupWindow;
import com.baidu.JoinPointFactory;
import com.baidu.AnimationSwitch;

/**
 * 显示在 PopupWindow 中、可定时隐藏的气泡 view
 */
public abstract class BaseBubbleView extends RelativeLayout {
    public Context context;
    public BubblePopupWindow popupWindow;
    public Runnable hideTask = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            AppMethodBeat.i(117809);
            BaseBubbleView.this.hideWithAnimation();
            AppMethodBeat.o(117809);
        }
    };

    public abstract Handler getBubuleHandler();

    public abstract int getViewHeight();

    public abstract int getViewWidth();

    static {
        // Runs once when the class loads, before any instance exists.
        initTraceInfo();
    }

    public BaseBubbleView(Context context) {
        super(context);
        this.context = context;
        this.popupWindow = new BubblePopupWindow(this);
        this.popupWindow.setTouchable(false);
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.setFloatMode(true);
    }

    // 注册调用点的切面信息
    public static void initTraceInfo() {
        // Registers two method-call join points, one for removeAllViews on this class and one for
        // showAtLocation on FloatPopupWindow, each described by its signature strings.
        JoinPointFactory factory = new JoinPointFactory("BaseBubbleView.java", BaseBubbleView.class);
        factory.makeJoinPoint("method-call",
                factory.makeMethodSignature("1", "removeAllViews", "com.baidu.input.emojis.ui.BaseBubbleView", "", "", "", "void"), 134);
        factory.makeJoinPoint("method-call",
                factory.makeMethodSignature("1", "showAtLocation", "com.baidu.input.ime.floatmode.FloatPopupWindow",
                "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 148);
    }

    public void hideWithAnimation() {
        // With animations enabled, the bubble hides and the popup closes only when the animation
        // ends; otherwise both happen at once. 8 is View.GONE.
        if (AnimationSwitch.isEnabled()) {
            Animation anm = AnimationUtils.loadAnimation(this.context, R.anim.searchbubble_implicit);
            anm.setAnimationListener(new Animation.AnimationListener() {
                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationStart(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationRepeat(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationEnd(Animation animation) {
                    AppMethodBeat.i(142214);
                    BaseBubbleView.this.setVisibility(8);
                    BaseBubbleView.this.dismissPopup();
                    AppMethodBeat.o(142214);
                }
            });
            startAnimation(anm);
            return;
        }
        setVisibility(8);
        dismissPopup();
    }

    public void dismissPopup() {
        BubblePopupWindow bubblePopupWindow = this.popupWindow;
        // Returns without effect when the popup is missing or already closed, so a second call
        // changes nothing.
        if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
            this.popupWindow.update(0, 0);
            this.popupWindow.dismiss();
            // Removing hideTask keeps a pending hide from running after the popup has closed.
            getBubuleHandler().removeCallbacks(this.hideTask);
        }
    }

    public int getAlignment() {
        return 1;
    }

    public long getDelayOfDismissTime() {
        return 2000L;
    }

}
