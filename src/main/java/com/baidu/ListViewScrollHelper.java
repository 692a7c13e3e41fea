package com.baidu;

import android.view.MotionEvent;
import android.view.ViewGroupOverlay;
import android.widget.Adapter;

import com.torviria.widget.scrollbar.VFastListView;

/**
 * Adapts a VFastListView to FastScroller.ScrollHost: scroll metrics come from the list, scrolling
 * moves it, and the popup text is that of the first visible item (from the given provider, or from
 * the list's adapter when it provides texts).
 */
public class ListViewScrollHelper implements FastScroller.ScrollHost {
    public final VFastListView listView;
    public final TextProvider5 textProvider;

    public ListViewScrollHelper(VFastListView listView, TextProvider5 textProvider) {
        this.listView = listView;
        this.textProvider = textProvider;
    }

    @Override
    public void addScrollListener(Runnable runnable) {
    }

    @Override
    public void addTouchInterceptor(ItemPredicate<MotionEvent> itemPredicate) {
    }

    @Override
    public void scrollTo(int horizontal, int vertical) {
        listView.scrollListBy(vertical);
    }

    @Override
    public void fling2(int velocity) {
        listView.fling(velocity);
    }

    @Override
    public CharSequence getPopupText() {
        TextProvider5 provider = textProvider;
        if (provider == null) {
            Adapter adapter = listView.getAdapter();
            if (adapter instanceof TextProvider5) {
                provider = (TextProvider5) adapter;
            }
        }
        int position = listView.getFirstVisiblePosition();
        if (provider == null || position < 0) {
            return null;
        }
        return provider.getText(position);
    }

    @Override
    public int getVerticalScrollRange2() {
        return listView.getVerticalScrollRange();
    }

    @Override
    public int getVerticalScrollOffset2() {
        return listView.getVerticalScrollOffset();
    }

    @Override
    public int getVerticalScrollExtent2() {
        return listView.getVerticalScrollExtent();
    }

    @Override
    public int getHorizontalScrollRange2() {
        return listView.getHorizontalScrollRange();
    }

    @Override
    public int getHorizontalScrollOffset2() {
        return listView.getHorizontalScrollOffset();
    }

    @Override
    public int getHorizontalScrollExtent() {
        return listView.getHorizontalScrollExtent();
    }

    @Override
    public ViewGroupOverlay getOverlay2() {
        return listView.getOverlay();
    }
}
