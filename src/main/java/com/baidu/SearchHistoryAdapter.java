/*
 * Shows each SearchHistoryData's text as one RecyclerView row, with the top divider visible only
 * on the first row. The list starts empty, so the count is zero until setData supplies data;
 * setData replaces the whole list and has every row rebind.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.privacy.impl.ui.SearchHistoryData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {
    public List<SearchHistoryData> items;

    public SearchHistoryAdapter() {
        AppMethodBeat.i(76562);
        this.items = CollectionsKt.emptyList();
        AppMethodBeat.o(76562);
    }

    public final void setData(List<SearchHistoryData> list) {
        AppMethodBeat.i(76573);
        Intrinsics.checkNotNullParameter(list, "data");
        // The caller's list is kept by reference, not copied, so changing it afterwards without
        // another setData leaves the rows stale until some notify call.
        this.items = list;
        notifyDataSetChanged();
        AppMethodBeat.o(76573);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(76599);
        int size = this.items.size();
        AppMethodBeat.o(76599);
        return size;
    }

    /**
     * Holds only the row view; the text and divider are looked up by id on each bind rather than
     * cached here.
     */
    public static final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public SearchHistoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            AppMethodBeat.i(82043);
            AppMethodBeat.o(82043);
        }
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(76580);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds12.simple_data_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        SearchHistoryViewHolder searchHistoryViewHolder = new SearchHistoryViewHolder(inflate);
        AppMethodBeat.o(76580);
        return searchHistoryViewHolder;
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder searchHistoryViewHolder, int i) {
        AppMethodBeat.i(76595);
        Intrinsics.checkNotNullParameter(searchHistoryViewHolder, "holder");
        View itemView = searchHistoryViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // Rows are recycled, so visibility is set in both branches; a reused first-row view would
        // otherwise keep its divider at a later position.
        View findViewById = itemView.findViewById(ViewIdResources.top_divider);
        ((TextView) itemView.findViewById(ViewIdResources.text_view)).setText(this.items.get(i).getText());
        // only the first item shows the divider above it
        if (i == 0) {
            findViewById.setVisibility(View.VISIBLE);
        } else {
            findViewById.setVisibility(View.GONE);
        }
        AppMethodBeat.o(76595);
    }
}
