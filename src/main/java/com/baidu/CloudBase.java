package com.baidu;

import java.util.List;

/**
 * A source of the items that the layout chooser lists ({@link SortedItemProvider} is one): the
 * items in their order, which of them is the one in use, and the choice of one.
 */
public interface CloudBase {

    /** Whether the item is the one in use now. */
    boolean isTargetItem(Selectable selectable);

    /** Chooses the item. */
    void selectItem(Selectable selectable);

    /** The items, in the order that the chooser shows them. */
    List<Selectable> collectSortedItems();
}
