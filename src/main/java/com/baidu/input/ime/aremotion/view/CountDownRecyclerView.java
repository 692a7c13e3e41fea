/*
 * Lets a caller freeze a RecyclerView's touch handling. While the scrolling flag is set, every
 * touch is intercepted and consumed here, so neither child views nor the list's own drag scrolling
 * see it. When the view has no parent, touches are always claimed. The flag changes only through
 * setScrolling.
 */
package com.baidu.input.ime.aremotion.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.Logger;

public class CountDownRecyclerView extends RecyclerView {

    private boolean scrolling;

    public CountDownRecyclerView(Context context) {
        super(context);
    }

    public CountDownRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * Only stores and logs the flag. It takes effect from the next touch event dispatched to this
     * view.
     */
    public void setScrolling(boolean scrolling) {
        Logger.debug("countdownlog", "CountDownRecyclerView setScrolling = " + scrolling);
        this.scrolling = scrolling;
    }

    /**
     * 滑动进行中或没有父View时拦截触摸事件。
     * @param ev MotionEvent
     * @return 是否拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            Logger.debug("countdownlog", "onInterceptTouchEvent  isScrolling " + scrolling);
            // Short-circuits, so the superclass handler is skipped entirely while the flag is set.
            return scrolling || super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * 滑动进行中或没有父View时消费触摸事件。
     * @param event MotionEvent
     * @return 是否消费触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            Logger.debug("countdownlog", "onTouchEvent  isScrolling " + scrolling);
            return scrolling || super.onTouchEvent(event);
        } else {
            return true;
        }
    }
}
