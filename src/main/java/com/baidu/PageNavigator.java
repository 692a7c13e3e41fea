/*
 * Base for page-switching views bound to an Activity. Subclasses supply the view, the page count
 * and the page display, and notifyPageChange updates the page and then informs an optional
 * listener.
 */
package com.baidu;

import android.app.Activity;
import android.view.View;

public abstract class PageNavigator {
    public Activity activity;
    public OnPageChangeListener listener;

    public interface OnPageChangeListener {
        void onPageChange(PageNavigator pageNavigator, int i);
    }

    public final void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public abstract int getPageCount();

    public abstract View getView2();

    public abstract void refresh();

    public abstract void release();

    public abstract void setCurrentPage(int i);

    public abstract void setVisible(boolean z);

    public PageNavigator(Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * setCurrentPage runs before the listener, so the listener hears of a page only after the
     * subclass has switched to it. With no listener set, only the page changes.
     */
    public final void notifyPageChange(int page) {
        setCurrentPage(page);
        if (this.listener != null) {
            this.listener.onPageChange(this, page);
        }
    }
}
