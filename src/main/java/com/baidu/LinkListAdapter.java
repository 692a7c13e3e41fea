package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The links of a store item, one view each made by the creator. */
public class LinkListAdapter<T extends LinkInfo> extends BaseAdapter {
    public final Context context;
    public final LinkViewCreator creator;
    public final List<T> links = new ArrayList<>();
    public int iconWidth;
    public int iconHeight;

    public LinkListAdapter(Context context, LinkViewCreator creator) {
        this.context = context;
        this.creator = creator;
    }

    public void setIconWidth(int width) {
        iconWidth = width;
    }

    public void setIconHeight(int height) {
        iconHeight = height;
    }

    /** Takes the links; append adds them after those held. */
    public void setData(T[] data, boolean append) {
        if (!append) {
            links.clear();
        }
        if (data != null) {
            links.addAll(Arrays.asList(data));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public T getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return creator.create(links.get(position), iconWidth, iconHeight);
    }
}
