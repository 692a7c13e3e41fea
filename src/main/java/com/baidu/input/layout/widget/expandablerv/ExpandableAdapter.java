/*
 * Keeps headers, footers, groups, a group-to-children map and trailers in public lists, and
 * answers the base adapter's count queries from their sizes. Every count getter is final, so
 * subclasses fill the lists instead of overriding the counts. getItemCount in the base class
 * reaches the map through getChildCount once per group.
 */
package com.baidu.input.layout.widget.expandablerv;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ExpandableAdapter<T> extends BaseExpandableAdapter<T> {
    public List<T> headerItems = new ArrayList<>();
    public List<T> footerItems = new ArrayList<>();
    public List<T> groups = new ArrayList<>();
    /**
     * Children are keyed by the group object itself, so lookups rely on T's equals/hashCode. Every
     * entry in groups needs a mapping here, or getChildCount dereferences a null list.
     */
    public Map<T, List<T>> childrenMap = new HashMap<>();
    public List<T> trailerItems = new ArrayList<>();

    public ExpandableAdapter(Context context) {
        super(context);
        new ArrayList<>();
    }

    /**
     * Accepts 0 through groupCount-1. When groups is null the count is 0, so every index is
     * rejected.
     */
    public final boolean isGroupIndex(int i) {
        if (i < 0) {
            return false;
        }
        return i < getGroupCount();
    }

    @Override // com.baidu.input.layout.widget.expandablerv.BaseExpandableAdapter
    public final int getChildCount(int i) {
        // An out-of-range index yields 0 children rather than reaching the list lookup below.
        if (!isGroupIndex(i)) {
            return 0;
        }
        return this.childrenMap.get(this.groups.get(i)).size();
    }

    @Override // com.baidu.input.layout.widget.expandablerv.BaseExpandableAdapter
    public final int getFooterCount() {
        List<T> list = this.footerItems;
        // A null list counts as zero items; the header, group and trailer getters below follow the
        // same rule.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // com.baidu.input.layout.widget.expandablerv.BaseExpandableAdapter
    public final int getGroupCount() {
        List<T> list = this.groups;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // com.baidu.input.layout.widget.expandablerv.BaseExpandableAdapter
    public final int getHeaderCount() {
        List<T> list = this.headerItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // com.baidu.input.layout.widget.expandablerv.BaseExpandableAdapter
    public final int getTrailerCount() {
        List<T> list = this.trailerItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
