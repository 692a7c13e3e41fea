/*
 * View binding for the emotion tab page. inflate builds page_emotion_tab, adds it to the parent if
 * asked, and hands the root to bind. bind looks up the required recycler view by id and wraps it
 * together with the root. The root SmartRefreshLayout serves as both rootView and refreshLayout.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EmotionTabBinding implements RootBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout rootView;

    public EmotionTabBinding(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout2) {
        this.rootView = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout2;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    public static EmotionTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(63647);
        // Inflating with attach set to false returns the new root rather than the parent, which
        // bind needs; attaching is then done by hand.
        View inflate = layoutInflater.inflate(LayoutIds10.page_emotion_tab, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        EmotionTabBinding bind = bind(inflate);
        AppMethodBeat.o(63647);
        return bind;
    }

    public static EmotionTabBinding bind(View view) {
        AppMethodBeat.i(63648);
        int id = IdRes4.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ChildViewFinder.findChildViewById(view, id);
        if (recyclerView == null) {
            // A missing recycler view fails fast, with the resource name in the message.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            AppMethodBeat.o(63648);
            throw nullPointerException;
        }
        // The same root view is cast twice, so the layout's root must be a SmartRefreshLayout or a
        // ClassCastException is thrown.
        EmotionTabBinding emotionTabBinding = new EmotionTabBinding((SmartRefreshLayout) view, recyclerView, (SmartRefreshLayout) view);
        AppMethodBeat.o(63648);
        return emotionTabBinding;
    }
}
