/*
 * Binds a layout whose root is a LinearLayout holding a SmartRefreshLayout and a RecyclerView:
 * inflate creates the view tree and hands it to bind, which looks up both children and either
 * builds the holder or throws when one is absent.
 */
package com.baidu;

import com.baidu.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DynamicHorizontalScrollBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public DynamicHorizontalScrollBinding(LinearLayout root, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootLayout = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching so bind always receives the layout root itself, then adds it to
     * parent only when attachToParent is true; parent must be non-null in that case or addView
     * throws NullPointerException.
     */
    public static DynamicHorizontalScrollBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(79363);
        View view = inflater.inflate(LayoutIds12.dynamic_module_horizontal_scroll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        DynamicHorizontalScrollBinding binding = bind(view);
        AppMethodBeat.o(79363);
        return binding;
    }

    public static DynamicHorizontalScrollBinding bind(View view) {
        AppMethodBeat.i(79374);
        // 查找 ID 为 horizontal_refresh_layout 的 SmartRefreshLayout
        int refreshLayoutId = IdRes.horizontal_refresh_layout;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, refreshLayoutId);
        if (refreshLayout != null) {
            // 查找 ID 为 recyclerView 的 RecyclerView
            int recyclerViewId = IdRes.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recyclerViewId);
            if (recyclerView != null) {
                // The root view is cast to LinearLayout, so a layout whose root is another view
                // type fails here with ClassCastException.
                DynamicHorizontalScrollBinding binding = new DynamicHorizontalScrollBinding((LinearLayout) view, refreshLayout, recyclerView);
                AppMethodBeat.o(79374);
                return binding;
            }
        }
        // 如果缺少必需的视图，则抛出空指针异常
        NullPointerException e = new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(
            refreshLayout == null ? IdRes.horizontal_refresh_layout : IdRes.recyclerView));
        AppMethodBeat.o(79374);
        throw e;
    }
}
