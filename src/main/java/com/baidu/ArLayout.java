package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An AR emoticon list view inflated from a layout (e.g. ar_square_layout) that holds a list
 * (id recycler): the presenter attaches to it, wires its list, and switches it between content
 * and empty.
 */
public class ArLayout extends EmoticonView implements StatefulEmoticonView {
    public final View rootView;
    public final View recyclerView;
    public EmoticonCallback renderCallback;

    public ArLayout(Context context, ViewGroup parent, int layoutRes) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        recyclerView = rootView.findViewById(ViewIds6.recycler);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void showEmpty() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRenderCallback(EmoticonCallback callback) {
        this.renderCallback = callback;
    }
}
