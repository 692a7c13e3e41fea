package com.baidu;

import java.util.List;

/**
 * The emoticons that the user collected, as the "my emotions" tab lists, sends and collects them.
 */
public interface ClipboardDataSource {
    List<ARCellItem> loadItems();

    /** 1 for an item without content, 2 when it is collected already, else the collection's answer. */
    int getItemState(ARCellItem item);

    boolean isItemAvailable(ARCellItem item);

    void saveItem(ARCellItem item);

    void onItemSelected(ARCellItem item);
}
