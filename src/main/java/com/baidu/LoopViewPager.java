package com.baidu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner: a pager that, when set to loop, turns to its next page every few seconds while it is
 * shown, and back to the first after the last.
 */
public class LoopViewPager extends ViewPager {
    public static final long LOOP_DELAY_MS = 4000;

    public boolean loop;

    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            LoopPagerAdapter adapter = getAdapter() instanceof LoopPagerAdapter ? (LoopPagerAdapter) getAdapter() : null;
            if (!loop || adapter == null || adapter.getCount2() < 2) {
                return;
            }
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount2(), true);
            postDelayed(this, LOOP_DELAY_MS);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's pages; loop turns them by themselves. */
    public void setAdapter(LoopPagerAdapter adapter, boolean loop) {
        this.loop = loop;
        removeCallbacks(next);
        setAdapter(adapter);
        if (loop && isAttachedToWindow()) {
            postDelayed(next, LOOP_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (loop) {
            postDelayed(next, LOOP_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
