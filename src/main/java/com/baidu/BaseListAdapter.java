/*
 * Wraps RecyclerView.Adapter around an AsyncListDiffer, so subclasses supply only a
 * DiffUtil.ItemCallback and view binding. The differ compares each list given to submitList with
 * the last one and applies the resulting inserts, removals, moves and changes to this adapter
 * through AdapterListUpdateCallback. Item count and item lookup read the differ's current list,
 * and a listener forwards each list swap to the overridable onCurrentListChanged hook.
 */
package com.baidu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器的封装，通过 diff 更新列表。
 *
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Runs after the differ has committed a new list, passing the old and new lists to
     * onCurrentListChanged.
     */
    private final AsyncListDiffer.ListListener<T> callback = new AsyncListDiffer.ListListener<T>() {
        @Override
        public void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList) {
            BaseListAdapter.this.onCurrentListChanged(previousList, currentList);
        }
    };

    private final AsyncListDiffer<T> differ;

    protected BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffUpdateCallback) {
        this.differ = new AsyncListDiffer<>(
                new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(diffUpdateCallback).build()
        );
        this.differ.addListListener(this.callback);
    }

    /**
     * 更新列表
     *
     * @param list 列表项
     */
    public void submitList(List<T> list) {
        // AsyncListDiffer computes the diff off the main thread and commits afterwards, so
        // getCurrentList can still return the old list right after this call.
        this.differ.submitList(list);
    }

    @NonNull
    public List<T> getCurrentList() {
        return this.differ.getCurrentList();
    }

    /**
     * @return 项数
     */
    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    protected T getItemAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list, as List.get
        // does.
        return differ.getCurrentList().get(position);
    }

    /**
     * 列表变化时被调用。
     *
     * @param previousList 上次的列表（旧）
     * @param currentList  现在的列表（新）
     */
    protected void onCurrentListChanged(@NonNull List<T> previousList,
                                        @NonNull List<T> currentList) {
    }
}
