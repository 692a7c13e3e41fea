/*
 * Compares ItemData entries for a list differ by the resource of each child item. The untyped
 * overrides cast and delegate to the typed versions. Item identity uses the same content check, so
 * two entries are the same item exactly when their children's resources match position by
 * position.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ItemDiffCallback3 extends ListDiffer.ItemComparator {
    @Override
    public boolean isSameItem(Object oldItem, Object newItem) {
        AppMethodBeat.i(121446);
        boolean isSameItem = isSameItem((ItemData) oldItem, (ItemData) newItem);
        AppMethodBeat.o(121446);
        return isSameItem;
    }

    @Override
    public boolean isSameContent(Object oldItem, Object newItem) {
        AppMethodBeat.i(121442);
        boolean isSameContent = isSameContent((ItemData) oldItem, (ItemData) newItem);
        AppMethodBeat.o(121442);
        return isSameContent;
    }

    public boolean isSameItem(ItemData oldItem, ItemData newItem) {
        AppMethodBeat.i(121440);
        Preconditions4.checkParameter(oldItem, "oldItem");
        Preconditions4.checkParameter(newItem, "newItem");
        // Identity has no separate key: two entries with matching child resources count as one
        // item.
        boolean isSameContent = isSameContent(oldItem, newItem);
        AppMethodBeat.o(121440);
        return isSameContent;
    }

    public boolean isSameContent(ItemData oldItem, ItemData newItem) {
        AppMethodBeat.i(121435);
        Preconditions4.checkParameter(oldItem, "oldItem");
        Preconditions4.checkParameter(newItem, "newItem");
        // A different child count decides the result without comparing any resources.
        if (oldItem.getItems().size() != newItem.getItems().size()) {
            AppMethodBeat.o(121435);
            return false;
        }
        // Walks indexes 0 through size in order and returns false at the first unequal
        // getResourcePngOrGif; empty lists give size -1, skip the loop and compare equal.
        int size = oldItem.getItems().size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                if (!Preconditions4.isEqual((Object) oldItem.getItems().get(i).getResourcePngOrGif(), (Object) newItem.getItems().get(i).getResourcePngOrGif())) {
                    AppMethodBeat.o(121435);
                    return false;
                } else if (i2 > size) {
                    break;
                } else {
                    i = i2;
                }
            }
        }
        AppMethodBeat.o(121435);
        return true;
    }
}
