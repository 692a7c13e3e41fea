/*
 * Shows a string list as pages in a grid, one page per adapter position with rowCount ×
 * columnCount cells. getView rebuilds a vertical LinearLayout of horizontal rows. It reuses cell
 * views cached as a View[] in the root's tag, and asks viewFactory to create missing cells and
 * bind items to them. layoutMode chooses whether a page is filled along rows or down columns.
 * Before each removeAllViews or removeView call, a join point from the static initializer goes to
 * TraceDispatcher.
 */
package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StoreAdapter extends BaseAdapter {
    /**
     * Both static parts are built once in the static initializer and handed to TraceDispatcher
     * just before the matching view-removal call in getView.
     */
    public static JoinPoint.StaticPart removeAllViewsJoinPoint = null;
    public static JoinPoint.StaticPart removeViewJoinPoint = null;
    public List<String> items;
    public Context context;
    public View.OnClickListener itemClickListener;
    public int columnCount;
    public int itemWidth;
    public int itemHeight;
    public SearchItemAdapter viewFactory;
    /**
     * rowCount and columnCount are both 1 after construction, so each page holds a single item
     * unless they are changed.
     */
    public int rowCount;
    /**
     * 0 fills a page row by row; any other value, including the default 1, fills it column by
     * column.
     */
    public int layoutMode;

    static {
        AppMethodBeat.i(44616);
        initJoinPoints();
        AppMethodBeat.o(44616);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(44622);
        Factory factory = new Factory("StoreAdapter.java", StoreAdapter.class);
        removeAllViewsJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 109);
        removeViewJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 119);
        AppMethodBeat.o(44622);
    }

    public StoreAdapter(Context context, SearchItemAdapter factory, List<String> items) {
        AppMethodBeat.i(44578);
        this.layoutMode = 1;
        this.rowCount = 1;
        this.columnCount = 1;
        this.context = context;
        this.viewFactory = factory;
        // A null list becomes a new ArrayList so setItems can clear and add. A caller's list is
        // stored as-is, so setItems changes that same list.
        this.items = items == null ? new ArrayList() : items;
        // Cell width and height are read once here; getView divides them by the column and row
        // counts.
        this.itemWidth = this.viewFactory.getItemWidth();
        this.itemHeight = this.viewFactory.getItemHeight();
        this.rowCount = 1;
        this.columnCount = 1;
        AppMethodBeat.o(44578);
    }

    public StoreAdapter(Context context, SearchItemAdapter factory) {
        this(context, factory, null);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(44579);
        int count = this.items.size();
        // Cells per page; getCount rounds the page count up. Example: 7 items with a 2×2 grid
        // gives c=4, pageCount=1, and 4<7 makes the result 2. No items gives 0.
        int c = this.rowCount * this.columnCount;
        int pageCount = count / c;
        int result;
        if (c * pageCount < count) {
            result = pageCount + 1;
        } else {
            result = pageCount;
        }
        AppMethodBeat.o(44579);
        return result;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(44614);
        // Returns the position itself as an Integer, not the string stored at that position.
        Integer item = getItemValue(position);
        AppMethodBeat.o(44614);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(44581);
        LinearLayout rootView;
        View[] views;
        int total = this.columnCount * this.rowCount;
        if (convertView == null) {
            rootView = new LinearLayout(this.context);
            rootView.setOrientation(1);
            rootView.setGravity(Gravity.CENTER);
            rootView.setFocusable(true);
        } else {
            // A recycled view is assumed to be the LinearLayout built earlier. Its old row layouts
            // are removed before new rows are added.
            rootView = (LinearLayout) convertView;
            JoinPoint joinPoint = Factory.makeJP(removeAllViewsJoinPoint, this, rootView);
            TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
            rootView.removeAllViews();
        }
        // The tag caches the cell views from the previous use. It is kept only if it holds at
        // least one page of cells; otherwise a larger array is filled from it.
        View[] temp = (View[]) rootView.getTag();
        if (temp != null && temp.length >= total) {
            views = temp;
        } else {
            views = new View[total];
        }
        for (int i = 0; i < views.length; ++i) {
            if (temp != null && i < temp.length) {
                views[i] = temp[i];
            } else {
                views[i] = null;
            }
            if (views[i] == null) {
                views[i] = this.viewFactory.createView();
            }
            // A cached cell may still sit in a row layout from the last pass. It is detached here
            // because Android's addView throws IllegalStateException for a child that already has
            // a parent.
            if (views[i].getParent() != null) {
                ViewGroup group = (ViewGroup) views[i].getParent();
                View view = views[i];
                JoinPoint joinPoint = Factory.makeJP(removeViewJoinPoint, this, group, view);
                TraceDispatcher.getInstance().beforeRemoveView(joinPoint);
                group.removeView(view);
            }
        }
        rootView.setTag(views);
        // With a positive itemHeight, each row gets a fixed share, such as 120/2=60 for two rows.
        // Otherwise rows split the height equally by weight 1. Columns follow the same rule with
        // itemWidth.
        final LayoutParams rowParams = this.itemHeight > 0 ? new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight / rowCount) : new LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 1);
        final LayoutParams columnParams = this.itemWidth > 0 ? new LayoutParams(itemWidth / columnCount, LayoutParams.WRAP_CONTENT) : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        for (int i = 0; i < rowCount; i++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER);
            for (int j = 0; j < columnCount; j++) {
                int x;
                // 0：按行排列，其他：按列排列
                if (layoutMode == 0) {
                    // Example with 2 rows and 3 columns: cell i=1, j=0 is index 3 when filled by
                    // rows and 0*2+1=1 when filled by columns.
                    x = i * columnCount + j;
                } else {
                    x = j * rowCount + i;
                }
                // Converts a page-local cell index to a list index. Example: page 2 of 6-cell
                // pages, x=1, gives 13.
                int p = x + position * total;
                if (p < items.size()) {
                    viewFactory.bind(views[x],
                            items.get(p), itemClickListener);
                    views[x].setVisibility(View.VISIBLE);
                } else {
                    // Cells past the end of the list are INVISIBLE rather than GONE, so a partly
                    // filled last page keeps the grid's shape.
                    views[x].setVisibility(View.INVISIBLE);
                }
                rowLayout.addView(views[x], columnParams);
            }
            rootView.addView(rowLayout, rowParams);
        }
        AppMethodBeat.o(44581);
        return rootView;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public Integer getItemValue(int position) {
        AppMethodBeat.i(44580);
        Integer value = Integer.valueOf(position);
        AppMethodBeat.o(44580);
        return value;
    }

    /**
     * With next false the list is replaced; with next true it is extended. A null array just
     * clears it or leaves it unchanged, and the adapter is notified either way.
     */
    public void setItems(String[] arr, boolean next) {
        AppMethodBeat.i(44592);
        if (!next) {
            items.clear();
        }
        for (int i = 0; arr != null && i < arr.length; ++i) {
            items.add(arr[i]);
        }
        notifyDataSetChanged();
        AppMethodBeat.o(44592);
    }
}
