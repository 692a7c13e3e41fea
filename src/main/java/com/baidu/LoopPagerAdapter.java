package com.baidu;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The pages of a banner ({@link LoopViewPager}), which turns to the next page by itself and back
 * to the first after the last. {@link #getCount2} is the number of pages.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    public abstract int getCount2();

    @Override
    public int getCount() {
        return getCount2();
    }

    /** The pages have changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
