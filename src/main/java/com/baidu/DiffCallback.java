/*
 * Adapts DiffUtil.Callback to positions in a DiffRunnable's oldList and newList. Comparisons of
 * two non-null items go to the differ config's diff callback, and null items are settled here.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

public class DiffCallback extends DiffUtil.Callback {
    public final DiffRunnable diffRunnable;

    public DiffCallback(DiffRunnable diffRunnable) {
        this.diffRunnable=diffRunnable;
    }

    @Override
    public int getOldListSize() {
        return diffRunnable.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return diffRunnable.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = diffRunnable.oldList.get(oldItemPosition);
        Object newItem = diffRunnable.newList.get(newItemPosition);
        // Two nulls count as the same item; a null paired with a non-null item never matches.
        if (oldItem != null && newItem != null) {
            return ((DiffCallback.this.diffRunnable).differ.mConfig.getDiffCallback()).areItemsTheSame(oldItem, newItem);
        } else {
            return oldItem == null && newItem == null;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = diffRunnable.oldList.get(oldItemPosition);
        Object newItem = diffRunnable.newList.get(newItemPosition);
        // DiffUtil compares contents only for pairs that areItemsTheSame accepted, so a mixed null
        // pair is treated as unreachable.
        if (oldItem != null && newItem != null) {
            return ((DiffCallback.this.diffRunnable).differ.mConfig.getDiffCallback()).areContentsTheSame(oldItem, newItem);
        } else if (oldItem == null && newItem == null) {
            return true;
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = diffRunnable.oldList.get(oldItemPosition);
        Object newItem = diffRunnable.newList.get(newItemPosition);
        // A payload is requested only for matched pairs whose contents differ, which excludes two
        // nulls, so a null item here is treated as unreachable.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        } else {
            return ((DiffCallback.this.diffRunnable).differ.mConfig.getDiffCallback()).getChangePayload(oldItem, newItem);
        }
    }
}
