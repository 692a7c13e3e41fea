/*
 * Backs an Android list with ViewLayoutListener items: each item reports its own view type and is
 * called to lay out and bind its row view. Rows are inflated from layoutRes, so setLayoutRes must
 * be called before the list asks for views. setItems swaps in a new list and notifies the list
 * view, while getItem turns a bad position into null, which getItemViewType and getView then
 * handle.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class SceneItemAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference: setItems stores the caller's list itself, so later changes to that list
     * show up here, though the list view is not notified of them.
     */
    public ArrayList<ViewLayoutListener> items;
    /**
     * Zero until setLayoutRes is called; getView inflates this resource for every new row.
     */
    public int layoutRes;

    public SceneItemAdapter(Context context, AbsListView listView) {
        AppMethodBeat.i(98752);
        this.context = context;
        this.items = new ArrayList<>();
        AppMethodBeat.o(98752);
    }

    public ArrayList<ViewLayoutListener> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(98756);
        int size = this.items.size();
        AppMethodBeat.o(98756);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(98764);
        Object item;
        // A position outside the list throws inside get; the catch turns that into a null item
        // instead of a crash.
        try {
            item = this.items.get(position);
        } catch (Exception e) {
            AppMethodBeat.o(98764);
            return null;
        }
        AppMethodBeat.o(98764);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every value getItemViewType returns to lie in 0..6, so each item's
        // getType must stay in that range.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(98781);
        Object item = getItem(position);
        int viewType;
        // A missing item falls back to BaseAdapter's default view type.
        if (item != null) viewType = ((ViewLayoutListener) item).getType();
        else viewType = super.getItemViewType(position);
        AppMethodBeat.o(98781);
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(98811);
        Object item = getItem(position);
        int viewType = getItemViewType(position);
        // A new view is inflated only when the list has no recycled view to offer, so onItemLayout
        // runs once per created view, while onLayoutChanged below runs on every bind, recycled or
        // new.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutRes, null);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the list's width and
            // wraps its content's height.
            convertView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            if (item != null) ((ViewLayoutListener) item).onItemLayout(convertView, this.items.indexOf(item), position, viewType);
        }
        if (item != null) ((ViewLayoutListener) item).onLayoutChanged(convertView, this.items.indexOf(item), viewType);
        AppMethodBeat.o(98811);
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        AppMethodBeat.i(98828);
        super.notifyDataSetChanged();
        AppMethodBeat.o(98828);
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int setItems(ArrayList<ViewLayoutListener> items) {
        AppMethodBeat.i(98815);
        // A null list leaves the current items and the list view untouched and reports 0.
        if (items == null) {
            AppMethodBeat.o(98815);
            return 0;
        }
        this.items = items;
        notifyDataSetChanged();
        int size = this.items.size();
        AppMethodBeat.o(98815);
        return size;
    }
}
