/*
 * Item source: count, indexed items, view-type count, item binding with a listener, and intent
 * handling.
 */
package com.baidu;

import android.content.Intent;

public interface ItemListProvider2 {
    void bindItem(ShareContent shareContent, StateChangeListener stateChangeListener);

    int getCount();

    ShareContent getItem(int i);

    int getViewTypeCount();

    boolean handleIntent(Intent intent);
}
