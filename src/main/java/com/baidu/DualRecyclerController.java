/*
 * Wires two RecyclerViews to one data source: a horizontal tab strip and a horizontal grid, whose
 * adapters are both built from the same DataSource4 and TypedAdapter. The constructor builds both
 * adapters and then calls setupViews, which installs the layout managers, the grid's span sizing
 * and a grid scroll listener that reports each scroll back to the data source. scrollTabToPosition
 * and scrollGridToPosition notify their adapter of changed data before moving the view.
 */
package com.baidu;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.widget.SmoothScrollLayoutManager;

public class DualRecyclerController<T, E, P extends DataSource4<T, E>> {
    public final Context context;
    public DataSource4 dataSource;
    public CompositeAdapter<E> gridAdapter;
    public final RecyclerView gridView;
    /**
     * Supplies both the grid's span count and each cell's column span, and is the same
     * TypedAdapter handed to both adapters.
     */
    public final TypedAdapter<T, E> spanProvider;
    public RecyclerView tabView;
    public ItemAdapter<T> tabAdapter;

    public DualRecyclerController(Context context, RecyclerView recyclerView, RecyclerView recyclerView2, DataSource4<T, E> dataSource, TypedAdapter<T, E> typedAdapter) {
        AppMethodBeat.i(137016);
        this.context = context;
        this.gridView = recyclerView;
        this.gridAdapter = new CompositeAdapter<>(context, dataSource, typedAdapter);
        this.tabView = recyclerView2;
        this.tabAdapter = new ItemAdapter<>(context, dataSource, typedAdapter);
        this.spanProvider = typedAdapter;
        this.dataSource = dataSource;
        // Must run after every field is assigned, because the span lookup and the scroll listener
        // read dataSource and spanProvider; calling setupViews again would add a second scroll
        // listener.
        setupViews();
        AppMethodBeat.o(137016);
    }

    public final void setupViews() {
        AppMethodBeat.i(137017);
        this.tabView.setLayoutManager(new SmoothScrollLayoutManager(this.context, 0, false));
        this.tabView.setAdapter(this.tabAdapter);
        // The span count equals spanProvider.getItemCount(), so a header can fill the whole span
        // while other cells take their own column span; orientation 0 makes the grid scroll
        // horizontally.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, this.spanProvider.getItemCount(), 0, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
            public int getSpanSize(int i) {
                AppMethodBeat.i(120367);
                // With a span count of 4, for example, a header position returns 4, while any
                // other position returns whatever getColumnSpan gives for its item.
                if (DualRecyclerController.this.dataSource.isHeader(i)) {
                    int itemCount = DualRecyclerController.this.spanProvider.getItemCount();
                    AppMethodBeat.o(120367);
                    return itemCount;
                }
                int columnSpan = DualRecyclerController.this.spanProvider.getColumnSpan(DualRecyclerController.this.dataSource.getItem(i), i);
                AppMethodBeat.o(120367);
                return columnSpan;
            }
        });
        this.gridView.setLayoutManager(gridLayoutManager);
        this.gridView.setAdapter(this.gridAdapter);
        this.gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                AppMethodBeat.i(122991);
                super.onScrollStateChanged(recyclerView, i);
                AppMethodBeat.o(122991);
            }

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                AppMethodBeat.i(122990);
                // Passes the horizontal delta and the grid's layout manager to the data source on
                // every scroll callback.
                DualRecyclerController.this.dataSource.onGridScrolled(i, gridLayoutManager);
                AppMethodBeat.o(122990);
            }
        });
        AppMethodBeat.o(137017);
    }

    public void scrollTabToPosition(int i, boolean z) {
        AppMethodBeat.i(137018);
        this.tabAdapter.notifyDataSetChanged();
        // The tab view's layout manager must be a LinearLayoutManager, or this cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.tabView.getLayoutManager();
        // A target at a visible edge is moved one step further so a neighbour is shown too: with
        // tabs 3 to 7 visible out of 10, a target of 7 becomes 8 and a target of 3 becomes 2; at
        // the last tab or at position 0 the target stays.
        if (linearLayoutManager.findLastVisibleItemPosition() == i) {
            if (this.tabAdapter.getItemCount() > i + 1) {
                i++;
            }
        } else if (linearLayoutManager.findFirstVisibleItemPosition() == i) {
            int i2 = i - 1;
            if (i2 >= 0) {
                i = i2;
            }
        }
        // z selects an animated scroll; otherwise the view jumps at once.
        if (z) {
            this.tabView.smoothScrollToPosition(i);
        } else {
            this.tabView.scrollToPosition(i);
        }
        AppMethodBeat.o(137018);
    }

    public void scrollGridToPosition(int i) {
        AppMethodBeat.i(137019);
        // GridLayoutManager extends LinearLayoutManager, so the cast below holds for the grid set
        // up above, and offset 0 puts the item at the grid's start edge.
        this.gridAdapter.notifyDataSetChanged();
        ((LinearLayoutManager) this.gridView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        AppMethodBeat.o(137019);
    }
}
