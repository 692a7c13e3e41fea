package com.baidu;

import android.util.SparseArray;
import android.view.View;

/**
 * Four views of the same set of views: transition values per view, by long key, by name, and by
 * int id.
 */
public class ViewRegistry {
    public final ArrayMap2<View, TransitionValues> viewMap = new ArrayMap2<>();
    public final LayerLongMap<View> viewSet = new LayerLongMap<>();
    public final ArrayMap2<String, View> viewsByName = new ArrayMap2<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
}
