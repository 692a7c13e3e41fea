/*
 * Shows a list of privacy entries in a RecyclerView, with one title row on top. setItems swaps in
 * the list and refreshes every row. getItemCount adds one row for the title, getItemViewType gives
 * position 0 the title type, and onBindViewHolder maps position i to items[i-1]. Title rows are
 * inflated but never filled here. Rows with a detail action get a clickable detail area; other
 * rows get a no-op listener.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class PrivacyListAdapter extends RecyclerView.Adapter<PrivacyListAdapter.PrivacyItemHolder> {
    /**
     * Never assigned here, so it keeps the default 0, which differs from itemViewType's 1.
     */
    public int titleViewType;
    public final int itemViewType;
    /**
     * Starts as an empty list, so getItemCount reports 0 until setItems is called.
     */
    public List<PrivacyDataForShow> items;

    public static final class PrivacyItemHolder extends RecyclerView.ViewHolder {
        public PrivacyItemHolder(View view) {
            super(view);
            Preconditions4.checkParameterNotNull(view, "view");
            AppMethodBeat.i(79298);
            AppMethodBeat.o(79298);
        }
    }

    /**
     * Runs the item's jump action; it is wired up only for items whose action is non-null.
     */
    public static final void onDetailClick(PrivacyDataForShow privacyDataForShow, View view) {
        AppMethodBeat.i(76026);
        Preconditions4.checkParameterNotNull(privacyDataForShow, "$itemData");
        privacyDataForShow.getJumpToDetail().invoke();
        AppMethodBeat.o(76026);
    }

    /**
     * Installed instead of null so a reused row drops an earlier item's detail action, while the
     * area still takes taps.
     */
    public static final void ignoreClick(View view) {
    }

    public PrivacyListAdapter() {
        AppMethodBeat.i(75956);
        this.itemViewType = 1;
        this.items = java.util.Collections.emptyList();
        AppMethodBeat.o(75956);
    }

    /**
     * Keeps the caller's list reference and rebinds every row; an empty list also removes the
     * title row.
     */
    public final void setItems(List<PrivacyDataForShow> list) {
        AppMethodBeat.i(75961);
        Preconditions4.checkParameterNotNull(list, "data");
        this.items = list;
        notifyDataSetChanged();
        AppMethodBeat.o(75961);
    }

    @Override
    public PrivacyItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        AppMethodBeat.i(75974);
        Preconditions4.checkParameterNotNull(viewGroup, "parent");
        // Any type other than the title type inflates the item layout.
        if (i == this.titleViewType) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds12.widget_privacy_list_title_row, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds12.widget_privacy_list_item, viewGroup, false);
        }
        Preconditions.checkNotNullExpressionValue(view, "itemView");
        PrivacyItemHolder privacyItemHolder = new PrivacyItemHolder(view);
        AppMethodBeat.o(75974);
        return privacyItemHolder;
    }

    // One extra row for the title header when there is any data.
    @Override
    public int getItemCount() {
        AppMethodBeat.i(76022);
        if (this.items.isEmpty()) {
            AppMethodBeat.o(76022);
            return 0;
        }
        int size = this.items.size() + 1;
        AppMethodBeat.o(76022);
        return size;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 is the title; every later position is a data row.
        if (i == 0) {
            return this.titleViewType;
        }
        return this.itemViewType;
    }

    @Override
    public void onBindViewHolder(PrivacyItemHolder privacyItemHolder, int i) {
        AppMethodBeat.i(76011);
        Preconditions4.checkParameterNotNull(privacyItemHolder, "holder");
        privacyItemHolder.itemView.getContext();
        // Title rows skip all of the binding below.
        if (getItemViewType(i) == this.itemViewType) {
            View itemView = privacyItemHolder.itemView;
            Preconditions.checkNotNullExpressionValue(itemView, "holder.itemView");
            TextView titleView = (TextView) itemView.findViewById(ViewIdResources.title);
            TextView purposeView = (TextView) itemView.findViewById(ViewIdResources.purpose);
            TextView scenarioView = (TextView) itemView.findViewById(ViewIdResources.scenario);
            TextView summaryView = (TextView) itemView.findViewById(ViewIdResources.collect_summary);
            TextView detailView = (TextView) itemView.findViewById(ViewIdResources.detail_content);
            ImageView nextView = (ImageView) itemView.findViewById(ViewIdResources.detail_view_next);
            ViewGroup viewGroup = (ViewGroup) itemView.findViewById(ViewIdResources.col4);
            // Shifted by one for the title row: adapter position 1 shows items[0].
            final PrivacyDataForShow privacyDataForShow = this.items.get(i - 1);
            // The stripes follow the data index, so the first data row gets the tinted background
            // and the next one is transparent.
            if ((i - 1) % 2 == 0) {
                itemView.setBackground(new ColorDrawable(Color.parseColor("#0D232323")));
            } else {
                itemView.setBackground(new ColorDrawable(0));
            }
            titleView.setText(privacyDataForShow.getTitle());
            purposeView.setText(privacyDataForShow.getPurpose());
            scenarioView.setText(privacyDataForShow.getScenario());
            summaryView.setText(privacyDataForShow.getCollectSummary());
            detailView.setText(privacyDataForShow.getViewCollectContent());
            // With a jump action, the detail text is always shown and highlighted, even when its
            // text is blank.
            if (privacyDataForShow.getJumpToDetail() != null) {
                detailView.setTextColor(Color.parseColor("#3477F6"));
                detailView.setVisibility(View.VISIBLE);
                nextView.setVisibility(View.VISIBLE);
                viewGroup.setOnClickListener(clicked -> onDetailClick(privacyDataForShow, clicked));
            } else {
                nextView.setVisibility(View.GONE);
                viewGroup.setOnClickListener(PrivacyListAdapter::ignoreClick);
                // Resets the text colour that a highlighted item may have left on this reused
                // view.
                detailView.setTextColor(-16777216);
                // Kotlin's isBlank counts whitespace-only text as blank, so a value of "  " hides
                // the detail text.
                if (!kotlin.text.StringsKt.isBlank((CharSequence) privacyDataForShow.getViewCollectContent())) {
                    detailView.setVisibility(View.VISIBLE);
                } else {
                    detailView.setVisibility(View.GONE);
                }
            }
        }
        AppMethodBeat.o(76011);
    }
}
