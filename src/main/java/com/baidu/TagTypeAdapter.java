/*
 * RecyclerView adapter that shows an ArrayMap of int keys to labels, one row per entry in map
 * order. selectedIndex holds a map key, not a position: the row whose key matches gets one text
 * colour and the other rows another. Clicking a row stores that row's key, tells the inherited
 * listener the position, then rebinds every row.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.baidu.input_vivo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TagTypeAdapter extends ItemClickAdapter {
    public Context context;
    public ArrayMap<Integer, String> items;
    /**
     * Compared against keyAt(position). Its default of 0 selects the entry keyed 0, if there is
     * one.
     */
    public int selectedIndex;

    public TagTypeAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setItems(ArrayMap<Integer, String> item) {
        this.items = item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(136686);
        // setItems must be called before the list is laid out, because a null map throws here.
        int size = this.items.size();
        AppMethodBeat.o(136686);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(136688);
        bindItem((ItemViewHolder) holder, position);
        AppMethodBeat.o(136688);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(136683);
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.tietu_sub_type_item, parent, false));
        AppMethodBeat.o(136683);
        return holder;
    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        AppMethodBeat.i(136685);
        TextView textView = holder.textView;
        textView.setText(this.items.valueAt(position));
        if (this.items.keyAt(position).intValue() == this.selectedIndex) {
            textView.setTextColor(-16777216);
        } else {
            textView.setTextColor(-6710887);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AppMethodBeat.i(136691);
                // The position is captured at bind time. Because notifyDataSetChanged rebinds
                // every row, each row's listener is refreshed with its current position.
                TagTypeAdapter.this.selectedIndex = TagTypeAdapter.this.items.keyAt(position).intValue();
                TagTypeAdapter.this.listener.onItemClick(v, position);
                // A full refresh recolours both the previously selected row and the newly selected
                // one.
                TagTypeAdapter.this.notifyDataSetChanged();
                AppMethodBeat.o(136691);
            }
        });
        AppMethodBeat.o(136685);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(135162);
            // Looks up linear_suggest_text inside tietu_sub_type_item; the cast expects that view
            // to be a TextView.
            this.textView = (TextView) itemView.findViewById(R.id.linear_suggest_text);
            AppMethodBeat.o(135162);
        }
    }
}
