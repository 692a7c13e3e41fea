/*
 * Four empty lookup tables of views: View to TransitionValues, long id to View, name to View and
 * int id to View. The references are final, but the maps are filled by other code.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.util.SparseArray;
import android.view.View;

public class ViewRegistry {
    public final ArrayMap<View, TransitionValues> viewMap = new ArrayMap<>();
    public final androidx.collection.LongSparseArray<View> viewSet = new androidx.collection.LongSparseArray<>();
    public final ArrayMap<String, View> viewsByName = new ArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
}
