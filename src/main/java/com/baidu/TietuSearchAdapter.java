/*
 * Adapter for the tietu search list, built on TietuSearchAdapter2. Every item uses one view type
 * and one layout, sized as a square from a fraction of ImeEventHub.shortStateZ with equal spacing
 * on each side, and the TietuSearchBinder helper binds its contents. Collect, uncollect, refresh
 * and message events are recorded as statistics only while DebugFlags2.statsEnabled is set.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.tietu.search.TietuSearchCandView;

public class TietuSearchAdapter extends TietuSearchAdapter2 {
    public TietuSearchAdapter(Context context, TietuSearchBinder helper)  {
        super(context, helper);
    }

    @Override
    public int getTotalWidth() {
        AppMethodBeat.i(137980);
        int all = super.getTotalWidth() + TietuSearchCandView.m;
        AppMethodBeat.o(137980);
        return all;
    }

    @Override
    public void onCollected() {
        AppMethodBeat.i(137972);
        // Stats codes 826, 824 and 822 are only logged while DebugFlags2.statsEnabled is set.
        if (DebugFlags2.statsEnabled) {
            StatisticsManager.getInstance().addEvent(826);
        }
        AppMethodBeat.o(137972);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public int getImageWidth() {
        // Example: a shortStateZ of 1000 gives 300 px. The cast truncates, so 1001 also gives 300.
        return (int) (ImeEventHub.shortStateZ * 0.3);
    }

    @Override
    public void onMessage(String classify, int weight) {
        AppMethodBeat.i(137976);
        if (DebugFlags2.statsEnabled) {
            // The counter key joins classify and weight; for example, hot and 3 give hot_3.
            BehaviorLogger.getInstance().addCount(50228, classify + "_" + weight);
        }
        AppMethodBeat.o(137976);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(137979);
        // The count comes from the helper for the fixed argument 33, not from a list held here.
        int count = ((TietuSearchBinder) helper).getCount(33);
        AppMethodBeat.o(137979);
        return count;
    }

    @Override
    public void onUncollected() {
        AppMethodBeat.i(137973);
        if (DebugFlags2.statsEnabled) {
            StatisticsManager.getInstance().addEvent(824);
        }
        AppMethodBeat.o(137973);
    }

    @Override
    public void refreshState() {
        AppMethodBeat.i(137975);
        if (DebugFlags2.statsEnabled) {
            StatisticsManager.getInstance().addEvent(822);
        }
        AppMethodBeat.o(137975);
    }

    @Override
    public TietuSearchAdapter2.TietuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(137968);
        // Inflated with attachToRoot false, so RecyclerView attaches the item itself.
        TietuSearchAdapter2.TietuViewHolder viewHolder = new TietuSearchAdapter2.TietuViewHolder(LayoutInflater.from(context)
                                                                        .inflate(LayoutIds5.tietu_search_show_item, parent, false));
        AppMethodBeat.o(137968);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TietuSearchAdapter2.TietuViewHolder holder, int position) {
        AppMethodBeat.i(137970);
        int width = getImageWidth();
        int left = getSpacing();
        int top = getSpacing();
        int right = getSpacing();
        int bottom = getSpacing();
        // Layout params are overwritten on every bind, so a recycled holder always gets the
        // current width and spacing.
        RecyclerView.LayoutParams layout = (RecyclerView.LayoutParams) holder.imageView.getLayoutParams();
        layout.width = width;
        // Height uses the same value as width, which makes each image square.
        layout.height = getImageWidth();
        layout.leftMargin = left;
        layout.topMargin = top;
        layout.rightMargin = right;
        layout.bottomMargin = bottom;
        ((TietuSearchBinder) helper).bindViewHolder(holder, position);
        AppMethodBeat.o(137970);
    }
}
