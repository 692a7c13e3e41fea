/*
 * Tracks how far a RecyclerView has scrolled in the current direction on each axis, and passes
 * both the raw delta and the running total to a ScrollCallback. The totals reset when the list
 * becomes idle.
 */
package com.baidu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Description : RecyclerView的滚动监听，累积同一方向上的滚动偏移量
 */
public class EmojiScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollCallback callback;
    public int scrollState = 0;
    /**
     * Running totals per axis. The sign shows which direction is being accumulated.
     */
    public int totalDx, totalDy;

    public abstract static class ScrollCallback {
        /**
         * 滚动状态改变
         *
         * @param recyclerView RecyclerView
         * @param newState     新滚动状态
         */
        public void onStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        /**
         * 列表滚动回调
         *
         * @param recyclerView RecyclerView
         * @param dx           横向偏移量
         * @param dy           纵向偏移量
         * @param scrollX      同一方向上的累积横向偏移量
         * @param scrollY      同一方向上的累积纵向偏移量
         */
        public abstract void onScrolled2(@NonNull RecyclerView recyclerView, int dx, int dy, int scrollX, int scrollY);
    }

    public EmojiScrollListener(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        AppMethodBeat.i(138612);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            totalDx = 0;
            totalDy = 0;
        }
        // The state is stored after any reset, so onScrolled calls made while idle report zero
        // totals.
        scrollState = newState;
        if (callback != null) {
            callback.onStateChanged(recyclerView, newState);
        }
        AppMethodBeat.o(138612);
    }

    /**
     * 偏移方向与累积方向相同时累加，否则重置为本次偏移量；空闲状态下累积量清零
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppMethodBeat.i(138614);
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // Example: with totalDx 10, dx 5 gives 15, and then dx -3 gives -3. A zero delta
            // matches neither condition, so it resets the total to 0.
            totalDx = ((totalDx <= 0 && dx < 0) || (totalDx >= 0 && dx > 0)) ? totalDx + dx : dx;
            totalDy = ((totalDy <= 0 && dy < 0) || (totalDy >= 0 && dy > 0)) ? totalDy + dy : dy;
        } else {
            totalDx = totalDy = 0;
        }
        // A null callback only skips the notification, and the totals are still tracked.
        if (callback != null) {
            callback.onScrolled2(recyclerView, dx, dy, totalDx, totalDy);
        }
        AppMethodBeat.o(138614);
    }
}
