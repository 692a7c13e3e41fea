package com.baidu;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the project's pager adapters: an androidx {@link PagerAdapter} whose pages are views.
 * A page counts as the view of an object when it is that object.
 */
public abstract class ViewPagerAdapterBase extends PagerAdapter {

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return view == object;
    }
}
