/*
 * Diffs each new list against a private copy of the last list passed to setItemsUpdate and sends
 * the resulting change notifications. Items are matched with equals for both identity and content,
 * so an equal item is never reported as changed.
 */
package com.baidu.simeji.common.viewarch;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiCopyDataAdapter extends MultiTypeAdapter {

    public List oldItems;

    public MultiCopyDataAdapter() {
        oldItems = new ArrayList();
    }


    public void setItemsUpdate(List<?> items) {
        // The diff must run before oldItems is cleared, since the callback reads it directly;
        // copying keeps the baseline if the caller later edits its list. Example: old [A, B] and
        // new [B, C] remove A and insert C.
        DiffUtil.Callback callback = new XDiffCallback(oldItems, items);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        oldItems.clear();
        oldItems.addAll(items);
        result.dispatchUpdatesTo(this);
        setItems(items);
    }

    public static class XDiffCallback extends DiffUtil.Callback {

        public final List oldList;
        public final List newList;

        public XDiffCallback(List oldList, List newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
