/*
 * Callback that receives a context, a list of loaded items and an int.
 */
package com.baidu;

import android.content.Context;

import java.util.List;

public interface ItemLoadCallback {
    void onItemsLoaded(Context context, List<LoadedItem> list, int i);
}
