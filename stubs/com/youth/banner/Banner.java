/*
 * Stand-in for the com.youth.banner library's Banner (not served by the registry): a horizontal
 * pager (ViewPager2) over a BannerAdapter's pages. The gallery effect shows the pages beside the
 * current one at the sides, set apart by a margin and scaled down as the library does. No auto
 * play and no indicator.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;

public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {
    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformer = new CompositePageTransformer();
    private BA adapter;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(transformer);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(BA adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        return this;
    }

    public BA getAdapter() {
        return adapter;
    }

    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Shows itemWidth dp of the pages on either side, pageMargin dp apart, scaled to scale. */
    public Banner setBannerGalleryEffect(int itemWidth, int pageMargin, float scale) {
        return setBannerGalleryEffect(itemWidth, itemWidth, pageMargin, scale);
    }

    public Banner setBannerGalleryEffect(int leftItemWidth, int rightItemWidth, int pageMargin, float scale) {
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(dp(pageMargin)));
        }
        if (scale > 0 && scale < 1) {
            transformer.addTransformer((View page, float position) -> {
                float distance = Math.min(1f, Math.abs(position));
                float factor = 1f - (1f - scale) * distance;
                page.setScaleX(factor);
                page.setScaleY(factor);
            });
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setPadding(leftItemWidth > 0 ? dp(leftItemWidth + pageMargin) : 0, 0,
                rightItemWidth > 0 ? dp(rightItemWidth + pageMargin) : 0, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
