/*
 * Shows a row of tabs, one for each LazyInfo name, and highlights the tab at selectedIndex. A
 * click hands that position and item to the listener. setItems and setSelectedIndex call no notify
 * method, so rows redraw only when the caller notifies the adapter.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

public class LazyPhraseTabAdapter extends RecyclerView.Adapter{

    public Context context;

    /**
     * The adapter keeps its own list; setItems copies the elements in, so later changes to the
     * caller's list do not show here.
     */
    public List<LazyInfo> lazyInfos = new ArrayList<>();

    public OnTabClickListener listener;

    /**
     * Starts at 0, so the first tab looks selected until this is set; it is not range-checked, and
     * a value outside 0 to size-1 highlights no tab.
     */
    public int selectedIndex;

    public LazyPhraseTabAdapter(Context context) {
        AppMethodBeat.i(93148);
        this.context = context;
        AppMethodBeat.o(93148);
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(93163);
        // Inflated against parent for layout params, but not attached, because RecyclerView
        // attaches the row itself.
        View viewItem = LayoutInflater.from(context).inflate(R.layout.layout_hard_keyboard_lazy_phrase_tabs_item, parent, false);
        TabViewHolder tabViewHolder = new TabViewHolder(viewItem);
        AppMethodBeat.o(93163);
        return tabViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(93194);
        // The cast relies on onCreateViewHolder creating only TabViewHolder instances.
        bindTab((TabViewHolder) holder,position);
        AppMethodBeat.o(93194);
    }

    public void bindTab(TabViewHolder holder, final int position) {
        AppMethodBeat.i(93176);
        LazyInfo info = lazyInfos.get(position);
        // A null or empty name is shown as empty text, so a recycled row does not keep the
        // previous row's label.
        if(!TextUtils.isEmpty(info.mName)){
            holder.textView.setText(info.mName);
        }else{
            holder.textView.setText("");
        }
        // Both states are set on every bind, because a recycled holder may still carry the
        // selection of another position.
        if(selectedIndex == position){
            holder.container.setSelected(true);
            holder.textView.setSelected(true);
        }else{
            holder.container.setSelected(false);
            holder.textView.setSelected(false);
        }
        // The listener is read when the click happens, so setListener after binding still applies;
        // the position is captured at bind time and looked up again in lazyInfos when clicked.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(142258);
                if(listener != null){
                    listener.onTabClick(position, lazyInfos.get(position));
                }
                AppMethodBeat.o(142258);
            }
        });
        AppMethodBeat.o(93176);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(93183);
        int size = lazyInfos.size();
        AppMethodBeat.o(93183);
        return size;
    }

    public void setItems(List<LazyInfo> items) {
        AppMethodBeat.i(93190);
        // A null list is ignored and the old items stay; an empty list clears the tabs.
        if(items == null){
            AppMethodBeat.o(93190);
            return;
        }
        lazyInfos.clear();
        lazyInfos.addAll(items);
        AppMethodBeat.o(93190);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder{

        public ImeTextView textView;

        public RelativeLayout container;

        public TabViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(148810);
            textView = itemView.findViewById(R.id.tv_lazy_phrase_tab);
            container = itemView.findViewById(R.id.rl_container);
            // Padding and text size come from KeyboardMetrics each time a holder is created, not
            // on each bind.
            textView.setPadding(KeyboardMetrics.getTabPadding(), 0, KeyboardMetrics.getTabPadding(), 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyboardMetrics.getTabTextSize());
            AppMethodBeat.o(148810);
        }
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public interface OnTabClickListener{
        void onTabClick(int position,LazyInfo lazyInfo);
    }
}
