/*
 * Shows search results in a RecyclerView, one row per item with its icon and name. updateData
 * swaps in a keyword and an item list and rebinds all rows. Binding colors the first
 * case-sensitive match of the keyword within the name, and a tap on a row passes that item's name
 * to the listener given at construction.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import kotlin.text.StringsKt;

public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder> {
    public String keyword;
    public final OnItemClickListener listener;
    public List<SearchResultItem> items;

    public interface OnItemClickListener {
        void onClick(String str);
    }

    public SearchResultAdapter(OnItemClickListener onItemClickListener) {
        AppMethodBeat.i(121247);
        this.listener = onItemClickListener;
        // Until updateData runs, the keyword is empty and the item list is empty, so no rows are
        // shown.
        this.keyword = "";
        this.items = EmptyLists.emptyList();
        AppMethodBeat.o(121247);
    }

    public final void updateData(String str, List<SearchResultItem> list) {
        AppMethodBeat.i(121254);
        this.keyword = str;
        // The list reference is stored as given, not copied; notifyDataSetChanged then rebinds
        // every row.
        this.items = list;
        notifyDataSetChanged();
        AppMethodBeat.o(121254);
    }

    public final OnItemClickListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(121272);
        int size = this.items.size();
        AppMethodBeat.o(121272);
        return size;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(121263);
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemBinding2 inflate = ItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
        AppMethodBeat.o(121263);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        AppMethodBeat.i(121271);
        // Guards against binding when the list is empty.
        if (this.items.isEmpty()) {
            AppMethodBeat.o(121271);
            return;
        }
        SearchResultItem searchResultItem = this.items.get(i);
        itemViewHolder.getBinding().icon.setImageResource(searchResultItem.getIconResId());
        // ignoreCase is false, so matching is case-sensitive and starts at 0. Example: name "Emoji
        // shop" with keyword "shop" gives 6, so the span covers characters 6 to 10; with keyword
        // "Shop" it gives -1 and the plain name is shown.
        int indexOf$default = StringsKt.indexOf$default((CharSequence) searchResultItem.getName(), this.keyword, 0, false, 6, (Object) null);
        if (indexOf$default == -1) {
            itemViewHolder.getBinding().title.setText(searchResultItem.getName());
        } else {
            // highlight the matched keyword in the name
            SpannableString spannableString = new SpannableString(searchResultItem.getName());
            spannableString.setSpan(new ForegroundColorSpan(ColorResolver.resolve(itemViewHolder.itemView.getContext(), R.color.text_color_search_keyword_highlight)), indexOf$default, this.keyword.length() + indexOf$default, 17);
            itemViewHolder.getBinding().title.setText(spannableString);
        }
        // The click listener is set again on each bind, so a recycled row reports the item it
        // currently shows.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchResultAdapter.handleItemClick(SearchResultAdapter.this, searchResultItem, view);
            }
        });
        AppMethodBeat.o(121271);
    }

    public static final void handleItemClick(SearchResultAdapter searchResultAdapter, SearchResultItem searchResultItem, View view) {
        AppMethodBeat.i(121276);
        // Only the item's name reaches the listener, not its position or the item itself.
        searchResultAdapter.getListener().onClick(searchResultItem.getName());
        AppMethodBeat.o(121276);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the icon and title directly.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding2 binding;

        public ItemViewHolder(ItemBinding2 itemBinding2) {
            super(itemBinding2.getRoot());
            AppMethodBeat.i(121225);
            this.binding = itemBinding2;
            AppMethodBeat.o(121225);
        }

        public final ItemBinding2 getBinding() {
            return this.binding;
        }
    }
}
