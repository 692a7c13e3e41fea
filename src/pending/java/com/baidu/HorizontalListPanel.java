/*
 * Wraps one RecyclerView, built in the constructor with a horizontal layout, and hands it out as
 * the ViewProvider view; callers set the adapter and can log events through AppContext.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HorizontalListPanel implements ViewProvider {
    public Context context;
    public RecyclerView recyclerView;
    public int subTypeId;

    public HorizontalListPanel(Context context) {
        AppMethodBeat.i(119594);
        // Set before setupRecyclerView because that method uses it as the RecyclerView's id.
        this.subTypeId = ViewIds6.default_sub_type_id;
        this.context = context;
        setupRecyclerView();
        AppMethodBeat.o(119594);
    }

    public final void setupRecyclerView() {
        AppMethodBeat.i(119596);
        RecyclerView recyclerView = new RecyclerView(this.context);
        this.recyclerView = recyclerView;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal rather
        // than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.recyclerView.setId(this.subTypeId);
        AppMethodBeat.o(119596);
    }

    @Override
    public View getView() {
        return this.recyclerView;
    }

    public void setAdapter(ItemClickAdapter itemClickAdapter) {
        AppMethodBeat.i(119598);
        this.recyclerView.setAdapter(itemClickAdapter);
        AppMethodBeat.o(119598);
    }

    /**
     * Passes both ints unchanged to AppContext's logEvent.
     */
    public void sendStatistic(int i, int i2) {
        AppMethodBeat.i(119603);
        AppContext.getInstance().logEvent(i, i2);
        AppMethodBeat.o(119603);
    }
}
