/*
 * RecyclerView adapter that shows clipboard Record objects as a one-column text list. setItems
 * replaces the whole backing list and forces a full rebind. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder hands off to bindItem, which writes the record's content and shows
 * the top divider only on the first row. Every method brackets its body with paired
 * AppMethodBeat.i and AppMethodBeat.o calls that share one id.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.clipboard.Record;

import java.util.Collections;
import java.util.List;

/**
 *
 * @ClassName: ClipboardListAdapter
 * @Description: 剪切板列表adapter
 *
 */
public final class ClipboardListAdapter extends RecyclerView.Adapter<ClipboardListAdapter.ItemHolder> {

    /**
     * Read in place by getItemCount and bindItem and never copied, so edits made through the
     * caller's list show up only after the next rebind.
     */
    public List<Record> items;

    public ClipboardListAdapter() {
        AppMethodBeat.i(76279);
        // An empty list lets getItemCount return 0 before setItems is first called.
        items = Collections.emptyList();
        AppMethodBeat.o(76279);
    }

    /**
     * 设置数据源
     */
    public final void setItems(List<Record> data) {
        AppMethodBeat.i(76282);
        this.items = data;
        // A full refresh is used because the old and new lists are never compared.
        notifyDataSetChanged();
        AppMethodBeat.o(76282);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(76300);
        int size = items.size();
        AppMethodBeat.o(76300);
        return size;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(76285);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        View itemView = inflater.inflate(LayoutIds12.simple_data_list_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(itemView);
        AppMethodBeat.o(76285);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AppMethodBeat.i(76307);
        bindItem(holder, position);
        AppMethodBeat.o(76307);
    }

    public void bindItem(ItemHolder holder, int position) {
        AppMethodBeat.i(76295);
        View itemView = holder.itemView;
        View divider = itemView.findViewById(ViewIdResources.top_divider);
        TextView textView = itemView.findViewById(ViewIdResources.text_view);

        // position comes from RecyclerView and must lie in 0 to items.size() minus 1.
        Record data = items.get(position);
        textView.setText(data.getContent());
        // Setting GONE also frees the divider's space, and it resets holders recycled from row 0
        // when they are rebound to another position.
        if (position == 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        AppMethodBeat.o(76295);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(80568);
            AppMethodBeat.o(80568);
        }
    }

}
