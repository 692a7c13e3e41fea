package com.baidu.input.shopbase.search.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ComponentItemDelegate;
import com.baidu.DetailAdapterDelegate;
import com.baidu.GridImageDelegate;
import com.baidu.ImageGroupAdapter;
import com.baidu.ItemData;
import com.baidu.ItemViewHolder6;
import com.baidu.RecyclerViewBinding;
import com.baidu.SearchModuleListener;
import com.baidu.SearchResultSection;
import com.baidu.StickerPackItemDelegate;
import com.baidu.TextItemDelegate;
import com.baidu.ViewHolderFactory;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The result list of one store's search: the rows of its modules in the tab's order (each module's
 * title, its rows and, while more pages wait, a load-more row), led by the tab's "no content" row
 * when the search found nothing of the store's own.
 */
public abstract class BaseResultTabView extends FrameLayout {
    public final RecyclerViewBinding binding;
    public final ResultAdapter adapter = new ResultAdapter();

    public BaseResultTabView(Context context) {
        super(context);
        binding = RecyclerViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    public abstract SearchType getSearchType();

    public abstract List<SearchResultModuleType> getSortedModuleTypeList();

    public abstract ItemData createNoContentItem();

    public abstract boolean isEmptyResult(Map<SearchResultModuleType, SearchResultSection> map);

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /** Told when a module's load-more row asks for the module's next page. */
    public void setModuleListener(SearchModuleListener listener) {
        adapter.listener = listener;
    }

    public void showResult(Map<SearchResultModuleType, SearchResultSection> sections) {
        List<ItemData> rows = new ArrayList<>();
        if (isEmptyResult(sections)) {
            rows.add(createNoContentItem());
        }
        for (SearchResultModuleType type : getSortedModuleTypeList()) {
            SearchResultSection section = sections.get(type);
            if (section != null) {
                rows.addAll(section.buildItems(getSearchType()));
            }
        }
        adapter.setRows(rows);
    }

    public int getRowCount() {
        return adapter.getItemCount();
    }

    /** Each row is drawn by the delegate of its view type. */
    public static class ResultAdapter extends RecyclerView.Adapter<ItemViewHolder6> {
        private static final Map<SearchResultViewType, ViewHolderFactory> DELEGATES =
                new EnumMap<>(SearchResultViewType.class);

        static {
            TextItemDelegate text = new TextItemDelegate();
            ComponentItemDelegate single = new ComponentItemDelegate();
            GridImageDelegate grid = new GridImageDelegate();
            ImageGroupAdapter group = new ImageGroupAdapter();
            DELEGATES.put(SearchResultViewType.TITLE, text);
            DELEGATES.put(SearchResultViewType.NO_CONTENT, text);
            DELEGATES.put(SearchResultViewType.LOAD_MORE, new LoadMoreDelegate());
            DetailAdapterDelegate pair = new DetailAdapterDelegate();
            DELEGATES.put(SearchResultViewType.SKIN, pair);
            DELEGATES.put(SearchResultViewType.FONT, pair);
            DELEGATES.put(SearchResultViewType.FONT_HIGHLIGHT, single);
            DELEGATES.put(SearchResultViewType.STICKER, grid);
            DELEGATES.put(SearchResultViewType.EMOTICON, grid);
            DELEGATES.put(SearchResultViewType.STICKER_PACK, group);
            DELEGATES.put(SearchResultViewType.STICKER_PACK_EXPOSE, new StickerPackItemDelegate());
            DELEGATES.put(SearchResultViewType.EMOTICON_PACK, single);
            DELEGATES.put(SearchResultViewType.DEFAULT, single);
        }

        private List<ItemData> rows = Collections.emptyList();
        public SearchModuleListener listener;

        public void setRows(List<ItemData> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getViewType().ordinal();
        }

        @Override
        public ItemViewHolder6 onCreateViewHolder(ViewGroup parent, int viewType) {
            return DELEGATES.get(SearchResultViewType.values()[viewType]).createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder6 holder, int position) {
            ItemData row = rows.get(position);
            DELEGATES.get(row.getViewType()).bindViewHolder(holder, row, listener);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * A module's load-more row: it shows that the next page loads, and once it comes into view
     * while that page is not asked for yet (its title says whether it is), it asks the listener
     * for the module's next page.
     */
    public static class LoadMoreDelegate extends ViewHolderFactory {
        private final TextItemDelegate text = new TextItemDelegate();

        @Override
        public ItemViewHolder6 createViewHolder(ViewGroup parent) {
            return text.createViewHolder(parent);
        }

        @Override
        public void bindViewHolder(ItemViewHolder6 holder, ItemData data, SearchModuleListener listener) {
            text.bindViewHolder(holder, new ItemData(data.getModuleType(), data.getViewType(), data.getItems(),
                    false, holder.itemView.getContext().getString(com.baidu.input_vivo.R.string.loading_data_tips)), listener);
            if (!Boolean.parseBoolean(data.getTitle()) && listener != null) {
                listener.onModuleSelected(data.getModuleType());
            }
        }
    }
}
