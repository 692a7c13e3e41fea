package com.baidu;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.base.baseview.CommonGridLayoutManager;

import java.util.Collections;

/**
 * Holds optional parts. build() fills missing ones with defaults and wires them into the
 * RecyclerView.
 */
public class RecyclerViewBuilder {
    public Context context;
    public RecyclerView recyclerView;
    public BaseTask3 dataHelper;
    public ContextRecyclerAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.OnScrollListener scrollListener;
    public RecyclerView.ItemDecoration itemDecoration;

    public RecyclerViewBuilder(Context context) {
        this.context = context;
    }

    public RecyclerViewBuilder setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public RecyclerViewBuilder setDataHelper(BaseTask3 dataHelper) {
        this.dataHelper = dataHelper;
        return this;
    }

    public RecyclerViewBuilder setAdapter(ContextRecyclerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public RecyclerViewBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public RecyclerViewBuilder setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    public RecyclerViewBuilder setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        return this;
    }

    /**
     * recyclerView must be set before calling build. Calling build again on the same view adds the
     * scroll listener and decoration a second time, because add calls do not replace earlier ones.
     */
    public RecyclerViewBuilder build() {
        AppMethodBeat.i(138470);
        if(dataHelper == null) {
            dataHelper = new DefaultDataHelper();
        }
        // The adapter default must come first because the default grid layout manager (3 columns)
        // takes the adapter.
        if(adapter == null) {
            adapter = new ArItemAdapter(context, Collections.emptyList());
        }
        if(layoutManager == null) {
            layoutManager = new CommonGridLayoutManager(context, 3, adapter);
        }
        // This default listener does nothing beyond super, so addOnScrollListener always gets a
        // non-null listener.
        if(scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    AppMethodBeat.i(139656);
                    super.onScrolled(recyclerView, dx, dy);

                    AppMethodBeat.o(139656);
                }
            };
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        // This tells RecyclerView that adapter content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        AppMethodBeat.o(138470);
        return this;
    }

}
