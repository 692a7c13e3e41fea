/*
 * Base for adapters that create and fill item views: the constructor keeps the context and an
 * inflater from it, and subclasses implement view creation, binding, counting, span, removal and
 * selection, while onViewAttached() does nothing unless overridden.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ListItemAdapter {
    public Context context;
    public LayoutInflater inflater;
    /** How many items one row of the list holds. */
    public int countPerRow = 1;

    public abstract void bindView(View view, DownloadTask3 downloadTask3);

    public abstract View createView();

    public abstract int getCount();

    public abstract int getSpan();

    public abstract void removeItem(int i);

    public abstract void selectItem(int i);

    public ListItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCountPerRow(int countPerRow) {
        this.countPerRow = countPerRow;
    }

    public void onViewAttached(View view, int i) {
    }
}
