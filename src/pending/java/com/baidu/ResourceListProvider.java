/*
 * Converts cached CellInfo entries into RouteItems, copying the name, link and icon one for one in
 * the same order. The false argument is passed to ItemCacheUtils.getItems unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * item provider that builds route items from the cached cell infos
 *
 */
public class ResourceListProvider extends AppStateHolder implements HasItems {
    @Override
    public RouteItem[] getItems() {
        AppMethodBeat.i(128483);
        CellInfo[] cells = ItemCacheUtils.getItems(false);

        // A null or empty cache yields null, not an empty array, so callers must check for null.
        if (cells != null && cells.length != 0) {
            RouteItem[] items = new RouteItem[cells.length];
            for (int i = 0; i < cells.length; i++) {
                items[i] = new RouteItem();
                items[i].setName(cells[i].getName());
                items[i].setLink(cells[i].getLink());
                items[i].setIcon(cells[i].getIcon());
            }
            AppMethodBeat.o(128483);
            return items;
        } else {
            AppMethodBeat.o(128483);
            return null;
        }
    }
}
