/*
 * The constructor builds a root FrameLayout around a padded ViewPager that holds both pages. A
 * user swipe that lands on a page reports mode 11 or 22 through dispatchMode to the candidate
 * status and its search bar. selectPage switches pages from code. When the current item changes,
 * ViewPager's onPageSelected also runs the listener's dispatch.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page pager. Page 0 is TietuRecommendView and page 1 is SecondPageView. Mode 22 selects page
 * 1 and any other mode selects page 0. show() scrolls the page that the mode selects.
 */
public class FabPagerView extends BottomDividerView {
    public Context context;
    public TietuRecommendView firstPage;
    public SecondPageView secondPage;
    public FrameLayout rootLayout;
    public ViewPager viewPager;
    /**
     * Holds the last mode set by selectPage or dispatchMode, which show reads to decide which page
     * to scroll.
     */
    public int mode;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        MyOnPageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            AppMethodBeat.i(139453);
            // Any state other than idle (0), meaning dragging or settling, posts a
            // fab_state_change event. Returning to idle posts nothing.
            if (i != 0) {
                EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
            }
            AppMethodBeat.o(139453);
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            AppMethodBeat.i(139452);
            // Page positions follow the order of the list in initViews: 0 is the first page and 1
            // the second.
            if (i == 0) {
                FabPagerView.setPageFromListener(FabPagerView.this, 11);
                FabPagerView.getFirstPage(FabPagerView.this).resetScroll(false);
            } else if (i == 1) {
                FabPagerView.setPageFromListener(FabPagerView.this, 22);
                FabPagerView.getSecondPage(FabPagerView.this).onShown();
            }
            AppMethodBeat.o(139452);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    public FabPagerView(Context context) {
        AppMethodBeat.i(128624);
        this.context = context;
        // Builds every view here, because selectPage, show and onPrepare use the fields that
        // initViews assigns.
        initViews();
        AppMethodBeat.o(128624);
    }

    public void selectPage(int i) {
        AppMethodBeat.i(128637);
        this.mode = i;
        // mode is recorded before the switch, so show reads the new value even when the ViewPager
        // item doesn't change.
        if (i == 22) {
            this.viewPager.setCurrentItem(1);
            this.firstPage.setFirstIn(false);
        } else {
            this.viewPager.setCurrentItem(0);
            this.firstPage.resetScroll(true);
            this.secondPage.setFirstIn(false);
        }
        AppMethodBeat.o(128637);
    }

    public final void dispatchMode(int i) {
        AppMethodBeat.i(128662);
        this.mode = i;
        CandStatus candStatus = AppContext.getComponents().getCandStatus();
        // With no candidate status the mode is still stored, but no tab or status is updated.
        if (candStatus == null) {
            AppMethodBeat.o(128662);
            return;
        }
        ((SearchBarView) candStatus.getSearchBar()).setSelectedTab(i);
        candStatus.setStatus(i);
        AppMethodBeat.o(128662);
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void show() {
        AppMethodBeat.i(128655);
        // Scrolls whichever page the current mode selects back to index 0.
        if (this.mode != 22) {
            this.firstPage.scrollToIndex(0);
        } else {
            this.secondPage.scrollToIndex(0);
        }
        AppMethodBeat.o(128655);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(128643);
        // Layout params stay null until rootLayout is attached to a parent, so the height is only
        // synced after attachment.
        if (this.rootLayout.getLayoutParams() != null) {
            this.rootLayout.getLayoutParams().height = ImeEventHub.shortStateZ;
        }
        AppMethodBeat.o(128643);
    }

    public final void initViews() {
        AppMethodBeat.i(128633);
        this.rootLayout = new FrameLayout(this.context);
        this.viewPager = new ViewPager(this.context);
        this.paddingLeft = 0;
        short height = ImeEventHub.shortStateZ;
        // Padding scales with ImeEventHub.shortStateZ and the fraction is truncated. For example,
        // 500 gives a top of 23 (from 23.5) and a bottom of 67.
        this.paddingTop = (int) (height * 0.047);
        this.paddingRight = 0;
        this.paddingBottom = (int) (height * 0.134);
        this.viewPager.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        // The order of insertion fixes the page indices that onPageSelected and selectPage rely
        // on.
        List<View> arrayList = new ArrayList<>();
        this.firstPage = new TietuRecommendView(this.context);
        this.secondPage = new SecondPageView(this.context);
        arrayList.add(this.firstPage.getView());
        arrayList.add(this.secondPage.getView());
        this.viewPager.setAdapter(new TietuPagerAdapter(arrayList));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        this.rootLayout.addView(this.viewPager, new ViewGroup.LayoutParams(-2, -2));
        this.viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        AppMethodBeat.o(128633);
    }

    /**
     * These static helpers are the path by which the inner page listener reaches dispatchMode and
     * the two page fields.
     */
    public static void setPageFromListener(FabPagerView fabPagerView, int i) {
        AppMethodBeat.i(128666);
        fabPagerView.dispatchMode(i);
        AppMethodBeat.o(128666);
    }

    public static TietuRecommendView getFirstPage(FabPagerView fabPagerView) {
        return fabPagerView.firstPage;
    }

    public static SecondPageView getSecondPage(FabPagerView fabPagerView) {
        return fabPagerView.secondPage;
    }
}
