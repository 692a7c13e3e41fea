/*
 * Implements every RecyclerScrollListener callback as a no-op, so a subclass overrides only the
 * events it needs.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollAdapter implements RecyclerScrollListener {
    @Override
    public void onStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onChildAttached(RecyclerView recyclerView, int position) {
    }

    @Override
    public void onChildDetached(RecyclerView recyclerView, int position) {
    }
}
